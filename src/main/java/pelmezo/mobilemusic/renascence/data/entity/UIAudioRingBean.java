/*
 * Holds one row of a ring list as mutable state: values copied from the server sit beside flags,
 * counters and a play status that list code sets while it builds, toggles and redraws rows. Every
 * setter stores its argument as given and every getter returns the stored value, so nothing here
 * checks the codes listed in the class comment. Keeping them valid is up to whoever fills the
 * bean. Fields left unset keep Java defaults of 0, false or null, except musicStatus.
 */
package pelmezo.mobilemusic.renascence.data.entity;

import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;

import java.util.List;

/**
 * 彩铃列表的一行（音频/视频彩铃、我的彩铃、收藏、搜索）：接口数据加上列表的显示状态。
 * template: 210 标题, 212 彩铃行, 213/214 说明；itemViewType: 0 标题, 1 彩铃, 2 收起/展开, 3 底部, 4 空, 6 头部。
 */
public class UIAudioRingBean {
    /**
     * Chooses the row layout. A new bean reads 0, which the class comment lists as the title row,
     * so any other kind of row must set this before it is shown.
     */
    private int itemViewType; //类型
    /**
     * Stored apart from itemViewType: setting either one leaves the other unchanged, so code that
     * builds a row sets both when it needs both.
     */
    private int template;
    /**
     * Starts at 0, which is neither of the two values noted beside it, until a caller sets it.
     */
    private int ringType; //1 设置中, 2 闲置
    private String ringTypeName;
    private String ringNum;
    /**
     * These three flags start false and change only through their setters.
     */
    private boolean havingLine;
    private boolean noRing;
    private boolean dataError;
    /**
     * The default 0 matches the first noted state, so a bean that is never given a state reads as
     * default.
     */
    private int videoRingState; //0 默认, 1 设置中, 2 收藏, 3 本地
    private int videoRingCount;
    private String contentId;
    private String copyrightId;
    private String resourceType;
    private String songId;
    private String productId;
    private String settingId;
    private String rbtName;
    private String author;
    private String coverImg;
    private String descText;
    /**
     * isDiy is text while diyType is an int. They are stored separately and nothing here keeps
     * them in step.
     */
    private String isDiy;
    private int diyType;
    /**
     * rbtType, vipType and status are Strings, so any check against a code has to compare text,
     * for example "1".equals(status), not an int.
     */
    private String rbtType;
    private String vipType;
    private String status;
    private String willExpire;
    private String validateDate;
    /**
     * listenCount is held as text and has to be parsed before any arithmetic.
     */
    private String listenCount;
    /**
     * These are two separate URL fields: setting one never fills the other, so realPlayUrl stays
     * null until it is set on its own.
     */
    private String playUrlPath;
    private String realPlayUrl;
    /**
     * Only 1 is noted, so the default 0 falls outside the noted values until a caller sets it.
     */
    private int canDelay; //1 可续订
    private int delayStatus;
    /**
     * Stored by reference: getHighLight returns the very list passed to setHighLight, so changes
     * made through either side show in both. It is null until set.
     */
    private List<String> highLight;
    /**
     * For the boolean fields named isX, the getter keeps that name and the setter drops the
     * prefix; for example, setHide writes isHide.
     */
    private boolean isHide;
    private boolean isShowMore;
    private boolean isUp;
    private boolean isOthers;
    private boolean isLastItem;
    /**
     * The five action visibility flags all start false, so each action a row should offer has to
     * be switched on explicitly.
     */
    private boolean useVisibility;
    private boolean likeVisibility;
    private boolean deleteVisibility;
    private boolean shareVisibility;
    private boolean freeVisibility;
    private boolean isListHide;
    /**
     * controlPosition and dataListSize start at 0 and take any int; nothing here checks them
     * against each other.
     */
    private int controlPosition;
    private int dataListSize;
    /**
     * Stored separately from isShowMore; the two flags are independent and neither setter changes
     * the other.
     */
    private boolean isItemShowMore;
    private boolean isClicked;
    private boolean isCollected;
    private boolean isShowDownloadProgress;
    /**
     * progress and maxProgress are stored with no clamping. A caller turning them into a fraction
     * must guard against maxProgress being 0, its default; for example, 30 of 120 is one quarter.
     */
    private int progress;
    private int maxProgress;
    /**
     * Starts as stoped rather than null, so a read before any set gets a value.
     * setMusicStatus(null) can still make it null.
     */
    private GsonContent.MusicStatus musicStatus = GsonContent.MusicStatus.stoped;

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public int getRingType() {
        return ringType;
    }

    public void setRingType(int ringType) {
        this.ringType = ringType;
    }

