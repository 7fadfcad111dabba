package com.zendarel.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.mvp.view.IDelegate;
import com.zendarel.rx.lifecycle.BaseLifecycleFragment;

/**
 * Stand-in for the maker's MVP library (not served): a fragment whose view delegate is made in
 * onCreate (so subclasses may hand it a presenter there), builds the view in onCreateView, and is
 * told once the view is shown.
 */
public abstract class BaseMvpFragment<D extends IDelegate> extends BaseLifecycleFragment {
    protected D mViewDelegate;

    protected abstract Class<D> getDelegateClass();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDelegate = BaseMvpActivity.newDelegate(getDelegateClass());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDelegate.create(inflater, container, savedInstanceState);
        mViewDelegate.initWidget();
        return mViewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !isDestroyed()) {
                    onViewShowCompleted();
                }
            }
        });
    }

    public void onViewShowCompleted() {
        mViewDelegate.onViewShowCompleted();
    }

    public void onViewHideCompleted() {
        mViewDelegate.onViewHideCompleted();
    }
}
