/*
 * Hosts the ringtone-open function page through OpenRingNewDelegate. It uses the order-style
 * status bar colour with light-status-bar mode turned on. It owns one RingBusinessController:
 * created after the base onCreate, registered on resume, unregistered on pause, and released then
 * nulled on destroy.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.renascence.ring.openring.OpenRingNewDelegate;
import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.statusbar.StatusBarCompat;

@Route(path = "rbt-open-function")
public class OpenRingNewActivity extends UIContainerActivity {
    private RingBusinessController ringOpenUtils;
    @Override
    protected Class getContentViewClass() {
        return OpenRingNewDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColorToOrder(this);
    }

    @Override
    protected void handleStatusFont() {
        StatusBarCompat.setLightStatusBar(getWindow(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null guard keeps a single controller per activity instance.
        if(ringOpenUtils== null){
            ringOpenUtils = new RingBusinessController(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; the null checks in onPause and onResume cover the field
        // after it is cleared.
        if (this.ringOpenUtils != null) {
            this.ringOpenUtils.release();
            this.ringOpenUtils = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(ringOpenUtils != null)
        ringOpenUtils.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(ringOpenUtils != null)
        ringOpenUtils.register();
    }
}
