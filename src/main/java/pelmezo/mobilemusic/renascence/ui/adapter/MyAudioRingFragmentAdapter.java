/*
 * Plays short ring previews inside a RecyclerView of ring rows and binds each row's actions. The
 * adapter owns a single MediaPlayer that is shared by every row. A row click sends message 3 to
 * mHandler, and changeSongsStatus picks the next status. From there, message 0 builds a new player
 * through prepareMusic (using the cached URL or the listen request in playOnLineSong), message 1
 * resumes or pauses the existing player, and message 2 stops the progress ticks and reports play
 * time. startMusic starts playback and posts a one-second ticker that writes progress into the row
 * bean and detects the end. Beans carry all play state, and each handler message finishes with a
 * full rebind. release must be called once when the screen goes away.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent.MusicStatus;
import pelmezo.mobilemusic.bean.musiclibgson.ListenBean;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.controller.AudioFocusController;
import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.BaseRingViewHolder;
import pelmezo.mobilemusic.renascence.ui.presenter.MyAudioRingFragmentPresenter;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.SignatureUtil;
import pelmezo.mobilemusic.util.RingActionUtil;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingGiftChecker;
import pelmezo.mobilemusic.util.RingUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.entity.NetResult;
import com.zendarel.bizz.loder.RenewSubscriptionVideoRingLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.imgloader.ITargetListener;
import com.zendarel.imgloader.ImgException;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.imgloader.glidewrapper.SetColorTransform;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Template 212 rows are built and bound here by RingViewHolder; every other template comes from
 * ViewHolderFactory. Play status, progress and the show-more flag live on the UIAudioRingBean
 * objects, so a rebind after any handler message redraws the current state.
 */
