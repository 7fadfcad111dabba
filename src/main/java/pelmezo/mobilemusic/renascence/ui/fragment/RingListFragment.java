/*
 * Hosts a ring list whose view delegate gets this fragment as its lifecycle owner and is
 * registered with RxBus from onCreate until onDestroyView. newInstance puts the given bundle into
 * the fragment's arguments.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.renascence.ui.view.delegate.RingListFragmentDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class RingListFragment extends BaseMvpFragment<RingListFragmentDelegate> {

    /**
     * Bundle key for the list type.
     */
    public static final String DATA_TYPE = "type";

    public static RingListFragment newInstance(Bundle bundle) {
        RingListFragment fragment = new RingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            extras.getString(DATA_TYPE);
        }
        // The lifecycle owner is handed over before the delegate is registered with RxBus.
        mViewDelegate.setILifeCycle(this);
        RxBus.getInstance().init(mViewDelegate);
    }

    @Override
    protected Class getDelegateClass() {
        return RingListFragmentDelegate.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().destroy(mViewDelegate);
    }
}
