/*
 * Drives a screen that lists one ringtone column. It binds a header, an app bar, two title bars,
 * an empty-state layout and a grid list, then fetches one page of cards for the column id taken
 * from the hosting activity's intent. initWidget must run before onViewShowCompleted, because it
 * caches the activity and creates the list and adapter that loadData, its callbacks and the back
 * button all use. Each load reports through the empty layout: a loading state at start, a
 * network-dependent error state on failure, and on success setData fills the title, header and
 * list. Scrolling the app bar switches between a transparent, untitled bar and a skinned, titled
 * one.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.adapter.ExclusiveAdapter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.bizz.loder.LibRingCardLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields marked with BindView stay null until the matching view binding has run on the root view,
 * and initWidget dereferences them straight away.
 */
public class RingNewDelegate extends FragmentUIContainerDelegate {

    private Activity mActivity;
    private final String HOT_RING_RANK_PAGE = "热铃榜";
    /**
     * Empty until loadData finds intent extras. It then takes the "id" extra, or empty when that
     * key is absent.
     */
    private String mColumnId = "";
    @BindView(R2.id.head)
    public ImageView head;
    @BindView(R2.id.headFrameLayout)
    public RelativeLayout headFrameLayout;
    @BindView(R2.id.updateTime)
    public TextView updateTime;
    @BindView(R2.id.playNum)
    public TextView playNum;
    @BindView(R2.id.appBar)
    public AppBarLayout appBar;
    @BindView(R2.id.mv_list_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R2.id.skin_custom_bar_empty)
    SkinCustomTitleBar mTitleBarEmpty;
    @BindView(android.R.id.empty)
    EmptyLayout mEmptyLayout;
    /**
     * Found by id from the root view in initWidget rather than bound. setTitleVisible shows it
     * only in the collapsed state.
     */
    TextView mTitleBarText;
    /**
     * Last state applied by setTitleVisible, so repeated offset callbacks with the same state do
     * no work. It starts false to match the transparent bar set up in initWidget.
     */
    private boolean isVisible = false;
    private ILifeCycle mLifeCycle;
    /**
     * Passed to the adapter when it is built. setData clears and refills it, setContent appends to
     * it, and each then calls notifyDataSetChanged.
     */
    private List<UIGroup> mList;
    private ExclusiveAdapter mAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_ring_voice_type_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Cached because the loader callbacks and the back listener use it later. If the activity
        // implements ILifeCycle it also becomes the lifecycle handed to the loader; otherwise
        // mLifeCycle stays null.
        mActivity = getActivity();
        if(mActivity instanceof ILifeCycle) {
            mLifeCycle = (ILifeCycle) mActivity;
        }
        mTitleBarText = (TextView) getRootView().findViewById(com.zendarel.design.R.id.custom_title_txt);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title switches on once the bar is within 29 pixels of fully collapsed. With
                // a total scroll range of 300, an offset of -271 gives 271 >= 271 and shows it,
                // while -270 hides it.
                if (Math.abs(verticalOffset) >= appBar.getTotalScrollRange() - 29) {
                    setTitleVisible(true);
                } else {
                    setTitleVisible(false);
                }
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 720));
        // Tapping the empty layout runs the whole request again.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                loadData();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new ExclusiveAdapter(mActivity, mList);
        mRecyclerView.setAdapter(mAdapter);
        String title = "彩铃";
        // Without extras the title keeps its first default. With extras but no "title" key, the
        // second default is used instead.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "分类详情");
        }
        // Hidden at first because the bar starts expanded.
        mTitleBarText.setVisibility(View.INVISIBLE);
        mTitleBar.setmDividerVisibility((!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? MiguSharedPreferences.getPureSkinUseName().equals("default") : false));
        mTitleBar.setTitleTxt(title);
        mTitleBar.setmDividerVisibility(false);
        // A ColorDrawable of 0 is fully transparent, so the header shows through the bar until the
        // app bar collapses.
        mTitleBar.setTitleBarBackImg(new ColorDrawable(0));
        mTitleBarEmpty.setTitleTxt(title);
        mTitleBarEmpty.setmDividerVisibility((!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? MiguSharedPreferences.getPureSkinUseName().equals("default") : false));
        // This second bar appears only with error states set through showEmptyLayout, and
        // hideEmptyLayout hides it again.
        mTitleBarEmpty.setVisibility(View.GONE);
        mTitleBar.setBackActionOnClickListener(mTitleBarBackActionOnClickListener);
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        // Resets the back icon to the expanded-state image, then starts a load. Each call here
        // issues a fresh request.
        mTitleBar.setBackImageResource(R.drawable.actionbar_main_back);
        mTitleBar.setVisibility(View.VISIBLE);
        loadData();
    }

    /**
     * The empty layout and its title bar go away together, so a successful load leaves only the
     * main title bar.
     */
    public void hideEmptyLayout() {
        mEmptyLayout.dismiss();
        mTitleBarEmpty.setVisibility(View.GONE);
    }

    /**
     * Sets the layout's state. For every state except 2 it also shows the standalone title bar.
     */
    public void showEmptyLayout(int errorType) {
        mEmptyLayout.setErrorType(errorType);
        // the empty title bar stays hidden while loading
        if(2 != errorType) {
            mTitleBarEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the page's groups to what is already listed, unlike setData, which replaces them. A
     * null or empty page only switches the empty layout to state 3 and leaves the current items in
     * place.
     */
    public void setContent(UIRecommendationPage uiRecommendationPage) {
        if(uiRecommendationPage != null && uiRecommendationPage.getData() != null && uiRecommendationPage.getData().size() > 0) {
            mList.addAll(uiRecommendationPage.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            mEmptyLayout.setErrorType(3);
        }
    }

    /**
     * Re-reads the column id on every call, so a retry from the empty layout picks up the intent's
     * current "id" extra.
     */
    public void loadData() {
        if(mActivity.getIntent().getExtras() != null) {
            mColumnId = mActivity.getIntent().getExtras().getString("id", "");
            mAdapter.setColumnId(mColumnId);
        }

        LibRingCardLoader<UIRecommendationPage> cardLoader = new LibRingCardLoader<>(mActivity,
                BizzNet.getUrlHostC() + RingLibRingUrlConstant.URL_RBT_GETTONEDETAIL, new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_3);
                params.put("columnId", mColumnId);
                return params;
            }
        }, new SimpleCallBack<UIRecommendationPage>() {
            @Override
            public void onStart() {
                // Each callback posts its view changes through runOnUiThread, so they run on the
                // main thread whichever thread the loader calls back on.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showEmptyLayout(2);
                    }
                });

            }

            @Override
            public void onError(ApiException e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // State 1 is chosen when no network is available, and state 6 for any
                        // other failure.
                        if(!NetUtil.networkAvailable()) {
                            showEmptyLayout(1);
                        } else {
                            showEmptyLayout(6);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final UIRecommendationPage uiRecommendationPage) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The empty layout is hidden before the data is applied. setData shows
                        // state 3 again if the page is null.
                        hideEmptyLayout();
                        setData(uiRecommendationPage, false);
                    }
                });
            }

            @Override
            public void onFinished(boolean success) {
            }
        }, new UniversalPageConverter());

        // Passes the activity's lifecycle when it implements ILifeCycle, and null otherwise.
        cardLoader.loadData(mLifeCycle);
    }

    /**
     * For a non-null page, each of title, update time, header image and list items changes only
     * when that part is present. Missing parts keep whatever an earlier load set.
     */
    private void setData(UIRecommendationPage uiRecommendationPage, boolean isHeaderContain) {
        if (uiRecommendationPage != null) {
            mEmptyLayout.dismiss();
            if (uiRecommendationPage.getTopBar() != null) {
                // The page's top bar title replaces the title taken from the intent.
                mTitleBar.setTitleTxt(uiRecommendationPage.getTopBar().getTitle());
            }
            if (uiRecommendationPage.getHeader() != null) {
                if(uiRecommendationPage.getHeader().getData() != null){
                    // only the first header group with show type 2111 supplies the update time
                    for(UIGroup group : uiRecommendationPage.getHeader().getData()) {
                        if(group != null && group.getShowType() == 2111) {
                            if(group.getUICard() != null){
                                updateTime.setText(group.getUICard().getTitle());
                            }
                            break;
                        }
                    }
                }

                if (uiRecommendationPage.getHeader().getStyle() != null) {
                    String headerPageImage = uiRecommendationPage.getHeader().getStyle().getBackgroundImageUrl();
                    MiguImgLoader.with(BaseApplication.getApplication()).load(headerPageImage).dontAnimate().into(head);
                }
            }
            // Items replace the previous ones, so repeated successes do not accumulate in the list.
            if (uiRecommendationPage.getData() != null && uiRecommendationPage.getData().size() > 0) {
                mList.clear();
                mList.addAll(uiRecommendationPage.getData());
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A null page shows state 3, the same state setContent uses for a page with nothing to
            // list.
            showEmptyLayout(3);
        }
    }

    /**
     * Does nothing before initWidget has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies either the collapsed style or the expanded style. Collapsed means a visible title, a
     * skinned back icon and status bar background, and a divider only when the pure skin name is
     * "default". Expanded means a hidden title, the plain back icon, a transparent background and
     * no divider.
     */
    private void setTitleVisible(boolean isVisible) {
        if (isVisible != this.isVisible) {
            if (isVisible) {
                mTitleBarText.setVisibility(View.VISIBLE);

                mTitleBar.setmDividerVisibility((!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? MiguSharedPreferences.getPureSkinUseName().equals("default") : false));

                mTitleBar.setBackImgDrawable(SkinChangeUtil.transform(getActivity().getResources(), R.drawable.skin_icon_back_co2, R.color.skin_color_icon_navibar, "skin_color_icon_navibar"));
                mTitleBar.setTitleBarBackImg(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_statusbar_bg,
                        "skin_statusbar_bg"));
            } else {
                mTitleBarText.setVisibility(View.INVISIBLE);
                mTitleBar.setmDividerVisibility(false);
                mTitleBar.setBackImageResource(R.drawable.actionbar_main_back);
                mTitleBar.setTitleBarBackImg(new ColorDrawable(0));
            }
            this.isVisible = isVisible;
        }
    }

    private View.OnClickListener mTitleBarBackActionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UEMAgent.onClick(v);
            mActivity.finish();
        }
    };
}
