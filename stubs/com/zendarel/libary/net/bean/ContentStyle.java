package com.zendarel.libary.net.bean;

/** Stand-in for the maker's app library (not served): a piece of text and the colour ("#RRGGBB") to show it in. */
public class ContentStyle {
    private String text;
    private String textColor;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }
}