public class MyAudioRingFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * Shared with the caller, since updateDatas copies into this same list instead of replacing
     * it; clearShowData and updateDatas empty it in place.
     */
    private List<UIAudioRingBean> mDatas;
    /**
     * The one player that every row uses; it is null when nothing is loaded, so the status logic
     * in changeSongsStatus and replayAudio checks for null to decide between resuming and
     * preparing again.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Position in milliseconds read on the previous tick; the ticker compares it with the current
     * position to detect a stalled player near the end.
     */
    private int beforeCurrent = 0;
    /**
     * The progress ticker created by startMusic; handler messages 0 and 2 remove it so that two
     * tickers do not run after a restart or stop.
     */
    private Runnable runnable;
    /**
     * Player duration in milliseconds, read once in startMusic and used as the end mark by the
     * ticker.
     */
    private int musicLenght = 0;
    /**
     * Content id of the last clicked row; an empty value makes the next click count as a new
     * start, which is why pause(true) clears it.
     */
    private String contentId = "";
    /**
     * Toggled on each row click and read by replayAudio, which only prepares the row again when
     * this is true.
     */
    private boolean isPlaying = false;
    /**
     * Set by a collect click and consumed by setSongCollectionState, which plays the heart
     * animation once for the row in mChangePosition.
     */
    private boolean isCollected = false;
    /**
     * Row index passed to updateDatas(list, pos); -1 means no row should animate.
     */
    private int mChangePosition = -1;
    private static final String RING_VIEW_TAG = "ring_view";
    /**
     * When true, the validity date line is hidden on every row.
     */
    private boolean isOthersPage = false;
    /**
     * Index of the row whose play request was last sent, or -1 when the last click hit the network
     * check or has not happened; replayAudio reads it.
     */
    private int currentPosition = -1;

    /**
     * Play and pause icons tinted with the theme color; they stay null until the async loads in
     * the constructor finish, and bindData falls back to the untinted resources meanwhile.
     */
    private Drawable drawblePlay;
    private Drawable drawblePause;

    /**
     * Enabled variants of the gift and share icons, tinted with the light text color by
     * initColors.
     */
    private Drawable icon_gift_32_co1;
    private Drawable icon_share_32;

    /**
     * Disabled variants, tinted with the disable color; bindData uses them for DIY types 1 to 3
     * and for rows whose status or rbt type is "2".
     */
    private Drawable icon_gift_32_co2;
    private Drawable icon_share_32_no;

    private int skin_MGTitleColor;
    private int skin_MGLightTextColor;
    private int skin_MGBoundaryLineColor;
    private int skin_MGShowUpDisableColor;
    /**
     * Built with the activity's hash code so that focus events on the bus can be matched back to
     * this screen in mRxBusEventListener.
     */
    private AudioFocusController mAudioFocusListener;
    /**
     * Wall clock milliseconds when playback last started; reportPlayAmber sends it as the start of
     * the play span.
     */
    private long mStartTime = 0;
    /**
     * Optional; only showRenewSubscriptionMsg uses it, to reload the list after a renewal.
     */
    private MyAudioRingFragmentPresenter mPresenter;

    public MyAudioRingFragmentAdapter(Activity context, List<UIAudioRingBean> list) {
        this.mActivity = context;
        this.mDatas = list;
        // One tint, from the current skin's theme color, is shared by both icon loads so the play
        // and pause icons match the progress bar color.
        SetColorTransform setColorTransform = new SetColorTransform(BaseApplication.getApplication(),
                SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));
        MiguImgLoader.with(BaseApplication.getApplication())
		        .load(R.drawable.icon_pause_88)
		        .diskCacheStrategy(DiskCacheStrategy.RESULT)
		        .transform(setColorTransform)
		        .into(new ITargetListener<Drawable>() {
					@Override
					public void onSuccess(Drawable drawable) {
						drawblePause = drawable;
					}
					@Override
					public void onError(ImgException e) {
					}
				});
        
        MiguImgLoader.with(BaseApplication.getApplication())
		        .load(R.drawable.icon_play_88)
		        .diskCacheStrategy(DiskCacheStrategy.RESULT)
		        .transform(setColorTransform)
		        .into(new ITargetListener<Drawable>() {
					@Override
					public void onSuccess(Drawable drawable) {
						drawblePlay = drawable;
					}
					@Override
					public void onError(ImgException e) {
					}
				});
        
        // The bus listener is registered here and removed in release, so each adapter must be
        // released to stop receiving focus events.
        mAudioFocusListener = new AudioFocusController(mActivity, mActivity.hashCode());
        RxBus.getInstance().init(mRxBusEventListener);
        
        initColors();
    }

    public void setIsOthers(boolean isOthers) {
        this.isOthersPage = isOthers;
    }
    
    public void setPresenter(MyAudioRingFragmentPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Reads skin colors and tinted icons once; a skin change after construction is not reflected
     * until a new adapter is built.
     */
    private void initColors() {
        skin_MGTitleColor = SkinChangeUtil.getSkinColor(mActivity, "skin_MGTitleColor");
        skin_MGLightTextColor = SkinChangeUtil.getSkinColor(mActivity, "skin_MGLightTextColor");
        skin_MGBoundaryLineColor = SkinChangeUtil.getSkinColor(mActivity, "skin_MGBoundaryLineColor");
        skin_MGShowUpDisableColor = SkinChangeUtil.getSkinColor(mActivity, "skin_MGShowUpDisableColor");
        icon_gift_32_co1 = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_32_co1, "skin_MGLightTextColor");
        icon_share_32 = SkinChangeUtil.transform(mActivity, R.drawable.icon_share_32, "skin_MGLightTextColor");
        icon_gift_32_co2 = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_32_co2, "skin_MGDisableColor");
        icon_share_32_no = SkinChangeUtil.transform(mActivity, R.drawable.icon_share_32_no, "skin_MGDisableColor");
    }

    /**
     * Copies into the list already held, so an outside reference to it sees the change. The copy
     * and the rebind are posted to the UI thread, so this can be called from a background thread. Nothing happens
     * once the list is null.
     */
    public void updateDatas(final List<UIAudioRingBean> uiGroupList) {
        if (mDatas != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDatas.clear();
                    mDatas.addAll(uiGroupList);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Unlike updateDatas, this swaps in the caller's list reference, and only when a list is
     * already held; the swap happens on the calling thread while the rebind is posted to the UI
     * thread.
     */
    public void setDatas(final List<UIAudioRingBean> uiGroupList) {
        if (mDatas != null) {
            mDatas = uiGroupList;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Empties the shared list on the calling thread right away; only the rebind is posted.
     */
    public void clearShowData() {
        if (mDatas != null) {
            mDatas.clear();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Records the row whose collect action just succeeded, so that the next bind of that row can
     * play the heart animation, then copies the data like the one-argument form.
     */
    public void updateDatas(final List<UIAudioRingBean> uiGroupList, int pos) {
        mChangePosition = pos;
        updateDatas(uiGroupList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 212 is the ring row template; the tag lets RingViewHolder tell its own layout apart
        // before it looks up the views.
        if (viewType == 212) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ring_new, parent, false);
            itemView.setTag(RING_VIEW_TAG);
            holder = new RingViewHolder(itemView);
        } else {
            holder = ViewHolderFactory.getViewHolder(viewType, parent, mActivity);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    	UEMAgent.addRecyclerViewClick(holder);
        // Every holder from either branch of onCreateViewHolder must extend BaseRingViewHolder, or
        // this cast fails.
        BaseRingViewHolder bindHolder = (BaseRingViewHolder) holder;
        // Out-of-range positions and null beans are skipped, leaving the recycled view with its
        // previous content.
        if (mDatas != null && mDatas.size() > 0 && position < mDatas.size() && mDatas.get(position) != null) {
            bindHolder.bindData(position, mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A template of 0 falls back to the default view type 0, which then goes to
        // ViewHolderFactory.
        if (mDatas != null && !mDatas.isEmpty() && mDatas.get(position) != null && mDatas.get(position).getTemplate() != 0) {
            return mDatas.get(position).getTemplate();
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Pauses only the first ring row marked playing and only when a player exists; message 2 then
     * stops the ticker and reports play time. Passing true also clears contentId, so the next
     * click on the same row sets isPlaying to true again. For example, with contentId "A" and
     * isPlaying true, pause(true) followed by a click on row A gives isPlaying true instead of
     * false.
     */
    public void pause(boolean isClearContentId) {
        try {
            if (mediaPlayer != null) {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getTemplate() == 212) {
                        UIAudioRingBean songItem = mDatas.get(i);
                        if (songItem.getMusicStatus() == MusicStatus.playing) {
                            mediaPlayer.pause();
                            songItem.setMusicStatus(MusicStatus.paused);
                            mHandler.sendEmptyMessage(2);
                            break;
                        }
                    }
                }
            }
            if (isClearContentId) {
                contentId = "";
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

	/**
	 * Stops and releases a replaced player off the calling thread so prepareMusic can build the
	 * next one at once.
	 */
	private class ReleaseThread extends Thread {
		private MediaPlayer mReleasePlayer;

		private ReleaseThread(MediaPlayer mp) {
			mReleasePlayer = mp;
		}

		public void run() {
			try {
				if (mReleasePlayer != null) {
					// Listeners are detached first, so the old player cannot call startMusic or
					// report errors once a new player has taken its place.
					mReleasePlayer.setOnPreparedListener(null);
					mReleasePlayer.setOnErrorListener(null);
					mReleasePlayer.setOnCompletionListener(null);
					// stop can throw in some player states; it is caught on its own so that
					// release still runs.
					try {
						mReleasePlayer.stop();
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
					mReleasePlayer.release();
					mReleasePlayer = null;
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

    /**
     * Message codes: 0 prepares a new player for row arg1, 1 applies row arg1's status to the
     * existing player, 2 stops the ticker and reports play time, and 3 runs the status toggle for
     * row arg1. Every message ends with a full rebind.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            
            if (msg.what == 0) {
                // A fresh track starts its stall check from zero, and the old ticker is removed so
                // that it cannot keep writing progress for the previous track.
                beforeCurrent = 0;
                if (mediaPlayer != null && runnable != null) {
                    mHandler.removeCallbacks(runnable);
                }
                prepareMusic(msg.arg1);
            } else if (msg.what == 1) {
                final UIAudioRingBean songItem = mDatas.get(msg.arg1);
                // Status was already set by changeSongsStatus; this branch only makes the player
                // match it. Resuming pauses other app music, asks for focus again and restarts the
                // one-second ticker.
                if (songItem.getMusicStatus() == MusicStatus.playing) {
                    try {
                        MusicActionHelper.pausePlayingMusic();
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            mAudioFocusListener.requestFocus();
                            mStartTime = System.currentTimeMillis();
                        }
                        if (runnable != null) {
                            mHandler.postDelayed(runnable, 1000);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else if (songItem.getMusicStatus() == MusicStatus.paused) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            mHandler.removeCallbacks(runnable);
                            reportPlayAmber();
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            } else if (msg.what == 2) {
                if (runnable != null) {
                    mHandler.removeCallbacks(runnable);
                }
                reportPlayAmber();
            } else if (msg.what == 3) {
                changeSongsStatus(msg.arg1);
            }
            notifyDataSetChanged();
        };
    };

    /**
     * Picks the next status for a clicked row. Playing becomes paused and sends message 1. Paused
     * becomes playing and sends message 1 when a player exists, or message 0 (with progress reset)
     * when it was released. Any other status counts as a new start: the other ring rows are
     * stopped and collapsed, and message 0 prepares the clicked row.
     */
    private void changeSongsStatus(int position) {
        final UIAudioRingBean songItem = mDatas.get(position);
        if (songItem.getMusicStatus() == MusicStatus.playing) {
            songItem.setMusicStatus(MusicStatus.paused);
            Message message = new Message();
            message.what = 1;
            message.arg1 = position;
            mHandler.sendMessage(message);
        } else if (songItem.getMusicStatus() == MusicStatus.paused) {
            // Here the message code doubles as the choice: 0 prepares again because the player is
            // gone (for example after the ticker released it at the end), while 1 just resumes.
            int pos = 0;
            if (mediaPlayer == null) {
                songItem.setMusicStatus(MusicStatus.playing);
                songItem.setProgress(0);
            } else {
                songItem.setMusicStatus(MusicStatus.playing);
                pos = 1;
            }
            Message message = new Message();
            message.what = pos;
            message.arg1 = position;
            mHandler.sendMessage(message);
        } else {
            // Only the clicked row keeps its action panel open, and any other row that was playing
            // or paused is reset to stopped with zero progress.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getTemplate() == 212) {
                    UIAudioRingBean ringItem = mDatas.get(i);
                    if (i == position) {
                        ringItem.setItemShowMore(true);
                    } else {
                        ringItem.setItemShowMore(false);
                    }
                    if (ringItem.getMusicStatus() == MusicStatus.playing || ringItem.getMusicStatus() == MusicStatus.paused) {
                        ringItem.setMusicStatus(MusicStatus.stoped);
                        ringItem.setProgress(0);
                    }
                }
            }
            songItem.setMusicStatus(MusicStatus.playing);
            songItem.setProgress(0);
            Message message = new Message();
            message.what = 0;
            message.arg1 = position;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Runs on the shared executor so that URL handling and player setup stay off the caller. The
     * old player goes to a ReleaseThread and a new one takes its place before any data source is
     * set, so late callbacks from the old one are detached.
     */
    private void prepareMusic(final int position) {
        final UIAudioRingBean song = mDatas.get(position);
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                if (mediaPlayer != null) {
                    Thread thread = new ReleaseThread(mediaPlayer);
                    thread.start();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                // A cached URL from an earlier listen request is used directly; otherwise
                // playOnLineSong fetches one and sets it on this new player.
                if(StringUtils.isNotEmpty(song.getRealPlayUrl())) {
                	try {
						mediaPlayer.setDataSource(song.getRealPlayUrl());
						mediaPlayer.prepareAsync();
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}else{
					playOnLineSong(song);
				}
                // Every prepare path, cached or fetched, ends in startMusic for the same row
                // position.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            startMusic(position);
                        } catch (Throwable e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                });
            }
        });

    }

    /**
     * Called once the player is prepared. It starts playback only if the row is still marked
     * playing, since the user may have paused it while it was preparing. It reports the play on
     * the executor, sets the progress range and installs the ticker.
     */
    private void startMusic(final int postion) {
        mediaPlayer.setLooping(false);
        MusicActionHelper.pausePlayingMusic();
        final UIAudioRingBean rbtSongItem = mDatas.get(postion);
        try {
            if (rbtSongItem.getMusicStatus() == MusicStatus.playing) {
                mediaPlayer.start();
                mAudioFocusListener.requestFocus();
                mStartTime = System.currentTimeMillis();
            }
            BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
				@Override
				public void run() {
					Song song = new Song();
					song.setResourceType(rbtSongItem.getResourceType());
					song.setCopyrightId(rbtSongItem.getCopyrightId());
					song.setContentId(rbtSongItem.getContentId());
					song.setSongId(rbtSongItem.getContentId());
					song.setSongName(rbtSongItem.getRbtName());
					song.setmMusicType(-1);
                    // This fixed log id is sent with every preview play report from this adapter.
                    song.setLogId("cl15031313@2900000319");
					MusicActionHelper.reportPlay(song);
				}}
			);
            
        } catch (Exception e1) {
            ThrowableExtension.printStackTrace(e1);
        }

        musicLenght = mediaPlayer.getDuration();
        // The progress bar range is capped at 48000 ms. For example, a 30000 ms ring gets a max of
        // 30000, and a 60000 ms ring gets a max of 48000. The ticker's end check still uses the
        // full duration.
        if (musicLenght <= 48000) {
            rbtSongItem.setMaxProgress(musicLenght);
        } else {
            rbtSongItem.setMaxProgress(48000);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    int currentPosition = 0;
                    try {
                        // If reading the position throws, beforeCurrent + 1 is used so that the
                        // value differs from the last tick and the stall test does not fire on
                        // this tick.
                        currentPosition = mediaPlayer.getCurrentPosition();
                    } catch (Exception e) {
                        currentPosition = beforeCurrent + 1;
                    }
                    // A position unchanged since the last tick inside the final 5000 ms counts as
                    // finished, and the bar is filled. For example, with a 30000 ms track, two
                    // ticks both reading 26000 end playback.
                    if (currentPosition == beforeCurrent && currentPosition > musicLenght - 5000) {
                        rbtSongItem.setProgress(musicLenght);
                    } else {
                        rbtSongItem.setProgress(currentPosition);
                    }
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            notifyItemChanged(postion);
                        }
                    });
                    // On the end, the row goes back to paused at zero and the player is released
                    // and nulled, so the next click on this row sends message 0 and prepares
                    // again. Message 2 then reports the play time.
                    if (currentPosition == beforeCurrent && currentPosition > musicLenght - 5000 || currentPosition >= musicLenght) {
                        beforeCurrent = 0;
                        rbtSongItem.setMusicStatus(MusicStatus.paused);
                        rbtSongItem.setProgress(0);
                        try {
                            mediaPlayer.release();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        mediaPlayer = null;
                        mHandler.sendEmptyMessage(2);
                    }
                    // The ticker reposts itself only while the row stays playing; otherwise it
                    // makes sure the player is paused and stops.
                    if (rbtSongItem.getMusicStatus() == MusicStatus.playing) {
                        beforeCurrent = currentPosition;
                        mHandler.postDelayed(runnable, 1000);
                    } else {
                        if (mediaPlayer == null) {
                            return;
                        }
                        try {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }
            }
        };
        // When the row was paused during preparation, no ticker starts and a rebind shows the
        // paused state.
        if (rbtSongItem.getMusicStatus() == MusicStatus.playing) {
            mHandler.postDelayed(runnable, 1000);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Requests a playable URL for the row and prepares the player that was current when the call
     * was made. The request is tagged with the adapter, which replayAudio later passes to OkGo
     * cancelTag.
     */
    private void playOnLineSong(final UIAudioRingBean item) {
        final MediaPlayer player = mediaPlayer;
        String channelValue = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
        String MIG = item.getCopyrightId();

        Map<String, String> params = new HashMap<String, String>();
        params.put("copyrightId", MIG);
        params.put("contentId", item.getContentId());
        params.put("resourceType", item.getResourceType());

        // netType is "01" only when getCurrentNetType returns 0x3EA; every other value sends "00".
        if (NetUtil.getCurrentNetType() == 0x3EA) {
            params.put("netType", "01");
        } else {
            params.put("netType", "00");
        }
        params.put("toneFlag", "PQ");
        params.put("t", String.valueOf(SignatureUtil.getTimestamp()));

        params.put("k", SignatureUtil.getSign(MIG, channelValue));
        NetLoader
        .get(MiGuURL.getLISTEN())//
        .tag(this)//
        .params(params)//
        .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
        .execute(new SimpleCallBack<ListenBean>() {
            @Override
            public void onSuccess(ListenBean response) {
                Log.d(getClass().getName(), "取网络数据-> " + response);
                // The first listen entry must exist and hold a URL longer than one character; any
                // other response leaves the player unprepared and the row status unchanged.
                if (response.getSongListens() != null && !response.getSongListens().isEmpty() && response.getSongListens().get(0) != null
                        && response.getSongListens().get(0).getUrl() != null && response.getSongListens().get(0).getUrl().length() > 1) {
                    try {
                    	// The URL is stored on the item so the next prepare of this row skips the
                    	// request. It is set on the player only if that player is still current.
                    	item.setRealPlayUrl(response.getSongListens().get(0).getUrl());
                        // A newer prepareMusic may have replaced the player while the request ran;
                        // comparing with the captured player keeps this URL off a player that
                        // belongs to another row.
                        if (player == mediaPlayer) {
                            mediaPlayer.setDataSource(response.getSongListens().get(0).getUrl());
                            mediaPlayer.prepareAsync();
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // The row falls back to paused and the player is released only if it is still the
                // one this request was made for, so that a newer row's player is left alone.
                item.setShowDownloadProgress(false);
                item.setMusicStatus(MusicStatus.paused);
                if (player != null && player == mediaPlayer) {
                    try {
                        mediaPlayer.release();
                    } catch (Exception ex) {
                        ThrowableExtension.printStackTrace(ex);
                    }
                    mediaPlayer = null;
                }
                notifyDataSetChanged();
                Util.toastErrorInfo(e);
            }
        });
    }

    /**
     * Releases the player whether or not any ring row is playing or paused, marks such a row
     * stopped, gives up audio focus and unregisters the bus listener. Call this once, when the
     * screen goes away.
     */
    public void release() {
        try {
            if (mediaPlayer != null) {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getTemplate() == 212) {
                        UIAudioRingBean songItem = mDatas.get(i);
                        if (songItem.getMusicStatus() == MusicStatus.playing || songItem.getMusicStatus() == MusicStatus.paused) {
                            songItem.setMusicStatus(MusicStatus.stoped);
                            mHandler.sendEmptyMessage(2);
                            break;
                        }
                    }
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mAudioFocusListener.abandonFocus();
            RxBus.getInstance().destroy(mRxBusEventListener);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Sends a renewal request for one content id with audioType "0"; only success is handled, and
     * onStart, onFinished and onError do nothing.
     */
    private void audioRenew(final String contentid) {
        NetHeader header = new NetHeader() {

            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getRequestHeaders();
            }
        };
        NetParam params = new NetParam() {

            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("contentid", contentid);

                params.put("audioType", "0");
                return params;
            }
        };
        new RenewSubscriptionVideoRingLoader<>(mActivity, new SimpleCallBack<NetResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished(boolean suc) {
            }

            @Override
            public void onSuccess(NetResult response) {
                showRenewSubscriptionMsg(response);
            }

            @Override
            public void onError(ApiException throwable) {
            }
        }, header, params).load();
    }

    /**
     * Reacts only to focus events whose activity hash matches this screen. A transient loss pauses
     * playback but keeps contentId, so the next click on the same row resumes the toggle.
     */
    private Object mRxBusEventListener = new Object() {
        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, thread = EventThread.MAIN_THREAD)
        public void onCallStateChange(CommonFocusState state) {
            if (state != null) {
                if (state.getActivityHashCode() == mActivity.hashCode()) {
                    if (state.focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        pause(false);
                    }
                }
            }
        }
    };

    /**
     * Runs on the UI thread. The result code is parsed as an integer, and 0 counts as success.
     * Either way, playback is paused with contentId cleared, every visible row of template 213 is
     * hidden, and the presenter reloads the list.
     */
    private void showRenewSubscriptionMsg(final NetResult result) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Integer.valueOf(result.getCode()) == 0) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.my_video_ring_renew_subscription_success);
                } else {
                    MiguToast.showFailNotice(result.getInfo());
                }

                pause(true);
                for (UIAudioRingBean bean : mDatas) {
                    if (bean.getTemplate() == 213 && bean.isHide() == false) {
                        bean.setHide(true);
                    }
                }

                if (mPresenter != null) {
                    mPresenter.loadData(true);
                }

            }
        });
    }

    /**
     * Binds one ring row and handles all of its buttons. position and mRingBean are refreshed on
     * each bind, and the click listener reads them, so a click always acts on the row shown at the
     * last bind.
     */
    public class RingViewHolder extends BaseRingViewHolder {
        private int position;
        private ImageView mDiyIcon;
        private ImageView mRingMore;
        private ImageView mRingPlayIcon;
        private ImageView mVipIcon;
        private ImageView mTimeIcon;
        private ImageView mRingGiftIcon;

        private RelativeLayout rlItemLayout;
        private RelativeLayout mShowMoreView;
        private RelativeLayout mRingPlayLayout;

        private LinearLayout mRingBuy;
        private LinearLayout mRingFree;
        private LinearLayout mRingGift;
        private LinearLayout mRingDelete;
        private LinearLayout mRingShare;
        private LinearLayout mRingCollect;
        private LinearLayout mRingUnCollect;
        private LinearLayout mRingNow;
        private LinearLayout mRingSetAlert;

        private TextView mRingName;
        private TextView mRingWarning;
        private TextView mRingSingerName;
        private TextView mListenerNumber;
        private TextView mRingTime;
        private TextView mRingGiftTitle;
        private TextView mRingNowTitle;
        private TextView mRingBuyText;
        private ImageView ring_share_img;
        private TextView ring_share_txt;

        private ImageView mRingUnCollectAnim1;
        private ImageView mRingUnCollectAnim2;
        private View mDivider;
        private TextView ringSubscription;
        private LinearLayout ringNewLL;
        private RingProgressBar mProgressBar;
        private UIAudioRingBean mRingBean;

        public RingViewHolder(View itemView) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            // Only views inflated with the ring tag have these children; without it the fields
            // stay null and no listeners are attached.
            if ((RING_VIEW_TAG).equals(itemView.getTag())) {
                rlItemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ring_item);
                mRingMore = (ImageView) itemView.findViewById(R.id.ring_more);
                mShowMoreView = (RelativeLayout) itemView.findViewById(R.id.ring_show_more);
                mRingName = (TextView) itemView.findViewById(R.id.ring_name);
                mRingSingerName = (TextView) itemView.findViewById(R.id.ring_singer_name);
                mListenerNumber = (TextView) itemView.findViewById(R.id.listener_number);
                mRingTime = (TextView) itemView.findViewById(R.id.ring_valid_period);
                mDiyIcon = (ImageView) itemView.findViewById(R.id.iv_diy_icon);
                mVipIcon = (ImageView) itemView.findViewById(R.id.iv_vip);
                mTimeIcon = (ImageView) itemView.findViewById(R.id.iv_time_over);
                mRingWarning = (TextView) itemView.findViewById(R.id.ring_warning);
                mRingGiftTitle = (TextView) itemView.findViewById(R.id.tv_ring_gift);
                mRingGiftIcon = (ImageView) itemView.findViewById(R.id.iv_ring_gift);
                mRingBuy = (LinearLayout) itemView.findViewById(R.id.ring_buy);
                mRingFree = (LinearLayout) itemView.findViewById(R.id.ring_free);
                mRingGift = (LinearLayout) itemView.findViewById(R.id.ring_gift);
                mRingDelete = (LinearLayout) itemView.findViewById(R.id.ring_delete);
                mRingShare = (LinearLayout) itemView.findViewById(R.id.ring_share);
                mRingUnCollect = (LinearLayout) itemView.findViewById(R.id.ring_uncollect);
                mRingUnCollectAnim1 = (ImageView) itemView.findViewById(R.id.ring_uncollect_anim_1);
                mRingUnCollectAnim2 = (ImageView) itemView.findViewById(R.id.ring_uncollect_anim_2);
                mRingCollect = (LinearLayout) itemView.findViewById(R.id.ring_collect);
                mRingNow = (LinearLayout) itemView.findViewById(R.id.ring_now);
                mRingSetAlert = (LinearLayout) itemView.findViewById(R.id.ring_set_alert);
                mRingNowTitle = (TextView) itemView.findViewById(R.id.tv_ring_now);
                ring_share_img = (ImageView) itemView.findViewById(R.id.ring_share_img);
                ring_share_txt = (TextView) itemView.findViewById(R.id.ring_share_txt);
                mRingBuyText = (TextView) itemView.findViewById(R.id.tv_ring_buy);
                mRingPlayLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ring_play);
                mRingPlayIcon = (ImageView) itemView.findViewById(R.id.iv_ring_play);
                mDivider = itemView.findViewById(R.id.ring_view_divider);
                ringSubscription = (TextView) itemView.findViewById(R.id.ring_warning_subscription);
                ringNewLL = (LinearLayout) itemView.findViewById(R.id.ring_warning_subscription_ll);
                mProgressBar = (RingProgressBar) itemView.findViewById(R.id.ring_today_recommend_progressbar);
                SkinManager.getInstance().applySkin(itemView, true);
                mProgressBar.setRingProgressColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));
                initListener();
            }
        }

        private void initListener() {
            rlItemLayout.setOnClickListener(listener);
            mRingFree.setOnClickListener(listener);
            mRingGift.setOnClickListener(listener);
            mRingDelete.setOnClickListener(listener);
            mRingShare.setOnClickListener(listener);
            mRingCollect.setOnClickListener(listener);
            mRingUnCollect.setOnClickListener(listener);
            mRingNow.setOnClickListener(listener);
            mRingMore.setOnClickListener(listener);
            mRingBuy.setOnClickListener(listener);
            mRingSetAlert.setOnClickListener(listener);
            ringSubscription.setOnClickListener(listener);
        }

        /**
         * Applies the ring type's button set first and then name, singer, badges, renewal, expiry,
         * play state and panel flags; the later checks can override colors set earlier.
         */
        @Override
        public void bindData(int position, UIAudioRingBean bean) {
            if (bean != null) {
                this.position = position;
                this.mRingBean = bean;
                // Ring types 1, 2, 3, 4 and 6 each choose a button set; any other type leaves the
                // visibility from the view's previous bind.
                switch (bean.getRingType()) {
                    case 1:
                        setNowRing();
                        break;
                    case 2:
                        setFreeRing();
                        break;
                    case 3:
                        setCollectRing(position);
                        break;
                    case 4:
                        setInTimeFreeRing(position);
                        break;
                    case 6:
                        setSearchRing();
                        break;
                    default:
                        break;
                }

                if (!TextUtils.isEmpty(bean.getRbtName())) {
                    mRingName.setText(bean.getRbtName());
                } else {
                    mRingName.setText(BaseApplication.getApplication().getString(R.string.audio_ring_no_name));
                }

                // A DIY ring ("1") shows the logged-in user's nickname; if no one is logged in or
                // the nickname is empty, the singer text is left as it was.
                if (TextUtils.equals(bean.getIsDiy(), "1")) {
                    if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getNickName())) {
                        mRingSingerName.setText(UserServiceManager.getNickName());
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.getAuthor())) {
                        mRingSingerName.setText(bean.getAuthor());
                    } else {
                        mRingSingerName.setText(BaseApplication.getApplication().getString(R.string.audio_ring_no_singer));
                    }
                }

                if (bean.getHighLight() != null && bean.getHighLight().size() > 0) {
                	setLightText(bean, mRingName, mRingSingerName);
				}

                mDiyIcon.setVisibility(View.VISIBLE);
                // DIY type 0 hides the badge and uses the enabled gift and share icons. Type 1
                // disables gift only, while types 2 and 3 disable both gift and share. Other
                // values keep the badge visible with its previous image.
                if (bean.getDiyType() == 0) {
                    mDiyIcon.setVisibility(View.GONE);
                    mRingGiftIcon.setBackground(icon_gift_32_co1);
                    mRingGiftTitle.setTextColor(skin_MGLightTextColor);
                    ring_share_img.setBackground(icon_share_32);
                    ring_share_txt.setTextColor(skin_MGLightTextColor);
                } else if (bean.getDiyType() == 1) {
                    mDiyIcon.setImageResource(R.drawable.icon_diy);
                    mRingGiftIcon.setBackground(icon_gift_32_co2);
                    mRingGiftTitle.setTextColor(skin_MGBoundaryLineColor);
                    ring_share_img.setBackground(icon_share_32);
                    ring_share_txt.setTextColor(skin_MGLightTextColor);
                } else if (bean.getDiyType() == 2) {
                    mDiyIcon.setImageResource(R.drawable.icon_company);
                    mRingGiftIcon.setBackground(icon_gift_32_co2);
                    mRingGiftTitle.setTextColor(skin_MGBoundaryLineColor);
                    ring_share_img.setBackground(icon_share_32_no);
                    ring_share_txt.setTextColor(skin_MGBoundaryLineColor);
                } else if (bean.getDiyType() == 3) {
                    mDiyIcon.setImageResource(R.drawable.icon_ad);
                    mRingGiftIcon.setBackground(icon_gift_32_co2);
                    mRingGiftTitle.setTextColor(skin_MGBoundaryLineColor);
                    ring_share_img.setBackground(icon_share_32_no);
                    ring_share_txt.setTextColor(skin_MGBoundaryLineColor);
                }

                mVipIcon.setVisibility(TextUtils.equals(bean.getVipType(), "1") ? View.VISIBLE : View.GONE);

                // A renewable ring shows the renew button. Delay status 0 offers the renewal and 1
                // shows it in progress; other statuses keep the text from the last bind.
                if (bean.getCanDelay() == 1) { //可续订
                    ringNewLL.setVisibility(View.VISIBLE);
                    ringSubscription.setVisibility(View.VISIBLE);
                    switch (bean.getDelayStatus()) {
                        case 0: //可操作续订
                            ringSubscription.setText(BaseApplication.getApplication().getString(R.string.video_ring_renew_subscription));
                            ringSubscription.setBackgroundResource(R.drawable.round_video_ring_renew_subscription);
                            break;
                        case 1: //续订中
                            ringSubscription.setBackgroundResource(R.drawable.round_video_ring_renew_subscription_ing_bg);
                            ringSubscription.setText(BaseApplication.getApplication().getString(R.string.my_video_ring_renew_subscription_ing));
                            break;
                        default:
                            break;
                    }

                } else {
                    ringNewLL.setVisibility(View.GONE);
                    ringSubscription.setVisibility(View.GONE);
                }
                // This runs after the renew block; a renewable ring keeps ringNewLL visible.
                if (TextUtils.equals(bean.getWillExpire(), "1") && !bean.isClicked()) {
                    ringNewLL.setVisibility(View.VISIBLE);
                    mTimeIcon.setVisibility(View.VISIBLE);
                    mRingWarning.setVisibility(View.VISIBLE);
                } else {
                    ringNewLL.setVisibility(bean.getCanDelay() == 1 ? View.VISIBLE : View.GONE);
                    mTimeIcon.setVisibility(View.GONE);
                    mRingWarning.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.getListenCount())) {
                    mListenerNumber.setVisibility(View.VISIBLE);
                    mListenerNumber.setText(bean.getListenCount());
                } else {
                    mListenerNumber.setVisibility(View.GONE);
                }

                // The validity date is formatted into the tip string only on the user's own page.
                if (!isOthersPage && !TextUtils.isEmpty(bean.getValidateDate())) {
                    mRingTime.setVisibility(View.VISIBLE);
                    String time = String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.audio_ring_time_limit_tips), bean.getValidateDate());
                    mRingTime.setText(time);
                } else {
                    mRingTime.setText("");
                    mRingTime.setVisibility(View.GONE);
                }

                // Playing and paused rows show the progress ring with the tinted icon when it has
                // loaded. Playing shows pause and paused shows play, and the bar uses the bean's
                // max and progress from the ticker.
                if (bean.getMusicStatus() == MusicStatus.playing) {
                    mRingPlayLayout.setVisibility(View.VISIBLE);
                    if(drawblePause != null) {
                    	mRingPlayIcon.setImageDrawable(drawblePause);
					}else {
						mRingPlayIcon.setImageResource(R.drawable.icon_pause_88);
					}
                    mProgressBar.setMax(bean.getMaxProgress());
                    mProgressBar.setProgress(bean.getProgress());
                    mProgressBar.invalidate();
                } else if (bean.getMusicStatus() == MusicStatus.paused) {
                    mRingPlayLayout.setVisibility(View.VISIBLE);
                    if(drawblePlay != null) {
                    	mRingPlayIcon.setImageDrawable(drawblePlay);
					}else {
						mRingPlayIcon.setImageResource(R.drawable.icon_play_88);
					}
                    mProgressBar.setMax(bean.getMaxProgress());
                    mProgressBar.setProgress(bean.getProgress());
                    mProgressBar.invalidate();
                } else {
                    mRingPlayLayout.setVisibility(View.GONE);
                }

                if (bean.isItemShowMore()) {
                    mShowMoreView.setVisibility(View.VISIBLE);
                } else {
                    mShowMoreView.setVisibility(View.GONE);
                }

                if (bean.isLastItem()) {
                    mDivider.setVisibility(View.GONE);
                } else {
                    mDivider.setVisibility(View.VISIBLE);
                }
                // A status or rbt type of "2" forces the disabled gift and share look whatever the
                // DIY type chose, matching the click handler, which refuses those actions for such
                // rows.
                if (TextUtils.equals(bean.getStatus(), "2") || TextUtils.equals(bean.getRbtType(), "2")) {
                    mRingGiftIcon.setBackground(icon_gift_32_co2);
                    mRingGiftTitle.setTextColor(skin_MGBoundaryLineColor);
                    ring_share_img.setBackground(icon_share_32_no);
                    ring_share_txt.setTextColor(skin_MGBoundaryLineColor);
                }
            }
        }

        private void setSearchRing() {
            mRingNow.setVisibility(View.GONE);
            mRingGift.setVisibility(View.VISIBLE);
            mRingShare.setVisibility(View.VISIBLE);
            mRingFree.setVisibility(View.GONE);
            mRingDelete.setVisibility(View.GONE);
            mRingBuy.setVisibility(View.VISIBLE);
            mRingSetAlert.setVisibility(View.VISIBLE);
            mRingBuyText.setText("设为彩铃");
            // The collected state comes from the logged-in user's saved ring ids, so a logged-out
            // user always sees the collect button.
            if (UserServiceManager.isLoginSuccess() && UserServiceManager.getSaveRingIds().contains(mRingBean.getContentId())) {
                mRingCollect.setVisibility(View.GONE);
                mRingUnCollect.setVisibility(View.VISIBLE);
            } else {
                mRingCollect.setVisibility(View.VISIBLE);
                mRingUnCollect.setVisibility(View.GONE);
            }
        }

        private void setInTimeFreeRing(int position) {
            mRingNow.setVisibility(View.GONE);
            mRingGift.setVisibility(View.VISIBLE);
            mRingShare.setVisibility(View.VISIBLE);
            mRingFree.setVisibility(View.GONE);
            mRingDelete.setVisibility(View.GONE);
            mRingBuy.setVisibility(View.VISIBLE);
            mRingSetAlert.setVisibility(View.GONE);
            mRingBuyText.setText("设为彩铃");
            // Same as the search set minus the alert button; the heart animation plays only when
            // the collected state applies.
            if (UserServiceManager.isLoginSuccess() && UserServiceManager.getSaveRingIds().contains(mRingBean.getContentId())) {
                mRingCollect.setVisibility(View.GONE);
                mRingUnCollect.setVisibility(View.VISIBLE);
                setSongCollectionState(position);
            } else {
                mRingCollect.setVisibility(View.VISIBLE);
                mRingUnCollect.setVisibility(View.GONE);
            }
        }

        /**
         * Collected rings always show uncollect and may play the heart animation for the row just
         * collected.
         */
        private void setCollectRing(int position) {
            mRingFree.setVisibility(View.GONE);
            mRingGift.setVisibility(View.VISIBLE);
            mRingDelete.setVisibility(View.GONE);
            mRingShare.setVisibility(View.VISIBLE);
            mRingNow.setVisibility(View.GONE);
            mRingUnCollect.setVisibility(View.VISIBLE);
            setSongCollectionState(position);
            mRingCollect.setVisibility(View.GONE);
            mRingBuy.setVisibility(View.VISIBLE);
            mRingSetAlert.setVisibility(View.GONE);
            mRingBuyText.setText("设彩铃");
        }

        private void setFreeRing() {
            mRingFree.setVisibility(View.GONE);
            mRingGift.setVisibility(View.VISIBLE);
            mRingDelete.setVisibility(View.VISIBLE);
            mRingShare.setVisibility(View.VISIBLE);
            mRingNow.setVisibility(View.VISIBLE);
            mRingUnCollect.setVisibility(View.GONE);
            mRingCollect.setVisibility(View.GONE);
            mRingBuy.setVisibility(View.GONE);
            mRingSetAlert.setVisibility(View.GONE);
            mRingNowTitle.setText("设为当前");
        }

        private void setNowRing() {
            mRingFree.setVisibility(View.VISIBLE);
            mRingGift.setVisibility(View.VISIBLE);
            mRingDelete.setVisibility(View.VISIBLE);
            mRingShare.setVisibility(View.VISIBLE);
            mRingNow.setVisibility(View.GONE);
            mRingUnCollect.setVisibility(View.GONE);
            mRingCollect.setVisibility(View.GONE);
            mRingBuy.setVisibility(View.GONE);
            mRingSetAlert.setVisibility(View.GONE);
        }

        private void showSuccessNotice(int messageId) {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(messageId));
        }

        private void setLightText(UIAudioRingBean bean, TextView mRingName, TextView mRingSingerName) {
        	List highLight = null;
        	if(bean.getHighLight() != null && bean.getHighLight().size() > 0) {
        		highLight = bean.getHighLight();
        	}
            
            if (TextUtils.isEmpty(bean.getCopyrightId()) || TextUtils.equals("0", bean.getCopyrightId())) {
                mRingName.setTextColor(skin_MGShowUpDisableColor);
                mRingSingerName.setTextColor(skin_MGShowUpDisableColor);
                mRingName.setText(bean.getRbtName());
            } else {
                if (TextUtils.isEmpty(bean.getContentId()) || TextUtils.isEmpty(bean.getCopyrightId())) {
                    mRingName.setTextColor(skin_MGShowUpDisableColor);
                    mRingSingerName.setTextColor(skin_MGShowUpDisableColor);
                    mRingName.setText(bean.getRbtName());
                } else {
                    mRingName.setTextColor(skin_MGTitleColor);
                    mRingSingerName.setTextColor(skin_MGLightTextColor);
                    if (StringUtils.isNotEmpty(bean.getRbtName())) {
                        mRingName.setText(RingUtils.getHighLightText(bean.getRbtName(), highLight));
                    }
                }
            }

            if (!TextUtils.isEmpty(bean.getAuthor())) {
                String author = bean.getAuthor();
                if (TextUtils.isEmpty(bean.getCopyrightId()) || TextUtils.equals("0", bean.getCopyrightId())) {
                    mRingSingerName.setText(author);
                    mRingName.setTextColor(skin_MGShowUpDisableColor);
                    mRingSingerName.setTextColor(skin_MGShowUpDisableColor);
                } else {
                    mRingSingerName.setTextColor(skin_MGLightTextColor);
                    mRingSingerName.setText(RingUtils.getHighLightText(author, highLight));
                }
            }	      
        }

        /**
         * Plays the heart ripple once, and only when a collect click set isCollected and
         * updateDatas named this row. The second heart starts 100 ms later, and the flag is reset
         * so that later binds do not replay it.
         */
        private void setSongCollectionState(int pos) {
            if (isCollected && mChangePosition == pos) {
                Animation openAnimation = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
                mRingUnCollectAnim1.startAnimation(openAnimation);
                Animation animation = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
                animation.setStartOffset(100);
                mRingUnCollectAnim2.startAnimation(animation);
                isCollected = false;
            }
        }

        private final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	UEMAgent.onClick(v);
                final int id = v.getId();

                // A row click toggles preview play through message 3. Ring boxes (rbt type "2")
                // and rows without a content id cannot play.
                if (id == R.id.rl_ring_item) {// click list item
                    if (mRingBean != null) {
                        if (TextUtils.equals(mRingBean.getRbtType(), "2")) {
                            showSuccessNotice(R.string.ring_box_not_support_play);
                        } else if (!TextUtils.isEmpty(mRingBean.getContentId())) {
                            currentPosition = -1;
                            // isPlaying becomes true for a different row, or for the same row when
                            // it was false. For example, clicking A from empty gives true,
                            // clicking A again gives false, and then clicking B gives true.
                            isPlaying = !contentId.equals(mRingBean.getContentId()) || !isPlaying;
                            contentId = mRingBean.getContentId();
                            if (mRingBean.isClicked() == false) {
                                mRingBean.setClicked(true);
                            }

                            // A stopped row is a new start, so whatever row is playing is paused
                            // first.
                            if (mRingBean.getMusicStatus() == MusicStatus.stoped) {
                                pause(false);
                            }
                            // When checkNetWork returns 999, only the network error notice shows
                            // and currentPosition stays -1, so replayAudio will not retry this
                            // row.
                            if (NetUtil.checkNetWork() == 999) {
                                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
                            } else {
                                currentPosition = position;
                                Message message = new Message();
                                message.what = 3;
                                message.arg1 = position;
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                } else if (id == R.id.ring_buy) {// set ring
                    // Playback is paused and contentId cleared before leaving for the set-ring
                    // flow.
                    pause(true);
                    RingActionUtil.setRing(mActivity, mRingBean, position);
                } else if (id == R.id.ring_now) {// set now ring
                    RingActionUtil.setNowRing(mActivity, mRingBean, position);
                } else if (id == R.id.ring_free) {// set free ring
                    RingActionUtil.setFreeRing(mActivity, mRingBean, position);
                } else if (id == R.id.ring_set_alert) {
                    Song song = RingActionUtil.toSong(mRingBean);
                    MusicActionHelper.setAlertRing(mActivity, song);
                } else if (id == R.id.ring_gift) {// gift
                    if (mRingBean != null) {
                        if (TextUtils.equals(mRingBean.getRbtType(), "2")) {
                            showSuccessNotice(R.string.ring_box_not_support_gift);
                        } else if (!TextUtils.equals(mRingBean.getStatus(), "2")
                                && (mRingBean.getDiyType() == 0)) {
                            boolean isTransferAct = RingGiftChecker.startGift(mRingBean);
                            if (isTransferAct) {
                                pause(true);
                            }

                        } else {
                            showSuccessNotice(R.string.hide_ring_not_support_gift);
                        }
                    }
                } else if (id == R.id.ring_delete) {// delete ring
                    RingActionUtil.deleteRing(mRingBean, mActivity, position);
                } else if (id == R.id.ring_collect) {// collect song
                    // Set before the request so that the heart animation can play when updateDatas
                    // later names this row.
                    isCollected = true;
                    RingActionUtil.collectRing(mActivity, mRingBean, position);
                } else if (id == R.id.ring_uncollect) {// uncollect song
                    RingActionUtil.uncollectRing(mRingBean, mActivity, position);
                } else if (id == R.id.ring_share) {// share
                    if (mRingBean != null) {
                        if (TextUtils.equals(mRingBean.getRbtType(), "2")) {
                            showSuccessNotice(R.string.ring_box_not_support_share);
                        } else if (!TextUtils.equals(mRingBean.getStatus(), "2")
                                && (mRingBean.getDiyType() == 0 || mRingBean.getDiyType() == 1)) {
                            RingActionUtil.shareRing(mActivity, mRingBean);
                        } else {
                            showSuccessNotice(R.string.hide_ring_not_support_share);
                        }
                    }
                } else if (id == R.id.ring_more) {// more
                    if (mRingBean.isClicked() == false) {
                        mRingBean.setClicked(true);
                    }
                    if (mTimeIcon.getVisibility() == View.VISIBLE) {
                        mTimeIcon.setVisibility(View.GONE);
                    }
                    // The toggle is also written into the bean so that a rebind or recycle keeps
                    // the panel open or closed.
                    if (mShowMoreView.getVisibility() == View.GONE) {
                        mShowMoreView.setVisibility(View.VISIBLE);
                        mDatas.get(position).setItemShowMore(true);
                    } else {
                        mShowMoreView.setVisibility(View.GONE);
                        mDatas.get(position).setItemShowMore(false);
                    }
                    
                } else if (id == R.id.ring_warning_subscription) {
                    // Maps the bound phone type to a route group. Types 0 to 2 renew directly for
                    // monthly ring users and otherwise open the ringtone page with type 2. Types 3
                    // to 5 always open it with type 3. For example, "3" maps to 1, which renews
                    // when the user is a monthly member. An unlisted phone type leaves -1, and
                    // nothing happens.
                    if (UserServiceManager.isLoginSuccess()) {
                        String bandPhoneType = UserServiceManager.getBandPhoneType();
                        boolean isRingMonthlyUser = UserServiceManager.isRingMonthlyUser(null);
                        int type = -1;
                        switch (bandPhoneType) {
                            case "0":
                                type = 3;
                                break;
                            case "1":
                                type = 0;
                                break;
                            case "4":
                                type = 2;
                                break;
                            case "5":
                                type = 4;
                                break;
                            case "6":
                                type = 5;
                                break;
                            case "3":
                                type = 1;
                                break;
                        }
                        switch (type) {
                            case 0:
                            case 1:
                            case 2:
                                if (isRingMonthlyUser) {
                                    audioRenew(mRingBean.getContentId());
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 2);
                                    RingServiceManager.route(mActivity,
                                            "mgmusic://ringtone-open", "", 0, false, false, bundle);
                                }
                                break;
                            case 3:
                            case 4:
                            case 5:
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                RingServiceManager.route(mActivity,
                                        "mgmusic://ringtone-open", "", 0, false, false, bundle);
                                break;
                        }
                    }
                }
            }
        };

    }

    /**
     * Prepares the last clicked row again from the start, for example after a play session
     * elsewhere. It runs only if the last click toggled to playing and passed the network check.
     * Pending listen requests are cancelled first so that an older URL response cannot prepare a
     * player too.
     */
    public void replayAudio() {
        if (mDatas != null && !mDatas.isEmpty()) {
            if (currentPosition != -1) {
                UIAudioRingBean bean = mDatas.get(currentPosition);
                if (bean != null && mHandler != null) {
                    if (isPlaying) {
                        bean.setMusicStatus(MusicStatus.playing);
                        bean.setProgress(0);
                        OkGo.getInstance().cancelTag(this);
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = currentPosition;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }
    }
    
    /**
	 * amber 埋点用户播放起止时间
	 */
	private void reportPlayAmber() {
		// Start and end are sent as whole seconds. For example, mStartTime 12345678 ms becomes
		// "12345". Before any play, mStartTime is 0, so "0" is sent. Any error from the report is
		// dropped.
		try {
			long endTime = System.currentTimeMillis() ;
			AnalyticsReporter.reportPlayTime("1", "5", 
					String.valueOf(mStartTime / 1000),
					String.valueOf(endTime/1000), "", "");
			LogUtil.d("devuser", "Amber:front_play-4-startTime="+mStartTime+"endTime="+(endTime/1000));
		} catch (Exception e) {
		}
	}

}
