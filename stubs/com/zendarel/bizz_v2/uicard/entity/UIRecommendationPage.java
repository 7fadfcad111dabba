package com.zendarel.bizz_v2.uicard.entity;

import java.util.List;

/**
 * Stand-in for the maker's card library (not served): a card page as the screens use it, made by
 * UniversalPageConverter from the server's UniversalPageResult (it is that answer's "data", with
 * the answer's code). A page made for a loader's start or finish carries only a code.
 */
public class UIRecommendationPage {
    private String code;
    private String columnTitle;
    private UICard topBar;
    private Header header;
    private List<UIGroup> data;
    private String nextPageUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** The column's title. */
    public String getColumnTitle() {
        return columnTitle;
    }

    /** The title bar's card (its title). */
    public UICard getTopBar() {
        return topBar;
    }

    public Header getHeader() {
        return header;
    }

    /** The page's groups, top to bottom. */
    public List<UIGroup> getData() {
        return data;
    }

    /** The full URL of the next page; null or empty on the last page. */
    public String getNextPageUrl() {
        return nextPageUrl;
    }

    /** The part above the groups: its own groups and its background. */
    public static class Header {
        private List<UIGroup> data;
        private UIStyle style;

        public List<UIGroup> getData() {
            return data;
        }

        public UIStyle getStyle() {
            return style;
        }
    }
}
