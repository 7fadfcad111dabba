/*
 * Thin MVP host for the user's DIY ring list. Once the view exists, it creates the presenter,
 * links it with the view delegate, registers it on RxBus until onDestroyView, and hands the
 * delegate the stored scroll listener before loading the list.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.presenter.MyRingDIYFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyRingDIYFragmentDelegate;
import pelmezo.mobilemusic.ui.common.DiyPublishBtnShowOrHideListener;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.lifecycle.BaseLifecycleFragment;
import com.zendarel.rx.rxbus.RxBus;

public class MyRingDIYFragmentNew extends BaseMvpFragment<MyRingDIYFragmentDelegate> {
	public static final String TAG = "MyRingDIYFragmentNew";
	private DiyPublishBtnShowOrHideListener scrollListener;
	private MyRingDIYFragmentPresenter mPresenter;

	public static MyRingDIYFragmentNew newInstance(Bundle bundle) {
		MyRingDIYFragmentNew mrdiyfn = new MyRingDIYFragmentNew();
		mrdiyfn.setArguments(bundle);
		return mrdiyfn;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The presenter gets the context, the delegate and this fragment. The delegate then gets
		// the presenter back.
		mPresenter = new MyRingDIYFragmentPresenter(getContext(), mViewDelegate, this);
		mViewDelegate.setPresenter(mPresenter);
		mViewDelegate.setContentFragment(this);
		RxBus.getInstance().init(mPresenter);
		// Only a listener set through setScrollListener before this point reaches the delegate.
		initListener();
		getNewData();
	}

	/**
	 * desc：刷新数据
	 * <p/> <p/>
	 */
	public void getNewData() {
		// Before onViewCreated there is no presenter, so no load happens.
		if(null != mPresenter)
			mPresenter.getMyDIYRingList();
	}
	
	@Override
	protected Class<MyRingDIYFragmentDelegate> getDelegateClass() {
		return MyRingDIYFragmentDelegate.class;
	}

	public void upLoadRing() {
		if (mViewDelegate != null) {
			mViewDelegate.upLoadRing();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		RxBus.getInstance().destroy(mPresenter);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		mViewDelegate.pause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mViewDelegate != null) {
			// Gives the delegate a chance to record its interrupt path when state is saved.
			mViewDelegate.saveInterruptPath();
		}
	}

	private void initListener() {
		if (mViewDelegate != null) {
			mViewDelegate.setScrollListener(scrollListener);
		}
	}
	/**
	 * Returns this, typed as the lifecycle base class, so a call can chain after newInstance.
	 */
	public BaseLifecycleFragment setScrollListener(DiyPublishBtnShowOrHideListener listener) {
		this.scrollListener = listener;
		return this;
	}
}
