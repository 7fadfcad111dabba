/*
 * A routed ring list page that supplies only its delegate class and status bar color, keeping no
 * state and overriding no lifecycle method.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingListDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 铃音列表：使用中 / 闲置 / 收藏（extras "type" 为 "1" / "2" / "3"）
 */
@Route(path = "crbt-ring-list")
public class RingListActivity extends UIContainerActivity<RingListDelegate> {

    /**
     * RingListDelegate hands the intent extras to RingListFragment. RingActionUtil shows its
     * progress dialogs only over this activity.
     */
    @Override
    protected Class<RingListDelegate> getContentViewClass() {
        return RingListDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
