/*
 * Shows the user's own video rings in a vertical list, with a tips banner, an empty layout, and
 * upload, play and renew actions. A presenter handed in through setPresenter loads the data and
 * calls back showView with rows or showEmptyView with a type. Both paths create the list adapter
 * on first use and later replace its rows. initWidget registers this object with RxBus, and
 * onDestroy unregisters it; the subscribed methods open the clip editor, renew a ring or ask the
 * presenter to reload. Scrolling past a small threshold tells an optional
 * DiyPublishBtnShowOrHideListener to hide or show.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.adapter.MyVideoDiyRingAdapterNew;
import pelmezo.mobilemusic.renascence.ui.adapter.MyVideoRingMarchAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyDiyVideoRingPresenter;
import pelmezo.mobilemusic.ui.common.DiyPublishBtnShowOrHideListener;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.zendarel.bizz.entity.UIMyVideoRingContentEntity;
import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.lib_ring.activity.MyDiyRingActivity;
import com.zendarel.lib_ring.activity.VideoRingSimulatePlayActivity;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;

public class MyVideoDIYRingDelegate extends BaseDelegate implements MyDiyVideoRingConstruct.View {

    /**
     * Compared against each row's getStatus in the item click handler: statuses 1, 2, 3 and 99
     * make a tapped row show a notice instead of opening playback.
     */
    private final String VIDEO_RING_STATE_1 = "1";
    private final String VIDEO_RING_STATE_2 = "2";
    private final String VIDEO_RING_STATE_3 = "3";
    private final String VIDEO_RING_STATE_4 = "4";
    private final String VIDEO_RING_STATE_5 = "5";
    private final String VIDEO_RING_STATE_99 = "99";
    private final String VIDEO_RING_STATE_110911 = "110911";

    @BindView(R2.id.my_diy_video_ring_empty)
    EmptyLayout empty;
    @BindView(R2.id.my_diy_video_ring_tips)
    RelativeLayout tipsManager;
    @BindView(R2.id.my_diy_video_ring_recycler_view)
    RecyclerView recyclerView;
    private MyVideoDiyRingAdapterNew adapter;
    private MyDiyVideoRingPresenter mPresenter;
    private Dialog fullLoadingDialog;
    private DiyPublishBtnShowOrHideListener scrollListener;
    /**
     * Minimum vertical scroll per onScrolled call before the listener is told anything: a dy of 5
     * or -5 changes nothing, 6 hides and -6 shows.
     */
    private static final int mScrollThreshold = 5;

    public MyVideoDIYRingDelegate() {

    }

    public int getRootLayoutId() {
        return R.layout.my_diy_video_ring_view;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registering here makes the @Subscribe methods below receive events; onDestroy undoes it.
        RxBus.getInstance().init(this);

        tipsManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Bundle bundle = new Bundle();
                bundle.putString("title", BaseApplication.getApplication().getString(R.string.my_diy_video_ring_tips_big_title));
                bundle.putString("url", "http://h5.ringtone.example/app/v3/p/color-ring/check-video/index.html");
                bundle.putBoolean("SHOWMINIPALYER", false);
                // Routes to the in-app browser page with a title, a page address and the
                // SHOWMINIPALYER flag set to false in the bundle.
                RingServiceManager.routeToPage(getActivity(), "browser", null, 0, false, bundle);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Tapping the empty layout retries the load, but only once setPresenter has
                // supplied a presenter.
                if (mPresenter != null)
                    mPresenter.loadData();
            }
        });

        // The helper skips registration when recyclerView is null, so this must run after binding.
        setRecyclerViewScrollListener();

        SkinManager.getInstance().applySkin(getRootView(), true);
    }

    @Override
    public void setTabTitleNum(int type, int num) {
        // Tab counts are forwarded only when the host is MyDiyRingActivity; in any other activity
        // the call is dropped.
        if (getActivity() instanceof MyDiyRingActivity) {
            ((MyDiyRingActivity) getActivity()).setTabTitleNum(type, num);
        }
    }

    @Override
    public void showView(UIMyVideoRingParentEntity listData) {
        LogUtil.d("xiaoming--time--showView1:" + System.currentTimeMillis());
        // The data views are shown even when the content list is null or empty; in that case the
        // adapter is left untouched.
        showDataView();
        if (listData.getContentList() != null && !listData.getContentList().isEmpty()) {
            // The adapter is created only on the first load that needs one, and every non-empty
            // load sets its callbacks. Later loads replace the adapter's rows through clearData.
            if (adapter == null) {
                adapter = new MyVideoDiyRingAdapterNew(getActivity(), listData.getContentList());
                recyclerView.setAdapter(adapter);
            } else {
                adapter.clearData(listData.getContentList());
            }
                adapter.setMyVideoDiyRingView(this);
                adapter.setMarchItemListener(new MyVideoRingMarchAdapter.OnMarchAdapterItemListener() {
                    @Override
                    public void onItemClickListener(View v, int position) {
                        // Rows with a content id and status 1, 2, 3 or 99 show the
                        // my_video_ring_not_play_new notice. Other rows with a content id open the
                        // simulated player, passing the play URL when it is non-empty and
                        // otherwise the content id.
                        UIMyVideoRingContentEntity entity = adapter.getItemEntity(position);
                        if (!TextUtils.isEmpty(entity.getContentId())) {
                            if (TextUtils.equals(entity.getStatus(), VIDEO_RING_STATE_1) ||
                                    TextUtils.equals(entity.getStatus(), VIDEO_RING_STATE_2) ||
                                    TextUtils.equals(entity.getStatus(), VIDEO_RING_STATE_3) ||
                                    TextUtils.equals(entity.getStatus(), VIDEO_RING_STATE_99)) {
                                MiguToast.showNomalNotice(BaseApplication.getApplication(),
                                        BaseApplication.getApplication().getString(R.string.my_video_ring_not_play_new));
                            } else {
                                Intent intent = new Intent(getActivity(), VideoRingSimulatePlayActivity.class);
                                intent.putExtra("show_mini_player", false);
                                if (!TextUtils.isEmpty(entity.getPlayUrl()))
                                    intent.putExtra("playUrlPath", entity.getPlayUrl());
                                else
                                    intent.putExtra("contentId", entity.getContentId());
                                // The result for request code 302 goes to the hosting activity's
                                // result handling, not to this delegate.
                                getActivity().startActivityForResult(intent, 302, null);
                                getActivity().overridePendingTransition(R.anim.from_bottom, R.anim.stay);
                            }

                        } else {
                            // Without a content id, only rows of view type 1 open the player, and
                            // they always pass the play URL as is.
                            if (entity.getItemViewType() == 1) {
                                Intent intent = new Intent(getActivity(), VideoRingSimulatePlayActivity.class);
                                intent.putExtra("show_mini_player", false);
                                intent.putExtra("playUrlPath", entity.getPlayUrl());
                                getActivity().startActivityForResult(intent, 302, null);
                                getActivity().overridePendingTransition(R.anim.from_bottom, R.anim.stay);
                            }
                        }

                    }
                });
                adapter.notifyDataSetChanged();
        }
        LogUtil.d("xiaoming--time--showView2:" + System.currentTimeMillis());
    }

    /**
     * Does nothing until a load has created the adapter.
     */
    public void upLoadRing() {
        if (adapter != null) {
            adapter.uploadVideoRing();
        }
    }

    @Override
    public void uploadVideoRing() {
        MiguProgressDialogUtil.getInstance().show(getActivity());
        // The progress dialog is shown before uploadRing starts.
        new RingBusinessLogic().uploadRing("9");
    }

    public void showDataView() {
        recyclerView.setVisibility(View.VISIBLE);
        showTips(true);
        empty.setVisibility(View.GONE);
        // Showing data also tells the scroll listener to show, so whatever an earlier downward
        // scroll hid comes back after a reload.
        if (scrollListener != null) {
            scrollListener.onScrollShow();
        }
    }

    @Override
    public void goBackView() {

    }

    @Override
    public void showEmptyView(int type) {
        recyclerView.setVisibility(View.GONE);
        showTips(false);
        empty.setVisibility(View.VISIBLE);
        // forEmptyView then reverses these visibility changes, so the net result is the list
        // visible with placeholder rows and both the tips banner and the empty layout hidden.
        forEmptyView(type);
    }

    @Override
    public void showErrorToast(String text) {
        MiguToast.showFailNotice(text);
    }

    /**
     * Builds two placeholder rows in order: a type-0 row with a count of zero and a type-99 row
     * carrying the given empty type.
     */
    private void forEmptyView(final int type) {
        recyclerView.setVisibility(View.VISIBLE);
        showTips(false);
        empty.setVisibility(View.GONE);
        ArrayList<UIMyVideoRingContentEntity> viewList = new ArrayList<UIMyVideoRingContentEntity>();
        UIMyVideoRingContentEntity model = new UIMyVideoRingContentEntity();
        model.setItemViewType(0);
        model.setVideoRingCount(0);
        viewList.add(model);
        UIMyVideoRingContentEntity modelTwo = new UIMyVideoRingContentEntity();
        modelTwo.setItemViewType(99);
        modelTwo.setVideoRingState(type);
        viewList.add(modelTwo);

        // A new adapter created here gets the view callback but no item click listener, unlike in
        // showView.
        if (adapter == null) {
            adapter = new MyVideoDiyRingAdapterNew(getActivity(), viewList);
            adapter.setMyVideoDiyRingView(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.clearData(viewList);
        }
    }

    @Override
    public void reOrderSuccess(String contentID) {
        if (adapter != null) {
            adapter.reOrderSuccess(contentID);
        }
    }

    @Subscribe(code = 1610612744L, thread = EventThread.MAIN_THREAD)
    public void takeVideo(String ringpath) {
        // An empty duration skips the length check and the clip editor opens anyway. Otherwise a
        // duration of "6500" is rejected with a toast while "7000" passes. A non-numeric string
        // makes Long.parseLong throw NumberFormatException.
        String duration = Utils.getVideoRingDuration(ringpath);
        if (!TextUtils.isEmpty(duration)) {
            if (Long.parseLong(duration) < 7000) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_ring_tips_7times));
                return;
            }
        }
        RingServiceManager.launchVideoClip(getActivity(), ringpath, "mode_standard", null, null);
    }

    /**
     * 续订
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_RING_RENEW, thread = EventThread.MAIN_THREAD)
    public void renewRing(String contentId) {
        mPresenter.renewSubscription(contentId);
    }

    @Override
    public void onDestroy() {
        // Unregistering from RxBus stops the subscribed methods from running after destruction.
        RxBus.getInstance().destroy(this);
    }

    @Override
    public void setPresenter(MyDiyVideoRingConstruct.Presenter presenter) {
        // Presenters of any other class are ignored and leave mPresenter unchanged.
        if (presenter instanceof MyDiyVideoRingPresenter) {
            mPresenter = (MyDiyVideoRingPresenter) presenter;
        }
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS, thread = EventThread.MAIN_THREAD)
    public void loadData(Boolean isNotNull) {
        if (mPresenter != null) {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(),
                    R.string.diy_mv_upload_success);
            mPresenter.loadData(isNotNull);
        }
    }

    @Subscribe(code = 20000014L, thread = EventThread.MAIN_THREAD)
    public void updataLocalData(Boolean isNotNull) {
        // Reuses the upload handler, so this event also shows the upload-success toast before
        // reloading.
        loadData(isNotNull);

    }

    @Subscribe(code = 1008752L, thread = EventThread.MAIN_THREAD)
    public void orderDiyRingSuccess(String id) {
        if (mPresenter != null) {
            // The id is not used; any order event triggers a full reload with true.
            mPresenter.loadData(true);
        }
    }


    @Override
    public void showTips(boolean show) {
        tipsManager.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFullLoading() {
        // Each call replaces the stored reference, so hideFullLoading can dismiss only the most
        // recently shown dialog.
        fullLoadingDialog = MiguDialogUtil.showLoadingTipFullScreen(getActivity(), "刷新中...", "");
    }

    @Override
    public void hideFullLoading() {
        // Does nothing when no dialog was shown or it is already closed.
        if (fullLoadingDialog != null && fullLoadingDialog.isShowing()) {
            fullLoadingDialog.dismiss();
        }
    }

    /**
     * Can be set at any time, because the scroll callback and showDataView read the field only
     * when they run.
     */
    public void setScrollListener(DiyPublishBtnShowOrHideListener listener) {
        scrollListener = listener;
    }

    private void setRecyclerViewScrollListener() {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolls of mScrollThreshold or less in either direction leave the listener
                    // untouched.
                    if (scrollListener != null && Math.abs(dy) > mScrollThreshold) {
                        // 向下滚动距离大于 mScrollThreshold 则隐藏视图
                        // 向上滚动距离大于 mScrollThreshold 则显示视图
                        if (dy > 0) {
                            scrollListener.onScrollHide();
                        } else {
                            scrollListener.onScrollShow();
                        }
                    }
                }
            });
        }
    }


}
