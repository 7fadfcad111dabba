/*
 * Router target for "crbt-friends" that shows FriendContactDelegate inside the shared container
 * and applies the common status bar colour through Util.setupStatusBarColor.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FriendContactDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 联系人
 */
@Route(path = "crbt-friends")
public class FriendContactActivity extends UIContainerActivity {
    @Override
    protected Class getContentViewClass() {
        return FriendContactDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
