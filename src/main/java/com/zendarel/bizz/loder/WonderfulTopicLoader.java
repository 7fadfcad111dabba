/*
 * Fetches a page of topic data over the network and passes the result to an optional callback, or
 * posts it on the RxBus when there is no callback. The caller builds the loader, may set a header
 * and parameters, then calls load or loadNextPage. Both requests register this object as their
 * callback, so the four overrides below relay each network event. The header and parameters are
 * read when the request is built, so they must be set before loading.
 */
package com.zendarel.bizz.loder;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 精彩专题加载器
 */
public class WonderfulTopicLoader<T> extends BaseLoader<UniversalPageResult> {

    private Context mContext;
    private NetHeader mHeader;
    private NetParam netParam;
    /**
     * May be null. In that case start, finish and error events are dropped, and successful results
     * go to the RxBus without conversion.
     */
    private SimpleCallBack<T> mCallBack;
    private IConverter<T, UniversalPageResult> mConverter;
    /**
     * Compared with "2" in load to choose the endpoint path. Any other value, including null,
     * selects the default topic path.
     */
    private String dataType;

    public WonderfulTopicLoader(Context context, SimpleCallBack<T> callBack, IConverter<T, UniversalPageResult> converter,
                                String dataType) {
        mContext = context;
        mCallBack = callBack;
        mConverter = converter;
        this.dataType = dataType;
    }

    public void setHeader(NetHeader header) {
        mHeader = header;
    }

    public void setParam(NetParam param) {
        this.netParam = param;
    }

    @Override
    protected void load(ILifeCycle iLifeCycle) {
        // The host comes from BizzNet. A dataType of "2" selects the video ring topic path;
        // anything else selects URL_WONDERFUL_TOPIC.
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), TextUtils.equals(dataType, "2")?RingLibRingUrlConstant.getVideoRingTopicData():RingLibRingUrlConstant.URL_WONDERFUL_TOPIC)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mHeader)
                .addParams(netParam)
                .addRxLifeCycle(iLifeCycle)
                .addCallBack(this)
                .request();
    }

    public void loadNextPage(ILifeCycle iLifeCycle, String url) {
        // Uses the given URL unchanged and sends the stored header but not netParam, so the URL
        // must already carry any paging parameters.
        NetLoader.getInstance()
                .buildRequest(url)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mHeader)
                .addRxLifeCycle(iLifeCycle)
                .addCallBack(this)
                .request();
    }

    @Override
    public void onStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }

    @Override
    public void onFinished(boolean isFromCache) {
        if (mCallBack != null) {
            mCallBack.onFinished(isFromCache);
        }
    }

    @Override
    public void onSuccess(UniversalPageResult information) {
        if (mCallBack != null) {
            // The converter is used only on this branch; the RxBus branch posts the
            // UniversalPageResult itself.
            mCallBack.onSuccess(mConverter.convert(information));
        } else {
            RxBus.getInstance().post(information);
        }
    }

    @Override
    public void onError(ApiException throwable) {
        if (mCallBack != null) {
            mCallBack.onError(throwable);
        }
    }
}
