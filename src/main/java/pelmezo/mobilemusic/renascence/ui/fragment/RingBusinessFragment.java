/*
 * Hosts the ring business screen, whose view delegate gets a back reference to this fragment and
 * is registered with RxBus from onCreate until onDestroy. The fragment also holds an
 * OpenRingNewBean that other code stores and reads through setBean and getBean.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.bean.OpenRingNewBean;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingBusinessFragmentDeleagate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class RingBusinessFragment extends BaseMvpFragment<RingBusinessFragmentDeleagate>{
    @Override
    protected Class<RingBusinessFragmentDeleagate> getDelegateClass() {
        return RingBusinessFragmentDeleagate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back reference is set before RxBus registration, so it is in place before the
        // delegate is registered for bus events.
        mViewDelegate.setFragment(this);
        RxBus.getInstance().init(mViewDelegate);
    }

    private OpenRingNewBean bean;

    public static RingBusinessFragment newInstance(Bundle extras) {
        RingBusinessFragment ringBusinessFragment=new RingBusinessFragment();
        ringBusinessFragment.setArguments(extras);
        return ringBusinessFragment;
    }

    public void setBean(OpenRingNewBean bean) {
        this.bean = bean;
    }
    public OpenRingNewBean getBean(){
        return this.bean;
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().destroy(mViewDelegate);
        // Unregisters first, then clears the back reference so the delegate no longer holds the
        // destroyed fragment.
        mViewDelegate.setFragment(null);
        super.onDestroy();
    }
}
