/*
 * Extends NetResult with an int totalCount and an ArrayList of collected video entries; totalCount
 * reads 0 when never set and is kept apart from the list's size.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.ArrayList;

/**
 * 收藏的视频彩铃列表（CollectionVideoRingResult 的 data）。
 */
public class MyCollectVideoRingResult extends NetResult {
    private int totalCount;
    private ArrayList<MyCollectVideoRingDateBean> collections;

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<MyCollectVideoRingDateBean> getCollections() {
        return collections;
    }
}
