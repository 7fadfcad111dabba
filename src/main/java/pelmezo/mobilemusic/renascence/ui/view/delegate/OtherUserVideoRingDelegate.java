/*
 * Shows another user's video ring list in a vertical RecyclerView, swapping it for an EmptyLayout
 * when the network check fails or no entries come back. setPresenter stores the presenter and at
 * once asks it to load, and showView turns the result into either list rows or an empty state.
 * Later per-row changes arrive through notifyAdapter. Tapping the empty layout repeats the same
 * load, so mPresenter is the shared link between user actions and data.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.MyVideoRingMarchAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingMarchConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;

import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class OtherUserVideoRingDelegate extends FragmentUIContainerDelegate implements MyVideoRingMarchConstruct.View {
    /**
     * Built on the first non-empty result and reused afterwards; it stays null until then, so
     * notifyAdapter does nothing before data has arrived.
     */
    private MyVideoRingMarchAdapter adapter;
    private MyVideoRingMarchPresenter mPresenter;

    @BindView(R2.id.other_video_ring_march_recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.other_video_ring_march_empty)
    EmptyLayout emptyView;

    public OtherUserVideoRingDelegate() {
    }

    public int getRootLayoutId() {
        return R.layout.other_user_video_ring;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // The empty layout starts in state 2 until the first showView call replaces it.
        emptyView.setErrorType(2);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Retry path: a tap reloads only once setPresenter has stored a presenter; before that the
        // tap does nothing.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                if (mPresenter != null) {
                    mPresenter.loadOtherVideoRingData();
                }
            }
        });

        // Runs after the list and empty layout are configured, so the skin is applied to the whole
        // root view as it now stands.
        SkinManager.getInstance().applySkin(getRootView(),true);
    }

    @Override
    public void showView(UIMyRingBean uiEntity) {
        // The network status is checked before the data, so a result that arrives while NetUtil
        // reports 999 is discarded and empty state 1 is shown instead of the list.
        if (NetUtil.checkNetWork() == 999) {
            showEmptyLayout(1);
        } else {
            // Only a non-null entity with a non-empty list reaches the list branch; a null entity,
            // a null list or an empty list all end in empty state 3.
            if (uiEntity != null && uiEntity.getAllBeanList() != null && !uiEntity.getAllBeanList().isEmpty()) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                List<UIAudioRingBean> list = uiEntity.getAllBeanList();
                if (list == null || list.isEmpty()) {
                    showEmptyLayout(3);
                } else {
                    // The first result builds the adapter with the presenter so rows can call back
                    // into it; later results go through setNewData, so the RecyclerView keeps the
                    // same adapter.
                    if (adapter == null) {
                        adapter = new MyVideoRingMarchAdapter(getActivity(), list, mPresenter);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.setNewData(list);
                    }
                }

            } else {
                showEmptyLayout(3);
            }
        }
    }

    @Override
    public void showCollectView(UIMyRingBean uiEntity) {

    }

    // Keeps only entries whose isDiy flag is set and is not "1".
    private ArrayList<UIAudioRingBean> clearnDiyData(List<UIAudioRingBean> list) {
        ArrayList<UIAudioRingBean> diyList = new ArrayList<>();
        UIAudioRingBean bean;
        for (int i = 0; i < list.size(); i++) {
            bean = list.get(i);
            if (!TextUtils.isEmpty(bean.getIsDiy()) && !TextUtils.equals(bean.getIsDiy(), "1")) {
                diyList.add(bean);
            }
        }
        return diyList;
    }

    /**
     * Hides the list and shows the empty layout in the given state; showView passes 1 for the
     * network case and 3 for no entries.
     */
    @Override

    public void showEmptyLayout(int type) {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(type);
    }

    @Override
    public void showRingEmptyLayout() {

    }

    @Override
    public void showMsgToast(String msg) {

    }

    @Override
    public void notifyAdapter(int selectPosition) {
        // A negative position means refresh everything: -1 calls notifyDataSetChanged, while 4
        // rebinds only row 4.
        if (adapter != null) {
            if (selectPosition >= 0) {
                adapter.notifyItemChanged(selectPosition);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void setPresenter(MyVideoRingMarchConstruct.Presenter presenter) {
        // Presenters of any other type are ignored, which leaves mPresenter unchanged and starts
        // no load.
        if (presenter instanceof MyVideoRingMarchPresenter) {
            this.mPresenter = (MyVideoRingMarchPresenter) presenter;
            // Loading starts as soon as the presenter is attached.
            this.mPresenter.loadOtherVideoRingData();
        }
    }
}
