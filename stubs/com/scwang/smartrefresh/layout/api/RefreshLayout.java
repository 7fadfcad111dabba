package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the SmartRefreshLayout library (not served here): the refresh layout as its
 * listeners see it.
 */
public interface RefreshLayout {

    /** Ends a load-more: the footer goes away and the list moves back. */
    void finishLoadMore();
}
