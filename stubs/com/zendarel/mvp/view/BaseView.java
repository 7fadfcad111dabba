package com.zendarel.mvp.view;

/** Stand-in for the maker's MVP library (not served): a view that is handed its presenter. */
public interface BaseView<P> {
    void setPresenter(P presenter);
}
