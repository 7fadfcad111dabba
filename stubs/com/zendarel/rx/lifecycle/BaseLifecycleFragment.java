package com.zendarel.rx.lifecycle;

import android.support.v4.app.Fragment;

/** Stand-in for the maker's Rx lifecycle library (not served): a support Fragment that tells when it is destroyed. */
public class BaseLifecycleFragment extends Fragment implements ILifeCycle {
    private boolean destroyed;

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }
}
