/*
 * Shows the detail page of a topic. onCreate picks the topic key from the arguments, preferring
 * "id" and falling back to "columnId", and creates a report helper for it. Once the view exists, a
 * presenter is built, the key is given to the delegate, and the presenter is registered with the
 * bus. Data for the key loads when the view is shown. When the view is destroyed, the current
 * report is sent, the delegate is torn down and the presenter is unregistered.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.construct.WonderfulTopicDetailConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.WonderfulTopicDetailPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.WonderfulTopicDetailDelegate;
import pelmezo.mobilemusic.util.RingReportHelper;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class WonderfulTopicDetailFragment extends BaseMvpFragment<WonderfulTopicDetailDelegate> {
    private WonderfulTopicDetailPresenter mPresenter;
    /**
     * Stays "" when there are no arguments or neither key is present.
     */
    private String columnId = "";
    /**
     * Null when the fragment has no arguments, so onDestroyView checks it.
     */
    private RingReportHelper mReportHelper;

    public static WonderfulTopicDetailFragment newInstance(Bundle arguments) {
        WonderfulTopicDetailFragment topicDetailFragment = new WonderfulTopicDetailFragment();
        // Null arguments are not set, so getArguments stays null and onCreate skips key
        // resolution.
        if (arguments != null) {
            topicDetailFragment.setArguments(arguments);
        }
        return topicDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //优先用id作为专题的主键，没有时再用columnId
            if (getArguments().containsKey("id")) {
                columnId = getArguments().getString("id");
            }
            // Falls back when "id" is missing, empty or null; for example, id "" with columnId
            // "c1" gives "c1".
            if (TextUtils.isEmpty(columnId) && getArguments().containsKey("columnId")) {
                columnId = getArguments().getString("columnId");
            }
            mReportHelper = new RingReportHelper(columnId);
        }
    }

    @Override
    protected Class<WonderfulTopicDetailDelegate> getDelegateClass() {
        return WonderfulTopicDetailDelegate.class;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter exists only after the view is created; onViewShowCompleted checks it for
        // null.
        mPresenter = new WonderfulTopicDetailPresenter(getActivity(), (WonderfulTopicDetailConstruct.View) mViewDelegate, this);
        mViewDelegate.setPresenter(mPresenter);
        mViewDelegate.setColumnId(columnId);
        RxBus.getInstance().init(mPresenter);
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        if (mPresenter != null) {
            mPresenter.loadData(columnId);
        }
    }

    @Override
    public void onDestroyView() {
        if (mReportHelper != null) {
            // The report is sent before the delegate and the view are torn down.
            mReportHelper.reportCurrent();
        }
        mViewDelegate.onDestroy();
        super.onDestroyView();
        RxBus.getInstance().destroy(mPresenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewDelegate != null) {
            // Passes the pause on to the delegate when it exists.
            mViewDelegate.onPause();
        }
    }
}
