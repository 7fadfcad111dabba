/*
 * An expandable list of ringtone items that previews a tapped item's audio with a single
 * MediaPlayer and shows its progress in each row. A tap goes through the child click listener,
 * which sends message 3 to mHandler. changeSongsStatus then either flips the item between playing
 * and paused, or stops the others and sends message 0. That message makes prepareMusic pick a
 * source: a cached URL, a local file, or a URL fetched by playOnLineSong. startMusic runs once the
 * player is prepared, and a one-second runnable copies the player position into the item until the
 * track ends. The data bean, adapter and handler are shared state, so initListView must run before
 * data is loaded, and EventBus "stop" events pause this list.
 */
package pelmezo.mobilemusic.ui.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.RingSetChildBean;
import pelmezo.mobilemusic.bean.RingSetExpandableListBean;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent.MusicStatus;
import pelmezo.mobilemusic.bean.musiclibgson.ListenBean;
import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;
import pelmezo.mobilemusic.ui.music_lib.adapter.RingSetExpandableAdapter;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.SignatureUtil;
import pelmezo.mobilemusic.util.RingActionUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingExpandableListView extends ExpandableListView {
	/**
	 * Holds the groups and their song items. The same object is handed to the adapter, so updates
	 * replace its group list in place.
	 */
	private RingSetExpandableListBean mRingsetDataBean;

    /**
     * Read by onMeasure, where only EXPANSION_AUTO_MODE and EXPANSION_ALL_MODE have a case.
     */
    private int mCurrentMode = EXPANSION_AUTO_MODE;
    
    /**
	 * 自动显⽰示所有条⽬目
	 */
	public static final int EXPANSION_AUTO_MODE = 0;
	
    /**
	 * 显⽰示所有条⽬目，需要⾜足够的layout空间
	 */
	public static final int EXPANSION_ALL_MODE = 1;
	
	private Context mContext = null;
	
	/**
	 * These four flags are copied into the adapter only by initListView, so their setters have to
	 * be called before it.
	 */
	private boolean isRingSet = false;
	private boolean isOthersPage = false;
	private boolean isNotNeedGroup = false;
	private boolean isShowCheck = false;

	private RingSetExpandableAdapter ringListViewAdapter = null;

	private MediaPlayer mediaPlayer;
	/**
	 * Duration of the prepared track in milliseconds, read by the progress runnable to detect the
	 * end.
	 */
	private int musicLenght = 0;
	/**
	 * Position seen on the previous progress tick; an unchanged position near the end counts as
	 * finished. It is reset to 0 when a new song is prepared or one ends.
	 */
	private int beforeCurrent=0;
	/**
	 * The progress ticker built by startMusic for the current song; handler messages 0, 1 and 2
	 * remove or repost it.
	 */
	private Runnable runnable;

	/**
	 * Also handed to the adapter. Message 0 prepares the song at arg1/arg2, 1 applies that item's
	 * new playing or paused status to the player, 2 stops the ticks, 3 toggles the tapped item and
	 * 99 clears the second group. Any other code, such as the 100 sent by startMusic, only
	 * refreshes the rows at the end.
	 */
	private WeakHandler mHandler = new WeakHandler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 0) {
				beforeCurrent=0;
				// 点击的时候开始播放音乐
				if (mediaPlayer != null && runnable != null) {
					// Stops the previous song's ticker before a new player is prepared, so it
					// cannot write progress into the old item.
					mHandler.removeCallbacks(runnable);
				}
				// 准备播放音乐，如果本地有就播放本地的，如果没有播放线上的
				prepareMusic(msg.arg1, msg.arg2);
			} else if (msg.what == 1) {
				// changeSongsStatus has already flipped the item's status, so this branch brings
				// the player in line with it.
				if (mRingsetDataBean.getGroupList().get(msg.arg1).getChildList()
						.get(msg.arg2).getMusicStatus() == MusicStatus.playing) {
					try {
						MusicActionHelper.onPlayStart();
						if (!mediaPlayer.isPlaying()){
							mediaPlayer.start();
						}
						if (runnable != null) {
							// Resumes the one-second progress ticks that stopped when the song was
							// paused.
							mHandler.postDelayed(runnable, 1000);
						}
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				} else if (mRingsetDataBean.getGroupList().get(msg.arg1)
						.getChildList().get(msg.arg2).getMusicStatus() == MusicStatus.paused) {
					try {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.pause();
							mHandler.removeCallbacks(runnable);
						}
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			} else if (msg.what == 2) {
				if (runnable != null) {
					mHandler.removeCallbacks(runnable);
				}
			} else if (msg.what == 3) {
				changeSongsStatus(msg.arg1, msg.arg2);
			} else if (msg.what == 99) {
				// Groups 1 and 0 are fixed indexes here. The notice depends on whether the second
				// group is already empty. Then the player is released and each second-group item's
				// file at its diy path is deleted. That group is emptied with its count set to 0,
				// and every first-group item's diy path is blanked.
				if(mRingsetDataBean.getGroupList().get(1).getChildList().size() == 0){
					MiguToast.showNomalNotice(BaseApplication.getApplication(), "没有铃音");
				}else{
					MiguToast.showSuccessNotice(BaseApplication.getApplication(), "删除成功");
				}
				release();
				for(RBTSongItem item:mRingsetDataBean.getGroupList().get(1).getChildList()){
					File file = new File(item.getDiyLocalPath());
					if(file.exists()){
						file.delete();
					}
				}
				mRingsetDataBean.getGroupList().get(1).replaceNumber(0);
				mRingsetDataBean.getGroupList().get(1).getChildList().clear();
				for(RBTSongItem item:mRingsetDataBean.getGroupList().get(0).getChildList()){
					item.setDiyLocalPath("");
				}
				LogUtil.e("ringlog", ""+mRingsetDataBean.getGroupList().size());
			}
			// Runs for every message code, so each state change above is redrawn.
			ringListViewAdapter.notifyDataSetChanged();
		}

	};

	/**
	 * Only this constructor calls initListView. Views built from XML must call it themselves
	 * before any data setter, or setAdaperData returns early and initRingSetData fails on the null
	 * bean.
	 */
	public RingExpandableListView(Context context) {
		super(context);
		init();
		initListView(context);
	}

	public RingExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RingExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

    public void setListMode(int mode) {
        mCurrentMode = mode;
    }

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		switch (mCurrentMode) {
		case EXPANSION_ALL_MODE:
			// The size part of a MeasureSpec has 30 bits, so MAX_VALUE shifted right by two is the
			// largest size allowed. With AT_MOST the list measures as tall as all its rows rather
			// than the height the parent offered.
			int expandSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
			break;

		case EXPANSION_AUTO_MODE:
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			break;
		}
	}

	public void setRingSet(boolean set) {
		isRingSet = set;
	}

	public void setIsOthersPage(boolean isOthersPage) {
		this.isOthersPage = isOthersPage;
	}

	public void setNotNeedGroup(boolean isNotNeedGroup) {
		this.isNotNeedGroup = isNotNeedGroup;
	}

	public void setShowCheck(boolean isShowCheck) {
		this.isShowCheck = isShowCheck;
	}

	public void setAdaperData(RingSetExpandableListBean children)
	{
		// Nothing is stored until initListView has created the adapter and set the context.
		if(null == children || null == ringListViewAdapter || null == mContext)
		{
			return;
		}
		
		if(null != mRingsetDataBean)
		{
			// The existing bean is kept because the adapter holds it; only its group list is
			// replaced.
			mRingsetDataBean.getGroupList().clear();
			mRingsetDataBean.setGroupList(children.getGroupList());
			ringListViewAdapter.notifyDataSetChanged();
		}else
		{
			mRingsetDataBean = children;
		}
		
	}
	
	public void initListView(Context context) {
		this.mContext = context;
		if (mRingsetDataBean == null) {
			mRingsetDataBean = new RingSetExpandableListBean();
		}
		if (ringListViewAdapter == null) {
			ringListViewAdapter = new RingSetExpandableAdapter(context,
					mRingsetDataBean, mHandler);
		}
		ringListViewAdapter.setRingSet(isRingSet);
		ringListViewAdapter.setIsOthersPage(isOthersPage);
		ringListViewAdapter.setNotNeedGroup(isNotNeedGroup);
		ringListViewAdapter.setShowCheck(isShowCheck);

		this.setAdapter(ringListViewAdapter);

		// Every group starts expanded, and the group click listener below returns true so a tap
		// never collapses one.
		for (int i = 0; i < ringListViewAdapter.getGroupCount(); i++) {
			this.expandGroup(i);
		}

		this.setOnGroupClickListener(new OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				return true;
			}
		});
		this.setOnChildClickListener(new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				if (mRingsetDataBean.getGroupList().get(groupPosition)
						.getChildList().get(childPosition).getMusicStatus() == MusicStatus.stoped) {
					// Tapping a stopped item posts "stop", which every registered list, this one
					// included, handles by pausing its current song.
					EventBus.getDefault().post("stop");
				}
				// A result of 999 from NetUtil.checkNetWork shows the network error and plays
				// nothing.
				if (NetUtil.checkNetWork() == 999) {
                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
				} else {
					String contentId = mRingsetDataBean.getGroupList()
							.get(groupPosition).getChildList()
							.get(childPosition).getContentId();
					contentId = (contentId == null) ? "" : contentId;

					// In ring-set mode, an item with no content id, or one that RingActionUtil
					// accepts as a ring number, is refused with a notice.
					if (isRingSet) {
						if (TextUtils.isEmpty(contentId)) {
							MiguToast.showFailNotice("异常歌曲无法试听");
							return true;
						} else if (RingActionUtil.isRingNumberValid(contentId)) {
							MiguToast.showFailNotice("铃音盒不支持试听");
							return true;
						}
					}

					// The toggle goes through the handler as message 3 rather than a direct call
					// to changeSongsStatus.
					Message message = new Message();
					message.what = 3;
					message.arg1 = groupPosition;
					message.arg2 = childPosition;
					mHandler.sendMessage(message);
				}

				return true;
			}
		});
	}

	public void init() {
		// The default bus holds this view until destroyEventBus is called.
		EventBus.getDefault().register(this);
	}

	public void destroyEventBus() {
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMain(String str) {
		// Any String event reaches this method; only "stop" pauses.
		if (str != null && str.equals("stop")) {
			pause();
		}
		LogUtil.e("ringlog", "onpause");
	}

	/**
	 * 主要设置收藏列表，或者铃音盒的相关数据。
	 * 
	 * @param group
	 *            本地和铃音盒的数据
	 */
	public void initRingSetData(List<RingSetChildBean> group) {
		// Needs initListView first, since the bean and adapter are used without a null check.
		mRingsetDataBean.getGroupList().clear();
		mRingsetDataBean.setGroupList(group);

		ringListViewAdapter.notifyDataSetChanged();

		// 展开当前所有列表
		for (int i = 0; i < ringListViewAdapter.getGroupCount(); i++) {
			// Groups added by the new list are expanded here, as initListView only expanded the
			// ones present then.
			this.expandGroup(i);
		}
	}

	/**
	 * 准备播放音乐，如果本地有就播放本地的，没有就播放网络的
	 * 
	 * @param groupPosition
	 * @param childPosition
	 */
	private void prepareMusic(final int groupPosition, final int childPosition) {
		// Runs on the UI thread, so the player field is only swapped there. mContext must be an
		// Activity for those casts.
		((Activity) mContext).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						final RBTSongItem item = mRingsetDataBean.getGroupList()
								.get(groupPosition).getChildList()
								.get(childPosition);

						// 先将要下载的歌曲显示等待框
						item.setShowDownloadProgress(true);

						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								ringListViewAdapter.notifyDataSetChanged();
							}
						});
						// The old player is released on a ReleaseThread, so release work stays off
						// the UI thread. The field is cleared before the new player is made.
						if (mediaPlayer != null) {
							new ReleaseThread(mediaPlayer).start();
							mediaPlayer = null;
						}
						
						// 创建MediaPlayer对象
						mediaPlayer = new MediaPlayer();

						// 已有播放地址则直接播放
						if (StringUtils.isNotEmpty(item.getRealPlayUrl())) {
							// A URL cached by an earlier playOnLineSong response is reused without
							// another request.
							try {
								mediaPlayer.setDataSource(item.getRealPlayUrl());
								mediaPlayer.prepareAsync();
							} catch (Exception e) {
								ThrowableExtension.printStackTrace(e);
							}
						} else {
							// 判断是本地已有，本地diy，还是线上歌曲
							if (!item.isLocalDiy() && !item.isLocalOnline()) {
								// With neither local flag set, the URL is fetched from the network
								// and prepareAsync is called from the response.
								playOnLineSong(item);
							} else {
								try {
									// Local-online items prefer their audio URL and fall back to
									// the file at the diy path, which must exist.
									if (item.isLocalOnline()) {
										if (StringUtils.isEmpty(item
												.getAudioUrl())) {
											if (StringUtils.isNotEmpty(item
													.getDiyLocalPath())) {
												File file = new File(
														item.getDiyLocalPath());
												if (!file.exists()) {
													// release marks the clicked item, set to playing by
													// changeSongsStatus, as stopped and hides its
													// spinner. The early return also skips the prepared
													// listener below, so nothing plays.
													release();
													((Activity) mContext)
															.runOnUiThread(new Runnable() {

																@Override
																public void run() {
																	MiguToast.showNomalNotice(
                                                                            BaseApplication.getApplication(),
																			"铃音盒不支持试听");
																}
															});
													return;
												}
												mediaPlayer
														.setDataSource(item
																.getDiyLocalPath());
												mediaPlayer.prepareAsync();
											} else {
												release();
												((Activity) mContext)
														.runOnUiThread(new Runnable() {

															@Override
															public void run() {
																MiguToast.showNomalNotice(
                                                                        BaseApplication.getApplication(),
																		"无法试听铃音");
															}
														});
												return;
											}
										} else {
											mediaPlayer.setDataSource(item
													.getAudioUrl());
											mediaPlayer.prepareAsync();
										}
									} else if (item.isLocalDiy()) {
										// Local-diy items need a non-empty diy path whose file
										// exists; each failure gets its own notice.
										if (StringUtils.isEmpty(item
												.getDiyLocalPath())) {
											release();
											((Activity) mContext)
													.runOnUiThread(new Runnable() {

														@Override
														public void run() {
															MiguToast.showNomalNotice(
                                                                    BaseApplication.getApplication(),
																	"无本地歌曲地址");
														}
													});
											return;
										}
										File file = new File(item
												.getDiyLocalPath());
										if (file.exists()) {
											mediaPlayer.setDataSource(item
													.getDiyLocalPath());
											mediaPlayer.prepareAsync();
										} else {
											release();
											((Activity) mContext)
													.runOnUiThread(new Runnable() {

														@Override
														public void run() {
															MiguToast.showNomalNotice(
                                                                    BaseApplication.getApplication(),
																	"无本地歌曲");
														}
													});
											return;
										}
									}
								} catch (Exception e) {
									ThrowableExtension.printStackTrace(e);
								}
							}
						}

						// 当准备播放的时候开始播放
						mediaPlayer
								.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
									// Set after prepareAsync; the player was created on the UI
									// thread, so its prepared callback is delivered there after
									// this run() returns.
									@Override
									public void onPrepared(MediaPlayer mp) {
										try {
											startMusic(groupPosition,
													childPosition);
										} catch (Throwable e) {
											ThrowableExtension.printStackTrace(e);
										}
									}
								});
					}
				});
	}

	/**
	 * 开始播放音乐
	 * 
	 * @param groupPosition
	 * @param childPosition
	 */
	private void startMusic(final int groupPosition, final int childPosition) {

		final RBTSongItem rbtSongItem = mRingsetDataBean.getGroupList()
				.get(groupPosition).getChildList().get(childPosition);
		// Preparation is done, so the spinner goes and taps may pause the item again.
		rbtSongItem.setShowDownloadProgress(false);

		mediaPlayer.setLooping(false);
		MusicActionHelper.onPlayStart();

		try {
			// Checked because pause() may have marked the item paused while the player was
			// preparing.
			if (rbtSongItem.getMusicStatus() == MusicStatus.playing){

				mediaPlayer.start();
			}

            // The play report runs on the application's executor, off the UI thread.
            BaseApplication.getApplication().getExecutorService()
					.execute(new Runnable() {

						@Override
						public void run() {
							Song song = new Song();
							song.setResourceType(rbtSongItem.getResourceType());
							song.setCopyrightId(rbtSongItem.getCopyrightId());
							song.setContentId(rbtSongItem.getContentId());
							song.setSongId(rbtSongItem.getSongId());
							song.setSongName(rbtSongItem.getSongName());
							song.setmMusicType(-1);
							song.setLogId("cl15031313@2900000319");
							MusicActionHelper.reportSongPlay(song);
						}
					});
		} catch (Exception e1) {
			ThrowableExtension.printStackTrace(e1);
		}

		musicLenght = mediaPlayer.getDuration();

		// The progress bar maximum is capped at 48 seconds: a 30000 ms track gets 30000, while a
		// 200000 ms track gets 48000.
		if (musicLenght <= 48000) {
			rbtSongItem.setMaxProgress(musicLenght);
		} else {
			rbtSongItem.setMaxProgress(48000);
		}

		// Message 100 has no branch of its own; it only makes the handler refresh the rows.
		mHandler.sendEmptyMessage(100);

		runnable = new Runnable() {
			@Override
			public void run() {
				if (mediaPlayer != null) {
					int currentPosition;
					try {
						currentPosition = mediaPlayer.getCurrentPosition();
					} catch (Exception ex) {
						// When the position cannot be read, a value one above the previous tick is
						// used so the stall test below does not fire.
						currentPosition = beforeCurrent + 1;
					}
					// Example with a 30000 ms track: ticks reading 27500 and then 27500 again are
					// equal and past 25000, so the bar is set full to 30000.
					if (currentPosition == beforeCurrent
							&& currentPosition > (musicLenght - 5000)) {
						rbtSongItem.setProgress(musicLenght);
					} else {
						rbtSongItem.setProgress(currentPosition);
					}

					((Activity) mContext).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							ringListViewAdapter.notifyDataSetChanged();
						}

					});
					// The same stall test, or a position at or past the duration, ends playback.
					// The player is released and cleared, and message 2 removes the ticker.
					if (currentPosition == beforeCurrent
							&& currentPosition > (musicLenght - 5000)
							|| currentPosition >= musicLenght) {
						beforeCurrent=0;
						rbtSongItem.setMusicStatus(MusicStatus.stoped);
						try {
							mediaPlayer.release();
						} catch (Exception e) {
							ThrowableExtension.printStackTrace(e);
						}
						mediaPlayer = null;
						mHandler.sendEmptyMessage(2);
					}

					// The ticker reposts itself only while the item is playing; pausing or
					// stopping ends the chain.
					if (rbtSongItem.getMusicStatus() == MusicStatus.playing){
						beforeCurrent=currentPosition;
						mHandler.postDelayed(runnable, 1000);
					}
					else {
						if (mediaPlayer != null) {
							try {
								mediaPlayer.start();
							} catch (Exception e) {
								ThrowableExtension.printStackTrace(e);
							}
						}
					}

				}
			}
		};

		if (rbtSongItem.getMusicStatus() == MusicStatus.playing)
			mHandler.postDelayed(runnable, 1000);
		else {
			ringListViewAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 切换音乐的状态
	 * 
	 * @param groupPosition
	 * @param childPosition
	 */
	private void changeSongsStatus(int groupPosition, int childPosition) {
		RBTSongItem item = mRingsetDataBean.getGroupList().get(groupPosition)
				.getChildList().get(childPosition);

		// 如果此时点击的歌曲是播放状态，并且不是刚刚点击的状态
		if (item.getMusicStatus() == MusicStatus.playing) {
			// 如果此时点击的歌曲在播放，那么暂停
			if (!item.isShowDownloadProgress()) {
				// A tap on an item still showing its loading spinner is ignored, so a pause cannot
				// interrupt preparation.
				item.setMusicStatus(MusicStatus.paused);
				Message message = new Message();
				message.what = 1;
				message.arg1 = groupPosition;
				message.arg2 = childPosition;
				mHandler.sendMessage(message);
			}
		} else if (item.getMusicStatus() == MusicStatus.paused) {
			// 如果此时点击的歌曲是暂停状态，那么播放
			item.setMusicStatus(MusicStatus.playing);
			Message message = new Message();
			message.what = 1;
			message.arg1 = groupPosition;
			message.arg2 = childPosition;
			mHandler.sendMessage(message);
		} else {
			// 如果此时点击的歌曲已停止状态，则停止之前的播放状态，此处需要遍历所有的子项目
			for (int i = 0; i < mRingsetDataBean.getGroupList().size(); i++) {
				for (int j = 0; j < mRingsetDataBean.getGroupList().get(i)
						.getNumber(); j++) {

					RBTSongItem item1 = mRingsetDataBean.getGroupList().get(i)
							.getChildList().get(j);

					// 将原来等待框隐藏
					if (item1.isShowDownloadProgress()) {
						item1.setShowDownloadProgress(false);
					}

					if (item1.getMusicStatus() == MusicStatus.playing
							|| item1.getMusicStatus() == MusicStatus.paused) {
						item1.setMusicStatus(MusicStatus.stoped);
						item1.setProgress(0);
						break;
					}
				}
			}

			// The new item starts from zero. Message 0 makes the handler stop the old ticker and
			// prepare the player.
			item.setMusicStatus(MusicStatus.playing);
			item.setProgress(0);
			Message message = new Message();
			message.what = 0;
			message.arg1 = groupPosition;
			message.arg2 = childPosition;
			mHandler.sendMessage(message);
		}
	}

	/**
	 * Pauses the player for the first playing item found in each group and marks that item paused;
	 * message 2 stops the ticks. With no player, nothing changes.
	 */
	public void pause() {
		try {
			if (mediaPlayer != null) {
				for (int i = 0; i < mRingsetDataBean.getGroupList().size(); i++) {
					for (int j = 0; j < mRingsetDataBean.getGroupList().get(i)
							.getNumber(); j++) {
						RBTSongItem item = mRingsetDataBean.getGroupList()
								.get(i).getChildList().get(j);
						if (item.getMusicStatus() == MusicStatus.playing) {
							mediaPlayer.pause();
							item.setMusicStatus(MusicStatus.paused);
							mHandler.sendEmptyMessage(2);
							break;
						}
					}
				}

			}

		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

	}

	/**
	 * Resumes the player without touching any item's status or restarting the progress ticker.
	 */
	public void start() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.start();
				MusicActionHelper.onPlayStart();
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

	}

	/**
	 * In each group, the first playing or paused item is marked stopped and its spinner hidden
	 * once the player is released. With no player, or no item playing or paused, nothing changes;
	 * errors are only printed.
	 */
	public void release() {
		try {
			if (mediaPlayer != null) {
				for (int i = 0; i < mRingsetDataBean.getGroupList().size(); i++) {
					for (int j = 0; j < mRingsetDataBean.getGroupList().get(i).getNumber(); j++) {
						RBTSongItem item = mRingsetDataBean.getGroupList().get(i).getChildList().get(j);
						if (item.getMusicStatus() == MusicStatus.playing
								|| item.getMusicStatus() == MusicStatus.paused) {
							mediaPlayer.release();
							item.setMusicStatus(MusicStatus.stoped);
							if (item.isShowDownloadProgress()) {
								item.setShowDownloadProgress(false);
							}
							mHandler.sendEmptyMessage(2);
							break;
						}
					}
				}

			}

		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

	}

	/**
	 * 手机必须连上网络才能试听线上歌曲，要调用播放接口
	 */
	public void playOnLineSong(final RBTSongItem item) {
		String channel = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
		String copyrightId = item.getCopyrightId();

		Map<String, String> map = new HashMap<String, String>();
		map.put("copyrightId", copyrightId);
		map.put("contentId", item.getContentId());
		map.put("resourceType", item.getResourceType());
		if (NetUtil.getCurrentNetType() == 1002) {

			map.put("netType", "01");

		} else {
			map.put("netType", "00");
		}
		map.put("toneFlag", "PQ");
		map.put("t", String.valueOf(SignatureUtil.getTimestamp()));
		map.put("k", SignatureUtil.getSignature(copyrightId, channel));
		// Records the player this request belongs to. If another song is tapped before the reply,
		// prepareMusic swaps mediaPlayer, and the comparisons below stop a late reply from feeding
		// the new player or resetting a replaced item.
		final MediaPlayer requestPlayer = mediaPlayer;

		NetLoader
				.<ListenBean> get(MiGuURL.getLISTEN())
				.tag(this)
				.params(map)
				.addNetworkInterceptor(
						BaseInterceptorManager
                                .createInterceptor(BaseApplication.getApplication()))
				.execute(new SimpleCallBack<ListenBean>() {

					@Override
					public void onSuccess(ListenBean obj) {
						Log.d(getClass().getName(), "取网络数据-> " + obj);
						// A response with no list, a null first entry, or a URL of one character
						// or fewer is dropped without starting playback, and the item goes back
						// to stopped.
						if (obj.getSongListens() == null
								|| obj.getSongListens().isEmpty()
								|| obj.getSongListens().get(0) == null
								|| obj.getSongListens().get(0).getUrl() == null
								|| obj.getSongListens().get(0).getUrl()
										.length() <= 1) {
							if (requestPlayer == mediaPlayer) {
								item.setShowDownloadProgress(false);
								item.setMusicStatus(MusicStatus.stoped);
								ringListViewAdapter.notifyDataSetChanged();
							}
							return;
						} else {
							try {
								// The URL is cached on the item even when the reply is stale, so a
								// later tap plays it without a request.
								item.setRealPlayUrl(obj.getSongListens().get(0)
										.getUrl());
								if (requestPlayer != mediaPlayer) {
									return;
								}
								mediaPlayer.setDataSource(obj.getSongListens()
										.get(0).getUrl());
								mediaPlayer.prepareAsync();
							} catch (Exception e) {
								ThrowableExtension.printStackTrace(e);
							}
						}

					}

					@Override
					public void onError(ApiException e) {
						// Errors reset the item whether or not it is still the current one, then
						// show the error.
						item.setShowDownloadProgress(false);
						item.setMusicStatus(MusicStatus.stoped);
						ringListViewAdapter.notifyDataSetChanged();
						Util.toastErrorInfo(e);
					}

				});

	}

	/**
	 * Listeners are cleared first so the released player sends no more callbacks into this view;
	 * being static, the thread keeps no reference to the view.
	 */
	private static class ReleaseThread extends Thread {
		private MediaPlayer mReleasePlayer = null;

		public ReleaseThread(MediaPlayer copyPlayer) {
			this.mReleasePlayer = copyPlayer;
		}

		@Override
		public void run() {
			if (mReleasePlayer != null) {
				mReleasePlayer.setOnPreparedListener(null);
				mReleasePlayer.setOnErrorListener(null);
				mReleasePlayer.setOnCompletionListener(null);
				mReleasePlayer.release();
				mReleasePlayer = null;
			}
		}
	}
}
