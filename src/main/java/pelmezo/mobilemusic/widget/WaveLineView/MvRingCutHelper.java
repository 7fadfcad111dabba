package pelmezo.mobilemusic.widget.WaveLineView;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.MvPolicyBean;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.VrbtDownloader;

import com.google.gson.Gson;
import com.zendarel.bizz.loder.RingVideoPlayUrlLoader;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.activity.VideoRingCutActivity;

/**
 * One-step video ring from an MV: asks the server for the MV's play URL, downloads the video and
 * opens the video ring cutter on the file (extras isMvCut, file, contentId), then closes the
 * launching activity. A download cut off by a network change is started again by
 * {@link #resumeDownload()}; any other failure shows a notice and closes the activity.
 */
public class MvRingCutHelper {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private String mContentId = "";
    private String mPlayUrl;
    private VrbtDownloader mDownloader;
    private boolean mDownloading;
    private boolean mDone;

    public void start(Activity activity, String json) {
        mActivity = activity;
        MvPolicyBean bean = new Gson().fromJson(json, MvPolicyBean.class);
        if (bean == null || TextUtils.isEmpty(bean.getMvContentId())) {
            activity.finish();
            return;
        }
        mContentId = bean.getMvContentId();
        RingVideoPlayUrlLoader<String> loader = new RingVideoPlayUrlLoader<>(activity, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String playUrl) {
                if (TextUtils.isEmpty(playUrl) || !playUrl.startsWith("http")) {
                    fail();
                    return;
                }
                mPlayUrl = playUrl;
                download();
            }

            @Override
            public void onError(ApiException e) {
                fail();
            }
        });
        // HQ ("01") of the MV's video, by content id.
        loader.setParams("M", "", "", mContentId, "", "", "01");
        loader.loadData(null);
    }

    /** Starts the download again if it was cut off before finishing. */
    public void resumeDownload() {
        if (mPlayUrl != null && !mDownloading && !mDone) {
            download();
        }
    }

    private void download() {
        mDownloading = true;
        MiguProgressDialogUtil.getInstance().show(mActivity);
        if (mDownloader == null) {
            mDownloader = new VrbtDownloader();
        }
        mDownloader.download(mPlayUrl, null, new VrbtDownloader.DownloadListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onCompleted(final String target) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDownloading = false;
                        mDone = true;
                        MiguProgressDialogUtil.getInstance().dismiss();
                        Intent intent = new Intent(mActivity, VideoRingCutActivity.class);
                        intent.putExtra("isMvCut", true);
                        intent.putExtra("file", target);
                        intent.putExtra("contentId", mContentId);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    }
                });
            }

            @Override
            public void onError(Exception e, String errorMsg) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDownloading = false;
                        MiguProgressDialogUtil.getInstance().dismiss();
                        // Offline, the download waits for resumeDownload; otherwise it has failed.
                        if (NetUtil.networkAvailable()) {
                            fail();
                        }
                    }
                });
            }
        });
    }

    private void fail() {
        MiguToast.showFailNotice("视频获取失败，请稍后重试");
        mActivity.finish();
    }
}
