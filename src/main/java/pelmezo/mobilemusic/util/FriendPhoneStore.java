/*
 * Static fields shared by every page for the life of the process, with plain reads and writes and
 * no synchronization.
 */
package pelmezo.mobilemusic.util;

/**
 * 页面间共享的临时数据：赠送对象号码、视频彩铃播放位置、铃音详情页赠送卡片的展示状态。
 */
public class FriendPhoneStore {

    /**
     * Starts as an empty string, but setFriendPhone stores whatever it is given, including null.
     */
    private static String sFriendPhone = "";
    private static int sCrbtPosition;
    private static int sRingPresentationState;

    public static void setFriendPhone(String phone) {
        sFriendPhone = phone;
    }

    public static void savePosition(int position) {
        sCrbtPosition = position;
    }

    public static int getCrbtPosition() {
        return sCrbtPosition;
    }

    public static int getRingPresentationState() {
        return sRingPresentationState;
    }

    public static void setRingPresentationState(int state) {
        sRingPresentationState = state;
    }
}
