package com.zendarel.skin;

import android.app.Activity;

/**
 * Stand-in for the maker's skin library (not served): follows an activity's lifecycle to keep its
 * skin current. Built by {@link SkinManager#newActivitySkinEventHandler()}.
 */
public interface IActivitySkinEventHandler {

    IActivitySkinEventHandler setSwitchSkinImmediately(boolean switchSkinImmediately);

    IActivitySkinEventHandler setSupportSkinChange(boolean supportSkinChange);

    IActivitySkinEventHandler setWindowBackgroundResource(int resId);

    IActivitySkinEventHandler setNeedDelegateViewCreate(boolean needDelegateViewCreate);

    void onCreate(Activity activity);

    void onViewCreated();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onWindowFocusChanged(boolean hasFocus);
}
