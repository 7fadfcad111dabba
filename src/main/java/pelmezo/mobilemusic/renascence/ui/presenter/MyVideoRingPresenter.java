/*
 * Drives the user's own video ring screen. loadData fetches the list with a MyVideoRingLoader, and
 * loadDataFinished shows it on the UI thread. For playback, loadVideoUrl requests a play address
 * built from an entry's rate formats, and loadVideoUrlPath hands an http address to the view or
 * shows an error toast. getResourceInfo looks up order info for one resource, reusing the header
 * that loadData stores, so loadData is expected to run first.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.converter.AudioRingListConverter;
import pelmezo.mobilemusic.renascence.converter.VideoRingtoneOrderConverter;
import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderInfo;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingCallBack;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingUrlCallBack;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingVideoUrlCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingConstruct;

import com.zendarel.bizz.entity.UIMyVideoRingEntity;
import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.bizz.loder.MyVideoRingLoader;
import com.zendarel.bizz.loder.RingVideoPlayUrlLoader;
import com.zendarel.bizz.loder.VideoRingtoneLoader;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.HashMap;
import java.util.Map;

public class MyVideoRingPresenter implements MyVideoRingConstruct.Presenter {
    private static final String TAG = "MyVideoRingPresenter";
    private Activity mActivity;
    private MyVideoRingConstruct.View mView;
    private ILifeCycle mILifeCycle;
    private MyVideoRingLoader mLoader;
    private NetHeader header;

    public MyVideoRingPresenter(Activity activity, MyVideoRingConstruct.View view, ILifeCycle iLifeCycle) {
        mActivity = activity;
        mView = view;
        mILifeCycle = iLifeCycle;
    }

    @Override
    public void startLoad() {
        // Only sets the view's empty layout to state 2; no request starts here.
        mView.showEmptyLayout(2);
    }

    @Override
    public void loadFinished() {

    }

    @Override
    public void loadData() {
        MyVideoRingCallBack callBack = new MyVideoRingCallBack();
        AudioRingListConverter converter = new AudioRingListConverter();
        header = new NetHeader() {
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getHeaders();
            }
        };
        // The loader gets a null param and a callback that is not given this presenter; the
        // instance is kept in mLoader.
        mLoader = new MyVideoRingLoader(mActivity, callBack, converter, header, null);
        mLoader.load(mILifeCycle);
    }

    @Override
    public void updateState(int i) {
        mView.updateAdapterState(i);
    }



    @Override
    public void loadVideoUrl(VideoRingtoneOrderInfo uiMyVideoRingEntity) {
        // A null entity is ignored without any feedback.
        if (uiMyVideoRingEntity != null) {
            MyVideoRingUrlCallBack callBack = new MyVideoRingUrlCallBack();
            callBack.setPresenter(this);
            RingVideoPlayUrlLoader loader = new RingVideoPlayUrlLoader(mActivity, callBack);
            String resourceType = uiMyVideoRingEntity.resourceType;
            String copyrightId = uiMyVideoRingEntity.copyrightId;
            String format = "";
            String url = "";
            String size = "";
            String rateCode = "";
            String contentId = uiMyVideoRingEntity.contentId;
            // With no rate formats no request is sent; the error toast is posted to the UI thread.
            if(uiMyVideoRingEntity.rateFormats==null||uiMyVideoRingEntity.rateFormats.size()<=0){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.showErrorToast("获取视频码率失败");
                    }
                });
                return;
            }
            // Each pass overwrites format, url and size, so the request carries the last rate
            // format's values. rateCode keeps the code of the last entry typed HQ ("01") or SQ
            // ("02") and stays empty if none match; for HQ then SQ, "02" is sent.
            for(int i = 0; i < uiMyVideoRingEntity.rateFormats.size(); i++){
                format = uiMyVideoRingEntity.rateFormats.get(i).format;
                url = uiMyVideoRingEntity.rateFormats.get(i).url;
                size = uiMyVideoRingEntity.rateFormats.get(i).size;
                String formatType = uiMyVideoRingEntity.rateFormats.get(i).formatType;
                switch (formatType){
                    case "HQ":
                        rateCode = "01";
                        break;
                    case "SQ":
                        rateCode = "02";
                        break;
                    default:
                        break;
                }
            }

            loader.setParams(resourceType, format, copyrightId, contentId, url, size, rateCode);
            loader.load(mILifeCycle);
        }
    }

    /**
     * The resource type is fixed to "M". The header field comes from loadData and is null if that
     * has not run yet.
     */
    public void getResourceInfo(final String resourceId){
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("resourceType", "M");
                params.put("resourceId", resourceId);
                return params;
            }
        };
        MyVideoRingVideoUrlCallBack callBack = new MyVideoRingVideoUrlCallBack();
        callBack.setPresenter(this);
        VideoRingtoneOrderConverter converter = new VideoRingtoneOrderConverter();
        VideoRingtoneLoader videoRingtoneLoader = new VideoRingtoneLoader(mActivity, param, callBack, converter, header);
        videoRingtoneLoader.load(mILifeCycle);
    }

    @Override
    public void loadDataFinished(final UIMyVideoRingParentEntity uiMyVideoRingEntity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.showView(uiMyVideoRingEntity);
                }
            });
    }

    @Override
    public void loadUploadDataFinished(final UIMyVideoRingEntity uiMyUploadVideoEntity) {
    }

    @Override
    public void loadVideoUrlPath(final String path) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty path is dropped silently. A path starting with "http", which includes
                // https, goes to the view; anything else shows an error toast.
                if(!TextUtils.isEmpty(path)){
                  if(path.startsWith("http")){
                      mView.videoUrlPath(path);
                  }else{
                      mView.showErrorToast("获取播放地址失败");
                  }
                }
            }
        });
    }

}
