/*
 * Checks whether a phone number is a ring user through BaseLoader. loadNewCheck calls loadData,
 * which leads to load, where NetLoader sends the number captured in the constructor. The loader is
 * itself the network callback, and it passes start, finish and error on to the caller's callback
 * only when one was given.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询号码的彩铃用户状态（isrbtuser）. The answer, converted, goes to the callback, or unconverted
 * to RxBus when there is none.
 */
public class CheckUserLoader<T> extends BaseLoader<CheckUserResult> {

    private Context mContext;
    private SimpleCallBack<T> mCallBack;
    private IConverter<T, CheckUserResult> mConverter;
    /**
     * Built once, but the anonymous class captures phoneNumber, so every request from this loader
     * sends the same number under "mobiles".
     */
    private NetParam mNetParam;

    public CheckUserLoader(Context context, final String phoneNumber, SimpleCallBack<T> callBack, IConverter<T, CheckUserResult> converter) {
        super();
        mContext = context;
        mCallBack = callBack;
        mConverter = converter;
        mNetParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobiles", phoneNumber);
                return params;
            }
        };
    }

    /**
     * 用新接口查询用户状态
     */
    public void loadNewCheck() {
        loadData(null);
    }

    @Override
    protected void load(ILifeCycle iLifeCycle) {
        // The host comes from BizzNet and the path from the ring URL constants. The interceptor is
        // built from the stored context on every load.
        NetLoader.getInstance()
                .baseUrl(BizzNet.getUrlHostPd())
                .buildRequest(RingLibRingUrlConstant.URL_CHECK_USER_STATE_NEW)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addParams(mNetParam)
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
    public void onFinished(boolean success) {
        if (mCallBack != null) {
            mCallBack.onFinished(success);
        }
    }

    @Override
    public void onSuccess(CheckUserResult checkUserResult) {
        if (mCallBack != null) {
            // A caller that gives a callback must also give a non-null converter, because the raw
            // result is always converted before it is handed over.
            mCallBack.onSuccess(mConverter.convert(checkUserResult));
        } else {
            // Without a callback, bus subscribers get the raw CheckUserResult, while start, finish
            // and error events reach no one.
            RxBus.getInstance().post(checkUserResult);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }
}
