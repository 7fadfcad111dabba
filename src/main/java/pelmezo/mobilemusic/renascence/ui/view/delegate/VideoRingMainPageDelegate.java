/*
 * Shows the video ring main page as a grid RecyclerView of UIGroup cards held in mList, which is
 * handed to the adapter. bindData refills mList from a recommendation page and hides the empty
 * layout. onVrbtTipsDelete, a main-thread RxBus subscriber, removes the tips card and the entry
 * before it and records that through VrbtTipsUtils. bindData checks that record after every
 * refill, so a removed tips card stays removed across reloads.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.adapter.RingCardAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingMainPageConstruct;
import pelmezo.mobilemusic.util.VrbtTipsUtils;

import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.util.ArrayList;
import java.util.List;

/**
 * 视讯彩铃主页
 */

public class VideoRingMainPageDelegate extends BaseDelegate implements VideoRingMainPageConstruct.View {

    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.ring_main_header_pager)
    RecyclerView mRecyclerView;
    private Activity mActivity;
    private RingCardAdapter mAdapter;
    private VideoRingMainPageConstruct.Presenter mPresenter;

    /**
     * Never reassigned; it is changed only in place, with notifyDataSetChanged called afterwards
     * when the adapter exists.
     */
    private List<UIGroup> mList = new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_video_ring_main;
    }

    @Override
    public void initWidget() {
        RxBus.getInstance().post(this);
        mActivity = getActivity();
        initViewSkin();

        mAdapter = new RingCardAdapter(mActivity, mList);
        GridLayoutManager ggggg = new GridLayoutManager(mActivity, 720);
        mRecyclerView.setLayoutManager(ggggg);
        mRecyclerView.setAdapter(mAdapter);
        LogUtil.e("zhantao", "initWidget:" + mList.size());
    }


    private void initViewSkin() {
    }


    @Subscribe(code = 18944275L, thread = EventThread.MAIN_THREAD)
    public void onVrbtTipsDelete(String message) {
        LogUtil.e("zhantao", "onMemberUpdate delete vrbt_tips");
        if (mList == null || mList.isEmpty()) {
            return;
        }
        // the tips card sits at index 2, the entry before it is removed together with it
        if (mList.size() > 2 && mList.get(2).getUICard().getTemplate().equals("vrbt_tips")) {
            VrbtTipsUtils.setTipsDeleted(true);
            LogUtil.e("zhantao", "onMemberUpdate mList not empty " + mList.size());
            // Index 2 is removed before index 1 so that the first removal does not shift the entry
            // before it: [A, B, tips, C] becomes [A, C].
            mList.remove(2);
            mList.remove(1);
        }
        if (mAdapter != null) {
            LogUtil.e("zhantao", "onMemberUpdate mAdapter notifyDataSetChanged");
            mAdapter.notifyDataSetChanged();
        } else {
            LogUtil.e("zhantao", "onMemberUpdate mAdapter reset");
        }
    }

    @Override
    public void setPresenter(VideoRingMainPageConstruct.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void bindData(UIRecommendationPage ui) {
        // Cleared first, so a null page or null data leaves the list empty and the grid blank.
        mList.clear();
        if (ui != null && ui.getData() != null && mList != null) {
            mList.addAll(ui.getData());
            if (VrbtTipsUtils.isTipsDeleted()) {
                // Re-runs the removal on the fresh list; the message string is not read by that
                // method.
                onVrbtTipsDelete("cancel");
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Hidden whether or not any data arrived.
        mEmptyLayout.setVisibility(View.GONE);
        LogUtil.e("zhantao", "bindData:" + mList.size());
    }

}
