/*
 * Holds the root view and host activity for a page's view part. create resolves the activity and
 * inflates the root; after that, getRootView and getActivity serve subclasses. getRootView is null
 * until create runs, and getActivity retries the lookup from the root view's context if create
 * found none.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.mvp.view.IDelegate;

import butterknife.ButterKnife;

/**
 * 页面的视图部分：由 Activity / Fragment 反射创建，create 时加载 getRootLayoutId() 并绑定 ButterKnife，
 * 其余生命周期方法留给子类按需覆盖。
 */
public abstract class BaseDelegate implements IDelegate {

    protected View mRootView;
    private Activity mActivity;

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater's context is tried first. The container's context is tried only when the
        // inflater's wrapper chain holds no Activity.
        mActivity = findActivity(inflater.getContext());
        if (mActivity == null && container != null) {
            mActivity = findActivity(container.getContext());
        }
        // With attachToRoot false, the root takes the container's layout params but is not added
        // to it; the host adds it.
        mRootView = inflater.inflate(getRootLayoutId(), container, false);
        // 子类的 X_ViewBinding 按类名查找，没有 @BindView 的子类什么也不绑定
        ButterKnife.bind(this, mRootView);
    }

    public abstract int getRootLayoutId();

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void initWidget() {
    }

    /**
     * 宿主 Activity；Fragment 中的 delegate 同样返回其所在的 Activity。
     */
    public Activity getActivity() {
        if (mActivity == null && mRootView != null) {
            mActivity = findActivity(mRootView.getContext());
        }
        return mActivity;
    }

    @Override
    public void onViewShowCompleted() {
    }

    @Override
    public void onViewHideCompleted() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until an
        // Activity appears. A context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
