/*
 * Holds an image's size-type code and image string, exposed only through getters.
 */
package com.zendarel.bizz.entity;

/**
 * 一张图。
 */
public class LiveSelectorHeadArtistImageDetail {
    private String imgSizeType;
    private String img;

    public String getImgSizeType() {
        return imgSizeType;
    }

    public String getImg() {
        return img;
    }
}