    public String getRingTypeName() {
        return ringTypeName;
    }

    public void setRingTypeName(String ringTypeName) {
        this.ringTypeName = ringTypeName;
    }

    /**
     * Returns the stored text as is. ringNum is a String, so it stays null until set and is not
     * parsed here.
     */
    public String getRingNum() {
        return ringNum;
    }

    public void setRingNum(String ringNum) {
        this.ringNum = ringNum;
    }

    public boolean isHavingLine() {
        return havingLine;
    }

    public void setHavingLine(boolean havingLine) {
        this.havingLine = havingLine;
    }

    public boolean isNoRing() {
        return noRing;
    }

    public void setNoRing(boolean noRing) {
        this.noRing = noRing;
    }

    public boolean isDataError() {
        return dataError;
    }

    public void setDataError(boolean dataError) {
        this.dataError = dataError;
    }

    public int getVideoRingState() {
        return videoRingState;
    }

    public void setVideoRingState(int videoRingState) {
        this.videoRingState = videoRingState;
    }

    public int getVideoRingCount() {
        return videoRingCount;
    }

    public void setVideoRingCount(int videoRingCount) {
        this.videoRingCount = videoRingCount;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public void setCopyrightId(String copyrightId) {
        this.copyrightId = copyrightId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public String getRbtName() {
        return rbtName;
    }

    public void setRbtName(String rbtName) {
        this.rbtName = rbtName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getIsDiy() {
        return isDiy;
    }

    public void setIsDiy(String isDiy) {
        this.isDiy = isDiy;
    }

    public int getDiyType() {
        return diyType;
    }

    public void setDiyType(int diyType) {
        this.diyType = diyType;
    }

    public String getRbtType() {
        return rbtType;
    }

    public void setRbtType(String rbtType) {
        this.rbtType = rbtType;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWillExpire() {
        return willExpire;
    }

    public void setWillExpire(String willExpire) {
        this.willExpire = willExpire;
    }

    public String getValidateDate() {
        return validateDate;
    }

    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }

    public String getListenCount() {
        return listenCount;
    }

    public void setListenCount(String listenCount) {
        this.listenCount = listenCount;
    }

    public String getPlayUrlPath() {
        return playUrlPath;
    }

    public void setPlayUrlPath(String playUrlPath) {
        this.playUrlPath = playUrlPath;
    }

    public String getRealPlayUrl() {
        return realPlayUrl;
    }

    public void setRealPlayUrl(String realPlayUrl) {
        this.realPlayUrl = realPlayUrl;
    }

    public int getCanDelay() {
        return canDelay;
    }

    public void setCanDelay(int canDelay) {
        this.canDelay = canDelay;
    }

    public int getDelayStatus() {
        return delayStatus;
    }

    public void setDelayStatus(int delayStatus) {
        this.delayStatus = delayStatus;
    }

    public List<String> getHighLight() {
        return highLight;
    }

    public void setHighLight(List<String> highLight) {
        this.highLight = highLight;
    }

    /**
     * Returns the row's isHide flag; isListHide further down is a separate field.
     */
    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public boolean isOthers() {
        return isOthers;
    }

    public void setOthers(boolean others) {
        isOthers = others;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public boolean isUseVisibility() {
        return useVisibility;
    }

    public void setUseVisibility(boolean useVisibility) {
        this.useVisibility = useVisibility;
    }

    public boolean isLikeVisibility() {
        return likeVisibility;
    }

    public void setLikeVisibility(boolean likeVisibility) {
        this.likeVisibility = likeVisibility;
    }

    public boolean isDeleteVisibility() {
        return deleteVisibility;
    }

    public void setDeleteVisibility(boolean deleteVisibility) {
        this.deleteVisibility = deleteVisibility;
    }

    public boolean isShareVisibility() {
        return shareVisibility;
    }

    public void setShareVisibility(boolean shareVisibility) {
        this.shareVisibility = shareVisibility;
    }

    public boolean isFreeVisibility() {
        return freeVisibility;
    }

    public void setFreeVisibility(boolean freeVisibility) {
        this.freeVisibility = freeVisibility;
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

    public boolean isItemShowMore() {
        return isItemShowMore;
    }

    public void setItemShowMore(boolean itemShowMore) {
        isItemShowMore = itemShowMore;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public boolean isShowDownloadProgress() {
        return isShowDownloadProgress;
    }

    public void setShowDownloadProgress(boolean showDownloadProgress) {
        isShowDownloadProgress = showDownloadProgress;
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

    public GsonContent.MusicStatus getMusicStatus() {
        return musicStatus;
    }

    public void setMusicStatus(GsonContent.MusicStatus musicStatus) {
        this.musicStatus = musicStatus;
    }
}
