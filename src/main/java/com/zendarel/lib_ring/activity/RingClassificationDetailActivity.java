/*
 * The category detail page, whose only lifecycle work is in onDestroy: the delegate is torn down
 * and removed from RxBus before the base class finishes.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingClassificationDetailDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 彩铃分类详情
 */
@Route(path = "crbt-classification-detail")
public class RingClassificationDetailActivity extends UIContainerActivity<RingClassificationDetailDelegate> {

    @Override
    protected Class<RingClassificationDetailDelegate> getContentViewClass() {
        return RingClassificationDetailDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void onDestroy() {
        // The delegate sends its column report in onDestroy; it registered itself on the bus in
        // initWidget, so it is unregistered here.
        if (mCustomDelegate != null) {
            mCustomDelegate.onDestroy();
            RxBus.getInstance().destroy(mCustomDelegate);
        }
        // super.onDestroy runs after both calls, so the container still exists while the delegate
        // does its teardown.
        super.onDestroy();
    }
}
