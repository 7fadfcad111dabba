/*
 * The recording page, which beyond its delegate class and status bar color only routes key
 * releases to the recording fragment before the activity's default handling.
 */
package com.zendarel.lib_ring.activity;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RecordEditActivityDelegate;
import pelmezo.mobilemusic.ui.music_lib.ringset.RecordEditFragment;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 录制铃声
 */
@Route(path = "ring/local/ring/recordring")
public class RecordEditActivity extends UIContainerActivity<RecordEditActivityDelegate> {

    @Override
    protected Class<RecordEditActivityDelegate> getContentViewClass() {
        return RecordEditActivityDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    /**
     * The recording fragment sees key releases first: back while recording asks before
     * discarding, otherwise it closes the page.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Fragment fragment = mCustomDelegate == null ? null : mCustomDelegate.getContentFragment();
        // isAdded skips a fragment that is not attached; a null fragment also fails instanceof, so
        // it falls through to the default handling.
        if (fragment instanceof RecordEditFragment && fragment.isAdded()) {
            // The fragment's result short-circuits: true skips the default handling, and false
            // lets super.onKeyUp decide.
            return ((RecordEditFragment) fragment).onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }
}
