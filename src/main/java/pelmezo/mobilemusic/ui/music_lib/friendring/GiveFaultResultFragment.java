/*
 * Shows, for one ring-gift session, the result of each gift recipient as a vertical list. The
 * session id and the recipient contacts come from the fragment arguments when the view is created.
 * The empty-layout listener then runs the first query at once and runs it again on each tap after
 * an error. A successful reply is merged into the contacts by phone number, or becomes new entries
 * when no contacts were passed. The merged list is copied into the list the adapter reads, and the
 * adapter is refreshed.
 */
package pelmezo.mobilemusic.ui.music_lib.friendring;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelmezo.mobilemusic.bean.PresentHistoryItem;
import pelmezo.mobilemusic.bean.PresentResultResponse;
import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;
import pelmezo.mobilemusic.bean.musiclibgson.DataSendObject;
import pelmezo.mobilemusic.ui.music_lib.adapter.GiveFaultResultAdapter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class GiveFaultResultFragment extends SlideFragment {
    /**
     * Inflated once by onCreateView and returned again on later calls, so the same view tree is
     * reused when the view is recreated.
     */
    private View cacheView = null;
    private SkinCustomTitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private GiveFaultResultAdapter mAdapter;

    /**
     * The adapter holds this exact list; rows appear only after onSuccess appends to it and
     * notifies the adapter.
     */
    private List<ContactBean> mResultDatas = new ArrayList<>();
    /**
     * Replaced by the contact list from the arguments; the query handler fills it in before it is
     * copied into mResultDatas.
     */
    private List<ContactBean> mMiddleDatas = new ArrayList<>();

    /**
     * Stays empty when no arguments were set, and is still sent as the sessionId parameter.
     */
    private String sessionId = "";
    private EmptyLayout emptyLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            sessionId = bundle.getString("sessionId", "");
            DataSendObject sendObject = (DataSendObject) bundle.getSerializable("resultObject");
            mMiddleDatas = sendObject.getmCMCCUserDatas();
            // A null list becomes an empty one, so the query handler builds rows from the history
            // instead of matching against contacts.
            if (mMiddleDatas == null) {
                mMiddleDatas = new ArrayList<ContactBean>();
            }
        }

        mTitleBar = (SkinCustomTitleBar)view.findViewById(R.id.skin_custom_bar);
        mTitleBar.setTitleTxt("赠送彩铃失败详情");
        // The divider shows only when the pure-skin name is exactly "default"; a null or empty
        // name hides it.
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false
                : MiguSharedPreferences.getPureSkinUseName()
                .equals("default"));
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        mRecyclerView = (RecyclerView) view.findViewById(R.id.ring_friendRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets mResultDatas by reference, which is why later appends show up after
        // notifyDataSetChanged.
        mAdapter = new GiveFaultResultAdapter(getContext(), mResultDatas);
        mRecyclerView.setAdapter(mAdapter);


        // Must run after mAdapter is set, because it starts the first query whose handler uses the
        // adapter.
        initNetWorkView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.give_fault_result_fragment, null);
        }

        return cacheView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The GET request sends sessionId and is tagged with this fragment; its reply is read as a
     * PresentResultResponse.
     */
    private void queryPresentHistory() {
        GetRequest getRequest = NetLoader.get(MiGuURL.getQueryPresenthistory())
                .tag(this)
                .params("sessionId", sessionId)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()));

        getRequest.execute(new SimpleCallBack<PresentResultResponse>() {
            @Override
            public void onSuccess(PresentResultResponse response) {
                // With a missing or empty history, nothing is merged and the list stays as it was,
                // but the loading state is still dismissed.
                if (null != mMiddleDatas && null != response.getPresentHistories()
                        && response.getPresentHistories().size() > 0) {
                    // Decided once, so entries added below don't switch later items to matching
                    boolean hasMiddleDatas = mMiddleDatas.size() > 0;
                    for (PresentHistoryItem presentHistoryItem : response.getPresentHistories()) {
                        if (hasMiddleDatas) {
                            // Example: a contact with phone "A" and a history item whose
                            // destMobile is "A" gives that contact the item's summary and code. A
                            // history item that matches no contact is dropped, and when two
                            // contacts share a number only the first one is updated.
                            for (ContactBean contactBean : mMiddleDatas) {
                                LogUtil.e("ringdev", "DestMobile:" + presentHistoryItem.getDestMobile()
                                        + "---PhoneNum()" + contactBean.getPhoneNum());
                                if (presentHistoryItem.getDestMobile().equals(contactBean.getPhoneNum())) {
                                    contactBean.setReturnSummary(presentHistoryItem.getSummary());
                                    contactBean.setReturnCode(presentHistoryItem.getReturnCode());
                                    break; // 内层for结束
                                }
                            }
                        } else {
                            // With no contacts passed, each history item becomes a row that shows
                            // the destination number as its display name.
                            ContactBean contactBean = new ContactBean();
                            contactBean.setReturnSummary(presentHistoryItem.getSummary());
                            contactBean.setReturnCode(presentHistoryItem.getReturnCode());
                            contactBean.setDesplayName(presentHistoryItem.getDestMobile());
                            mMiddleDatas.add(contactBean);
                        }
                    }
                    // Appends rather than replaces, so the rows are added to whatever mResultDatas
                    // already holds.
                    mResultDatas.addAll(mMiddleDatas);
                    mAdapter.notifyDataSetChanged();
                }

                dismissNetworkView();
            }

            @Override
            public void onError(ApiException e) {
                // The error state keeps the retry listener, so a tap runs the network check and
                // the query again.
                dataFaultNetworkView();
                MiguToast.showFailNotice("网络连接失败");
            }
        });
    }

    private void initNetWorkView(View view) {
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        View.OnClickListener errorOnClickLis = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // When offline, the no-network state is shown and no request is sent.
                if (!NetUtil.networkAvailable()) {
                    noNetworkView();
                    return;
                }
                loadingNetworkView();
                queryPresentHistory();
            }
        };
        emptyLayout.setOnLayoutClickListener(errorOnClickLis);
        // Calls the listener directly with a null view to run the first load, using the same
        // checks as a retry tap.
        errorOnClickLis.onClick(null);
    }

    /**
     * Each helper below sets one display state on the empty layout by passing the code EmptyLayout
     * takes for it.
     */
    private void loadingNetworkView() {
        emptyLayout.setErrorType(2, null);
    }

    private void dismissNetworkView() {
        emptyLayout.setErrorType(4, null);
    }

    private void noDataNetworkView() {
        emptyLayout.setErrorType(3, null);
    }

    private void noNetworkView() {
        emptyLayout.setErrorType(1, null);
    }

    private void dataFaultNetworkView() {
        emptyLayout.setErrorType(5, "加载失败啦~");
    }

    @Override
    public void onDestroyView() {
        // The title bar is released with the view, while cacheView is kept for reuse.
        if (mTitleBar != null) {
            mTitleBar.release();
            mTitleBar = null;
        }
        super.onDestroyView();
    }
}
