package com.zendarel.android;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's Android utility library (not served): the Handler its callers
 * subclass (handleMessage) or post runnables to, on the current thread's looper or a given one.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super();
    }

    public WeakHandler(Looper looper) {
        super(looper);
    }

    /** The Handler that delivers this one's messages (itself), for APIs that take a Handler. */
    public Handler getHandler() {
        return this;
    }
}
