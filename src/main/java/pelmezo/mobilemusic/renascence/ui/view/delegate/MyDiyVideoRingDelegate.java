/*
 * Runs the screen that lists the user's DIY video rings. initWidget wires the title bar's back and
 * "make" actions, the tips banner, the vertical list and the retry tap on the empty layout.
 * setPresenter stores the presenter and starts the first load. The presenter then calls back into
 * showView, showEmptyView, showTips, reOrderSuccess and uploadVideoRing. Bus events for a picked
 * video, a renew request and an upload success are passed on to RingUtils or the presenter.
 * showView and forEmptyView share the adapter field, and hasMarchItemListener records whether the
 * adapter they hold has the row click listener.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.adapter.MyVideoDiyRingAdapterNew;
import pelmezo.mobilemusic.renascence.ui.adapter.MyVideoRingMarchAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyDiyVideoRingPresenter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.bizz.entity.UIMyVideoRingContentEntity;
import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.VideoRingSimulatePlayActivity;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;

public class MyDiyVideoRingDelegate extends FragmentUIContainerDelegate implements MyDiyVideoRingConstruct.View {
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R.id.my_diy_video_ring_empty)
    EmptyLayout empty;
    @BindView(R.id.my_diy_video_ring_tips)
    RelativeLayout tipsManager;
    @BindView(R.id.my_diy_video_ring_recycler_view)
    RecyclerView recyclerView;
    private MyVideoDiyRingAdapterNew adapter;
    /**
     * True only after showView has built an adapter with the row click listener. forEmptyView
     * builds its adapter without that listener and leaves this flag false, so the next non-empty
     * showView rebuilds the adapter instead of reusing it.
     */
    private boolean hasMarchItemListener;
    private MyDiyVideoRingPresenter mPresenter;
    // 视频彩铃状态值
    private final String VIDEO_RING_STATE_1 = "1";
    private final String VIDEO_RING_STATE_2 = "2";
    private final String VIDEO_RING_STATE_3 = "3";
    private final String VIDEO_RING_STATE_4 = "4";
    private final String VIDEO_RING_STATE_5 = "5";
    private final String VIDEO_RING_STATE_99 = "99";
    private final String VIDEO_RING_STATE_110911 = "110911";

    public int getRootLayoutId() {
        return R.layout.my_diy_video_ring_view;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registers this delegate with the bus so the @Subscribe methods below can receive events.
        // onDestroy releases the registration.
        RxBus.getInstance().init(this);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitleTxt(getActivity().getString(R.string.my_diy_video_ring_big_title));
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });
        mTitleBar.setCutImgSrc(R.drawable.my_diy_video_ring_title_scissors_28);
        mTitleBar.setmCutTxt("制作");
        mTitleBar.setCutLayoutVisibility(true);
        mTitleBar.setCutLayoutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // The make action does nothing when the user is not logged in. Band type "0" or
                // "1" routes to the ringtone-open page with a pageSource extra. Types "2" to "6"
                // and "-1" route to crbt-diy with request code 5101. Any other value matches no
                // case and is ignored.
                if (UserServiceManager.isLoginSuccess()) {
                    switch (UserServiceManager.getBandPhoneType()) {
                        case "0":
                        case "1":
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("pageSource", "VIDEO_RINGTONE_ORDER");
                            RingServiceManager.routeToAllPage(getActivity(), "mgmusic://ringtone-open", "", 0, false, false, bundle);
                            break;
                        case "3":
                        case "4":
                        case "5":
                        case "6":
                        case "2":
                        case "-1":
                            // Reuses the bundle variable declared in the earlier case, because a
                            // switch shares one scope; a fresh Bundle is still created.
                            bundle = new Bundle();
                            bundle.putInt("type", 1);
                            RingServiceManager.routeToAllPage(getActivity(), "mgmusic://crbt-diy", "", 5101, false, false, bundle);
                            break;
                    }
                }
            }
        });
        // Opens the in-app browser page with a fixed title and URL, with the mini player turned
        // off.
        tipsManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Bundle bundle = new Bundle();
                bundle.putString("title", BaseApplication.getApplication().getString(R.string.my_diy_video_ring_tips_big_title));
                bundle.putString("url", "http://h5.ringtone.example/app/v3/p/color-ring/check-video/index.html");
                bundle.putBoolean("SHOWMINIPALYER", false);
                RingServiceManager.routeToPage(getActivity(), "browser", null, 0, false, bundle);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Tapping the empty layout retries the load. The null check covers taps that arrive before
        // setPresenter has stored a presenter.
        empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (mPresenter != null)
                    mPresenter.loadData();
            }
        });
    }

    @Override
    public void showView(UIMyVideoRingParentEntity dataList) {
        // The list and tips are shown before the content check. A null or empty content list
        // therefore leaves the adapter's previous rows on screen.
        recyclerView.setVisibility(View.VISIBLE);
        tipsManager.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        if ((dataList.getContentList() != null) && (!(dataList.getContentList().isEmpty()))) {
            // The adapter is built here unless one with the item listener already exists, and the
            // item listener is attached only here. Later calls swap the rows through clearData.
            if (adapter == null || !hasMarchItemListener) {
                hasMarchItemListener = true;
                adapter = new MyVideoDiyRingAdapterNew(getActivity(), dataList.getContentList());
                adapter.setMyVideoDiyRingView(this);
                recyclerView.setAdapter(adapter);
                adapter.setMarchItemListener(new MyVideoRingMarchAdapter.OnMarchAdapterItemListener() {
                    @Override
                    public void onItemClickListener(View v, int position) {
                        // With a content id, status "1", "2", "3" or "99" only shows a notice; any
                        // other status, for example "4", opens the simulate player for that id.
                        // Without a content id, only rows of item view type 1 open the player,
                        // using their play URL; other rows are ignored.
                        UIMyVideoRingContentEntity entity = adapter.getItemEntity(position);
                        if (!TextUtils.isEmpty(entity.getContentId())) {
                            // 这些状态下不能试听
                            if (TextUtils.equals(entity.getStatus(), VIDEO_RING_STATE_1) ||
                                    TextUtils.equals(entity.getStatus(), VIDEO_RING_STATE_2) ||
                                    TextUtils.equals(entity.getStatus(), VIDEO_RING_STATE_3) ||
                                    TextUtils.equals(entity.getStatus(), VIDEO_RING_STATE_99)) {
                                MiguToast.showNomalNotice(getActivity(), BaseApplication.getApplication().getString(R.string.my_video_ring_not_play_new));
                            } else {
                                Intent intent = new Intent(getActivity(), VideoRingSimulatePlayActivity.class);
                                intent.putExtra("show_mini_player", false);
                                intent.putExtra("contentId", entity.getContentId());
                                // Both play paths use request code 302 and the same bottom
                                // slide-in, so the host activity handles their results the same
                                // way.
                                getActivity().startActivityForResult(intent, 302, null);
                                getActivity().overridePendingTransition(R.anim.from_bottom, R.anim.stay);
                            }
                        } else {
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
                // Refreshes the list after the listener is attached to the freshly set adapter.
                adapter.notifyDataSetChanged();
            } else {
                // An adapter that already has the click listener keeps it and only receives the
                // new rows.
                adapter.clearData(dataList.getContentList());
            }
        }
    }

    @Override
    public void reOrderSuccess(String contentId) {//重新订购成功
        // Requires an adapter, so it must run only after showView or forEmptyView has created one.
        adapter.reOrderSuccess(contentId);
    }

    @Override
    public void showTips(boolean isShow) {
        if (isShow)
            tipsManager.setVisibility(View.VISIBLE);
        else
            tipsManager.setVisibility(View.GONE);
    }

    private void forEmptyView(int errType) {
        recyclerView.setVisibility(View.VISIBLE);
        tipsManager.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        ArrayList<UIMyVideoRingContentEntity> list = new ArrayList<>();
        UIMyVideoRingContentEntity entity = new UIMyVideoRingContentEntity();
        entity.setItemViewType(0);
        entity.setVideoRingCount(0);
        list.add(entity);
        entity = new UIMyVideoRingContentEntity();
        entity.setItemViewType(99);
        entity.setVideoRingState(errType);
        list.add(entity);
        // An adapter first created here has no row click listener, and hasMarchItemListener stays
        // false.
        if (adapter == null) {
            adapter = new MyVideoDiyRingAdapterNew(getActivity(), list);
            adapter.setMyVideoDiyRingView(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.clearData(list);
        }
    }

    @Subscribe(code = 1610612744L, thread = EventThread.MAIN_THREAD)
    public void takeVideo(String pathResult) {
        // Receives a picked video path on the main thread and starts the local upload with fixed
        // options.
        RingUtils.uploadLocalVideo(getActivity(), pathResult, null, false, false, true, true);
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_RING_RENEW, thread = EventThread.MAIN_THREAD)
    public void renewRing(String contentId) {
        // Passes the renew request to the presenter; there is no null check, so setPresenter must
        // already have run.
        mPresenter.renewSubscription(contentId);
    }

    @Override
    public void uploadVideoRing() {
        // Passes the upload action to the adapter, which must already exist.
        adapter.uploadVideoRing();
    }

    @Override
    public void goBackView() {

    }

    @Override
    public void setTabTitleNum(int tabPosition, int numData) {

    }

    @Override
    public void showEmptyView(int errorType) {
        // Shows the empty layout; forEmptyView then changes these visibilities again.
        recyclerView.setVisibility(View.GONE);
        tipsManager.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        forEmptyView(errorType);
    }

    @Override
    public void showFullLoading() {

    }

    @Override
    public void hideFullLoading() {

    }

    @Override
    public void showErrorToast(String errorContent) {
        MiguToast.showFailNotice(errorContent);
    }

    @Override
    public void onDestroy() {
        // Pairs with the bus registration in initWidget so this delegate stops receiving events.
        RxBus.getInstance().destroy(this);
    }

    @Override
    public void setPresenter(MyDiyVideoRingConstruct.Presenter presenter) {
        // Only a MyDiyVideoRingPresenter is accepted. Any other presenter is ignored and
        // mPresenter keeps its value, so retries and upload reloads stay guarded. Accepting one
        // triggers the first load at once.
        if (presenter instanceof MyDiyVideoRingPresenter) {
            mPresenter = (MyDiyVideoRingPresenter) presenter;
            mPresenter.loadData();
        }
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS, thread = EventThread.MAIN_THREAD)
    public void loadData(Boolean isAltered) {
        if (mPresenter != null)
            mPresenter.loadData(isAltered);
    }
}
