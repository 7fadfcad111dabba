package com.zendarel.cache.callback;

import com.zendarel.cache.exception.ApiException;

/**
 * Stand-in for the maker's network library (not served): a download to a file, on the main thread:
 * onStart, then update as bytes arrive, then onComplete(saved file path) or onError.
 */
public abstract class DownloadProgressCallBack<T> {
    public void onStart() {
    }

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
