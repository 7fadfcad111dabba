/*
 * Downloads a video from a URL into a fixed local file name and reports progress, the finished
 * file path or failure to the view. Download callbacks become numbered Messages through
 * sendHandler and are replayed on the main-looper WeakHandler, which makes every download-result
 * update to the view. The last URL is kept in downUrl so reLoadData, the network-change
 * subscribers and deleteDownData can reuse it. Bus events for upload or save success close the
 * hosting activity.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.ui.construct.RingPickUResultConstruct;
import pelmezo.mobilemusic.util.VrbtDownloader;

import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.net.SocketException;

public class RingPickUpVideoFragmentPresenter implements RingPickUResultConstruct.Presenter {
    private Activity mActivity;
    private RingPickUResultConstruct.View mView;
    private int type;
    private VrbtDownloader downloadUtils;
    private String fileName = "OthersDownVideo.mp4";
    private String downUrl;
    /**
     * Message arg1 codes: 1 carries an Integer progress, 2 a String file path, 3 an optional
     * Exception. A SocketException failure calls loadStatusView(true), the same value loadData
     * passes when a download starts. Any other failure, including a null obj, calls
     * loadStatusView(false).
     */
    private WeakHandler mHandler = new WeakHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    if (msg.obj != null) {
                        int progress = (int) msg.obj;
                        LogUtil.d("zhongxin", "down-progress=" + progress);
                        mView.loadProgressView(progress);
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        String path = (String) msg.obj;
                        mView.loadSuccessView(path);
                    }
                    break;
                case 3:
                    Exception e = (Exception) msg.obj;
                    if (e != null && e instanceof SocketException) {
                        LogUtil.d("zhongxin", "down-fail----" + e.getMessage());
                        mView.loadStatusView(true);
                    } else {
                        mView.loadStatusView(false);
                    }
                    break;
            }
        }
    };

    public RingPickUpVideoFragmentPresenter(Activity activity, RingPickUResultConstruct.View v, ILifeCycle lifeCycle, int type) {
        mActivity = activity;
        mView = v;
        this.type = type;

    }

    @Override
    public void reLoadData() {
        loadData(downUrl);
    }

    @Override
    public void loadData(String url) {
        downUrl = url;
        LogUtil.e("zhantao", "downUrl:" + url);
        if (TextUtils.isEmpty(url)) {
            mView.loadStatusView(false);
        } else if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
            mView.loadStatusView(false);
        } else {
            if (!mView.getDownStatus()) {
                mView.loadStatusView(true);
            }
            if (downloadUtils == null) {
                downloadUtils = new VrbtDownloader();
            }

            downloadUtils.download(url, fileName, new VrbtDownloader.DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    sendHandler(1, progress, 0);
                    LogUtil.e("zhantao", "onProgress:" + progress);
                }

                @Override
                public void onCompleted(String s) {
                    sendHandler(2, s, 0);
                    LogUtil.e("zhantao", "onCompleted:" + s);
                }

                @Override
                public void onError(Exception e, String url) {
                    sendHandler(3, e, 0);
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        LogUtil.e("zhantao", "onError:" + e.getMessage());
                    }
                }
            });
        }
    }


    @Override
    public void cancleDown() {
        if (downloadUtils != null) {
            downloadUtils.cancelDownloads();
        }
    }

    @Override
    public void destroy() {
        deleteDownData();
        cancleDown();
        downUrl = "";
        if (downloadUtils != null) {
            downloadUtils = null;
        }
    }

    @Override
    public void deleteDownData() {
        if (!TextUtils.isEmpty(downUrl)) {
            String path = VrbtDownloader.buildFilePath(downUrl, fileName);
            VrbtDownloader.deleteCache(path);
        }
    }

    @Override
    public void jumpToMade(String path, String title) {

    }

    @Override
    public void playVoicePathClick(String ringPath) {

    }

    @Override
    public void voicePausePlay() {

    }

    /**
     * Wraps a code and payload in a Message for the main-looper handler, so view updates run on
     * the main thread whichever thread the download callback uses. obj stays null when no payload
     * is given, and negative delays are sent as 0.
     */
    private void sendHandler(int type, Object object, long time) {
        if (mHandler != null) {
            Message m = new Message();
            m.arg1 = type;
            if (object != null) {
                m.obj = object;
            }
            mHandler.sendMessageDelayed(m, time <= 0 ? 0 : time);
        }
    }


    /**
     * Codes 1008738, 1008739 and 1008740 all land here. Nothing happens while getDownStatus() is
     * true. Otherwise a working network restarts the last download, and a lost one cancels it and
     * later posts a failure with no exception, which ends in loadStatusView(false).
     */
    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String o) {
        if (mView.getDownStatus()) {
            return;
        }
        if (NetUtil.networkAvailable()) {
            reLoadData();
        } else {
            cancleDown();
            sendHandler(3, null, 800);//延迟800ms发送失败状态
        }
    }

    @Subscribe(code = 1008739L, thread = EventThread.MAIN_THREAD)
    public void networkChangedWifi(String o) {
        networkChangedMobilenet(o);
    }

    @Subscribe(code = 1008740L, thread = EventThread.MAIN_THREAD)
    public void networkNoNet(String o) {
        networkChangedMobilenet(o);
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS, thread = EventThread.MAIN_THREAD)
    public void uploadSuc(Boolean suc) {
        if (suc) {
            if (Utils.isUIAlive(mActivity)) {
                mActivity.finish();
            }
        }
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH, thread = EventThread.MAIN_THREAD)
    public void saveSuc(Boolean suc) {
        uploadSuc(suc);
    }
}
