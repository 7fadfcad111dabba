/*
 * Lists the user's music rings and reloads them each time the view is shown. The presenter is
 * created and registered with RxBus in onCreate. Loading is driven by onViewShowCompleted rather
 * than by view creation. The presenter is unregistered from RxBus when the view is destroyed.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.renascence.ui.construct.MyRingNewFragmentConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyRingNewFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyRingNewFragmentDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 个人中心 - 音乐铃声列表
 *
 */

public class MyRingNewFragment extends BaseMvpFragment<MyRingNewFragmentDelegate> {

    /**
     * Created once per fragment in onCreate and used by onViewShowCompleted.
     */
    private MyRingNewFragmentPresenter mPresenter;

    public static MyRingNewFragment newInstance(Bundle extras) {
        MyRingNewFragment fragment = new MyRingNewFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate must exist during onCreate for this cast and setPresenter to work.
        mPresenter = new MyRingNewFragmentPresenter(getActivity(), (MyRingNewFragmentConstruct.View) mViewDelegate, this);
        mViewDelegate.setPresenter(mPresenter);
        RxBus.getInstance().init(mPresenter);
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        // Runs on every show, so the list is fetched again each time the fragment becomes visible.
        mPresenter.loadData();
    }

    @Override
    protected Class getDelegateClass() {
        return MyRingNewFragmentDelegate.class;
    }

    @Override
    public void onDestroyView() {
        // Registration happens in onCreate but is removed here, when the view goes.
        super.onDestroyView();
        RxBus.getInstance().destroy(mPresenter);
    }
}
