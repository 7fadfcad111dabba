/*
 * Keeps one process-wide list of play-state listeners and relays each host state change to every
 * listener in the order they registered.
 */
package pelmezo.mobilemusic.ui.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 宿主音乐播放器的状态监听表：铃音页面在这里登记 IPlayCallback，宿主播放器状态一变就通知它们，
 * 页面随即停下自己的试听（试听开始时则由 MusicActionHelper 请宿主暂停音乐）.
 * <p>
 * The host runs in the same process and calls notifyPlayStatus on the main thread when its player
 * changes state. A listener may remove itself while being told.
 */
public class PlayerListenerManager {
    private static final PlayerListenerManager sInstance = new PlayerListenerManager();

    /**
     * A copy-on-write list lets a callback call removePlayerListener from inside playStatus
     * without breaking the loop in notifyPlayStatus, which walks a snapshot of the list taken when
     * the loop began.
     */
    private final List<IPlayCallback> mListeners = new CopyOnWriteArrayList<>();

    private PlayerListenerManager() {
    }

    public static PlayerListenerManager getInstance() {
        return sInstance;
    }

    public void addPlayerListener(IPlayCallback callback) {
        // Null and already-registered callbacks are ignored, so a page that registers twice is
        // still told only once.
        if (callback != null && !mListeners.contains(callback)) {
            mListeners.add(callback);
        }
    }

    public void removePlayerListener(IPlayCallback callback) {
        mListeners.remove(callback);
    }

    /** The host's player changed state: every listener hears it. */
    public void notifyPlayStatus(int state, int arg) {
        for (IPlayCallback callback : mListeners) {
            callback.playStatus(state, arg);
        }
    }
}
