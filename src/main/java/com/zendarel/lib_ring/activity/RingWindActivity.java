/*
 * Hosts RingWindDelegate in a raw UIContainerActivity and applies the shared status bar colour;
 * nothing else is overridden.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingWindDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

@Route(path = "crbt-wind-vane")
public class RingWindActivity extends
		UIContainerActivity {

	@Override
	protected Class getContentViewClass() {
		return RingWindDelegate.class;
	}

	@Override
	protected void setupTheme() {
		Util.setupStatusBarColor(this);
	}
}
