package com.zendarel.libary.net.bean;

import com.zendarel.android.entity.NetResult;

/** Stand-in for the maker's app library (not served): the ring-mode switch answer. */
public class RbtPatternSwitchResult extends NetResult {
    private PatternDetail data;

    public PatternDetail getData() {
        return data;
    }
}
