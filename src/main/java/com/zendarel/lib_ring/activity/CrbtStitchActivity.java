/*
 * Runs a full-screen stitching screen whose UI and logic live in CrbtStitchDelegate. onCreate
 * first requires a non-empty BUNDLE_URL extra. It then starts an NvsStreamingContext with a
 * licence from the app assets, hands that context to the delegate and requests camera and
 * microphone permission. Preview starts only after permission is granted. Stop, pause and resume
 * go to the delegate before super runs, and onDestroy closes the streaming context.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import pelmezo.mobilemusic.renascence.ui.view.delegate.CrbtStitchDelegate;
import pelmezo.mobilemusic.ui.permission.PermissionCallback;
import pelmezo.mobilemusic.ui.permission.UIContainerPermissionActivity;
import pelmezo.mobilemusic.util.Util;

import com.meicam.sdk.NvsStreamingContext;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

@Route(path = "crbt-stitch")
public class CrbtStitchActivity extends UIContainerPermissionActivity<CrbtStitchDelegate>{
    /**
     * Created in initSDK before super.onCreate, handed to the delegate, and set to null in
     * onDestroy.
     */
    private NvsStreamingContext m_streamingContext;
    /**
     * The "assets:/" prefix makes NvsStreamingContext.init read the licence from the APK's assets.
     */
    private final String licencePath = "assets:/meishesdk.lic";
    private String url;

    @Override
    public void onBackPressed() {
        // Back handling goes entirely to the delegate. super is not called, so the activity closes
        // only if the delegate closes it.
        mCustomDelegate.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Written into this activity's own intent before any extras are read, so anything reading
        // show_mini_player from this intent sees false.
        getIntent().putExtra("show_mini_player",false);
        Bundle bundle = getIntent().getExtras();
        // Missing extras or an empty URL end the screen before the SDK starts. This path calls
        // super.onCreate and then returns.
        if(bundle == null || TextUtils.isEmpty(bundle.getString(BizzIntentKey.BUNDLE_URL))){
            super.onCreate(savedInstanceState);
            MiguToast.showFailNotice(getResources().getString(R.string.ring_data_error));
            finish();
            return;
        }

        url = bundle.getString(BizzIntentKey.BUNDLE_URL);

        // The full-screen flags are set before super.onCreate. mCustomDelegate is first used after
        // that call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before the delegate receives the context.
        initSDK();
        super.onCreate(savedInstanceState);
        mCustomDelegate.initCurrentEngine(m_streamingContext);
        // Permission is requested only after the delegate has the engine, because the grant
        // callback starts the capture preview with it.
        checkCameraAndMic();
        RxBus.getInstance().init(this);
    }

    private void checkCameraAndMic() {
        mPermissionUIHandler = getPermissionUIHandler();
        // On a grant, the delegate records true and then starts the preview with false. On a
        // denial, a toast is shown and false is recorded, with no preview. requestCode and
        // cancelSet are ignored.
        mPermissionUIHandler.requestCameraAndMicPermission(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                mCustomDelegate.setPermissionGranted(true);
                mCustomDelegate.startCapturePreview(false);
            }

            @Override
            public void onPermissionsDenied(int requestCode,
                                            boolean cancelSet) {
                MiguToast.showFailNotice(BaseApplication.getApplication(),R.string.refuse_camera_and_mic);
                mCustomDelegate.setPermissionGranted(false);
            }
        });
    }

    private void initSDK() {
        // A null result means the SDK could not start. The finish call below then asks the
        // activity to close.
        m_streamingContext = NvsStreamingContext.init(this,licencePath);
        if (m_streamingContext == null){
            finish();
        }

    }
    @Override
    protected Class<CrbtStitchDelegate> getContentViewClass() {
        return CrbtStitchDelegate.class;
    }

    @Override
    protected void setupTheme() {
            Util.setupStatusBarColor(this);
    }


    @Override
    protected void onStop() {
        mCustomDelegate.onStop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        mCustomDelegate.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mCustomDelegate.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (m_streamingContext != null){
            NvsStreamingContext.close();
        }
        RxBus.getInstance().destroy(this);
        mCustomDelegate.onDestroy();
        m_streamingContext = null;
        NvsStreamingContext.close();
        super.onDestroy();

    }
}
