package com.zendarel.mvp.presenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zendarel.mvp.view.IDelegate;
import com.zendarel.rx.lifecycle.ILifeCycle;

/**
 * Stand-in for the maker's MVP library (not served): an activity that makes its view delegate from
 * {@link #getDelegateClass()}, shows the delegate's root view, and tells the delegate once the view
 * is shown.
 */
public abstract class BaseMvpActivity<D extends IDelegate> extends AppCompatActivity implements ILifeCycle {
    protected D mViewDelegate;

    protected abstract Class<D> getDelegateClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDelegate = newDelegate(getDelegateClass());
        mViewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(mViewDelegate.getRootView());
        mViewDelegate.initWidget();
        mViewDelegate.getRootView().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mViewDelegate.onViewShowCompleted();
                }
            }
        });
    }

    static <T> T newDelegate(Class<T> delegateClass) {
        try {
            return delegateClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + delegateClass, e);
        }
    }
}
