/*
 * Router target for "diy-crbt-mgr" that hosts MyRingDiyDelegate in the shared container and sets
 * the status bar colour through Util.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyRingDiyDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 移动定制
 */
@Route(path = "diy-crbt-mgr")
public class MyRingDiyActivity extends UIContainerActivity {
    @Override
    protected Class getContentViewClass() {
        return MyRingDiyDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
