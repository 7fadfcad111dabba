package com.zendarel.android.widget;

import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the maker's Android widget library (not served): its fragment pager adapter, here
 * the support library's FragmentStatePagerAdapter (pages are fragments whose state is saved when
 * they leave the pager).
 */
public abstract class FragmentStatePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
