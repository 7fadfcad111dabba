/*
 * A routed page for a custom ring column. It reuses RingNewDelegate and sets only the status bar
 * color, leaving the column lookup to the delegate.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingNewDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 自定义铃音栏目列表（限免等），栏目由 extras 的 "id" 指定
 */
@Route(path = "crbt-custom-list")
public class RingLimitFreeActivity extends UIContainerActivity<RingNewDelegate> {

    @Override
    protected Class<RingNewDelegate> getContentViewClass() {
        return RingNewDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
