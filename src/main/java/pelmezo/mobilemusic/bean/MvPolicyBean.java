/*
 * Exposes only the MV content id taken from the passed-in policy data.
 */
package pelmezo.mobilemusic.bean;

/**
 * 一键设视频彩铃传入的 MV 信息（JSON）。
 */
public class MvPolicyBean {
    private String mvContentId;

    public String getMvContentId() {
        return mvContentId;
    }
}
