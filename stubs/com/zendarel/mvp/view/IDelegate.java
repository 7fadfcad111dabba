package com.zendarel.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's MVP library (not served): the view half of a screen, made by
 * {@link com.zendarel.mvp.presenter.BaseMvpActivity} and
 * {@link com.zendarel.mvp.presenter.BaseMvpFragment} from its class.
 */
public interface IDelegate {
    void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getRootView();

    void initWidget();

    void onViewShowCompleted();

    void onViewHideCompleted();
}
