package com.zendarel.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the maker's Android widget library (not served): its ViewPager, here the support
 * library's ViewPager (adapters, listeners and tab layouts of android.support take it).
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
