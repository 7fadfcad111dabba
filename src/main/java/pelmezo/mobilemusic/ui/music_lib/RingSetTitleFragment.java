/*
 * Shows a friend's ring-tone list in a RecyclerView, driven by a phone number taken from the
 * hosting activity's intent extras. onCreateView inflates the layout once and reuses it, then
 * initView builds the adapter, wires an OrderRingNet callback and requests data. The search
 * callback feeds doResult, which merges the setting and idle lists, drops filtered entries and
 * reports the remaining count to a ResultCountListener if one is set. An EmptyLayout shows the
 * loading, empty, error and no-network states, and its click listener is also the retry path that
 * OnShowComplete runs. Playback is paused in onPause and released in onDestroy, and RxBus events
 * refresh or replay the adapter.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelmezo.mobilemusic.bean.musiclibgson.DownloadBizBean;
import pelmezo.mobilemusic.bean.musiclibgson.GsonRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;
import pelmezo.mobilemusic.renascence.converter.AudioRingDetailConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.adapter.MyAudioRingFragmentAdapter;
import pelmezo.mobilemusic.ui.music_lib.net.OrderRingNet;
import pelmezo.mobilemusic.ui.music_lib.net.RingCallback;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.ResultCountListener;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class RingSetTitleFragment extends SlideFragment {
    private MyAudioRingFragmentAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Receives the visible row count from setDataNum; while null, counts are simply not reported.
     */
    private ResultCountListener mLoadDataResultListener;
    private List<UIAudioRingBean> mDatas;
    private EmptyLayout emptyLayout;
    private View.OnClickListener mOnClickListener;
    /**
     * Inflated only on the first onCreateView; later calls reuse it, but initView still runs each
     * time, so the adapter is rebuilt and the data re-requested.
     */
    private View cacheView = null;

    private OrderRingNet orderRingNet = null;
    /**
     * Stays empty when no extras arrive, and then getRingSetData skips the network call.
     */
    private String friendPhoneNumber = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment's @Subscribe methods; onDestroy unregisters them through
        // destroy.
        RxBus.getInstance().init(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.ring_set_title_layout, null);
        }
        SkinManager.getInstance().applySkin(cacheView, true);
        initView(cacheView);
        return cacheView;
    }

    /**
     * Relies on mAdapter, which exists only after initView has run from onCreateView.
     */
    public void pauseMusic() {
        mAdapter.pause(true);
    }

    public void releaseMusic() {
        mAdapter.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().destroy(this);
        releaseMusic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMusic();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View view) {
        // Values come from the activity's intent rather than fragment arguments, so every fragment
        // in that activity reads the same extras.
        Bundle bundle = getActivity().getIntent().getExtras();
        mDatas = new ArrayList<UIAudioRingBean>();
        // The adapter is built over mDatas, which doResult later clears, refills and filters in
        // place before calling setDatas.
        mAdapter = new MyAudioRingFragmentAdapter(getActivity(), mDatas);
        if (bundle != null) {
            bundle.getString("title", "");
            friendPhoneNumber = bundle.getString("phoneNumber", "");
            boolean isOthersPage = bundle.getBoolean("isOthersPage", false);
            mAdapter.setIsOthers(isOthersPage);
        }

        mRecyclerView = (RecyclerView) view.findViewById(R.id.ring_expandableListView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Only the search result and the error callbacks act; the user and biz callbacks do
        // nothing here.
        orderRingNet = new OrderRingNet(getActivity(), new RingCallback() {

            @Override
            public void onUserCallBack(SearchFriendRingResponse.UserInfo userInfo) {

            }

            @Override
            public void onBizCallBack(DownloadBizBean data) {
            }

            @Override
            public void onSearchRingCallBack(GsonRingResponse ringResponse) {
                doResult(ringResponse);
            }
            @Override
            public void onError() {
                dataFaultNetworkView();
            }
        });

        initNetWorkView(view);
        // The first request is sent without a network check; only the retry listener checks
        // connectivity first.
        getRingSetData();
    }

    @Override
    public void OnShowComplete() {
        super.OnShowComplete();
        // Runs the retry listener with a null view, so each completed show re-queries once
        // initNetWorkView has set the listener.
        if(mOnClickListener != null){
            LogUtil.e("RingDebug","RingSetTitleFragment OnShowComplete");
            mOnClickListener.onClick(null);
        }
    }

    private void getRingSetData() {
        // With an empty number, a toast and the empty state are shown and no request is made.
        if (StringUtils.isNotEmpty(friendPhoneNumber)) {
            orderRingNet.getMyRingListNew(friendPhoneNumber);
        } else {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), "好友没有绑定电话号码");
            noDataNetworkView();
        }
    }

    /**
     * Example: 3 setting entries and 2 idle entries give num 5; if one has status "2" and another
     * has isDiy "1", both are removed, num ends at 3 and the listener receives 3; if every entry
     * is filtered, num reaches 0 and the empty state is shown.
     */
    private void doResult(GsonRingResponse ringResponse) {
        if (ringResponse != null && ringResponse.getNewData() != null) {
            mDatas.clear();
            int num = 0;
            UIMyRingBean uiMyRingBean = new AudioRingDetailConverter().convertResult(ringResponse.getNewData());
            if (uiMyRingBean.getSettingList() != null && uiMyRingBean.getSettingList().size() > 0) {
                mDatas.addAll(uiMyRingBean.getSettingList());
                num += uiMyRingBean.getSettingList().size();
            }

            if (uiMyRingBean.getIdleList() != null && uiMyRingBean.getIdleList().size() > 0) {
                mDatas.addAll(uiMyRingBean.getIdleList());
                num += uiMyRingBean.getIdleList().size();
            }
            List<UIAudioRingBean> data = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                // An entry is dropped when any one of these holds: status "2", isDiy "1" or
                // rbtType "2". Matches are collected in data and removed after the loop, so the
                // indices stay stable while iterating.
                if (mDatas.get(i) != null &&
                        ((!TextUtils.isEmpty(mDatas.get(i).getStatus()) && "2".equals(mDatas.get(i).getStatus()))
                        || (!TextUtils.isEmpty(mDatas.get(i).getIsDiy()) && "1".equals(mDatas.get(i).getIsDiy()))
                        || (!TextUtils.isEmpty(mDatas.get(i).getRbtType())
                        && TextUtils.equals(mDatas.get(i).getRbtType(), "2")))) {
                    data.add(mDatas.get(i));
                    num--;
                }
                // Every entry visited, including the ones about to be removed, gets ring type 4
                // before the list reaches the adapter.
                mDatas.get(i).setRingType(4);
            }
            mDatas.removeAll(data);
            mAdapter.setDatas(mDatas);
            if (num == 0) {
                noDataNetworkView();
            } else {
                setDataNum(num);
                dismissNetworkView();
            }
        } else {
            // A null response or null new data is shown as empty, not as a failure; only onError
            // leads to the error state.
            noDataNetworkView();
        }
    }

    private void initNetWorkView(View view) {
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Without a network, the no-network state is shown and no request is sent.
                if (!NetUtil.networkAvailable()) {
                    noNetworkView();
                } else {
                    loadingNetworkView();
                    getRingSetData();
                }
            }
        };
        emptyLayout.setOnLayoutClickListener(mOnClickListener);
    }

    private void loadingNetworkView() {
        emptyLayout.setErrorType(2, null);
    }

    private void dismissNetworkView() {
        emptyLayout.setErrorType(4, null);
    }

    private void noDataNetworkView() {
        // Reports zero so the listener's count matches the empty screen.
        setDataNum(0);
        emptyLayout.setErrorType(3, null);
    }

    private void noNetworkView() {
        emptyLayout.setErrorType(1, null);
    }

    private void dataFaultNetworkView() {
        emptyLayout.setErrorType(5, "加载失败啦~");
    }

    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject ringEventObject) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void collectRing(RingEventObject ringEventObject) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String networkType) {
        // Replays only when the network is available and the adapter exists; the networkType
        // string is not read.
        if (NetUtil.networkAvailable()) {
            if (mAdapter != null) {
                mAdapter.replayAudio();
            }
        }
    }

    /**
     * Returns this so it can be chained at creation.
     */
    public RingSetTitleFragment setLoadDataResultListener(ResultCountListener l) {
        mLoadDataResultListener = l;
        return this;
    }

    private void setDataNum(int num) {
        if (mLoadDataResultListener != null) {
            mLoadDataResultListener.resultDataNum(num);
        }
    }

}
