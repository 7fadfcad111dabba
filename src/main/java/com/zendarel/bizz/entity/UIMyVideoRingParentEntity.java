/*
 * Wraps the list of UIMyVideoRingContentEntity items. The getter returns the stored list itself,
 * or null if none was set.
 */
package com.zendarel.bizz.entity;

import java.util.ArrayList;

public class UIMyVideoRingParentEntity {

    private ArrayList<UIMyVideoRingContentEntity> contentList;

    public ArrayList<UIMyVideoRingContentEntity> getContentList() {
        return contentList;
    }

    public void setContentList(ArrayList<UIMyVideoRingContentEntity> contentList) {
        this.contentList = contentList;
    }
}
