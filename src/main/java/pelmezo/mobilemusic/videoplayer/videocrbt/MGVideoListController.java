package pelmezo.mobilemusic.videoplayer.videocrbt;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表里视频卡片的控制器：和 MGVideoPlayerController 一样，另把每次播放状态的变化告诉 VideoPlayListener.
 */
public class MGVideoListController extends MGVideoPlayerController {

    private VideoPlayListener mVideoPlayListener;

    /**
     * One call per state the player enters (idle, which release brings, is not told).
     */
    public interface VideoPlayListener {
        void onPreparing();

        void onPrepared();

        void onPlaying();

        void onPaused();

        void onBufferPlaying();

        void onBufferPaused();

        void onError();

        void onCompleted();
    }

    public MGVideoListController(Context context) {
        super(context);
    }

    public MGVideoListController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoPlayListener(VideoPlayListener listener) {
        mVideoPlayListener = listener;
    }

    @Override
    void onPlayStateChanged(int state) {
        super.onPlayStateChanged(state);
        if (mVideoPlayListener == null) {
            return;
        }
        switch (state) {
            case MGBaseVideoPlayer.STATE_PREPARING:
                mVideoPlayListener.onPreparing();
                break;
            case MGBaseVideoPlayer.STATE_PREPARED:
                mVideoPlayListener.onPrepared();
                break;
            case MGBaseVideoPlayer.STATE_PLAYING:
                mVideoPlayListener.onPlaying();
                break;
            case MGBaseVideoPlayer.STATE_PAUSED:
                mVideoPlayListener.onPaused();
                break;
            case MGBaseVideoPlayer.STATE_BUFFERING_PLAYING:
                mVideoPlayListener.onBufferPlaying();
                break;
            case MGBaseVideoPlayer.STATE_BUFFERING_PAUSED:
                mVideoPlayListener.onBufferPaused();
                break;
            case MGBaseVideoPlayer.STATE_ERROR:
                mVideoPlayListener.onError();
                break;
            case MGBaseVideoPlayer.STATE_COMPLETED:
                mVideoPlayListener.onCompleted();
                break;
            default:
                break;
        }
    }
}
