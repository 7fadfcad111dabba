package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for the SmartRefreshLayout library (not served here): a header shown above the
 * content while it is pulled down and while it refreshes. Its view is added to the layout; its
 * height is the distance to pull to start a refresh.
 */
public interface RefreshHeader {

    View getView();

    /** The content is being pulled; percent is 1 at the pull that starts a refresh. */
    void onPulling(float percent);

    /** A refresh has started. */
    void onRefreshing();

    /** The refresh has finished; the header is about to hide. */
    void onFinish();
}
