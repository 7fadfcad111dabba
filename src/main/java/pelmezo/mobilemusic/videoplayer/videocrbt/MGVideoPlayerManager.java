package pelmezo.mobilemusic.videoplayer.videocrbt;

/**
 * 管理当前的视频播放器，同一时间只播一个：换上新的当前播放器时释放旧的.
 * <p>
 * A player becomes current when a page sets it or when it starts, and stops being current when it
 * is released.
 */
public class MGVideoPlayerManager {
    private static MGVideoPlayerManager sInstance;

    private MGBaseVideoPlayer mVideoPlayer;
    /** 用户在控制器上点了暂停：列表不再自动播放、回到页面也不续播，直到再点播放 */
    public boolean mClickPause;
    /** restart 是否续播：pause 时记下是否正在播，页面也可直接设 */
    private boolean mCanResumePlaying;

    private MGVideoPlayerManager() {
    }

    public static synchronized MGVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new MGVideoPlayerManager();
        }
        return sInstance;
    }

    public MGBaseVideoPlayer getCurrentVideoPlayer() {
        return mVideoPlayer;
    }

    /** Same as getCurrentVideoPlayer. */
    public MGBaseVideoPlayer getPlayer() {
        return mVideoPlayer;
    }

    /** Makes player the current one; a different player that was current is released. */
    public void setCurrentVideoPlayer(MGBaseVideoPlayer player) {
        if (mVideoPlayer != player) {
            MGBaseVideoPlayer old = mVideoPlayer;
            mVideoPlayer = player;
            if (old != null) {
                old.release();
            }
        }
    }

    public void setmCanResumePlaying(boolean canResumePlaying) {
        mCanResumePlaying = canResumePlaying;
    }

    /** 从 position（毫秒）开始播放当前播放器 */
    public void startPlay(long position, boolean openVolume) {
        if (mVideoPlayer != null) {
            mVideoPlayer.start(position, openVolume);
        }
    }

    public void seekTo(int position) {
        if (mVideoPlayer != null) {
            mVideoPlayer.seekTo(position);
        }
    }

    /** 暂停当前播放器，并记下它是否正在播放 */
    public void pause() {
        if (mVideoPlayer != null) {
            mCanResumePlaying = mVideoPlayer.isPlaying();
            mVideoPlayer.pause();
        }
    }

    /** 可续播时让当前播放器接着播（暂停的接着播，出错或播完的从头播） */
    public void restart() {
        if (mVideoPlayer != null && mCanResumePlaying) {
            mCanResumePlaying = false;
            mVideoPlayer.restart();
        }
    }

    public void releaseVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /** A list row with this player left the screen: the player is released. */
    public void releasePlayerOnViewDetachedFromWindow(MGBaseVideoPlayer player) {
        player.release();
    }

    /** Called by a player that was released: it is no longer current. */
    void onReleased(MGBaseVideoPlayer player) {
        if (mVideoPlayer == player) {
            mVideoPlayer = null;
        }
    }
}
