/*
 * Shows the video ringtone ordering screen and wires a presenter, a ring business controller and a
 * skin event handler to the delegate view. onCreate reads "id", "playurl" and "activityId" from
 * the intent and builds the presenter with them. The presenter is registered on RxBus for the life
 * of the activity. Content is not loaded until the slide-in animation started in
 * onAttachedToWindow ends. Each lifecycle, key, back and configuration event is forwarded to the
 * delegate. The controller is registered in onResume and unregistered in onPause, and the skin
 * handler follows every lifecycle step.
 */
package com.zendarel.lib_ring.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingtoneOrderPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingtoneOrderDelegate;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.mvp.presenter.BaseMvpActivity;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.IActivitySkinEventHandler;
import com.zendarel.skin.ISkinActivity;
import com.zendarel.skin.SkinManager;
import com.zendarel.view.widget.status.StatusBarCompat;

import java.util.Map;

@Route(path = "video-crbt-order")
public class VideoRingtoneOrderActivity extends BaseMvpActivity<VideoRingtoneOrderDelegate> implements ISkinActivity {
    private VideoRingtoneOrderPresenter mOrderPresenter;
    private RingBusinessController mRingOpenUtils;
    private IActivitySkinEventHandler mSkinEventHandler;
    /**
     * True until the first onResume, where the skin handler's onViewCreated is called exactly
     * once.
     */
    private boolean mFirstTimeApplySkin = true;
    /**
     * Stays false until the entrance animation ends and loadContent has run. Until then, resumes
     * are not forwarded to the delegate.
     */
    private boolean isNotFirstLoadContent = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The skin handler is configured from this class's own overrides (skin change supported,
        // no immediate switch, transparent background). It is started before super.onCreate runs.
        mSkinEventHandler = SkinManager.newActivitySkinEventHandler()
                .setSwitchSkinImmediately(isSwitchSkinImmediately())
                .setSupportSkinChange(isSupportSkinChange())
                .setWindowBackgroundResource(getWindowBackgroundResource())
                .setNeedDelegateViewCreate(true);
        mSkinEventHandler.onCreate(this);
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        // Without extras, id and playUrl stay null and activityId stays "". The presenter is built
        // from these defaults.
        String id = null;
        String activityId = "";
        String playUrl = null;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            id = intent.getExtras().getString("id");
            playUrl = intent.getExtras().getString("playurl");
            // The two-argument getString returns "" when the key is absent or mapped to null, so
            // activityId never becomes null here.
            activityId = intent.getExtras().getString("activityId", "");
            // The delegate must already exist at this point, which requires super.onCreate to have
            // run before this line.
            mViewDelegate.setActivityId(activityId);
        }
        mOrderPresenter = new VideoRingtoneOrderPresenter(this, mViewDelegate, this, id, playUrl, activityId);
        mViewDelegate.setPresenter(mOrderPresenter);
        mViewDelegate.setViewLifeCycle(this);
        // Registers the presenter with RxBus. The matching destroy call is in onDestroy.
        RxBus.getInstance().init(mOrderPresenter);
        // The controller is created only once per activity instance and is released and cleared in
        // onDestroy.
        if (mRingOpenUtils == null) {
            mRingOpenUtils = new RingBusinessController(this);
        }

        mRingOpenUtils.setCallback(new RingBusinessController.RingBusinessCallback() {

            @Override
            public void networkStart() {
                // Skips showing the progress dialog once the activity is finishing.
                if (!isFinishing()) {
                    MiguProgressDialogUtil.getInstance().show(VideoRingtoneOrderActivity.this);
                }
            }

            @Override
            public void networkFinish(boolean isSuccess) {
                // Only a failed request dismisses the progress dialog in this callback.
                if (!isSuccess) {
                    MiguProgressDialogUtil.getInstance().dismiss();
                }
            }

            @Override
            public void continueNext(String orderRingStatus) {
                // Only status "6" continues the order. The delegate's orderRingFunc is posted 200
                // ms later instead of being called directly.
                if (TextUtils.equals("6", orderRingStatus)) {
                    if (mViewDelegate != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewDelegate.orderRingFunc();
                            }
                        }, 200);
                    }
                }
            }

            @Override
            public void continuePayNext(String from, String countCode, Map<String, String> paramsMap) {

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads the in_from_right animation and plays it on the delegate's root view each time the
        // window is attached.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is set before loadContent so that any later onResume forwards to the
                // delegate.
                isNotFirstLoadContent = true;
                mOrderPresenter.loadContent();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mViewDelegate.getRootView().startAnimation(anim);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mSkinEventHandler != null) {
            mSkinEventHandler.onStart();
        }
    }

    @Override
    protected void onResume() {
        // On the first resume the flag is still false, so the delegate's onResume is skipped until
        // content loading has begun.
        if (isNotFirstLoadContent) {
            mViewDelegate.onResume();
        }
        super.onResume();
        if (mRingOpenUtils != null) {
            // Paired with unregister in onPause, so the controller is registered only while the
            // screen is in the foreground.
            mRingOpenUtils.register();
        }
        // Skin errors are caught and logged so that resuming the activity does not fail.
        try {
            if (mFirstTimeApplySkin) {
                if (mSkinEventHandler != null) {
                    mSkinEventHandler.onViewCreated();
                }
                mFirstTimeApplySkin = false;
            }

            if (mSkinEventHandler != null) {
                mSkinEventHandler.onResume();
            }
        } catch (Exception e) {
            LogUtil.e("VideoRingtoneOrderActivity", e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mSkinEventHandler != null) {
            mSkinEventHandler.onWindowFocusChanged(hasFocus);
        }

    }

    @Override
    protected Class<VideoRingtoneOrderDelegate> getDelegateClass() {
        return VideoRingtoneOrderDelegate.class;
    }

    @Override
    protected void onPause() {
        // The delegate is paused before the base class, and the controller and skin handler are
        // paused after it.
        mViewDelegate.onPause();
        super.onPause();
        if (mRingOpenUtils != null) {
            mRingOpenUtils.unregister();
        }
        if (mSkinEventHandler != null) {
            mSkinEventHandler.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewDelegate.onStop();
        if (mSkinEventHandler != null) {
            mSkinEventHandler.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The controller is released and cleared first. The presenter is then removed from RxBus,
        // matching the init in onCreate, before the base class is torn down.
        if (mRingOpenUtils != null) {
            mRingOpenUtils.release();
            mRingOpenUtils = null;
        }
        mViewDelegate.onDestroy();
        RxBus.getInstance().destroy(mOrderPresenter);
        mOrderPresenter = null;
        super.onDestroy();
        if (mSkinEventHandler != null) {
            mSkinEventHandler.onDestroy();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 as the enter animation leaves only out_from_left playing on exit.
        overridePendingTransition(0, R.anim.out_from_left);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The delegate sees the new configuration before the base class handles it.
        mViewDelegate.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The delegate returns true when it has consumed the back press, which stops the default
        // finish.
        if (!mViewDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuit OR: the base handler runs only when the delegate did not consume the key
        // code.
        return (mViewDelegate.onKeyDown(keyCode) || super.onKeyDown(keyCode, event));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mViewDelegate != null) {
            // After creation, the delegate decides whether to show the soft keyboard.
            mViewDelegate.showOrNotKeyBoard();
        }
    }

    @Override
    public boolean isSupportSkinChange() {
        return true;
    }

    @Override
    public boolean isSwitchSkinImmediately() {
        return false;
    }


    @Override
    public void handleSkinChange() {

    }

    private int getWindowBackgroundResource() {
        // Used as the window background passed to the skin handler.
        return R.color.transparent;
    }
}
