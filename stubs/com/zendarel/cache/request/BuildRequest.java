package com.zendarel.cache.request;

import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

import okhttp3.Interceptor;

/**
 * Stand-in for the maker's network library (not served): a request built step by step and sent
 * with {@link #request()} (GET, params as the query) or {@link #post()} (POST, params as a form),
 * answering the callback given to addCallBack on the main thread, unless its lifecycle has ended.
 */
public class BuildRequest<T> extends BaseRequest {
    private SimpleCallBack<?> callBack;

    public BuildRequest(String url) {
        super(url);
    }

    public BuildRequest<T> addNetworkInterceptor(Interceptor interceptor) {
        addInterceptor(interceptor);
        return this;
    }

    public BuildRequest<T> addParams(NetParam netParam) {
        addNetParam(netParam);
        return this;
    }

    public BuildRequest<T> addHeaders(NetHeader netHeader) {
        addNetHeader(netHeader);
        return this;
    }

    public BuildRequest<T> addCallBack(SimpleCallBack<?> callBack) {
        this.callBack = callBack;
        return this;
    }

    public BuildRequest<T> addRxLifeCycle(ILifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
        return this;
    }

    /** The stand-in keeps no cache: every mode goes to the network. */
    public BuildRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    public void request() {
        send("GET", null, callBack);
    }

    public void post() {
        send("POST", null, callBack);
    }
}
