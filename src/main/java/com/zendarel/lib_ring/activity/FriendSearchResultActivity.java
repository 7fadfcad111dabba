/*
 * Router target for "ring/local/ring/contact-search" that hosts FriendSearchResultDelegate in the
 * shared container and sets the status bar colour through Util when the theme is applied.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FriendSearchResultDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 亲友圈> 通讯录 > 本地搜索
 */
@Route(path = "ring/local/ring/contact-search")
public class FriendSearchResultActivity extends UIContainerActivity {
    @Override
    protected Class getContentViewClass() {
        return FriendSearchResultDelegate.class;
    }
    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }


}
