/*
 * Screen with no layout of its own that reads a JSON string from the "MvPolicyBean" extra, reports
 * a button click and runs business task "888". When continueNext receives that same id, it starts
 * an MvRingCutHelper with the JSON. The network start and finish callbacks show and hide a
 * progress dialog. RxBus network-change events resume the download once a connection is available.
 * If the extra is missing, the activity finishes at once.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.MvPolicyBean;
import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.widget.WaveLineView.MvRingCutHelper;

import com.google.gson.Gson;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.util.Map;

@Route(path = "open-mv-download-dialog")
public class VideoDownloadActivity extends AppCompatActivity {
    /**
     * Holds the extra after onCreate. getStringExtra may leave it null, and later checks treat
     * null the same as empty.
     */
    private String jsonString = "";
    /**
     * Stays null until continueNext receives "888". The network handlers use it to resume the
     * download.
     */
    private MvRingCutHelper downDialog;
    private RingBusinessController mRingOpenUtils;
    private RingBusinessController.RingBusinessCallback mRingOpenCallback = new RingBusinessController.RingBusinessCallback() {

        @Override
        public void continueNext(String taskID) {
            // An empty id, or any id other than "888", is ignored.
            if (!TextUtils.isEmpty(taskID))
                switch (taskID) {
                    case "888":
                        downDialog = new MvRingCutHelper();
                        downDialog.start(VideoDownloadActivity.this, TextUtils.isEmpty(jsonString) ? "" :
                                jsonString);
                        break;
                    default:
                        break;
                }
        }

        @Override
        public void continuePayNext(String poolId, String payType, Map<String, String> poolOrderInfoMap) {
        }

        @Override
        public void networkStart() {

            MiguProgressDialogUtil.getInstance().show(VideoDownloadActivity.this);

        }

        @Override
        public void networkFinish(boolean success) {
            // Dismissed whether the request succeeded or not.
            MiguProgressDialogUtil.getInstance().dismiss();

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with RxBus so the @Subscribe methods below receive events.
        // onDestroy undoes this.
        RxBus.getInstance().init(VideoDownloadActivity.this);
        mRingOpenUtils = new RingBusinessController(this);
        mRingOpenUtils.setCallback(mRingOpenCallback);
        jsonString = getIntent().getStringExtra("MvPolicyBean");
        // Gson returns null for a null or empty input, so the click is not reported when the extra
        // is missing.
        MvPolicyBean convertBean = new Gson().fromJson(jsonString, MvPolicyBean.class);
        if (convertBean != null)
            AnalyticsReporter.reportButtonClick("pressedOneStepVideoRbtSetting", "", convertBean.getMvContentId());
        LogUtil.e("jdoe", "get:" + jsonString);
        // The same task id that continueNext waits for.
        if (!TextUtils.isEmpty(jsonString)) {
            RingBusinessLogic task = new RingBusinessLogic();
            task.execute("888");
        } else finish();
    }


    @Override
    protected void onResume() {
        // Registered here and unregistered in onPause, so the controller is registered only
        // between resume and pause.
        if (mRingOpenUtils != null)
            mRingOpenUtils.register();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mRingOpenUtils != null)
            mRingOpenUtils.unregister();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().destroy(this);
        if (mRingOpenUtils != null)
            mRingOpenUtils.release();
        if (downDialog != null)
            downDialog = null;
        super.onDestroy();
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String type) {
        // Resumes only when a connection is available and a helper already exists; otherwise the
        // event has no effect.
        if (NetUtil.networkAvailable())
            if (downDialog != null)
                downDialog.resumeDownload();
    }

    @Subscribe(code = 1008739L, thread = EventThread.MAIN_THREAD)
    public void networkChangedWifi(String type) {
        // A Wi-Fi change event takes the same path as a mobile network change.
        networkChangedMobilenet(type);
    }
}
