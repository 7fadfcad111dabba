/*
 * Hosts the step guide with a RingPickUpStepDelegate and a RingPickUpStepPresenter, linked to each
 * other in onCreate along with the "type" extra (default 1). Every onResume asks the presenter to
 * run rbtPickUp with that type. onDestroy shuts down the delegate and the presenter's bus
 * registration.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.RingPickUpStepPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingPickUpStepDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 本地受话制作 分步引导页
 */
@Route(path = "ring/local/ring/pick-up-step")
public class RingPickUpStepActivity extends
		UIContainerActivity<RingPickUpStepDelegate> {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getIntent() != null && getIntent().getExtras() != null){
			// With no intent or no extras, dataType stays 1.
			dataType = getIntent().getExtras().getInt("type", 1);
		}
		mPresenter = new RingPickUpStepPresenter(this, this,
				mCustomDelegate);
		mCustomDelegate.setPresenter(mPresenter);
		mCustomDelegate.setDataType(dataType);
	}

	@Override
	protected void onDestroy() {
		mCustomDelegate.onDestroy();
		// The presenter goes to RxBus.destroy before the base teardown, and its field is cleared
		// afterwards.
		RxBus.getInstance().destroy(mPresenter);
		super.onDestroy();
		mPresenter = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, both the first one after onCreate and each return to this screen.
		// The null check skips the call when there is no presenter.
		if(mPresenter != null){
			mPresenter.rbtPickUp(dataType);
		}
	}

	@Override
	protected void setArguments(RingPickUpStepDelegate delegate) {
		super.setArguments(delegate);
		mShowMiniPlayer = false;
	}

	@Override
	protected Class getContentViewClass() {
		return RingPickUpStepDelegate.class;
	}

	private RingPickUpStepPresenter mPresenter;
	private int dataType = 1;

	@Override
	protected void setupTheme() {
		Util.setupStatusBarColor(this);
	}
}
