/*
 * Shows a list of ring groups under a collapsing image header, and loads more pages when the list
 * is scrolled to the end. initWidget sets up the title from intent extras, the app bar fling and
 * collapse handling, the list grid and the load-more listener. onViewShowCompleted asks the
 * presenter for the first page, and the presenter answers through setContent. A first page
 * replaces the header, title and list; a later page is appended. An empty first page shows the
 * empty layout, and an empty later page stops load-more for good. The presenter is used without a
 * null check, so setPresenter must supply one before the view is shown or tapped.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.adapter.RingListAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.VipExclusiveRingConstruct;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.bumptech.glide.Glide;
import com.zendarel.android.util.ImageUtils;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.FlingBehavior;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VipExclusiveRingDelegate extends FragmentUIContainerDelegate implements VipExclusiveRingConstruct.View{


    @BindView(android.R.id.empty)
    EmptyLayout mEmptyLayout;

    /**
     * This view has no binding annotation. initWidget finds it by id from the design library's R.
     */
    TextView mTitleBarText;


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.head_image)
    ImageView mHeadImage;

    @BindView(R2.id.main_content)
    SmartRefreshLayout mRefreshView;

    @BindView(R2.id.title_bar)
    SkinCustomTitleBar mTitleBar;

    @BindView(R2.id.title_bar_empty)
    SkinCustomTitleBar mTitleBarEmpty;

    @BindView(R2.id.crdt_time)
    TextView mTime;

    @BindView(R2.id.collapsing)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R2.id.back_bar)
    public AppBarLayout appBar;
    @BindView(R2.id.toolbar)
    public Toolbar mToolBar;

    private List<UIGroup> mList;
    private RingListAdapter mAdapter;
    /**
     * Set to false once a load-more page comes back empty. After that, the load-more listener only
     * finishes the animation.
     */
    private boolean canLoad = true;
    private VipExclusiveRingConstruct.Presenter presenter;
    /**
     * Starts as true so that the setTitleVisible(false) call at the end of initWidget actually
     * applies the expanded-header styling.
     */
    private boolean isVisible=true;
    /**
     * Filled in asynchronously by the post at the end of initWidget. Until then it is null, and
     * the collapsed styling sets a null background.
     */
    private Drawable cropkinAllPage;

    private Activity mActivity;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_ring_card;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mActivity = getActivity();
        RxBus.getInstance().init(this);
        Bundle extra = mActivity.getIntent().getExtras();
        mTitleBarText = (TextView) getRootView().findViewById(com.zendarel.design.R.id.custom_title_txt);
        String title = mActivity.getResources().getString(R.string.vip_exclusive_ring);
        if(extra != null){
            // A title passed in the intent extras replaces the default string. The default is used
            // when the key is absent.
            title = extra.getString("title",mActivity.getResources().getString(R.string.vip_exclusive_ring));
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        // FlingBehavior is installed only if it is not already the behavior, so a repeat setup
        // does not replace it.
        if (!(layoutParams.getBehavior() instanceof FlingBehavior)) {
            layoutParams.setBehavior(new FlingBehavior(mActivity, null));
            appBar.setLayoutParams(layoutParams);
        }
        int minHeight = ScreenUtil.getCollapsingToolbarLayoutMinimumHeight(getActivity());
        collapsingToolbarLayout.setMinimumHeight(minHeight);
        // 兼容Toolbar高度的作用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mToolBar.setMinimumHeight(ScreenUtil.dp2px(getActivity(), 44));
        }
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title counts as visible only when the bar is fully collapsed. For example,
                // with a scroll range of 300, an offset of -300 shows the title and -299 hides it.
                setTitleVisible(Math.abs(verticalOffset) >= appBar.getTotalScrollRange());
            }
        });
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Tapping the empty layout reloads the first page.
                presenter.loadData();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new RingListAdapter(mActivity,mList);
        // The grid has 720 spans, runs vertically and is not reversed. No span size lookup is set
        // here, so item widths depend on span sizes given elsewhere.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),720, 1, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off. Only load-more at the bottom triggers requests.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout) {
                // While canLoad is true, the next page is requested and the spinner is ended later
                // by resetFreshView in setContent. Otherwise the spinner is ended at once and
                // load-more is turned off.
                if(canLoad){
                  presenter.loadMore();
                    mRefreshView.setEnableLoadMore(true);
                }else{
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
        // The divider is shown only when the stored skin name is "default". An empty name hides
        // it.
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        mTitleBar.setTitleTxt(title);
        mTitleBarEmpty.setTitleTxt(title);
        mTitleBarEmpty.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        mTitleBarText.setVisibility(View.INVISIBLE);
        // Posting waits until the title bar has been laid out, so the skin background can be
        // cropped to its size.
        mTitleBar.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = SkinChangeUtil.getSkinDrawable(R.drawable.skin_bg_all_pages);
                cropkinAllPage = ImageUtils.getCropkinAllPage(mTitleBar, drawable);
            }
        });
        // The header starts expanded, so the bar begins transparent with a hidden title.
        setTitleVisible(false);
    }

    private void setTitleVisible(boolean isVisible) {
        // Offset callbacks fire on every scroll step. This guard restyles the bar only when the
        // collapsed state actually changes.
        if (isVisible != this.isVisible) {
            if (isVisible) {
                mTitleBarText.setVisibility(View.VISIBLE);
                mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
                mTitleBar.setBackImgDrawable(SkinChangeUtil.transform(getActivity().getResources(), R.drawable.icon_back_white_co2, R.color.skin_color_icon_navibar, "skin_color_icon_navibar"));
                // The collapsed bar takes the cropped skin background, which stays null if the
                // post in initWidget has not run yet.
                mTitleBar.setBackground(cropkinAllPage);
            } else {
                mTitleBarText.setVisibility(View.INVISIBLE);
                mTitleBar.setmDividerVisibility(false);
                mTitleBar.setBackImageResource(R.drawable.icon_back_white_co2);
                mTitleBar.setBackground(new ColorDrawable(Color.TRANSPARENT));
                mTitleBar.setTitleBarBackImg(new ColorDrawable(Color.TRANSPARENT));
            }
            this.isVisible = isVisible;
        }
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
       // The first page is requested once the view has been shown.
       presenter.loadData();
    }

    @Override
    public void hideEmptyLayout() {
        mEmptyLayout.dismiss();
        mTitleBarEmpty.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyLayout(int status) {
        mEmptyLayout.setErrorType(status);
        mTitleBarEmpty.setVisibility(View.VISIBLE);
        // Ends any load-more spinner that is still running, so an error does not leave it stuck.
        resetFreshView();
    }

    @Override
    public void setPresenter(VipExclusiveRingConstruct.Presenter presenter) {
        // A null presenter is ignored, and the previous one is kept.
        if(presenter!=null){
            this.presenter=presenter;
        }
    }

    @Override
    public void setContent(UIRecommendationPage ringPage, boolean isLoadMore) {
        resetFreshView();
        // The title, time text and header image are updated only for a first page. Later pages
        // change only the list.
        if(!isLoadMore){
            if(ringPage != null && ringPage.getTopBar() != null){
                mTitleBar.setTitleTxt(ringPage.getTopBar().getTitle());
            }
            if(ringPage != null && ringPage.getHeader() != null){
                if(ringPage.getHeader().getData() != null){
                    for(UIGroup d : ringPage.getHeader().getData()){
                        // The first non-null header group with show type 2111 gives the time text
                        // from its card title. The loop stops at that group even when the group
                        // has no card.
                        if(d != null && d.getShowType() == 2111){
                            if(d.getUICard() != null){
                                mTime.setText(d.getUICard().getTitle());
                            }
                            break;
                        }
                    }
                }
                // The bar is reset to the transparent expanded look without updating isVisible.
                mTitleBar.setBackground(new ColorDrawable(Color.TRANSPARENT));
                mTitleBar.setBackImageResource(R.drawable.icon_back_white_co2);
                if(ringPage.getHeader().getStyle() != null){
                    String url = ringPage.getHeader().getStyle().getBackgroundImageUrl();
                    // The image is loaded only while the activity is alive. The skin placeholder
                    // color is shown both while loading and if loading fails.
                    if(Utils.isUIAlive(mActivity)){
                        ColorDrawable cd = new ColorDrawable(SkinChangeUtil.getSkinColor(R.color.skin_MGImgPlaceHolderColor, "skin_MGImgPlaceHolderColor"));
                        Glide.with(mActivity).load(url).placeholder(cd).error(cd).centerCrop().into(mHeadImage);
                    }
                }
            }
        }
        // A non-empty first page clears the list before adding its groups, and a load-more page
        // appends to it. An empty or missing page goes to the else branch.
        if(ringPage != null && ringPage.getData() != null && ringPage.getData().size() != 0){
            if(mAdapter != null){
                if(!isLoadMore){
                    mList.clear();
                }
                mList.addAll(ringPage.getData());
                mAdapter.notifyDataSetChanged();
            }
        }else{
            if(!isLoadMore){
                // Status 3 is passed as is to EmptyLayout.setErrorType.
                showEmptyLayout(3);
            }else{
                mRefreshView.setEnableLoadMore(false);
                // From here on, the load-more listener stops asking the presenter for pages.
                canLoad = false;
            }
        }
    }

    /**
     * Public, so that outside code can make the adapter redraw after changing shared item state.
     */
    public void notifyDataSetChanged(){
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resetFreshView() {
        // The null check covers calls made before the views are bound.
        if(mRefreshView != null){
            mRefreshView.finishLoadMore();
        }
    }

}
