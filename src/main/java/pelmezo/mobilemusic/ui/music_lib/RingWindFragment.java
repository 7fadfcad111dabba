/*
 * Shows a paged ring-tone chart in a RingRecyclerView with SmartRefreshLayout pull-to-refresh and
 * load-more. The fragment arguments pick one of two sources: type TYPE_WIND pages getWindRingList
 * by page number against a startTime snapshot, and any other type pages queryContentById through a
 * column by item offset. Both share the start page counter, the middle buffer and showLoadError. A
 * success increments start, decides on the first page between the list and the empty state, then
 * hands the page to a doResult overload that fills middle, passes it to the list and settles
 * load-more. Requests come from the EmptyLayout click listener, which OnShowComplete also runs,
 * and from the refresh and load-more listeners.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelmezo.mobilemusic.bean.musiclibgson.BillBoardRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.bean.musiclibgson.WindItem;
import pelmezo.mobilemusic.bean.musiclibgson.WindResponse;
import pelmezo.mobilemusic.renascence.ui.view.widget.SmartRefreshHeader;
import pelmezo.mobilemusic.ui.view.RingRecyclerView;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RingWindFragment extends SlideFragment {
    public static final int TYPE_WIND = 1;// 热门铃声风向标

    private RingRecyclerView mRingRecyclerView;
    /**
     * Stays -1 when no arguments are set, which routes every request to the column path.
     */
    private int mCurrentType = -1;
    private View cacheView = null;

    private EmptyLayout emptyLayout;
    private SkinCustomTitleBar mTitleBar;
    /**
     * Counts successfully received pages, where 0 means none yet; the wind request sends start + 1
     * as pageNo and the column request sends start * 50 + 1 as its offset.
     */
    private int start = 0;
    private String columnId = "";
    private String title = "彩铃风向标";

    private SmartRefreshLayout mRefreshView;

    /**
     * Sent with every wind page so that all pages come from one time snapshot; it is regenerated
     * only on pull-to-refresh.
     */
    private String startTime = "";
    /**
     * Set by the refresh listener and cleared after a non-null wind response, so only the first
     * page after a refresh clears the list and later pages append.
     */
    private boolean isPullToFresh = false;
    private SimpleDateFormat format = null;

    /**
     * Reused buffer that holds only the latest page before it goes to initTodayRecommendData.
     */
    private List<GsonContent> middle = new ArrayList<>();
    /**
     * Null until initNetWorkView runs, which OnShowComplete checks before retrying.
     */
    private View.OnClickListener mOnClickListener = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused on later calls; unlike the rest of the setup, this happens in
        // onCreateView.
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.ring_wind_fragment, null);
        }
        return cacheView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to TYPE_WIND when arguments exist but carry no type.
            mCurrentType = bundle.getInt("type", TYPE_WIND);
            // "titleName" wins, with "title" as the fallback; columnId likewise falls back from
            // "columnId" to "id".
            title = getArguments().getString("titleName", "");
            if (TextUtils.isEmpty(title)) {
                title = getArguments().getString("title", "");
            }
            columnId = getArguments().getString("columnId", "");
            if (TextUtils.isEmpty(columnId)) {
                columnId = getArguments().getString("id", "");
            }
        }

        // Kept as a field so the refresh listener can produce a new startTime in the same pattern.
        format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        startTime = format.format(System.currentTimeMillis());
        LogUtil.e("RingDebug",startTime);

        mTitleBar = (SkinCustomTitleBar) view.findViewById(R.id.skin_custom_bar);
        // The divider shows only when the pure skin name equals "default"; an empty name hides it.
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Finishing the activity also releases the list's playback.
                getActivity().finish();
                mRingRecyclerView.release();
            }
        });
        // If neither argument key gave a title, the default title is used.
        if (TextUtils.isEmpty(title)) {
            title = "彩铃风向标";
        }
        mTitleBar.setTitleTxt(title);
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));

        mRingRecyclerView = (RingRecyclerView) view.findViewById(R.id.ring_wind_ringRecyclerView);
        // The list view is set up first, then the refresh view and then the empty-layout listener
        // that starts loading.
        initRingListView();
        initSmartRefreshView(view);
        initNetWorkView(view);
    }

    @Override
    public void OnShowComplete() {
        super.OnShowComplete();
        if(mOnClickListener != null){
            LogUtil.e("RingDebug","RingWindFragment OnShowComplete");
            mOnClickListener.onClick(null);
        }
    }

    private void initRingListView() {
        // Wind mode must be set before initListView so the list is built for it.
        if (mCurrentType == TYPE_WIND) {
            mRingRecyclerView.setWind(true);
        }
        mRingRecyclerView.initListView(getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The title bar is released and nulled, and the list's playback and event bus are torn
        // down before the view goes away.
        if (mTitleBar != null) {
            mTitleBar.release();
            mTitleBar = null;
        }
        mRingRecyclerView.release();
        mRingRecyclerView.destroyEventBus();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Performs the same release as onDestroyView, so both may run for one exit.
        mRingRecyclerView.release();
        mRingRecyclerView.destroyEventBus();
        return super.onBackPressed();
    }

    private void getWindRingList() {
        // Example: with start 0 the request asks for pageNo 1 with 50 items; after two pages,
        // start is 2 and pageNo is 3.
        NetLoader.get(MiGuURL.getQueryIndexorderrbts())
                .tag(this)
                .params("pageNo", start + 1)
                .params("pageSize", 50)
                .params("startTime", startTime)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<WindResponse>() {
                    @Override
                    public void onSuccess(WindResponse response) {
                        if (response != null) {
                            // start is incremented before the check, so start == 1 means this is
                            // the first page received; a null response leaves start unchanged.
                            start++;
                            if (start == 1) {
                                if (response.getRbtTones() != null && response.getRbtTones().size() != 0) {
                                    dismissNetworkView();
                                } else {// 榜单的内容为空
                                    noDataNetworkView();
                                    return;
                                }
                            }
                            doResult(response);
                        }
                        isPullToFresh = false;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed refresh stays one, so its retry replaces the list rather than
                        // adding the first page again.
                        showLoadError(e);
                    }
                });
    }

    /**
     * Converts each WindItem into a GsonContent whose GsonColumnInfo copies the item's msisdn and
     * order time plus the fields of its rbtTone; null rbtTones is treated as an empty page.
     */
    private void doResult(WindResponse windResponse) {
        middle.clear();
        if (isPullToFresh) {
            mRingRecyclerView.clearData();
        }
        List<GsonContent> contents = new ArrayList<>();
        List<WindItem> rbtTones = windResponse.getRbtTones();
        for (WindItem windItem : rbtTones != null ? rbtTones : new ArrayList<WindItem>()) {
            GsonContent gsonContent = new GsonContent();
            GsonColumnInfo gsonColumnInfo = new GsonColumnInfo();
            gsonColumnInfo.setMsisdn(windItem.getMsisdn());
            gsonColumnInfo.setOrderTime(windItem.getOrderTime());
            gsonColumnInfo.setSongName(windItem.getRbtTone().getSongName());
            gsonColumnInfo.setSongId(windItem.getRbtTone().getSongId());
            gsonColumnInfo.setContentId(windItem.getRbtTone().getContentId());
            gsonColumnInfo.setCopyrightId(windItem.getRbtTone().getCopyrightId());
            gsonColumnInfo.setTags(windItem.getRbtTone().getTags());
            gsonColumnInfo.setCopyright(windItem.getRbtTone().getCopyright());
            gsonColumnInfo.setAudioUrl(windItem.getRbtTone().getAudioUrl());
            gsonColumnInfo.setPlayUrl(windItem.getRbtTone().getPlayUrl());
            gsonColumnInfo.setImgItems(windItem.getRbtTone().getImgItems());
            gsonColumnInfo.setRelatedSongs(windItem.getRbtTone().getRelatedSongs());
            gsonColumnInfo.setValidTime(windItem.getRbtTone().getValidTime());
            gsonColumnInfo.setOwner(windItem.getRbtTone().getOwner());
            gsonColumnInfo.setResourceType(windItem.getRbtTone().getResourceType());
            gsonColumnInfo.setSinger(windItem.getRbtTone().getSinger());
            gsonColumnInfo.setPrice(windItem.getRbtTone().getPrice());
            gsonContent.setObjectInfo(gsonColumnInfo);
            contents.add(gsonContent);
        }
        middle.addAll(contents);

        // On refresh, invalidCurrentDate runs before the new data is passed in, and finishRefresh() on the
        // refresh view runs after it.
        if (isPullToFresh) {
            mRingRecyclerView.invalidCurrentDate();
        }
        mRingRecyclerView.initTodayRecommendData(middle);
        if (isPullToFresh) {
            mRefreshView.finishRefresh();
        }
        // An empty page turns load-more off before finishLoadMore(); a non-empty page only finishes it.
        if (rbtTones == null || rbtTones.size() == 0) {
            mRefreshView.setEnableLoadMore(false);
            mRefreshView.finishLoadMore();
        } else {
            mRefreshView.finishLoadMore();
        }
    }

    private void queryContentById() {
        // Offsets are 1-based: start 0 requests items 1 to 50, and start 1 requests from 51.
        NetLoader.get(MiGuURL.getContentById())
                .tag(this)
                .params("start", start * 50 + 1)
                .params("count", 50)
                .params("columnId", columnId)
                .params("needAll", -1)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<BillBoardRingResponse>() {
                    @Override
                    public void onSuccess(BillBoardRingResponse response) {
                        if (response != null) {
                            start++;
                            if (start == 1) {
                                if (response.getColumnInfo() != null
                                        && response.getColumnInfo().getContents() != null
                                        && response.getColumnInfo().getContents().size() != 0) {
                                    dismissNetworkView();
                                } else {// 榜单的内容为空
                                    noDataNetworkView();
                                    return;
                                }
                            }
                            // isPullToFresh is not read on this path; refresh is switched off for
                            // non-wind types in initSmartRefreshView.
                            doResult(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        showLoadError(e);
                    }
                });
    }

    /**
     * Passes the server's contents through unchanged and relies on getColumnInfo() being non-null;
     * only the first page is checked for this before the call.
     */
    private void doResult(BillBoardRingResponse windResponse) {
        middle.clear();
        List<GsonContent> contents = windResponse.getColumnInfo().getContents();
        if (contents != null && contents.size() > 0) {
            middle.addAll(contents);
        }
        mRingRecyclerView.initTodayRecommendData(middle);
        // An empty page switches load-more off, so no further offsets are requested.
        if (contents == null || contents.size() == 0) {
            mRefreshView.setEnableLoadMore(false);
            mRefreshView.finishLoadMore();
        } else {
            mRefreshView.finishLoadMore();
        }

    }

    private void initNetWorkView(View view) {
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (!NetUtil.networkAvailable()) {
                    noNetworkView();
                } else {
                    loadingNetworkView();
                    // Retry uses the same endpoint choice as load-more.
                    if (mCurrentType == TYPE_WIND) {
                        getWindRingList();
                    } else {
                        queryContentById();
                    }
                }
            }
        };
        emptyLayout.setOnLayoutClickListener(mOnClickListener);
    }

    private void loadingNetworkView() {
        emptyLayout.setErrorType(2, null);
    }

    private void dismissNetworkView() {
        emptyLayout.setErrorType(4, null);
    }

    private void noDataNetworkView() {
        emptyLayout.setErrorType(3, null);
    }

    private void noNetworkView() {
        emptyLayout.setErrorType(1, null);
    }

    private void dataFaultNetworkView() {
        emptyLayout.setErrorType(6, null);
    }

    private void initSmartRefreshView(View view) {
        mRefreshView = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_view);
        mRefreshView.setRefreshHeader(new SmartRefreshHeader(getActivity()));
        // Pull-to-refresh is enabled only for the wind chart.
        if (mCurrentType == TYPE_WIND) {
            mRefreshView.setEnableRefresh(true);
        } else {
            mRefreshView.setEnableRefresh(false);
        }
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets paging and takes a new snapshot time, so the next wind request asks for
                // page 1 of a fresh snapshot and doResult clears the old rows.
                isPullToFresh = true;
                start = 0;
                startTime = format.format(System.currentTimeMillis());
                LogUtil.e("RingDebug",startTime);
                // The refresh animation ends immediately; doResult calls finishRefresh again after
                // a successful wind reply.
                mRefreshView.finishRefresh();
                if (mCurrentType == TYPE_WIND) {
                    getWindRingList();
                }
            }
        });

        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (mCurrentType == TYPE_WIND) {
                    getWindRingList();
                }else {
                    queryContentById();
                }
            }
        });
    }

    /**
     * A failed request ends the load-more; only a failed first page replaces the list with the
     * error view.
     */
    private void showLoadError(ApiException e) {
        // Later pages that fail keep the rows already shown; the error toast appears in every
        // case.
        mRefreshView.finishLoadMore();
        if (start == 0) {
            if (NetUtil.networkAvailable()) {
                dataFaultNetworkView();
            } else {
                noNetworkView();
            }
        }
        Util.toastErrorInfo(e);
    }
}
