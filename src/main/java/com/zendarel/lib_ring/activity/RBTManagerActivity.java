/*
 * The batch ring manager page reads two type values from the intent, builds an RBTManagerPresenter
 * around the container's delegate and hands the presenter to the delegate. The presenter is
 * created after super.onCreate, when the delegate is already in use. It is dropped after
 * super.onDestroy, which follows the delegate's own teardown.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.RBTManagerPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RBTManagerDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 铃音批量管理：pageType 1 使用中 / 2 闲置，dataType 1 音频 / 2 视频
 */
@Route(path = "ring/local/ring/rbt-manager-do")
public class RBTManagerActivity extends UIContainerActivity<RBTManagerDelegate> {

    private RBTManagerPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both types default to 1 when extras or the keys are missing, as in the delegate.
        int pageType = 1;
        int dataType = 1;
        if (getIntent() != null && getIntent().getExtras() != null) {
            pageType = getIntent().getExtras().getInt("pageType", 1);
            dataType = getIntent().getExtras().getInt("dataType", 1);
        }
        // pageType and dataType are read only here, so they stay fixed for the life of this
        // presenter.
        mPresenter = new RBTManagerPresenter(this, mCustomDelegate, this, pageType, dataType);
        // setPresenter starts the first load.
        mCustomDelegate.setPresenter(mPresenter);
    }

    @Override
    protected void setArguments(RBTManagerDelegate delegate) {
        super.setArguments(delegate);
        // Set after super.setArguments, so this false is the value left in place for this page.
        mShowMiniPlayer = false;
    }

    @Override
    protected Class<RBTManagerDelegate> getContentViewClass() {
        return RBTManagerDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void onDestroy() {
        // The delegate's own teardown runs before the base class tears the container down.
        if (mCustomDelegate != null) {
            mCustomDelegate.onDestroy();
        }
        super.onDestroy();
        mPresenter = null;
    }
}
