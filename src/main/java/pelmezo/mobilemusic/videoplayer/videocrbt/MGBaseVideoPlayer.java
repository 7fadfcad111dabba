package pelmezo.mobilemusic.videoplayer.videocrbt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.lib_ring.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频彩铃播放器：一个 FrameLayout，里面是画面（TextureView）和控制器，用 Android 的 MediaPlayer 播放 setUp 给的地址
 * （http 地址或本地路径）.
 * <p>
 * mCurrentState: -1 出错, 0 空闲, 1 准备中, 2 准备好, 3 播放中, 4 暂停, 5 播放时缓冲, 6 暂停时缓冲, 7 播放完成.
 * Each change goes to the controller and, with the content id tagged under R.id.video_player, to
 * the UploadResourceListener. One video plays at a time: start() makes this the manager's current
 * player, which releases the one before. release() goes back to idle quietly (the listener hears
 * nothing) and keeps the surface-less view, so the player can be moved to another parent.
 */
public class MGBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = "MGBaseVideoPlayer";
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_BUFFERING_PLAYING = 5;
    static final int STATE_BUFFERING_PAUSED = 6;
    static final int STATE_COMPLETED = 7;

    /** 列表里的视频是否有声音：首次自动播放和控制器的音量键会改它 */
    public static boolean mOpenVolume = false;
    /** 各地址上次停下的位置（毫秒），continueFromLastPosition 开着时从这里接着播 */
    private static final Map<String, Integer> sLastPositions = new HashMap<>();

    public int mCurrentState = STATE_IDLE;

    private final FrameLayout mContainer;
    private VideoTextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private MGVideoPlayerController mController;
    private UploadResourceListener mUploadResourceListener;
    private String mUrl;
    private Map<String, String> mHeaders;
    private boolean mContinueFromLastPosition = true;
    private long mSkipToPosition;
    private boolean mVolumeOpen = mOpenVolume;
    private boolean mFullScreen;

    /**
     * Hears every state change with the content id tagged on the player (null when none).
     */
    public interface UploadResourceListener {
        void upload(String resourceId, int state);
    }

    public MGBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public MGBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 设置播放地址和请求头（可为 null），下次 start 时生效 */
    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /** 换上控制器，盖在画面上 */
    public void setController(MGVideoPlayerController controller) {
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        mController.setVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mController.onPlayStateChanged(mCurrentState);
    }

    public void setUploadResourceListener(UploadResourceListener listener) {
        mUploadResourceListener = listener;
    }

    /** 是否从该地址上次停下的位置接着播（默认是） */
    public void continueFromLastPosition(boolean continueFromLastPosition) {
        mContinueFromLastPosition = continueFromLastPosition;
    }

    /**
     * Opens and plays the url from position (ms), with sound or muted: from idle, or again after
     * an error or the end. While it prepares, plays or is paused it is left as it is, and so is a
     * player without a url.
     */
    public void start(long position, boolean openVolume) {
        if ((mCurrentState != STATE_IDLE && mCurrentState != STATE_ERROR && mCurrentState != STATE_COMPLETED)
                || TextUtils.isEmpty(mUrl)) {
            LogUtil.d(TAG, "start ignored, state " + mCurrentState);
            return;
        }
        releaseMediaPlayer();
        mSkipToPosition = position;
        mVolumeOpen = openVolume;
        openMediaPlayer();
    }

    /**
     * Goes on after a pause; after an error or the end it plays the url again from the start.
     * Other states are left as they are.
     */
    public void restart() {
        if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED) {
            if (mMediaPlayer == null) {
                openMediaPlayer();
            } else if (mPrepared) {
                mMediaPlayer.start();
                setState(mCurrentState == STATE_PAUSED ? STATE_PLAYING : STATE_BUFFERING_PLAYING);
            } else {
                // Paused while preparing: onPrepared starts it now.
                setState(STATE_PREPARING);
            }
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            releaseMediaPlayer();
            mSkipToPosition = 0;
            openMediaPlayer();
        }
    }

    /** 播放中（含缓冲）才暂停 */
    public void pause() {
        if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_BUFFERING_PLAYING) {
            if (mMediaPlayer != null && mPrepared) {
                mMediaPlayer.pause();
            }
            setState(mCurrentState == STATE_PLAYING ? STATE_PAUSED : STATE_BUFFERING_PAUSED);
        }
    }

    /** 跳到 position（毫秒）；还没准备好时记下，准备好后再跳 */
    void seekTo(int position) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(position);
        } else {
            mSkipToPosition = position;
        }
    }

    /**
     * Stops and frees the media player and its surface and goes back to idle, keeping the url.
     * The position is kept for continueFromLastPosition.
     */
    public void release() {
        if (mContinueFromLastPosition && mUrl != null) {
            if (isPlaying() || isPaused()) {
                sLastPositions.put(mUrl, getCurrentPosition());
            } else if (mCurrentState == STATE_COMPLETED) {
                sLastPositions.remove(mUrl);
            }
        }
        if (mFullScreen) {
            exitFullScreen();
        }
        releaseMediaPlayer();
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mCurrentState = STATE_IDLE;
        mContainer.setKeepScreenOn(false);
        if (mController != null) {
            mController.onPlayStateChanged(STATE_IDLE);
        }
        MGVideoPlayerManager.instance().onReleased(this);
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING || mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED;
    }

    /** 当前位置（毫秒），没准备好时为 0 */
    public int getCurrentPosition() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /** 总时长（毫秒），没准备好时为 0 */
    public int getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    boolean isVolumeOpen() {
        return mVolumeOpen;
    }

    void setVolumeOpen(boolean open) {
        mVolumeOpen = open;
        if (mMediaPlayer != null) {
            float volume = open ? 1f : 0f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    boolean isFullScreen() {
        return mFullScreen;
    }

    /** 画面铺满所在 Activity 并转为横屏 */
    void enterFullScreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || mFullScreen) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(mContainer);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = true;
        mController.onFullScreenChanged(true);
    }

    void exitFullScreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || !mFullScreen) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = false;
        mController.onFullScreenChanged(false);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Makes this the manager's current player and prepares the url; it plays once prepared. */
    private void openMediaPlayer() {
        MGVideoPlayerManager.instance().setCurrentVideoPlayer(this);
        if (mTextureView == null) {
            mTextureView = new VideoTextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
            mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        mPrepared = false;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            setState(STATE_PREPARING);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.e(TAG, "cannot open " + mUrl + ": " + e);
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    private void setState(int state) {
        mCurrentState = state;
        mContainer.setKeepScreenOn(isPlaying());
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
        if (mUploadResourceListener != null) {
            Object resourceId = getTag(R.id.video_player);
            mUploadResourceListener.upload(resourceId instanceof String ? (String) resourceId : null, state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        setVolumeOpen(mVolumeOpen);
        // A position asked for wins over the one this url was left at.
        long position = mSkipToPosition;
        Integer last = sLastPositions.get(mUrl);
        if (position <= 0 && mContinueFromLastPosition && last != null) {
            position = last;
        }
        mSkipToPosition = 0;
        if (position > 0) {
            mp.seekTo((int) position);
        }
        // Paused while preparing: stays paused until restart.
        if (isPaused()) {
            return;
        }
        setState(STATE_PREPARED);
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        sLastPositions.remove(mUrl);
        setState(STATE_COMPLETED);
    }

    /**
     * 播放出错：释放 MediaPlayer，控制器显示出错（点一下重试）。调用方也可直接调 onError(null, -1, 0) 标出错。
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.e(TAG, "error " + what + "/" + extra);
        releaseMediaPlayer();
        setState(STATE_ERROR);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            if (mCurrentState == STATE_PLAYING) {
                setState(STATE_BUFFERING_PLAYING);
            } else if (mCurrentState == STATE_PAUSED) {
                setState(STATE_BUFFERING_PAUSED);
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (mCurrentState == STATE_BUFFERING_PLAYING) {
                setState(STATE_PLAYING);
            } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
                setState(STATE_PAUSED);
            }
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mTextureView != null) {
            mTextureView.setVideoSize(width, height);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } else {
            // Back in a window after a move: keep showing the same surface.
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The texture is kept while the player moves between parents; release() frees it.
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * 画面按视频宽高比缩放到容器里（居中、留黑边）.
     */
    private static class VideoTextureView extends TextureView {
        private int mVideoWidth;
        private int mVideoHeight;

        VideoTextureView(Context context) {
            super(context);
        }

        void setVideoSize(int width, int height) {
            if (width != mVideoWidth || height != mVideoHeight) {
                mVideoWidth = width;
                mVideoHeight = height;
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
                if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                    height = (int) ((long) width * mVideoHeight / mVideoWidth);
                } else {
                    width = (int) ((long) height * mVideoWidth / mVideoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
