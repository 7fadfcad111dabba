/*
 * Wraps a share-link parse result in a NetResult. isRecognized says whether the link was
 * understood, and resourceUrl, cover and description describe the resource found.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.android.entity.NetResult;

/**
 * 解析分享链接的结果（getDiyParseResult）。
 */
public class RingParseResultBean extends NetResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isRecognized;
        private String resourceUrl;
        private String cover;
        private String description;

        /**
         * The name comes from the field isRecognized, hence the doubled prefix. Renaming the field
         * or getter changes the accessor that callers use.
         */
        public boolean isIsRecognized() {
            return isRecognized;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }
    }
}
