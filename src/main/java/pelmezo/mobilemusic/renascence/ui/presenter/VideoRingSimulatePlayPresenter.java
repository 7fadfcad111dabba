package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.converter.VideoRingtoneOrderConverter;
import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderInfo;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingUrlCallBack;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingVideoUrlCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingSimulatePlayConstruct;

import com.zendarel.bizz.entity.VideoRingtoneResult;
import com.zendarel.bizz.loder.RingVideoPlayUrlLoader;
import com.zendarel.bizz.loder.VideoRingtoneLoader;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放视频 ------- 模拟聚合播放页面
 */
public class VideoRingSimulatePlayPresenter implements VideoRingSimulatePlayConstruct.Presenter {

    private Activity mActivity;

    /**
     * View层接口
     */
    private VideoRingSimulatePlayConstruct.View mView;

    /**
     * 绑定生命周期
     */
    private ILifeCycle mILifeCycle;

    /**
     * These three fields are written only by the two setters and read by loadData, so a setter has
     * to run before loadData; otherwise the order-info branch runs with a null contentId.
     */
    private String playUrlPath;
    private String contentId;
    private String copyrightId;

    public VideoRingSimulatePlayPresenter(Activity context, ILifeCycle mLifecycle, VideoRingSimulatePlayConstruct.View view) {
        this.mActivity = context;
        this.mILifeCycle = mLifecycle;
        this.mView = view;
    }

    @Override
    public void loadData() {
        //优先使用播放地址
        if (!TextUtils.isEmpty(playUrlPath)) {
            //有copyrightId或contentId时，先用播放地址请求接口获取播放地址
            if (TextUtils.isEmpty(contentId) && TextUtils.isEmpty(copyrightId)) {
                //直接使用链接播放
                loadVideoUrlPath(playUrlPath);
            } else {
                //先请求一次接口
                usePlayUrlGetPlayNetPath();
            }
        } else {
            // No play URL: order info is requested for the stored content id with resource type M
            // and headers from MusicActionHelper, and load binds the request to mILifeCycle.
            NetParam param = new NetParam() {
                @Override
                public Map<String, String> generateParams() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("resourceType", "M");
                    params.put("resourceId", contentId);
                    return params;
                }
            };
            NetHeader header = new NetHeader() {
                @Override
                public Map<String, String> generateHeaders() {
                    return MusicActionHelper.getHeaders();
                }
            };
            MyVideoRingVideoUrlCallBack callBack = new MyVideoRingVideoUrlCallBack();
            callBack.setPlayPresenter(this);
            VideoRingtoneOrderConverter converter = new VideoRingtoneOrderConverter();
            VideoRingtoneLoader<VideoRingtoneOrderInfo> loader = new VideoRingtoneLoader<>(mActivity, param, callBack, converter, header);
            loader.load(mILifeCycle);
        }
    }

    @Override
    public void loadVideoUrl(final VideoRingtoneOrderInfo orderInfo) {
        // A null orderInfo is ignored with no view feedback.
        if (orderInfo != null) {
            MyVideoRingUrlCallBack callBack = new MyVideoRingUrlCallBack();
            callBack.setPlayPresenter(this);
            RingVideoPlayUrlLoader<String> loader = new RingVideoPlayUrlLoader<>(mActivity, callBack);
            String resourceType = orderInfo.resourceType;
            String copyrightId = orderInfo.copyrightId;
            String contentId = orderInfo.contentId;
            String format = "";
            String url = "";
            String size = "";
            String formatType = "";

            // Every rate format is visited and each pass overwrites format, url and size, so the
            // last entry wins; for [HQ, SQ] the request carries the SQ url, size and formatType
            // 02. A formatType other than HQ or SQ keeps the code from an earlier entry, or the
            // empty string if none matched.
            if (orderInfo.rateFormats != null && orderInfo.rateFormats.size() > 0) {
                List<VideoRingtoneResult.RateFormats> formats = orderInfo.rateFormats;
                for (int i = 0; i < formats.size(); i++) {
                    format = formats.get(i).format;//视频格式
                    url = formats.get(i).url;//视频url
                    size = formats.get(i).size;//大小
                    switch (formats.get(i).formatType) {

                        //码率类型标识：HQ -> 01，SQ -> 02
                        case "HQ":
                            formatType = "01";
                            break;
                        case "SQ":
                            formatType = "02";
                            break;
                    }
                }
                loader.setParams(resourceType, format, copyrightId, contentId, url, size, formatType);
                loader.load(mILifeCycle);
            } else {
                // With no rate formats, an error toast is shown on the UI thread and no request is
                // made.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.showErrorToast("获取视频码率失败");
                    }
                });
            }
        }
    }

    /**
     * 使用播放地址获取播放地址
     */
    private void usePlayUrlGetPlayNetPath() {
        // Sends the stored play URL together with both ids, as mvCopyrightId and mvContentId, to
        // get a play address; unlike loadVideoUrl, no lifecycle is passed to this loader.
        MyVideoRingUrlCallBack callBack = new MyVideoRingUrlCallBack();
        callBack.setPlayPresenter(this);
        Map<String, String> map = new HashMap<>();
        map.put("resourceType", "M");
        map.put("mvCopyrightId", copyrightId);
        map.put("mvContentId", contentId);
        map.put("url", playUrlPath);
        RingVideoPlayUrlLoader<String> loader = new RingVideoPlayUrlLoader<>(mActivity, callBack);
        loader.usedPlayUrl(map);
    }

    @Override
    public void loadVideoUrlPath(final String path) {
        // The checks run inside the UI-thread runnable because every branch ends in a view call.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(path)) {
                    if (path.startsWith("http")) {
                        mView.videoUrlPath(path, contentId);
                        // setUpInfo receives the current time in milliseconds, the stored
                        // contentId and resource type M.
                        mView.setUpInfo(System.currentTimeMillis(), contentId, "M");
                    } else if (path.startsWith("/")) {
                        mView.videoUrlPath(path, contentId);
                        mView.setUpInfo(System.currentTimeMillis(), contentId, "M");
                    } else {
                        mView.showErrorToast("获取播放地址失败");
                    }
                } else {
                    mView.showErrorToast("获取播放地址失败");
                }
            }
        });
    }

    /**
     * Sets only the content id; with no play URL stored, loadData then takes the order-info
     * branch.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPlayUrlPath(String playUrlPath, String copyrightId, String contentId) {
        this.playUrlPath = playUrlPath;
        this.contentId = contentId;
        this.copyrightId = copyrightId;
    }
}
