/*
 * Hosts MyDiyRingActivityDelegate and forwards lifecycle events to it. Resume also triggers
 * animate; pause, destroy and activity results are passed on unchanged. setTabTitleNum lets other
 * code change the number shown on a tab through the delegate.
 */
package com.zendarel.lib_ring.activity;

import android.content.Intent;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyDiyRingActivityDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 私人彩铃，我的铃音管理-自由铃音
 */
@Route(path = "crbt-my-diy-ring")
public class MyDiyRingActivity extends UIContainerActivity<MyDiyRingActivityDelegate> {
    @Override
    protected Class getContentViewClass() {
        return MyDiyRingActivityDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCustomDelegate != null) {
            mCustomDelegate.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCustomDelegate != null) {
            mCustomDelegate.onResume();
            // animate runs right after the delegate's onResume on every resume, including the
            // first one after creation.
            mCustomDelegate.animate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCustomDelegate != null) {
            mCustomDelegate.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCustomDelegate != null) {
            mCustomDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Passes the tab position and count straight to setTabViewFromPosition. Does nothing while the
     * delegate is null.
     */
    public void setTabTitleNum(int tabPosition, int numData) {
        if (mCustomDelegate != null) {
            mCustomDelegate.setTabViewFromPosition(tabPosition, numData);
        }
    }

}
