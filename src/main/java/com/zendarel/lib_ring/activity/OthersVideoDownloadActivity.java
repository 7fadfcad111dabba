/*
 * Downloads the video named by the "url" extra with a VrbtDownloader and shows progress in a
 * dialog. When the download finishes, the file path is passed to RingUtils.uploadLocalVideo. Steps
 * go through sendHandler, whose Message.arg1 selects the action on the main-looper handler: 0
 * starts the download, 1 shows a progress text, 2 cleans up and finishes, 3 switches between the
 * loading and failure views. The dialog's dismiss listener sends 2, so closing the dialog ends the
 * activity, and isDelete decides whether that cleanup removes the file. Network bus events and a
 * tap on the failure view restart the download through reDownLoad.
 */
package com.zendarel.lib_ring.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.launch.RingModule;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.RingPreferences;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.VrbtDownloader;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.design.dialog.MiguDialogBuilder;
import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.robot.core.RobotSdk;

import java.io.File;
import java.util.Map;

@Route(path = "video-download")
public class OthersVideoDownloadActivity extends AppCompatActivity {

    /**
     * Set from the intent in onCreate. It is also the RingPreferences key whose long value is
     * reset to 0 during cleanup.
     */
    private String videoUrl = "";
    private String type = "";
    private TextView progressTv;
    private LinearLayout loadingLayout;
    private LinearLayout loadFailLayout;
    /**
     * Stays ""; the downloader and buildFilePath get the same value, so cleanup targets the path
     * the download used.
     */
    private String fileName = "";
    /**
     * True until a download completes, and set back to true by an error; while true, the arg1 = 2
     * path cancels downloads and deletes the cached file.
     */
    private boolean isDelete = true;
    private VrbtDownloader downloadUtils;
    /**
     * Created on the first download start and reused for retries; onDestroy dismisses it.
     */
    private Dialog mProgressDialog;
    private RingBusinessController mRingOpenUtils;

    /**
     * Only the method name "888" restarts the download; empty and other names are ignored. Network
     * start and finish show and hide the shared progress dialog.
     */
    private RingBusinessController.RingBusinessCallback mRingOpenCallback = new RingBusinessController.RingBusinessCallback() {

        @Override
        public void continueNext(String methodName) {
            if (TextUtils.isEmpty(methodName)) {
                return;
            }
            switch (methodName) {
                case "888":
                    reDownLoad();
                    break;
            }
        }

        @Override
        public void continuePayNext(String methodName, String ringId, Map<String, String> errorData) {
        }

        @Override
        public void networkStart() {
            MiguProgressDialogUtil.getInstance().show(OthersVideoDownloadActivity.this);
        }

        @Override
        public void networkFinish(boolean success) {
            MiguProgressDialogUtil.getInstance().dismiss();
        }
    };

