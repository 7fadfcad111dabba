package com.zendarel.bizz_v2.uicard.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stand-in for the maker's card library (not served): one group (row) of a card page, wire
 * {"showType":9269,"spanSize":720,"data":[card, ...]}. showType picks the view; spanSize is the
 * width in a 720-wide grid (0: the full width). getUICard() is the group's card (the first of its
 * list, set by UniversalPageConverter, or one a screen set). See UniversalPageResult.
 */
public class UIGroup {
    private int showType;
    private int spanSize;
    @SerializedName("data")
    private List<UICard> uiCards;
    private transient UICard uiCard;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public List<UICard> getUICards() {
        return uiCards;
    }

    public UICard getUICard() {
        return uiCard;
    }

    public void setUICard(UICard uiCard) {
        this.uiCard = uiCard;
    }

    /** The content id of the group's card; null without a card. */
    public String getContentId() {
        return uiCard == null ? null : uiCard.getContentId();
    }
}
