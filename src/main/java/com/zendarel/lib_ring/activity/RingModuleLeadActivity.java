/*
 * Shows a swipeable guide with one page per image in targetIds, and leaves it for the ring module
 * through a button on the last page. onCreate inflates the layout, and initViews wires up the
 * ViewPager, its adapter, the circle indicator and the page listener. Both the listener and the
 * adapter compare the page index with targetIds.length - 1, so the array alone decides the page
 * count and which page is last. The last-page button runs openToMain, which sets the stored flag,
 * passes the launch extras on and finishes this screen.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.adapter.LeadPagerAdapter;
import pelmezo.mobilemusic.util.RingPreferences;

import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.uem.amberio.UEMAgent;

import me.relex.circleindicator.CircleIndicator;

/**
 * 独立彩铃 引导页面
 */

@Route(path = "ring/local/ring/lead-page")
public class RingModuleLeadActivity extends AppCompatActivity {
    public static final String LEAD_TYPE = "lead_type";
    /**
     * Drawable ids in display order. The array length is the page count, and its last index
     * decides where the points row hides and where the start button appears.
     */
    private int[] targetIds = new int[]{
            R.drawable.guide_start_pic_1,
            R.drawable.guide_start_pic_2,
            R.drawable.guide_start_pic_3,
            R.drawable.guide_start_pic_4
    };
    /**
     * Row holding the page points. It is hidden on the last page, and also when there is only one
     * page.
     */
    private View mLlPoints;
    private ViewPager mViewPager;
    private FragmentPagerAdapter mPagerAdapter;
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With four images, selecting index 3 hides the points row, and going back to any of 0
            // to 2 shows it again.
            if (position == targetIds.length - 1) {
                mLlPoints.setVisibility(View.GONE);
            } else {
                mLlPoints.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_module_lead);
        initViews();
    }

    private void initViews() {
        mLlPoints = findViewById(R.id.ll_points);

        CircleIndicator circleIndicator = (CircleIndicator) findViewById(R.id.indicator_main);
        mViewPager = (ViewPager) findViewById(R.id.userlead_view_pager);

        mPagerAdapter = new FragmentPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);

        // The indicator is bound after the adapter is set, so it can read the adapter's page count
        // when it builds its dots.
        circleIndicator.setViewPager(mViewPager);
        // Sets the starting state, because the listener only reacts to later selections and is not
        // called for the first page. Two or more pages show the points row; one page hides it.
        if(targetIds.length > 1){
            mLlPoints.setVisibility(View.VISIBLE);
        }else{
            mLlPoints.setVisibility(View.GONE);
        }
    }

    private void openToMain() {
        RingPreferences.getInstance().setVersionedFlag(true);
        Bundle extras ;
        // The launch intent may carry no extras, and any exception here also falls back to a fresh
        // Bundle. Either way the two keys below can always be added.
        try{
            extras= getIntent().getExtras();
        }catch (Exception e){
            extras = new Bundle();
        }
        if (extras == null) {
            extras = new Bundle();
        }
        // The launch extras are passed on with isAnim set to false and from set to "ringLead",
        // replacing any existing values under those keys.
        extras.putBoolean("isAnim", false);
        extras.putString("from", "ringLead");
        RingServiceManager.switchToRingModule(extras);
        // Passing 0 for both animations turns off the window transition around the switch.
        overridePendingTransition(0,0);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared so the destroyed activity no longer holds the pager and its adapter.
        mViewPager = null;
        mPagerAdapter = null;
        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////////////////////
    //内部类
    ///////////////////////////////////////////////////////////////////////////
    private class FragmentPagerAdapter extends LeadPagerAdapter {

        @Override
        public int getCount() {
            // Returns 0 pages when targetIds is null.
            return targetIds == null ? 0 : targetIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a page matches only when
            // it is that same view object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new page view is inflated every time a position is created, and destroyItem
            // removes it from the container again.
            View view = LayoutInflater.from(RingModuleLeadActivity.this).inflate(R.layout.view_lead_page_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_lead);
            imageView.setImageResource(targetIds[position]);

            LinearLayout llLeadStart = (LinearLayout) view.findViewById(R.id.mobile_user_setting);
            View button = view.findViewById(R.id.lead_button_next_page);
            // Only the last page shows the start layout and gets a click listener. Other pages
            // clear the listener, so their button does nothing.
            if (position == (targetIds.length - 1)) {
                llLeadStart.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is handed to UEMAgent before navigating away.
                        UEMAgent.onClick(v);
                        openToMain();
                    }
                });
            } else {
                llLeadStart.setVisibility(View.GONE);
                button.setOnClickListener(null);
            }
            // The pager only displays the views that instantiateItem attaches to the container
            // itself.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
