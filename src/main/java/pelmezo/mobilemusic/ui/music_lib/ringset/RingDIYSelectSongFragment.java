/*
 * Shows the local mp3 and wav songs stored in SongDao, lets the user filter them by title or
 * artist, and on tap either hands the chosen song back to the caller or opens it in the ring
 * editor. refreshData queries the database and posts the result to the WeakHandler, which refills
 * both lists, sorts them and refreshes the adapter. searchSongs keeps the full sorted list and
 * songs holds what is on screen, so filtering always rebuilds songs from searchSongs. A scan
 * dialog starts on the first visit, or when the title bar's right button is tapped, and scan
 * completion or cancellation leads back to refreshData. RxBus registration in onCreate is paired
 * with destroy in onDestroy.
 */
package pelmezo.mobilemusic.ui.music_lib.ringset;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.db.localsong.SongDao;
import pelmezo.mobilemusic.renascence.ui.view.widget.indexablelistview.widget.IndexableListView;
import pelmezo.mobilemusic.scantask.MusicScanTask;
import pelmezo.mobilemusic.ui.dialog.LocalScanDialog;
import pelmezo.mobilemusic.ui.music_lib.adapter.RingEditSelectAdapter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.PinyinComparator;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.TextSpaceUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.util.DisplayUtil;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RingDIYSelectSongFragment extends  SlideFragment implements TextWatcher, View.OnClickListener ,View.OnFocusChangeListener, View.OnTouchListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener{

	/**
	 * The list the adapter displays. The adapter is built on this same instance, so it is always
	 * cleared and refilled in place and never reassigned.
	 */
	private List<Song> songs = new ArrayList<>();
	/**
	 * Full, sorted result of the last query. It is the source every filter pass reads from, and it
	 * is never narrowed by a search.
	 */
	private List<Song> searchSongs = new ArrayList<>();
	public final static int READ_SONGS_LIST_FINISHED = 0;
	public static final int SCAN_FINISHED = 1;
	private RingEditSelectAdapter songAdapter;
	private SongDao songDao;
	private EditText search_local_song_ed;
	private LinearLayout llHint;
	private IndexableListView songList;
	private Button scan_btn;
	private RelativeLayout no_content_layout;
	private RelativeLayout song_layout;
	private LocalScanDialog scanDialog;

	protected int scrollState;

	protected Handler mHandler = new Handler();

	/**
	 * Set from the fragment arguments. When true, a tapped song is returned as a result; when
	 * false, the song is opened in the editor.
	 */
	private boolean isOpenFromChange = false;
	/**
	 * Copied onto the tapped song as its log id, but only when it is non-empty.
	 */
	private String mActivityId = "";

	private SkinCustomTitleBar mTitleBar;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RxBus.getInstance().init(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Released here because the title bar belongs to the view, which is being torn down while
		// the fragment itself may survive.
		if (mTitleBar != null) {
			mTitleBar.release();
			mTitleBar = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ring_diy_select_song_fragment,
				container, false);
		// Applies the current skin to the newly inflated hierarchy before it is returned.
		SkinManager.getInstance().applySkin(view, true);
		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mTitleBar = (SkinCustomTitleBar) view.findViewById(R.id.skin_custom_bar);
		mTitleBar.setTitleTxt("选择歌曲");
		mTitleBar.setBackActionOnClickListener(this);
		mTitleBar.setRightTxtVisibility(true);
		mTitleBar.setRightTxt("扫描");
		mTitleBar.setmRightSearchFileImgSrc(R.drawable.icon_ring_refresh_28);
		mTitleBar.setmRightSearchFileImgVisibility(true);
		mTitleBar.setRightTxtOnClickListener(this);
		skinChange();
		search_local_song_ed = (EditText) view
				.findViewById(R.id.search_local_song_ed);
		llHint = (LinearLayout) view.findViewById(R.id.ll_hint);
		songList = (IndexableListView) view.findViewById(R.id.song_list);
		no_content_layout = (RelativeLayout) view
				.findViewById(R.id.no_content_layout);
		song_layout = (RelativeLayout) view.findViewById(R.id.song_layout);
		scan_btn = (Button) view.findViewById(R.id.scan_btn);
		songDao = new SongDao(getActivity());

		Bundle args = getArguments();
		if (args != null) {
			isOpenFromChange = args
					.getBoolean("OPEN_SELECT_SONGS_FRAGMENT_FLAG",
							false);
			mActivityId = args.getString("activityId", "");
		}

		// handleMessage dereferences songAdapter, so the READ_SONGS_LIST_FINISHED message must be
		// handled only after initDatas below has created the adapter.
		refreshData();//加载歌曲
		initListeners();//初始化监听
		initDatas();//初始化适配器

		// The automatic scan runs only while the first-scan flag is unset. SCAN_FINISHED sets that
		// flag, so later visits skip this block.
		if (!RingServiceManager.getFirstScanFlag()) {
			if (scanDialog == null) {
				scanDialog = new LocalScanDialog(getActivity(),
						R.style.musicdraw_dialog1);
			}
			scanDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
									 KeyEvent event) {
					// Key code 4 is the Android back key. Consuming it keeps the scan dialog open
					// until it is finished or cancelled through its own button.
					if (keyCode == 4) {
						return true;
					}
					return false;
				}
			});

			// Passing the fragment's handler lets the dialog deliver SCAN_FINISHED here. Passing
			// this fragment as listener routes the dialog's cancel button to onClick.
			scanDialog.setMyHandler(handler);
			scanDialog.setListeners(this);
			scanDialog.setCanceledOnTouchOutside(false);

			Window window = scanDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			int widthPixels = DisplayUtil.getScreenWidth(BaseApplication.getApplication().getResources());
			lp.width = widthPixels - DisplayUtil.px2dip(getActivity(), 32);
			lp.gravity = Gravity.CENTER;
			window.setAttributes(lp);

			scanDialog.startScan();
			scanDialog.show();
		}
	}

	private void skinChange() {
	}

	@com.zendarel.rx.rxbus.annotation.Subscribe(code = 1610612772L, thread = com.zendarel.rx.rxbus.event.EventThread.MAIN_THREAD)
	public void onChangeSkin(String msg) {
		skinChange();
	}

	/**
	 * Closes the whole host activity when this bus event arrives, not only this fragment.
	 */
	@com.zendarel.rx.rxbus.annotation.Subscribe(code = RingLibRxBusConstant.EVENT_CODE_FINISH_SELECT_RING_DIY_SONG, thread = EventThread.MAIN_THREAD)
	public void finishActivity(String msg){
		getActivity().finish();
	}

	private void initListeners() {
		scan_btn.setOnClickListener(this);
		songList.setOnItemClickListener(this);
		search_local_song_ed.addTextChangedListener(this);
		search_local_song_ed.setOnFocusChangeListener(this);

	}

	private void initDatas() {

		// Shows the empty-state layout if no songs are loaded at this point. handleMessage
		// switches the layouts again once the query result arrives.
		if (songs.size() == 0) {
			no_content_layout.setVisibility(View.VISIBLE);
			song_layout.setVisibility(View.GONE);
		}
		songAdapter = new RingEditSelectAdapter(getActivity(), songs, false);
		songList.setAdapter(songAdapter);
		songList.setFastScrollEnabled(true);
		// If the skin lookup throws, the index highlight falls back to a fixed pink so the
		// fast-scroll index stays readable.
		try {
			int skinColor = SkinChangeUtil.getSkinColor(R.color.skin_MGHighlightColor, "skin_MGHighlightColor");
			songList.setSelectTextColor(skinColor);
		}catch (Exception e){
			songList.setSelectTextColor(Color.parseColor("#e91e63"));
			ThrowableExtension.printStackTrace(e);
		}

	}

	/**
	 * Loads the full song list from SongDao, passing the column "suffix" with mp3, wav, MP3 and
	 * WAV, since the file suffix is stored case-sensitively. If the query throws, a null list is
	 * posted and the handler shows the empty state.
	 */
	public void refreshData() {
		List<Song> localSongList = null;
		try {
			String[] ratings = {"suffix", "suffix", "suffix", "suffix"};
			String[] values = {"mp3", "wav", "MP3", "WAV"};
			localSongList = songDao.queryByWhere(ratings, values);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		// The result goes through the handler rather than straight into the lists, so every list
		// update happens in handleMessage.
		Message msg = handler.obtainMessage(READ_SONGS_LIST_FINISHED, localSongList);
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View v) {
		UEMAgent.onClick(v);
		int i = v.getId();
		if (i == com.zendarel.design.R.id.custom_title_back) {
			KeyBoardUtils.HideKeyboard(search_local_song_ed);
			Util.popupFramgmet(getActivity());

		} else if (i == com.zendarel.design.R.id.custom_title_right_rl) {
			if (search_local_song_ed != null) {
				search_local_song_ed.setText("");
			}
			if (scanDialog == null) {
				scanDialog = new LocalScanDialog(getActivity(),
						R.style.musicdraw_dialog1);
			}
			scanDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
									 KeyEvent event) {
					if (keyCode == 4) {
						return true;
					}
					return false;
				}
			});

			scanDialog.setMyHandler(handler);
			scanDialog.setListeners(this);
			scanDialog.setCanceledOnTouchOutside(false);

			Window window = scanDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			int widthPixels = DisplayUtil.getScreenWidth(BaseApplication.getApplication().getResources());
			lp.width = widthPixels - DisplayUtil.px2dip(getActivity(), 32);
			lp.gravity = Gravity.CENTER;
			window.setAttributes(lp);

			scanDialog.startScan();
			scanDialog.show();

		} else if (i == R.id.scan_btn) {

		} else if (i == R.id.cancel_scan_btn) {
			// The dialog's button reading "完成" means the scan has ended, so the list only needs
			// reloading. Otherwise the scan task is still running: its isCanceled flag is set, the
			// task is cancelled with interruption, the animation is stopped and the app-wide scan
			// is cancelled.
			if(scanDialog.cancel_scan_btn.getText().toString().equals("完成")){
				refreshData();
			}else{
				scanDialog.scanMusicTask.isCanceled = true;
				scanDialog.scanMusicTask.cancel(true);
				scanDialog.scan_img.clearAnimation();
				scanDialog.cancel();
				MusicScanTask.cancelScan(BaseApplication.getApplication());
			}
			// chechDownloadSongs in this fragment also subscribes to this code, so posting it
			// triggers refreshData here as well.
			RxBus.getInstance().post(1008706L,"");
			scanDialog.dismiss();

		}

	}

	private WeakHandler handler = new WeakHandler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Both lists receive the same elements from the query. Sorting both with
				// PinyinComparator keeps the filter in afterTextChanged producing results in the
				// same order. If sorting throws, the lists keep query order.
				case READ_SONGS_LIST_FINISHED:
					songs.clear();
					searchSongs.clear();
					if (msg.obj != null) {
						songs.addAll((List<Song>) msg.obj);
						searchSongs.addAll((List<Song>) msg.obj);
					}
					if (songs.size() > 0) {
						no_content_layout.setVisibility(View.GONE);
						song_layout.setVisibility(View.VISIBLE);
					} else {
						no_content_layout.setVisibility(View.VISIBLE);
						song_layout.setVisibility(View.GONE);
						songAdapter.notifyDataSetChanged();
					}
					try {
						Collections.sort(searchSongs, new PinyinComparator());
						Collections.sort(songs, new PinyinComparator());
					} catch (Throwable t) {
						ThrowableExtension.printStackTrace(t);
					}
					songAdapter.notifyDataSetChanged();
					break;
				case SCAN_FINISHED:
					// Records that the first scan has happened, so onViewCreated no longer opens
					// the dialog automatically, and then reloads the newly scanned songs.
					RingServiceManager.setFirstScanFlag(true);
					refreshData();
					break;

			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		UEMAgent.onItemClick(this, parent, view, position, id);
		if (isOpenFromChange) {
			Intent returnIntent = new Intent();
			Bundle returnBundle = new Bundle();
			// The position indexes songs, the currently filtered list, so it picks the row the
			// user actually sees.
			Song song = songs.get(position);
			// A null song or empty path does nothing. A path whose file no longer exists shows a
			// failure toast instead of returning the song.
			if(song != null && StringUtils.isNotEmpty(song.getLocalPath())){
				File file = new File(song.getLocalPath());
				if (!file.exists()){
					MiguToast.showFailNotice("该音乐文件不存在");
				}else{
					returnBundle.putParcelable(
							"song", songs.get(position));
					returnIntent.putExtras(returnBundle);
					// The song is returned as a parcelable under the key "song" with RESULT_OK,
					// and then this fragment is popped.
					setReturnResult(getActivity(), Activity.RESULT_OK, returnIntent);
					Util.popupFramgmet(getActivity());
				}
			}
		} else {
			Song song = songs.get(position);
			if(song != null && StringUtils.isNotEmpty(song.getLocalPath())){
				if(!TextUtils.isEmpty(mActivityId)){
					song.setLogId(mActivityId);
				}
				File file = new File(song.getLocalPath());

				if (!file.exists()){
					MiguToast.showFailNotice("该音乐文件不存在");
				}else{
					RingUtils.openRingDroid( getActivity(),"", song,false);
				}
			}
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String filterText = s.toString();

		// An empty query restores the full list and clears the adapter's highlight text.
		if (StringUtils.isEmpty(filterText)) {
			songs.clear();
			songAdapter.setSearchText("");
			songs.addAll(searchSongs);
			songAdapter.notifyDataSetChanged();
		} else {
			// Spaces are removed before matching. For example, "Ab C" becomes "AbC" and matches
			// the title "xABCy" case-insensitively, because both sides are lower-cased. A song is
			// kept if its title or its artists contain the text.
			if (TextSpaceUtil.containsSpace(filterText)) {
				filterText = filterText.replace(" ", "");
			}
			songAdapter.setSearchText(filterText);
			List<Song> matchedSongList = new ArrayList<Song>();
			// Iterating searchSongs in order keeps matches in pinyin order without sorting again.
			for (int i = 0; i < searchSongs.size(); i++) {
				if (searchSongs.get(i).getTitle().toLowerCase()
						.contains(filterText.toLowerCase())
						|| searchSongs.get(i).getArtists().toLowerCase()
						.contains(filterText.toLowerCase())) {
					matchedSongList.add(searchSongs.get(i));
				}
			}
			songs.clear();
			songs.addAll(matchedSongList);
			songAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The hint layout is hidden while the search box has focus and shown again when it loses
		// focus.
		if (hasFocus) {
			llHint.setVisibility(View.GONE);
		} else {
			llHint.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters this fragment from the bus it joined in onCreate, so no further events reach
		// it after destruction.
		RxBus.getInstance().destroy(this);
		if (search_local_song_ed != null) {
			KeyBoardUtils.HideKeyboard(search_local_song_ed);
		}
	}

	@Override
	public void OnShowComplete() {
		super.OnShowComplete();
	}

	@Subscribe(code = 1008706L, thread = EventThread.MAIN_THREAD)
	public void chechDownloadSongs(String msg) {
		refreshData();
	}

}
