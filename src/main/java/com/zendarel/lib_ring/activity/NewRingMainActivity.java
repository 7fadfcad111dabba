/*
 * Hosts the ringtone home screen in the shared UI container, with NewRingMainDelegate supplying
 * the view. onCreate reads the "from" extra and the native-ring-module flag before the base setup
 * runs. It then builds a RingBusinessController, which is registered in onResume, unregistered in
 * onPause and released in onDestroy. When the flag is set, lifecycle steps post runtime-init
 * routes through RobotSdk, run the client update check and check the user. RxBus subscriptions,
 * set up in onCreate and torn down in onDestroy, switch pager pages, close the page, create a
 * desktop shortcut and recheck the user after login.
 */
package com.zendarel.lib_ring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.business.RingUserChecker;
import pelmezo.mobilemusic.launch.RingModule;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.AudioRingListFragmentDelegate;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FragmentUIContainerDelegate;
import pelmezo.mobilemusic.renascence.ui.view.delegate.NewRingMainDelegate;
import pelmezo.mobilemusic.util.Util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.user.UserServiceManager;
import com.zendarel.util.ClientUpdate;
import com.zendarel.utils.LogUtils;
import com.robot.core.RobotSdk;

/**
 * 铃声首页
 */
@Route(path = "crbt-homepage")
public class NewRingMainActivity extends UIContainerActivity {

    /**
     * Time in ms of the last back press that showed the exit prompt. It starts at 0, so the first
     * press always prompts.
     */
    private long exitTime = 0;
    /**
     * Value of the launch intent's "from" extra, or "" when absent; it is only logged, since
     * onBackPressed and clientUpdate read the current intent again.
     */
    private String startFrom = "";
    private RingBusinessController ringOpenUtils;
    private ClientUpdate clientUpdate;
    /**
     * Cached RingServiceManager.isNativeRingModule() result, refreshed in onCreate and
     * onNewIntent; it selects the double-tap exit and whether runtime-init routes are posted.
     */
    private boolean mSpecialVersionStatus;
    @Override
    protected Class getContentViewClass() {
        return NewRingMainDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpecialVersionStatus = RingServiceManager.isNativeRingModule();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("from")) {
            startFrom = bundle.getString("from");
        }
        // Base-class field, cleared here before super.onCreate runs.
        mAnimationIn = false;

        LogUtils.e("alex", "NewRingMainActivity mSpecialVersionStatus:" + mSpecialVersionStatus + " startFrom:" + startFrom);
        super.onCreate(savedInstanceState);


        // onResume and onPause call this controller directly, so it has to be created here, before
        // the first onResume; onDestroy releases it and sets it to null.
        ringOpenUtils = new RingBusinessController(this);

        // Registers this activity's @Subscribe methods with the bus; destroy(this) in onDestroy
        // undoes it.
        RxBus.getInstance().init(NewRingMainActivity.this);

        //注册插件
        try {
            // A failed plugin registration is only printed, so the screen still opens.
            RobotSdk.getInstance().getPresenter().registerPluginLogic("pelmezo.mobilemusic", 997, RingModule.class);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        closeMainAppPage();

        // Gives the delegate this activity as its lifecycle owner, then starts its show animation.
        if (mCustomDelegate != null && mCustomDelegate instanceof NewRingMainDelegate) {
            ((NewRingMainDelegate) mCustomDelegate).setILifeCycle(this);
            ((NewRingMainDelegate) mCustomDelegate).changeModelShowAnim();
        }

        // In native-module mode, runtime-init types 0 and 3 are posted and the update check runs.
        // Then the same user check as a login event is run, with an empty description.
        if (mSpecialVersionStatus) {
            RobotSdk.getInstance().post(this, "migu://com.zendarel.lib_app:app/app/init_runtime?type=0", null);
            RobotSdk.getInstance().post(this, "migu://com.zendarel.lib_app:app/app/init_runtime?type=3", null);
            clientUpdate();
            onLoginIn("");
            LogUtils.e("alex", "NewRingMainActivity onCreate init_runtime");
        }
    }

