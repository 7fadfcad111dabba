/*
 * The ring editor page owns a RingBusinessController, which is created in onCreate, registered
 * while the page is resumed, unregistered on pause, and released and dropped in onDestroy. The
 * register and unregister pairing limits its listening to the time the page is in front.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingDroidActivityDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 铃声剪辑（DIY音频彩铃）
 */
@Route(path = "ring/local/ring/ringdroid")
public class RingDroidActivity extends UIContainerActivity<RingDroidActivityDelegate> {
    /**
     * Turns the ring business result "8" into bus event 20000009, on which the editor starts the
     * upload; the back key goes to the editor through the container's onBackPressed.
     */
    private RingBusinessController ringOpenUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ringOpenUtils == null) {
            ringOpenUtils = new RingBusinessController(this);
        }
    }

    @Override
    protected Class<RingDroidActivityDelegate> getContentViewClass() {
        return RingDroidActivityDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover calls after onDestroy has cleared the field.
        if (ringOpenUtils != null) {
            ringOpenUtils.register();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ringOpenUtils != null) {
            ringOpenUtils.unregister();
        }
    }

    @Override
    protected void onDestroy() {
        if (ringOpenUtils != null) {
            // release runs before the field is cleared and before super.onDestroy, so the
            // controller is freed while the activity still exists.
            ringOpenUtils.release();
            ringOpenUtils = null;
        }
        super.onDestroy();
    }
}
