/*
 * The ring business page registers its delegate on RxBus in onCreate and removes it in onDestroy,
 * so the two calls must stay paired on the same object. The delegate's onDestroy runs before it
 * leaves the bus.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingBusinessActivityDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 彩铃业务开通页（包月 / 视频彩铃 / DIY），extras "showRbt" 与 "monthType" 选择内容
 */
@Route(path = "rbt-monthly-index")
public class RingBusinessActivity extends UIContainerActivity<RingBusinessActivityDelegate> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate refreshes its state on the order events it subscribes to.
        RxBus.getInstance().init(mCustomDelegate);
    }

    @Override
    protected Class<RingBusinessActivityDelegate> getContentViewClass() {
        return RingBusinessActivityDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending page request before the bus registration goes.
        if (mCustomDelegate != null) {
            mCustomDelegate.onDestroy();
            // Unregistering sits inside the null check, so a missing delegate skips both calls
            // instead of passing null to the bus.
            RxBus.getInstance().destroy(mCustomDelegate);
        }
        super.onDestroy();
    }
}
