package com.zendarel.cache.callback;

/**
 * Stand-in for the maker's network library (not served): an upload's answer plus its progress
 * (bytes sent, total bytes, fraction 0..1, bytes per second), on the main thread.
 */
public abstract class UploadProgressCallback<T> extends SimpleCallBack<T> {
    public abstract void upProgress(long currentSize, long totalSize, float progress, long networkSpeed);
}
