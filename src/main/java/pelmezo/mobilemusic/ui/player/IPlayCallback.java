package pelmezo.mobilemusic.ui.player;

/**
 * 宿主音乐播放器的播放状态回调（经 PlayerListenerManager 注册）：页面据此暂停或释放自己的试听.
 */
public interface IPlayCallback {
    /**
     * The host's player changed its play state; arg is what goes with it (e.g. an error code).
     */
    void playStatus(int state, int arg);

    /**
     * The page's empty state; pages that have one override it.
     */
    default void setEmptyLayout() {
    }
}
