/*
 * Hosts SplendidSpecialMoreDelegate in a raw UIContainerActivity and applies the shared status bar
 * colour; all other behaviour comes from the base class.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.SplendidSpecialMoreDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

@Route(path = "crbt-feature-list")
public class SplendidSpecialMoreActivity extends
		UIContainerActivity {

	@Override
	protected Class getContentViewClass() {
		return SplendidSpecialMoreDelegate.class;
	}

	@Override
	protected void setupTheme() {
		Util.setupStatusBarColor(this);
	}
}
