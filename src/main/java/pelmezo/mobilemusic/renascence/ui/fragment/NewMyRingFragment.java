/*
 * Hosts the newer "my rings" page and reacts to RxBus events that the fragment itself subscribes
 * to. It registers itself with RxBus in onCreate and unregisters in onDestroy. Every onResume asks
 * the delegate to check its views and fetch data, showing a loading indicator only if a refresh
 * event came in since the last resume. While the fragment is visible a report helper tracks the
 * period and is flushed when it is hidden or its view is destroyed.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.renascence.ui.view.delegate.NewMyRingDelegate;
import pelmezo.mobilemusic.util.RingReportHelper;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.utils.LogUtils;

/**
 * Description 新 铃声
 *
 */

public class NewMyRingFragment extends BaseMvpFragment<NewMyRingDelegate> {
    private static final String TAG = "NewMyRingFragment";
    /**
     * Set by the refresh event and cleared on the next onResume, so the loading indicator shows
     * once per request.
     */
    private boolean showLoading;
    /**
     * Lets onDestroyView tell whether a visible period is still open.
     */
    private boolean mIsVisibleToUser;
    private RingReportHelper mReportHelper;

    public static NewMyRingFragment newInstance(Bundle extras) {
        NewMyRingFragment fragment = new NewMyRingFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // Every visible period is reported under this fixed column id.
            mReportHelper = new RingReportHelper("wdcl200001");
        } else {
            rePortSend();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment itself so its @Subscribe methods receive events, including those
        // that arrive while the view is gone.
        RxBus.getInstance().init(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so data is fetched again each time the fragment comes back.
        mViewDelegate.checkShowView();
        mViewDelegate.netWork(showLoading);
        showLoading = false;
    }

    @Override
    protected Class<NewMyRingDelegate> getDelegateClass() {
        return NewMyRingDelegate.class;
    }

    @Override
    public void onDestroyView() {
        // A hidden fragment has already been flushed by setUserVisibleHint.
        if (mIsVisibleToUser) {
            rePortSend();
        }
        super.onDestroyView();
    }

    private void rePortSend() {
        // Reports and drops the helper, so repeated calls do nothing.
        if (mReportHelper != null) {
            mReportHelper.reportCurrent();
            mReportHelper = null;
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().destroy(this);
        super.onDestroy();
    }

    /**
     * On event 4353 the data is fetched again on the main thread, without the loading indicator.
     */
    @Subscribe(code = 4353L, thread = EventThread.MAIN_THREAD)
    private void upLoadVideoRingInfo(String cmp) {
        LogUtils.e("dev_ring","NewMyRingFragment UI_MSG_USER_LOGIN_SUCESS");
        mViewDelegate.netWork(false);
    }

    /**
     * Passes the event's string straight to a new RingBusinessLogic instance.
     */
    @Subscribe(code = 20000008L, thread = EventThread.MAIN_THREAD)
    private void openMonthlyIndex(String cmp) {
        new RingBusinessLogic().openMonthlyIndex(cmp);
    }

    /**
     * Only sets the flag; the fetch with loading indicator waits until the next onResume.
     */
    @Subscribe(code = 20000013L, thread = EventThread.MAIN_THREAD)
    private void refresh(String cmp) {
        showLoading = true;
    }
}
