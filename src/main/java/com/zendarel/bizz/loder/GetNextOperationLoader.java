/*
 * Fetches the next operation from a fixed path on the C host, sending the caller's params through
 * request() and binding the call to the given lifecycle. No Context is passed in, so the
 * interceptor is built from the application instance. Each callback event is logged under
 * "ringdev" and then forwarded to mCallBack.
 */
package com.zendarel.bizz.loder;

import com.zendarel.bizz.entity.NextOperationResult;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.utils.LogUtils;

/**
 * 获取下一个操作loder
 *
 */
public class GetNextOperationLoader<T> extends BaseLoader<NextOperationResult> {

    private NetParam mNetParam;
    private SimpleCallBack<NextOperationResult> mCallBack;

    /**
     * 构造方法
     * @param netParam 请求参数
     * @param callBack 返回结果
     */
    public GetNextOperationLoader(NetParam netParam, SimpleCallBack<NextOperationResult> callBack){
        mCallBack = callBack;
        mNetParam = netParam;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostC(), "/MIGUM2.0/v1.0/rbt/get-next-operation")
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addCallBack(this)
                .addParams(mNetParam)
                .addRxLifeCycle(lifeCycle)
                .request();
    }

    @Override
    public void onStart() {
        LogUtils.e("ringdev","GetNextOperationLoader onStart");
        // onStart, onFinished and onError call mCallBack without a null check, so the
        // constructor's callBack must be non-null. Only onSuccess tolerates null.
        mCallBack.onStart();
    }

    @Override
    public void onFinished(boolean isCacheData) {
        LogUtils.e("ringdev","GetNextOperationLoader onFinished");
        mCallBack.onFinished(isCacheData);
    }

    @Override
    public void onError(ApiException e) {
        LogUtils.e("ringdev","GetNextOperationLoader onError");
        mCallBack.onError(e);
        // After an error this method itself sends onFinished(false), so the callback gets a finish
        // event for a failed load from here, whatever the library does.
        mCallBack.onFinished(false);
    }

    @Override
    public void onSuccess(NextOperationResult info) {
        LogUtils.e("ringdev","GetNextOperationLoader onSuccess");
        if (mCallBack != null) {
            mCallBack.onSuccess(info);
        }
    }
}
