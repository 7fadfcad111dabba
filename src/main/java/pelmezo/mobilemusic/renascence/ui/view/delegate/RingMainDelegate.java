/*
 * Builds the ring home screen. initWidget sets up the two title bars, the empty/error layout, a
 * 720-span card grid and a listener on the collapsible header behavior. onViewShowCompleted then
 * calls loadData, whose callbacks switch to the UI thread and either show the empty layout or pass
 * the page to initData. initData sends groups with show type 9265 to the tab ViewPager and every
 * other non-null group to the grid. A bus subscription on code 1610612801 times video playback in
 * startTime, resourceId and isAlreadyUp and reports it through upInfo; the registration made in
 * initWidget is released in onDestroy.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import pelmezo.mobilemusic.bean.VideoRingUpLoadBean;
import pelmezo.mobilemusic.behavior.RingHeaderBehavior;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.adapter.FragmentAdapter;
import pelmezo.mobilemusic.renascence.ui.adapter.RingCardAdapter;
import pelmezo.mobilemusic.ui.music_lib.RingDetailFragment;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerManager;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.android.widget.CustomViewPager;
import com.zendarel.android.widget.PagerNavigationBar;
import com.zendarel.bizz.loder.VideoRingHomeLoader;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 彩铃主页，包含彩铃卡片列表和下方的tab，tab切换时释放视频播放器
 */
