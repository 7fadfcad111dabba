/*
 * A routed page that supplies only its delegate class and a status bar color. All layout and
 * loading are left to MyRingDelegate and the container base class.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyRingDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 我的铃音-彩铃管理（移动用户）
 */
@Route(path = "crbt-setting")
public class MyRingActivity extends UIContainerActivity<MyRingDelegate> {

    /**
     * MyRingDelegate hosts MyRingNewFragment with the intent extras.
     */
    @Override
    protected Class<MyRingDelegate> getContentViewClass() {
        return MyRingDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
