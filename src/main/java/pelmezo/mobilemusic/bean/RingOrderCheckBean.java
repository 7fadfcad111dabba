/*
 * Models the result of an order check as a code, an info text and a DataBean whose toneList holds
 * ToneListBean entries, each wrapping one RbtSongItemBean and a list of highLight strings.
 * RbtSongItemBean holds descriptive data for an item (names, ids, URLs, price, tags, related
 * songs, images, and counts in OpNumItemBean). It also holds per-item list state such as play
 * status, progress and flags. Every member is a plain get/set pair with no validation or copying,
 * so the data is reached as getData().getToneList().get(i).getRbtSongItem(), and any level may be
 * null until it is set. The ORDER_CHECK_* constants are six-digit String codes of the same type as
 * code.
 */
package pelmezo.mobilemusic.bean;

import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;

import com.zendarel.user.bean.TagBean;

import java.util.List;

public class RingOrderCheckBean {

    /**
     * The seven ORDER_CHECK_* values are String constants, so a code from getCode() has to be
     * matched with equals rather than ==, and any numeric comparison needs parsing first.
     */
    public static final String ORDER_CHECK_PASSED = "000000";
    public static final String ORDER_CHECK_NO_RING_RESOURCE = "111111";
    public static final String ORDER_CHECK_NO_CMCC = "222222";
    public static final String ORDER_CHECK_NO_OPEN_BASE = "333333";
    public static final String ORDER_CHECK_NO_OPEN_MONTH = "444444";
    public static final String ORDER_CHECK_NO_OPEN_VIDEO = "555555";
    public static final String ORDER_CHECK_SERVER_BUSY = "999999";
    /**
     * code, info and data are set independently, and nothing here ties a given code to data being
     * present, so callers check getData() for null themselves.
     */
    private String code;
    private String info;
    /**
     * data stays null until setData is called, so a chained call such as getData().getToneList()
     * throws NullPointerException when it was never set.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean carries only the toneList, and a null list and an empty list are neither told apart
     * nor normalised here.
     */
    public static class DataBean {
        private List<ToneListBean> toneList;

        /**
         * Returns the stored list itself, or null until setToneList is called.
         */
        public List<ToneListBean> getToneList() {
            return toneList;
        }

        /**
         * The list is kept by reference, so later changes the caller makes to it are visible
         * through getToneList, and changes made through getToneList are visible to the caller.
         */
        public void setToneList(List<ToneListBean> toneList) {
            this.toneList = toneList;
        }

        /**
         * Each ToneListBean pairs one RbtSongItemBean with a highLight list, and the two are set
         * separately, so either can be null while the other is filled.
         */
        public static class ToneListBean {
            private RbtSongItemBean rbtSongItem;
            private List<String> highLight;

            public RbtSongItemBean getRbtSongItem() {
                return rbtSongItem;
            }

            public void setRbtSongItem(RbtSongItemBean rbtSongItem) {
                this.rbtSongItem = rbtSongItem;
            }

            public List<String> getHighLight() {
                return highLight;
            }

            public void setHighLight(List<String> highLight) {
                this.highLight = highLight;
            }

            /**
             * Each setter here overwrites exactly one field and never touches related ones; for
             * example, setPlayUrl leaves realPlayUrl and audioUrl unchanged. The fields from
             * controlPosition down are positional and status values kept alongside the descriptive
             * data.
             */
            public static class RbtSongItemBean {

                private String owner;
                private String songName;
                private String copyright;
                private String singer;
                private OpNumItemBean opNumItem;
                private String contentId;//彩铃资源id
                private String playUrl;
                private String audioUrl;
                private String copyrightId;
                /**
                 * price is a String, so arithmetic or comparison needs parsing, and the caller has
                 * to handle a null or non-numeric value.
                 */
                private String price;//价格
                private String validTime;
                private String songId;
                private String resourceType;
                /**
                 * tags, relatedSongs and imgItems default to null rather than to empty lists, so
                 * iterating over them needs a null check.
                 */
                private List<TagBean> tags;
                /**
                 * RelatedSongsBean and OpNumItemBean are nested in this class, while TagBean and
                 * ImgItem are defined elsewhere.
                 */
                private List<RelatedSongsBean> relatedSongs;
                private List<ImgItem> imgItems;
                /**
                 * template, ringType, controlPosition, dataListSize, progress and maxProgress are
                 * ints that start at 0, so a stored 0 cannot be told apart from a value that was
                 * never set.
                 */
                private int template;
                private String ringTypeName;
                private String ringNum;
                /**
                 * The boolean fields carry an "is" prefix that their accessors drop, so field-name
                 * reflection sees isListHide while bean-property introspection sees listHide.
                 */
                private boolean isListHide;

