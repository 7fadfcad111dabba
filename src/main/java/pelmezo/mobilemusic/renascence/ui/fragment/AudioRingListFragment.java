/*
 * Shows a ring list whose type comes from the hosting activity's intent extras and loads it about
 * half a second after the view exists. Once the view is created it builds the presenter, gives it
 * to the view delegate together with the type, and registers it with RxBus. A background task then
 * waits and posts the first load back to the UI thread. When the view is destroyed, the delegate
 * is released and the presenter is unregistered from RxBus.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.construct.AudioRingListFragmentConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.AudioRingListFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.AudioRingListFragmentDelegate;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class AudioRingListFragment extends BaseMvpFragment<AudioRingListFragmentDelegate> {

    private AudioRingListFragmentPresenter mPresenter;
    /**
     * Key read from the activity's intent extras, not from this fragment's arguments.
     */
    public static final String DATA_TYPE = "type";

    /**
     * Arguments stored here are not read anywhere in this class; the type comes from the activity
     * intent instead.
     */
    public static AudioRingListFragment newInstance(Bundle extras) {
        AudioRingListFragment fragment = new AudioRingListFragment();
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

        // Type stays "" only when the intent has no extras at all; if extras exist but lack the
        // key, Bundle.getString returns null and that null is passed on.
        Bundle intent = getActivity().getIntent().getExtras();
        String type = "";
        if (intent != null) {
            type = intent.getString(DATA_TYPE);
        }

        mPresenter = new AudioRingListFragmentPresenter(getActivity(), (AudioRingListFragmentConstruct.View) mViewDelegate, this, type);
        mViewDelegate.setPresenter(mPresenter);
        mViewDelegate.setDataType(type);
        // Registration must follow presenter creation; it is undone in onDestroyView.
        RxBus.getInstance().init(mPresenter);
        // Load the list shortly after the view is created, back on the UI thread
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // If interrupted, the trace is printed and the load still goes ahead.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // The activity may be gone after the delay, so the load is skipped rather than
                // posted to a detached fragment.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.loadData(false);
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
    }

    @Override
    protected Class getDelegateClass() {
        return AudioRingListFragmentDelegate.class;
    }

    @Override
    public void onDestroyView() {
        // The delegate is released before the base teardown, and the presenter is unregistered
        // only after it.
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
