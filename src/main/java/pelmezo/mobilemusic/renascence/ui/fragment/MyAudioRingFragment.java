/*
 * Shows the user's ring list and loads it as soon as the view is created. It builds the presenter
 * once the view exists, passes it to the view delegate and registers it with RxBus. The first load
 * starts right away on the UI thread, with no delay. On view destruction the delegate is released
 * and the presenter is unregistered.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.construct.MyAudioRingFragmentConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyAudioRingFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyAudioRingFragmentDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 彩铃列表
 */

public class MyAudioRingFragment extends BaseMvpFragment<MyAudioRingFragmentDelegate> {

    private MyAudioRingFragmentPresenter mPresenter;

    /**
     * Stores the extras as arguments; this class does not read them.
     */
    public static MyAudioRingFragment newInstance(Bundle extras) {
        MyAudioRingFragment fragment = new MyAudioRingFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delegate is cast to the construct's View interface that the presenter talks to.
        mPresenter = new MyAudioRingFragmentPresenter(getActivity(), (MyAudioRingFragmentConstruct.View) mViewDelegate, this);
        mViewDelegate.setPresenter(mPresenter);
        RxBus.getInstance().init(mPresenter);
        // Passes false as the presenter's load flag.
        mPresenter.loadData(false);

    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
    }

    @Override
    protected Class getDelegateClass() {
        return MyAudioRingFragmentDelegate.class;
    }

    @Override
    public void onDestroyView() {
        // Releases the delegate first, then runs the base teardown, then unregisters the presenter
        // from RxBus.
        mViewDelegate.release();
        super.onDestroyView();
        RxBus.getInstance().destroy(mPresenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewDelegate.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
