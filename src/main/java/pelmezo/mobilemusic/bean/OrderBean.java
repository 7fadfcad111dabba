/*
 * NetResult response carrying a list of per-resource entries, each pairing a resourceId with an
 * isOP string; the list stays null until set.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.android.entity.NetResult;

import java.util.List;

public class OrderBean extends NetResult {
    /**
     * userIsOps : [{"resourceId":"","isOP":""},{"resourceId":"","isOP":""}]
     */

    private List<UserIsOpsBean> userIsOps;

    public List<UserIsOpsBean> getUserIsOps() {
        return userIsOps;
    }

    public void setUserIsOps(List<UserIsOpsBean> userIsOps) {
        this.userIsOps = userIsOps;
    }

    /**
     * Static nested, so it can be created without an OrderBean; isOP is a string, not a boolean,
     * and is stored as given.
     */
    public static class UserIsOpsBean {
        private String resourceId;
        private String isOP;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getIsOP() {
            return isOP;
        }

        public void setIsOP(String isOP) {
            this.isOP = isOP;
        }
    }
}
