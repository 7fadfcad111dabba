package com.zendarel.bizz_v2;

import com.zendarel.bizz_v2.util.APKInfoUtil;

/**
 * Stand-in for the maker's application base library (not served): the app's settings and the keys
 * of the extras and request parameters shared between pages.
 */
public class BizzSettingParameter {

    /** Name of the default skin (the saved skin name when the user picked none). */
    public static String mDefaultSkinName = "default";

    /** Client id sent as "ua" with requests. */
    public static String LOCAL_PARAM_UA = "Android_ring";
    /** Client version sent as "version" with requests: the app's version name. */
    public static String LOCAL_PARAM_VERSION = localVersion();

    /** Last known location; empty until the host fills it. */
    public static String LOCATION_LONGITUDE = "";
    public static String LOCATION_LATITUDE = "";
    public static String LOCATION_CITY_CODE = "";
    public static String LOCATION_AD_CODE = "";

    /** Extras of the ring editor. */
    public static final String AUDIOTYPE = "audioType";
    public static final String SONGPATH = "songPath";
    public static final String TIMES = "times";
    public static final String BUNDLE_SONG = "song";
    public static final String BUNDLE_DIY_RINGS = "diy_rings";

    /** Extras and request parameters naming a resource (comments, like counts). */
    public static final String BUNDLE_ID = "id";
    public static final String BUNDLE_NEED_ALL = "needAll";
    public static final String BUNDLE_RESOURCE_ID = "resourceId";
    public static final String BUNDLE_RESOURCE_TYPE = "resourceType";
    public static final String BUNDLE_TYPE = "bundle_type";
    public static final String BUNDLE_PAGE_SOURCE = "pageSource";

    /** Extras of the search page. */
    public static final String BUNDLE_SEARCH_KEYWORD_KEY = "search_keyword";
    public static final String BUNDLE_SEARCH_HIDE_SINGER_KEY = "search_hide_singer";

    private static String localVersion() {
        BaseApplication app = BaseApplication.getApplication();
        return app == null ? "" : APKInfoUtil.getVersion(app);
    }
}
