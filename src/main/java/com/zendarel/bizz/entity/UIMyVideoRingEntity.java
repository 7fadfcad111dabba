/*
 * Response wrapper for one video ring tab. It carries a UIMyVideoRingParentEntity holding the item
 * list, plus a tab title and two counters.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

public class UIMyVideoRingEntity extends NetResult {

    private UIMyVideoRingParentEntity parentEntity;
    private String tabTitle;
    /**
     * Both counters start at 0, the same as the int default, and keep that value until a setter
     * runs.
     */
    private int tabNum = 0;
    private int tabOtherNum = 0;

    public UIMyVideoRingParentEntity getParentEntity() {
        return parentEntity;
    }

    public void setParentEntity(UIMyVideoRingParentEntity parentEntity) {
        this.parentEntity = parentEntity;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getTabNum() {
        return tabNum;
    }

    public void setTabNum(int tabNum) {
        this.tabNum = tabNum;
    }

    public int getTabOtherNum() {
        return tabOtherNum;
    }

    public void setTabOtherNum(int tabOtherNum) {
        this.tabOtherNum = tabOtherNum;
    }
}
