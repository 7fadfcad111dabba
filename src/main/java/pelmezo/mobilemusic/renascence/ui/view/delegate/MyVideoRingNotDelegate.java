/*
 * Shows a simple video ring list in a RecyclerView whose adapter is created once in initWidget
 * over an empty list. setPresenter gives the presenter the resource type "M" and asks it to load
 * at once, with no delay. The loaded bean then reaches showView, which passes its item list
 * straight to the adapter through setNewData. There is no count, empty layout or login check here.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.MyVideoRingNotCmccAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingNotCmccConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingNotCmccPresenter;

import com.google.common.base.Preconditions;
import com.zendarel.lib_ring.R;

import java.util.ArrayList;
import java.util.List;

public class MyVideoRingNotDelegate extends FragmentUIContainerDelegate implements MyVideoRingNotCmccConstruct.View {
    @BindView(R.id.my_video_ring_not_cmcc_view_recycler)
    RecyclerView mRecyclerView;
    private List<UIAudioRingBean> mList;
    private MyVideoRingNotCmccAdapter marchAdapter;
    private MyVideoRingNotCmccPresenter mPresenter;
    /**
     * Resource type sent to the presenter through setParam before every collect load.
     */
    private final String NET_PARAM_RESOURCE_TYPE_VALUE = "M";
    public int getRootLayoutId() {
        return R.layout.my_video_ring_not_cmcc_view;
    }

    @Override
    public void initWidget() {
        // Must run before any showView, because the adapter that showView uses is created only
        // here.
        super.initWidget();
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        marchAdapter=new MyVideoRingNotCmccAdapter(getActivity(),mList);
        mRecyclerView.setAdapter(marchAdapter);
    }

    @Override
    public void showView(UIMyRingBean bean) {
        // Needs a non-null bean; its list goes to the adapter as it is, without being copied into
        // mList.
        marchAdapter.setNewData(bean.getAllBeanList());
    }

    @Override
    public void setPresenter(MyVideoRingNotCmccConstruct.Presenter presenter) {
        if (presenter instanceof MyVideoRingNotCmccPresenter) {
            mPresenter = (MyVideoRingNotCmccPresenter) Preconditions.checkNotNull(presenter);
            mPresenter.setParam(NET_PARAM_RESOURCE_TYPE_VALUE);
            mPresenter.loadCollectData();
        }
    }
}
