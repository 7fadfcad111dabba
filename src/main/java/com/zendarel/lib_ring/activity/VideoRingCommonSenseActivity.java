/*
 * Hosts VideoRingCommonSenseDelegate and builds a VideoRingCommonSensePresenter for it in
 * onCreate, then gives the presenter to the delegate. The presenter reference is dropped after the
 * base onDestroy, and the status bar uses the shared colour.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingCommonSensePresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingCommonSenseDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

@Route(path = "video-crbt-knowledge")
public class VideoRingCommonSenseActivity extends UIContainerActivity<VideoRingCommonSenseDelegate> {
    private VideoRingCommonSensePresenter presenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCustomDelegate is used straight after super.onCreate, so the base class must have set
        // it by then.
        presenter = new VideoRingCommonSensePresenter(this, this, mCustomDelegate);
        mCustomDelegate.setPresenter(presenter);
    }

    @Override
    protected Class<VideoRingCommonSenseDelegate> getContentViewClass() {
        return VideoRingCommonSenseDelegate.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
