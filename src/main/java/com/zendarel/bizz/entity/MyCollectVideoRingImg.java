/*
 * Holds one video image's size-type string and image string, read only through getters.
 */
package com.zendarel.bizz.entity;

/**
 * 视频彩铃的一张图，imgSizeType 01/02/03。
 */
public class MyCollectVideoRingImg {
    private String imgSizeType;
    private String img;

    public String getImgSizeType() {
        return imgSizeType;
    }

    public String getImg() {
        return img;
    }
}
