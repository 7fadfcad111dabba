/*
 * A routed page for picking a local song for DIY that gives the container only its delegate class
 * and status bar color. It keeps no state and overrides no lifecycle method.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingDIYSelectSongActivityDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * DIY铃声：选择本地歌曲
 */
@Route(path = "ring/local/ring/ringdiyselect")
public class RingDIYSelectSongActivity extends UIContainerActivity<RingDIYSelectSongActivityDelegate> {

    /**
     * All content comes from RingDIYSelectSongFragment, which the delegate puts in the container.
     */
    @Override
    protected Class<RingDIYSelectSongActivityDelegate> getContentViewClass() {
        return RingDIYSelectSongActivityDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