                /**
                 * controlPosition and dataListSize are only stored, and nothing checks that the
                 * position is below the size; position 5 with size 3 is accepted.
                 */
                private int controlPosition;
                private int dataListSize;
                private int ringType;

                //列表内的加载状态
                private boolean isShowDownloadProgress = false;
                /**
                 * musicStatus starts at stoped rather than null, so getMusicStatus is non-null
                 * unless setMusicStatus(null) is called.
                 */
                private GsonContent.MusicStatus musicStatus = GsonContent.MusicStatus.stoped;
                /**
                 * progress and maxProgress have no range check, so the caller computes any ratio:
                 * progress 30 of maxProgress 120 gives 25%, and a maxProgress of 0 would make an
                 * integer division throw.
                 */
                private int progress;
                private int maxProgress;
                /**
                 * realPlayUrl is kept apart from playUrl and audioUrl, and no accessor derives it
                 * from either.
                 */
                private String realPlayUrl;
                private boolean isItemShowMore;
                /**
                 * isCollected, isClicked and isLastItem are independent flags; setting one never
                 * resets the others, and clearing the flag on another item is left to the caller.
                 */
                private boolean isCollected;
                private boolean isClicked;
                private boolean isLastItem;

                public String getOwner() {
                    return owner;
                }

                public void setOwner(String owner) {
                    this.owner = owner;
                }

                public String getSongName() {
                    return songName;
                }

                public void setSongName(String songName) {
                    this.songName = songName;
                }

                public String getCopyright() {
                    return copyright;
                }

                public void setCopyright(String copyright) {
                    this.copyright = copyright;
                }

                public String getSinger() {
                    return singer;
                }

                public void setSinger(String singer) {
                    this.singer = singer;
                }

                public OpNumItemBean getOpNumItem() {
                    return opNumItem;
                }

                public void setOpNumItem(OpNumItemBean opNumItem) {
                    this.opNumItem = opNumItem;
                }

                public String getContentId() {
                    return contentId;
                }

                public void setContentId(String contentId) {
                    this.contentId = contentId;
                }

                public String getPlayUrl() {
                    return playUrl;
                }

                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }

                public void setAudioUrl(String audioUrl) {
                    this.audioUrl = audioUrl;
                }

                public String getCopyrightId() {
                    return copyrightId;
                }

