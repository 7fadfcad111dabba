package com.zendarel.cache.request;

import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;
import okhttp3.Interceptor;

/**
 * Stand-in for the maker's network library (not served): a GET with the params as the query,
 * answered to a callback or as a cold Observable that sends the request when subscribed.
 */
public class GetRequest extends BaseRequest {
    public GetRequest(String url) {
        super(url);
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetRequest params(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public GetRequest params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public GetRequest addParams(NetParam netParam) {
        addNetParam(netParam);
        return this;
    }

    public GetRequest addHeaders(NetHeader netHeader) {
        addNetHeader(netHeader);
        return this;
    }

    public GetRequest addNetworkInterceptor(Interceptor interceptor) {
        addInterceptor(interceptor);
        return this;
    }

    /** The stand-in keeps no cache: every mode goes to the network. */
    public GetRequest cacheMode(CacheMode cacheMode) {
        return this;
    }

    public GetRequest addDataModule(Class<?> dataModule) {
        this.dataModule = dataModule;
        return this;
    }

    public Disposable execute(SimpleCallBack<?> callBack) {
        return send("GET", null, callBack);
    }

    /** Parsed into the data module, else into the given class; fails with an ApiException. */
    @SuppressWarnings("unchecked")
    public <R> Observable<R> execute(final Class<R> clazz) {
        return Observable.create(new ObservableOnSubscribe<R>() {
            @Override
            public void subscribe(ObservableEmitter<R> emitter) {
                try {
                    final Call call = client().newCall(buildRequest("GET", null));
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    Class<?> type = dataModule != null ? dataModule : clazz;
                    Object result;
                    try {
                        result = read(call.execute(), type == String.class || type == Object.class ? null : type);
                    } catch (IOException e) {
                        throw networkError(e);
                    }
                    if (result == null) {
                        throw new ApiException(ApiException.PARSE_ERROR, "Empty answer", "");
                    }
                    emitter.onNext((R) result);
                    emitter.onComplete();
                } catch (ApiException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }
}
