/*
 * Fetches a recommendation page as UniversalPageResult from the Pd host at a path the caller
 * chooses, and fetches further pages through loadMore with another path. load and loadMore build
 * the same request and differ only in the path. Each request carries the context-based
 * interceptor, the stored header, one template-version parameter, this loader as callback and the
 * given lifecycle, and is sent with post(). Because both register this loader, first-page and
 * later-page results arrive through the same onSuccess and look alike to mCallBack.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class VideoRingRecommendLoader<T> extends BaseLoader<UniversalPageResult> {

    private Context mContext;
    private SimpleCallBack<T> mCallBack;
    private IConverter<T, UniversalPageResult> mConverter;
    private NetHeader mHeader;
    /**
     * Path used only by load, paired with the Pd host in buildRequest; loadMore takes its path per
     * call and leaves this field unchanged.
     */
    private String mUrl;

    public VideoRingRecommendLoader(
            Context context,
            SimpleCallBack<T> callBack,
            IConverter<T, UniversalPageResult> converter,
            NetHeader header,
            String url) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mConverter = converter;
        this.mHeader = header;
        this.mUrl = url;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader
                .getInstance()
                .buildRequest(
                        BizzNet.getUrlHostPd(),
                        mUrl)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mHeader)
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> maps = new HashMap<String, String>();
                        maps.put(BizzConstant.TEMPLATEVERSION,
                                BizzConstant.TEMPLATEVERSION_CODE_4);
                        return maps;
                    }
                })
                .addCallBack(this)
                .addRxLifeCycle(lifeCycle)
                .post();
    }
    
    /**
     * Each call starts an independent request for the given url; nothing here stops two calls from
     * overlapping or puts their results in order.
     */
    public void loadMore(ILifeCycle lifeCycle, String url) {
        NetLoader
                .getInstance()
                .buildRequest(
                        BizzNet.getUrlHostPd(),
                        url)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mHeader)
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> maps = new HashMap<String, String>();
                        maps.put(BizzConstant.TEMPLATEVERSION,
                                BizzConstant.TEMPLATEVERSION_CODE_4);
                        return maps;
                    }
                })
                .addCallBack(this)
                .addRxLifeCycle(lifeCycle)
                .post();
    }

    @Override
    public void onStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }

    @Override
    public void onFinished(boolean isCancel) {
        if (mCallBack != null) {
            mCallBack.onFinished(isCancel);
        }
    }

    @Override
    public void onSuccess(UniversalPageResult information) {
        // mConverter must be non-null whenever a callback was given, because it is called without
        // a check.
        if (mCallBack != null) {
            mCallBack.onSuccess(mConverter.convert(information));
        } else {
            RxBus.getInstance().post(information);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }

}
