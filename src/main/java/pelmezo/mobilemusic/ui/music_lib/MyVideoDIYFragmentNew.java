/*
 * Hosts the DIY video ring list through a delegate and presenter pair. onCreate builds the
 * presenter around the delegate and hands the delegate the stored scroll listener. onViewCreated
 * then loads data, and certain activity results load it again. setScrollListener must be called
 * before onCreate, because initListener passes the field to the delegate only at that point.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyDiyVideoRingPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyVideoDIYRingDelegate;
import pelmezo.mobilemusic.ui.common.DiyPublishBtnShowOrHideListener;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.lifecycle.BaseLifecycleFragment;

public class MyVideoDIYFragmentNew extends BaseMvpFragment<MyVideoDIYRingDelegate> {

    private MyDiyVideoRingPresenter mPresenter;
    private DiyPublishBtnShowOrHideListener scrollListener;

    public static MyVideoDIYFragmentNew newInstance(Bundle bundle) {
        MyVideoDIYFragmentNew mvdiyfn = new MyVideoDIYFragmentNew();
        mvdiyfn.setArguments(bundle);
        return mvdiyfn;
    }

    @Override
    protected Class<MyVideoDIYRingDelegate> getDelegateClass() {
        return MyVideoDIYRingDelegate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate must already exist when super.onCreate returns, since it is cast to the
        // construct's view type and receives the presenter.
        mPresenter = new MyDiyVideoRingPresenter(getActivity(),
                (MyDiyVideoRingConstruct.View) mViewDelegate, this, 1);
        mViewDelegate.setPresenter(mPresenter);
        initListener();
    }

    @Override
    public void onDestroy() {
        // The delegate is released before the superclass tears the fragment down.
        if (mViewDelegate != null) {
            mViewDelegate.onDestroy();
        }
        super.onDestroy();
    }

    public void upLoadRing() {
        if (null != mViewDelegate) {
            mViewDelegate.upLoadRing();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    private void getData() {
        if (null != mPresenter) {
            mPresenter.loadData();
        }
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when the result code is 228 or the request code is 2271 or 5101; any one match
        // is enough.
        if (resultCode == 228 || requestCode == 2271 || requestCode == 5101) {
            getData();
        }
    }

    private void initListener() {
        if (null != mViewDelegate) {
            mViewDelegate.setScrollListener(scrollListener);
        }
    }

    /**
     * Returns this for chaining, typed as BaseLifecycleFragment.
     */
    public BaseLifecycleFragment setScrollListener(DiyPublishBtnShowOrHideListener
            scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }
}