                public void setCopyrightId(String copyrightId) {
                    this.copyrightId = copyrightId;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getValidTime() {
                    return validTime;
                }

                public void setValidTime(String validTime) {
                    this.validTime = validTime;
                }

                public String getSongId() {
                    return songId;
                }

                public void setSongId(String songId) {
                    this.songId = songId;
                }

                public String getResourceType() {
                    return resourceType;
                }

                public void setResourceType(String resourceType) {
                    this.resourceType = resourceType;
                }

                /**
                 * Returns the stored list reference, so changes made through it alter this item.
                 */
                public List<TagBean> getTags() {
                    return tags;
                }

                public void setTags(List<TagBean> tags) {
                    this.tags = tags;
                }

                public List<RelatedSongsBean> getRelatedSongs() {
                    return relatedSongs;
                }

                public void setRelatedSongs(List<RelatedSongsBean> relatedSongs) {
                    this.relatedSongs = relatedSongs;
                }

                public List<ImgItem> getImgItems() {
                    return imgItems;
                }

                public void setImgItems(List<ImgItem> imgItems) {
                    this.imgItems = imgItems;
                }

                /**
                 * Returns 0 for an item whose template was never set.
                 */
                public int getTemplate() {
                    return template;
                }

                public void setTemplate(int template) {
                    this.template = template;
                }

                public String getRingTypeName() {
                    return ringTypeName;
                }

                public void setRingTypeName(String ringTypeName) {
                    this.ringTypeName = ringTypeName;
                }

                public String getRingNum() {
                    return ringNum;
                }

                public void setRingNum(String ringNum) {
                    this.ringNum = ringNum;
                }

                public boolean isListHide() {
                    return isListHide;
                }

                public void setListHide(boolean listHide) {
                    isListHide = listHide;
                }

                public int getControlPosition() {
                    return controlPosition;
                }

                public void setControlPosition(int controlPosition) {
                    this.controlPosition = controlPosition;
                }

                public int getDataListSize() {
                    return dataListSize;
                }

                public void setDataListSize(int dataListSize) {
                    this.dataListSize = dataListSize;
                }

                /**
                 * ringType (int) and ringTypeName (String) are stored separately, and setting one
                 * never updates the other.
                 */
                public int getRingType() {
                    return ringType;
                }

                public void setRingType(int ringType) {
                    this.ringType = ringType;
                }

                public GsonContent.MusicStatus getMusicStatus() {
                    return musicStatus;
                }

                public void setMusicStatus(GsonContent.MusicStatus musicStatus) {
                    this.musicStatus = musicStatus;
                }

                public int getProgress() {
                    return progress;
                }

                public void setProgress(int progress) {
                    this.progress = progress;
                }

                public int getMaxProgress() {
                    return maxProgress;
                }

                public void setMaxProgress(int maxProgress) {
                    this.maxProgress = maxProgress;
                }

                public String getRealPlayUrl() {
                    return realPlayUrl;
                }

                public void setRealPlayUrl(String realPlayUrl) {
                    this.realPlayUrl = realPlayUrl;
                }

                public boolean isItemShowMore() {
                    return isItemShowMore;
                }

                public void setItemShowMore(boolean itemShowMore) {
                    isItemShowMore = itemShowMore;
                }

                public boolean isCollected() {
                    return isCollected;
                }

                public void setCollected(boolean collected) {
                    isCollected = collected;
                }

                public boolean isClicked() {
                    return isClicked;
                }

                public void setClicked(boolean clicked) {
                    isClicked = clicked;
                }

                public boolean isLastItem() {
                    return isLastItem;
                }

                public void setLastItem(boolean lastItem) {
                    isLastItem = lastItem;
                }

                /**
                 * Starts false, which is the Java default, and changes only through
                 * setShowDownloadProgress.
                 */
                public boolean isShowDownloadProgress() {
                    return isShowDownloadProgress;
                }

                public void setShowDownloadProgress(boolean showDownloadProgress) {
                    isShowDownloadProgress = showDownloadProgress;
                }

                public static class RelatedSongsBean {
                    private String productId;//业务id
                    private String copyrightId;//版权id
                    private String resourceTypeName;
                    private String resourceType;

                    public String getProductId() {
                        return productId;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }

                    public String getCopyrightId() {
                        return copyrightId;
                    }

                    public void setCopyrightId(String copyrightId) {
                        this.copyrightId = copyrightId;
                    }

                    public String getResourceTypeName() {
                        return resourceTypeName;
                    }

                    public void setResourceTypeName(String resourceTypeName) {
                        this.resourceTypeName = resourceTypeName;
                    }

                    public String getResourceType() {
                        return resourceType;
                    }

                    public void setResourceType(String resourceType) {
                        this.resourceType = resourceType;
                    }
                }

                /**
                 * Holds twelve int counts, eleven of which have a String companion ending in Desc;
                 * livePlayNum has none. Each int and its Desc string are set separately, so
                 * setPlayNum(1500) leaves playNumDesc as it was.
                 */
                public static class OpNumItemBean {
                    private int orderNumByTotal;
                    private String orderNumByWeekDesc;
                    private int playNum;
                    private int popularNum;
                    private String popularNumDesc;
                    private int shareNum;
                    private int livePlayNum;
                    private int commentNum;
                    private int orderNumByWeek;
                    private String playNumDesc;
                    private String followNumDesc;
                    private int followNum;
                    private String keepNumDesc;
                    private int subscribeNum;
                    private int thumbNum;//点赞数
                    private int keepNum;
                    private String commentNumDesc;
                    private int bookingNum;
                    private String bookingNumDesc;
                    private String subscribeNumDesc;
                    private String orderNumByTotalDesc;
                    private String thumbNumDesc;
                    private String shareNumDesc;

                    /**
                     * orderNumByTotal and orderNumByWeek are separate counters, and nothing keeps
                     * the weekly value at or below the total.
                     */
                    public int getOrderNumByTotal() {
                        return orderNumByTotal;
                    }

                    public void setOrderNumByTotal(int orderNumByTotal) {
                        this.orderNumByTotal = orderNumByTotal;
                    }

                    public String getOrderNumByWeekDesc() {
                        return orderNumByWeekDesc;
                    }

                    public void setOrderNumByWeekDesc(String orderNumByWeekDesc) {
                        this.orderNumByWeekDesc = orderNumByWeekDesc;
                    }

                    public int getPlayNum() {
                        return playNum;
                    }

                    public void setPlayNum(int playNum) {
                        this.playNum = playNum;
                    }

                    public int getPopularNum() {
                        return popularNum;
                    }

                    public void setPopularNum(int popularNum) {
                        this.popularNum = popularNum;
                    }

                    public String getPopularNumDesc() {
                        return popularNumDesc;
                    }

                    public void setPopularNumDesc(String popularNumDesc) {
                        this.popularNumDesc = popularNumDesc;
                    }

                    public int getShareNum() {
                        return shareNum;
                    }

                    public void setShareNum(int shareNum) {
                        this.shareNum = shareNum;
                    }

                    public int getLivePlayNum() {
                        return livePlayNum;
                    }

                    public void setLivePlayNum(int livePlayNum) {
                        this.livePlayNum = livePlayNum;
                    }

                    public int getCommentNum() {
                        return commentNum;
                    }

                    public void setCommentNum(int commentNum) {
                        this.commentNum = commentNum;
                    }

                    public int getOrderNumByWeek() {
                        return orderNumByWeek;
                    }

                    public void setOrderNumByWeek(int orderNumByWeek) {
                        this.orderNumByWeek = orderNumByWeek;
                    }

                    public String getPlayNumDesc() {
                        return playNumDesc;
                    }

                    public void setPlayNumDesc(String playNumDesc) {
                        this.playNumDesc = playNumDesc;
                    }

                    public String getFollowNumDesc() {
                        return followNumDesc;
                    }

                    public void setFollowNumDesc(String followNumDesc) {
                        this.followNumDesc = followNumDesc;
                    }

                    public int getFollowNum() {
                        return followNum;
                    }

                    public void setFollowNum(int followNum) {
                        this.followNum = followNum;
                    }

                    public String getKeepNumDesc() {
                        return keepNumDesc;
                    }

                    public void setKeepNumDesc(String keepNumDesc) {
                        this.keepNumDesc = keepNumDesc;
                    }

                    public int getSubscribeNum() {
                        return subscribeNum;
                    }

                    public void setSubscribeNum(int subscribeNum) {
                        this.subscribeNum = subscribeNum;
                    }

                    public int getThumbNum() {
                        return thumbNum;
                    }

                    public void setThumbNum(int thumbNum) {
                        this.thumbNum = thumbNum;
                    }

                    public int getKeepNum() {
                        return keepNum;
                    }

                    public void setKeepNum(int keepNum) {
                        this.keepNum = keepNum;
                    }

                    public String getCommentNumDesc() {
                        return commentNumDesc;
                    }

                    public void setCommentNumDesc(String commentNumDesc) {
                        this.commentNumDesc = commentNumDesc;
                    }

                    public int getBookingNum() {
                        return bookingNum;
                    }

                    public void setBookingNum(int bookingNum) {
                        this.bookingNum = bookingNum;
                    }

                    public String getBookingNumDesc() {
                        return bookingNumDesc;
                    }

                    public void setBookingNumDesc(String bookingNumDesc) {
                        this.bookingNumDesc = bookingNumDesc;
                    }

                    public String getSubscribeNumDesc() {
                        return subscribeNumDesc;
                    }

                    public void setSubscribeNumDesc(String subscribeNumDesc) {
                        this.subscribeNumDesc = subscribeNumDesc;
                    }

                    public String getOrderNumByTotalDesc() {
                        return orderNumByTotalDesc;
                    }

                    public void setOrderNumByTotalDesc(String orderNumByTotalDesc) {
                        this.orderNumByTotalDesc = orderNumByTotalDesc;
                    }

                    public String getThumbNumDesc() {
                        return thumbNumDesc;
                    }

                    public void setThumbNumDesc(String thumbNumDesc) {
                        this.thumbNumDesc = thumbNumDesc;
                    }

                    public String getShareNumDesc() {
                        return shareNumDesc;
                    }

                    /**
                     * Like every setter in this bean, it stores the value as given, including
                     * null.
                     */
                    public void setShareNumDesc(String shareNumDesc) {
                        this.shareNumDesc = shareNumDesc;
                    }
                }
            }
        }
    }
}
