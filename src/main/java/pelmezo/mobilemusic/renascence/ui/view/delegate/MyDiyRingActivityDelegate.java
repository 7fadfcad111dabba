/*
 * Hosts a two-tab screen of the user's DIY items: a video tab at index 0 and an audio ring tab at
 * index 1. Each tab is a fragment built from the activity's intent extras and shown in a ViewPager
 * that is linked to a custom tab layout. initWidget wires everything in a fixed order: skin color,
 * publish button, business controller, title bar, pages, starting tab, tab headers and listeners.
 * The fragments report list sizes back through setTabViewFromPosition and show or hide the
 * floating publish button through the scroll listener methods. The controller's callback starts
 * uploads in the matching fragment, and onResume/onPause register and unregister the controller.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.view.widget.ProxyDrawable;
import pelmezo.mobilemusic.ui.common.DiyPublishBtnShowOrHideListener;
import pelmezo.mobilemusic.ui.music_lib.MyRingDIYFragmentNew;
import pelmezo.mobilemusic.ui.music_lib.MyVideoDIYFragmentNew;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.widget.FragmentStatePagerAdapter;
import com.zendarel.android.widget.ViewPager;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 我的彩铃 展示界面
 */

public class MyDiyRingActivityDelegate extends FragmentUIContainerDelegate implements DiyPublishBtnShowOrHideListener {
    public static final String TAG = "MyDiyRingActivity";

    @BindView(R.id.divide_line)
    ImageView ivLine;
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    FixedLengthIndicatorTabLayout tabLayout;
    @BindView(R.id.publish_icon)
    ImageView publishIcon;

    /**
     * Theme color read from the skin manager; initPublishBtnSkin builds the publish button
     * gradient from it, so it must be set before that call.
     */
    private int colorvalue;
    /**
     * Set to true once the publish button's forward animation has ended and routing has begun;
     * animate() plays the reverse animation only while this is true and clears it, so each forward
     * run is undone at most once.
     */
    private boolean animated;
    /**
     * Created in initWidget, registered on resume, unregistered on pause, and released and nulled
     * in onDestroy; the null checks cover lifecycle calls that arrive before initWidget or after
     * onDestroy.
     */
    private RingBusinessController ringOpenUtils;

    /**
     * Parallel lists indexed by tab position: titles feed both getPageTitle and the custom tab
     * headers, and fragments feed the adapter, so they must stay the same length and order.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Direct references used by the controller callback; the same instances sit in fragments at
     * index 1 (audio) and index 0 (video).
     */
    private MyRingDIYFragmentNew audioRingFragment;
    private MyVideoDIYFragmentNew videoRingFragment;

    private int currentDefaultTab = 0;//0为视频tab，1为铃音tab。

    /**
     * Runs on skin-change bus events and once directly from initWidget; it only refreshes
     * colorvalue, and nothing here rebuilds the publish button background afterwards.
     */
    @Subscribe(code = 1008694L, thread = EventThread.MAIN_THREAD)
    public void changeSkin(String msg) {
        colorvalue = SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme");
    }

    public int getRootLayoutId() {
        return R.layout.activity_my_diy_ring;
    }

    /**
     * Unsubscribes from the bus first so no later skin event reaches this delegate, then releases
     * the controller, drops the fragment list and releases the title bar; each later step is
     * null-guarded and nulls its field, so repeating it does nothing more.
     */
    public void onDestroy() {
        RxBus.getInstance().destroy(this);
        if (ringOpenUtils != null) {
            ringOpenUtils.release();
            ringOpenUtils = null;
        }
        if(fragments != null){
            fragments.clear();
            fragments = null;
        }
        if(mTitleBar != null){
            mTitleBar.release();
            mTitleBar = null;
        }
    }

    /**
     * Pairs with onPause so the controller is registered only while the screen is in the
     * foreground.
     */
    public void onResume() {
        if (ringOpenUtils != null) ringOpenUtils.register();
    }

