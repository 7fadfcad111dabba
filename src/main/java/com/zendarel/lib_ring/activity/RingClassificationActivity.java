/*
 * A routed page for ring categories that gives the container only its delegate class and status
 * bar color. It keeps no state and overrides no lifecycle method, so nothing needs releasing here.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingClassificationDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 彩铃分类
 */
@Route(path = "crbt-classification")
public class RingClassificationActivity extends UIContainerActivity<RingClassificationDelegate> {

    /**
     * All content comes from RingClassificationDelegate, which loads the category list itself.
     */
    @Override
    protected Class<RingClassificationDelegate> getContentViewClass() {
        return RingClassificationDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
