/*
 * Holds only the play URL of one bit rate, and nothing here sets it.
 */
package com.zendarel.bizz.entity;

/**
 * 搜索结果中视频彩铃的一种码率。
 */
public class SearchRingVideoRateBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