    /**
     * Runs on the main looper, so whichever thread sends a message, the views are touched on the
     * main thread.
     */
    private WeakHandler mHandler = new WeakHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 0:
                    //开始下载
                    startDownVideo(videoUrl);
                    break;
                case 1:
                    //显示下载百分比
                    showDownFailOrLoading(false);
                    // A progress message reaches this case only after the dialog's onCreate has
                    // found progressTv.
                    if (progressTv != null && msg.obj != null) {
                        progressTv.setText((String) msg.obj);
                    }
                    break;
                case 2:
                    // Example: the dialog is closed mid-download with isDelete true, so the
                    // preference is reset, downloads are cancelled, the partial file is deleted
                    // and the activity finishes. After onCompleted, isDelete is false and only
                    // finish() runs.
                    if (isDelete) {
                        RingPreferences.getInstance().putLong(videoUrl, 0L);
                        if (downloadUtils != null) {
                            downloadUtils.cancelDownloads();
                        }
                        String filePath = VrbtDownloader.buildFilePath(videoUrl, fileName);
                        if (new File(filePath).exists()) {
                            VrbtDownloader.deleteCache(filePath);
                        }
                    }
                    finish();
                    break;
                case 3:
                    // obj must be a Boolean here; onError sends true.
                    showDownFailOrLoading((Boolean) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().init(OthersVideoDownloadActivity.this);
        videoUrl = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        // A missing or empty URL, or no network, shows a toast and finishes; only the download
        // path registers the plugin.
        if (TextUtils.isEmpty(videoUrl)) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_down_url_error));
            finish();
        } else if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            finish();
        } else {
            // reDownLoad only posts message 0, so the download starts after onCreate returns, when
            // the main looper handles the message.
            reDownLoad();
            //注册插件
            try {
                RobotSdk.getInstance().getPresenter().registerPluginLogic("pelmezo.mobilemusic", 997, RingModule.class);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    protected void onResume() {
        // register here is paired with unregister in onPause; both are skipped while the field is
        // null.
        if (mRingOpenUtils != null) {
            mRingOpenUtils.register();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mRingOpenUtils != null) {
            mRingOpenUtils.unregister();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus first, then stops any download and dismisses the dialog before
        // the base teardown.
        RxBus.getInstance().destroy(this);
        if (mRingOpenUtils != null) {
            mRingOpenUtils.release();
        }
        if (downloadUtils != null) {
            downloadUtils.cancelDownloads();
            downloadUtils = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the close animation.
        overridePendingTransition(0, 0);
    }

    /**
     * 网络可用时重新下载
     */
    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String tag) {
        // Restarts only when a network is available; the Wi-Fi event calls this same method.
        if (NetUtil.networkAvailable()) {
            reDownLoad();
        }
    }

    @Subscribe(code = 1008739L, thread = EventThread.MAIN_THREAD)
    public void networkChangedWifi(String tag) {
        networkChangedMobilenet(tag);
    }

    /**
     * 开始下载
     *
     * @param videoUrl 下载地址
     */
    private void startDownVideo(String videoUrl) {
        // An empty URL ends the activity instead of starting a download.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        // The dialog is built and shown once; retries reuse it and only switch it back to the
        // loading view.
        if (mProgressDialog == null) {
            mProgressDialog = showProgressDialog(OthersVideoDownloadActivity.this, true);
        }
        showDownFailOrLoading(false);
        if (downloadUtils == null) {
            downloadUtils = new VrbtDownloader();
        }
        downloadUtils.download(videoUrl, fileName, new VrbtDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                if (progressTv != null) {
                    // Example: progress 42 sends message 1 with "42%", which the handler writes
                    // into progressTv.
                    sendHandler(1, progress + "%");
                }
            }

            @Override
            public void onCompleted(String filePath) {
                jumpToComplete(filePath);
            }

            @Override
            public void onError(Exception exception, String msg) {
                // Marks the file for deletion on the next dismiss, then sends 3 with true to show
                // the failure view.
                isDelete = true;
                sendHandler(3, true);
            }
        });
    }

    /**
     * 显示下载进度的框
     *
     * @param context 当前上下文
     * @param isShow  是否需要显示
     * @return 返回dialog显示框
     */
    public Dialog showProgressDialog(Activity context, boolean isShow) {
        // Wiring: dismissing the dialog sends 2; the cancel button dismisses it, so it also sends
        // 2; a tap on the failure layout restarts the download.
        IEvent listener = new IEvent() {
            @Override
            public void Event(final Dialog dialog, EventHelper helper) {
                helper.setOnDismissListener(dialog, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        sendHandler(2, null);
                    }
                }).setOnCilckListener(dialog, R.id.tv_others_video_loading_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        dialog.dismiss();
                    }
                }).setOnCilckListener(dialog, R.id.ll_others_video_load_fail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        reDownLoad();
                    }
                });
            }
        };

        // The builder's onCreate fills the three view fields from the dialog layout. Until then
        // they are null, and progress and view-switch updates skip them.
        Dialog dialog = new MiguDialogBuilder(context, R.style.download_notice_dialog) {
            @Override
            public void onCreate(Dialog dialog) {
                progressTv = dialog.findViewById(R.id.tv_others_video_loading_percent);
                loadingLayout = dialog.findViewById(R.id.ll_others_video_loading);
                loadFailLayout = dialog.findViewById(R.id.ll_others_video_load_fail);
            }
        }.setContentView(R.layout.dialog_others_download_progress)
                .setCancelable(true).setCanceledOnTouchOutside(false)
                .setListener(listener).create();

        // The dialog is returned even when not shown. It is cancelable, so the back key also
        // dismisses it and goes through the arg1 = 2 path.
        if (isShow && Utils.isUIAlive(context)) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * 显示下载中或者下载失败的界面
     *
     * @param isDownFail 是否下载失败
     */
    private void showDownFailOrLoading(boolean isDownFail) {
        // isDownFail true hides the loading layout and shows the failure layout; false does the
        // reverse.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(isDownFail ? View.GONE : View.VISIBLE);
        }
        if (loadFailLayout != null) {
            loadFailLayout.setVisibility(isDownFail ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 处理下载完成的视频
     *
     * @param path 视频路径
     */
    private void jumpToComplete(String path) {
        // An empty path is ignored, and the dialog stays open.
        if (!TextUtils.isEmpty(path)) {
            // Cleared before the dismiss below, whose listener sends 2 and finishes, so that
            // cleanup keeps the completed file.
            isDelete = false;
            RingUtils.uploadLocalVideo(this, path, null, false, true, false, true);
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * 重新下载
     */
    private void reDownLoad() {
        // Every restart goes through message 0, so the download always starts on the main looper.
        sendHandler(0, null);
    }

    /**
     * 发送Handler
     *
     * @param arg1 消息标识
     * @param obj  对象
     */
    private void sendHandler(int arg1, Object obj) {
        if (mHandler != null) {
            Message message = new Message();
            // arg1 chooses the handler case; obj is set only when non-null.
            message.arg1 = arg1;
            if (obj != null) {
                message.obj = obj;
            }
            mHandler.sendMessage(message);
        }
    }
}
