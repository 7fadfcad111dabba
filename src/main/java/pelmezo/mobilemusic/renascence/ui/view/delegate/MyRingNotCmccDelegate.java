/*
 * Builds a screen with a title bar and two swipeable tabs, one page for audio rings and one for
 * video rings. initWidget titles the bar and makes its back action finish the hosting activity. It
 * then pairs two fragments with two string titles in a pager adapter. Finally it ties the tab
 * layout to the pager and adds a tab listener that moves the pager to the selected tab's position.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.adapter.ConcertContentPagerAdapter;
import pelmezo.mobilemusic.renascence.ui.fragment.MyAudioRingNotFragment;
import pelmezo.mobilemusic.renascence.ui.fragment.MyVideoRingNotFragment;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.ViewPager;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;

public class MyRingNotCmccDelegate extends FragmentUIContainerDelegate {
    /**
     * Filled in by the binding class from the layout returned by getRootLayoutId; each field stays
     * null until binding runs and is set back to null by unbind.
     */
    @BindView(R2.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R2.id.my_ring_not_cmcc_tab)
    FixedLengthIndicatorTabLayout mTab;
    @BindView(R2.id.my_ring_not_cmcc_view_pager)
    ViewPager mViewPager;

    /**
     * fragments and titles are filled in the same order, so index 0 pairs the audio title with the
     * audio page and index 1 the video title with the video page.
     */
    private ArrayList<Fragment> fragments;
    private MyAudioRingNotFragment audioRingNotFragment;
    private MyVideoRingNotFragment videoRingNotFragment;
    private ArrayList<String> titles;

    public int getRootLayoutId() {
        return R.layout.my_ring_not_cmcc_main_view;
    }

    @Override
    public void initWidget() {
        // The bound fields below must already be set, because each is used without a null check.
        super.initWidget();
        mTitleBar.setTitleTxt(getActivity().getString(R.string.mine_level_one_my_ring_str));
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is passed to UEMAgent before the activity is finished.
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(BaseApplication.getApplication().getString(R.string.audio_ring));
        titles.add(BaseApplication.getApplication().getString(R.string.video_ring));
        audioRingNotFragment = new MyAudioRingNotFragment();
        videoRingNotFragment = new MyVideoRingNotFragment();
        fragments.add(audioRingNotFragment);
        fragments.add(videoRingNotFragment);
        // The cast requires the hosting activity to be an AppCompatActivity; any other activity
        // type makes this line throw ClassCastException.
        ConcertContentPagerAdapter pagerAdapter = new ConcertContentPagerAdapter(((AppCompatActivity) getActivity()).getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mViewPager);
        // Selecting tab 1 calls setCurrentItem(1) and shows the video page; unselect and reselect
        // do nothing.
        mTab.addOnTabSelectedListener(new FixedLengthIndicatorTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(FixedLengthIndicatorTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(FixedLengthIndicatorTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(FixedLengthIndicatorTabLayout.Tab tab) {

            }
        });
    }
}
