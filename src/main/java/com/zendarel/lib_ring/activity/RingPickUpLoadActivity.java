/*
 * Hosts the pick-up loading screen in a UIContainerActivity with a RingPickUpLoadDelegate, and
 * pairs it with a RingPickUpLoadPresenter built in onCreate. The launch extra "type" (default 1)
 * is passed to the delegate. The back key goes through the delegate first, which decides whether
 * the screen may close.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.RingPickUpLoadPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingPickUpLoadDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 选段 中间加载页
 */
@Route(path = "ring/local/ring/pick-up-loading")
public class RingPickUpLoadActivity extends
		UIContainerActivity<RingPickUpLoadDelegate> {

	private static final String licencePath = "assets:/meishesdk.lic";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no intent or no extras, dataType keeps its default of 1.
		if(getIntent() != null && getIntent().getExtras() != null){
			dataType = getIntent().getExtras().getInt("type", 1);
		}
		// mCustomDelegate is used right after super.onCreate returns. Presenter and delegate hold
		// references to each other.
		mPresenter = new RingPickUpLoadPresenter(this, this, mCustomDelegate);
		mCustomDelegate.setPresenter(mPresenter);
		mCustomDelegate.setDataType(dataType);
	}

	@Override
	protected void onDestroy() {
		if(mCustomDelegate != null){
			mCustomDelegate.onDestroy();
		}
		// The presenter is handed to RxBus.destroy before the base teardown, and the reference is
		// dropped only after it.
		RxBus.getInstance().destroy(mPresenter);
		super.onDestroy();
		mPresenter = null;
	}

	@Override
	protected void setArguments(RingPickUpLoadDelegate delegate) {
		super.setArguments(delegate);
		// Set after the base setArguments runs, so this value is the one that stays.
		mShowMiniPlayer = false;
	}

	@Override
	protected Class getContentViewClass() {
		return RingPickUpLoadDelegate.class;
	}

	private RingPickUpLoadPresenter mPresenter;
	private int dataType = 1;

	@Override
	protected void setupTheme() {
		Util.setupStatusBarColor(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the delegate's onKeyDown returns false, this returns false without calling super.
		// The back key then never starts the framework's back handling, and the screen stays open.
		if(mCustomDelegate != null && keyCode == KeyEvent.KEYCODE_BACK){
			boolean isGoBack = mCustomDelegate.onKeyDown();
			if(isGoBack){
				return super.onKeyDown(keyCode, event);
			} else{
				return false;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
