/*
 * Hosts the ring-giving screen. A NormalRingGivePresenter built from the intent extras drives
 * NormalRingGiveDelegate. A RingBusinessController reports business checks and network progress
 * through a callback, and when that callback carries the id "10", payment to friends continues on
 * the presenter after 200 ms. In onCreate, the activity is set up on RxBus, and the presenter on
 * both RxBus and EventBus; these are released in onDestroy. The controller is registered in
 * onResume and unregistered in onPause.
 */
package com.zendarel.lib_ring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.NormalRingGivePresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.NormalRingGiveDelegate;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.user.UserServiceManager;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 彩铃赠送Activity
 */
@Route(path = "ring/local/ring/give")
public class GiveRingActivity extends UIContainerActivity<NormalRingGiveDelegate> {

    /**
     * Created lazily by initRingOpenUtil, then released and set to null in onDestroy.
     */
    private RingBusinessController ringOpenUtils;
    /**
     * Null when the launching intent had no extras; the presenter calls below check for this.
     */
    private NormalRingGivePresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().init(this);
        initRingOpenUtil();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Built only when extras exist. It receives the activity in two constructor roles, the
            // delegate and the bundle, and is then registered on EventBus and RxBus so its
            // subscribers receive events.
            mPresenter = new NormalRingGivePresenter(this, this, mCustomDelegate, bundle);
            EventBus.getDefault().register(mPresenter);
            RxBus.getInstance().init(mPresenter);
        }
    }

    private void initRingOpenUtil() {
        // An existing controller is reused, but its callback is replaced on each call.
        if (ringOpenUtils == null) {
            ringOpenUtils = new RingBusinessController(this);
        }
        ringOpenUtils.setCallback(new RingBusinessController.RingBusinessCallback() {
            @Override
            public void continueNext(String badId) {
                // Only the id "10" continues; any other id, including null or empty, does nothing.
                if (!TextUtils.isEmpty(badId) && TextUtils.equals(badId, "10")) {
                    if (mPresenter != null) {
                        // The Handler is bound to the calling thread's looper. The payment starts
                        // 200 ms later with empty business params and a price of 0.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.payRingToFriends("", 0);
                            }
                        }, 200);
                    }
                }
            }

            @Override
            public void continuePayNext(String badId, String params, Map<String, String> payParams) {
                if (!TextUtils.isEmpty(badId) && TextUtils.equals(badId, "10")) {
                    if (mPresenter != null) {
                        // payParams must not be null here. If its "params" entry is empty or
                        // missing, nothing happens.
                        final String bizzParams = payParams.get("params");
                        if (!TextUtils.isEmpty(bizzParams)) {
                            // A missing or empty "price" gives 0, and "2.5" gives 2.5f. A
                            // non-numeric value makes Float.valueOf throw NumberFormatException.
                            final float getPrice = !TextUtils.isEmpty(payParams.get("price"))?Float.valueOf(payParams.get("price")):0;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.payRingToFriends(bizzParams,getPrice);
                                }
                            }, 200);
                        }
                    }
                }
            }

            @Override
            public void networkStart() {
                // Shows the progress dialog for the controller's network calls; networkFinish
                // dismisses it.
                MiguProgressDialogUtil.getInstance().show(GiveRingActivity.this);
            }

            @Override
            public void networkFinish(boolean isFromCache) {
                MiguProgressDialogUtil.getInstance().dismiss();
            }
        });
    }

    @Override
    protected Class<NormalRingGiveDelegate> getContentViewClass() {
        return NormalRingGiveDelegate.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            // Forwards every result to the presenter after the base class has handled it.
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Receives RxBus code 4353 on the main thread. It reloads only when a phone number exists and
     * getBandPhoneType is not "2"; the userId argument is not read.
     */
    @Subscribe(code = 4353, thread = EventThread.MAIN_THREAD)
    public void onMemberUpdate(String userId) {
        String phone = UserServiceManager.getPhoneNumber();
        if (!TextUtils.isEmpty(phone) && !TextUtils.equals("2", UserServiceManager.getBandPhoneType())) {
            if (mPresenter != null) {
                mPresenter.loadData();
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void stopRingPlay(String json) {
        // Pauses playback only for the exact string "stop"; other strings are ignored.
        if (!TextUtils.isEmpty(json)) {
            if (TextUtils.equals("stop", json) && mPresenter != null) {
                mPresenter.musicPause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: release the controller, tear down the presenter and delegate, remove the
        // activity and presenter from RxBus, then unregister from EventBus.
        super.onDestroy();
        if (ringOpenUtils != null) {
            ringOpenUtils.release();
            ringOpenUtils = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mCustomDelegate != null) {
            mCustomDelegate.onDestroy();
        }
        RxBus.getInstance().destroy(this);
        if (mPresenter != null) {
            RxBus.getInstance().destroy(mPresenter);
        }
        EventBus.getDefault().unregister(mPresenter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and the controller stops listening while the screen is hidden; onResume
        // registers the controller again, so the two calls must stay paired.
        if (mPresenter != null) {
            mPresenter.musicPause();
        }
        if (ringOpenUtils != null) {
            ringOpenUtils.unregister();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ringOpenUtils != null) {
            ringOpenUtils.register();
        }
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }


}
