package com.zendarel.cache.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the maker's network library (not served): what every request holds (URL, params,
 * headers, network interceptors, result class, tag, lifecycle) and how it is sent on OkHttp (the
 * client of the OkGo stand-in) and answered on the main thread. Params and headers are made when
 * the request is sent; null maps and null values are left out.
 */
abstract class BaseRequest {
    private static final Gson GSON = new Gson();

    final String url;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<NetParam> netParams = new ArrayList<>();
    final List<NetHeader> netHeaders = new ArrayList<>();
    final List<Interceptor> interceptors = new ArrayList<>();
    Class<?> dataModule;
    Object tag;
    ILifeCycle lifeCycle;

    BaseRequest(String url) {
        this.url = url;
    }

    void addNetParam(NetParam netParam) {
        if (netParam != null) {
            netParams.add(netParam);
        }
    }

    void addNetHeader(NetHeader netHeader) {
        if (netHeader != null) {
            netHeaders.add(netHeader);
        }
    }

    void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    OkHttpClient client() {
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        for (Interceptor interceptor : interceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        return builder.build();
    }

    /** GET and DELETE, and a POST with a given body, carry the params in the query; a plain POST sends them as a form. */
    Request buildRequest(String method, RequestBody body) throws ApiException {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new ApiException(ApiException.NO_NETWORK, "No server address: " + url, null);
        }
        Map<String, String> all = new LinkedHashMap<>(params);
        for (NetParam netParam : netParams) {
            putAll(all, netParam.generateParams());
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if ("POST".equals(method) && body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : all.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            for (Map.Entry<String, String> entry : all.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> headerMap = new LinkedHashMap<>();
        for (NetHeader netHeader : netHeaders) {
            putAll(headerMap, netHeader.generateHeaders());
        }
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            headers.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).headers(headers.build())
                .method(method, body).tag(tag).build();
    }

    private static void putAll(Map<String, String> target, Map<String, String> source) {
        if (source == null) {
            return;
        }
        for (Map.Entry<String, String> entry : source.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The class to parse into: the data module, else the callback's type argument; null means the raw body. */
    Type resultType(Object callBack) {
        Type type = dataModule != null ? dataModule : callBackType(callBack);
        return type == Object.class || type == String.class ? null : type;
    }

    /** Resolves SimpleCallBack's T along the callback's generic superclass chain; null when raw or unresolved. */
    private static Type callBackType(Object callBack) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Type current = callBack == null ? null : callBack.getClass();
        while (current != null) {
            Class<?> raw;
            if (current instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) current;
                raw = (Class<?>) parameterized.getRawType();
                Type[] args = parameterized.getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    bound.put(vars[i], bound.containsKey(arg) ? bound.get(arg) : arg);
                }
            } else {
                raw = (Class<?>) current;
            }
            if (raw == SimpleCallBack.class) {
                Type type = bound.get(SimpleCallBack.class.getTypeParameters()[0]);
                return type instanceof Class || type instanceof ParameterizedType ? type : null;
            }
            current = raw.getGenericSuperclass();
        }
        return null;
    }

    /** Reads an answer: a non-2xx status fails with that status and the body; a 2xx body is parsed. */
    static Object read(Response response, Type type) throws ApiException, IOException {
        ResponseBody responseBody = response.body();
        String body;
        try {
            body = responseBody == null ? "" : responseBody.string();
        } finally {
            response.close();
        }
        if (!response.isSuccessful()) {
            throw new ApiException(response.code(), "HTTP " + response.code() + " " + response.message(), body);
        }
        if (type == null) {
            return body;
        }
        try {
            return GSON.fromJson(body, type);
        } catch (JsonParseException e) {
            throw new ApiException(ApiException.PARSE_ERROR, "Bad answer: " + e.getMessage(), body);
        }
    }

    static ApiException networkError(IOException e) {
        return new ApiException(ApiException.NO_NETWORK, "Network error: " + e.getMessage(), null);
    }

    static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    boolean dropped(Disposable disposable) {
        return disposable.isDisposed() || (lifeCycle != null && lifeCycle.isDestroyed());
    }

    /** Sends the request and answers the callback on the main thread; dropped once disposed, cancelled or its lifecycle ended. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    Disposable send(String method, RequestBody body, final SimpleCallBack callBack) {
        if (lifeCycle != null && lifeCycle.isDestroyed()) {
            return Disposables.disposed();
        }
        final Type type = resultType(callBack);
        final Call[] call = new Call[1];
        final Disposable disposable = Disposables.fromAction(new Action() {
            @Override
            public void run() {
                if (call[0] != null) {
                    call[0].cancel();
                }
            }
        });
        if (callBack != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
        }
        try {
            call[0] = client().newCall(buildRequest(method, body));
        } catch (ApiException e) {
            deliver(callBack, disposable, null, e);
            return disposable;
        }
        call[0].enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    deliver(callBack, disposable, null, networkError(e));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    deliver(callBack, disposable, read(response, type), null);
                } catch (ApiException e) {
                    deliver(callBack, disposable, null, e);
                } catch (IOException e) {
                    if (!c.isCanceled()) {
                        deliver(callBack, disposable, null, networkError(e));
                    }
                }
            }
        });
        return disposable;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(final SimpleCallBack callBack, final Disposable disposable, final Object result, final ApiException error) {
        if (callBack == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (dropped(disposable)) {
                    return;
                }
                if (error == null) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onError(error);
                }
                callBack.onFinished(error == null);
            }
        });
    }
}
