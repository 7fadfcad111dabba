/*
 * Shows a single-column list of recommended video-ring groups with load-more paging, an
 * empty/error layout and a presenter-supplied title. The presenter drives it through showView,
 * showViewTitle and showEmptyView. showView appends each page to the adapter and keeps the
 * next-page URL, which the load-more listener passes back to loadMore. showEmptyView hides the
 * list and refresh layout, and a later page with data makes them visible again.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.adapter.VideoRingRecommendAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingRecommendConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingRecommendPresenter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.uem.amberio.UEMAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoRingRecommendDelegate extends FragmentUIContainerDelegate implements VideoRingRecommendConstruct.View {

    private VideoRingRecommendAdapter adapter;

    @BindView(R2.id.video_ring_recommend_recycler)
    RecyclerView recyclerView;

    @BindView(R2.id.video_ring_recommend_empty_view)
    EmptyLayout empty;

    @BindView(R2.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;

    @BindView(R2.id.smart_refresh_view)
    SmartRefreshLayout mRefreshView;

    /**
     * Set only when setPresenter receives a VideoRingRecommendPresenter; any other type leaves it
     * unchanged.
     */
    private VideoRingRecommendPresenter mPresenter;

    /**
     * Empty until a page supplies a next-page URL; the load-more listener treats empty as the last
     * page.
     */
    private String nextUrl = "";

    @Override
    public int getRootLayoutId() {
        return R.layout.video_ring_recommend_view;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);

                getActivity().finish();
            }
        });
        // The title divider shows only when the stored pure-skin name is exactly "default"; a null
        // or empty name hides it.
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                mPresenter.loadData();
            }
        });
        List<UIGroup> list = new ArrayList<UIGroup>();
        GridLayoutManager gl = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gl);
        adapter = new VideoRingRecommendAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (null != mPresenter) {
                    // No next page: show a no-more-data toast, end the spinner and switch
                    // load-more off. Otherwise request the next page and keep load-more on.
                    // Without a presenter the listener does nothing.
                    if(nextUrl.isEmpty()){
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), getActivity().getString(R.string.live_load_no_more_data));
                        mRefreshView.finishLoadMore();
                        mRefreshView.setEnableLoadMore(false);
                    }else {
                        mPresenter.loadMore(nextUrl);
                        mRefreshView.setEnableLoadMore(true);
                    }
                }
            }
        });
        // Initial empty-layout type before any data arrives; showView and showEmptyView replace it
        // later.
        empty.setErrorType(2);
    }

    /**
     * When checkNetWork returns 999, the list is left as it is and only the empty layout changes.
     * Data is appended, never replaced; either way the load-more ends. An empty page shows the empty
     * view only if the adapter holds nothing. A null next-page URL keeps the previous one.
     */
    @Override
    public void showView(final UIRecommendationPage ui) {
        if (999 == NetUtil.checkNetWork()) {
            empty.setVisibility(View.VISIBLE);
            empty.setErrorType(1);
            stopLoadMore();
        } else {
            if (null != ui && null != ui.getData() && ui.getData().size() != 0) {
                empty.setVisibility(View.GONE);
                mRefreshView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                List<UIGroup> uiList = ui.getData();
                adapter.addNewData(uiList);
                stopLoadMore();
            } else {
                stopLoadMore();
                if (adapter.getItemCount() == 0) {
                    showEmptyView();
                }
            }
            if (null != ui && null != ui.getNextPageUrl()) {
                nextUrl = ui.getNextPageUrl();
            }
        }
    }

    @Override
    public void showViewTitle(final String title) {

        // Posted to the UI thread, so the presenter may call it from a background thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTitleBar.setTitleTxt(title);
            }
        });

    }

    @Override
    public void showEmptyView() {
        // Type 1 is set when checkNetWork returns 999, type 5 otherwise.
        stopLoadMore();
        empty.setVisibility(View.VISIBLE);
        mRefreshView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (999 == NetUtil.checkNetWork()) {
            empty.setErrorType(1);
        } else {
            empty.setErrorType(5);
        }
    }

    @Override
    public void setPresenter(VideoRingRecommendConstruct.Presenter presenter) {
        if (presenter instanceof VideoRingRecommendPresenter) {
            mPresenter = (VideoRingRecommendPresenter) presenter;

        }
    }

    /**
     * The null check covers calls made after the views have been unbound.
     */
    private void stopLoadMore() {
        if (null != mRefreshView) {
            mRefreshView.finishLoadMore();
        }
    }
}
