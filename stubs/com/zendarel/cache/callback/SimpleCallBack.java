package com.zendarel.cache.callback;

import com.zendarel.cache.exception.ApiException;

/**
 * Stand-in for the maker's network library (not served): the answer of a request, on the main
 * thread, in the order onStart, onSuccess or onError, onFinished(success). The answer is parsed
 * into the type argument the subclass gives (a raw or unresolved one gets the body as a String).
 */
public abstract class SimpleCallBack<T> {
    public void onStart() {
    }

    public void onFinished(boolean success) {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
