/*
 * Shows the video ringtone material page. In onCreate it builds the presenter around the delegate,
 * wires the presenter into the delegate and registers both with the bus, so either can receive
 * events. Data loading waits until the base class reports the view as shown. Both bus
 * registrations are dropped in onDestroyView.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.renascence.ui.construct.VideoRingMaterialConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingMaterialFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingMaterialFragmentDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class VideoRingMaterialFragment extends BaseMvpFragment<VideoRingMaterialFragmentDelegate> {

    private VideoRingMaterialFragmentPresenter mPresenter;

    @Override
    protected Class getDelegateClass() {
        return VideoRingMaterialFragmentDelegate.class;
    }

    /**
     * The arguments are stored unchanged for the presenter and the delegate to read.
     */
    public static VideoRingMaterialFragment newInstance(Bundle arguments) {
        VideoRingMaterialFragment fragment = new VideoRingMaterialFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter also gets this fragment, as well as the activity and the delegate.
        mPresenter = new VideoRingMaterialFragmentPresenter(getActivity(), (VideoRingMaterialConstruct.View) mViewDelegate, this);
        mViewDelegate.setPresenter(mPresenter);
        RxBus.getInstance().init(mPresenter);
        RxBus.getInstance().init(mViewDelegate);
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        // Loading starts here rather than in onCreate, so it follows the view being shown.
        mPresenter.loadData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().destroy(mPresenter);
        RxBus.getInstance().destroy(mViewDelegate);
    }
}
