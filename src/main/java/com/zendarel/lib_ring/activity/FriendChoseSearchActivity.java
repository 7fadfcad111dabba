/*
 * Router target for "ring/local/ring/contact-result" that only names FriendChoseSearchDelegate as
 * the content the base container activity should show.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FriendChoseSearchDelegate;

import com.zendarel.router.facade.annotation.Route;

/**
 * 联系人搜索结果
 */
@Route(path = "ring/local/ring/contact-result")
public class FriendChoseSearchActivity extends UIContainerActivity {
    @Override
    protected Class getContentViewClass() {
        return FriendChoseSearchDelegate.class;
    }


}
