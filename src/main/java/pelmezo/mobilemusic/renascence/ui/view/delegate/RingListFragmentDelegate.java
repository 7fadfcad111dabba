/*
 * Builds a two-tab screen of ring lists, with a video tab first and an audio tab second, driven by
 * the extras of the launching intent. initWidget sets the title bar from the "type" extra, wires
 * the back and page listeners and fills the ViewPager with two fragments whose tabs mirror the
 * pager. getTabView inflates each tab header, and the tab selection listeners recolor the headers
 * using colorvalue, the skin title color that changeSkin refreshes. RxBus events update the tab
 * counts (page type 3 only) and the skin color. The page listener keeps moreInfoType matched to
 * the visible tab, and loadMoreInfo sends it to the server and shows the returned text in a
 * one-button dialog.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.converter.AudioRingDetailConverter;
import pelmezo.mobilemusic.renascence.ui.adapter.ItemFragmentPagerAdapter;
import pelmezo.mobilemusic.renascence.ui.fragment.AudioRingListFragment;
import pelmezo.mobilemusic.renascence.ui.fragment.MyVideoRingFragment;
import pelmezo.mobilemusic.renascence.ui.view.widget.ProxyDrawable;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.ViewPager;
import com.zendarel.bizz.entity.MyAudioRingMoreInfoResult;
import com.zendarel.bizz.loder.MyAudioRingMoreInfoLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.design.dialog.MiguDialogBuilder;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The BindView fields are filled from the root view by RingListFragmentDelegate_ViewBinding and
 * are null again after its unbind.
 */
public class RingListFragmentDelegate extends BaseDelegate {


    @BindView(R2.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R2.id.tl_ring_type)
    FixedLengthIndicatorTabLayout mTabLayout;
    @BindView(R2.id.my_ring_viewpager)
    ViewPager mViewPager;

    @BindView(R2.id.iv_line)
    ImageView ivLine;

    /**
     * Tab labels in pager order: index 0 is the video tab and index 1 the audio tab. getTabView
     * reads them by position, so both are added before loginBack builds the adapter.
     */
    private List<String> titles;

    private AppCompatActivity mActivity;

    /**
     * Intent extra key whose string value setTitle parses into pageDataType.
     */
    private static final String DATA_TYPE = "type";
    private ILifeCycle mILifeCycle;

    /**
     * Stays 0 unless the "type" extra parses. Type 1 adds the info icon, and only type 3 lets the
     * RxBus count events reach the tabs.
     */
    private int pageDataType;//页面类型
    /**
     * Text color for the selected tab header, read by getTabView and changeTabSelect.
     */
    private int colorvalue;

