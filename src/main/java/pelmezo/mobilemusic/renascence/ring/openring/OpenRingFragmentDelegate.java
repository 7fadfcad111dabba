/*
 * Shows the open-ring screen: a skinned title bar, an empty or error layout, optional tips and
 * divider cards, and a RecyclerView of UIGroup items drawn by OpenRingAdapter. initWidget builds
 * the list and adapter once, and setPresenter starts loading by calling loadData. Results and
 * empty-layout changes are posted to a main-looper handler, so presenter callbacks from other
 * threads touch views on the UI thread. The title, divider and tips setters instead run on the
 * caller's thread.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.adapter.OpenRingAdapter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.BaseDelegate;
import pelmezo.mobilemusic.renascence.ui.view.mvc.BlankOneView;
import pelmezo.mobilemusic.renascence.ui.view.mvc.GroupTitleOneView;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class OpenRingFragmentDelegate extends BaseDelegate implements OpenRingFragmentContract.View {

    private OpenRingAdapter mAdapter;
    /**
     * This is the same list instance the adapter holds, so it is refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<UIGroup> mList;
    @BindView(R2.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R2.id.empty_view) EmptyLayout mEmptyView;
    @BindView(R2.id.skin_open_title_bar) SkinCustomTitleBar mCustomBar;
    @BindView(R2.id.tips) GroupTitleOneView tips;
    @BindView(R2.id.divider) BlankOneView divider;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * the view methods.
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper());

    @Override public void initWidget() {
        super.initWidget();
        //标题部分
        if (mCustomBar != null) {
            //皮肤设置
            mCustomBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
            mCustomBar.setBackActionOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    UEMAgent.onClick(view);//打点
                    getActivity().finish();
                }
            });
        }
        // When NetUtil.checkNetWork returns 999, the empty view shows error type 1 straight away;
        // any other result hides it until the presenter reports.
        if (mEmptyView != null && NetUtil.checkNetWork() == 999) {
            mEmptyView.setErrorType(1);
            mEmptyView.setVisibility(View.VISIBLE);
        } else if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new OpenRingAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override public int getRootLayoutId() {
        return R.layout.fragment_open_ring;
    }

    @Override public void setPresenter(OpenRingFragmentContract.Presenter presenter) {
        // This only triggers loading and keeps no reference to the presenter, so each onStart call
        // from the fragment loads again.
        presenter.loadData();
    }

    @Override public void onSuccess(final List<UIGroup> list) {
        // A null or empty result returns early without clearing the list, so any items shown
        // earlier stay on screen.
        if (!Utils.isUIAlive(getActivity()) || list == null || list.size() == 0) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                mList.clear();
                // Copies the items into the shared list, which the adapter reads when notified.
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override public void showEmptyLayout(final int type) {
        if (!Utils.isUIAlive(getActivity())) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                if (mEmptyView != null) {
                    // The recycler is hidden even when no empty view is bound.
                    mEmptyView.setErrorType(type);
                }
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override public void hideEmptyLayout() {
        if (!Utils.isUIAlive(getActivity())) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                if (mEmptyView != null) {
                    mEmptyView.dismiss();
                }
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override public void setTitleBar(UICard topBar) {
        if (!Utils.isUIAlive(getActivity())) {
            return;
        }
        // A null card or blank title leaves the current title text unchanged.
        if (topBar != null) {
            if (mCustomBar != null) {
                if (!TextUtils.isEmpty(topBar.getTitle())) {
                    mCustomBar.setTitleTxt(topBar.getTitle());
                }
            }
        }
    }

    /**
     * Unlike the callbacks above, this has no liveness check or handler post, so it must be called
     * on the UI thread. A null card hides the divider.
     */
    @Override public void setLine(UICard dividerCard) {
        if (dividerCard == null) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            divider.bindData(dividerCard, null);
        }
    }

    /**
     * A null card hides the tips view; otherwise the view is shown and bound to the card.
     */
    @Override public void setTips(UICard tipsCard) {
        if (tipsCard == null) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.VISIBLE);
            tips.bindData(tipsCard);
        }
    }
}
