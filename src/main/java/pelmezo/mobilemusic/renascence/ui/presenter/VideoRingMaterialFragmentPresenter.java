/*
 * Loads the first page of video-ring material and publishes both its progress and its result on
 * the RxBus under EVENT_CODE_VIDEO_RING_MATERIAL, rather than passing data to the view. The
 * callback and loader are created on the first loadData and reused afterwards. Each call, though,
 * installs a fresh NetParam asking for page 1 with a page size of 10. Subscribers tell status from
 * content by each posted page: the onStart code first, then the converted page on success, then
 * one of the two finish codes. After the finish code is posted, the view's refreshViewFinish is
 * called.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingMaterialConstruct;

import com.zendarel.bizz.loder.VideoRingMaterialLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class VideoRingMaterialFragmentPresenter implements VideoRingMaterialConstruct.Presenter {
    private VideoRingMaterialConstruct.View mView;
    private VideoRingMaterialLoader mLoader;
    private SimpleCallBack<UniversalPageResult> mCallBack;
    /**
     * The same converter instance is given to the loader and used by the callback's onSuccess.
     */
    private UniversalPageConverter mConverter;
    private Activity mActivity;
    /**
     * These codes are set on otherwise empty pages posted to the bus, so subscribers can tell load
     * stages apart from real content.
     */
    public static final String CODE_ONSTART = "onStart";
    public static final String CODE_ONFINISHEDERROR = "onFinishedError";
    public static final String CODE_ONFINISHEDSUCCESS = "onFinishedSuccess";

    public VideoRingMaterialFragmentPresenter(Activity activity, VideoRingMaterialConstruct.View view, ILifeCycle iLifeCycle) {
        mActivity = activity;
        mView = view;
        mConverter = new UniversalPageConverter();
    }

    @Override
    public void loadData() {
        if (mCallBack == null) {
            mCallBack = new SimpleCallBack<UniversalPageResult>() {
                @Override
                public void onStart() {
                    UIRecommendationPage page = new UIRecommendationPage();
                    page.setCode(CODE_ONSTART);
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_MATERIAL, page);
                }

                @Override
                public void onSuccess(UniversalPageResult universalPageResult) {
                    // A null result posts nothing; a non-null result is converted here and posted
                    // as the content page.
                    if (universalPageResult != null) {
                        UIRecommendationPage result = mConverter.convert(universalPageResult);
                        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_MATERIAL, result);
                    }
                }

                @Override
                public void onError(ApiException e) {

                }

                // isCache true posts the onFinishedSuccess code and false posts onFinishedError;
                // in both cases refreshViewFinish runs after the post.
                @Override
                public void onFinished(boolean isCache) {
                    UIRecommendationPage page = new UIRecommendationPage();
                    if (isCache) {
                        page.setCode(CODE_ONFINISHEDSUCCESS);
                    } else {
                        page.setCode(CODE_ONFINISHEDERROR);
                    }
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_MATERIAL, page);
                    mView.refreshViewFinish();
                }
            };
        }
        if (mLoader == null) {
            mLoader = new VideoRingMaterialLoader(BaseApplication.getApplication(), mConverter, mCallBack);
        }

        // Replaces the loader's params on every call; generateParams merges pageSize "10" and
        // pageNo "1" with the template version code.
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.putAll(getPageParam("10", 1));
                params.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_2);
                return params;
            }
        };
        mLoader.setNetParam(netParam);
        mLoader.loadData(null);
    }

    /**
     * Returns an empty map when pageSize is null or pageIndex is 0; otherwise ("10", 1) yields
     * pageSize "10" and pageNo "1".
     */
    private Map<String, String> getPageParam(String pageSize, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        if (pageSize != null && pageIndex != 0) {
            params.put("pageSize", pageSize);
            params.put("pageNo", String.valueOf(pageIndex));
        }
        return params;
    }

    /**
     * Does nothing for a null or empty url. Otherwise it requests that url with the app's network
     * interceptor and the card headers built for URL_VERSION_CODE_642.
     */
    @Override
    public void loadMoreData(String url) {
        if (!TextUtils.isEmpty(url)) {
            NetLoader.getInstance()
                    .buildRequest(url)
                    .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                    .addHeaders(RingServiceManager.getCardHeaderParams(RingLibRingUrlConstant.URL_VERSION_CODE_642, false, null))
                    .addCallBack(new SimpleCallBack() {
                        @Override
                        public void onSuccess(Object o) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    })
                    .request();
        }
    }
}
