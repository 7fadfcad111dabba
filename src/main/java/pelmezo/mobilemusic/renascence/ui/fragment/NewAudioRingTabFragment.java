/*
 * Shows one tab of the music-ring home page, keyed by a "columnId" argument, and loads its content
 * lazily. Loading waits until the tab is both visible and has a view. setUserVisibleHint and
 * onViewCreated can arrive in either order, and the mIsFirst and mIsCreatedView flags make sure
 * exactly one of them starts the first load. Each visible period also gets a fresh report helper,
 * which is flushed when the tab is hidden or its view is destroyed while visible.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.construct.NewAudioRingTabConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.NewAudioRingTabPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.NewAudioRingTabDelegate;
import pelmezo.mobilemusic.util.RingReportHelper;

import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 音乐铃声首页Tab
 */

public class NewAudioRingTabFragment extends BaseMvpFragment<NewAudioRingTabDelegate> {

    private static final String TAG = "NewAudioRingTabFragment";
    private NewAudioRingTabPresenter mPresenter;
    /**
     * Read from arguments in onCreate; getData reads the argument again rather than using this
     * field.
     */
    private String columnId;
    /**
     * True until the tab has been visible once; set to false at the first visible hint.
     */
    private boolean mIsFirst = true;
    /**
     * Set after the first onViewCreated and never reset, so onViewCreated can trigger a load only
     * once.
     */
    private boolean mIsCreatedView = false;
    /**
     * Remembered so onDestroyView knows whether a visible period is still open and needs
     * reporting.
     */
    private boolean mIsVisibleToUser;
    /**
     * Non-null only while the tab is visible; rePortSend flushes it and clears it.
     */
    private RingReportHelper mReportHelper;

    public static NewAudioRingTabFragment newInstance(Bundle extras) {
        NewAudioRingTabFragment fragment = new NewAudioRingTabFragment();
        if (extras != null) {
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString("columnId");
            // The delegate may not exist yet here, so the column id is also pushed again in
            // getData.
            if (mViewDelegate != null) {
                mViewDelegate.setColumnId(columnId);
            }
        }
    }

    @Override
    protected Class<NewAudioRingTabDelegate> getDelegateClass() {
        return NewAudioRingTabDelegate.class;
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        LogUtil.d("dev_audio", "NewAudioRingTabFragment--onViewShowCompleted");
    }

    @Override
    public void onViewHideCompleted() {
        super.onViewHideCompleted();
        LogUtil.d("dev_audio", "NewAudioRingTabFragment--onViewHideCompleted");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mViewDelegate != null) {
            mViewDelegate.setUserVisibleHint(isVisibleToUser);
        }
        // Load data lazily the first time the tab becomes visible
        if (mIsFirst && isVisibleToUser) {
            mIsFirst = false;
            if (mIsCreatedView) {
                setPresenter();
                getData();
            }
        }
        if (isVisibleToUser) {
            // Starts a new report period for this column each time the tab becomes visible.
            mReportHelper = new RingReportHelper(this.columnId);
        } else {
            rePortSend();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here as well, because the visible hint may already have come before the view.
        setPresenter();
        // Loads only if the tab was already shown before this first view creation, which is the
        // case the visible hint deferred.
        if (!mIsCreatedView && !mIsFirst) {
            getData();
        }
        mIsCreatedView = true;
        RxBus.getInstance().init(mPresenter);
    }

    private void getData() {
        // Does nothing without a presenter or arguments; passes true as the presenter's load flag.
        if (mPresenter != null && getArguments() != null) {
            String currentColumnId = getArguments().getString("columnId");
            mPresenter.loadContent(currentColumnId, true);
            if (mViewDelegate != null) {
                mViewDelegate.setColumnId(currentColumnId);
            }
        }
    }

    private void setPresenter() {
        // Creates the presenter at most once, whichever of the two paths calls first.
        if (mPresenter == null) {
            mPresenter = new NewAudioRingTabPresenter(getActivity(), (NewAudioRingTabConstruct.View) mViewDelegate, this);
            mViewDelegate.setPresenter(mPresenter);
        }
    }

    @Override
    public void onDestroyView() {
        if (mViewDelegate != null) {
            mViewDelegate.onDestroy();
        }
        // The presenter stays referenced after release, so a later setPresenter will not create a
        // new one.
        if (mPresenter != null) {
            mPresenter.release();
            RxBus.getInstance().destroy(mPresenter);
        }
        // Reports only if the tab is still visible; a hidden tab was already flushed in
        // setUserVisibleHint.
        if (mIsVisibleToUser) {
            rePortSend();
        }
        super.onDestroyView();
    }

    private void rePortSend() {
        // Reports the current period and drops the helper, so a second call does nothing.
        if (mReportHelper != null) {
            mReportHelper.reportCurrent();
            mReportHelper = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewDelegate != null) {
            mViewDelegate.onPause();
        }
    }
}
