/*
 * Runs a ring search screen with a keyword box, a search history list and two child pages that
 * share one container and are switched with show/hide. The history lives in a SharedPreferences
 * file as one comma-joined string, oldest keyword first, and is loaded in onCreate. Every edit to
 * the box goes through afterTextChanged: non-empty text shows the live suggestion page
 * (OnRingSearchFragment), and empty text hides both pages and shows the history. A submit from the
 * keyboard, a history tap, a callBack from the suggestion page or launch arguments with searchFrom
 * 1 all reach showSearchAllRingFragment, which shows the results page (SearchVoiceRingFragment)
 * and runs the search once per reload flag. onCreate must build the adapter before onViewCreated
 * attaches it, and initData must set fragmentManager before any page switch.
 */
package pelmezo.mobilemusic.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.SearchHisBean;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ui.search.adapter.SearchRingHistoryAdapter;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.AnalyticsReporter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RingSearchFragment extends SlideFragment implements
		TextWatcher, View.OnClickListener, LocalHisCallBack {

	private EditText searchKeyWordEdit;
	private Activity mActivity;
	private ImageView cearEditImg;
	private LinearLayout titleLayout;
	private LinearLayout clearBtnLayout;
	private FragmentTransaction transaction;
	private SearchVoiceRingFragment searchVoiceRingFragment;
	private OnRingSearchFragment onRingSearchFragment;
	private FragmentManager fragmentManager;
	private int mHeight;
	private RecyclerView historyRecycler;
	private LinearLayout searchHistoryLL;
	private RelativeLayout cleanHistoryRL;
	private SearchRingHistoryAdapter historyAdapter;
	private StringBuilder historyBuilder;//更新之后的历史总数据
	private SharedPreferences sp;//用来存放内容历史
	private List<String> contentList;//临时保存的历史集合
	/**
	 * Set by callBack so that the next afterTextChanged goes straight to the results page instead
	 * of the suggestion page; that branch resets it to false.
	 */
	private boolean isSearchEveryWhere = false;
	private View mRootView;

	private static final int SHOWMINIPALYER = 2141;
	/**
	 * Current keyword, shared by the text watcher, the search runnable and the callbacks; it
	 * starts from the launch arguments.
	 */
	private String inputString = "";
	/**
	 * A value of 1 means the screen opened with a keyword to search at once, and it also stops
	 * OnShowComplete from focusing the box and raising the keyboard.
	 */
	private int searchFrom = 0;
	/**
	 * When true, the next search does not append its keyword to the stored history, so a keyword
	 * picked from history is not saved twice.
	 */
	private boolean isClickHistory = false;
	/**
	 * Dispatches on msg.what: 1 replaces the box text with msg.obj, 3 and 4 switch to the
	 * suggestion or the results page, 5 shows a failure notice, 7 and 8 toggle the soft keyboard,
	 * and 11 hides the suggestion page.
	 */
	private final WeakHandler mHandler = new WeakHandler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					String obj = (String) msg.obj;
					searchKeyWordEdit.clearFocus();
					// Each of setText("") and append fires afterTextChanged, first with empty text
					// (history shown), then with the new text (suggestions shown); the selection
					// then puts the cursor after the inserted text.
					searchKeyWordEdit.setText("");
					searchKeyWordEdit.append(obj);
					searchKeyWordEdit.setSelection(searchKeyWordEdit.length());
					break;

				case 3:
					try {
						SkinChangeUtil.loadColorChangeIconByMiguLoader(
								R.color.skin_color_bg_search_divider,
								"skin_color_bg_search_divider",
								R.drawable.search_icon_delete_co1, cearEditImg);
						transaction = fragmentManager.beginTransaction();
						if (onRingSearchFragment == null) {
							onRingSearchFragment = new OnRingSearchFragment();
						}
						if (searchVoiceRingFragment == null) {
							searchVoiceRingFragment = new SearchVoiceRingFragment();
						}
						transaction.hide(searchVoiceRingFragment);
						transaction.show(onRingSearchFragment);
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}

					break;
				case 4:
					try {
						transaction = fragmentManager.beginTransaction();
						if (onRingSearchFragment == null) {
							onRingSearchFragment = new OnRingSearchFragment();
						}
						if (searchVoiceRingFragment == null) {
							searchVoiceRingFragment = new SearchVoiceRingFragment();
						}
						transaction.hide(onRingSearchFragment);
						transaction.show(searchVoiceRingFragment);
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}

					break;
				case 5:
					if (mActivity != null) {
						MiguToast.showFailNotice("请求数据错误");
					}
					break;
				case 7:
					showSoftInputMethod();
					break;
				case 8:
					showSoftInputMethod();
					break;
				case 11:
					try {
						transaction = fragmentManager.beginTransaction();
						transaction.hide(onRingSearchFragment);
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}

					break;
				default:
					break;
			}
		}

	};
	private boolean isMeasured = false;
	private ImageView ivBack;

	/**
	 * The bundle carries the keyword under BUNDLE_SEARCH_KEYWORD_KEY and an int under
	 * "search_from"; both are read in onCreate.
	 */
	public static RingSearchFragment newInstance(Bundle bundle) {
		RingSearchFragment mRingSearchFragment = new RingSearchFragment();

		mRingSearchFragment.setArguments(bundle);

		return mRingSearchFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Kept for toasts and for finishing the host activity in onBackPressed and the RxBus
		// handler.
		mActivity = getActivity();
		// Registers the @Subscribe methods below with RxBus; onDestroy undoes this.
		RxBus.getInstance().init(this);
		Bundle arguments = getArguments();

		if (arguments != null) {
			if(arguments.containsKey(BizzSettingParameter.BUNDLE_SEARCH_HIDE_SINGER_KEY)) {
				boolean isHideSinger = arguments.getBoolean(BizzSettingParameter.BUNDLE_SEARCH_HIDE_SINGER_KEY);
				if(isHideSinger) {

				}
			}
		}

		if (arguments != null) {
			// Bundle.getString gives null when the key is absent, and getDataWithFrom and
			// OnShowComplete test inputString with TextUtils.isEmpty, which accepts null.
			inputString = arguments.getString(BizzSettingParameter.BUNDLE_SEARCH_KEYWORD_KEY);
			searchFrom = arguments.getInt("search_from");
		}

		super.onCreate(savedInstanceState);
		contentList = new ArrayList<>();
		sp = getActivity().getSharedPreferences("searchRing", Context.MODE_PRIVATE);
		String historyContent = sp.getString("historyContent", "");
		if (TextUtils.isEmpty(historyContent)) {
			historyBuilder = new StringBuilder();
		} else {
			historyBuilder = new StringBuilder(historyContent);
			// A stored string with no comma is a single keyword; otherwise it is split and
			// reversed so the newest comes first, e.g. "a,b,c" becomes [c, b, a].
			if (!historyContent.contains(",")) {
				contentList.add(historyContent);
			} else {
				String[] strings = historyContent.split(",");
				contentList = Arrays.asList(strings);
				if (contentList.size() != 0) {
					Collections.reverse(contentList);
				}
			}
		}
		//contentList中可能会添加空值，所以删除调重复或空值
		deleteRepetitionString();

		// Built here, before any view exists, so that onViewCreated can attach it to the recycler.
		historyAdapter = new SearchRingHistoryAdapter(getContext(), contentList);
		historyAdapter.setOnItemOnClickListener(new SearchRingHistoryAdapter.OnItemClickListener() {
			@Override
			public void itemOnClickListener(View view, int position) {
				Util.hideInputMethod(RingSearchFragment.this.getActivity());
				// With no network only a toast appears; otherwise setText fires afterTextChanged
				// (suggestion page shown, reload flag set) and showSearchAllRingFragment then
				// switches to results and runs the search, and isClickHistory stops it re-saving
				// the keyword.
				if (!NetUtil.networkAvailable()) {
					MiguToast.showNomalNotice(mActivity, BaseApplication.getApplication().getString(R.string.net_error));
				} else {
					searchHistoryLL.setVisibility(View.GONE);
					isClickHistory = true;
					inputString = historyAdapter.getItemContent(position);
					searchKeyWordEdit.setText(inputString);
					showSearchAllRingFragment();
				}
			}
		});
        AnalyticsReporter.reportButtonClick("pressedRbtSearch", "", "");
	}

	/**
	 * searchFrom为1且带有关键字时，直接开始搜索
	 */
	private void getDataWithFrom() {
		// Called as the last step of initData, when both child pages and fragmentManager exist.
		if (searchFrom == 1) {
			if (!TextUtils.isEmpty(inputString)) {
				searchHistoryLL.setVisibility(View.GONE);
				// isClickHistory is set so the preset keyword is not written to history, and
				// setReloadData(true) lets the delayed showSearchAllRingFragment start the search.
				isClickHistory = true;
				clearOldData();
				if (searchVoiceRingFragment != null) {
					searchVoiceRingFragment.setReloadData(true);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						showSearchAllRingFragment();
					}
				}, 200);

			}
		}
	}

	/**
	 * Rebuilds contentList without empty strings or repeats, in the same order; each entry is
	 * checked with contains, so the cost grows with the square of the list size.
	 */
	private void deleteRepetitionString() {
		List<String> contentList2 = new ArrayList<>();
		for (String string : contentList) {
			if (!TextUtils.isEmpty(string) && !contentList2.contains(string)) {
				contentList2.add(string);
			}
		}
		contentList = contentList2;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RxBus.getInstance().destroy(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated with a null parent, so the container does not supply layout params for the root
		// view.
		mRootView = inflater.inflate(R.layout.ring_search_layout, null);
		return mRootView;
	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleLayout = (LinearLayout) mRootView.findViewById(R.id.title_layout);
		// Adds top margin to the title bar to match the status bar height.
		ScreenUtil.setTitleMarginStatusHeight(getActivity(), titleLayout);
		LinearLayout back_btn_Layout = (LinearLayout) mRootView.findViewById(R.id.back_btn_Layout);
		cearEditImg = (ImageView) mRootView.findViewById(R.id.cear_edit_img);
		searchKeyWordEdit = (EditText) mRootView.findViewById(R.id.search_key_word_edit);

		ivBack = (ImageView) mRootView.findViewById(R.id.iv_back);

		((LinearLayout) mRootView.findViewById(R.id.back_btn_Layout)).setOnClickListener(this);

		final View baseLayout = mRootView.findViewById(R.id.base_layout);
		searchHistoryLL = (LinearLayout) view.findViewById(R.id.ring_search_history_ll);
		cleanHistoryRL = (RelativeLayout) view.findViewById(R.id.ring_search_clean_history);
		historyRecycler = (RecyclerView) view.findViewById(R.id.ring_search_history_recycler);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayout.VERTICAL);
		historyRecycler.setLayoutManager(manager);
		historyRecycler.setAdapter(historyAdapter);
		// The history panel shows only when the stored history string is non-empty.
		if (historyBuilder.length() == 0) {
			searchHistoryLL.setVisibility(View.GONE);
		} else {
			searchHistoryLL.setVisibility(View.VISIBLE);
		}
		cleanHistoryRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                UEMAgent.onClick(view);
				// clear() wipes every key in the "searchRing" preferences file, then the in-memory
				// string and the adapter are emptied to match.
				sp.edit().clear().apply();
				historyBuilder.delete(0,historyBuilder.length());
				historyAdapter.clearDatas();
				searchHistoryLL.setVisibility(View.GONE);
			}
		});
		baseLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Any touch on the base layout hides the keyboard; returning false lets the touch
				// carry on to the views beneath.
				Util.hideInputMethod(mActivity);
				return false;
			}
		});
		clearBtnLayout = (LinearLayout) mRootView
				.findViewById(R.id.clear_btn_layout);
		clearBtnLayout.setOnClickListener(this);
		clearBtnLayout.setVisibility(View.GONE);
		searchKeyWordEdit = (EditText) mRootView
				.findViewById(R.id.search_key_word_edit);
		// Registers this fragment as TextWatcher, so every edit, including setText calls made by
		// this class, runs afterTextChanged.
		searchKeyWordEdit.addTextChangedListener(this);
		searchKeyWordEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, final MotionEvent event) {
				if (v.getId() == R.id.search_key_word_edit) {
					// Shows the keyboard on finger-up; returning false keeps the EditText's own
					// touch handling, such as cursor placement.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						showSoftInputMethod();
					}
				}
				return false;
			}
		});
		searchKeyWordEdit
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						// Returns true, consuming the action, when offline or for the search and
						// unspecified action ids; other ids fall through to the default editor
						// behavior.
						boolean b = false;
						if (!NetUtil.networkAvailable()) {
							b = true;
							MiguToast.showNomalNotice(mActivity, BaseApplication.getApplication().getString(R.string.net_error));
						} else {
							if ((actionId == EditorInfo.IME_ACTION_SEARCH)
									|| (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
								b = true;
								inputString = searchKeyWordEdit.getText().toString()
										.trim();
								if (StringUtils.isNotEmpty(inputString)) {
									KeyBoardUtils.forceHideKeyBoard(mActivity);
									// A typed search is not from history, so its keyword is
									// appended to the stored history.
									isClickHistory = false;
									showSearchAllRingFragment();
								} else {
									MiguToast.showNomalNotice(mActivity, "请输入要搜索的内容");
								}
							}
						}
						return b;
					}
				});
		// Runs last because initData reads getView() and the widgets bound above.
		initData();
	}

	/**
	 * Both child pages are added hidden to the same container, and later only toggled with
	 * show/hide. After a restore the pages found by tag are reused instead of added again.
	 * commitAllowingStateLoss avoids an exception if state was already saved.
	 */
	private void initData() {
		fragmentManager = getChildFragmentManager();
		onRingSearchFragment = (OnRingSearchFragment) fragmentManager.findFragmentByTag("onRingSearch");
		searchVoiceRingFragment = (SearchVoiceRingFragment) fragmentManager.findFragmentByTag("searchVoiceRing");
		boolean restored = onRingSearchFragment != null && searchVoiceRingFragment != null;
		if (!restored) {
			onRingSearchFragment = new OnRingSearchFragment();
			searchVoiceRingFragment = new SearchVoiceRingFragment();
		}
		// Set on both new and restored instances so that keyword picks on the suggestion page
		// reach callBack here.
		onRingSearchFragment.setLocalHisCallBack(this);
		transaction = fragmentManager.beginTransaction();
		if (!restored) {
			transaction.add(R.id.content_layout1, onRingSearchFragment, "onRingSearch");
			transaction.add(R.id.content_layout1, searchVoiceRingFragment, "searchVoiceRing");
		}
		transaction.hide(onRingSearchFragment);
		transaction.hide(searchVoiceRingFragment);
		transaction.commitAllowingStateLoss();
		// getDataWithFrom goes last because it may switch pages, which needs the child pages and
		// fragmentManager set above.
		initListenLayoutPosition();
		skinChange();
		getDataWithFrom();
	}

	private void initListenLayoutPosition() {
		// Non-null here because this runs from onViewCreated through initData.
		final View activityRootView = getView();
		ViewTreeObserver viewTreeObserver = activityRootView.getViewTreeObserver();
		if (viewTreeObserver != null) {
			viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Rect r = new Rect();
					activityRootView.getWindowVisibleDisplayFrame(r);
				}
			});
		}
	}

	/**
	 * Tints the back and clear icons and the hint color from the current skin resources.
	 */
	private void skinChange() {
		SkinChangeUtil.loadColorChangeIconByMiguLoader(
				R.color.skin_color_icon_navibar,
				"skin_color_icon_navibar",
				R.drawable.searchnew_back, ivBack);
		SkinChangeUtil.loadColorChangeIconByMiguLoader(
				R.color.skin_color_bg_search_divider,
				"skin_color_icon_navibar",
				R.drawable.search_icon_delete_co1, cearEditImg);
		searchKeyWordEdit.setHintTextColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_text_hint_search, "skin_color_text_hint_search"));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		inputString = searchKeyWordEdit.getText().toString();

		// A leading space empties the box, e.g. " a" becomes "", which runs this method again with
		// empty text and shows the history.
		if (inputString.startsWith(" ")) {
			searchKeyWordEdit.setText("");
		} else {
			clearOldData();
			// Offline, the old results are cleared but neither the pages nor the history panel
			// change.
			if (NetUtil.networkAvailable()) {
				if (StringUtils.isNotEmpty(inputString)) {
					clearBtnLayout.setVisibility(View.VISIBLE);
					searchHistoryLL.setVisibility(View.GONE);
					if (searchVoiceRingFragment != null) {
						// Marks the results page for a fresh search, so the next
						// showSearchAllRingFragment runs the search for this new text.
						searchVoiceRingFragment.setReloadData(true);
					}
					SkinChangeUtil.loadColorChangeIconByMiguLoader(
							R.color.skin_color_bg_search_divider,
							"skin_color_bg_search_divider",
							R.drawable.search_icon_delete_co1, cearEditImg);
					if (isSearchEveryWhere) {
						KeyBoardUtils.forceHideKeyBoard(mActivity);
						showSearchAllRingFragment();
						isSearchEveryWhere = false;
					} else {
						showOnRingSearchFragment();
					}
				} else {
					searchHistoryLL.setVisibility(View.VISIBLE);
					// Both pages are hidden only while the activity is not finishing, so no
					// transaction is started during teardown.
					if (mActivity != null && !mActivity.isFinishing()) {
						transaction = fragmentManager.beginTransaction();
						if (onRingSearchFragment == null) {
							onRingSearchFragment = new OnRingSearchFragment();
						}
						if (searchVoiceRingFragment == null) {
							searchVoiceRingFragment = new SearchVoiceRingFragment();
						}
						transaction.hide(searchVoiceRingFragment);
						transaction.hide(onRingSearchFragment);
						transaction.commitAllowingStateLoss();
					}
					// This second check decides the final visibility: the history panel stays only
					// if stored history exists.
					if (historyBuilder != null &&  historyBuilder.length() !=0) {
						searchHistoryLL.setVisibility(View.VISIBLE);
					} else {
						searchHistoryLL.setVisibility(View.GONE);
					}
				}
			}
		}
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	private void clearOldData() {

		if (searchVoiceRingFragment != null) {
			searchVoiceRingFragment.clearOldSearchData();
		}

	}

	@Override
	public void onClick(View v) {
        UEMAgent.onClick(v);
		int id = v.getId();
		// Emptying the box fires afterTextChanged, which brings back the history panel; old
		// results are cleared in either case.
		if (id == R.id.clear_btn_layout) {
			if (StringUtils.isNotEmpty(searchKeyWordEdit.getText().toString()
					.trim())) {
				if (searchKeyWordEdit != null)
					searchKeyWordEdit.setText("");
			}
			clearOldData();
		} else if (id == R.id.search_btn) {
			inputString = searchKeyWordEdit.getText().toString().trim();
			if (StringUtils.isNotEmpty(inputString)) {
				KeyBoardUtils.forceHideKeyBoard(mActivity);
				showSearchAllRingFragment();
			} else {
				MiguToast.showNomalNotice(mActivity, "请输入要搜索的内容");
			}
		} else if (id == R.id.listen_layout) {
			LogUtil.v("listen layout is clicked");
			KeyBoardUtils.forceHideKeyBoard(mActivity);
			Bundle bundle = new Bundle();
			bundle.putBoolean("SHOWMINIPALYER", false);
			RingServiceManager.routeToPage(mActivity, "music-recognizer", "", SHOWMINIPALYER, false, bundle);
		} else if (id == R.id.back_btn_Layout) {
			onBackPressed();
		} else if (id == R.id.search_key_word_edit) {
			showSoftInputMethod();
		}
	}

	@Override
	public boolean onBackPressed() {
		// Resets the preset keyword and mode, then finishes the host activity and reports the back
		// press as handled.
		searchFrom = 0;
		inputString = "";
		mActivity.finish();
		return true;
	}


	/**
	 * Works even before the child pages are present, by creating missing instances before the
	 * show/hide.
	 */
	public void showSearchAllRingFragment() {
		Util.hideInputMethod(getActivity());
		KeyBoardUtils.forceHideKeyBoard(mActivity);
		transaction = fragmentManager.beginTransaction();
		if (onRingSearchFragment == null) {
			onRingSearchFragment = new OnRingSearchFragment();
		}
		if (searchVoiceRingFragment == null) {
			searchVoiceRingFragment = new SearchVoiceRingFragment();
		}
		transaction.hide(onRingSearchFragment);
		transaction.show(searchVoiceRingFragment);
		transaction.commitAllowingStateLoss();
		WeakHandler subHandler = new WeakHandler();
		// The search is posted as a separate step rather than run inline, after the page switch
		// has been queued.
		subHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The reload flag runs the search once per text change: it is set by
				// afterTextChanged or getDataWithFrom and cleared below, so pressing search twice
				// on the same text only shows the page the second time.
				if (searchVoiceRingFragment.isReloadData()) {

					if (!isClickHistory) {
						if (historyBuilder.length() == 0) {
							// New keywords go at the end of the comma string, e.g. "a" then "b"
							// gives "a,b"; the reversal in onCreate later lists "b" first.
							historyBuilder.append(inputString);
						} else {
							historyBuilder.append(",").append(inputString);
						}
						historyAdapter.addDatas(inputString);
						sp.edit().putString("historyContent", historyBuilder.toString()).apply();
					}
					// Each new search restarts from page 1.
					searchVoiceRingFragment.setPageNo(1);
					searchVoiceRingFragment.startSearch(inputString, "1", true, 1);
					searchVoiceRingFragment.setReloadData(false);
				}
			}
		}, 0);
	}

	public void showOnRingSearchFragment() {
		// Does nothing before initData has set fragmentManager; otherwise it shows the suggestion
		// page and passes it the current text.
		if (fragmentManager != null) {
			transaction = fragmentManager.beginTransaction();
			if (onRingSearchFragment == null) {
				onRingSearchFragment = new OnRingSearchFragment();
			}
			if (searchVoiceRingFragment == null) {
				searchVoiceRingFragment = new SearchVoiceRingFragment();
			}
			transaction.show(onRingSearchFragment);
			transaction.hide(searchVoiceRingFragment);
			transaction.commitAllowingStateLoss();
			onRingSearchFragment.showOnLineSearch(inputString);
		}
	}

	private void sendHandlerMsg(int what, int arg1, int arg2, Object obj) {

		if (mHandler != null) {
			// obtainMessage takes a Message from the shared pool instead of allocating one.
			Message message = mHandler.obtainMessage(what, arg1, arg2, obj);
			mHandler.sendMessage(message);
		}
	}

	@Override
	public void OnShowComplete() {
		// Puts the preset keyword into the box (which fires afterTextChanged) with the cursor at
		// its end.
		if (!TextUtils.isEmpty(inputString) && searchKeyWordEdit != null) {
			searchKeyWordEdit.setText(inputString);
			searchKeyWordEdit.setSelection(inputString.length());
		}
		// With searchFrom 1 the search starts straight away, so the box is neither focused nor
		// given the keyboard.
		if (searchFrom != 1) {
			showKeyWordEdit();
		}
	}

	private void showKeyWordEdit() {
		searchKeyWordEdit.setFocusable(true);
		searchKeyWordEdit.setFocusableInTouchMode(true);
		searchKeyWordEdit.requestFocus();
		// The keyboard request runs 200 ms after requestFocus, on the Timer's own thread.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				KeyBoardUtils.showSoftKeyborad(searchKeyWordEdit);
			}
		}, 200);
	}

	public void showSoftInputMethod() {
		KeyBoardUtils.showOrHideSoftKeyborad(getActivity());
	}

	/**
	 * 供OnRingSearchFragment回调，用所选关键字直接搜索
	 */
	@Override
	public void callBack(SearchHisBean searchHisBean) {
		// The flag is set before setText, so afterTextChanged goes to the results page and runs
		// the search; the explicit showSearchAllRingFragment that follows then finds the reload
		// flag cleared and does not search again.
		isSearchEveryWhere = true;
		// Stamps the chosen entry with the current time in milliseconds.
		searchHisBean.setSearchDate(System.currentTimeMillis());
		searchKeyWordEdit.setText(searchHisBean.searchKeyWord);
		searchKeyWordEdit.setSelection(searchHisBean.searchKeyWord.length());
		showSearchAllRingFragment();
		KeyBoardUtils.forceHideKeyBoard(mActivity);
	}

	@Subscribe(code = RingLibRxBusConstant.EVENT_CODE_SEARCH_HISTORY_REFRESH, thread = EventThread.MAIN_THREAD)
	public void refreshContent(Integer id) {
		// Reloads only the raw string from preferences; the adapter list stays as it was, and the
		// panel is hidden only when the string is empty.
		historyBuilder = new StringBuilder(sp.getString("historyContent", ""));
		if (historyBuilder.length() == 0) {
			searchHistoryLL.setVisibility(View.GONE);
		}
	}

	@Subscribe(code = 20000004L, thread = EventThread.MAIN_THREAD)
	public void closeActivity(String str) {
		// Finishes the host activity when this event code is posted on the bus.
		getActivity().finish();
	}

}
