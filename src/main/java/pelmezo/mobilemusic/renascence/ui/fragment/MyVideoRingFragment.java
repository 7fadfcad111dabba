/*
 * Lists the user's video rings, with a type taken from the hosting activity's intent extras. When
 * the view is created it builds the presenter, passes the presenter and the type to the delegate,
 * and registers the presenter with RxBus. Resume, pause and destroy are forwarded to the delegate.
 * After any activity result the list is reloaded.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingMarchConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyVideoRingMarchDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 个人中心 - 视频铃声列表
 */
public class MyVideoRingFragment extends BaseMvpFragment<MyVideoRingMarchDelegate> {

    /**
     * Key read from the activity's intent extras.
     */
    public static final String DATA_TYPE = "type";
    private MyVideoRingMarchPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Type stays "" only when there are no extras; a missing key yields null from
        // Bundle.getString.
        Bundle intent = getActivity().getIntent().getExtras();
        String type = "";
        if (intent != null) {
            type = intent.getString(DATA_TYPE);
        }

        // Presenter and delegate share the same type value.
        mPresenter = new MyVideoRingMarchPresenter(getActivity(), (MyVideoRingMarchConstruct.View) mViewDelegate, this, type);
        mViewDelegate.setPresenter(mPresenter);
        mViewDelegate.setDataType(type);
        RxBus.getInstance().init(mPresenter);
    }

    @Override
    public void onDestroy() {
        // Null checks guard lifecycle calls that may come before the delegate exists.
        if (mViewDelegate != null) {
            mViewDelegate.onDestroy();
        }
        super.onDestroy();
        // The presenter is unregistered only after the base onDestroy has run.
        RxBus.getInstance().destroy(mPresenter);
    }

    @Override
    public void onResume() {
        // The delegate is resumed before the base class, and paused before it too.
        if (mViewDelegate != null) {
            mViewDelegate.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mViewDelegate != null) {
            mViewDelegate.onPause();
        }
        super.onPause();
    }

    /**
     * Reloads for any request and result code, including cancelled results; the guard covers
     * results that arrive before the view was created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    @Override
    protected Class<MyVideoRingMarchDelegate> getDelegateClass() {
        return MyVideoRingMarchDelegate.class;
    }

}
