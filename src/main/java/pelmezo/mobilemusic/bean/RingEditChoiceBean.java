/*
 * Wraps the DIY entry configuration in a NetResult. Its data holds one entry description for video
 * and one for audio, each with a visibility flag, icon, title and description text.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.android.entity.NetResult;

/**
 * DIY 入口配置（视频/音频“一键提取”入口），存在本地的 JSON。
 */
public class RingEditChoiceBean extends NetResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nothing here gives either entry a default, so a getter returns null when that entry was
     * never filled. Check for null before reading its fields.
     */
    public static class DataBean {
        private DiyEntryInfoBean videoDiyEntryInfo;
        private DiyEntryInfoBean audioDiyEntryInfo;

        public DiyEntryInfoBean getVideoDiyEntryInfo() {
            return videoDiyEntryInfo;
        }

        public DiyEntryInfoBean getAudioDiyEntryInfo() {
            return audioDiyEntryInfo;
        }

        public static class DiyEntryInfoBean {
            /**
             * A primitive flag, so an entry whose flag was never filled reads false rather than
             * null.
             */
            private boolean showEntry;
            private String icon;
            private String title;
            private String description;

            public boolean isShowEntry() {
                return showEntry;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
