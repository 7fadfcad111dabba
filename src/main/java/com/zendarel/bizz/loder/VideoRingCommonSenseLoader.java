/*
 * Fetches the video-ring common-sense page as a UniversalPageResult and passes it, converted, to a
 * callback the caller supplies. The constructor stores the context, callback, converter and
 * header. load builds one request from the C host and the common-sense path. It adds the
 * interceptor made from the context, the stored header and a single template-version parameter,
 * registers this loader as the callback and sends the request with post(). The four callback
 * overrides forward start, finish, success and error to mCallBack when one was given; without one,
 * only a success is published, unconverted, on RxBus.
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
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class VideoRingCommonSenseLoader<T> extends BaseLoader<UniversalPageResult> {

    private Context mContext;
    private SimpleCallBack<T> mCallBack;
    /**
     * Turns the raw page result into the type the callback expects; it must be non-null whenever
     * mCallBack is, because onSuccess calls it without a check.
     */
    private IConverter<T, UniversalPageResult> mConverter;
    private NetHeader mHeader;

    public VideoRingCommonSenseLoader(
            Context context,
            SimpleCallBack<T> callBack,
            IConverter<T, UniversalPageResult> converter,
            NetHeader header) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mConverter = converter;
        this.mHeader = header;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader
                .getInstance()
                .buildRequest(
                        BizzNet.getUrlHostC(),
                        RingLibRingUrlConstant.URL_VIDEO_RING_COMMON_SENSE)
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
                }).addCallBack(this)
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
