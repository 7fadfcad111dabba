package com.zendarel.bizz_v2.constants;

/** Stand-in for the maker's business library (not served): keys of the extras passed between pages. */
public class BizzIntentKey {
    public static final String BUNDLE_URL = "bundle_url";
    public static final String BUNDLE_SHOW_RING_DIY = "bundle_show_ring_diy";
    public static final String BUNDLE_AMBERBEAN = "bundle_amberbean";
    public static final String BUNDLE_COMMENT_BTN_ACTION = "bundle_comment_btn_action";
    public static final String BUNDLE_COMMENT_SHOW_KEYBOARD = "bundle_comment_show_keyboard";
}
