/*
 * Checks a video ring name against the Pd host, using the header and parameters given at
 * construction, and binds the request to the caller's lifecycle. Only a non-null NetResult is
 * forwarded, and only to the callback's onSuccess. Start, finish and error are logged with empty
 * strings and do not reach the callback. The request is built through the static
 * NetLoader.buildRequest rather than through getInstance().
 */
package com.zendarel.bizz.loder;

import android.content.Context;
import android.util.Log;

import com.zendarel.android.entity.NetResult;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;

public class UploadCheckLoader extends BaseLoader<NetResult> {
    private Context mContext;
    private NetHeader mHeader;
    private NetParam mParam;
    private SimpleCallBack mCallBack;

    /**
     * The callback must be non-null whenever a non-null response can arrive, because onSuccess
     * calls it without checking.
     */
    public UploadCheckLoader(Context context, NetHeader header, NetParam param, SimpleCallBack<NetResult> callBack) {
        mContext = context;
        mHeader = header;
        mParam = param;
        mCallBack = callBack;
    }

    @Override
    public void load(ILifeCycle iLifeCycle) {
        NetLoader.buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_VIDEO_RING_CHECK_RING_NAME)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(mHeader)
                .addParams(mParam)
                .addRxLifeCycle(iLifeCycle)
                .request();
    }

    @Override
    public void onStart() {
        Log.i("", "");
    }

    @Override
    public void onFinished(boolean b) {
        Log.i("", "");
    }

    @Override
    public void onSuccess(NetResult netResult) {
        // A null result produces no call, so the caller hears nothing at all for that response.
        if (netResult != null) {
            mCallBack.onSuccess(netResult);
        }
    }

    @Override
    public void onError(ApiException exception) {
        Log.i("", "");
    }
}
