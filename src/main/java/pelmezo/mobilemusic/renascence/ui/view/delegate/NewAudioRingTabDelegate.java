/*
 * Shows one tab's list: a 720-span grid backed by ExclusiveAdapter, filled by the presenter
 * through bindData and tagged with the tab's column id. Each successful bindData appends the
 * page's groups plus one trailing spacer group, so the list grows with every page; an empty page
 * shows empty-layout type 3 instead. The column id may be set before or after initWidget, and both
 * paths pass it to the adapter. Clicking the empty layout reloads the same column, and pause and
 * destroy are forwarded to MusicActionHelper.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.ui.adapter.ExclusiveAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.NewAudioRingTabConstruct;

import com.google.common.base.Preconditions;
import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UIStyle;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩铃分栏 tab 下的列表页
 */
public class NewAudioRingTabDelegate extends BaseDelegate implements NewAudioRingTabConstruct.View {

    private boolean mIsVisibleToUser = true;
    /**
     * Empty until setColumnId is called; initWidget passes whatever value is held to the adapter.
     */
    private String mColumnId = "";

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;

    private List<UIGroup> mList;
    private ExclusiveAdapter mAdapter;
    private NewAudioRingTabConstruct.Presenter mPresenter;
    private FragmentActivity mActivity;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_new_audio_tab_list;
    }

    @Override
    public void setPresenter(NewAudioRingTabConstruct.Presenter presenter) {
        if (presenter != null) {
            this.mPresenter = Preconditions.checkNotNull(presenter);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mActivity = (FragmentActivity) getActivity();

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 720, GridLayoutManager.VERTICAL, false));
        closeDefaultAnimator(mRecyclerView);

        mList = new ArrayList<>();
        mAdapter = new ExclusiveAdapter(mActivity, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Covers setColumnId calls made before the adapter existed.
        mAdapter.setColumnId(mColumnId);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.mIsVisibleToUser = isVisibleToUser;
    }

    public void setColumnId(String columnId) {
        this.mColumnId = columnId;
        // After initWidget the adapter gets the new id at once; before it, initWidget applies the
        // id later.
        if (mAdapter != null) {
            mAdapter.setColumnId(mColumnId);
        }
    }

    @OnClick(R2.id.empty_view)
    public void onEmptyClick(View v) {
        if (mPresenter != null) {
            // Retries the current column; the true flag is passed to the presenter unchanged.
            mPresenter.loadContent(mColumnId, true);
        }
    }

    @Override
    public void showEmptyLayout(final int type) {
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
    public void bindData(UIRecommendationPage uiRecommendationPage) {
        // Null or empty data shows type 3 and leaves the existing items untouched.
        if (uiRecommendationPage == null ||
                uiRecommendationPage.getData() == null ||
                uiRecommendationPage.getData().isEmpty()) {
            showEmptyLayout(3);
        } else {
            hideEmptyLayout();
            // Appends rather than replaces: a first page of 5 groups gives 6 items including the
            // spacer, and a second page of 4 gives 11, with spacers at positions 5 and 10.
            mList.addAll(uiRecommendationPage.getData());
            addBlank();
            notifyDataSetChanged();
        }
    }

    // 列表末尾追加一个透明的留白分组
    private void addBlank() {
        UIGroup uiGroup = new UIGroup();
        // Span size 720 equals the grid's span count; the card's style carries the spacer height,
        // dip2px(66).
        uiGroup.setShowType(40);
        uiGroup.setSpanSize(720);
        UICard uiCard = new UICard();
        UIStyle uiStyle = new UIStyle();
        uiStyle.setHeight(DisplayUtil.dip2px(66));
        uiStyle.setBackgroundColor("#00000000");
        uiCard.setStyle(uiStyle);
        uiGroup.setUICard(uiCard);
        mList.add(uiGroup);
    }

    @Override
    public void notifyDataSetChanged() {
        // Null-checked because onDestroy clears mAdapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same animator setup as the header delegate; the cast needs a SimpleItemAnimator.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onDestroy() {
        // MusicActionHelper is notified first, then the list and adapter references are dropped.
        MusicActionHelper.onDestroy();
        mList = null;
        mAdapter = null;
    }

    @Override
    public void onPause() {
        // Forwards the pause to MusicActionHelper, then redraws all items.
        MusicActionHelper.onPause();
        notifyDataSetChanged();
    }
}