public class RingMainDelegate extends FragmentUIContainerDelegate implements View.OnClickListener {
    /**
     * State value that canBackPressed and onClick post on the bus; upLoadVideoRingInfo handles it
     * like state 4 and reports result 2 for the resource being timed.
     */
    public static final int VIDEO_RING_BACK = 0xB;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.ring_rl)
    RelativeLayout ringRl;
    @BindView(R.id.ring_tabs)
    LinearLayout mRingTabs;

    @BindView(R.id.view_line)
    View mLine;
    /**
     * The same list instance is passed to RingCardAdapter in initWidget, so initData only appends
     * to it and then calls notifyDataSetChanged. It is never cleared here.
     */
    private List<UIGroup> mList;
    /**
     * Accumulates the cards of every tab group across calls to initData; initTab rebuilds all
     * pages from the whole list each time.
     */
    private List<UICard> mTabs;
    private RingCardAdapter mAdapter;
    @BindView(R.id.pager_bar)
    PagerNavigationBar mPagerBar;
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R.id.skin_custom_bar_empty)
    SkinCustomTitleBar mTitleBarEmpty;
    @BindView(R.id.ring_main_header_pager)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLinearEmpty;
    @BindView(R.id.behavior_back)
    View mBehaviorBack;
    @SuppressWarnings("rawtypes")
    private ILifeCycle mLifeCycle;
    private FragmentActivity mActivity;
    /**
     * Taken from ringRl's layout params in initWidget and shared with every RingDetailFragment
     * page, so the pages and this screen drive the same header.
     */
    private RingHeaderBehavior mPagerBehavior;
    private long startTime;
    private String resourceId;
    /**
     * True from the moment a playback start is recorded until upInfo reports it; startTime and
     * resourceId are only meaningful while it is set.
     */
    private boolean isAlreadyUp;

    public int getRootLayoutId() {
        return R.layout.activity_ring_main;
    }

    @Override
    public void initWidget() {
        // The host must be a FragmentActivity; any other type throws ClassCastException here.
        mActivity = (FragmentActivity) getActivity();
        // Registers the @Subscribe method upLoadVideoRingInfo; onDestroy must call destroy to undo
        // this.
        RxBus.getInstance().init(this);
        if (mActivity instanceof ILifeCycle) {
            mLifeCycle = (ILifeCycle) mActivity;
        }
        final int pagerMarginTop = ScreenUtil.getCollapsingToolbarLayoutMinimumHeight(mActivity);
        //给ringRl设置paddingtop，留出折叠标题栏的高度
        ringRl.setPadding(0, pagerMarginTop, 0, 0);
        // From KitKat on, mBehaviorBack is pushed down by the status bar height so it sits below a
        // translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            CoordinatorLayout.LayoutParams statusBarParams = (CoordinatorLayout.LayoutParams) mBehaviorBack.getLayoutParams();
            statusBarParams.setMargins(0, ScreenUtil.getStatusHeight(getActivity()), 0, 0);
            mBehaviorBack.setLayoutParams(statusBarParams);
        }
        mTitleBar.setTitleTxt("彩铃");
        // The divider shows only when the stored skin name is exactly "default"; a null or empty
        // name, or any other name, hides it.
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false :
                MiguSharedPreferences.getPureSkinUseName().equals("default") ? true : false);
        //搜索功能
        mTitleBar.setRightImgLeftSrc(R.drawable.icon_search_co2);
        mTitleBar.setRightImgLeftVisibility(true);
        mTitleBar.setRightImgLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                RingServiceManager.routeToPage(getActivity(), "ring/local/mine/search-ring", "", 0,
                        false, null);
            }
        });

        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });

        mTitleBarEmpty.setTitleTxt("彩铃");
        mTitleBarEmpty.setmDividerVisibility(true);
        mTitleBarEmpty.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });

        // Sets the same initial type 2 that onStart shows when loading begins.
        mEmptyLayout.setErrorType(2, null);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Tapping the error layout retries the whole request.
                loadData();
            }
        });
        mList = new ArrayList<>();
        mTabs = new ArrayList<>();
        mAdapter = new RingCardAdapter(mActivity, mList);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 720);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Assumes ringRl's CoordinatorLayout params carry a RingHeaderBehavior; a different
        // behavior throws ClassCastException and a missing one fails on addPagerListener.
        mPagerBehavior = (RingHeaderBehavior) ((CoordinatorLayout.LayoutParams) ringRl.getLayoutParams()).getBehavior();
        mPagerBehavior.addPagerListener(new RingHeaderBehavior.PagerListener() {
            @Override
            public void onStartOpen() {
            }

            @Override
            public void onPagerOpened() {
                // While the header is open the ViewPager may intercept touches and the divider
                // line shows; closing it reverses both.
                mViewPager.canInterceptTouchEvent(true);
                mLine.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPagerClosed() {
                mViewPager.canInterceptTouchEvent(false);
                mLine.setVisibility(View.INVISIBLE);
            }
        });
        mBehaviorBack.setOnClickListener(this);
    }

    /**
     * Replaces ring_rl's content and puts the transaction on the back stack, so a back press pops
     * it and restores the previous content.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 将ring_rl中的布局替换成传入的fragment
        transaction.replace(R.id.ring_rl, fragment);
        // 将该事务加入到后退栈
        transaction.addToBackStack(null);
        // 提交事务
        transaction.commit();
    }

    @Override
    public void onViewShowCompleted() {
        // Loading waits until the view has been shown, so the widgets bound in initWidget already
        // exist when the callbacks run.
        super.onViewShowCompleted();
        //数据加载
        loadData();
    }

    //拉取数据
    private void loadData() {
        // The request carries only the template version parameter; UniversalPageConverter is
        // supplied as the converter for the UIRecommendationPage result.
        new VideoRingHomeLoader<>(mActivity, new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<>();
                map.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_5);
                return map;
            }
        }, new SimpleCallBack<UIRecommendationPage>() {
            @Override
            public void onStart() {
                // Every callback posts to the UI thread before touching views, whichever thread
                // the loader calls back on.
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
                        // Type 1 is shown when the device is offline, and type 6 for any other
                        // failure.
                        if (!NetUtil.networkAvailable()) {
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
                        // The layout is hidden first; initData can show it again with type 3 when
                        // the page has no data.
                        hideEmptyLayout();
                        initData(uiRecommendationPage);
                    }
                });
            }

            @Override
            public void onFinished(boolean success) {
                //数据处理结束
            }
        }, new UniversalPageConverter()).loadData(mLifeCycle);
    }

    /**
     * A null page, null data or empty data shows type 3. Otherwise null groups are skipped, groups
     * with show type 9265 feed the tabs and all other groups go to the grid. For example, [T(9265,
     * 3 cards), B, null, C] gives three tab cards and mList gains B and C.
     */
    private void initData(UIRecommendationPage head) {
        if (head != null && head.getData() != null) {
            if (head.getData().size() > 0) {

                List<UIGroup> groups = head.getData();
                for (UIGroup group : groups) {
                    if (group != null) {
                        if (group.getShowType() == 9265) {
                            List<UICard> tab = group.getUICards();
                            //有tab的时候赋值tab数据源
                            if (tab != null) {
                                mTabs.addAll(tab);
                                // Called once per tab group with a non-null card list. A second
                                // tab group would rebuild the pager from both groups' cards.
                                initTab();
                            }
                        } else {
                            mList.add(group);
                        }
                    }
                }
                // Notifies the grid once after the loop rather than once per added group.
                mAdapter.notifyDataSetChanged();
            } else {
                showEmptyLayout(3);
            }
        } else {
            showEmptyLayout(3);
        }
    }

    private void initTab() {
        // Makes one page and one title for each non-null card. The card's subtitle goes in as
        // "columnId" and its title becomes the tab label, so fragments and titles stay
        // index-aligned.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        {
            for (UICard uiCard : mTabs) {
                if (uiCard != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("columnId", uiCard.getSubTitle());
                    fragments.add(RingDetailFragment.newInstance(bundle).setRingHeaderBehavior(mPagerBehavior));
                    titles.add(uiCard.getTitle());
                }
            }
        }
        mLine.setVisibility(View.VISIBLE);
        // Pages are managed by the activity's support FragmentManager, not a child manager.
        mViewPager.setAdapter(new FragmentAdapter(mActivity.getSupportFragmentManager(), fragments, titles));
        mPagerBar.setViewPager(mViewPager);
        mPagerBar.setShouldExpand(true);
        mPagerBar.setTextColor(ContextCompat.getColor(mActivity, R.color.color_3a3a3a));
        // The selected tab text and the indicator take the current skin theme colour. Unselected
        // text, the 40 dp by 3 dp indicator and the zero line height are fixed.
        int color = SkinManager.getInstance().getResourceManager()
                .getColor(R.color.skin_color_app_theme, "skin_color_app_theme");
        mPagerBar.setSelectedTextColor(color);
        mPagerBar.setIndicatorColor(color);
        mPagerBar.setIndicatorHeight(DisplayUtil.dip2px(3));
        mPagerBar.setIndicatorWidth(DisplayUtil.dip2px(40));
        mPagerBar.setIndicatorScrollModel(false);
        mPagerBar.setIndicatorShowModel(false);
        mPagerBar.setLineHeight(0);
        mPagerBar.setDividerColor(ContextCompat.getColor(mActivity, R.color.color_f3f3f3));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Releases the shared video player whenever another tab is selected, so playback
                // from the previous tab does not continue.
                MGVideoPlayerManager.instance().releaseVideoPlayer();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void hideEmptyLayout() {
        mEmptyLayout.dismiss();
        mLinearEmpty.setVisibility(View.GONE);
    }

    /**
     * Hides the divider line and shows the empty container with the given type; hideEmptyLayout
     * dismisses it and collapses the container.
     */
    public void showEmptyLayout(int showType) {
        mLine.setVisibility(View.INVISIBLE);

        mLinearEmpty.setVisibility(View.VISIBLE);
        mEmptyLayout.setErrorType(showType);
    }

    /**
     * While the behavior reports open, calls open(), posts VIDEO_RING_BACK if a resource is
     * tracked and returns false to consume the back press. Otherwise it returns true.
     */
    public boolean canBackPressed() {
        if (mPagerBehavior != null && mPagerBehavior.isOpen()) {
            mPagerBehavior.open();
            if (!TextUtils.isEmpty(resourceId)) {
                VideoRingUpLoadBean videoRingUpLoadBean = new VideoRingUpLoadBean(resourceId, VIDEO_RING_BACK);
                RxBus.getInstance().post(1610612801L, videoRingUpLoadBean);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        UEMAgent.onClick(v);
        // Unlike canBackPressed, this posts the back event whenever resourceId is set, even if the
        // header is not open.
        if (v.getId() == R.id.behavior_back) {
            if (mPagerBehavior != null && mPagerBehavior.isOpen()) {
                mPagerBehavior.open();
            }
            if (!TextUtils.isEmpty(resourceId)) {
                VideoRingUpLoadBean videoRingUpLoadBean = new VideoRingUpLoadBean(resourceId, VIDEO_RING_BACK);
                RxBus.getInstance().post(1610612801L, videoRingUpLoadBean);
            }
        }
    }

    /**
     * Events with a null bean or empty resourceId are ignored. States 2 and 3 start timing: for A
     * at t=1000 it stores startTime=1000 and resourceId=A. A later 3 for B reports A through
     * upInfo(2), which restarts the clock, then tracks B. States 4 and VIDEO_RING_BACK report
     * result 2, state 7 reports 10, and these three states keep the stored resourceId rather than
     * the event's. Other states do nothing.
     */
    @Subscribe(code = 1610612801L, thread = EventThread.MAIN_THREAD)
    private void upLoadVideoRingInfo(VideoRingUpLoadBean videoRingUpLoadBean) {
        if (videoRingUpLoadBean != null && !TextUtils.isEmpty(videoRingUpLoadBean.getResourceId())) {
            int state = videoRingUpLoadBean.getState();
            switch (state) {
                case 4:
                    if (isAlreadyUp) {
                        upInfo(2);
                    }
                    break;
                case 2:
                case 3: //开始播放或切换页面，先上报上一条再记录新的开始时间
                    if (!isAlreadyUp) {
                        startTime = System.currentTimeMillis();
                        isAlreadyUp = true;
                        resourceId = videoRingUpLoadBean.getResourceId();
                    } else {
                        upInfo(2);
                        isAlreadyUp = true;
                        resourceId = videoRingUpLoadBean.getResourceId();
                    }
                    break;
                case 7://播放出错
                    if (isAlreadyUp) {
                        upInfo(10);
                    }
                    break;
                case VIDEO_RING_BACK:  //返回键关闭
                    if (isAlreadyUp) {
                        upInfo(2);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Reports the stored resourceId and startTime with the given result, clears the flag and
     * restarts the clock, so the next start in the else branch of state 2 or 3 is timed from this
     * moment.
     */
    private void upInfo(int playResult) {
        AnalyticsReporter.reportOldDownloadVideo(playResult, resourceId, startTime);
        isAlreadyUp = false;
        startTime = System.currentTimeMillis();
    }

    /**
     * Unregisters from RxBus; without it the bus would keep delivering to this delegate after
     * destruction.
     */
    public void onDestroy() {
        RxBus.getInstance().destroy(this);
    }
}
