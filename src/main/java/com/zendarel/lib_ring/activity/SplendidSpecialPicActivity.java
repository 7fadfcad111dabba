/*
 * Hosts SplendidSpecialPicDelegate with the mini player turned off and applies the shared status
 * bar colour; everything else comes from the base class.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.SplendidSpecialPicDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

@Route(path = "crbt-list-info")
public class SplendidSpecialPicActivity extends
		UIContainerActivity<SplendidSpecialPicDelegate> {

	@Override
	protected Class getContentViewClass() {
		return SplendidSpecialPicDelegate.class;
	}

	@Override
	protected void setArguments(SplendidSpecialPicDelegate delegate) {
		super.setArguments(delegate);
        // Set after the base setArguments, so the base setup cannot override it.
        mShowMiniPlayer = false;
	}

	@Override
	protected void setupTheme() {
		Util.setupStatusBarColor(this);
	}
}
