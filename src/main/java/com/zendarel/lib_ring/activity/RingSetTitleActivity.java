/*
 * Hosts RingSetTitleDelegate as the content of a raw UIContainerActivity and applies the shared
 * status bar colour; everything else comes from the base class and the delegate.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingSetTitleDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

@Route(path = "ring/local/ring/contact-friend")
public class RingSetTitleActivity extends
		UIContainerActivity {
	@Override
	protected Class getContentViewClass() {
		return RingSetTitleDelegate.class;
	}

	@Override
	protected void setupTheme() {
		Util.setupStatusBarColor(this);
	}
}
