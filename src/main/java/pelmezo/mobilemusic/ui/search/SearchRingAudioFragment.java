/*
 * Shows ring search results in a RecyclerView that is driven entirely by RxBus events.
 * Start-loading and empty events put the EmptyLayout in place of the refresh layout, and a result
 * event shows the list and replaces all of its rows. Collect and uncollect events flag and redraw
 * one row by position. The fragment also pauses playback when it pauses and releases the adapter's
 * playback on player status callbacks. It reports page visibility through a RingReportHelper that
 * lives from becoming visible until it is hidden or its view is destroyed. The bus and player
 * registrations made in onCreate are undone in onDestroy.
 */
package pelmezo.mobilemusic.ui.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.adapter.MyAudioRingFragmentAdapter;
import pelmezo.mobilemusic.ui.player.IPlayCallback;
import pelmezo.mobilemusic.ui.player.PlayerListenerManager;
import pelmezo.mobilemusic.util.RingReportHelper;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchRingAudioFragment extends Fragment implements IPlayCallback {

    @BindView(R.id.search_ring_audio_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.search_result_audio_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;
    private MyAudioRingFragmentAdapter mLocalSongsAdapter;
    /**
     * Created in onCreate, before any view exists, and shared with the adapter. Every change to it
     * is followed by a notify call.
     */
    private List<UIAudioRingBean> mDatas;
    private RingReportHelper mReportHelper;
    /**
     * Remembers the last visibility hint so onDestroyView sends a report only if one is still
     * pending for a visible page.
     */
    private boolean mIsVisibleToUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().init(this);
        PlayerListenerManager.getInstance().addPlayerListener(this);
        mDatas = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_ring_audio_fragment_view, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Fills the @BindView fields through SearchRingAudioFragment_ViewBinding. It must run
        // before the fields below are used.
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Pull-to-refresh is turned off, so only load-more is available.
        refreshLayout.setEnableRefresh(false);
        mLocalSongsAdapter = new MyAudioRingFragmentAdapter(getActivity(), mDatas);
        recyclerView.setAdapter(mLocalSongsAdapter);
        // A zero change duration makes notifyItemChanged redraws, such as collect toggles, show at
        // once without a fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Load-more fetches nothing here: it posts EVENT_CODE_SEARCH_RING_AUDIO_MORE with 0 on the bus. Rows change
        // only when resultData is delivered.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_AUDIO_MORE, 0);
            }
        });
    }

    /**
     * Each result sets the empty view to type 4, shows the list and ends a pending load-more. A
     * non-empty list replaces all rows rather than appending, so each event must carry the whole
     * list. A null or empty list keeps the current rows and shows a "no more" toast.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_RESULT, thread = EventThread.MAIN_THREAD)
    public void resultData(List<UIAudioRingBean> datas) {
        empty_view.setErrorType(4);
        refreshLayout.setVisibility(View.VISIBLE);
        if (mLocalSongsAdapter != null) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
            if (datas != null && !datas.isEmpty()) {
                mDatas.clear();
                mDatas.addAll(datas);
                mLocalSongsAdapter.notifyDataSetChanged();
            }else{
                MiguToast.showNomalNotice(BaseApplication.getApplication(),"没有更多");
            }
        }
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_RESULT_EMPTY, thread = EventThread.MAIN_THREAD)
    public void resultEmpty(String string) {
        // Shows empty type 3 and hides the result list.
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(3);
        refreshLayout.setVisibility(View.GONE);
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_START_LOADING, thread = EventThread.MAIN_THREAD)
    public void startLoading(String string) {
        // Shows empty type 2 in place of the list until a result or empty event arrives.
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setErrorType(2);
        refreshLayout.setVisibility(View.GONE);
    }

    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void collectRing(RingEventObject object) {
        // The event position indexes mDatas, and positions outside it are ignored. The same bean is
        // flagged and set back, then only that row is redrawn.
        if (object != null) {
            int position = object.getPosition();
            if (position >= 0 && position < mDatas.size()) {
                UIAudioRingBean bean = mDatas.get(position);
                bean.setCollected(true);
                mDatas.set(position, bean);
                mLocalSongsAdapter.notifyItemChanged(position);
            }
        }
    }

    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject object) {
        // Mirrors collectRing but clears the collected flag. Positions outside mDatas are ignored.
        if (object != null) {
            int position = object.getPosition();
            if (position >= 0 && position < mDatas.size()) {
                UIAudioRingBean bean = mDatas.get(position);
                bean.setCollected(false);
                mDatas.set(position, bean);
                mLocalSongsAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Becoming visible starts a fresh helper with the page code, and becoming hidden sends and
        // drops it. For example, visible, hidden, visible sends one report and leaves a new helper
        // pending.
        if (isVisibleToUser) {
            mReportHelper = new RingReportHelper("clss200003");
        } else {
            rePortSend();
        }
        UEMAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Clearing the field after reportCurrent means repeated calls send at most one report per
     * helper.
     */
    private void rePortSend() {
        if (mReportHelper != null) {
            mReportHelper.reportCurrent();
            mReportHelper = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Reports only when visible, because hiding has already sent and cleared the helper.
        if (mIsVisibleToUser) {
            rePortSend();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any remaining helper without reporting it.
        if (mReportHelper != null) {
            mReportHelper = null;
        }
        RxBus.getInstance().destroy(this);
        // Removes the player listener added in onCreate and frees the adapter's playback
        // resources.
        PlayerListenerManager.getInstance().removePlayerListener(this);
        if(mLocalSongsAdapter!=null){
            mLocalSongsAdapter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This fragment also subscribes to EVENT_CODE_STOP_RING_PLAY, so posting it here makes
        // pauseMusic pause the adapter's playback when the page pauses.
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_STOP_RING_PLAY, "");
        UEMAgent.onFragmentPause(this);
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_STOP_RING_PLAY, thread = EventThread.MAIN_THREAD)
    public void pauseMusic(String string) {
        if (mLocalSongsAdapter != null) {
            mLocalSongsAdapter.pause(true);
        }
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String string) {
        // Playback is resumed through replayAudio only once the network is available again.
        if (NetUtil.networkAvailable()) {
            if (mLocalSongsAdapter != null) {
                mLocalSongsAdapter.replayAudio();
            }
        }
    }


    @Override
    public void setEmptyLayout() {

    }

    @Override
    public void playStatus(int state, int error) {
        // Callbacks that arrive after the activity is gone are ignored.
        if (!Utils.isUIAlive(getActivity())) {
            return;
        }
        if (mLocalSongsAdapter != null) {
            // Any player state or error releases the adapter's playback. Neither argument is
            // examined.
            mLocalSongsAdapter.release();
        }
    }

    /**
     * Stops playback, then empties both mDatas and the adapter's own display data before a new
     * search fills them again.
     */
    public void clearOldSearchData() {
        if (mLocalSongsAdapter != null) {
            LogUtils.e("ringsearch","释放播放资源");
            mLocalSongsAdapter.release();
        }else {
            LogUtils.e("ringsearch","mLocalSongsAdapter 为空");
        }
        if (mDatas != null && !mDatas.isEmpty()) {
            mDatas.clear();
        }
        if (mLocalSongsAdapter != null) {
            mLocalSongsAdapter.clearShowData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        UEMAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        UEMAgent.onFragmentResume(this);
    }
}
