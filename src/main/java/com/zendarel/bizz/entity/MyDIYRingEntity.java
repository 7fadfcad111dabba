/*
 * Models a NetResult reply whose data holds two int counts and a list of DiyRbtListBean entries,
 * each with its own list of PlayUrlPathsBean paths besides a single audioUrl string. All types
 * expose getters only, so fields are filled only by reflection or from within the classes, and
 * unset ones stay null, 0 or false.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * 我的 DIY 彩铃（rbt-my-diy-lib）。
 */
public class MyDIYRingEntity extends NetResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * count and otherCount are ints, so an absent value reads as 0, not null.
         */
        private int count;
        private int otherCount;
        private List<DiyRbtListBean> diyRbtList;

        public int getCount() {
            return count;
        }

        public int getOtherCount() {
            return otherCount;
        }

        public List<DiyRbtListBean> getDiyRbtList() {
            return diyRbtList;
        }

        /**
         * status: 0 审核中, 1 审核通过, 2/3 未通过等；canDelay/copyright 是布尔值。
         */
        public static class DiyRbtListBean {
            private String contentId;
            private String copyrightId;
            private String songId;
            private String productId;
            private String diyRbtName;
            private String nickname;
            /**
             * status is an int, unlike the string statuses of the other entities here, so it
             * defaults to 0 when never set, which is the same value as the first listed status
             * code.
             */
            private int status;
            private String transactionId;
            /**
             * An entry may carry several play paths in playUrlPaths besides its single audioUrl;
             * the list is returned as held.
             */
            private List<PlayUrlPathsBean> playUrlPaths;
            private String audioUrl;
            private String imgUrl;
            private boolean copyright;
            private String validTime;
            private String createTime;
            private String failMessage;
            private String source;
            private String tip;
            private int delayStatus;
            private boolean canDelay;
            private String resourceType;

            public String getContentId() {
                return contentId;
            }

            public String getCopyrightId() {
                return copyrightId;
            }

            public String getSongId() {
                return songId;
            }

            public String getProductId() {
                return productId;
            }

            public String getDiyRbtName() {
                return diyRbtName;
            }

            public String getNickname() {
                return nickname;
            }

            public int getStatus() {
                return status;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public List<PlayUrlPathsBean> getPlayUrlPaths() {
                return playUrlPaths;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public boolean isCopyright() {
                return copyright;
            }

            public String getValidTime() {
                return validTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFailMessage() {
                return failMessage;
            }

            public String getSource() {
                return source;
            }

            public String getTip() {
                return tip;
            }

            public int getDelayStatus() {
                return delayStatus;
            }

            public boolean isCanDelay() {
                return canDelay;
            }

            public String getResourceType() {
                return resourceType;
            }

            /**
             * Wraps one path string, so a path is read as getPlayUrlPaths().get(i).getPath().
             */
            public static class PlayUrlPathsBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
