package com.zendarel.libary.net.bean;

import java.util.List;

/** Stand-in for the maker's app library (not served): one text block of the mode switch, with the parts to colour. */
public class Detail {
    private String title;
    private String desc;
    private String button;
    private List<ContentStyle> titleStyle;
    private List<ContentStyle> descStyle;
    private ContentStyle buttonStyle;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButton() {
        return button;
    }

    public List<ContentStyle> getTitleStyle() {
        return titleStyle;
    }

    public List<ContentStyle> getDescStyle() {
        return descStyle;
    }

    public ContentStyle getButtonStyle() {
        return buttonStyle;
    }
}
