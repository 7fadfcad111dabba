/*
 * Holds the parsed result of a ring tone search as a tree of plain beans. SearchRingBean carries
 * code, info and a DataBean; DataBean carries the toneList; and each ToneListBean pairs one
 * RbtSongItemBean with its highLight strings. RbtSongItemBean mixes song fields with per-row
 * display and playback state, and nests OpNumItemBean counts and RelatedSongsBean links. No method
 * computes, validates or copies anything: every getter returns the stored field as is. So any
 * level can be null until set, and lists are shared by reference between whoever sets them and
 * whoever reads them.
 */
package pelmezo.mobilemusic.bean.searchbean;

import pelmezo.mobilemusic.bean.ImgItem;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;

import com.zendarel.user.bean.TagBean;

import java.util.List;

/**
 * Top level of the response. Nothing here reads code or info, so judging success from them is up
 * to the caller, and data can still be null when both are set.
 */
public class SearchRingBean {

    /**
     * Kept as text, so a caller checking it compares strings, not numbers.
     */
    private String code;
    private String info;
    /**
     * Stays null until set, so chaining getData().getToneList() needs a null check first.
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
     * The only wrapper between the top level and the list; it holds nothing but toneList.
     */
    public static class DataBean {
        /**
         * May be null or empty, and these are different values, so a caller iterating it must
         * handle both.
         */
        private List<ToneListBean> toneList;

        public List<ToneListBean> getToneList() {
            return toneList;
        }

        /**
         * Stores the list itself without copying, so later changes to the caller's list show
         * through getToneList().
         */
        public void setToneList(List<ToneListBean> toneList) {
            this.toneList = toneList;
        }

        /**
         * One search hit: the song record and the highlight strings that go with it, held side by
         * side with no link enforced between them.
         */
        public static class ToneListBean {
            private RbtSongItemBean rbtSongItem;
            /**
             * The strings are not matched against songName or any other field here; their order
             * and content are whatever the setter received.
             */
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
             * Fields from songName to vipType describe the song. Fields from isListHide to
             * musicStatus hold per-row list, download and playback state, as their own comments
             * say. The second group starts at Java defaults (0, false, null), except musicStatus,
             * which starts at stoped.
             */
            public static class RbtSongItemBean {

                private String songName;
                private String copyright;
                private String singer;
                /**
                 * Holds the numbered counts and is null until set, so reading any count through
                 * getOpNumItem() needs a null check.
                 */
                private OpNumItemBean opNumItem;
                private String contentId;
                /**
                 * playUrl, audioUrl and realPlayUrl are three separate strings; nothing in this
                 * class chooses between them or fills one from another.
                 */
                private String playUrl;
                private String audioUrl;
                private String copyrightId;
                /**
                 * price and validTime are text with no parsing or range check here, so a caller
                 * doing arithmetic must parse them and handle bad text itself.
                 */
                private String price;
                private String validTime;
                private String songId;
                /**
                 * Text here, while ringType below is an int; this class never converts one into
                 * the other.
                 */
                private String resourceType;
                /**
                 * For tags, relatedSongs and imgItems, the setters store the given list itself and
                 * the getters return that same reference, so a change made through either side is
                 * seen by the other.
                 */
                private List<TagBean> tags;
                private List<RelatedSongsBean> relatedSongs;
                private List<ImgItem> imgItems;
                private String ringNum;
                private String ringTypeName;
                /**
                 * An int, so an item whose template was never set reads as 0, the same as an
                 * explicit 0.
                 */
                private int template;
                private String owner;
                private String vipType;

                /**
                 * The accessors are isListHide() and setListHide(), so tools working by bean
                 * properties see the name listHide while tools working by fields see isListHide.
                 * The same split holds for the other is-prefixed booleans below.
                 */
                private boolean isListHide;//控制播放列表ui的显示与隐藏
                /**
                 * controlPosition and dataListSize are set independently, and nothing checks one
                 * against the other.
                 */
                private int controlPosition;//列表控制的位置管理
                private int dataListSize;//列表的总数
                /**
                 * Independent of ringTypeName; setting one does not update the other.
                 */
                private int ringType;
                /**
                 * The explicit false equals the Java default; the field only changes through
                 * setShowDownloadProgress.
                 */
                private boolean isShowDownloadProgress = false;//是否显示铃声进度条
                /**
                 * No ratio is kept. A caller working out a share must guard against the default
                 * maxProgress of 0; with ints, progress 30 and maxProgress 120 give 30 * 100 / 120
                 * = 25 percent.
                 */
                private int progress;//真实的进度值
                private int maxProgress;//总进度
                private String realPlayUrl;
                private boolean isItemShowMore;
                private boolean isCollected;
                private boolean isClicked;
                private boolean isLastItem;//是否最后一个Item
                /**
                 * Starts at stoped, so getMusicStatus() returns non-null for a fresh item unless
                 * setMusicStatus(null) is called. The enum comes from GsonContent, so its states
                 * are shared with that type.
                 */
                private GsonContent.MusicStatus musicStatus = GsonContent.MusicStatus.stoped;

