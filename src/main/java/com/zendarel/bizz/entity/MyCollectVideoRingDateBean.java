/*
 * Holds one collected video entry: identifier, name, validity and share-image strings, plus
 * ArrayLists of MyCollectVideoRingImg images and UIMyVideoRingRateFormats. The getters return the
 * lists themselves, so changes a caller makes to them show up in this object.
 */
package com.zendarel.bizz.entity;

import java.util.ArrayList;

/**
 * 一条收藏的视频彩铃。
 */
public class MyCollectVideoRingDateBean {
    private String contentId;
    private String copyrightId;
    private String resourceType;
    private String songName;
    private String singer;
    private String validTime;
    private String shareImg;
    /**
     * Declared as ArrayList, not List, so whatever fills these fields must supply that concrete
     * class.
     */
    private ArrayList<MyCollectVideoRingImg> imgs;
    private ArrayList<UIMyVideoRingRateFormats> rateFormats;

    public String getContentId() {
        return contentId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getSongName() {
        return songName;
    }

    public String getSinger() {
        return singer;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getShareImg() {
        return shareImg;
    }

    public ArrayList<MyCollectVideoRingImg> getImgs() {
        return imgs;
    }

    public ArrayList<UIMyVideoRingRateFormats> getRateFormats() {
        return rateFormats;
    }
}
