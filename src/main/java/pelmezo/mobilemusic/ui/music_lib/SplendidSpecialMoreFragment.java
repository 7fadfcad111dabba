/*
 * Shows a paged list of topic items for one column, loaded 50 at a time by a pull-up load-more
 * gesture on a SpringView. onViewCreated reads the column id from the arguments and builds the
 * title bar, adapter, footer and empty layout. The first load starts when OnShowComplete fires the
 * empty layout's click listener. Later pages come from onLoadmore. Each response passes through
 * doResult, which appends to middle; once a page comes back short, the loader is swapped for a
 * listener that only ends the animation.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelmezo.mobilemusic.bean.musiclibgson.BillBoardRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.ui.music_lib.adapter.ScrollViewFooter;
import pelmezo.mobilemusic.ui.music_lib.adapter.SplendidSpecialAdapter;
import pelmezo.mobilemusic.ui.view.ExpandSubListView;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.ui.view.springview.SpringView;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class SplendidSpecialMoreFragment extends SlideFragment{
	private  SkinCustomTitleBar mTitleBar;
	/**
	 * Inflated once and returned again on later onCreateView calls, so the same view tree is
	 * reused.
	 */
	private View cacheView = null;
	/**
	 * Pages loaded so far; it sets the request offset and is the multiplier in the last-page check
	 * in doResult.
	 */
	private int start = 0;
	private String columnId = "";
	private SpringView refreshView = null;
	private ScrollViewFooter footer = null;
	private SplendidSpecialAdapter itemListAdapter;

	/**
	 * Installed after the last page; both callbacks only end the spring animation, so no further
	 * request is made.
	 */
	private  SpringView.OnFreshListener listenerTwo = null;
	/**
	 * All items received across pages; the adapter is handed this whole list on every update.
	 */
	private List<GsonContent> middle = new ArrayList<>();
	private EmptyLayout emptyLayout;
	/**
	 * Set in initNetWorkView; OnShowComplete calls it to start the first load, and the empty
	 * layout calls it again when tapped.
	 */
	private View.OnClickListener mOnClickListener;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mTitleBar != null) {
			mTitleBar.release();
			mTitleBar = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(cacheView == null){
			cacheView = inflater.inflate(R.layout.ring_splendid_more_fragment, null);
		}
		return cacheView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle bundle = getArguments();
		if (null != bundle) {
			// Falls back to the id argument when columnId is missing or empty; with neither,
			// columnId stays empty.
			columnId = bundle.getString("columnId", "");
			if (TextUtils.isEmpty(columnId)) {
				columnId = bundle.getString("id", "");
			}
		}

		mTitleBar = (SkinCustomTitleBar) view.findViewById(R.id.skin_custom_bar);
		mTitleBar.setTitleTxt("精彩专题");
		// The divider is shown only when the stored skin name is exactly default; an empty name
		// hides it.
		mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
		mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		          UEMAgent.onClick(v);
				getActivity().finish();
			}
		});

		ExpandSubListView listView = (ExpandSubListView)view.findViewById(R.id.ring_splendidSpecial_listView);

		itemListAdapter = new SplendidSpecialAdapter(getActivity(),null,null);
		listView.setAdapter(itemListAdapter);
		refreshView = (SpringView)view.findViewById(R.id.pull_loadmore_springView);
		refreshView.setType(SpringView.Type.FOLLOW);
		footer = new ScrollViewFooter(getActivity());
		refreshView.setFooter(footer);

		SpringView.OnFreshListener listener = new SpringView.OnFreshListener() {
			// Pull-down does nothing here; only pull-up fetches another page.
			@Override
			public void onRefresh() {
			}
			@Override
			public void onLoadmore() {
				getSplendidList();
			}
		};

        listenerTwo = new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				refreshView.onFinishFreshAndLoad();
			}

			@Override
			public void onLoadmore() {
				refreshView.onFinishFreshAndLoad();
			}
		};
		refreshView.setListener(listener);

		initNetWorkView(view);
	}

	@Override
	public void OnShowComplete() {
		super.OnShowComplete();
		// Still null if initNetWorkView has not run yet, in which case nothing is loaded here.
		if (mOnClickListener != null) {
			LogUtil.e("logtag", "SplendidSpecialMoreFragment OnShowComplete");
			mOnClickListener.onClick(null);
		}
	}

	/**
	 * start counts loaded pages, so the 1-based first index is start*50+1: start 0 asks for items
	 * 1-50, start 1 for 51-100.
	 */
	private void getSplendidList(){
		// 分页请求专题列表，每页 50 条
		NetLoader.get(MiGuURL.getContentById())
				.tag(this)
				.params("start", start * 50 + 1)
				.params("count", 50)
				.params("columnId", columnId)
				.params("needAll", 0)
				.addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
				.execute(new SimpleCallBack<BillBoardRingResponse>() {
							 @Override
							 public void onSuccess(BillBoardRingResponse ringResponse) {
								 // start is advanced before doResult, so its checks see a page
								 // count that includes this page; a null response or missing
								 // column info shows no-data only on the first page.
								 if(ringResponse != null && ringResponse.getColumnInfo() != null){
									 start ++;
									 doResult(ringResponse);
								 } else if (start == 0) {
									 noDataNetworkView();
								 } else {
									 refreshView.onFinishFreshAndLoad();
								 }
							 }

							 @Override
							 public void onError(ApiException e) {
								 // A first-page error switches the empty layout to its fault
								 // state; a later error only closes the footer, and a toast is
								 // shown in both cases.
								 if (start == 0) {
									 dataFaultNetworkView();
								 } else {
									 refreshView.onFinishFreshAndLoad();
								 }
								 Util.toastErrorInfo(e);
							 }
						 }
				);

	}

	private void doResult(BillBoardRingResponse ringResponse) {
		dismissNetworkView();
		List<GsonContent> gsonContents = ringResponse.getColumnInfo().getContents();
		if (gsonContents == null || gsonContents.size() == 0) {
			// An empty page with nothing loaded before counts as no data; otherwise it only ends
			// loading.
			if (middle.isEmpty()) {
				noDataNetworkView();
			} else {
				refreshView.onFinishFreshAndLoad();
			}
		} else {
			if (gsonContents != null && gsonContents.size() > 0) {
				middle.addAll(gsonContents);
			}
			// The first page is not started by a load-more gesture, so the animation is ended only
			// from page two on.
			if (start > 1) {
				refreshView.onFinishFreshAndLoad();
			}
			// A short page ends paging: 30 items after page 1 gives 30 < 50, so the footer is
			// finished, listenerTwo takes over and the spring is disabled; 100 items after page 2
			// gives 100 < 100, false, so paging stays on.
			if (middle.size() < start * 50) {
				footer.setFinishFresh(true);
				refreshView.setFooter(footer);
				refreshView.setListener(listenerTwo);
				refreshView.setEnable(false);
			}

			itemListAdapter.setData(middle);
		}
	}

	private void initNetWorkView(View view) {
		emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
		mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        UEMAgent.onClick(v);
				// Without a network the request is skipped, and a later tap can retry.
				boolean networkAvailable = NetUtil.networkAvailable();
				if (networkAvailable) {
					loadingNetworkView();
					getSplendidList();
				} else {
					noNetworkView();
				}
			}
		};
		emptyLayout.setOnLayoutClickListener(mOnClickListener);
	}

	/**
	 * Each helper below passes a fixed code to EmptyLayout.setErrorType to switch what the empty
	 * layout shows.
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
		emptyLayout.setErrorType(6, null);
	}

}
