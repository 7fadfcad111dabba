/*
 * Shows the video-ring screen handled by its own presenter and delegate pair. In onCreate the
 * presenter is built, given to the delegate and registered with RxBus. It is unregistered in
 * onDestroy, so registration spans the fragment's life, not one view.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingNotCmccConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingNotCmccPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyVideoRingNotDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class MyVideoRingNotFragment extends BaseMvpFragment<MyVideoRingNotDelegate> {

    private MyVideoRingNotCmccPresenter notCmccPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate must already exist in onCreate for this cast.
        notCmccPresenter = new MyVideoRingNotCmccPresenter(getActivity(), this, (MyVideoRingNotCmccConstruct.View) mViewDelegate);
        mViewDelegate.setPresenter(notCmccPresenter);
        RxBus.getInstance().init(notCmccPresenter);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base onDestroy, the reverse of the order used in onCreate.
        RxBus.getInstance().destroy(notCmccPresenter);
        super.onDestroy();
    }

    @Override
    protected Class<MyVideoRingNotDelegate> getDelegateClass() {
        return MyVideoRingNotDelegate.class;
    }
}
