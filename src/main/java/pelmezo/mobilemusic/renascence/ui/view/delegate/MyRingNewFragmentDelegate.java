/*
 * Drives a ring screen with two layouts. One is shown to users who are not logged in or whose
 * bound phone type is "2". The other has a collapsing header, a masked phone number, three
 * function entries and an audio/video ring pager. initWidget sets titles and back listeners, then
 * either shows the first layout or calls loginBack, which runs initBackGround (which calls
 * checkRingFunction) and then fills the pager. checkRingFunction styles the entries from
 * UserServiceManager's monthly flag and bound phone type, and an app-bar offset listener swaps in
 * the collapsed title bars once the header has fully scrolled away, tracked by isVisible.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.adapter.ConcertContentPagerAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyRingNewFragmentConstruct;
import pelmezo.mobilemusic.renascence.ui.fragment.MyAudioRingFragment;
import pelmezo.mobilemusic.renascence.ui.fragment.MyVideoRingFragment;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.google.common.base.Preconditions;
import com.zendarel.android.util.DisplayUtil;
import com.zendarel.android.widget.CustomMarqueeTextView;
import com.zendarel.android.widget.ViewPager;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.List;

public class MyRingNewFragmentDelegate extends BaseDelegate implements MyRingNewFragmentConstruct.View {

    private static final int CMCC_USER_WITH_NO_RING_HEIGHT = 142;
    /**
     * Height in dp given to the app bar when the bound phone type is "0"; it is converted to
     * pixels with DisplayUtil.dip2px.
     */
    private static final int CMCC_USER_WITH_NO_OPEN_HEIGHT = 164;

    @BindView(R.id.not_cmcc_layout)
    LinearLayout ll_not_cmcc_layout;
    @BindView(R.id.ll_layout_cmcc)
    CoordinatorLayout ll_layout_cmcc;
    @BindView(R.id.ll_head_layout_cmcc)
    LinearLayout ll_head_layout_cmcc;

    @BindView(R.id.back)
    LinearLayout backIcon;
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.my_ring_parent_title_layout)
    RelativeLayout mCMCCTitleLayout;
    @BindView(R.id.my_ring_title)
    CustomMarqueeTextView mCMCCTitle;
    @BindView(R.id.not_cmcc_custom_bar)
    SkinCustomTitleBar mNotCMCCTitleBar;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.rl_ring_function)
    RelativeLayout rl_ring_function;
    @BindView(R.id.tl_ring_type)
    FixedLengthIndicatorTabLayout mTabLayout;
    @BindView(R.id.my_ring_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollaspingToolbar;

    @BindView(R.id.ll_base_function)
    LinearLayout ll_base_function;
    @BindView(R.id.iv_base_function)
    ImageView iv_base_function;
    @BindView(R.id.tv_base_function)
    TextView tv_base_function;

    @BindView(R.id.ll_audio_function)
    LinearLayout ll_audio_function;
    @BindView(R.id.iv_audio_function)
    ImageView iv_audio_function;
    @BindView(R.id.tv_audio_function)
    TextView tv_audio_function;

    @BindView(R.id.ll_video_function)
    LinearLayout ll_video_function;
    @BindView(R.id.iv_video_function)
    ImageView iv_video_function;
    @BindView(R.id.tv_video_function)
    TextView tv_video_function;

    @BindView(R.id.tv_open_tips_text)
    TextView tv_open_tips;

    /**
     * Cast once in initWidget. loginBack uses it for the fragment manager and the intent, so
     * loginBack must not run before initWidget has set it.
     */
    private AppCompatActivity mActivity;
    /**
     * Last visibility applied by setTitleVisible. It starts false, so offsets that leave the
     * header uncollapsed change nothing and the INVISIBLE state from initWidget stays.
     */
    private boolean isVisible = false;

    /**
     * Routes to the ringtone-open page with the int extra type set to 3; audioFunction does the
     * same with 2.
     */
    @OnClick(R.id.ll_base_function)
    void baseFunction() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", 3);
        RingServiceManager.routeToPage(getActivity(), "mgmusic://ringtone-open", "", 0, false, mBundle);
    }

    @OnClick(R.id.ll_audio_function)
    void audioFunction() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", 2);
        RingServiceManager.routeToPage(getActivity(), "mgmusic://ringtone-open", "", 0, false, mBundle);
    }

    /**
     * Routes with an empty bundle, so the target page gets no type extra.
     */
    @OnClick(R.id.ll_video_function)
    void videoFunction() {
        Bundle mBundle = new Bundle();
        RingServiceManager.routeToPage(getActivity(), "mgmusic://ringtone-open", "", 0, false, mBundle);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.my_ring_new_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ScreenUtil.setTitleMarginStatusHeight(getActivity(), mCMCCTitleLayout);
        int highSdkInt = ScreenUtil.getCollapsingToolbarLayoutMinimumHeight(getActivity());
        mCollaspingToolbar.setMinimumHeight(highSdkInt);
        // Below API 19 the toolbar gets a fixed 44dp minimum height; on newer versions its height
        // is left to the layout.
        if (Build.VERSION.SDK_INT < 19) {
            mToolBar.setMinimumHeight(ScreenUtil.dp2px(getActivity(), 44f));
        }
        // Assigned before loginBack is called at the end of this method, which depends on it.
        mActivity = (AppCompatActivity) getActivity();
        mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.mine_level_one_my_ring_str));
        // Both collapsed-state bars start hidden, and setTitleVisible shows them only after the
        // header has fully collapsed.
        mToolBar.setVisibility(View.INVISIBLE);
        mTitleBar.setVisibility(View.INVISIBLE);
        mCMCCTitle.setText(BaseApplication.getApplication().getString(R.string.mine_level_one_my_ring_str));
        mNotCMCCTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.mine_level_one_my_ring_str));
        initListener();
        // Logged-out users see only the first layout and the pager is never filled; logged-in
        // users go through loginBack.
        if (!UserServiceManager.isLoginSuccess()) {
            ll_not_cmcc_layout.setVisibility(View.VISIBLE);
            ll_layout_cmcc.setVisibility(View.GONE);
        } else {
            loginBack();
        }

    }

    /**
     * Does nothing when the user is not logged in. Bound phone type "2" gets the same layout as a
     * logged-out user; any other type masks the number, shows the main layout, sets the header and
     * restyles the function entries.
     */
    private void initBackGround() {
        if (UserServiceManager.isLoginSuccess()){
            if (TextUtils.equals("2",UserServiceManager.getBandPhoneType())) {
                ll_not_cmcc_layout.setVisibility(View.VISIBLE);
                ll_layout_cmcc.setVisibility(View.GONE);
            } else {
                String msisdn = UserServiceManager.getPhoneNumber();
                // Only an 11-character number is masked: the first 3 and last 4 digits stay and
                // the middle 4 become asterisks, so 12345678901 becomes 123****8901. A number of
                // any other length leaves tv_phone_number untouched.
                if (!TextUtils.isEmpty(msisdn) && msisdn.length() == 11) {
                    String pattern = "(\\d{3})\\d{4}(\\d{4})";   //正则表达式
                    String mobileNumber = msisdn.replaceAll(pattern, "$1****$2");  //将手机号码的中间4位替换成*号
                    tv_phone_number.setText(mobileNumber);
                }
                ll_not_cmcc_layout.setVisibility(View.GONE);
                ll_layout_cmcc.setVisibility(View.VISIBLE);
                // Set before checkRingFunction runs, so that case "0" there can replace it with
                // decorate_mybell_01.
                ll_head_layout_cmcc.setBackground(BaseApplication.getApplication().getResources().getDrawable(R.drawable.decorate_mybell_02));
                checkRingFunction();
            }
        }
    }

    /**
     * Audio entry styling depends only on the monthly flag. It gets icon_have_co1 with
     * color_1e1e1e when the flag is true and icon_have_co2 with color_999999 otherwise, and the
     * same two pairs mark the entries below.
     */
    @Override
    public void checkRingFunction(){
        if (UserServiceManager.isRingMonthlyUser(null)) {
            iv_audio_function.setBackgroundResource(R.drawable.icon_have_co1);
            tv_audio_function.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
        } else {
            iv_audio_function.setBackgroundResource(R.drawable.icon_have_co2);
            tv_audio_function.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_999999));
        }
        // The empty check also keeps null away from the String switch, which would throw
        // NullPointerException. Values outside the listed cases, such as "2", leave the base and
        // video entries as the layout set them.
        if (!TextUtils.isEmpty(UserServiceManager.getBandPhoneType())) {
            switch (UserServiceManager.getBandPhoneType()) {
                // Only this case shows rl_ring_function and resizes the app bar to
                // CMCC_USER_WITH_NO_OPEN_HEIGHT dp; it leaves the base and video entries unstyled.
                case "0":
                    rl_ring_function.setVisibility(View.VISIBLE);
                    tv_open_tips.setVisibility(View.GONE);
                    ll_head_layout_cmcc.setBackgroundResource(R.drawable.decorate_mybell_01);
                    ViewGroup.LayoutParams params = mAppBar.getLayoutParams();
                    params.height = DisplayUtil.dip2px(CMCC_USER_WITH_NO_OPEN_HEIGHT);
                    mAppBar.setLayoutParams(params);
                    break;
                case "1":
                    tv_open_tips.setVisibility(View.GONE);
                    iv_base_function.setBackgroundResource(R.drawable.icon_have_co1);
                    tv_base_function.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
                    iv_video_function.setBackgroundResource(R.drawable.icon_have_co2);
                    tv_video_function.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_999999));
                    break;
                // Types 3 and 4 are the only ones that show the open tip, and they mark both the
                // base and video entries with the first pair.
                case "3":
                case "4":
                    tv_open_tips.setVisibility(View.VISIBLE);
                    iv_base_function.setBackgroundResource(R.drawable.icon_have_co1);
                    tv_base_function.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
                    iv_video_function.setBackgroundResource(R.drawable.icon_have_co1);
                    tv_video_function.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
                    break;
                // Types 5 and 6 give video the first pair and base the second, the reverse of type
                // 1.
                case "5":
                case "6":
                    tv_open_tips.setVisibility(View.GONE);
                    iv_base_function.setBackgroundResource(R.drawable.icon_have_co2);
                    tv_base_function.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_999999));
                    iv_video_function.setBackgroundResource(R.drawable.icon_have_co1);
                    tv_video_function.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
                    break;
            }
        }
    }

    /**
     * All three back controls do the same thing: report the click to UEMAgent, then call
     * Util.popupFramgmet with the host activity.
     */
    private void initListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Util.popupFramgmet(getActivity());
            }
        });
        mNotCMCCTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Util.popupFramgmet(getActivity());
            }
        });
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Util.popupFramgmet(getActivity());
            }
        });
        // verticalOffset is 0 when the header is fully expanded and falls to minus the total
        // scroll range when it is fully collapsed. With a range of 300, an offset of -300 shows
        // the title bars and -299 hides them.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e("onOffsetChanged", verticalOffset + "--" + mAppBar.getTotalScrollRange());
                setTitleVisible(Math.abs(verticalOffset) >= mAppBar.getTotalScrollRange());

            }
        });

    }

    /**
     * Acts only when the requested state differs from isVisible, so repeated offsets in the same
     * state skip the view updates. Hiding uses GONE, unlike the INVISIBLE set in initWidget.
     */
    private void setTitleVisible(boolean isVisiable) {
        if (isVisiable != this.isVisible) {
            if (isVisiable) {
                mToolBar.setVisibility(View.VISIBLE);
                mTitleBar.setVisibility(View.VISIBLE);
            } else {
                mToolBar.setVisibility(View.GONE);
                mTitleBar.setVisibility(View.GONE);
            }
            this.isVisible = isVisiable;
        }
    }

    @Override
    public void setPresenter(MyRingNewFragmentConstruct.Presenter presenter) {
        if(presenter != null){
            MyRingNewFragmentConstruct.Presenter mPresenter = Preconditions.checkNotNull(presenter);
        }
    }

    /**
     * Packs the title, the url and the SHOWMINIPALYER flag into a bundle and routes to the
     * "browser" page.
     */
    private void startWeb(String title, String urlString) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", urlString);
        bundle.putBoolean("SHOWMINIPALYER", true);
        RingServiceManager.routeToPage(null, "browser", null, 0, false, bundle);
    }

    /**
     * Tab titles and fragments are added in the same order, so index 0 is the audio ring fragment
     * and index 1 the video ring fragment. Each call builds new fragments and a new adapter.
     */
    @Override
    public void loginBack() {
        initBackGround();
        ArrayList<Fragment> list = new ArrayList<>();
        List<String> tabList = new ArrayList<>();
        tabList.add(BaseApplication.getApplication().getString(R.string.audio_ring));
        tabList.add(BaseApplication.getApplication().getString(R.string.video_ring));
        list.add(new MyAudioRingFragment());
        list.add(new MyVideoRingFragment());
        ConcertContentPagerAdapter concertContentPagerAdapter = new ConcertContentPagerAdapter(mActivity.getSupportFragmentManager(),tabList,list);
        mViewPager.setAdapter(concertContentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on the video tab only when the activity's extras hold the string "1" under type; a
        // missing extra leaves the pager on index 0.
        if (mActivity.getIntent().getExtras() != null && TextUtils.equals(mActivity.getIntent().getExtras().getString("type"), "1")) {
            mViewPager.setCurrentItem(1);
        }
    }
}
