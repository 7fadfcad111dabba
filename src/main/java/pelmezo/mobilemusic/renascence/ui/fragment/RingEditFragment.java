/*
 * Sets up the ringtone edit screen. onCreate reads type, isRingMainPage and the whole bundle from
 * the host activity's intent, builds a RingEditFragmentPresenter, shares the bundle with both
 * presenter and delegate, and registers both with RxBus. Data loading waits until
 * onViewShowCompleted, and the bus registrations end in onDestroyView. MusicActionHelper's ring
 * page visibility is false from onCreate and set back to true in onDestroyView.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.ui.presenter.RingEditFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingEditFragmentDelegate;
import pelmezo.mobilemusic.util.AnalyticsReporter;

import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class RingEditFragment extends BaseMvpFragment<RingEditFragmentDelegate> {

    private RingEditFragmentPresenter mPresenter;
    /**
     * Never changed from false here; the same value goes to both showMergeDiy and loadData, which
     * keeps the two in step.
     */
    private boolean isShowMergeDiy = false;

    public static RingEditFragment newInstance(Bundle bundle) {
        RingEditFragment ringListActivity = new RingEditFragment();
        ringListActivity.setArguments(bundle);
        return ringListActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getActivity().getIntent().getExtras();
        // type stays 0 when the intent has no extras, and getInt also gives 0 when the key is
        // missing.
        int type = 0;
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        boolean isRingMainPage = bundle != null && bundle.getBoolean("isRingMainPage", false);
        LogUtil.e("RingEditLog", "isRingMainPage:" + isRingMainPage);
        mViewDelegate.setRingMainPage(isRingMainPage);
        mPresenter = new RingEditFragmentPresenter(getActivity(), mViewDelegate, this, type);
        mViewDelegate.setBundleArg(bundle);
        mPresenter.setBundleArg(bundle);
        mViewDelegate.setPresenter(mPresenter);
        mViewDelegate.showMergeDiy(isShowMergeDiy);
        RxBus.getInstance().init(mPresenter);
        RxBus.getInstance().init(mViewDelegate);
        // The click report names the entry point "main" or "left" depending on isRingMainPage.
        AnalyticsReporter.reportButtonClick("pressedDIYVideoRbtButton",
                isRingMainPage?"main":"left","");
        MusicActionHelper.setRingPageVisible(false);
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        // Relies on onCreate having built mPresenter before the view is shown.
        mPresenter.loadData(isShowMergeDiy);
    }

    @Override
    protected Class getDelegateClass() {
        return RingEditFragmentDelegate.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().destroy(mPresenter);
        RxBus.getInstance().destroy(mViewDelegate);
        MusicActionHelper.setRingPageVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewDelegate != null) {
            mViewDelegate.onResume();
        }
    }
}
