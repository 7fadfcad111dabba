/*
 * Router target for "crbt-setting-not-cmcc" that shows MyRingNotCmccDelegate in the shared
 * container. Its onCreate and onDestroy overrides only call the base class, so the screen's
 * behaviour comes from the container and the delegate.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyRingNotCmccDelegate;

import com.zendarel.router.facade.annotation.Route;

/**
 * 非移动用户，我的铃音-彩铃管理
 */
@Route(path = "crbt-setting-not-cmcc")
public class MyRingNotCmccActivity extends UIContainerActivity<MyRingNotCmccDelegate> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<MyRingNotCmccDelegate> getContentViewClass() {
        return MyRingNotCmccDelegate.class;
    }


    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