    public void onPause() {
        if (ringOpenUtils != null) ringOpenUtils.unregister();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Subscribing here lets changeSkin receive later skin events; onDestroy undoes it.
        RxBus.getInstance().init(this);

        // colorvalue must be loaded before initPublishBtnSkin reads it; otherwise the gradient
        // would be built from 0.
        changeSkin("");
        initPublishBtnSkin();
        initRingOpenUtil();

        // The divider shows only when the stored pure-skin name is exactly "default"; an empty or
        // null name hides it.
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ?  false: MiguSharedPreferences.getPureSkinUseName().equals("default") );
        mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.my_diy_tab_title_tips));
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Title order must match the fragment order below: index 0 is video and index 1 is the
        // audio ring.
        titles.add(BaseApplication.getApplication().getString(R.string.my_diy_video_tab_title_tips));
        titles.add(BaseApplication.getApplication().getString(R.string.my_diy_ring_tab_title_tips));

        // Both fragments receive the same extras bundle, which is null when the intent carries no
        // extras.
        Bundle bundle = getActivity().getIntent().getExtras();
        audioRingFragment = MyRingDIYFragmentNew.newInstance(bundle);
        videoRingFragment = MyVideoDIYFragmentNew.newInstance(bundle);
        fragments.add(videoRingFragment);
        fragments.add(audioRingFragment);

        ivLine.setImageDrawable(RingUtils.getProjectionTabDrawable());
        viewPager.setOffscreenPageLimit(2);
        ItemFragmentPagerAdapter pagerAdapter =new ItemFragmentPagerAdapter(((AppCompatActivity)getActivity()).getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The current item is set before the tabs are linked and the headers are built, because
        // getTabView marks a header as selected by comparing its index with
        // viewPager.getCurrentItem().
        currentDefaultTab = getTabType();
        viewPager.setCurrentItem(currentDefaultTab);
        // Linking creates the tabs that setDefaultTabHeader then fetches with getTabAt(0) and
        // getTabAt(1).
        tabLayout.setupWithViewPager(viewPager);

        // Headers start with a count of 0 until a fragment reports its list size through
        // setTabViewFromPosition.
        setDefaultTabHeader();
        tabLayout.addOnTabSelectedListener(new FixedLengthIndicatorTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(FixedLengthIndicatorTabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(FixedLengthIndicatorTabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(FixedLengthIndicatorTabLayout.Tab tab) {

            }
        });

        publishIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UEMAgent.onClick(v);

                // The tap plays the forward animation first, and navigation is started only in
                // onAnimationEnd, so it begins after the animation finishes.
                Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.ring_main_diy);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animated = true;
                        Bundle bundle = new Bundle();
                        //在彩铃主页面
                        bundle.putBoolean("isRingMainPage", true);
                        // The route carries the bundle flag isRingMainPage=true; the remaining
                        // arguments are fixed values.
                        RingServiceManager.routeToAllPage(
                                getActivity(),
                                "mgmusic://crbt-diy",
                                "", 0, false, false,
                                bundle);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                publishIcon.startAnimation(animation);

            }
        });
        // Applied last so the skin covers every view configured above.
        SkinManager.getInstance().applySkin(getRootView(), true);
    }

    /**
     * Builds an oval top-to-bottom gradient from the theme color: the top stop is the same RGB
     * forced to full opacity and the bottom stop keeps colorvalue's own alpha. For example,
     * 0x80FF0000 gives a gradient from 0xFFFF0000 to 0x80FF0000.
     */
    private void initPublishBtnSkin() {

        int[] colors = {
                Color.argb(255,Color.red(colorvalue),Color.green(colorvalue),Color.blue(colorvalue)),
                colorvalue};

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setShape(GradientDrawable.OVAL);

        publishIcon.setBackground(drawable);

    }

    /**
     * The controller reports back through this callback; only networkFinish and continueNext do
     * any work.
     */
    private void initRingOpenUtil() {
        ringOpenUtils = new RingBusinessController(getActivity());
        ringOpenUtils.setCallback(new RingBusinessController.RingBusinessCallback() {
            @Override
            public void networkStart() {

            }

            @Override
            public void networkFinish(boolean isNetAvailable) {
                // Closes the shared progress dialog when a request finishes, whether or not the
                // network was available.
                MiguProgressDialogUtil.getInstance().dismiss();
            }

            @Override
            public void continuePayNext(String operType, String toneLogId, Map<String, String> signMap) {

            }

            @Override
            public void continueNext(String operType) {
                // Operation codes other than "8" and "9" are ignored; the null checks guard
                // callbacks that arrive before initWidget creates the fragments.
                switch (operType) {
                    case "8": //彩铃设置，打开铃音发布
                        if (audioRingFragment != null) audioRingFragment.upLoadRing();
                        break;
                    case "9": //彩铃设置，打开视频发布
                        if (videoRingFragment != null) videoRingFragment.upLoadRing();
                        break;
                }
            }
        });
    }

    /**
     * Plays the reverse animation only if the forward one has completed since the last call, then
     * clears the flag so repeated calls do nothing.
     */
    public void animate() {
        if (animated) {
            animated = false;
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.ring_main_diy_reverse);
            publishIcon.startAnimation(animation);
        }
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
    }

    @Override
    public void onViewHideCompleted() {
        super.onViewHideCompleted();
    }

    /**
     * 获取上个页面传递过来的数据，默认选中那个tab
     * 0为视频tab，1为铃音tab
     */
    private int getTabType() {
        // Falls back to 0 when there are no extras, no "index" key, an empty value or a
        // non-numeric value; the parse exception is only logged. For example, index="1" yields 1
        // and opens the audio ring tab, while index="abc" yields 0.
        int type = 0;
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("index")) {
            String index = bundle.getString("index", "0");
            try {
                if (!TextUtils.isEmpty(index)) {
                    type = Integer.valueOf(index);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return type;
    }

    /**
     * Replaces both default tabs with custom headers; getTabAt(0) and getTabAt(1) are used without
     * null checks, which relies on setupWithViewPager having already created tabs from the
     * two-page adapter.
     */
    private void setDefaultTabHeader() {
        if(tabLayout != null) {
            tabLayout.getTabAt(0).setCustomView(getTabView(0, 0));
            tabLayout.getTabAt(1).setCustomView(getTabView(1, 0));
        }
    }

    /**
     * Lets a fragment update its tab's count; only text2 of the existing header is rewritten, so
     * the title and colors stay as they are. For example, (1, 5) puts 5 into the audio ring tab's
     * count line, and a position without a tab is skipped.
     */
    public void setTabViewFromPosition(int position, int ringListSize) {
        if(tabLayout != null && tabLayout.getTabAt(position) != null) {
            setViewText(tabLayout.getTabAt(position).getCustomView(), ringListSize);
        }
    }

    /**
     * The count is formatted through the my_diy_tab_title_num string with Locale.CHINA; a view
     * that is null or has no text2 is left untouched.
     */
    private void setViewText(View view, int i) {
        if(view != null){
            TextView tv2 = (TextView) view.findViewById(android.R.id.text2);
            if (tv2 != null) {
                tv2.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.my_diy_tab_title_num), i));
            }
        }
    }

    private void setTabDrawable(int i) {
        if(tabLayout != null){
            View tabStrip = tabLayout.getChildAt(0);
            tabStrip.setBackgroundDrawable(new ProxyDrawable(tabStrip, 40, i));
        }
    }

    /**
     * Recolors a header when its tab loses selection: the title gets skin_MGTitleColor and the
     * count gets skin_MGLightTextColor; a tab without a custom view is skipped.
     */
    private void changeTabNormal(FixedLengthIndicatorTabLayout.Tab customView) {
        View view = customView.getCustomView();
        if (view != null) {
            TextView tv = (TextView) view.findViewById(android.R.id.text1);
            TextView tv2 = (TextView) view.findViewById(android.R.id.text2);
            int color = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor");
            int color2 = SkinChangeUtil.getSkinColor(R.color.skin_MGLightTextColor, "skin_MGLightTextColor");
            tv.setTextColor(color);
            tv2.setTextColor(color2);
        }
    }

    /**
     * Selecting a tab recolors its header, moves the pager to match, and shows the publish button
     * again in case scrolling in the previous page had hidden it.
     */
    private void changeTabSelect(FixedLengthIndicatorTabLayout.Tab customView) {
        View view = customView.getCustomView();
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        TextView tv2 = (TextView) view.findViewById(android.R.id.text2);
        tv.setTextColor(SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor"));
        tv2.setTextColor(SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor"));

        viewPager.setCurrentItem(customView.getPosition());
        publishBtnShow(true);
    }

    /**
     * 获取tab头部占位图
     */
    public View getTabView(int index, int i) {
        // Inflates a fresh header with no parent on every call; index picks the title from titles,
        // and i is the count shown in text2. The header gets the selected colors only when index
        // equals the pager's current item, so the pager position must already be set.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_diy_ring_viewpaper_header, null);
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        TextView tv2 = (TextView) view.findViewById(android.R.id.text2);
        tv.setText(titles.get(index));
        tv2.setText(String.format(Locale.CHINA,BaseApplication.getApplication().getString(R.string.my_diy_tab_title_num), i));

        if (viewPager.getCurrentItem() == index) {
            tv.setTextColor(SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor"));
            tv2.setTextColor(SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor"));
        } else {
            int color = SkinChangeUtil.getSkinColor(R.color.skin_MGSubTitleColor, "skin_MGSubTitleColor");
            int color2 = SkinChangeUtil.getSkinColor(R.color.skin_MGSubTitleColor, "skin_MGSubTitleColor");
            tv.setTextColor(color);
            tv2.setTextColor(color2);
        }
        // Skins the detached header view so it matches the themed screen once it is attached as a
        // tab.
        SkinManager.getInstance().applySkin(view,true);
        return view;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only to the first fragment, which is the video one; the guards
        // cover calls after onDestroy has cleared the list.
        if (fragments != null && !fragments.isEmpty() && fragments.get(0) != null) {
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fragment scroll callbacks drive the publish button: onScrollShow shows it and onScrollHide
     * removes it.
     */
    @Override
    public void onScrollShow() {
        publishBtnShow(true);
    }

    @Override
    public void onScrollHide() {
        publishBtnShow(false);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button also gives up its layout space; the
     * null check covers calls after the views are unbound.
     */
    private void publishBtnShow(boolean b) {
        if(publishIcon != null){
            publishIcon.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Serves the shared fragments and titles lists by position, so a new tab needs an entry in
     * both lists at the same index.
     */
    private class ItemFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public ItemFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            // Reads the list on every call; onDestroy sets fragments to null, after which this
            // would fail if queried.
            return fragments.size();
        }

        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