                public String getVipType() {
                    return vipType;
                }

                public void setVipType(String vipType) {
                    this.vipType = vipType;
                }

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

                public int getRingType() {
                    return ringType;
                }

                public void setRingType(int ringType) {
                    this.ringType = ringType;
                }

                public GsonContent.MusicStatus getMusicStatus() {
                    return musicStatus;
                }

                /**
                 * Accepts null, and nothing restores the stoped default afterwards.
                 */
                public void setMusicStatus(GsonContent.MusicStatus musicStatus) {
                    this.musicStatus = musicStatus;
                }

                public int getProgress() {
                    return progress;
                }

                /**
                 * Stores the value as given with no clamp to 0..maxProgress, so progress can
                 * exceed maxProgress or go negative.
                 */
                public void setProgress(int progress) {
                    this.progress = progress;
                }

                public int getMaxProgress() {
                    return maxProgress;
                }

                /**
                 * No check for zero or negative values; see the progress field above for the
                 * division case.
                 */
                public void setMaxProgress(int maxProgress) {
                    this.maxProgress = maxProgress;
                }

                public String getRealPlayUrl() {
                    return realPlayUrl;
                }

                /**
                 * Does not touch playUrl or audioUrl.
                 */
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

                /**
                 * Changes only this item's flag; any other item object for the same song keeps its
                 * own value.
                 */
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

                /**
                 * Not derived from controlPosition or dataListSize; it stays false unless set
                 * here.
                 */
                public void setLastItem(boolean lastItem) {
                    isLastItem = lastItem;
                }

                public boolean isShowDownloadProgress() {
                    return isShowDownloadProgress;
                }

                /**
                 * Only the flag changes: progress and maxProgress keep their last values, so they
                 * still hold them when the flag is set again.
                 */
                public void setShowDownloadProgress(boolean showDownloadProgress) {
                    isShowDownloadProgress = showDownloadProgress;
                }

                /**
                 * Twelve numbered counts, each an int; eleven also have a Desc string, while
                 * livePlayNum has none. Each int and its Desc are separate fields, so nothing
                 * formats the number into the text or keeps the two in step.
                 */
                public static class OpNumItemBean {
                    /**
                     * 1、播放量
                     */
                    private int playNum;
                    /**
                     * Desc text is stored as received, so a count and its text can disagree, for
                     * example playNum 0 beside a non-empty playNumDesc.
                     */
                    private String playNumDesc;
                    /**
                     * 2、关注量
                     */
                    private String followNumDesc;
                    private int followNum;
                    /**
                     * 3、收藏量
                     */
                    private String keepNumDesc;
                    /**
                     * An int count defaults to 0 when never set, so a missing count and a real
                     * count of 0 read the same.
                     */
                    private int keepNum;
                    /**
                     * 4、预约量
                     */
                    private String bookingNumDesc;
                    /**
                     * A count above 2,147,483,647 cannot fit in int; only the Desc string can
                     * carry a larger figure, as text.
                     */
                    private int bookingNum;
                    /**
                     * 5、订阅量
                     */
                    private String subscribeNumDesc;
                    private int subscribeNum;

                    /**
                     * 6、热度
                     */
                    private String popularNumDesc;
                    /**
                     * The heat value is an int like the counts and follows the same default of 0.
                     */
                    private int popularNum;
                    /**
                     * 7、点赞量
                     */
                    private String thumbNumDesc;
                    private int thumbNum;
                    /**
                     * 8、评论量
                     */
                    private String commentNumDesc;
                    private int commentNum;

                    /**
                     * 9、分享量
                     */
                    private String shareNumDesc;
                    private int shareNum;
                    /**
                     * 10、每周点播量
                     */
                    private String orderNumByWeekDesc;
                    /**
                     * The weekly and total order counts are separate fields; nothing here checks
                     * that the weekly count stays at or below the total.
                     */
                    private int orderNumByWeek;

                    /**
                     * 11、总点播量
                     */
                    private String orderNumByTotalDesc;
                    private int orderNumByTotal;
                    /**
                     * 12、直播量
                     */
                    private int livePlayNum;

                    /**
                     * The accessors are not in field order; each of the twelve ints and eleven
                     * Desc strings has a plain getter and setter.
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

                    /**
                     * The only count without a matching Desc accessor.
                     */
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

                    public void setShareNumDesc(String shareNumDesc) {
                        this.shareNumDesc = shareNumDesc;
                    }
                }

                public static class RelatedSongsBean {
                    private String productId;//关联songid
                    private String copyrightId;
                    private String resourceTypeName;
                    /**
                     * resourceType and resourceTypeName are separate strings; nothing keeps them
                     * in step or fills the name from the type.
                     */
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
            }
        }
    }
}
