/*
 * Models a nested NetResult reply: data holds a setting group and an idle group, each with a count
 * and a list of entries that share one field set, since the idle entry type only extends the
 * setting one. No type has setters, so values arrive only through reflection or code inside these
 * classes, and missing parts stay null.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * 我的音频彩铃：设置中（setting）与闲置（idle）两组。
 */
public class MyAudioRingResult extends NetResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either group may be null on its own, as may each group's list, so reaching an entry through
     * getData, getSetting or getIdle, then getList can meet null at every step.
     */
    public static class DataBean {
        private SettingBean setting;
        private IdleBean idle;

        public SettingBean getSetting() {
            return setting;
        }

        public IdleBean getIdle() {
            return idle;
        }

        public static class SettingBean {
            /**
             * count is a string, not a number, and nothing here ties it to the size of the list
             * beside it.
             */
            private String count;
            private List<ListBean> list;

            public String getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String contentId;
                private String copyrightId;
                private String resourceType;
                private String rbtName;
                private String author;
                private String coverImg;
                private String isDiy;
                /**
                 * diyType and delayStatus are ints and canDelay is a boolean, so when never set
                 * they read as 0 and false rather than null, unlike the string fields.
                 */
                private int diyType;
                private String vipType;
                private String listenCount;
                private String playUrlPath;
                private String rbtType;
                private String status;
                private String willExpire;
                private String validateDate;
                private int delayStatus;
                private boolean canDelay;
                private String settingId;

                public boolean getCanDelay() {
                    return canDelay;
                }

                public String getContentId() {
                    return contentId;
                }

                public String getCopyrightId() {
                    return copyrightId;
                }

                public String getResourceType() {
                    return resourceType;
                }

                public String getRbtName() {
                    return rbtName;
                }

                public String getAuthor() {
                    return author;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public String getIsDiy() {
                    return isDiy;
                }

                public int getDiyType() {
                    return diyType;
                }

                public String getVipType() {
                    return vipType;
                }

                public String getListenCount() {
                    return listenCount;
                }

                public String getPlayUrlPath() {
                    return playUrlPath;
                }

                public String getRbtType() {
                    return rbtType;
                }

                public String getStatus() {
                    return status;
                }

                public String getWillExpire() {
                    return willExpire;
                }

                public String getValidateDate() {
                    return validateDate;
                }

                public int getDelayStatus() {
                    return delayStatus;
                }

                public String getSettingId() {
                    return settingId;
                }
            }
        }

        public static class IdleBean {
            private String count;
            private List<ListBeanX> list;

            public String getCount() {
                return count;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /** An idle ring: the same fields as a set one. */
            public static class ListBeanX extends SettingBean.ListBean {
            }
        }
    }
}
