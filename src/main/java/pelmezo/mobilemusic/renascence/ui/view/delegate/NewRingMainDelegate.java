/*
 * Runs a three-page ring home screen. initWidget builds the pages (video, audio, and a page built
 * from the launching intent's extras), then prepares skinned drawables and colors, wires the click
 * listeners, attaches the ViewPager and sets up the header for native or switchable mode. Swipes,
 * tab clicks and the initial index all lead to onChange, which recolors the tabs, toggles the top
 * area, reports the visit, sets the header title and records currentIndex for the search click.
 * The mode button's visibility comes from the native-module check or from a pattern-switch
 * request, and its dialogs reuse the fetched patternData and the lifecycle given through
 * setILifeCycle. changeModelShowAnim plays an optional entry animation when the intent asks for
 * it.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.fragment.NewAudioRingFragment;
import pelmezo.mobilemusic.renascence.ui.fragment.NewMyRingFragment;
import pelmezo.mobilemusic.renascence.ui.fragment.VideoRingMainPageFragment;
import pelmezo.mobilemusic.ui.dialog.ChangeModelRingDialogFragment;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingPreferences;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.libary.net.RbtPatternSwitchLoader;
import com.zendarel.libary.net.bean.PatternDetail;
import com.zendarel.libary.net.bean.RbtPatternSwitchResult;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife from the layout returned by getRootLayoutId, so none of the bound
 * fields can be used before binding has run.
 */
