/*
 * Shows a paged list of video ring search results for one keyword, in a RecyclerView inside a
 * refresh layout that only loads more. A keyword arrives through the RxBus event handled by
 * getSearchKeyWords, which resets to page 1 and calls getData. The load-more listener advances
 * pageNo and calls getData again until hasNoData is set. The loader's callbacks switch the
 * EmptyLayout between loading and hidden, then replace or append adapter rows through
 * converterData, or show a single placeholder row. Visibility changes create a report helper and
 * send its report once.
 */
package pelmezo.mobilemusic.ui.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.ui.adapter.SearchRingVideoAdapter;
import pelmezo.mobilemusic.util.RingReportHelper;

import com.zendarel.bizz.entity.SearchRingVideoBean;
import com.zendarel.bizz.entity.SearchVideoRingBean;
import com.zendarel.bizz.loder.SearchRingVideoLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchRingVideoFragment extends Fragment {

    @BindView(R.id.search_ring_video_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.search_ring_video_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;
    private SearchRingVideoAdapter videoAdapter;
    /**
     * One-based page counter sent as "pageNo". It is reset to 1 for a new keyword or a clear,
     * increased before each load-more request, and decreased again when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private String searchWords = "";
    /**
     * The list object handed to the adapter in onViewCreated; clearOldSearchData empties this same
     * object.
     */
    private ArrayList<SearchRingVideoBean> list;
    /**
     * Set when page 1 comes back empty, cleared when a page has rows or by clearOldSearchData.
     * While set, load-more ends the spinner at once without sending a request.
     */
    private boolean hasNoData;
    /**
     * Last value passed to setUserVisibleHint; onDestroyView reads it to decide whether a report
     * is still pending.
     */
    private boolean mIsVisibleToUser;
    /**
     * Non-null only between becoming visible and the report being sent or the fragment being
     * destroyed.
     */
    private RingReportHelper mReportHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the @Subscribe method so keyword events reach getSearchKeyWords; onDestroy
        // unregisters it.
        RxBus.getInstance().init(this);
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_ring_video_fragment_view, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run before any bound field is used; it fills recyclerView, refreshLayout and
        // empty_view through the generated binding class.
        ButterKnife.bind(SearchRingVideoFragment.this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new SearchRingVideoAdapter(getActivity(), list);
        recyclerView.setAdapter(videoAdapter);
        // Pull-to-refresh is off, so the only request triggers are keyword events and load-more at
        // the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasNoData) {
                    refreshlayout.finishLoadMore();
                } else {
                    // pageNo is raised before getData, so the request asks for the next page.
                    // Example: after page 1 has loaded, the first load-more requests page 2.
                    pageNo++;
                    getData();
                }
            }
        });
    }

    /**
     * Switches the EmptyLayout to its loading state on the UI thread; it is only called from
     * onStart, and only for page 1.
     */
    public void startLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                empty_view.setVisibility(View.VISIBLE);
                // 2: loading state
                empty_view.setErrorType(2);
            }
        });
    }

    /**
     * Null checks skip the work when the fragment is detached or its views are not bound.
     */
    public void hideEmpty() {
        Activity context = getActivity();
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != empty_view) {
                        // 4: hide the layout
                        empty_view.setErrorType(4);
                    }
                }
            });
        }
    }

    /**
     * Builds the request headers from MusicActionHelper and the query parameters from the current
     * searchWords, pageNo and pageSize. It then starts a SearchRingVideoLoader whose callback
     * updates the views.
     */
    private void getData() {
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getRequestHeaders();
            }
        };

        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("text", searchWords);
                params.put("pageNo", String.valueOf(pageNo));
                params.put("pageSize", String.valueOf(pageSize));
                return params;
            }
        };

        SearchRingVideoLoader loader = new SearchRingVideoLoader<SearchVideoRingBean>(getActivity(), header, param, new SimpleCallBack<SearchVideoRingBean>() {
            @Override
            public void onStart() {
                // Later pages show the load-more spinner instead of the full loading layout.
                if (pageNo == 1) {
                    startLoading();
                }
            }

            @Override
            public void onFinished(boolean needReLoad) {
                if (getActivity() != null) {
                    hideEmpty();
                }
            }

            @Override
            public void onSuccess(final SearchVideoRingBean bean) {
                // getActivity() is null once the fragment is detached, so the result is dropped
                // instead of touching views.
                if (getActivity() != null) {
                    hideEmpty();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                            // A page with rows clears hasNoData and goes to converterData. An
                            // empty page 1 shows the placeholder and blocks further load-more. An
                            // empty later page only shows a notice, and pageNo stays where it is.
                            // Example: page 1 returns 30 rows and they replace the list; page 2
                            // returns 12 and they are appended; page 3 is empty and a toast
                            // appears.
                            if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                                converterData(bean.getData());
                                hasNoData = false;
                            } else {
                                if (pageNo == 1) {
                                    setEmptyData();
                                    hasNoData = true;
                                } else {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), "没有更多");
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException throwable) {
                hideEmpty();
                // A failed later page is requested again on the next load-more.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The spinner is finished on the UI thread; refreshLayout is checked because the
                // views may already be unbound.
                Activity context = getActivity();
                if (context != null) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshLayout != null && refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    });
                }
            }
        });

        loader.load();

    }

    /**
     * Items with a non-empty song name get view type 1, and the others keep whatever type they
     * had. The adapter then receives the keyword for its own use. Page 1 replaces the adapter's
     * rows; any later page appends to them.
     */
    private void converterData(ArrayList<SearchRingVideoBean> list) {
        for (SearchRingVideoBean searchRingVideoBean : list) {
            if (!TextUtils.isEmpty(searchRingVideoBean.getSongName())) {
                // 1: a found result item
                searchRingVideoBean.setViewType(1);
            }
        }
        videoAdapter.setKeyWords(searchWords);
        if (pageNo == 1) {
            videoAdapter.setNewData(list);
        } else {
            videoAdapter.addNewData(list);
        }
    }

    /**
     * Replaces the adapter contents with a single item of view type 0; hasNoData is set by the
     * caller, not here.
     */
    private void setEmptyData() {
        ArrayList<SearchRingVideoBean> list = new ArrayList<>();
        SearchRingVideoBean data = new SearchRingVideoBean();
        // 0: the "nothing found" item
        data.setViewType(0);
        list.add(data);
        videoAdapter.setNewData(list);
    }

    /**
     * Runs on the main thread for keyword events posted by SearchVoiceRingFragment. The DATA_EMPTY
     * marker shows the placeholder without a request. Any other string becomes the new keyword and
     * is searched from page 1.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_VIDEO_DATA, thread = EventThread.MAIN_THREAD)
    public void getSearchKeyWords(String result) {
        if (TextUtils.equals(SearchVoiceRingFragment.DATA_EMPTY, result)) {
            setEmptyData();
        } else {
            searchWords = result;
            pageNo = 1;
            getData();
        }
    }

    /**
     * Puts the keyword, paging and hasNoData back to their starting values and empties both the
     * shared list and the adapter. The adapter check covers calls made before onViewCreated.
     */
    public void clearOldSearchData() {
        searchWords = "";
        pageNo = 1;
        hasNoData = false;
        if (list != null && !list.isEmpty()) {
            list.clear();
        }
        if (videoAdapter != null) {
            videoAdapter.clearShowData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReportHelper != null) {
            mReportHelper = null;
        }
        // Pairs with the RxBus init in onCreate so no events arrive after destruction.
        RxBus.getInstance().destroy(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // A new helper is created each time the page is shown, and hiding it sends that helper's
        // report.
        if (isVisibleToUser) {
            mReportHelper = new RingReportHelper("clss200004");
        } else {
            rePortSend();
        }
        UEMAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        // If the page is still visible when its view goes away, the hide path never ran, so the
        // report is sent here.
        if (mIsVisibleToUser) {
            rePortSend();
        }
        super.onDestroyView();
    }

    /**
     * Nulling the helper after reporting keeps each helper's report from being sent more than
     * once.
     */
    private void rePortSend() {
        if (mReportHelper != null) {
            mReportHelper.reportCurrent();
            mReportHelper = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the pause and resume hooks below only pass lifecycle changes on to UEMAgent.
        UEMAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        UEMAgent.onFragmentPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        UEMAgent.onFragmentResume(this);
    }
}
