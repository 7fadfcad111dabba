/*
 * Holds the ring details of the give-away ring page answer on top of NetResult. The fields are
 * read-only through getters, and nothing in this class assigns them, so every value, including the
 * nested contents list, arrives already filled.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * 赠送彩铃页的彩铃信息（getRingGiveAway.do）。
 */
public class NormalRingGiveResponse extends NetResult {
    private String contentId;
    private String copyrightId;
    private String songId;
    private String ringName;
    private String singer;
    /**
     * The count and the three price fields are kept as text, so any arithmetic or formatting is
     * left to the caller.
     */
    private String counts;
    private String price;
    private String originalPrice;
    private String priceName;
    private String indate;
    private String ringImage;
    private List<ContentsBean> contents;

    public String getContentId() {
        return contentId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public String getSongId() {
        return songId;
    }

    public String getRingName() {
        return ringName;
    }

    public String getSinger() {
        return singer;
    }

    public String getCounts() {
        return counts;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getIndate() {
        return indate;
    }

    public String getRingImage() {
        return ringImage;
    }

    /**
     * This is null unless the answer filled the list, so callers check it before iterating.
     */
    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
