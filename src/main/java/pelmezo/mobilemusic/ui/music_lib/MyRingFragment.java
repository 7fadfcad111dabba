/*
 * Builds a tabbed screen of ring pages. initData checks the network and the login state, fills the
 * tab layout from the titles array, and wires a ViewPager to an inner adapter whose constructor
 * builds the shared fragments list. The adapter starts with two pages and appends a third page and
 * title when the bound phone already qualifies. Otherwise checkUserState asks the server, and
 * addMyVideoRingTab may append that page later on the UI thread. The adapter, the page listener
 * and the back handlers all index fragments and titles, so the two must stay the same length.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelmezo.mobilemusic.renascence.converter.CheckUserConverter;
import pelmezo.mobilemusic.renascence.ui.fragment.MyVideoRingFragment;
import pelmezo.mobilemusic.renascence.ui.view.widget.ProxyDrawable;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.FragmentStatePagerAdapter;
import com.zendarel.android.widget.ViewPager;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.loder.CheckUserLoader;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.Arrays;

@Deprecated
public class MyRingFragment extends SlideFragment {
    /**
     * RING_SET and RING_MY_DIY are the positions of the two pages the adapter always adds first,
     * and onPageSelected compares against RING_MY_DIY.
     */
    public static final int RING_SET = 0;
    public static final int RING_MY_DIY = 1;
    public static final int RING_MY_DIY_POPUP = 3;
    private FixedLengthIndicatorTabLayout tabLayout;
    /**
     * Tab labels read by getPageTitle by position; they grow to three entries through
     * Arrays.copyOf whenever the video page is appended to fragments.
     */
    private String[] titles = new String[]{"音频彩铃", "我的DIY彩铃"};
    /**
     * Created inside the adapter constructor, so it stays null until initData reaches the
     * logged-in branch; addMyVideoRingTab checks for null before appending.
     */
    private ArrayList<Fragment> fragments;
    private int mCurrentPage = 0;
    /**
     * Inflated once and returned again on later onCreateView calls, so onViewCreated and initData
     * can run more than once on the same view.
     */
    private View cacheView = null;
    private MyVideoRingFragment videoRingFragment;
    private FragmentStatePagerAdapter mAdapter = null;


    /**
     * Read from the arguments and handed to RingSetFragment when the adapter is built.
     */
    private boolean isShowMoreBtn = false;

    /**
     * Unselected tab text gets one fixed color resource, and the selected text and the indicator
     * share another; it does nothing before initData has looked up the tab layout.
     */
    private void changeSkin() {
        int textColorPrimaryNormal = getResources().getColor(R.color.color_e91e63);
        if (tabLayout != null) {
            tabLayout.setTabTextColors(
                    getResources().getColor(R.color.color_1e1e1e),
                    textColorPrimaryNormal);
            tabLayout.setSelectedTabIndicatorColor(textColorPrimaryNormal);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // Arguments are read before initData because mCurrentPage selects the starting page and
        // isShowMoreBtn is passed into the first page when the adapter is constructed.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mCurrentPage = bundle.getInt("page", 0);
            isShowMoreBtn = bundle.getBoolean("isShowMoreBtn", false);
            bundle.getBoolean("isStartFromDIYPage", false);
        }

        SkinCustomTitleBar titleBar = (SkinCustomTitleBar)view.findViewById(R.id.skin_custom_bar);
        // The divider shows only when the stored skin name is exactly "default"; an empty or null
        // name hides it.
        titleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false :
                MiguSharedPreferences.getPureSkinUseName().equals("default"));
        titleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Finishes the activity and then pauses every page through the adapter; mAdapter
                // is null when the tab branch never ran, and then the loop is skipped.
                getActivity().finish();
                if (null != mAdapter) {
                    for (int i = 0; i < fragments.size(); i++) {
                        mAdapter.getItem(i).onPause();

                    }
                }
            }
        });
        titleBar.setTitleTxt("我的彩铃");
        titleBar.setmDividerVisibility(!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ?
                MiguSharedPreferences.getPureSkinUseName().equals
                        ("default") : false);
        // The empty layout doubles as a retry button: a click reruns initData on the same view.
        final EmptyLayout noNetWorkView = (EmptyLayout) view.findViewById(R.id.my_ring_empty_layout);
        initData(view, noNetWorkView);
        noNetWorkView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                initData(view, noNetWorkView);
            }
        });
    }

    /**
     * Has three outcomes: with no network it shows the error layout; without a login, with no band
     * type, or with band type "2" it shows the onlycmcc view; otherwise it builds the tabs and the
     * pager. checkUserState runs in every case.
     */
    private void initData(View view, EmptyLayout noNetWorkView) {
        int checkNetWork = NetUtil.checkNetWork();
        // 999: no network available
        if (checkNetWork == 999) {
            noNetWorkView.setVisibility(View.VISIBLE);
            noNetWorkView.setErrorType(1);
        } else {

            noNetWorkView.setVisibility(View.GONE);
            View onlyCmccView = view.findViewById(R.id.empty_view_onlycmcc);
            // Login is tested first, and the null check on getBandPhoneType comes before equals so
            // that a missing type shows the onlycmcc view instead of throwing.
            if (!UserServiceManager.isLoginSuccess() || UserServiceManager.getBandPhoneType() == null || UserServiceManager.getBandPhoneType().equals("2")) {
                onlyCmccView.setVisibility(View.VISIBLE);
            } else {
                tabLayout = (FixedLengthIndicatorTabLayout) view.findViewById(R.id.my_diy_tabLayout);
                for (String title : titles) {
                    FixedLengthIndicatorTabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(title);
                    tabLayout.addTab(tab);
                }
                ViewPager mViewPager = (ViewPager) view.findViewById(R.id.my_diy_viewPager);
                // Evaluated before the adapter is built, so this uses the two-entry titles length
                // even when the constructor later appends a third page.
                mViewPager.setOffscreenPageLimit(titles.length);
                // Constructing the adapter replaces fragments and may extend titles.
                mAdapter = new ItemFragmentPagerAdapter(getChildFragmentManager());
                mViewPager.setAdapter(mAdapter);
                tabLayout.setupWithViewPager(mViewPager);
                // Paints the tab strip background with the current skin theme color;
                // setTabDrawable relies on tabLayout already being assigned above.
                setTabDrawable(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme,"skin_color_app_theme"));

                // The starting page is set before the listener is attached, so this selection does
                // not reach onPageSelected.
                mViewPager.setCurrentItem(mCurrentPage);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The DIY page reloads its data each time it is selected; the instanceof
                        // check guards the cast.
                        if (position == RING_MY_DIY && mAdapter.getItem(position) instanceof MyRingDIYFragment) {
                            MyRingDIYFragment myRingDIYFragment = (MyRingDIYFragment) mAdapter.getItem(position);
                            myRingDIYFragment.getNewData();
                        }
                        // Pauses every page other than the one just selected.
                        selectorPosition(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                onlyCmccView.setVisibility(View.GONE);
            }

        }
        // Runs even when offline or logged out; checkUserState itself requires a login and a
        // non-empty phone number.
        checkUserState();
    }

    /**
     * Only onSuccess acts on the server check. It switches to the UI thread because
     * addMyVideoRingTab changes the adapter, and it drops the result when the fragment is no
     * longer attached to an activity.
     */
    private void checkUserState() {
        if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
            String phoneNumber = UserServiceManager.getPhoneNumber();
            CheckUserLoader checkUserLoader = new CheckUserLoader(getContext(), phoneNumber, new SimpleCallBack<CheckUserResult>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinished(boolean isSuccessed) {

                }

                @Override
                public void onSuccess(final CheckUserResult result) {
                    if (null == getActivity()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addMyVideoRingTab(result);
                        }
                    });

                }

                @Override
                public void onError(ApiException throwable) {

                }
            }, new CheckUserConverter());
            checkUserLoader.loadNewCheck();
        }
    }

    /**
     * Defaults to band type "-1" and an empty province flag when the result has no user info, and
     * stores an empty flag as "-1". The video page is appended only if the tabs exist and at most
     * two pages are present. For example, with two pages the list grows to three, titles is copied
     * to length 3 and titles[2] is set, and a repeat success then fails the size test.
     */
    private void addMyVideoRingTab(CheckUserResult result) {
        String bandPhoneType = "-1";
        String isVrbtProvince = "";
        if (null != result && null != result.getUserInfos() && result.getUserInfos().size() > 0) {
            bandPhoneType = result.getUserInfos().get(0).getToneStatus();
            isVrbtProvince = result.getUserInfos().get(0).getIsVrbtProvince();
        }
        UserServiceManager.setBandPhoneType(bandPhoneType);
        UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(isVrbtProvince) ? "-1" : isVrbtProvince);
        if (UserServiceManager.checkIsCMCCVideoRingUser(bandPhoneType) && fragments != null && mAdapter != null && fragments.size() <= 2) {
            videoRingFragment = new MyVideoRingFragment();
            fragments.add(videoRingFragment);
            int length = titles.length;
            titles = Arrays.copyOf(titles, 3);
            titles[length] = "视频彩铃";
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Calls onPause on each page except the selected one. When three pages exist and the video
     * page at index 2 is not selected, the pause event is posted inside the loop, once for each
     * other page; for position 0 it is posted at i=1 and i=2.
     */
    private void selectorPosition(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i != position) {
                if (fragments.size() == 3 && position != 2) {
                    RxBus.getInstance().post(1610612752L, "Video_Ring_Pause");
                }
                mAdapter.getItem(i).onPause();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then cached in cacheView.
        if (null == cacheView) {
            cacheView = inflater.inflate(R.layout.my_diy_fragment, null);
        }
        return cacheView;
    }

    /**
     * Wraps the tab layout's first child in a ProxyDrawable with the given color; it is skipped
     * when no tab layout has been found.
     */
    private void setTabDrawable(int color) {
        if (tabLayout != null) {
            View linearLayout = tabLayout.getChildAt(0);
            Drawable drawable = new ProxyDrawable(linearLayout, 40, color);
            linearLayout.setBackgroundDrawable(drawable);
        }
    }

    /**
     * The constructor puts RingSetFragment at 0 and MyRingDIYFragment at 1. It adds the video page
     * at 2 only when a phone is bound and the stored band type marks a video-ring user. getItem
     * returns these stored instances rather than creating new ones.
     */
    private class ItemFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public ItemFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new RingSetFragment().setIsShowMoreBtn(isShowMoreBtn));
            fragments.add(new MyRingDIYFragment());

            if ((UserServiceManager.checkIsBindPhone() &&
                    UserServiceManager.checkIsCMCCVideoRingUser(UserServiceManager.getBandPhoneType()))) {
                videoRingFragment = new MyVideoRingFragment();
                fragments.add(videoRingFragment);
                int length = titles.length;
                titles = Arrays.copyOf(titles, 3);
                titles[length] = "视频彩铃";
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Override
    public boolean onBackPressed() {
        if (null != mAdapter) {
            for (int i = 0; i < fragments.size(); i++) {
                mAdapter.getItem(i).onPause();

            }
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 723 posts an RxBus event for any request code; otherwise request 815 is
        // forwarded to the video page, but only if that page was created.
        if (resultCode == 723) {
            RxBus.getInstance().post(1610612766L, 4);
        } else if (requestCode == 815 && null != videoRingFragment) {
            videoRingFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