    public int getRootLayoutId() {
        return R.layout.ring_list_new_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        colorvalue = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor");
        mActivity = (AppCompatActivity) getActivity();
        titles = new ArrayList<>();
        // loadMoreInfo hands this converter to its loader, so it must exist before the info icon
        // can be clicked.
        mConverter = new AudioRingDetailConverter();
        changeSkin("");
        titles.add(BaseApplication.getApplication().getString(R.string.my_diy_video_tab_title_tips));
        titles.add(BaseApplication.getApplication().getString(R.string.my_diy_ring_tab_title_tips));

        // Without extras, the title, the listeners and the pager adapter are never set up; only
        // the divider image and the skin are applied.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString(DATA_TYPE);  //获取用户视频彩铃列表
            setTitle(type);
            initListener();
            loginBack();
        }
        ivLine.setImageDrawable(RingUtils.getProjectionTabDrawable());
        SkinManager.getInstance().applySkin(getRootView(), true);
    }

    /**
     * 设置主标题
     */
    private void setTitle(String dataType) {
        // A null type leaves the title untouched. A non-numeric one, e.g. "abc", becomes 0, falls
        // to the default branch and sets an empty title.
        if (dataType != null) {
            try {
                pageDataType = Integer.parseInt(dataType);
            } catch (Exception e) {
                pageDataType = 0;
            }
            String backtitle = "";
            switch (pageDataType) {
                // Only type 1 shows the info icon. Its click requests the text for whichever tab
                // is visible, through the current moreInfoType.
                case 1:
                    backtitle = BaseApplication.getApplication().getString(R.string.video_ring_setting_value_new);
                    mTitleBar.setRightImgLeftDrawzble(SkinChangeUtil.transform(getActivity().getResources(), R.drawable.icon_ring_info, R.color.skin_color_icon_navibar, "skin_color_icon_navibar"));
                    mTitleBar.setRightImgLeftVisibility(true);
                    mTitleBar.setRightImgLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            loadMoreInfo(moreInfoType);
                        }
                    });
                    break;
                case 2:
                    backtitle = BaseApplication.getApplication().getString(R.string.video_ring_free_value);
                    break;
                case 3:
                    backtitle = BaseApplication.getApplication().getString(R.string.my_video_ring_collection_title);
                    break;
                default:
                    break;
            }
            mTitleBar.setTitleTxt(backtitle);
        }
    }

    /**
     * Shows the server text in a dialog whose single button only dismisses it. Nothing is shown
     * once the activity is gone or finishing, because a dialog needs a live activity window.
     */
    private void createDialog(final String data) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            IEvent event = new IEvent() {
                @Override
                public void Event(final Dialog dialog, EventHelper helper) {
                    helper.setText(dialog, R.id.tv_describe, data);
                    helper.setOnCilckListener(dialog, R.id.tv_do,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UEMAgent.onClick(v);
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                            });
                }
            };
            new MiguDialogBuilder(getActivity(), R.style.liuliang_dialog).setContentView(R.layout.migu_one_choice_dialog_setting_ring).
                    setCanceledOnTouchOutside(true).setListener(event).create().show();
        }

    }

    private void initListener() {
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Util.popupFramgmet(getActivity());
            }
        });
        // Keeps moreInfoType in step with the visible page and posts a distinct RxBus code for
        // each page. Page 0 maps to "2" and page 1 to "1", so after swiping to the audio tab the
        // next info request sends type=1.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        moreInfoType = "2";
                        RxBus.getInstance().post(20000001L, "");
                        break;
                    case 1:
                        moreInfoType = "1";
                        RxBus.getInstance().post(20000002L, "");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts at "2", the value matching page 0, which is the page shown before any page change.
     */
    private String moreInfoType = "2";

    /**
     * Builds the pager with the video fragment at position 0 and the audio fragment at position 1,
     * which matches the order of titles. It then links the tab layout, gives each tab a custom
     * header, and finally opens the tab named by the intent.
     */
    public void loginBack() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MyVideoRingFragment());
        list.add(new AudioRingListFragment());
        ItemFragmentPagerAdapter mAdapter = new ItemFragmentPagerAdapter(mActivity.getSupportFragmentManager(), list, titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setDefaultTabHeader fetches tabs 0 and 1 with getTabAt, so it runs only after the tab
        // layout is linked to the pager.
        setDefaultTabHeader();
        mTabLayout.addOnTabSelectedListener(new FixedLengthIndicatorTabLayout.TabSelectedListener() {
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
        currentDefaultTab = getTabType();
        mViewPager.setCurrentItem(currentDefaultTab);
    }

    private int currentDefaultTab = 0;

    /**
     * Only an "index" extra equal to "2" opens the audio tab (1). Any other value, a missing key
     * or no extras at all gives the video tab (0).
     */
    private int getTabType() {
        int tabType = 0;
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("index")) {
            String currentTab = bundle.getString("index");
            LogUtils.e("ringdev--getTabType", "currentTab=" + currentTab);
            if (TextUtils.equals(currentTab, "2")) {
                tabType = 1;
            }
        }
        return tabType;
    }

    /**
     * Both headers start with no count. getTabView colors each one by the pager's current item at
     * this moment.
     */
    private void setDefaultTabHeader() {
        if (mTabLayout != null) {
            mTabLayout.getTabAt(0).setCustomView(getTabView(0, 0));
            mTabLayout.getTabAt(1).setCustomView(getTabView(1, 0));
        }
    }

    /**
     * Updates the count in an existing header. A missing tab, or a tab without a custom view, is
     * ignored.
     */
    public void setTabViewFromPosition(int indext, int num) {
        if (mTabLayout != null && mTabLayout.getTabAt(indext) != null) {
            setViewText(mTabLayout.getTabAt(indext).getCustomView(), num);
        }
    }

    private void setViewText(View view, int num) {
        if (view != null) {
            TextView tvTabNumText = (TextView) view.findViewById(android.R.id.text2);
            if (tvTabNumText != null) {
                // Zero hides the count by clearing the text. Any other number is formatted into
                // the my_diy_tab_title_num string with Locale.CHINA, so digits stay Western
                // regardless of the device locale.
                if (num == 0) {
                    tvTabNumText.setText("");
                } else {
                    tvTabNumText.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.my_diy_tab_title_num), num));
                }
            }
        }
    }

    /**
     * 设置tab指示器
     */
    private void setTabDrawable(int colorvalue) {
        if (mTabLayout != null) {
            View v = mTabLayout.getChildAt(0);
            v.setBackgroundDrawable(new ProxyDrawable(v, 40, colorvalue));
        }
    }

    /**
     * 恢复未选中tab的文字颜色
     */
    private void changeTabNormal(FixedLengthIndicatorTabLayout.Tab tab) {
        // An unselected tab gets the subtitle skin color on both texts. A tab without a custom
        // view is left as it is.
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTabText = (TextView) view.findViewById(android.R.id.text1);
            TextView tvTabNumText = (TextView) view.findViewById(android.R.id.text2);
            int tabTextColor = SkinChangeUtil.getSkinColor(R.color.skin_MGSubTitleColor, "skin_MGSubTitleColor");
            int tabNumTextColor = SkinChangeUtil.getSkinColor(R.color.skin_MGSubTitleColor, "skin_MGSubTitleColor");
            tvTabText.setTextColor(tabTextColor);
            tvTabNumText.setTextColor(tabNumTextColor);
        }
    }

    /**
     * 设置选中tab的文字颜色并切换页面
     */
    private void changeTabSelect(FixedLengthIndicatorTabLayout.Tab tab) {
        // Relies on the tab having a custom view, which setDefaultTabHeader gives to both tabs. It
        // also moves the pager, so tapping a tab switches the page.
        View view = tab.getCustomView();
        TextView tvTabText = (TextView) view.findViewById(android.R.id.text1);
        TextView tvTabNumText = (TextView) view.findViewById(android.R.id.text2);
        int tabTextColor = colorvalue;
        int tabNumTextColor = colorvalue;
        tvTabText.setTextColor(tabTextColor);
        tvTabNumText.setTextColor(tabNumTextColor);
        mViewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Inflates a fresh header holding the title at this position and a count formatted as in
     * setViewText. The position must be 0 or 1, the size of titles. The text takes colorvalue when
     * the position is the pager's current item, and the subtitle color otherwise.
     */
    public View getTabView(int position, int num) {
        View v = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.ring_viewpaper_header, null);
        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        TextView tvTabNumText = (TextView) v.findViewById(android.R.id.text2);
        tv.setText(titles.get(position));
        if (num == 0) {
            tvTabNumText.setText("");
        } else {
            tvTabNumText.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.my_diy_tab_title_num), num));
        }

        if (mViewPager.getCurrentItem() == position) {
            tv.setTextColor(colorvalue);
            tvTabNumText.setTextColor(colorvalue);
        } else {
            int tabTextColor = SkinChangeUtil.getSkinColor(R.color.skin_MGSubTitleColor, "skin_MGSubTitleColor");
            tv.setTextColor(tabTextColor);
            tvTabNumText.setTextColor(tabTextColor);
        }
        return v;
    }

    /**
     * Runs once from initWidget and again when event 1008694 arrives. It only stores the color, so
     * headers already on screen keep their old color until the next tab selection recolors them.
     */
    @Subscribe(code = 1008694L, thread = EventThread.MAIN_THREAD)
    public void changeSkin(String tag) {
        int color = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor");
        colorvalue = color;

    }

    /**
     * Counts appear only for page type 3; other types drop the event. Audio counts go to tab 1,
     * and video counts, in the next method, go to tab 0.
     */
    @Subscribe(code = AudioRingListFragmentDelegate.EVENT_CODE_SET_AUDIO_TAB_NUM, thread = EventThread.MAIN_THREAD)
    public void setAudioNum(Integer num) {
        if (pageDataType == 3) {
            setTabViewFromPosition(1, num);
        }
    }


    @Subscribe(code = AudioRingListFragmentDelegate.EVENT_CODE_SET_VIDEO_TAB_NUM, thread = EventThread.MAIN_THREAD)
    public void setVideoNum(Integer num) {
        if (pageDataType == 3) {
            setTabViewFromPosition(0, num);
        }
    }

    private AudioRingDetailConverter mConverter;

    /**
     * Sends type as the only request parameter and, on success, shows the returned data text in a
     * dialog. A null result, empty data or an error shows nothing.
     */
    public void loadMoreInfo(final String type) {
        MyAudioRingMoreInfoLoader audioloader = new MyAudioRingMoreInfoLoader(BaseApplication.getApplication(), mConverter, new SimpleCallBack<MyAudioRingMoreInfoResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MyAudioRingMoreInfoResult o) {
                if (o != null && !TextUtils.isEmpty(o.getData())) {
                    createDialog(o.getData());
                }
            }

            @Override
            public void onFinished(boolean isSuccess) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        audioloader.setNetParam(new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> parames = new HashMap<>();
                parames.put("type", type);
                return parames;
            }
        });
        // Uses the lifecycle stored by setILifeCycle, which is null if that method was never
        // called.
        audioloader.loadData(mILifeCycle);
    }

    public void setILifeCycle(ILifeCycle loadLifeCycle) {
        mILifeCycle = loadLifeCycle;
    }


}
