/*
 * Loads the collected video ring list from the C host, bound to the given lifecycle. The URL is
 * composed from UrlPaths. Two header sets are sent: the caller's header and card header parameters
 * from RingServiceManager. When a response with data arrives, the data part is converted to T
 * before it reaches the callback. Nothing is ever posted on a bus, so without a callback every
 * event is lost.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.launch.RingServiceManager;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.CollectionVideoRingResult;
import com.zendarel.bizz.entity.MyCollectVideoRingResult;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

@SuppressWarnings("unchecked")
public class VideoRingCollectLoader<T> extends BaseLoader<CollectionVideoRingResult> {
    private Context mContext;
    private NetHeader mHeader;
    private NetParam mParam;
    /**
     * Raw type, so the converted T is passed to the callback without a type check. The unchecked
     * warnings this causes are suppressed on the class.
     */
    private SimpleCallBack mCallBack;
    /**
     * Converts only the data part, a MyCollectVideoRingResult, not the whole
     * CollectionVideoRingResult.
     */
    private IConverter<T, MyCollectVideoRingResult> mConverter;

    public VideoRingCollectLoader(Context context, NetHeader header, NetParam param, SimpleCallBack<Object> callBack, IConverter<T, MyCollectVideoRingResult> converter) {
        super();
        mContext = context;
        mHeader = header;
        mParam = param;
        mCallBack = callBack;
        mConverter = converter;
    }

    @Override
    protected void load(ILifeCycle iLifeCycle) {
        // Headers are added in two calls: first the caller's header, then card header parameters
        // built from fixed arguments.
        NetLoader.getInstance()
                .buildRequest(UrlPaths.getCHost() + ((UrlPaths.RingTemplateUrls) null).getCollectionRingList())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(mHeader)
                .addHeaders(RingServiceManager.getCardHeaderParams("6.6.2", false, null))
                .addParams(mParam)
                .addRxLifeCycle(iLifeCycle)
                .request();
    }

    /**
     * Start and finish events are not forwarded. The callback only ever sees a success that has
     * data, or an error.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onFinished(boolean b) {

    }

    @Override
    public void onSuccess(CollectionVideoRingResult o) {
        if (mCallBack != null && o != null && o.getData() != null) {
            mCallBack.onSuccess(mConverter.convert(o.getData()));
        }
    }

    @Override
    public void onError(ApiException exception) {
        if (mCallBack != null) {
            mCallBack.onError(exception);
        }
    }
}
