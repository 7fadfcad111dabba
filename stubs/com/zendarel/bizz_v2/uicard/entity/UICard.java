package com.zendarel.bizz_v2.uicard.entity;

import java.util.List;

import pelmezo.mobilemusic.bean.ImgItem;

/**
 * Stand-in for the maker's card library (not served): one card of a card page (a ring, a banner,
 * a title bar, ...). Wire (Gson) names are the field names:
 * {"title","subTitle","imageUrl","actionUrl","contentId","resourceType","copyrightId","template",
 * "desc","style":{UIStyle},"barList":[card],"cornerList":[card],"imgItems":[{"img","imgSizeType"}]}.
 * hasNote, collected, chinaMobile, curPosition and iconSupportSkin are display state the screens
 * set. singerName, copyright ("1" when the ring has a copyright, else "0"), playUrl, audioUrl,
 * songId, productId and validTime are ring fields that the converters fill. See UniversalPageResult.
 */
public class UICard {
    private String title;
    private String subTitle;
    private String imageUrl;
    private String actionUrl;
    private String contentId;
    private String resourceType;
    private String copyrightId;
    private String template;
    private String desc;
    private UIStyle style;
    private List<UIBar> barList;
    private List<UICorner> cornerList;
    private List<ImgItem> imgItems;
    private String singerName;
    private String copyright;
    private String playUrl;
    private String audioUrl;
    private String songId;
    private String productId;
    private String validTime;

    private boolean hasNote;
    private boolean collected;
    private boolean chinaMobile;
    private int curPosition;
    private boolean iconSupportSkin = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public void setCopyrightId(String copyrightId) {
        this.copyrightId = copyrightId;
    }

    public String getTemplate() {
        return template;
    }

    public String getDesc() {
        return desc;
    }

    public UIStyle getStyle() {
        return style;
    }

    public void setStyle(UIStyle style) {
        this.style = style;
    }

    public List<UIBar> getBarList() {
        return barList;
    }

    public List<UICorner> getCornerList() {
        return cornerList;
    }

    public List<ImgItem> getImgItems() {
        return imgItems;
    }

    public void setImgItems(List<ImgItem> imgItems) {
        this.imgItems = imgItems;
    }

    /** Whether the card shows the playing note. */
    public boolean isHasNote() {
        return hasNote;
    }

    public void setHasNote(boolean hasNote) {
        this.hasNote = hasNote;
    }

    /** Whether the user collected (liked) this card's ring. */
    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /** Whether the card is meant for China Mobile users only. */
    public boolean isChinaMobile() {
        return chinaMobile;
    }

    public void setChinaMobile(boolean chinaMobile) {
        this.chinaMobile = chinaMobile;
    }

    /** The card's position in its list. */
    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    /** Whether the card's icons follow the skin's colours (true unless a screen turns it off). */
    public boolean isIconSupportSkin() {
        return iconSupportSkin;
    }

    public void setIconSupportSkin(boolean iconSupportSkin) {
        this.iconSupportSkin = iconSupportSkin;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
