/*
 * Shows the user's ring library as an expandable list with three groups: base settings, tone list
 * and saved (starred) rings. initView sets up the list and an OrderRingNet helper, and
 * initNetWorkView may start the first load right away. OrderRingNet's callback passes the response
 * to doResult, which rebuilds the groups. If saved ring ids are known, doResult then sends two
 * getCollections requests, and their replies fill the third group in doRingSaveResult. The group
 * list and saveRing bean are shared state, changed by these methods and by two RxBus handlers.
 * Small helpers switch the EmptyLayout, the white overlay and the DIY prompt between loading,
 * content, no-data and error states.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.RingSetChildBean;
import pelmezo.mobilemusic.bean.musiclibgson.DownloadBizBean;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;
import pelmezo.mobilemusic.bean.musiclibgson.RingSaveResponse;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ui.music_lib.net.OrderRingNet;
import pelmezo.mobilemusic.ui.music_lib.net.RingCallback;
import pelmezo.mobilemusic.ui.view.RingExpandableListView;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.Util;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RingSetFragment extends SlideFragment {
    private RingExpandableListView mRingExpandableListView;
    private SkinCustomTitleBar mTitleBar;
    private View empty_view_DIY;
    /**
     * Kept across onCreateView calls, so the inflated layout is reused when the view is recreated;
     * initView still runs on it every time.
     */
    private View cacheView = null;
    /**
     * Groups handed to the list view in order: index 0 base settings, 1 tone list, and 2 the
     * saveRing bean once doResult has run. It is empty before the first load, which is why the
     * empty-state checks test its size first.
     */
    private List<RingSetChildBean> group = new LinkedList<>();

    private OrderRingNet orderRingNet = null;
    private boolean isShowTitle = false;
    private boolean isShowMoreBtn = false;

    private EmptyLayout emptyLayout;
    private View emptyWhite;

    /**
     * One bean that is reused across loads: it is cleared and refilled but never replaced, so the
     * reference stored in group stays valid.
     */
    private RingSetChildBean saveRing = new RingSetChildBean();

    /**
     * Reloads everything from the network; the progress dialog shown here is dismissed by the
     * OrderRingNet callback on success or error.
     */
    @Subscribe(code = 1008705L, thread = EventThread.MAIN_THREAD)
    public void freshDelSetData(String data) {
        try {
            showDialog();
            getRingSetData();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Rebuilds the saved group without refetching the base and tone lists: it empties saveRing,
     * redraws with the current groups, then either refetches collections or settles the empty
     * state from the first two groups.
     */
    @Subscribe(code = 1008703L, thread = EventThread.MAIN_THREAD)
    public void freshSetData(String data) {
        try {
            saveRing.getChildList().clear();
            saveRing.replaceNumber(0);
            mRingExpandableListView.initRingSetData(group);
            //        我的回铃库是否有五角星数据
            if ((null != UserServiceManager.getSaveRingIds() && UserServiceManager.getSaveRingIds().size() > 0)) {
                getCollections("03", "0");
                getCollections("03", "R");
            } else {
                // For example, with 0 base items and 0 tone items and no saved ids, the no-data
                // view is shown; if group has fewer than two entries (no load yet), the content
                // state is used.
                if (group.size() >= 2 && group.get(0).getNumber() == 0 && group.get(1).getNumber() == 0) {
                    noDataNetworkView();
                } else {
                    dismissNetworkView();
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops preview playback when the fragment is hidden, for example when a slide menu
        // switches pages.
        if (!isVisibleToUser) {
            pauseMusic();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cacheView == null) {
            // Inflated without a parent; the view is attached by whoever receives the return
            // value.
            cacheView = inflater.inflate(R.layout.ring_set_layout, null);
        }
        SkinManager.getInstance().applySkin(cacheView, true);
        initView(cacheView);
        return cacheView;
    }

    public void pauseMusic() {
        if (null != mRingExpandableListView) {
            mRingExpandableListView.pause();
        }
    }

    public void releaseMusic() {
        mRingExpandableListView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        Glide.with(getActivity()).resumeRequests();
        MiguImgLoader.resumeRequests(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment's @Subscribe handlers; onDestroy unregisters them, so events
        // reach the handlers only between these two calls.
        RxBus.getInstance().init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().destroy(this);
        // Releases the player first, then tears down the list view's own event bus.
        releaseMusic();
        mRingExpandableListView.destroyEventBus();
    }

    @Override
    public void onDestroyView() {
        // The title bar exists only when isShowTitle was set; clearing the field afterwards makes
        // a repeated call skip the release.
        if (mTitleBar != null) {
            mTitleBar.release();
            mTitleBar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMusic();
    }

    /**
     * Returns this so it can be chained after construction; it takes effect only if set before
     * doResult checks it to add the footer.
     */
    public RingSetFragment setIsShowMoreBtn(boolean showMoreBtn) {
        isShowMoreBtn = showMoreBtn;
        return this;
    }

    public void showDialog() {
        MiguProgressDialogUtil.getInstance().show(getActivity());
    }

    public void dismissDialog() {
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, or without the key, the title bar stays hidden.
            isShowTitle = bundle.getBoolean("isShowTitle", false);
        }
        if (isShowTitle) {
            mTitleBar = (SkinCustomTitleBar) view.findViewById(R.id.skin_custom_bar);
            mTitleBar.setVisibility(View.VISIBLE);

            // The divider is shown only when the stored skin name is exactly "default"; an empty
            // or absent name hides it.
            if (TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName())) {

                mTitleBar.setmDividerVisibility(false);

            } else {

                mTitleBar.setmDividerVisibility(MiguSharedPreferences.getPureSkinUseName().equals("default"));

            }
            mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    UEMAgent.onClick(view);
                    // Playback is released before the hosting activity finishes.
                    releaseMusic();
                    getActivity().finish();
                }
            });
            mTitleBar.setTitleTxt("我的彩铃库");
        }

        // The list and orderRingNet must exist before initNetWorkView, because that call may start
        // a load whose callback writes into the list at once.
        mRingExpandableListView = (RingExpandableListView) view.findViewById(R.id.ring_expandableListView);
        mRingExpandableListView.setRingSet(true);
        mRingExpandableListView.setNotNeedGroup(false);
        mRingExpandableListView.initListView(getActivity());
        orderRingNet = new OrderRingNet(getActivity(), new RingCallback() {
            @Override
            public void onUserCallBack(SearchFriendRingResponse.UserInfo responseInfo) {

            }

            @Override
            public void onBizCallBack(DownloadBizBean biz) {

            }

            @Override
            public void onSearchRingCallBack(GsonRingResponse ringResponse) {
                // Results are applied before the dialog closes; on error the dialog closes and the
                // fault view takes over.
                doResult(ringResponse);
                dismissDialog();
            }

            @Override
            public void onError() {
                dismissDialog();
                dataFaultNetworkView();
            }
        });

        initNetWorkView(view);
    }

    private void getRingSetData() {
        // The reply arrives asynchronously through the RingCallback built in initView.
        orderRingNet.getMyRingList(null);
    }

    private void doResult(GsonRingResponse ringResponse) {
        // Groups are rebuilt from scratch on every response; saveRing is added back at the end.
        group.clear();
        RingSetChildBean baseSize = new RingSetChildBean();
        if (ringResponse.getBaseSettings() != null) {
            baseSize.setNumber(ringResponse.getBaseSettings().size());
            baseSize.setChildList(ringResponse.getBaseSettings());
        }
        // DIY base settings go into the same first group, and each item is flagged as DIY before
        // it is stored.
        if (ringResponse.getDiyBaseSettings() != null) {
            for (RBTSongItem info : ringResponse.getDiyBaseSettings()) {
                info.setDIYRing(true);
            }
            baseSize.setNumber(ringResponse.getDiyBaseSettings().size());
            baseSize.setChildList(ringResponse.getDiyBaseSettings());
        }
        group.add(baseSize);

        RingSetChildBean toneSize = new RingSetChildBean();
        if (ringResponse.getToneList() != null) {
            toneSize.setNumber(ringResponse.getToneList().size());
            toneSize.setChildList(ringResponse.getToneList());
        }
        if (ringResponse.getDiyToneList() != null) {
            for (RBTSongItem info : ringResponse.getDiyToneList()) {
                info.setDIYRing(true);
            }
            toneSize.setNumber(ringResponse.getDiyToneList().size());
            toneSize.setChildList(ringResponse.getDiyToneList());
        }
        group.add(toneSize);

        // The list is first drawn with the two fetched groups; saveRing is then appended and
        // emptied so the collection requests can refill it.
        mRingExpandableListView.initRingSetData(group);
        group.add(saveRing);
        saveRing.getChildList().clear();
        saveRing.replaceNumber(0);

        dismissNetworkView();
        // The footer-count check keeps reloads from adding the footer again, and the null context
        // check skips it once the fragment is detached.
        if (isShowMoreBtn && mRingExpandableListView.getFooterViewsCount() == 0 && (getContext() != null)) {
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.ring_getmore_footer, null);
            SkinManager.getInstance().applySkin(footerView, true);
            footerView.findViewById(R.id.my_ring_choose_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    Util.popupFramgmet(getContext());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(BizzIntentKey.BUNDLE_SHOW_RING_DIY, false);
                    RingServiceManager.routeToAllPage(getActivity(), "crbt-homepage", "", 0, false, false, bundle);
                }
            });
            mRingExpandableListView.addFooterView(footerView);
        }

