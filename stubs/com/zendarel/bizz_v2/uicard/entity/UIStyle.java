package com.zendarel.bizz_v2.uicard.entity;

/**
 * Stand-in for the maker's card library (not served): how a card or a page header looks, wire
 * {"backgroundImageUrl":"...","backgroundColor":"#RRGGBB","height":0}. See UniversalPageResult.
 */
public class UIStyle {
    private String backgroundImageUrl;
    private String backgroundColor;
    private int height;

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** The height in pixels; 0 when the card's own height applies. */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
