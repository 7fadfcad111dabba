/*
 * Shows a screen of topic groups in a vertical list, with a title bar and an empty or loading
 * overlay. `initWidget` sets up the back button, the divider and the layout manager.
 * `onViewShowCompleted` asks the presenter to load data. The presenter answers through `showView`,
 * `showEmpty` or `showLoading`, and tapping the overlay asks it to load again. The adapter is
 * built on the first non-null page and only updated after that, and `getListData` prefers the
 * adapter's list over the local `uiGroups`.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.renascence.ui.adapter.WonderfulTopicAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.WonderfulTopicConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.WonderfulTopicPresenter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class WonderfulTopicDelegate extends FragmentUIContainerDelegate implements WonderfulTopicConstruct.View {

    @BindView(R.id.rlv_idol_information_station)
    RecyclerView recyclerView;
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R.id.empty_view)
    EmptyLayout empty;

    /**
     * Null until `showView` receives a non-null page, and reset to null in `onDestroy`.
     */
    private WonderfulTopicAdapter adapter;
    private WonderfulTopicPresenter mPresenter;

    /**
     * Returned by `getListData` while no adapter exists. It is replaced by each page's data.
     */
    private List<UIGroup> uiGroups = new ArrayList<>();
    /**
     * The value "2" selects the `wonderful_topic_act` title string; any other value selects
     * `wonderful_topic`.
     */
    private String dataType = "1";

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_wonderful_topic;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });

        // The divider shows only when the stored skin name equals "default". A null or empty name
        // hides it, because `TextUtils.isEmpty` treats null as empty.
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        LinearLayoutManager linearLayoutMgr = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutMgr);
    }

    @Override
    public void setPresenter(WonderfulTopicConstruct.Presenter presenter) {
        // Any other presenter implementation is ignored and the previous value stays. If no
        // presenter was ever set, the load calls below do nothing.
        if (presenter instanceof WonderfulTopicPresenter) {
            mPresenter = (WonderfulTopicPresenter) presenter;
        }
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        if (mPresenter != null) {
            // The first load waits until the view has been shown.
            mPresenter.loadData();
        }
    }

    @Override
    public List<UIGroup> getListData() {
        return adapter != null ? adapter.getListData() : uiGroups;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void showView(UIRecommendationPage uiRecommendationPage) {
        if (uiRecommendationPage == null) {
            // -1 lets `showEmpty` choose the error type from the network check.
            showEmpty(-1);
        } else {
            // The top bar card's title wins; without a top bar the default string is used. Either
            // way this overwrites a title set earlier by `setDataType`.
            UICard topBar = uiRecommendationPage.getTopBar();
            if (topBar != null) {
                mTitleBar.setTitleTxt(topBar.getTitle());
            } else {
                mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.wonderful_topic));
            }
            uiGroups = uiRecommendationPage.getData();
            uiRecommendationPage.getNextPageUrl();
            // The first page creates and attaches the adapter. Later pages reuse it, so the
            // RecyclerView keeps a single adapter.
            if (adapter == null) {
                adapter = new WonderfulTopicAdapter(getActivity(), uiGroups);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.updateData(uiGroups);
            }
            // The check goes through `getListData`, so it reads the adapter's list after the
            // update rather than the raw page data.
            if (getListData() == null || getListData().isEmpty()) {
                showEmpty(-1);
                recyclerView.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showEmpty(int emptyType) {
        // Zero and negative types are resolved by the network check. When `checkNetWork` returns
        // 999, error type 1 is shown and the list's visibility is left unchanged. Any other result
        // shows type 5 and hides the list.
        if (emptyType <= 0) {
            if (NetUtil.checkNetWork() == 999) {
                empty.setVisibility(View.VISIBLE);
                empty.setErrorType(1);
            } else {
                empty.setVisibility(View.VISIBLE);
                empty.setErrorType(5);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // Positive types are passed through unchanged, for example 3 sets error type 3 and
            // hides the list.
            empty.setVisibility(View.VISIBLE);
            empty.setErrorType(emptyType);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // The loading state uses error type 2 and shows the overlay without hiding the list.
        empty.setVisibility(View.VISIBLE);
        empty.setErrorType(2);
    }

    @OnClick(R.id.empty_view)
    public void onEmptyClick(View view) {
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
        // Before binding, `mTitleBar` is null and only the field is stored. A later `showView`
        // still sets its own title.
        if(mTitleBar != null){
            mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(TextUtils.equals(this.dataType, "2") ? R.string.wonderful_topic_act: R.string.wonderful_topic));
        }
    }

    @Override
    public void onDestroy() {
        // After this, `getListData` returns null, because both the adapter and the fallback list
        // are gone.
        uiGroups=null;
        adapter=null;
    }
}