//        我的回铃库是否有五角星数据
        if ((null != UserServiceManager.getSaveRingIds() && UserServiceManager.getSaveRingIds().size() > 0)) {
            getCollections("03", "0");
            getCollections("03", "R");
        } else {
            if (group.size() >= 2 && group.get(0).getNumber() == 0 && group.get(1).getNumber() == 0) {
                noDataNetworkView();
            } else {
                dismissNetworkView();
            }
        }

    }

    /**
     * Both getCollections replies (resource types "0" and "R") end up here; synchronized makes
     * them run one at a time on the shared saveRing and group.
     */
    private synchronized void doRingSaveResult(RingSaveResponse ringResponse) {
        if (ringResponse.getCollections() != null) {
//            收藏数据缓存起来方便后续解析使用
            for (GsonColumnInfo info : ringResponse.getCollections()) {
                // Ids are cached only for a logged-in user, only when non-empty and only if not
                // already present, so the shared id set gains no duplicates.
                if (!TextUtils.isEmpty(info.getContentId()) && UserServiceManager.isLoginSuccess() && !UserServiceManager.getSaveRingIds().contains(info.getContentId())) {
                    UserServiceManager.getSaveRingIds().add(info.getContentId());
                }
            }

            List<RBTSongItem> list = new ArrayList<>();
            // The saved-group count comes from this reply's size.
            saveRing.setNumber(ringResponse.getCollections().size());

            for (GsonColumnInfo info : ringResponse.getCollections()) {
                // Each collection entry is copied field by field into an RBTSongItem so that all
                // groups hold the same item type.
                RBTSongItem info1 = new RBTSongItem();
                info1.setValidTime(info.getValidTime());
                info1.setImgItems(info.getImgItems());
                info1.setOwner(info.getOwner());
                info1.setCopyright(info.getCopyright());
                info1.setCopyrightId(info.getCopyrightId());
                info1.setResourceType(info.getResourceType());
                info1.setSongName(info.getSongName());
                info1.setAudioUrl(info.getAudioUrl());
                info1.setContentId(info.getContentId());
                info1.setPlayUrl(info.getPlayUrl());
                info1.setSongId(info.getSongId());
                info1.setSinger(info.getSinger());
                info1.setStatus(info.getStatus());
                info1.setRelatedSongs(info.getRelatedSongs());

                // Type "0" marks a normal ring and "R" a DIY ring; any other type leaves the
                // item's DIY flag at its default.
                if (info1.getResourceType().equals("0")) {
                    info1.setDIYRing(false);
                } else if (info1.getResourceType().equals("R")) {
                    info1.setDIYRing(true);
                }
                list.add(info1);
            }
            saveRing.setChildList(list);
            // Redraws with all three groups now that the saved group is filled.
            mRingExpandableListView.initRingSetData(group);


            // For example, base 0, tone 0 and saved 0 gives the no-data view; any group with items
            // hides the state views.
            if (group.size() == 3 && group.get(0).getNumber() == 0 && group.get(1).getNumber() == 0 && group.get(2).getNumber() == 0) {
                noDataNetworkView();
            } else {
                dismissNetworkView();
            }
        }
    }

    private void getCollections(String OPType, String resourceType) {

        // Requests the first page, with up to 50 items, of the given operation and resource type.
        NetLoader.get(MiGuURL.getCOLLECTIONS())
                .tag(this)
                .params("pageNo", "1")
                .params("pageSize", 50)
                .params("type", "1")
                .params("OPType", OPType)
                .params("resourceType", resourceType)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<RingSaveResponse>() {
                    @Override
                    public void onSuccess(RingSaveResponse dataResponse) {
                        doRingSaveResult(dataResponse);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    private void initNetWorkView(View view) {
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        emptyWhite = view.findViewById(R.id.empty_white);
        empty_view_DIY = view.findViewById(R.id.empty_view_DIY);
        TextView nodataMadeDIY = (TextView) view.findViewById(R.id.nodata_madeDIY);
        nodataMadeDIY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Util.popupFramgmet(getContext());
                Bundle bundle = new Bundle();
                bundle.putBoolean(BizzIntentKey.BUNDLE_SHOW_RING_DIY, false);
                RingServiceManager.routeToAllPage(getActivity(), "crbt-homepage", "", 0, false, false, bundle);
            }
        });
        // Shared retry action: without a network it shows the no-network state and does not
        // request; otherwise it shows loading and refetches.
        View.OnClickListener onLayoutClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (!NetUtil.networkAvailable()) {
                    noNetworkView();
                } else {
                    loadingNetworkView();
                    getRingSetData();
                }
            }
        };
        emptyLayout.setOnLayoutClickListener(onLayoutClickListener);
        // The first load starts here only for a logged-in user who passes the ring-user check;
        // other logged-in users get the no-data view, and a logged-out user sees no change.
        if (UserServiceManager.isLoginSuccess()) {
            if (UserServiceManager.checkIsCMCCRingUser(UserServiceManager.getBandPhoneType())) {
                // Called with a null view to reuse the retry path for the initial load.
                onLayoutClickListener.onClick(null);
            } else {
                noDataNetworkView();
            }
        }
    }

    private void loadingNetworkView() {
        // Loading also shows the white overlay; dismissNetworkView hides it again along with the
        // DIY prompt.
        emptyLayout.setErrorType(2, null);
        emptyWhite.setVisibility(View.VISIBLE);
    }

    private void dismissNetworkView() {
        emptyLayout.setErrorType(4, null);
        emptyWhite.setVisibility(View.GONE);
        empty_view_DIY.setVisibility(View.GONE);
    }

    private void noDataNetworkView() {
        emptyLayout.setErrorType(3, null);
        // No-data also shows the DIY prompt, whose button routes to the ring homepage like the
        // footer does.
        empty_view_DIY.setVisibility(View.VISIBLE);
    }

    private void noNetworkView() {
        empty_view_DIY.setVisibility(View.GONE);
        emptyLayout.setErrorType(1, null);
    }

    private void dataFaultNetworkView() {
        empty_view_DIY.setVisibility(View.GONE);
        // The error code passed depends on whether a network is available at the moment of
        // failure.
        if (NetUtil.networkAvailable()) {
            emptyLayout.setErrorType(6, null);
        } else {
            emptyLayout.setErrorType(1);
        }
    }
}
