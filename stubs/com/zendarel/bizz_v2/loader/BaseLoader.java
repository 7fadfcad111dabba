package com.zendarel.bizz_v2.loader;

import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.rx.lifecycle.ILifeCycle;

/**
 * Stand-in for the maker's business library (not served): a loader is its own request callback;
 * loadData sends its request, bound to the given lifecycle (null for none).
 */
public abstract class BaseLoader<T> extends SimpleCallBack<T> {
    public BaseLoader() {
    }

    public void loadData(ILifeCycle lifeCycle) {
        load(lifeCycle);
    }

    protected abstract void load(ILifeCycle lifeCycle);
}
