/*
 * Loads the detail list of a featured topic as UniversalPageResult and relays it, converted, to an
 * optional callback, with later pages fetched by loadNextPage. The header and parameters are set
 * through setHeader and setParam, which must run before load for their values to be sent. load
 * uses the C host and the topic-detail path with the stored header and parameters. loadNextPage
 * uses a full url with the header only. Both attach the given lifecycle and this loader as
 * callback.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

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
 * 功能描述：精彩专题详情列表Loader
 */
public class WonderfulTopicDetailLoader<T> extends BaseLoader<UniversalPageResult> {
    private Context mContext;
    private SimpleCallBack<T> mCallBack;
    private IConverter<T, UniversalPageResult> mConverter;
    private NetHeader mHeader;
    private NetParam netParam;

    public WonderfulTopicDetailLoader(Context context, SimpleCallBack<T> callBack,
            IConverter<T, UniversalPageResult> converter) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mConverter = converter;
    }

    /**
     * Read by both load and loadNextPage, so a header set once applies to every page.
     */
    public void setHeader(NetHeader netHeader) {
        this.mHeader = netHeader;
    }

    /**
     * Only the first page sends these parameters; loadNextPage adds none, so any paging state must
     * already be in the url it receives.
     */
    public void setParam(NetParam param) {
        this.netParam = param;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_WONDERFUL_TOPIC_DETAIL).addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mHeader).addParams(netParam).addRxLifeCycle(lifeCycle).addCallBack(this).request();
    }

    /**
     * 加载下一页
     */
    public void loadNextPage(ILifeCycle lifeCycle, String url) {
        // This buildRequest takes the whole url instead of a host plus path, so the caller must
        // pass the complete next-page address.
        NetLoader.getInstance().buildRequest(url).addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mHeader).addRxLifeCycle(lifeCycle).addCallBack(this).request();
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
        if (mCallBack != null) {
            // mConverter must be non-null when a callback is given; without a callback the raw
            // page is posted on RxBus instead.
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
