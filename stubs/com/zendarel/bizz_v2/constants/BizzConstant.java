package com.zendarel.bizz_v2.constants;

/** Stand-in for the maker's business library (not served): shared constants (page template versions, corner radius in px). */
public class BizzConstant {
    public static final String TEMPLATEVERSION = "templateVersion";
    public static final String TEMPLATEVERSION_CODE_1 = "1";
    public static final String TEMPLATEVERSION_CODE_2 = "2";
    public static final String TEMPLATEVERSION_CODE_3 = "3";
    public static final String TEMPLATEVERSION_CODE_4 = "4";
    public static final String TEMPLATEVERSION_CODE_5 = "5";
    public static final int IMAGE_RADIUS = 12;
}
