/*
 * Shows the list of ring extraction steps. Once the view is shown, it asks the presenter to load,
 * and the presenter answers through showLoading, showView or showEmpty. showView fills a
 * RecyclerView through a single adapter, created on the first non-empty list and only updated
 * afterwards. Empty or failed results show EmptyLayout with an error type, and tapping that layout
 * reloads. dataType picks the title text and is passed to the adapter when it is built.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.bean.RingPickUpStepBean;
import pelmezo.mobilemusic.renascence.ui.adapter.RingPickUpStepAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.RingPickUpStepConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.RingPickUpStepPresenter;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;

import java.util.ArrayList;
import java.util.List;

public class RingPickUpStepDelegate extends FragmentUIContainerDelegate implements RingPickUpStepConstruct.View {


    @BindView(R.id.empty_view)
    EmptyLayout empty;
    @BindView(R.id.rlv_idol_information_station)
    RecyclerView recyclerView;
    @BindView(R.id.rl_titlebar_content)
    RelativeLayout mRlTitleRootView;
    @BindView(R.id.tv_title_txt)
    TextView mTitleText;
    /**
     * Holds the last list shown; showView replaces it by reference and onDestroy sets it to null.
     */
    private List<RingPickUpStepBean.DataBean.StepsBean> uiGroups = new ArrayList<>();
    private RingPickUpStepPresenter mPresenter;
    private RingPickUpStepAdapter adapter;

    /**
     * 2 selects the second title; the adapter receives whatever value is current when it is first
     * built.
     */
    private int dataType = 1;//视频/语音

    @OnClick(R.id.rl_close_back)
    public void onCloseBtnClick(View view) {
        // Closes at once, with no confirmation step.
        getActivity().finish();
    }

    public int getRootLayoutId() {
        return R.layout.activity_ring_pick_up_step;
    }

    public void setPageBackground() {
    }

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.create(inflater, container, savedInstanceState);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        super.initWidget();
        ScreenUtil.setTitleMarginStatusHeight(getActivity(), mRlTitleRootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The list needs a layout manager before showView attaches the adapter.
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setPresenter(RingPickUpStepConstruct.Presenter presenter) {
        // Any other presenter type is ignored, so mPresenter stays null and nothing loads.
        if (presenter instanceof RingPickUpStepPresenter) {
            mPresenter = (RingPickUpStepPresenter) presenter;
        }
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    @Override
    public List<RingPickUpStepBean.DataBean.StepsBean> getListData() {
        // Prefers the adapter's own list once an adapter exists. Before that it returns uiGroups,
        // and after onDestroy it returns null.
        return adapter != null ? adapter.getListData() : uiGroups;
    }

    @Override
    public void showView(List<RingPickUpStepBean.DataBean.StepsBean> list) {
        // Null and empty lists both go to showEmpty(-1), which picks the error type from the
        // network state.
        if (list == null || list.isEmpty()) {
            showEmpty(-1);
        } else {
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            uiGroups = list;
            // Only the first non-empty list builds the adapter; later lists go through updateData,
            // so a dataType change after that does not reach the adapter.
            if (adapter == null) {
                adapter = new RingPickUpStepAdapter(getActivity(), uiGroups,dataType);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.updateData(uiGroups);
            }
        }
    }

    @Override
    public void showHintView(String hint) {
    }


    @Override
    public void showEmpty(int emptyType) {
        // Zero or negative asks for an automatic choice: type 1 when there is no network,
        // otherwise type 5 with the list hidden. A positive value goes straight to EmptyLayout;
        // for example, showEmpty(3) sets type 3 and hides the list.
        if (emptyType <= 0) {
            if (!NetUtil.networkAvailable()) {
                empty.setVisibility(View.VISIBLE);
                empty.setErrorType(1);
            } else {
                empty.setVisibility(View.VISIBLE);
                empty.setErrorType(5);
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            empty.setVisibility(View.VISIBLE);
            empty.setErrorType(emptyType);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading() {
        // Puts the empty layout in type 2 without hiding the list.
        empty.setVisibility(View.VISIBLE);
        empty.setErrorType(2);
    }

    @OnClick(R.id.empty_view)
    public void onEmptyClick(View view) {
        // Tapping the empty layout retries the same load that onViewShowCompleted starts.
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }
    public void setDataType(int item) {
        dataType = item;
        // Skipped when the title view is not bound yet; dataType is still stored.
        if (mTitleText!=null)
        mTitleText.setText(BaseApplication.getApplication().getString(dataType == 2 ?
                R.string.ring_pick_up_step_title2 : R.string.ring_pick_up_step_title));
    }

    @Override
    public void onDestroy() {
        // After this, getListData returns null, and a later showView would build a new adapter.
        uiGroups = null;
        adapter = null;
    }

}
