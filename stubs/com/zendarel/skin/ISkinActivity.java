package com.zendarel.skin;

/** Stand-in for the maker's skin library (not served): an activity that can follow skin changes. */
public interface ISkinActivity {

    boolean isSupportSkinChange();

    boolean isSwitchSkinImmediately();

    void handleSkinChange();
}
