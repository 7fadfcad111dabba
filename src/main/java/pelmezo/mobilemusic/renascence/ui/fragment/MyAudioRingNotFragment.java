/*
 * Shows the audio-ring screen handled by a separate presenter and delegate pair. All wiring
 * happens in onCreate: the presenter is built, handed to the delegate, the delegate's own onCreate
 * runs, and the presenter joins RxBus. The matching teardown runs in onDestroy, so it lasts for
 * the fragment's whole life rather than a single view.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.renascence.ui.construct.MyAudioRingNotCmccConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyAudioRingNotCmccPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyAudioRingNotDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class MyAudioRingNotFragment extends BaseMvpFragment<MyAudioRingNotDelegate> {

    private MyAudioRingNotCmccPresenter notCmccPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs mViewDelegate to exist already during onCreate, because it is cast and passed in
        // here.
        notCmccPresenter = new MyAudioRingNotCmccPresenter(getActivity(), this, (MyAudioRingNotCmccConstruct.View) mViewDelegate);
        mViewDelegate.setPresenter(notCmccPresenter);
        // The delegate's onCreate runs only after its presenter is set.
        mViewDelegate.onCreate();
        RxBus.getInstance().init(notCmccPresenter);
    }

    @Override
    protected Class<MyAudioRingNotDelegate> getDelegateClass() {
        return MyAudioRingNotDelegate.class;
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate in reverse: delegate first, then RxBus, then the base class.
        mViewDelegate.onDestroy();
        RxBus.getInstance().destroy(notCmccPresenter);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewDelegate.pause();
    }
}
