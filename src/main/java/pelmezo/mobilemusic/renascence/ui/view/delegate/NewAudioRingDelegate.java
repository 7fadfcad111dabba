/*
 * Drives the ring page view: it sets up a header grid, fills it from a recommendation page, and
 * turns groups with showType 9300 into a tabbed ViewPager of NewAudioRingTabFragment pages keyed
 * by each card's subtitle. The presenter feeds it through bindData, which falls back to the empty
 * layout when the page is missing or empty. Clicking the empty layout asks the presenter to load
 * again. Empty-layout changes are posted to the UI thread, so presenter callbacks may arrive from
 * a background thread. initWidget must run before bindData or showContent, because it creates the
 * list and adapter they fill.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.renascence.ui.adapter.NewAudioRingCardAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.NewAudioRingConstruct;
import pelmezo.mobilemusic.renascence.ui.fragment.NewAudioRingTabFragment;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.widget.TabLayoutCustomerViewPager;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.google.common.base.Preconditions;
import com.zendarel.android.widget.FragmentStatePagerAdapter;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩铃页面：头部卡片列表与分栏 tab
 */
public class NewAudioRingDelegate extends BaseDelegate implements NewAudioRingConstruct.View {

    /**
     * Cast once in initWidget; initTab takes its support FragmentManager from it.
     */
    private FragmentActivity mActivity;

    @BindView(R2.id.appBar)
    AppBarLayout appBar;

    @BindView(R2.id.divide_line)
    ImageView ivLine;

    @BindView(R2.id.tab_layout)
    FixedLengthIndicatorTabLayout mTabLayout;

    @BindView(R2.id.viewPager)
    TabLayoutCustomerViewPager mViewPager;

    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;

    @BindView(R2.id.header_recycleview)
    RecyclerView mHeaderRecyclerView;

    /**
     * Created in initWidget and handed to the adapter; showContent clears and refills this same
     * list rather than replacing it, and onDestroy sets it to null.
     */
    private List<UIGroup> uiGroups;
    private NewAudioRingCardAdapter adapter;

    /**
     * Stays null until setPresenter gets a non-null value, which is why onEmptyClick checks it.
     */
    private NewAudioRingConstruct.Presenter mPresenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_new_audio_ring;
    }

    @Override
    public void setPresenter(NewAudioRingConstruct.Presenter presenter) {
        // A null presenter is ignored, so any earlier presenter is kept.
        if (presenter != null) {
            this.mPresenter = Preconditions.checkNotNull(presenter);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Applies the current skin to the whole root view before the divider drawable is set.
        SkinManager.getInstance().applySkin(mRootView, true);
        mActivity = (FragmentActivity) getActivity();
        initViewSkin();

        // Vertical grid with 720 spans per row, the same span count the tab list delegate uses.
        mHeaderRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 720, GridLayoutManager.VERTICAL, false));
        // Turns off item animations so the full refreshes done through notifyDataSetChanged redraw
        // without animating.
        closeDefaultAnimator(mHeaderRecyclerView);

        uiGroups = new ArrayList<>();
        adapter = new NewAudioRingCardAdapter(getActivity(), uiGroups);
        mHeaderRecyclerView.setAdapter(adapter);
    }

    private void initViewSkin() {
        ivLine.setImageDrawable(RingUtils.getProjectionTabDrawable());
    }

    @OnClick(R2.id.empty_view)
    public void onEmptyClick(View v) {
        if (mPresenter != null) {
            mPresenter.loadContent();
        }
    }


    @Override
    public void showEmptyLayout(final int type) {
        // Posted to the UI thread so the presenter can call this from a background thread; the
        // type value is passed to EmptyLayout unchanged.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyLayout.setErrorType(type);
            }
        });
    }

    @Override
    public void hideEmptyLayout() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyLayout.setErrorType(4);
            }
        });
    }

    @Override
    public void bindData(final UIRecommendationPage uiRecommendationPage) {
        // A null page, null data or an empty data list shows empty-layout type 5; otherwise the
        // content is applied on the UI thread.
        if (uiRecommendationPage == null ||
                uiRecommendationPage.getData() == null || uiRecommendationPage.getData().isEmpty()) {
            showEmptyLayout(5);
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This runnable is already on the UI thread, so runOnUiThread inside
                    // hideEmptyLayout runs its action at once, before showContent starts.
                    hideEmptyLayout();
                    showContent(uiRecommendationPage.getData());
                }
            });
        }
    }

    @Override
    public void showContent(List<UIGroup> list) {
        // A null or empty list shows type 3, not bindData's 5, and leaves the current header
        // groups as they are.
        if (list == null || list.isEmpty()) {
            showEmptyLayout(3);
        } else {
            if (uiGroups != null && !uiGroups.isEmpty()) {
                uiGroups.clear();
            }
            // Example: [A (showType 1), B (showType 9300 with three cards), null] leaves uiGroups
            // = [A] and builds three tabs from B's cards.
            for (UIGroup group : list) {
                if (group == null) {
                    continue;
                }

                // showType 9300 的分组用于生成分栏 tab，不加入头部列表
                if (group.getShowType() == 9300) {
                    if (group.getUICards() != null && !group.getUICards().isEmpty()) {
                        // Each 9300 group with cards rebuilds the pager, so when there are several
                        // such groups the last one sets the tabs; a 9300 group without cards is
                        // dropped and the tabs stay as they were.
                        initTab(group.getUICards());
                    }
                    continue;
                }
                uiGroups.add(group);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one page per non-null card: its subtitle goes into the bundle as columnId and its
     * title becomes the tab label, so fragments and titles stay index-aligned.
     */
    private void initTab(List<UICard> tabList) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (UICard card : tabList) {
            if (card == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putString("columnId", card.getSubTitle());
            fragmentList.add(NewAudioRingTabFragment.newInstance(bundle));
            titleList.add(card.getTitle());
        }

        // A new adapter replaces any earlier one; the pager then moves to the first page and the
        // tab layout takes its tabs from the adapter's page titles.
        mViewPager.setAdapter(new AudioRingPageAdapter(mActivity.getSupportFragmentManager(), fragmentList, titleList));
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Zeroes the add, change, move and remove durations and disables change animations; the cast
     * requires the item animator to be a SimpleItemAnimator, which RecyclerView's default animator
     * is.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Pager adapter over a fixed list of prebuilt fragments; getItem returns the stored instance
     * for each position rather than creating a new one.
     */
    private class AudioRingPageAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        /**
         * Without titles, getPageTitle falls back to the position number, so page 0 is titled "0".
         */
        public AudioRingPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public AudioRingPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null ? titles.get(position) : String.valueOf(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // 不销毁已创建的页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void onDestroy() {
        // Drops the list and adapter references; showContent must not run after this.
        uiGroups = null;
        adapter = null;
    }
}
