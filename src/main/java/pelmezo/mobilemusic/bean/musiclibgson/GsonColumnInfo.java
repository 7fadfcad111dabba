/*
 * One shape serves two kinds of object: a ring, with contentId, song, singer, play addresses and
 * tags, and a column or topic, with columnId, title, pictures, templates and contents. The ring
 * fields have getters and setters. The column fields have getters only, so they come solely from
 * response data. Every list getter returns the stored list itself, and an absent list is null
 * rather than empty.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.user.bean.TagBean;
import pelmezo.mobilemusic.bean.ImgItem;
import pelmezo.mobilemusic.bean.RelatedItem;

import java.io.Serializable;
import java.util.List;

/**
 * 彩铃或专题（栏目）的信息。彩铃：contentId、歌名、歌手、试听地址等；专题：columnId、标题、图片、模板与内容列表。
 */
public class GsonColumnInfo implements Serializable {
    private String contentId;
    private String copyrightId;
    private String songId;
    private String songName;
    private String singer;
    private String owner;
    private String resourceType;
    private String copyright;
    /**
     * Price is text here, unlike the int price in BizsBean, so it must be parsed before any
     * arithmetic or comparison.
     */
    private String price;
    private String tip;
    private String validTime;
    private String status;
    private String vipType;
    private String audioUrl;
    /**
     * The three play addresses are held side by side; none is derived from another in this class,
     * so each one is set and read on its own.
     */
    private String playUrl;
    private String realPlayUrl;
    private String msisdn;
    private String orderTime;
    private List<TagBean> tags;
    private List<ImgItem> imgItems;
    private List<RelatedItem> relatedSongs;
    /**
     * Holds the like count; a response without such an object leaves this null, so it needs
     * checking before thumbNum is read.
     */
    private OpNumItem opNumItem;
    private String columnId;
    private String columnTitle;
    private String columnDes;
    private String columnPicUrl;
    private String columnSmallpicUrl;
    private String txtContent;
    private List<Template> templates;
    /**
     * Each entry carries its own objectInfo of this same type, so a column nests its rings, or
     * further columns, without another class.
     */
    private List<GsonContent> contents;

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

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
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

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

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

    public OpNumItem getOpNumItem() {
        return opNumItem;
    }

    public void setOpNumItem(OpNumItem opNumItem) {
        this.opNumItem = opNumItem;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnTitle() {
        return columnTitle;
    }

    public String getColumnDes() {
        return columnDes;
    }

    public String getColumnPicUrl() {
        return columnPicUrl;
    }

    public String getColumnSmallpicUrl() {
        return columnSmallpicUrl;
    }

    public String getTxtContent() {
        return txtContent;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public List<GsonContent> getContents() {
        return contents;
    }

    /**
     * 点赞数：thumbNumStr 是显示用的文字。
     */
    public static class OpNumItem implements Serializable {
        /**
         * thumbNum and thumbNumStr are kept in step only by setThumbNum; a count filled in any
         * other way keeps whatever text arrived with it.
         */
        private int thumbNum;
        private String thumbNumStr;

        public void setThumbNum(int thumbNum) {
            this.thumbNum = thumbNum;
            // Plain decimal text, e.g. 1200 becomes "1200", with no grouping or abbreviation.
            this.thumbNumStr = String.valueOf(thumbNum);
        }

        public int getThumbNum() {
            return thumbNum;
        }

        public String getThumbNumStr() {
            return thumbNumStr;
        }
    }
}
