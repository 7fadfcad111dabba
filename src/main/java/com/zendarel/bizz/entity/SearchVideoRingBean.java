/*
 * Search response wrapper whose data holds the list of SearchRingVideoBean entries. getData
 * returns that list itself, or null if it was never set.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.ArrayList;

public class SearchVideoRingBean extends NetResult {
    private ArrayList<SearchRingVideoBean> data;

    public ArrayList<SearchRingVideoBean> getData() {
        return data;
    }

    public void setData(ArrayList<SearchRingVideoBean> data) {
        this.data = data;
    }

}
