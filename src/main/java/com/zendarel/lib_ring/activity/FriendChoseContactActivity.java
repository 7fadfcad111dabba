/*
 * Router target for "ring/local/ring/contact-choose" that only supplies FriendChoseContactDelegate
 * as content; the base container activity does the rest.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FriendChoseContactDelegate;

import com.zendarel.router.facade.annotation.Route;

/**
 * 选号页面
 */
@Route(path = "ring/local/ring/contact-choose")
public class FriendChoseContactActivity extends UIContainerActivity {
    @Override
    protected Class getContentViewClass() {
        return FriendChoseContactDelegate.class;
    }
}
