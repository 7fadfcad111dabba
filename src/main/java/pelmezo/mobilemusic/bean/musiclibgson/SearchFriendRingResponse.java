/*
 * Number-lookup response listing one UserInfo per number. Each holds a status code and two helpers
 * that classify it exactly as ContactBean does, so a status copied onto a contact reads the same
 * way there.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.bizz_v2.entity.BaseVO;

import java.util.List;

/**
 * 按号码查彩铃功能（checkringuser）的应答。
 */
public class SearchFriendRingResponse extends BaseVO {
    private List<UserInfo> userInfos;

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    /**
     * toneStatus: 0 移动未开通彩铃, 1 基础彩铃, 3/4 音视频彩铃, 5/6 仅视频彩铃, 2 非移动, -1 未知。
     */
    public static class UserInfo {
        private String mobile;
        private String toneStatus;
        private String isVrbtProvince;

        /**
         * 已开通（基础）彩铃。
         */
        public boolean isCMCCRingUser() {
            return "1".equals(toneStatus) || "3".equals(toneStatus) || "4".equals(toneStatus);
        }

        /**
         * 中国移动号码。
         */
        public boolean isCMCCUser() {
            // Any non-empty status except "-1" and "2" counts, so "0" and "5" are mobile users
            // too; null or empty gives false.
            return toneStatus != null && toneStatus.length() > 0 && !"-1".equals(toneStatus) && !"2".equals(toneStatus);
        }

        public String getMobile() {
            return mobile;
        }

        public String getToneStatus() {
            return toneStatus;
        }

        public String getIsVrbtProvince() {
            return isVrbtProvince;
        }
    }
}
