package pelmezo.mobilemusic.util;

/**
 * 视频彩铃首页开通提示卡片是否已被删除（本次运行内有效）。
 */
public class VrbtTipsUtils {

    private static boolean sTipsDeleted;

    public static boolean isTipsDeleted() {
        return sTipsDeleted;
    }

    public static void setTipsDeleted(boolean deleted) {
        sTipsDeleted = deleted;
    }
}
