/*
 * Route entry for the ringtone-open page: a UI container that shows OpenRingDelegate and applies
 * the shared status-bar colour helper.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ring.openring.OpenRingDelegate;
import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

@Route(path = "ringtone-open")
public class OpenRingActivity extends UIContainerActivity {

    @Override
    protected Class getContentViewClass() {
        return OpenRingDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

}
