/*
 * Joins the server fields for one ring, such as ids, song and singer, price, review status, play
 * addresses and tags, with client-only state: the local DIY file and its flags, the play status
 * and the download progress. Every field has a plain getter and setter, and no method checks or
 * relates them, so the code that sets the flags must keep them consistent. The play status reuses
 * GsonContent.MusicStatus, so rings and column entries share one set of player states.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.user.bean.TagBean;
import pelmezo.mobilemusic.bean.ImgItem;
import pelmezo.mobilemusic.bean.RelatedItem;

import java.io.Serializable;
import java.util.List;

/**
 * 一首彩铃（彩铃设置、DIY 彩铃、风向标）：接口数据加上本地 DIY 文件与播放状态。
 */
public class RBTSongItem implements Serializable {
    /**
     * contentId and transactionId are the two ways an item can be named for deletion:
     * DeleteDITRingItem uses idType 1 for the first and 2 for the second.
     */
    private String contentId;
    private String copyrightId;
    private String songId;
    private String songName;
    private String singer;
    private String owner;
    private String resourceType;
    private String copyright; //0 无版权
    /**
     * Price is text, not an int like BizsBean's price, so it needs parsing before any comparison.
     */
    private String price;
    private String tip;
    private String validTime;
    private String status; //0 审核中, 1 通过, 2/3 未通过
    /**
     * The three play addresses are stored separately, and none is derived from another here.
     */
    private String audioUrl;
    private String playUrl;
    private String realPlayUrl;
    private String transactionId;
    /**
     * createTime and failMessage are kept as received; no date parsing or formatting happens in
     * this class.
     */
    private String createTime;
    private String failMessage;
    private String source;
    /**
     * delayStatus gets no meaning in this class. Like canDelay it defaults to 0, so an item built
     * in code reads as not renewable until canDelay is set to 1.
     */
    private int delayStatus;
    private int canDelay; //1 可续期
    private List<TagBean> tags;
    private List<ImgItem> imgItems;
    private List<RelatedItem> relatedSongs;
    private String diyLocalPath; //本地 DIY 文件
    /**
     * isDIYRing marks a DIY ring, while localDiy and localOnline describe its local file; all
     * three default to false and are set independently of each other.
     */
    private boolean isDIYRing;
    private boolean localDiy; //仅在本地
    private boolean localOnline; //本地文件已上传
    /**
     * Starts as stoped, so a freshly built item never appears to be playing.
     */
    private GsonContent.MusicStatus musicStatus = GsonContent.MusicStatus.stoped;
    private boolean isShowDownloadProgress;
    /**
     * Mirrors GsonContent's progress pair; both values start at 0.
     */
    private int progress;
    private int maxProgress;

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

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getRealPlayUrl() {
        return realPlayUrl;
    }

    public void setRealPlayUrl(String realPlayUrl) {
        this.realPlayUrl = realPlayUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getDelayStatus() {
        return delayStatus;
    }

    public void setDelayStatus(int delayStatus) {
        this.delayStatus = delayStatus;
    }

    public int getCanDelay() {
        return canDelay;
    }

    public void setCanDelay(int canDelay) {
        this.canDelay = canDelay;
    }

    /**
     * The list getters return the stored list itself, so changes made through a returned list
     * change this item.
     */
    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public List<ImgItem> getImgItems() {
        return imgItems;
    }

    public void setImgItems(List<ImgItem> imgItems) {
        this.imgItems = imgItems;
    }

    public List<RelatedItem> getRelatedSongs() {
        return relatedSongs;
    }

    public void setRelatedSongs(List<RelatedItem> relatedSongs) {
        this.relatedSongs = relatedSongs;
    }

    public String getDiyLocalPath() {
        return diyLocalPath;
    }

    /**
     * A path string that nothing here checks for existence; it is null until set.
     */
    public void setDiyLocalPath(String diyLocalPath) {
        this.diyLocalPath = diyLocalPath;
    }

    public boolean isDIYRing() {
        return isDIYRing;
    }

    public void setDIYRing(boolean dIYRing) {
        isDIYRing = dIYRing;
    }

    public boolean isLocalDiy() {
        return localDiy;
    }

    public void setLocalDiy(boolean localDiy) {
        this.localDiy = localDiy;
    }

    public boolean isLocalOnline() {
        return localOnline;
    }

    public void setLocalOnline(boolean localOnline) {
        this.localOnline = localOnline;
    }

    public GsonContent.MusicStatus getMusicStatus() {
        return musicStatus;
    }

    public void setMusicStatus(GsonContent.MusicStatus musicStatus) {
        this.musicStatus = musicStatus;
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
}
