/*
 * Hosts the order flow with a RingVoiceOrderActivityDelegate and owns one RingBusinessController
 * for the activity's lifetime. The controller is created in onCreate, registered in onResume,
 * unregistered in onPause, and released and cleared in onDestroy. Other code can attach a
 * RingBusinessCallback through setRingOpenCallBack while the controller exists.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingVoiceOrderActivityDelegate;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.view.widget.status.StatusBarCompat;

/**
 * 下单流程页
 */
@Route(path = "ring/local/ring/order")
public class RingVoiceOrderActivity extends
		UIContainerActivity<RingVoiceOrderActivityDelegate> {

	private RingBusinessController ringOpenUtils;

	@Override
	protected Class getContentViewClass() {
		return RingVoiceOrderActivityDelegate.class;
	}

	@Override
	protected void setArguments(RingVoiceOrderActivityDelegate delegate) {
        // Only mShowMiniPlayer is set here; the base setArguments is not called.
        mShowMiniPlayer = false;
	}

	@Override
	protected void setupTheme() {
		setTranslucentStatus();
	}

	protected void setTranslucentStatus() {
		StatusBarCompat.translucentStatusBar(this, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ringOpenUtils = new RingBusinessController(this);
	}

	/**
	 * 下单流程中的回调
	 * @param callBack
     */
	public void setRingOpenCallBack(RingBusinessController.RingBusinessCallback callBack) {
		// Before onCreate or after onDestroy the controller is null, and the callback is silently
		// dropped.
		if (ringOpenUtils != null)
			ringOpenUtils.setCallback(callBack);
	}

	@Override
	protected void onDestroy() {
		if (ringOpenUtils != null) {
			// Released and then set to null, so any later setRingOpenCallBack, onPause or onResume
			// call skips it.
			ringOpenUtils.release();
			ringOpenUtils = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(ringOpenUtils !=null ){
			ringOpenUtils.unregister();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(ringOpenUtils !=null ){
			ringOpenUtils.register();
		}
	}
}
