/*
 * Holds like and comment counts for resources. Each entry in userOpNums wraps one OpNumItemBean,
 * which is reached through getOpNumItem.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.bizz_v2.entity.BaseVO;

import java.util.List;

/**
 * 资源的点赞数与评论数（queryOpNums）。
 */
public class UserCommentBean extends BaseVO {
    /**
     * Read-only here. A null list means no counts were filled, so check for null before looping.
     */
    private List<UserOpNumsBean> userOpNums;

    public List<UserOpNumsBean> getUserOpNums() {
        return userOpNums;
    }

    public static class UserOpNumsBean {
        private OpNumItemBean opNumItem;

        public OpNumItemBean getOpNumItem() {
            return opNumItem;
        }

        public static class OpNumItemBean {
            private String thumbNumStr;
            private String commentNumStr;
            /**
             * The comment count appears twice: once as commentNumStr and once as this int. The int
             * reads 0 when it was not filled.
             */
            private int commentNum;

            public String getThumbNumStr() {
                return thumbNumStr;
            }

            public String getCommentNumStr() {
                return commentNumStr;
            }

            public int getCommentNum() {
                return commentNum;
            }
        }
    }
}
