/*
 * Shows another user's video ringtones by building a MyVideoRingMarchPresenter in onCreate, wiring
 * it to the view delegate and registering it with RxBus until onDestroy. The other user's id comes
 * from the host activity intent's "phoneNumber" extra. A ResultCountListener may be given before
 * or after onCreate: setLoadDataResultListener stores it and passes it on once the presenter
 * exists, while onCreate hands over any listener stored earlier.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.OtherUserVideoRingDelegate;
import pelmezo.mobilemusic.util.ResultCountListener;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class OtherUserVideoRingFragment extends BaseMvpFragment<OtherUserVideoRingDelegate> {

    private ResultCountListener mLoadDataResultListener;
    private MyVideoRingMarchPresenter mPresenter;
    /**
     * Stays empty when the intent has no extras or no phoneNumber entry, because the lookup
     * defaults to "".
     */
    private String otherId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity().getIntent().getExtras() != null &&
                getActivity().getIntent().getExtras().getString("phoneNumber", "") != null) {
            otherId = getActivity().getIntent().getExtras().getString("phoneNumber", "");
        }
        mPresenter = new MyVideoRingMarchPresenter(getActivity(), mViewDelegate, this, "3");
        mPresenter.setOtherId(otherId);
        if (mLoadDataResultListener != null) {
            mPresenter.setLoadDataResultListener(mLoadDataResultListener);
        }
        mViewDelegate.setPresenter(mPresenter);
        // The presenter, not the fragment, receives bus events, and it is unregistered again in
        // onDestroy.
        RxBus.getInstance().init(mPresenter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().destroy(mPresenter);
    }

    @Override
    protected Class<OtherUserVideoRingDelegate> getDelegateClass() {
        return OtherUserVideoRingDelegate.class;
    }

    /**
     * Returns this so the call can be chained right after creating the fragment.
     */
    public OtherUserVideoRingFragment setLoadDataResultListener(ResultCountListener resultListener) {
        this.mLoadDataResultListener = resultListener;
        if (mPresenter != null) {
            mPresenter.setLoadDataResultListener(mLoadDataResultListener);
        }
        return this;
    }
}
