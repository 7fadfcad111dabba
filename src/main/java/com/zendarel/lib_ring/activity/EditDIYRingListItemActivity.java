/*
 * Router target that hosts EditDIYRingListItemDelegate with the mini player hidden, no entry
 * animation and no closing transition.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.EditDIYRingListItemDelegate;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FragmentUIContainerDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

@Route(path = "ring/local/ring/local/ring/manager-diyringlist")
public class EditDIYRingListItemActivity extends UIContainerActivity {
    @Override
    protected Class getContentViewClass() {
        return EditDIYRingListItemDelegate.class;
    }

    @Override
    protected void setArguments(final FragmentUIContainerDelegate fragmentUIContainerDelegate) {
        //用于在跳转当前页面时 不会泛起动画
        mShowMiniPlayer = false;
        // Only these two flags are set here; the base setArguments is not called.
        mAnimationIn = false;

    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the closing transition, matching the entry
        // animation that was turned off in setArguments.
        overridePendingTransition(0, 0);
    }

}
