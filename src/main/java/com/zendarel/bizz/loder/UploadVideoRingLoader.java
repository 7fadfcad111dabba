/*
 * Queries the monthly video ring upload count on the Pd host with the given header and an empty
 * parameter map, tied to the caller's lifecycle. The UploadVideoRingTimesEntity result is
 * converted to T for the callback, or posted on RxBus unchanged when no callback exists. Start,
 * finish and error reach only a callback, so bus listeners see successes alone.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.UploadVideoRingTimesEntity;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.BuildRequest;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class UploadVideoRingLoader<T> extends BaseLoader<UploadVideoRingTimesEntity> {
    private Context context;
    private NetHeader header;
    private SimpleCallBack<T> callBack;
    private IConverter<T, UploadVideoRingTimesEntity> converter;

    /**
     * Callback and converter go together: when a callback is set, a converter is required for
     * every success.
     */
    public UploadVideoRingLoader(Context context, String version, SimpleCallBack<T> callBack, IConverter<T, UploadVideoRingTimesEntity> converter, NetHeader header) {
        super();

        this.context = context;
        this.callBack = callBack;
        this.converter = converter;
        this.header = header;
    }


    @Override
    public void load(ILifeCycle iLifeCycle) {
        BuildRequest request = NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_QUERY_MONTH_UPLOAD_TIMES)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(context))
                .addHeaders(header)
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        // A new empty map is built on each call, so any caller-specific data must
                        // travel in the header.
                        Map<String, String> params = new HashMap<>();
                        return params;
                    }
                })
                .addCallBack(this)
                .addRxLifeCycle(iLifeCycle);
        // Sending happens only after the lifecycle binding is attached, so the request is tied to
        // iLifeCycle from the start.
        request.request();
    }

    @Override
    public void onStart() {
        if (callBack != null) {
            callBack.onStart();
        }

    }

    @Override
    public void onFinished(boolean b) {
        if (callBack != null) {
            callBack.onFinished(b);
        }
    }

    @Override
    public void onSuccess(UploadVideoRingTimesEntity uploadVideoRingTimesEntity) {
        if (callBack != null) {
            callBack.onSuccess(converter.convert(uploadVideoRingTimesEntity));
        } else {
            // The bus receives the raw entity, not T, so subscribers must listen for
            // UploadVideoRingTimesEntity.
            RxBus.getInstance().post(uploadVideoRingTimesEntity);
        }
    }

    @Override
    public void onError(ApiException exception) {

        if (callBack != null) {
            callBack.onError(exception);
        }
    }
}
