/*
 * Shows a paged list for one classification under a collapsing header image. Its title bar is
 * transparent while the header is expanded and switches to the skinned style once the app bar is
 * fully collapsed. initWidget reads the title and request parameters from the launching intent's
 * extras and wires the app bar, grid, load-more listener and both title bars; onViewShowCompleted
 * then calls loadData for the first page. Each page stores its next-page URL in mNextUrl, which
 * the load-more listener hands to loadMore, and setContent appends that page. setContent,
 * showEmptyLayout and the loadMore error path all end any running load-more spinner through
 * resetFreshView.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.adapter.RingListAdapter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.RingReportHelper;

import com.zendarel.android.util.ImageUtils;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.FlingBehavior;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RingClassificationDetailDelegate extends FragmentUIContainerDelegate {
    /**
     * 加载列表控件
     */
    @BindView(R.id.mv_list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(android.R.id.empty)
    EmptyLayout mEmptyLayout;
    /**
     * 加载数据模型
     */
    private List<UIGroup> mList;
    /**
     * 适配器
     */
    private RingListAdapter mAdapter;
    /**
     * 生命周期
     */
    private ILifeCycle mLifeCycle;
    private Activity mActivity;
    private NetParam mNetParam;

    /**
     * Starts empty, so load-more does nothing until a first page sets it. setContent can set it to
     * null, which TextUtils.isEmpty also treats as having no next page.
     */
    private String mNextUrl = "";
    @BindView(R.id.mv_list_refresh_view)
    SmartRefreshLayout mRefreshView;

    private GridLayoutManager mLayoutManager;
    @BindView(R.id.activity_ring_card_toolbar)
    public Toolbar mToolBar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.activity_ring_card_head_image)
    ImageView mHeadImage;
    @BindView(R.id.activity_ring_card_time)
    TextView mTime;
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R.id.skin_custom_bar_empty)
    SkinCustomTitleBar mTitleBarEmpty;
    /**
     * Starts true so that the setTitleVisible(false) call at the end of initWidget really applies
     * the transparent style; with false that call would change nothing.
     */
    private boolean isVisible = true;
    /**
     * Skinned background cropped for mTitleBar, set by a runnable posted in initWidget.
     * setTitleVisible(true) reuses it, and it is null until that runnable has run.
     */
    private Drawable cropkinAllPage;
    /**
     * Created only when the intent has extras, which is why onDestroy checks it for null.
     */
    private RingReportHelper mReportHelper;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_ring_card;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mActivity = getActivity();
        RxBus.getInstance().init(this);
        if (mActivity instanceof ILifeCycle) {
            mLifeCycle = (ILifeCycle) mActivity;
        }

        Bundle bundle = mActivity.getIntent().getExtras();
        // The default title is used when there are no extras or the "title" key is missing.
        String title = "分类详情";
        if (bundle != null) {
            title = bundle.getString("title", "分类详情");
            // Built only when extras exist. generateParams reads the bundle on every call, and a
            // missing key becomes an empty string; for example, extras holding only columnId "12"
            // give columnId=12 with empty templateVersion, start and count.
            mNetParam = new NetParam() {
                @Override
                public Map<String, String> generateParams() {

                    Map<String, String> map = new HashMap<>();
                    map.put(BizzConstant.TEMPLATEVERSION, bundle.getString("templateVersion", ""));
                    map.put("start", bundle.getString("start", ""));
                    map.put("count", bundle.getString("count", ""));
                    map.put("columnId", bundle.getString("columnId", ""));
                    return map;
                }
            };
            mReportHelper = new RingReportHelper(bundle.getString("columnId", ""));
        }

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // A FlingBehavior is installed only if the layout did not already give the app bar one.
        // setLayoutParams reapplies the params so the new behavior takes effect.
        if (!(behavior instanceof FlingBehavior)) {
            params.setBehavior(new FlingBehavior(mActivity, null));
            appBar.setLayoutParams(params);
        }
        int minHeight = ScreenUtil.getCollapsingToolbarLayoutMinimumHeight(getActivity());
        collapsingToolbarLayout.setMinimumHeight(minHeight);
        // Below KitKat the toolbar gets a fixed minimum height of 44 dp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mToolBar.setMinimumHeight(ScreenUtil.dp2px(getActivity(), 44));
        }

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and grows more negative while collapsing, so
                // its absolute value is the scrolled distance. With a scroll range of 300, an
                // offset of -300 shows the skinned title, and -299 keeps it transparent.
                int offset = Math.abs(i);

                setTitleVisible(offset >= appBar.getTotalScrollRange());
            }
        });

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);

                loadData();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new RingListAdapter(mActivity, mList);
        // A vertical grid with 720 spans.
        mLayoutManager = new GridLayoutManager(this.getActivity(), 720, LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);

        // 设置adapter
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh is off; the refresh view is used only for load-more.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // With a next URL the next page is requested and load-more stays on, and
                // setContent later ends the spinner. Without one the spinner is ended here and
                // load-more is switched off so it stops firing.
                if (!TextUtils.isEmpty(mNextUrl)) {
                    loadMore(mNextUrl);
                    mRefreshView.setEnableLoadMore(true);
                } else {
                    mRefreshView.finishLoadMore();
                    mRefreshView.setEnableLoadMore(false);
                }
            }
        });
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);

                mActivity.finish();
            }
        });
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        mTitleBar.setTitleTxt(title);
        mTitleBarEmpty.setTitleTxt(title);
        // post defers the work until after initWidget returns, so the skin drawable is cropped
        // against the bar later on the UI thread.
        mTitleBarEmpty.post(new Runnable() {
            @Override
            public void run() {

                Drawable drawable = SkinChangeUtil.getSkinDrawable(R.drawable.skin_bg_all_pages);
                mTitleBarEmpty.setBackground(ImageUtils.getCropkinAllPage(mTitleBarEmpty, drawable));
            }
        });
        mTitleBarEmpty.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        mTitleBar.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = SkinChangeUtil.getSkinDrawable(R.drawable.skin_bg_all_pages);
                cropkinAllPage = ImageUtils.getCropkinAllPage(mTitleBar, drawable);
                mTitleBar.setBackground(cropkinAllPage);
            }
        });
        // The app bar begins expanded, so the title bar starts in its transparent style.
        setTitleVisible(false);
    }

    /**
     * Works only when the requested state differs from isVisible, so repeated offset callbacks
     * during a scroll change nothing. true applies the skinned divider, tinted back icon, cached
     * background and skin text colour; false uses a transparent background with a white icon and
     * white text over the header image.
     */
    private void setTitleVisible(boolean b) {
        if (b != isVisible) {
            if (b) {
                mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
                mTitleBar.setBackImgDrawable(SkinChangeUtil.transform(getActivity().getResources(),
                        R.drawable.icon_back_white_co2,
                        R.color.skin_color_icon_navibar,
                        "skin_color_icon_navibar"));
                mTitleBar.setBackground(cropkinAllPage);
                mTitleBar.setTitleTxtColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_text_navibar, "skin_color_text_navibar"));
            } else {
                mTitleBar.setmDividerVisibility(false);
                mTitleBar.setBackImageResource(R.drawable.icon_back_white_co2);
                mTitleBar.setBackground(new ColorDrawable(Color.TRANSPARENT));
                mTitleBar.setTitleBarBackImg(new ColorDrawable(Color.TRANSPARENT));
                mTitleBar.setTitleTxtColor(Color.WHITE);
            }
            isVisible = b;
        }
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        loadData();
    }

    /**
     * 隐藏加载错误页面
     */
    public void hideEmptyLayout() {
        mEmptyLayout.dismiss();
        // The spare title bar is visible only together with the empty layout, so the page still
        // has a title while no content is shown.
        mTitleBarEmpty.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示加载状态页面
     */
    public void showEmptyLayout(int errorType) {
        mEmptyLayout.setErrorType(errorType);
        mTitleBarEmpty.setVisibility(View.VISIBLE);
        // Showing any loading or error state also ends a running load-more spinner.
        resetFreshView();
    }

    /**
     * 设置数据，更新 UI
     *
     * @param uiRecommendationPage 数据
     */
    public void setContent(UIRecommendationPage uiRecommendationPage, boolean isLoadMore) {
        // The spinner is ended first on every call. mNextUrl is overwritten even for a null page,
        // which becomes null and stops further paging.
        resetFreshView();
        mNextUrl = (uiRecommendationPage == null) ? null : uiRecommendationPage.getNextPageUrl();
        // The top bar title, time text and header image are applied for the first page only;
        // load-more pages just append data.
        if (!isLoadMore) {
            if (uiRecommendationPage != null && uiRecommendationPage.getTopBar() != null) {
                mTitleBar.setTitleTxt(uiRecommendationPage.getTopBar().getTitle());
                mTitleBar.setTitleTxtColor(Color.WHITE);
            }

            if (uiRecommendationPage != null && uiRecommendationPage.getHeader() != null) {
                if (uiRecommendationPage.getHeader().getData() != null) {
                    // 只取第一个 showType 为 2111 的分组
                    for (UIGroup uiGroup : uiRecommendationPage.getHeader().getData()) {
                        // Only the first non-null group with showType 2111 is used. The loop
                        // breaks even when its card is null, so later matching groups are ignored.
                        if (uiGroup != null && uiGroup.getShowType() == 2111) {
                            if (uiGroup.getUICard() != null) {
                                mTime.setText(uiGroup.getUICard().getTitle());
                            }
                            break;
                        }
                    }
                }
                mTitleBar.setBackground(new ColorDrawable(Color.TRANSPARENT));
                mTitleBar.setBackImageResource(R.drawable.icon_back_white_co2);
                if (uiRecommendationPage.getHeader().getStyle() != null) {
                    String url = uiRecommendationPage.getHeader().getStyle().getBackgroundImageUrl();
                    // Glide is skipped when the activity is no longer alive. The skin placeholder
                    // colour serves as both the placeholder and the error image.
                    if (Utils.isUIAlive(mActivity)) {
                        ColorDrawable colorDrawable = new ColorDrawable(SkinChangeUtil.getSkinColor(R.color.skin_MGImgPlaceHolderColor, "skin_MGImgPlaceHolderColor"));
                        com.bumptech.glide.Glide.with(mActivity).load(url).placeholder(colorDrawable).error(colorDrawable).into(mHeadImage);
                    }
                }
            }
        }

        // With no data, the first page shows error type 3 and a load-more page switches load-more
        // off. In both cases the list is left unchanged.
        if (uiRecommendationPage == null || uiRecommendationPage.getData() == null
                || uiRecommendationPage.getData().size() == 0) {
            if (!isLoadMore) {
                showEmptyLayout(3);
            } else {
                mRefreshView.setEnableLoadMore(false);
            }
            return;
        }

        // The first page replaces the list and later pages append: 10 groups followed by a
        // load-more page of 5 gives 15.
        if (mAdapter != null) {
            if (!isLoadMore) {
                mList.clear();
            }
            mList.addAll(uiRecommendationPage.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets outside callers redraw the list without changing its data.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void resetFreshView() {
        if (mRefreshView != null) {
            mRefreshView.finishLoadMore();
        }
    }

    /**
     * 加载推荐内容
     */
    public void loadData() {
        //建造者
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_RBT_CLASSIFICATION_DETAIL)
                .addParams(mNetParam)
                .addRxLifeCycle(mLifeCycle)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(getActivity()))
                //回调
                .addCallBack(new SimpleCallBack<UniversalPageResult>() {

                    @Override
                    public void onStart() {
                        //等待
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every first-page load, including retries from the empty layout,
                                // shows the waiting state and ends any load-more spinner.
                                showEmptyLayout(2);
                            }
                        });
                    }

                    @Override
                    public void onFinished(boolean isHit) {
                        //命中

                    }

                    @Override
                    public void onSuccess(UniversalPageResult result) {
                        final UIRecommendationPage uiRecommendationPage = new UniversalPageConverter().convert(result);

                        //请求成功
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Hiding comes before setContent, so an empty first page brings
                                // back the empty layout with type 3.
                                hideEmptyLayout();

                                //列表内容
                                setContent(uiRecommendationPage, false);
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        //请求失败
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //判断网络连接是否可用
                                if (!NetUtil.networkAvailable()) {
                                    showEmptyLayout(1); //加载失败页面
                                } else {
                                    showEmptyLayout(6); //请求错误页面
                                }
                            }
                        });
                    }
                }).request();
    }

    /**
     * Requests the given URL as it is, without mNetParam, and shows no loading state, so the
     * current list stays visible while the page loads.
     */
    public void loadMore(String url) {
        NetLoader.getInstance().buildRequest(url)
                .addRxLifeCycle(mLifeCycle)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(getActivity()))
                //回调
                .addCallBack(new SimpleCallBack<UniversalPageResult>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinished(boolean isHit) {
                        //命中

                    }

                    @Override
                    public void onSuccess(UniversalPageResult result) {
                        final UIRecommendationPage uiRecommendationPage = new UniversalPageConverter().convert(result);

                        //请求成功
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Appends the page and updates mNextUrl from the page's next-page
                                // URL.
                                setContent(uiRecommendationPage, true);
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        //请求失败
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed page only ends the spinner. mNextUrl is kept, so the
                                // next load-more requests the same URL again.
                                resetFreshView();
                            }
                        });
                    }
                }).request();
    }

    @Override
    public void onDestroy() {
        // The report helper exists only if the intent had extras; when present, it reports on
        // destroy.
        if (mReportHelper != null) {
            mReportHelper.reportCurrent();
        }
    }
}
