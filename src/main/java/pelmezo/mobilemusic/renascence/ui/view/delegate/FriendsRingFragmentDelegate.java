/*
 * Builds a two-tab pager for another user's rings, with the video tab first and the audio tab
 * second. The title bar text comes from the intent's "title" extra. Each tab's fragment reports
 * its loaded row count through a ResultCountListener, and the two counts start at -1. Once both
 * counts have arrived, setCurrentTabPage acts once: it sets the empty layout's error type to 4 and
 * opens the audio tab only when video has no rows and audio has some.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.adapter.ConcertContentPagerAdapter;
import pelmezo.mobilemusic.renascence.ui.fragment.OtherUserVideoRingFragment;
import pelmezo.mobilemusic.ui.music_lib.RingSetTitleFragment;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.ResultCountListener;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.ViewPager;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class FriendsRingFragmentDelegate extends BaseDelegate {

    @BindView(R.id.concert_title_bar_back)
    SkinCustomTitleBar mTitleBar;

    @BindView(R.id.tab_layout)
    FixedLengthIndicatorTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    /**
     * -1 means the matching tab has not reported yet, so setCurrentTabPage waits.
     */
    private int videoResultNum = -1;
    private int voiceResultNum = -1;
    /**
     * Becomes true after the first decision, so later count reports never move the selected tab.
     */
    private boolean isCommitCurrentTab = false;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_frends_ring;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        Bundle bundle = getActivity().getIntent().getExtras();
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // The title stays empty when there are no extras or no "title" key.
        String title = "";
        if (bundle != null) {
            title = bundle.getString("title", "");
            bundle.getString("phoneNumber", "");
            bundle.getBoolean("isOthersPage", false);
        }
        mTitleBar.setTitleTxt(title + "的彩铃库");
        // titles and fragments are index-aligned, with 0 for video and 1 for audio, and
        // setCurrentTabPage's item numbers depend on this order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(BaseApplication.getApplication().getString(R.string.video_ring));
        titles.add(BaseApplication.getApplication().getString(R.string.audio_ring));
        Fragment otherUserVideoRingFragment = new OtherUserVideoRingFragment().setLoadDataResultListener(new ResultCountListener() {
            @Override
            public void resultDataNum(int resultDataNum) {
                LogUtil.d("zhongxin---resultDataNum--videoResultNum=" + resultDataNum);
                videoResultNum = resultDataNum;
                setCurrentTabPage();
            }
        });
        fragments.add(otherUserVideoRingFragment);
        fragments.add(new RingSetTitleFragment().setLoadDataResultListener(new ResultCountListener() {
            @Override
            public void resultDataNum(int resultDataNum) {
                LogUtil.d("zhongxin---resultDataNum--videoResultNum=" + voiceResultNum);
                voiceResultNum = resultDataNum;
                setCurrentTabPage();
            }
        }));

        // The pager adapter uses the activity's support fragment manager for both tab fragments.
        ConcertContentPagerAdapter pagerAdapter = new ConcertContentPagerAdapter(activity.getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

        initListener();
        // The pager starts on the video tab until both counts are known.
        mViewPager.setCurrentItem(0);
    }

    private void initListener() {
        // The title bar's back action forwards to the activity's onBackPressed.
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().onBackPressed();
            }
        });
    }

    private void setCurrentTabPage() {
        // Returns while either count is still -1 or once the decision has already been made.
        if (isCommitCurrentTab || videoResultNum == -1 || voiceResultNum == -1) {
            return;
        }
        isCommitCurrentTab = true;
        mEmptyLayout.setErrorType(4);
        // Video 0 and audio 3 selects tab 1. Video 0 and audio 0 stays on tab 0, and so does video
        // 2 with audio 5.
        if (videoResultNum <= 0 && voiceResultNum > 0) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }
}