    @Override
    public void onBackPressed() {
        // A page opened with "from" = "splashRing" goes back to the music main screen, tagged
        // "ringBackButton", instead of closing; this case wins over the double-tap exit.
        if (getIntent() != null && getIntent().getExtras() != null && TextUtils.equals(getIntent().getExtras().getString("from"), "splashRing")) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "ringBackButton");
            RingServiceManager.switchToMusicMain(bundle);
        } else if (mSpecialVersionStatus) {
            exitCommitAgain();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * 再按一次
     */
    private void exitCommitAgain() {
        // Example: exitTime 0, press at 10000 → 10000 > 3000, so the prompt shows and exitTime
        // becomes 10000. A press at 12000 → 2000 ≤ 3000 → go home; a press at 14000 instead would
        // prompt again.
        if ((System.currentTimeMillis() - exitTime) > 3000) {
            try {
                // A toast failure is only printed; exitTime is still updated below, so the next
                // quick press exits.
                MiguToast.showNomalNotice(BaseApplication.getApplication(), getString(R.string.exit_app_prompt));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            exitTime = System.currentTimeMillis();
        } else {
            // Starting the home launcher sends the app to the background without finishing this
            // activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            this.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy and then nulled, so the controller is not used again
        // after release.
        if (this.ringOpenUtils != null) {
            this.ringOpenUtils.release();
            this.ringOpenUtils = null;
        }
        if (mCustomDelegate != null && mCustomDelegate instanceof NewRingMainDelegate) {
            ((NewRingMainDelegate) mCustomDelegate).onDestory();
        }
        super.onDestroy();

        RxBus.getInstance().destroy(this);
    }

    @Override
    protected void setArguments(FragmentUIContainerDelegate toggle) {
        // Turns off the mini player for this container.
        mShowMiniPlayer = false;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ringOpenUtils.unregister();
    }

    //切换到对应的铃声页
    @Subscribe(code = AudioRingListFragmentDelegate.EVENT_CODE_GO_SEARCH_RING, thread = EventThread.MAIN_THREAD)
    public void onPlayAll(Integer i) {
        LogUtil.e("sam", "EVENT_CODE_GO_SEARCH_RING,i=" + i);
        if (mViewDelegate != null && mViewDelegate.getRootView() != null) {
            ViewPager viewPager = mViewDelegate.getRootView().findViewById(R.id.vp);
            if (viewPager != null) {
                // The event value is a 1-based page number: i = 1 selects pager item 0.
                viewPager.setCurrentItem(i - 1);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls in onBackPressed and
        // clientUpdate see this launch's extras.
        setIntent(intent);
        mSpecialVersionStatus = RingServiceManager.isNativeRingModule();
        closeMainAppPage();
        if (mSpecialVersionStatus) {
            // Re-entry in native mode applies the translucent ring theme and posts runtime-init
            // type 2; the update check is not repeated here.
            setTheme(R.style.MainTranslucent_Ring);
            RobotSdk.getInstance().post(this, "migu://com.zendarel.lib_app:app/app/init_runtime?type=2", null);
            onLoginIn("");
            LogUtils.e("alex", "NewRingMainActivity onNewIntent init_runtime");
        }
        // Resets the delegate's model status before replaying the show animation.
        if(mCustomDelegate != null && mCustomDelegate instanceof NewRingMainDelegate){
            ((NewRingMainDelegate) mCustomDelegate).initModelStatus();
            ((NewRingMainDelegate) mCustomDelegate).changeModelShowAnim();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        ringOpenUtils.register();
        if (mSpecialVersionStatus) {
            // Runs on every resume. In native mode a first launch therefore posts types 0 and 3
            // from onCreate, then type 1.
            RobotSdk.getInstance().post(this, "migu://com.zendarel.lib_app:app/app/init_runtime?type=1", null);
            LogUtils.e("alex", "NewRingMainActivity onResume init_runtime");
        }

        if(mCustomDelegate != null){
            ((NewRingMainDelegate) mCustomDelegate).animate();
        }
    }

    @Subscribe(code = 20000016L, thread = EventThread.MAIN_THREAD)
    public void closeCurrentPage(String tag) {
        // The bus payload is ignored; any post with this code closes the page.
        finish();
    }

    @Subscribe(code = 4353L, thread = EventThread.MAIN_THREAD)
    public void onLoginIn(String des) {
        LogUtil.d("NewRingMainActivity","onLoginIn--"+"UI_MSG_USER_LOGIN_SUCESS");
        // Also called directly with "" from onCreate and onNewIntent.
        checkUserType();
    }

    public void clientUpdate(){
        // The version check runs only for starts tagged "ringLead", "splashRing" or "splash". The
        // ClientUpdate object is created once and reused on later calls.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null &&
            (TextUtils.equals(bundle.getString("from"), "ringLead") || TextUtils.equals(bundle.getString("from"), "splashRing")
                || TextUtils.equals(bundle.getString("from"), "splash"))) {
            if(clientUpdate == null){
                clientUpdate = new ClientUpdate(this, false, false);
            }
            clientUpdate.checkVersionInfo();
        }
    }

    private void closeMainAppPage(){
        RingServiceManager.changeModuleAfterClosePage();
    }

    @Subscribe(code = 20000015L, thread = EventThread.MAIN_THREAD )
    public void startCreateShortCut(String data){
        LogUtils.e("alex", "收到创建快捷方式消息");
        // Bus-triggered; the string payload is not used.
        RingServiceManager.createDesktopShortcut(this);
    }

    public static void checkUserType() {
        // Does nothing unless the user is logged in and has a non-empty phone number; each call
        // uses a new RingUserChecker.
        if (UserServiceManager.isLoginSuccess()
                && !TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
            LogUtil.d("NewRingMainActivity","checkUserType--");
            RingUserChecker ringUserChecker = new RingUserChecker();
            ringUserChecker.checkUser(null, UserServiceManager.getPhoneNumber(), false);
        }
    }
}
