/*
 * Holds one video ring entry from a search result: ids, song and singer text, price and validity
 * strings, flags, and lists of images and rate formats. Every field is private with a getter and
 * setter that store and return the value as given, with no checks or copies. Lists handed out are
 * therefore the same objects the bean holds, and a caller's changes show up in the bean. Unset
 * numbers read as 0, unset booleans as false and unset references as null.
 */
package com.zendarel.bizz.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchRingVideoBean {

    private String logId;
    private int status;
    /**
     * The accessors use the name highLight while the field is highlightStr. Mapping by bean
     * properties and mapping by fields therefore see different names for the same data.
     */
    private List<String> highlightStr;
    /**
     * Declared as a concrete ArrayList, like rateFormats, so only ArrayList instances can be set
     * here, while setHighLight accepts any List.
     */
    private ArrayList<SearchRingVideoImgBean> imgs;
    private String copyrightId;
    private String singer;
    private String songName;
    private int copyright;
    private String shareImg;
    private String contentId;
    private String resourceType;
    private String price;
    private boolean diyStatus;
    private String validTime;
    private String vipType;
    private int isFromCash;
    private ArrayList<SearchRingVideoRateBean> rateFormats;
    private int viewType;

    public List<String> getHighLight() {
        return highlightStr;
    }

    public void setHighLight(List<String> highLight) {
        this.highlightStr = highLight;
    }

    public ArrayList<SearchRingVideoImgBean> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<SearchRingVideoImgBean> imgs) {
        this.imgs = imgs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public void setCopyrightId(String copyrightId) {
        this.copyrightId = copyrightId;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public int getCopyright() {
        return copyright;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The boolean getter uses the is prefix, so a bean-property mapper names this property
     * diyStatus.
     */
    public boolean isDiyStatus() {
        return diyStatus;
    }

    public void setDiyStatus(boolean diyStatus) {
        this.diyStatus = diyStatus;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    /**
     * isFromCash is an int rather than a boolean, so it returns 0 until a value is set.
     */
    public int getIsFromCash() {
        return isFromCash;
    }

    public void setIsFromCash(int isFromCash) {
        this.isFromCash = isFromCash;
    }

    public ArrayList<SearchRingVideoRateBean> getRateFormats() {
        return rateFormats;
    }

    public void setRateFormats(ArrayList<SearchRingVideoRateBean> rateFormats) {
        this.rateFormats = rateFormats;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
