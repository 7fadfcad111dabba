/*
 * Loads the video main page of the ring template from the host returned by UrlPaths.getPdHost and
 * delivers it, converted, to a callback declared for UIRecommendationPage. load attaches the
 * context-based interceptor, this loader as callback, the caller's NetParam and the caller's
 * lifecycle, then sends the request with request(). Only success and error reach mCallBack, since
 * start and finish are empty. With no callback, a result is discarded rather than published.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import pelmezo.mobilemusic.endpoints.UrlPaths;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

public class VideoRingMainPageLoader<T> extends BaseLoader<UniversalPageResult> {

    private Context mContext;
    /**
     * Stored without a type argument, so the converter's output of type T is handed straight to a
     * callback declared for UIRecommendationPage; callers should pass a converter whose T is
     * UIRecommendationPage.
     */
    private SimpleCallBack mCallBack;
    private NetParam mParam;
    private IConverter<T, UniversalPageResult> mConverter;

    public VideoRingMainPageLoader(Context context,
                                   NetParam param,
                                   SimpleCallBack<UIRecommendationPage> callBack,
                                   IConverter<T, UniversalPageResult> converter) {
        this.mContext = context;
        this.mParam = param;
        this.mCallBack = callBack;
        this.mConverter = converter;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader.getInstance()
                .buildRequest(
                        UrlPaths.getPdHost(),
                        UrlPaths.RingTemplateUrls.getCRBTMainPageVideo())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(this.mContext))
                .addCallBack(this)
                .addParams(mParam)
                .addRxLifeCycle(lifeCycle)
                .request();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinished(boolean isCancel) {
    }

    @Override
    public void onSuccess(UniversalPageResult pageResult) {
        // The converter is only called when a callback exists, so it may be null when the callback
        // is null.
        if (mCallBack != null) {
            mCallBack.onSuccess(mConverter.convert(pageResult));
        }
    }

    @Override
    public void onError(ApiException error) {
        if (mCallBack != null) {
            mCallBack.onError(error);
        }
    }
}