public class NewRingMainDelegate extends FragmentUIContainerDelegate {
    @BindView(R.id.iv_tab1)
    ImageView iv1;
    @BindView(R.id.iv_tab2)
    ImageView iv2;
    @BindView(R.id.iv_tab3)
    ImageView iv3;
    @BindView(R.id.iv_tab4)
    ImageView iv4;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.iv_search)
    ImageView mViewSearch;
    @BindView(2131493998)
    TextView tv3;
    @BindView(2131493999)
    TextView tv4;
    @BindView(R.id.content)
    RelativeLayout mRootView;
    @BindView(R.id.change_btn)
    ImageView btnChangeModel;
    @BindView(R.id.ll_tab1)
    LinearLayout tab1;
    @BindView(R.id.ll_tab2)
    LinearLayout tab2;
    @BindView(R.id.ll_tab3)
    LinearLayout tab3;
    @BindView(R.id.ll_tab4)
    LinearLayout tab4;
    @BindView(R.id.background)
    View background;

    @BindView(R.id.merge_top)
    FrameLayout mergeTop;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_bottttom_view)
    RelativeLayout rlBotttomView;

    @BindView(R.id.tv_ring_model_title)
    TextView tvRingModelTitle;
    @BindView(R.id.tv_search_tips)
    TextView tvSearchTips;

    @BindView(R.id.searchLL)
    LinearLayout mSearchLL;
    @BindView(R.id.rl_search_root_view)
    RelativeLayout mSearchRootView;

    /**
     * Public so code outside this delegate can reach the pager directly.
     */
    @BindView(R.id.vp)
    public ViewPager vp;

    private final static String TAG = "RingMainDelegate";
    /**
     * Tinted with the theme color for the selected tab icon; unselected icons are set from the
     * untinted resources in onChange.
     */
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    /**
     * Both colors come from the current skin, resolved once in initSkin and not refreshed
     * afterwards.
     */
    private int checkedColor;
    private int normalColor;
    /**
     * The left image is shown when not in ring mode and the right image when in ring mode; see
     * changeModelShowView.
     */
    private Drawable changeBtnLeftDrawable;
    private Drawable changeBtnRightDrawable;
    /**
     * Records the last mode passed to changeModelShowView.
     */
    private boolean isRingModel;


    /**
     * Passed to the switch loader and to every dialog; it is null until setILifeCycle is called,
     * and each request uses whatever value it holds at that moment.
     */
    private ILifeCycle mILifeCycle;
    /**
     * Cleared before each switch request, filled on a successful response and cleared again by
     * onDestory; dialogs receive it even while it is still null.
     */
    private PatternDetail patternData;
    /**
     * Created on the first request and reused, so the callback captured then handles every later
     * load.
     */
    private RbtPatternSwitchLoader loader;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_new_ring_main;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        // The list order sets the page indices: 0 video, 1 audio, 2 mine. onChange, the tab
        // handlers and setRingModelTitleText all rely on this order.
        fragments = new ArrayList<>();
        fragments.add(new VideoRingMainPageFragment());
        fragments.add(NewAudioRingFragment.newInstance(null));
        // The extras may be null and are passed to newInstance as they are.
        Bundle bd = getActivity().getIntent().getExtras();
        NewMyRingFragment myRingFragment = NewMyRingFragment.newInstance(bd);
        fragments.add(myRingFragment);

        // initSkin must come before initViewPager, because initViewPager may call onChange, which
        // uses the colors and tab drawables. initModelStatus runs last because it uses the
        // change-button drawables.
        initSkin();
        initListener();
        initViewPager();
        initModelStatus();
    }

    /**
     * Returns the "isAnim" extra. It is false when there are no extras, when the key is absent, or
     * when reading the intent throws.
     */
    public boolean isAnim() {
        boolean isAnim = false;
        try {
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                isAnim = extras.getBoolean("isAnim");
            }
        } catch (Exception e) {

        }
        return isAnim;

    }

    private void initSkin() {
        drawable1 = SkinChangeUtil.transform(getActivity().getResources(), R.drawable.vidio_ring_tab, R.color.skin_color_app_theme,
                "skin_color_app_theme");
        drawable2 = SkinChangeUtil.transform(getActivity().getResources(), R.drawable.music_ring_tab, R.color.skin_color_app_theme,
                "skin_color_app_theme");
        drawable3 = SkinChangeUtil.transform(getActivity().getResources(), R.drawable.mine_ring_tab, R.color.skin_color_app_theme,
                "skin_color_app_theme");
        checkedColor = SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme");
        normalColor = SkinManager.getInstance().getResourceManager().getColor(R.color.skin_MGSubIconColor, "skin_MGSubIconColor");
        changeBtnLeftDrawable = SkinChangeUtil.transform(BaseApplication.getApplication().getResources(),
                R.drawable.ringtong_switch_left, R.color.skin_color_theme_and_white, "skin_color_theme_and_white");
        changeBtnRightDrawable = SkinChangeUtil.transform(BaseApplication.getApplication().getResources(),
                R.drawable.ringtong_switch_right, R.color.skin_color_theme_and_white, "skin_color_theme_and_white");


        // Vertical gradient from the theme color at alpha 153 of 255 (about 60%) at the top to the
        // opaque color at the bottom; for example, 0xFF3366FF gives a top color of 0x993366FF.
        int[] colors = new int[]{Color.argb(153, Color.red(checkedColor), Color.green(checkedColor), Color.blue(checkedColor)), checkedColor};
        // This local drawable1 is the oval backdrop; it does not replace the field drawable1 used
        // as the selected video-tab icon.
        GradientDrawable drawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable1.setShape(GradientDrawable.OVAL);
        background.setBackground(drawable1);

        ScreenUtil.setTitleMarginStatusHeight(getActivity(), mSearchRootView);
        // 初始化返回按钮  搜索按钮
        mBackBtn.setImageDrawable(SkinChangeUtil.transform(BaseApplication.getApplication().getResources(), R.drawable.skin_icon_back_co2, R.color.skin_color_icon_navibar,
                "skin_color_icon_navibar"));
        SkinChangeUtil.loadColorChangeIconByMiguLoader(R.color.skin_color_bg_search_divider
                , "skin_main_color_search_icon", R.drawable.icon_search_co4_32, mViewSearch);
        SkinManager.getInstance().applySkin(mRootView, true);
    }


    /**
     * Filled in initWidget before the adapter is attached; the adapter reads this list on every
     * call, so its size is the page count.
     */
    private List<Fragment> fragments;

    private void initViewPager() {
        // With three pages, a limit of 3 keeps every page alive once it has been created, so
        // switching tabs does not recreate fragments.
        vp.setOffscreenPageLimit(3);
        // The cast requires the hosting activity to be a FragmentActivity.
        vp.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getActivity()).getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                onChange(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        btnChangeModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // The dialog is placed at the button's bottom edge; getBtnBottomY returns 0 if the
                // button has not been laid out.
                ChangeModelRingDialogFragment.create().setModelData(patternData).setMarginXY(0,getBtnBottomY()).setILifeCycle(mILifeCycle).show(getActivity());
            }
        });

        Bundle bd = getActivity().getIntent().getExtras();
        // Defaults to 0 when there are no extras or the "defaultIndex" key is absent, because
        // getInt falls back to 0.
        int idx = 0;
        if (bd != null) {
            idx = bd.getInt("defaultIndex");
        }

        // setCurrentItem does not fire onPageSelected when the page is already selected, for
        // example index 0 on the first load. The explicit onChange styles the tabs and reports the
        // first visit in that case.
        int before = vp.getCurrentItem();
        // Example: with defaultIndex 2 the item moves from 0 to 2, the listener fires and the
        // check below fails; with defaultIndex 0 the item stays at 0, so the check passes and
        // onChange(0) runs.
        vp.setCurrentItem(idx);
        if (vp.getCurrentItem() == before) {
            onChange(idx);//首次进入
        }
    }


    /**
     * In native mode the button is shown at once and no request is sent; otherwise the request
     * response decides its visibility. The header layout is applied right away in both cases,
     * before any response arrives.
     */
    public void initModelStatus() {
        boolean isNative = RingServiceManager.isNativeRingModule();
        if (isNative) {
            setModelBtnVisible(true);
        } else {
            getPatternSwitchData();
        }
        changeModelShowView(isNative);

    }

    private void initListener() {
        // When the screen was opened with from="splashRing", back switches to the music main page
        // with from="ringBackButton" instead of finishing the activity.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Bundle ds = getActivity().getIntent().getExtras();
                if (ds != null && TextUtils.equals(ds.getString("from"), "splashRing")) {
                    Bundle bd = new Bundle();
                    bd.putString("from", "ringBackButton");
                    RingServiceManager.switchToMusicMain(bd);
                } else {
                    getActivity().finish();
                }
            }
        });
        mSearchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Bundle bundle = new Bundle();
                int currentPos = 0;
                // Only indices 0 and 1 are passed on; on the mine page (2) or any other index,
                // search opens with 0.
                if (currentIndex >= 0 && currentIndex < 2) {
                    currentPos = currentIndex;
                }
                bundle.putInt("search_ring_result", currentPos);
                RingServiceManager.routeToPage(getActivity(), "ring/local/mine/search-ring", "", 0, false, bundle);
            }
        });

        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                vp.setCurrentItem(0);
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                vp.setCurrentItem(1);
            }
        });
        // Shared by tab4 and iv4. It sets animated, opens the DIY page and hides iv4; animate()
        // later shows iv4 again.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                animated = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRingMainPage", true);
                RingServiceManager.routeToAllPage(getActivity(), "mgmusic://crbt-diy", "", 0, false, false, bundle);
                iv4.setVisibility(View.GONE);
            }
        };
        tab4.setOnClickListener(onClickListener);
        iv4.setOnClickListener(onClickListener);
    }


    /**
     * Hides the top area before switching, so it is hidden even when page 2 is already selected
     * and onPageSelected does not fire.
     */
    @OnClick(2131493316)
    public void tab3Onclick() {
        topViewVisible(false);
        vp.setCurrentItem(2);
    }


    /**
     * Set when the DIY page is opened and consumed by animate().
     */
    private boolean animated;

    /**
     * Shows iv4 again at most once per DIY click; it has no effect if the DIY entry was not used
     * since the last call.
     */
    public void animate() {

        if (animated) {
            animated = false;
            iv4.setVisibility(View.VISIBLE);
        }

    }

    private int currentIndex = 0;

    /**
     * Each page case gives one tab the checked text color and the others the normal color, and
     * shows the tinted icon only for the selected page. Case 3 changes only tv4. An index outside
     * 0..3 matches no case but still updates currentIndex and the title.
     */
    private void onChange(int i) {
        currentIndex = i;
        switch (i) {
            case 0:
                tv1.setTextColor(checkedColor);
                tv2.setTextColor(normalColor);
                tv3.setTextColor(normalColor);
                tv4.setTextColor(normalColor);
                iv1.setImageDrawable(drawable1);
                iv2.setImageResource(R.drawable.music_ring_tab);
                iv3.setImageResource(R.drawable.mine_ring_tab);
                topViewVisible(true);
                // Pages 0, 1 and 2 are reported as "1", "2" and "3".
                AnalyticsReporter.reportCrbtMainVisit("1");
                break;
            case 1:
                tv1.setTextColor(normalColor);
                tv2.setTextColor(checkedColor);
                tv3.setTextColor(normalColor);
                tv4.setTextColor(normalColor);
                iv1.setImageResource(R.drawable.vidio_ring_tab);
                iv2.setImageDrawable(drawable2);
                iv3.setImageResource(R.drawable.mine_ring_tab);
                topViewVisible(true);
                AnalyticsReporter.reportCrbtMainVisit("2");
                break;
            case 2:
                tv1.setTextColor(normalColor);
                tv2.setTextColor(normalColor);
                tv3.setTextColor(checkedColor);
                tv4.setTextColor(normalColor);
                iv1.setImageResource(R.drawable.vidio_ring_tab);
                iv2.setImageResource(R.drawable.music_ring_tab);
                iv3.setImageDrawable(drawable3);
                topViewVisible(false);
                AnalyticsReporter.reportCrbtMainVisit("3");
                break;
            case 3:
                tv4.setTextColor(checkedColor);
                break;
        }

        setRingModelTitleText(currentIndex);
    }

    /**
     * mergeTop is checked for null before use, so calls are skipped if it is not bound.
     */
    private void topViewVisible(boolean flag) {
        if (mergeTop != null) {
            mergeTop.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    public void setILifeCycle(ILifeCycle mILifeCycle) {
        this.mILifeCycle = mILifeCycle;

    }

    /**
     * Clears only patternData; the loader and the listeners stay in place.
     */
    public void onDestory() {
        patternData = null;
    }

    /**
     * Index 0 gives the video title, 1 the audio title, and anything else, including the mine
     * page, the default tips text.
     */
    private void setRingModelTitleText(int currentIndex) {
        String title;
        switch (currentIndex) {
            case 0:
                title = BaseApplication.getApplication().getString(R.string.video_ring);
                break;
            case 1:
                title = BaseApplication.getApplication().getString(R.string.audio_ring);
                break;
            default:
                title = BaseApplication.getApplication().getString(R.string.ring_model_default_title_tips);
                break;
        }

        tvRingModelTitle.setText(title);
    }

    /**
     * In ring mode the back button is hidden, the title is shown and search is an 85dp box.
     * Otherwise the back button is shown, the title is hidden and search stretches between the
     * back and change buttons.
     */
    private void changeModelShowView(boolean isRingModel) {
        this.isRingModel = isRingModel;
        //是否是彩铃首页 true是彩铃首页 false 不是彩铃首页
        mBackBtn.setVisibility(isRingModel ? View.GONE : View.VISIBLE);
        tvSearchTips.setText(BaseApplication.getApplication().getString(isRingModel ? R.string.search : R.string.ring_search_tips));
        tvRingModelTitle.setVisibility(isRingModel ? View.VISIBLE : View.GONE);
        btnChangeModel.setImageDrawable(isRingModel ? changeBtnRightDrawable : changeBtnLeftDrawable);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(isRingModel ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(32f));
        // An anchor of 0 clears the rule, so in ring mode the box has no side anchors and is
        // placed only by CENTER_VERTICAL and its margins.
        layoutParams.addRule(RelativeLayout.LEFT_OF, isRingModel ? 0 : btnChangeModel.getId());
        layoutParams.addRule(RelativeLayout.RIGHT_OF, isRingModel ? 0 : mBackBtn.getId());
        // START_OF and END_OF exist from API 17; they mirror the left and right rules for
        // right-to-left layouts.
        if (Build.VERSION.SDK_INT >= 17) {
            layoutParams.addRule(RelativeLayout.START_OF, isRingModel ? 0 : btnChangeModel.getId());
            layoutParams.addRule(RelativeLayout.END_OF, !isRingModel ? mBackBtn.getId() : 0);
        }
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Overrides the width given to the constructor: in ring mode 85dp replaces WRAP_CONTENT.
        layoutParams.width = isRingModel ? DisplayUtil.dip2px(85) : LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.rightMargin = DisplayUtil.dip2px(10f);
        layoutParams.leftMargin = DisplayUtil.dip2px(10f);
        mSearchLL.setLayoutParams(layoutParams);

    }

    /**
     * Does nothing unless isAnim() is true. The pager fades in from 0.2 alpha and shrinks from 1.3
     * scale over 300ms, and the header animation set starts partway through that.
     */
    public void changeModelShowAnim() {
        if (isAnim()) {
            PropertyValuesHolder pvhRlBotttomView = PropertyValuesHolder.ofFloat("alpha", 0.6f, 1f);
            PropertyValuesHolder pvhRlBotttomViewTransitionX = PropertyValuesHolder.ofFloat("translationY", 160f, 0f);
            ObjectAnimator rlBotttomViewEnter = ObjectAnimator.ofPropertyValuesHolder(rlBotttomView, pvhRlBotttomView, pvhRlBotttomViewTransitionX);

            PropertyValuesHolder pvhTvRingTitle = PropertyValuesHolder.ofFloat("translationY", -30f, 0f);
            // The same alpha holder is reused by all four header animators, so each of them fades
            // from 0.6 to 1.
            ObjectAnimator tvRingTitleEnter = ObjectAnimator.ofPropertyValuesHolder(tvRingModelTitle, pvhRlBotttomView, pvhTvRingTitle);
            PropertyValuesHolder pvhSearchLL = PropertyValuesHolder.ofFloat("translationX", -120f, 0f);
            ObjectAnimator searchLLEnter = ObjectAnimator.ofPropertyValuesHolder(mSearchLL, pvhRlBotttomView, pvhSearchLL);

            PropertyValuesHolder pvhChangeBTn = PropertyValuesHolder.ofFloat("translationX", 120f, 0f);
            ObjectAnimator changeBtnMEnter = ObjectAnimator.ofPropertyValuesHolder(btnChangeModel, pvhRlBotttomView, pvhChangeBTn);


            final AnimatorSet animationSet = new AnimatorSet();
            // The header pieces slide into place together over the same 300ms: the bottom bar from
            // 160px below, the title from 30px above, search from the left and the button from the
            // right.
            animationSet.playTogether(rlBotttomViewEnter, tvRingTitleEnter, searchLLEnter, changeBtnMEnter);
            animationSet.setDuration(300);
            animationSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // Brings back the views that mvpEnter hid at its start. The mode button is
                    // shown here regardless of the switch request result.
                    rlBotttomView.setVisibility(View.VISIBLE);
                    tvRingModelTitle.setVisibility(View.VISIBLE);
                    mSearchLL.setVisibility(View.VISIBLE);
                    setModelBtnVisible(true);
                    // The success tips dialog is scheduled 500ms after the header set begins.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showChangeRingModelSuccessTips();
                        }
                    }, 500);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });


            PropertyValuesHolder pvhMViewPageAlphaHeight = PropertyValuesHolder.ofFloat("alpha", 0.2f, 1f);
            PropertyValuesHolder pvhMViewPageScalX = PropertyValuesHolder.ofFloat("scaleX", 1.3f, 1.0f);
            PropertyValuesHolder pvhMViewPageScalY = PropertyValuesHolder.ofFloat("scaleY", 1.3f, 1.0f);
            ObjectAnimator mvpEnter = ObjectAnimator.ofPropertyValuesHolder(vp, pvhMViewPageAlphaHeight, pvhMViewPageScalX, pvhMViewPageScalY);
            mvpEnter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // 动画值到0.7时开始其余控件的进场动画
                    float v = (float) valueAnimator.getAnimatedValue();
                    LogUtil.d(TAG, "valueAnimator.getAnimatedValue=" + v);
                    if (v >= 0.7f && !animationSet.isStarted()) {
                        animationSet.start();
                    }
                }
            });

            mvpEnter.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // Hides the header pieces for the pager phase so that they appear only when
                    // the set starts.
                    rlBotttomView.setVisibility(View.GONE);
                    tvRingModelTitle.setVisibility(View.GONE);
                    mSearchLL.setVisibility(View.GONE);
                    setModelBtnVisible(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            mvpEnter.setDuration(300);
            mvpEnter.start();
        }
    }

    private void setModelBtnVisible(boolean flag) {
        btnChangeModel.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取切换彩铃模式开关状态
     */
    private void getPatternSwitchData() {
        // Cleared first, so a failed or rejected request leaves no earlier data behind for the
        // dialogs.
        patternData = null;
        if (loader == null) {
            loader = new RbtPatternSwitchLoader(BaseApplication.getApplication(), new SimpleCallBack<RbtPatternSwitchResult>() {
                @Override
                public void onError(ApiException e) {
                    setModelBtnVisible(false);
                }

                @Override
                public void onSuccess(RbtPatternSwitchResult response) {
                    // Accepted only when the response and its data are non-null and the code
                    // equals the literal "000000"; in every other case the button is hidden.
                    if (response != null && response.getData() != null && TextUtils.equals(response.getCode(), "000000")) {
                        checkChangeModelSwitchInfo(response);
                    } else {
                        setModelBtnVisible(false);
                    }
                }
            }, "2");
        }
        loader.loadData(mILifeCycle);
    }

    /**
     * 根据开关结果设置切换按钮是否显示
     *
     * @param result
     */
    private void checkChangeModelSwitchInfo(RbtPatternSwitchResult result) {
        // Stores the data and shows the button only when isNeedShow() is true.
        if (result != null && result.getData() != null) {
            patternData = result.getData();
            setModelBtnVisible(result.getData().isNeedShow());
        } else {
            setModelBtnVisible(false);
        }

    }

    private void showChangeRingModelSuccessTips() {
        // Shows the tips dialog only while the preference flag is unset. The dialog cannot be
        // dismissed by touching outside it. This method does not set the flag itself.
        if (!RingPreferences.getInstance().isChangeSuccessTips()) {
            ChangeModelRingDialogFragment.create().setOutCancel(false).setModelData(patternData)
                    .setMarginXY(0, getBtnBottomY())
                    .showChangedTips(true)
                    .setILifeCycle(mILifeCycle).show(getActivity());
        }
    }



    private int getBtnBottomY(){
        int bottom = 0;
        if(btnChangeModel!= null){
            // getBottom is measured relative to the parent view and is 0 before the button has
            // been laid out.
            LogUtil.d(TAG,"getBtnBottomY="+btnChangeModel.getBottom());
            bottom = btnChangeModel.getBottom();
        }
        return bottom;
    }

}
