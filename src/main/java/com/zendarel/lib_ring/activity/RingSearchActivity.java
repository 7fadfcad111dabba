/*
 * Hosts the ring search screen with a RingSearchActivityDelegate. It closes with only a fade-out,
 * and passes back presses to the content fragment when that fragment is a SlideFragment.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingSearchActivityDelegate;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;

@Route(path = "ring/local/mine/search-ring")
public class RingSearchActivity extends
		UIContainerActivity<RingSearchActivityDelegate> {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class getContentViewClass() {
		return RingSearchActivityDelegate.class;
	}

	@Override
	protected void setupTheme() {
		Util.setupStatusBarColor(this);
		mAnimationIn = false;
	}

	@Override
	public void finish() {
		// Closes through the base finishSelf, then sets no enter animation and a fade-out exit.
		finishSelf();
		overridePendingTransition(0, R.anim.fade_out);
	}

	@Override
	public void onBackPressed() {
		// A SlideFragment content handles back itself. The default back action runs only when
		// there is no delegate or the content is some other fragment type.
		if (mCustomDelegate != null
				&& mCustomDelegate.getContentFragment() instanceof SlideFragment) {
			((SlideFragment) mCustomDelegate.getContentFragment())
					.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
}
