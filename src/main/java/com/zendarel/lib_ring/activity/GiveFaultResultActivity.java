/*
 * Router target for "ring/local/ring/give-fault" that hosts GiveFaultResultDelegate in the shared
 * container and replaces the theme setup with the common status bar colour from Util.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.GiveFaultResultDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 赠送选号失败
 */
@Route(path = "ring/local/ring/give-fault")
public class GiveFaultResultActivity extends UIContainerActivity {
    @Override
    protected Class getContentViewClass() {
        return GiveFaultResultDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
