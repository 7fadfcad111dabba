package com.zendarel.cache.request;

import com.zendarel.cache.callback.SimpleCallBack;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.RequestBody;

/** Stand-in for the maker's network library (not served): a DELETE with an optional body. */
public class DeleteRequest extends BaseRequest {
    private RequestBody body;

    public DeleteRequest(String url) {
        super(url);
    }

    public DeleteRequest requestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public DeleteRequest addNetworkInterceptor(Interceptor interceptor) {
        addInterceptor(interceptor);
        return this;
    }

    public DeleteRequest addDataModule(Class<?> dataModule) {
        this.dataModule = dataModule;
        return this;
    }

    public Disposable execute(SimpleCallBack<?> callBack) {
        return send("DELETE", body, callBack);
    }
}
