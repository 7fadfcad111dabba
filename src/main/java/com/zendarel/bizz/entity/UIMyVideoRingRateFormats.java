/*
 * Holds only the URL of one bit rate, and nothing in this class sets it.
 */
package com.zendarel.bizz.entity;

/**
 * 视频彩铃的一种码率。
 */
public class UIMyVideoRingRateFormats {
    private String url;

    public String getUrl() {
        return url;
    }
}
