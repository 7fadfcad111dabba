/*
 * Shows a list of audio ring rows in a RecyclerView and plays a row's audio through one shared
 * MediaPlayer. Rows whose template is 212 use the RingViewHolder built here, and other templates
 * come from ViewHolderFactory. A row tap sends message 3 to mHandler, and changeSongsStatus flips
 * the row's status and then sends 0 to prepare a new player or 1 to resume or pause. prepareMusic
 * uses a cached URL or fetches one in playOnLineSong, and startMusic starts playback and schedules
 * a one-second progress poller. bindData draws each row from the status and progress the poller
 * writes into its UIAudioRingBean. The constructor registers an RxBus listener that release()
 * unregisters, so the two calls must be paired.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.bean.musiclibgson.ListenBean;
import pelmezo.mobilemusic.business.RingUserChecker;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.controller.AudioFocusController;
import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.BaseRingViewHolder;
import pelmezo.mobilemusic.renascence.ui.presenter.AudioRingListFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.AudioRingListFragmentDelegate;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.SignatureUtil;
import pelmezo.mobilemusic.util.RingActionUtil;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingGiftChecker;
import pelmezo.mobilemusic.videoplayer.videocrbt.RecyclerViewListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.entity.NetResult;
import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz.entity.CheckUserResult;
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
import com.zendarel.cache.request.GetRequest;
import com.zendarel.imgloader.ITargetListener;
import com.zendarel.imgloader.ImgException;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.imgloader.MiguTransform;
import com.zendarel.imgloader.glidewrapper.SetColorTransform;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps at most one MediaPlayer for the whole list; the row whose status is playing or paused is
 * the one that player belongs to, and every other template-212 row is set to stopped when a new
 * row starts.
 */
public class AudioRingListFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Name width budget in dp before icon space is taken off in setRingNameMaxWidth; for example,
     * a VIP, DIY and about-to-expire row gets 300 - 20 - 20 - 51 = 209 dp.
     */
    private static final int    RING_NAME_MAX_WIDTH_DETAIL = 300;
    /**
     * Set on views inflated in onCreateViewHolder; RingViewHolder looks up its children and wires
     * listeners only when the item view carries this tag, so a view without it leaves every child
     * field null.
     */
    private static final String RING_VIEW_TAG              = "ring_view";
    private Activity	mActivity;
    /**
     * Shared row list: updateDatas refills this same object in place, while setDatas replaces the
     * reference with the caller's list.
     */
    private List<UIAudioRingBean> mDatas;

    /**
     * Null when nothing is prepared; replaced on each prepareMusic, and released and nulled by the
     * poller at end of track or by playOnLineSong on a request error.
     */
    private MediaPlayer			mediaPlayer;
    /**
     * Position seen on the previous poller tick, in ms; if the next tick reads the same value near
     * the end of the track, playback is treated as finished.
     */
    private int	beforeCurrent		= 0;
    /**
     * Track duration in ms, read from the player in startMusic once it is prepared; the poller's
     * end test compares against it.
     */
    private int	musicLenght			= 0;
    /**
     * Content id of the last tapped row; the next tap compares against it to decide isPlaying, and
     * pause(true) clears it so the same row counts as new.
     */
    private String contentId		= "";
    /**
     * Toggled by row taps; replayAudio does nothing unless it is true.
     */
    private boolean isPlaying		= false;
    /**
     * Set when the collect button is tapped and cleared by setSongCollectionState after the heart
     * animation plays once.
     */
    private boolean isCollected		= false;
    /**
     * Theme-tinted pause and play icons loaded asynchronously in the constructor; they stay null
     * until the load succeeds, and bindData falls back to a skin-transformed drawable meanwhile.
     */
    private Drawable drawblePause;
    private Drawable drawblePlay;
    /**
     * Created lazily on the first set-now or cancel action in checkUserPermission.
     */
    private RingUserChecker mRingStatusCheck;
    private AudioRingListFragmentPresenter mPresenter;
    /**
     * Used when the last row's more panel opens, so it must be set before that click.
     */
    private RecyclerViewListener.OnAutoScrollToBottomListener   mRecyclerViewListener;
    private AudioRingListFragmentDelegate  mDelegate;
    /**
     * Progress poller built anew in each startMusic; it reposts itself every 1000 ms while its row
     * is playing and is removed by messages 0, 2 and the paused branch of 1.
     */
    private Runnable   		runnable;
    /**
     * Keyed by the activity's hashCode, the same value the RxBus listener uses to ignore focus
     * events from other screens.
     */
    private AudioFocusController mAudioFocusListener;
    /**
     * Skin colors are read once in the constructor, so rows keep the colors that were current when
     * the adapter was built.
     */
    private final int          skin_MGLightTextColor;
    private final int          skin_MGTitleColor;
    private final int          skin_MGDisableColor;
    private final int          skin_MGShowUpDisableColor;
    // 记录集合变动的位置
    private int mChangePosition = -1;

    // 是否为其他人的页面
    private boolean isOthersPage         = false;
    // 上次点击播放current的位置
    private int     currentPosition      = -1;
    // 开始播放的时间
    private long    mStartTime           = 0L;

    /**
     * Message codes: 0 stops the poller and prepares a new player for arg1; 1 applies the
     * already-flipped status of row arg1 to the existing player; 2 stops the poller and reports
     * the play span; 3 routes a row tap into changeSongsStatus.
     */
    @SuppressLint("HandlerLeak")
    private WeakHandler		mHandler		= new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // beforeCurrent is reset and the old poller removed first, so the previous track's
            // runnable cannot keep writing progress while the new player prepares.
            if (msg.what == 0) {
                beforeCurrent = 0;
                if (mediaPlayer != null && runnable != null){
                    mHandler.removeCallbacks(runnable);
                }
                prepareMusic(msg.arg1);
            } else if (msg.what == 1) {
                // changeSongsStatus has already set the row's status, so this branch only makes
                // the player match it and assumes mediaPlayer is non-null.
                UIAudioRingBean tmp = mDatas.get(msg.arg1);
                if (tmp.getMusicStatus() == GsonContent.MusicStatus.playing) {
                    try {
                        MusicActionHelper.releaseOtherPlayers();
                        // The isPlaying check means a repeat playing message neither restarts the
                        // player nor resets mStartTime, which would shorten the reported play
                        // span.
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            mAudioFocusListener.requestFocus();
                            mStartTime = System.currentTimeMillis();
                        }
                        // The poller is reposted so progress resumes after a pause; it was removed
                        // when the row was paused.
                        if (runnable != null){
                            mHandler.postDelayed(runnable, 1000);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else if (tmp.getMusicStatus() == GsonContent.MusicStatus.paused) {
                    try {
                        // Pausing only an actually playing player means the play span is reported
                        // once per real pause, from mStartTime to now.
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
                if (runnable != null){
                    mHandler.removeCallbacks(runnable);
                }
                reportPlayAmber();
            } else if (msg.what == 3){
                changeSongsStatus(msg.arg1);
            }
            // Every message ends with a full rebind, so play icons and progress bars reflect the
            // statuses just changed.
            notifyDataSetChanged();
        }
    };

    public void setOnAutoScrollToBottomListener(RecyclerViewListener.OnAutoScrollToBottomListener listener){
        mRecyclerViewListener = listener;
    }

    /**
     * When true, bindData hides the validity-date line on every row.
     */
    public void setIsOthers(boolean isOthersPage){
        this.isOthersPage = isOthersPage;
    }

    /**
     * Registers mRxBusEventListener on RxBus, so release() must be called when the screen goes
     * away to unregister it and drop audio focus.
     */
    public AudioRingListFragmentAdapter(Activity activity, List<UIAudioRingBean> data,
                                        AudioRingListFragmentDelegate delegate) {
        mActivity = activity;
        mDatas = data;
        mDelegate = delegate;

        // One tint transform, built from the theme color, is shared by both icon loads so the
        // pause and play icons match.
        SetColorTransform setcolortransform = new SetColorTransform(BaseApplication.getApplication(),
                SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));

        // The load completes asynchronously; the callbacks only store the drawable, and an error
        // leaves the field null so bindData uses its fallback.
        MiguImgLoader.with(BaseApplication.getApplication()).load(R.drawable.icon_pause_88)
                     .diskCacheStrategy(DiskCacheStrategy.RESULT)
                     .transform(new MiguTransform[]{setcolortransform})
                     .into(new ITargetListener<Drawable>() {
                @Override
                public void onSuccess(final Drawable d) {
                    drawblePause = d;
                }

                @Override public void onError(final ImgException e) {
                }
         });

        MiguImgLoader.with(BaseApplication.getApplication()).load(R.drawable.icon_play_88)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .transform(new MiguTransform[]{setcolortransform})
                    .into(new ITargetListener<Drawable>() {
                @Override
                public void onSuccess(final Drawable d) {
                    drawblePlay = d;
                }

                @Override public void onError(final ImgException e) {
                }
            });
        // The controller gets the activity's hashCode, and onCallStateChange compares incoming
        // focus events against the same value.
        mAudioFocusListener = new AudioFocusController(mActivity, mActivity.hashCode());
        RxBus.getInstance().init(mRxBusEventListener);
        // Resolved once here and reused by every bind instead of being looked up per row.
        skin_MGLightTextColor= SkinChangeUtil.getSkinColor(R.color.skin_MGLightTextColor,"skin_MGLightTextColor");
        skin_MGTitleColor = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor,"skin_MGTitleColor");
        skin_MGDisableColor = SkinChangeUtil.getSkinColor(R.color.skin_MGDisableColor,"skin_MGDisableColor");
        skin_MGShowUpDisableColor = SkinChangeUtil.getSkinColor(R.color.skin_MGShowUpDisableColor,"skin_MGShowUpDisableColor");
    }

    public void setPresenter(AudioRingListFragmentPresenter presenter){
        mPresenter = presenter;
    }

    /**
     * Clears and refills the existing list so anyone holding the same reference sees the new rows;
     * the notify is posted to the UI thread so this can be called from a worker thread, and
     * nothing happens if mDatas is null.
     */
    public void updateDatas(List<UIAudioRingBean> rbtSongGroupList) {
        if (mDatas != null){
            mDatas.clear();
            mDatas.addAll(rbtSongGroupList);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AudioRingListFragmentAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Swaps in the caller's list object as the new backing list, only when a list was already set,
     * then posts a rebind to the UI thread.
     */
    public void setDatas(List<UIAudioRingBean> rbtSongGroupList) {
        if (mDatas != null){
            mDatas = rbtSongGroupList;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AudioRingListFragmentAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Creates an empty list on first use so callers get a non-null list they can fill.
     */
    public List<UIAudioRingBean> getDatas(){
        if (mDatas == null){
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    /**
     * Notifies only when rows were actually removed; an empty or null list leaves the view
     * untouched.
     */
    public void clearData(){
        if (mDatas != null && !mDatas.isEmpty()){
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Records the changed position before refreshing; setSongCollectionState plays the heart
     * animation only on the row at this position after a collect tap.
     */
    public void updateDatas(final List<UIAudioRingBean> list, final int position) {
        mChangePosition = position;
        updateDatas(list);
    }

    /**
     * View type 212 is inflated here and tagged so RingViewHolder binds its children; every other
     * type is built by ViewHolderFactory.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 212){
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_my_ring_new, parent, false);
            view.setTag(RING_VIEW_TAG);
            viewHolder = new RingViewHolder(view);
        }else{
            viewHolder = ViewHolderFactory.getViewHolder(viewType, parent, mActivity);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // The cast requires every holder from onCreateViewHolder to be a BaseRingViewHolder;
        // binding is skipped for an empty list, an out-of-range position or a null row.
        BaseRingViewHolder viewHolder = (BaseRingViewHolder) holder;
        if (mDatas != null && mDatas.size() > 0 && position < mDatas.size() && mDatas.get(position) != null){
            viewHolder.bindData(position, mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's template; a null list, empty list, null row or template 0
        // falls back to the default type from RecyclerView.Adapter.
        return mDatas == null || mDatas.isEmpty() || mDatas.get(position) == null || mDatas.get(position).getTemplate() == 0 ? super.getItemViewType(position) : mDatas.get(position).getTemplate() ;
    }

    /**
     * Pauses the first template-212 row found in playing state, marks it paused and sends message
     * 2 to stop the poller and report; a paused or stopped list is left as is.
     */
    public void pause(boolean isLifeCycle) {
        try {
            if (mediaPlayer != null) {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getTemplate() == 212) {
                        UIAudioRingBean mTmp = mDatas.get(i);
                        if (mTmp.getMusicStatus() == GsonContent.MusicStatus.playing) {
                            mediaPlayer.pause();
                            mTmp.setMusicStatus(GsonContent.MusicStatus.paused);
                            mHandler.sendEmptyMessage(2);
                            break;
                        }
                    }
                }
            }
            // Lifecycle pauses clear contentId so the next tap on the same row sets isPlaying to
            // true, because "" never equals a non-empty id.
            if (isLifeCycle) {
                contentId = "";
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 切换指定歌曲的播放状态
     * @param position 序号
     */
    private void changeSongsStatus(final int position) {
        // Chooses by the row's current status: playing pauses it through message 1, paused resumes
        // through 1 or re-prepares through 0, and any other status stops every row and starts this
        // one from zero.
        UIAudioRingBean rbtSong = mDatas.get(position);
        if (rbtSong.getMusicStatus() == GsonContent.MusicStatus.playing) {
            rbtSong.setMusicStatus(GsonContent.MusicStatus.paused);
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = position;
            mHandler.sendMessage(msg);
        } else if (rbtSong.getMusicStatus() == GsonContent.MusicStatus.paused) {
            // The player is null after the poller releases it at end of track, so a paused row
            // with no player must be prepared again from progress 0 instead of resumed.
            if (mediaPlayer == null) {
                rbtSong.setMusicStatus(GsonContent.MusicStatus.playing);
                rbtSong.setProgress(0);
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = position;
                mHandler.sendMessage(msg);
            } else {
                rbtSong.setMusicStatus(GsonContent.MusicStatus.playing);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = position;
                mHandler.sendMessage(msg);
            }
        } else {
            // Only the tapped row keeps its more panel open, and any other row still playing or
            // paused is reset to stopped at progress 0 so just one row shows a play layout.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getTemplate() == 212) {
                    UIAudioRingBean mTmp = mDatas.get(i);
                    if (i == position){
                        mTmp.setItemShowMore(true);
                    }else{
                        mTmp.setItemShowMore(false);
                    }

                    if (mTmp.getMusicStatus() == GsonContent.MusicStatus.playing || mTmp.getMusicStatus() == GsonContent.MusicStatus.paused) {
                        mTmp.setMusicStatus(GsonContent.MusicStatus.stoped);
                        mTmp.setProgress(0);
                    }
                }
            }
            // The status is set to playing before message 0, so startMusic starts the player once
            // it is prepared; a later pause before preparation finishes leaves the prepared player
            // idle.
            rbtSong.setMusicStatus(GsonContent.MusicStatus.playing);
            rbtSong.setProgress(0);
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = position;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Runs on the application executor: it posts a rebind, hands the old player to a
     * ReleaseThread, builds a new player, and either prepares it from the row's cached URL or asks
     * playOnLineSong to fetch one.
     */
    private void prepareMusic(final int position) {
        final UIAudioRingBean song = mDatas.get(position);
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            public void run() {
                // The rebind is posted first so the tapped row shows its new status while the
                // player is still preparing.
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        AudioRingListFragmentAdapter.this.notifyDataSetChanged();
                    }
                });
                if (mediaPlayer != null) {
                    // Stop and release of the old player happen on their own thread so they do not
                    // hold up this task, and the field is nulled before the new player is
                    // assigned.
                    new ReleaseThread(mediaPlayer).start();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                if (StringUtils.isNotEmpty(song.getRealPlayUrl())) {
                    try {
                        mediaPlayer.setDataSource(song.getRealPlayUrl());
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else {
                    // With no cached URL the new player is left without a data source until
                    // playOnLineSong's response sets one and calls prepareAsync.
                    playOnLineSong(song);
                }
                // onPrepared calls startMusic with the same position captured here, so the row
                // indexes must not shift between the tap and preparation.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            // Throwable is caught so a failure inside startMusic stays inside the
                            // prepared callback.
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
     * Starts the prepared player only if its row is still playing, reports the play on the
     * executor, sets the progress bar maximum and builds the poller that drives progress and
     * end-of-track handling.
     */
    private void startMusic(final int position) {
        mediaPlayer.setLooping(false);
        MusicActionHelper.releaseOtherPlayers();
        final UIAudioRingBean rbtSongItem = mDatas.get(position);
        try {
            // A row paused while its player was preparing stays paused here, and the else branch
            // at the end only rebinds.
            if (rbtSongItem.getMusicStatus() == GsonContent.MusicStatus.playing) {
                mediaPlayer.start();
                mAudioFocusListener.requestFocus();
                mStartTime = System.currentTimeMillis();
            }
            BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    Song songForReport = new Song();
                    songForReport.setResourceType(rbtSongItem.getResourceType());
                    songForReport.setCopyrightId(rbtSongItem.getCopyrightId());
                    songForReport.setContentId(rbtSongItem.getContentId());
                    songForReport.setSongId(rbtSongItem.getContentId());
                    songForReport.setSongName(rbtSongItem.getRbtName());
                    songForReport.setmMusicType(-1);
                    songForReport.setLogId("cl15031313@2900000319");
                    MusicActionHelper.reportSongPlay(songForReport);
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The bar maximum is capped at 48000 ms: a 30000 ms track gets 30000, a 60000 ms track
        // gets 48000, while the poller's end test still uses the full musicLenght.
        musicLenght = mediaPlayer.getDuration();
        if (musicLenght <= 48000) {
            rbtSongItem.setMaxProgress(musicLenght);
        } else {
            rbtSongItem.setMaxProgress(48000);
        }
        runnable = new Runnable() {
            public void run() {
                if (mediaPlayer != null) {
                    int currentPosition;
                    try {
                        // If the player throws here, beforeCurrent + 1 is used so the stall test
                        // below cannot match and the tick counts as progress.
                        currentPosition = mediaPlayer.getCurrentPosition();
                    } catch (Exception e) {
                        currentPosition = beforeCurrent + 1;
                    }
                    // End is detected when the position has not moved since the last tick and lies
                    // within the last 5000 ms; for a 30000 ms track stuck at 27000 twice, 27000 >
                    // 25000, so the bar is filled to 30000.
                    if (currentPosition == beforeCurrent && currentPosition > musicLenght - 5000) {
                        rbtSongItem.setProgress(musicLenght);
                    } else {
                        rbtSongItem.setProgress(currentPosition);
                    }
                    // Only this row is rebound on each tick, posted to the UI thread.
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            AudioRingListFragmentAdapter.this.notifyItemChanged(position);
                          }
                    });
                    // At the end the row becomes paused at progress 0 and the player is released
                    // and nulled, so the next tap on this row goes through message 0 in
                    // changeSongsStatus and prepares again.
                    if ((currentPosition == beforeCurrent && currentPosition > musicLenght - 5000) || currentPosition >= musicLenght) {
                        beforeCurrent = 0;
                        rbtSongItem.setMusicStatus(GsonContent.MusicStatus.paused);
                        rbtSongItem.setProgress(0);
                        try {
                            mediaPlayer.release();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        mediaPlayer = null;
                        mHandler.sendEmptyMessage(2);
                    }
                    // The poller reposts itself only while the row is playing; otherwise it pauses
                    // a still-running player and stops ticking until message 1 reposts it.
                    if (rbtSongItem.getMusicStatus() == GsonContent.MusicStatus.playing) {
                        beforeCurrent = currentPosition;
                        mHandler.postDelayed(runnable, 1000);
                    } else {
                        if (mediaPlayer != null) {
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
            }
        };
        // The first tick comes one second after start; a row that is no longer playing only gets a
        // rebind so its icon updates.
        if (rbtSongItem.getMusicStatus() == GsonContent.MusicStatus.playing) {
            mHandler.postDelayed(runnable, 1000);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Releases a replaced player off the calling thread, clearing its prepared, error and
     * completion listeners first so a late callback from it cannot reach the adapter.
     */
    private class ReleaseThread extends Thread {
        private MediaPlayer	releasePlayer = null;

        ReleaseThread(MediaPlayer player) {
            releasePlayer = player;
        }

        public void run() {
            try {
                if (releasePlayer != null) {
                    releasePlayer.setOnPreparedListener(null);
                    releasePlayer.setOnErrorListener(null);
                    releasePlayer.setOnCompletionListener(null);
                    // stop() throws when the player is in a state that cannot be stopped, such as
                    // before it is prepared. The catch around it absorbs that so release still
                    // runs.
                    try {
                        releasePlayer.stop();
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    // release runs even when stop threw, and the outer catch keeps any failure on
                    // this thread.
                    releasePlayer.release();
                    releasePlayer = null;
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Fetches the real play URL for a row with a GET to the listen endpoint; the request is tagged
     * with the adapter, the same object replayAudio passes to cancelTag.
     */
    private void playOnLineSong(final UIAudioRingBean item) {
        // The player current at request time is captured so the response can tell whether a later
        // prepareMusic has replaced it.
        final MediaPlayer player = mediaPlayer;
        final String channelId = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
        final String copyrightId = item.getCopyrightId();
        Map<String, String> map = new HashMap<String, String>() {
            {
                put("copyrightId", copyrightId);
                put("contentId", item.getContentId());
                put("resourceType", item.getResourceType());
                // netType is "01" only when getCurrentNetType returns 1002 and "00" for every
                // other value.
                if (NetUtil.getCurrentNetType() == 1002){
                    put("netType", "01");
                }else{
                    put("netType", "00");
                }
                put("toneFlag", "PQ");
                put("t", String.valueOf(SignatureUtil.getTimestamp()));
                put("k", SignatureUtil.generateSign(copyrightId, channelId));
            }
        };
        GetRequest getRequest = NetLoader.get(MiGuURL.getLISTEN());
        getRequest.tag(this)
                  .params(map)
                  .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                  .execute(new SimpleCallBack<ListenBean>() {
                        @Override
                        public void onSuccess(ListenBean listenBean) {
                            Log.d(getClass().getName(), "取网络数据-> " + listenBean);
                            // Only the first listen entry is used, and only when its URL has more
                            // than one character; any other response is ignored.
                            if (listenBean.getSongListens() != null && !listenBean.getSongListens().isEmpty() && listenBean.getSongListens().get(0) != null && listenBean.getSongListens().get(0).getUrl() != null && listenBean.getSongListens().get(0).getUrl().length() > 1) {
                                try {
                                    // The URL is cached on the row so that later plays of it skip
                                    // this request. The data source goes to the player only if
                                    // that player is still current.
                                    item.setRealPlayUrl(listenBean.getSongListens().get(0).getUrl());
                                    if (player == mediaPlayer) {
                                        mediaPlayer.setDataSource(listenBean.getSongListens().get(0).getUrl());
                                        mediaPlayer.prepareAsync();
                                    }
                                } catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                            }
                        }

                        // A failed request marks the row paused, hides its download progress,
                        // releases the player only if it is still the current one, rebinds and
                        // shows the error.
                        @Override
                        public void onError(ApiException throwable) {
                            item.setShowDownloadProgress(false);
                            item.setMusicStatus(GsonContent.MusicStatus.paused);
                            if (player != null && player == mediaPlayer) {
                                try {
                                    mediaPlayer.release();
                                } catch (Exception ex) {
                                    ThrowableExtension.printStackTrace(ex);
                                }
                                mediaPlayer = null;
                            }
                            notifyDataSetChanged();
                            Util.toastErrorInfo(throwable);
                        }
                  });
    }

    /**
     * Teardown: releases the player if some template-212 row is playing or paused, marks that row
     * stopped, stops the poller through message 2, then drops audio focus and unregisters the
     * RxBus listener.
     */
    public void release() {
        try {
            if (mediaPlayer != null) {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getTemplate() == 212) {
                        UIAudioRingBean mTmp = mDatas.get(i);
                        if (mTmp.getMusicStatus() == GsonContent.MusicStatus.playing || mTmp.getMusicStatus() == GsonContent.MusicStatus.paused) {
                            mediaPlayer.release();
                            mTmp.setMusicStatus(GsonContent.MusicStatus.stoped);
                            mHandler.sendEmptyMessage(2);
                            break;
                        }
                    }
                }
            }
            // Focus and the RxBus listener are handled after the loop, so they are dropped even
            // when no row was active.
            mAudioFocusListener.abandonFocus();
            RxBus.getInstance().destroy(mRxBusEventListener);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Sends a renewal request for one content id with audioType "0" and headers from
     * MusicActionHelper; only success is handled, through showRenewSubscriptionMsg, and errors
     * pass silently.
     */
    private void audioRenew(final String contentId) {
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getHeaders();
            }
        };

        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("contentid", contentId);
                params.put("audioType", "0");
                return params;
            }
        };

        new RenewSubscriptionVideoRingLoader<NetResult>(mActivity, new SimpleCallBack<NetResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished(boolean isFinish) {

            }

            @Override
            public void onSuccess(NetResult netResult) {
                showRenewSubscriptionMsg(netResult);
            }

            @Override
            public void onError(ApiException throwable) {

            }
        }, header, param).load();
    }

    /**
     * 显示续订结果信息
     */
    private void showRenewSubscriptionMsg(final NetResult result){
        // Posted to the UI thread because the loader's callback thread is not known here.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 0 shows the success string and any other code shows the server's info text;
                // playback then stops with contentId cleared, visible template-213 rows are hidden
                // and the presenter reloads the list.
                if (Integer.valueOf(result.getCode()).intValue() == 0) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.my_video_ring_renew_subscription_success);
                } else {
                    MiguToast.showFailNotice(result.getInfo());
                }
                pause(true);
                for (UIAudioRingBean bean : mDatas) {
                    if (bean.getTemplate() == 213 && !bean.isHide()) {
                        bean.setHide(true);
                    }
                }
                if (mPresenter != null){
                    mPresenter.loadData(true);
                }
            }
        });
    }

    /**
     * RxBus subscriber registered in the constructor; it acts only on focus events from this
     * activity and pauses only on AUDIOFOCUS_LOSS_TRANSIENT, using pause(false) so contentId is
     * kept.
     */
    private Object mRxBusEventListener = new Object() {
        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, thread = EventThread.MAIN_THREAD)
        public void onCallStateChange(CommonFocusState focusState) {
            if (focusState == null || focusState.getActivityHashCode() != mActivity.hashCode()) {
                return;
            }
            if (focusState.focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pause(false);
            }
        }
    };

    /**
     * Returns false and shows the delegate's dialog when the bound phone type is "0", "5" or "6";
     * every other type returns true.
     */
    private boolean checkUserPermission(){
        boolean hasPermission = true;
        switch (UserServiceManager.getBandPhoneType()) {
            case "0":
            case "5":
            case "6":
                mDelegate.showDialog();
                hasPermission = false;
                break;
        }
        return hasPermission;
    }

    /**
     * Checks the user over the network before acting; on success a non-operator user gets a toast,
     * a non-ring user gets the dialog, otherwise type 1 sets the ringtone and type 2 cancels it,
     * and a network error does nothing.
     */
    private void checkUserPermission(final UIAudioRingBean mRingBean, final int position, final int type){
        if (mRingStatusCheck == null) {
            mRingStatusCheck = new RingUserChecker();
        }
        mRingStatusCheck.checkUser(new RingUserChecker.CheckUserCallback() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetSuccess() {
                if (!mRingStatusCheck.isOperatorUser()) {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.non_china_mobile));
                    return;
                }
                if (!mRingStatusCheck.isRingUser()) {
                    mDelegate.showDialog();
                    return;
                }
                if (type == 1) {
                    RingActionUtil.setAsRingtone(mActivity, mRingBean, position);
                }else if (type == 2){
                    RingActionUtil.cancelRingtone(mActivity, mRingBean, position);
                }
            }

            @Override
            public void onNetError(CheckUserResult result) {

            }
        }, "");
    }

    /**
     * 重新播放
     */
    public void replayAudio(){
        // Restarts the last tapped row from zero; currentPosition is -1 before any tap and after a
        // tap that hit no network, and isPlaying must be true.
        if (mDatas == null || mDatas.isEmpty() || currentPosition == -1){
            return;
        }

        UIAudioRingBean uiGroup = mDatas.get(currentPosition);
        if (uiGroup != null && mHandler != null && isPlaying){
            uiGroup.setMusicStatus(GsonContent.MusicStatus.playing);
            uiGroup.setProgress(0);
            // Pending listen requests tagged with this adapter are cancelled so an older response
            // cannot feed the player about to be built by message 0.
            OkGo.getInstance().cancelTag(this);
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = currentPosition;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Reports the span from mStartTime to now in whole seconds, since both millisecond values are
     * divided by 1000; any exception is swallowed so reporting never interrupts playback.
     */
    private void reportPlayAmber(){
        try {
            String endTime = String.valueOf(System.currentTimeMillis() / 1000);
            AnalyticsReporter.reportFrontPlay("1", "5", String.valueOf(mStartTime / 1000), endTime, "", "");
            LogUtil.d("devlog", "Amber:front_play-2-startTime=" + mStartTime + "endTime=" + endTime);
        } catch (Exception e) {
        }
    }

    /**
     * Holder for template-212 rows; each bind stores the row and its position, which the shared
     * click listener then acts on.
     */
    public class RingViewHolder extends BaseRingViewHolder {
        private RelativeLayout rlItemLayout;
        private ImageView	   mRingMore;
        private RelativeLayout mShowMoreView;
        private TextView	   mRingName, mRingSingerName, mListenerNumber;
        private TextView	   mRingTime;
        private ImageView	   mDiyIcon, mVipIcon, mTimeIcon;
        private TextView	   mRingWarning;
        private TextView	   mRingGiftTitle;
        private ImageView		mRingGiftIcon;
        private LinearLayout   mRingBuy;
        private LinearLayout   mRingFree;
        private LinearLayout   mRingGift;
        private LinearLayout   mRingDelete;
        private LinearLayout   mRingShare;
        private LinearLayout   mRingUnCollect;
        private ImageView	   mRingUnCollectAnim1, mRingUnCollectAnim2;
        private LinearLayout   mRingCollect;
        private LinearLayout   mRingNow;
        private LinearLayout   mRingSetAlert;
        private TextView	   mRingNowTitle;
        private ImageView	   ring_share_img;
        private TextView	   ring_share_txt;
        private TextView	   mRingBuyText;
        private RelativeLayout mRingPlayLayout;
        private ImageView	   mRingPlayIcon;
        private View		  mDivider;

        private TextView	   ringSubscription;// 彩铃续订
        private LinearLayout   ringNewLL;
        private RingProgressBar mProgressBar;
        private UIAudioRingBean mRingBean;
        /**
         * Adapter position from the last bind; click actions and message arguments use it.
         */
        private int position;

        /**
         * The skin is applied before and again after the lookups; children are resolved and
         * listeners wired only for views tagged with RING_VIEW_TAG.
         */
        public RingViewHolder(View itemView) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            if (TextUtils.equals((String) itemView.getTag(), RING_VIEW_TAG)) {
                rlItemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ring_item);
                mRingMore = (ImageView) itemView.findViewById(R.id.ring_more);
                mShowMoreView = (RelativeLayout)itemView.findViewById(R.id.ring_show_more);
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
                // The progress ring takes the theme color to match the tinted play and pause
                // icons.
                mProgressBar.setRingProgressColor(SkinManager.getInstance()
                        .getResourceManager().getColor(R.color.skin_color_app_theme,"skin_color_app_theme"));
                initListener();
            }
        }


        /**
         * Every action view shares one listener that dispatches on view id.
         */
        private void initListener(){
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
         * Dispatches clicks by view id, working on the row and position stored by the last
         * bindData.
         */
        private final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                int viewId = view.getId();
                // Ring boxes, rbtType "2", cannot play and only show a notice; rows with an empty
                // content id ignore the tap.
                if (viewId == R.id.rl_ring_item) {
                    // 铃音盒不支持播放
                    if (mRingBean != null) {
                        if (TextUtils.equals(mRingBean.getRbtType(), "2")) {
                            showSuccessNotice(R.string.ring_box_not_support_play);
                        } else {
                            if (!TextUtils.isEmpty(mRingBean.getContentId())){
                                currentPosition = -1;
                                // A different id sets isPlaying to true and the same id flips it;
                                // tapping row A twice gives true then false, and then tapping B
                                // gives true.
                                isPlaying = !contentId.equals(mRingBean.getContentId()) || !isPlaying;
                                contentId = mRingBean.getContentId();
                                // Marking the row clicked hides its expiry warning on the next
                                // bind.
                                if (!mRingBean.isClicked()){
                                    mRingBean.setClicked(true);
                                }
                                // Before a stopped row starts, any other playing row is paused so
                                // only one player state is shown as active.
                                if (mRingBean.getMusicStatus() == GsonContent.MusicStatus.stoped){
                                    pause(false);
                                }
                                int netType = NetUtil.checkNetWork();
                                // When checkNetWork returns 999 a network error is shown, nothing
                                // plays and currentPosition stays -1, so replayAudio will not act.
                                if (netType == 999){
                                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
                                }else{
                                    currentPosition = position;
                                    Message msg = new Message();
                                    msg.what = 3;
                                    msg.arg1 = position;
                                    mHandler.sendMessage(msg);
                                }
                            }
                        }
                    }
               } else if (viewId == R.id.ring_buy) {
                    // Playback is stopped with contentId cleared before the order flow opens.
                    pause(true);
                    RingActionUtil.orderRing(mActivity, mRingBean, position);
                } else if (viewId == R.id.ring_now) {
                    // Set-now passes type 1 and cancel passes type 2 through the asynchronous user
                    // check.
                    checkUserPermission(mRingBean, position, 1);
                } else if (viewId == R.id.ring_free) {
                    checkUserPermission(mRingBean, position, 2);
                } else if (viewId == R.id.ring_set_alert) {
                    // The row is converted to a Song for the alert setter.
                    Song song = RingActionUtil.toSong(mRingBean);
                    MusicActionHelper.setAlertForSong(mActivity, song);
                } else if (viewId == R.id.ring_gift) {
                    // Ring boxes, status "2" rows and any nonzero diyType get a notice instead of
                    // gifting; otherwise playback pauses only if RingGiftChecker.canSendGift
                    // returns true.
                    if (mRingBean != null) {
                        if (TextUtils.equals(mRingBean.getRbtType(), "2")) {
                            showSuccessNotice(R.string.ring_box_not_support_gift);
                        } else if (TextUtils.equals(mRingBean.getStatus(), "2") || mRingBean.getDiyType() != 0) {
                            showSuccessNotice(R.string.hide_ring_not_support_gift);
                        } else {
                            boolean pauseAudio = RingGiftChecker.canSendGift(mRingBean);
                            if (pauseAudio){
                                pause(true);
                            }
                        }
                    }
                } else if (viewId == R.id.ring_delete) {
                    RingActionUtil.deleteRing(mRingBean, mActivity, position);
                } else if (viewId == R.id.ring_collect) {
                    // The flag is set before the collect call so a later updateDatas(list,
                    // position) rebind can play the heart animation on this row.
                    isCollected = true;
                    RingActionUtil.collectRing(mActivity, mRingBean, position);
                } else if (viewId == R.id.ring_uncollect) {
                    RingActionUtil.cancelCollectRing(mRingBean,mActivity, position);
                }else if (viewId == R.id.ring_share){
                    if (mRingBean != null) {
                        if (TextUtils.equals(mRingBean.getRbtType(), "2")) {
                            showSuccessNotice(R.string.ring_box_not_support_share);
                        } else if (TextUtils.equals(mRingBean.getStatus(), "2") || (mRingBean.getDiyType() != 0 && mRingBean.getDiyType() != 1)) {
                            showSuccessNotice(R.string.hide_ring_not_support_share);
                        } else {
                            RingActionUtil.shareRing(mActivity, mRingBean);
                        }
                    }
                } else if (viewId == R.id.ring_more){
                    // Opening the panel also marks the row clicked and hides the expiry icon right
                    // away without waiting for a rebind.
                    if (!mRingBean.isClicked()){
                        mRingBean.setClicked(true);
                    }

                    if (mTimeIcon.getVisibility() == View.VISIBLE){
                        mTimeIcon.setVisibility(View.GONE);
                    }
                    if (mShowMoreView.getVisibility() == View.GONE){
                        mShowMoreView.setVisibility(View.VISIBLE);
                        // The open state is saved on the row so recycled holders redraw it
                        // correctly.
                        mDatas.get(position).setItemShowMore(true);
                        // 最后一项展开时滚动到底部
                        if (position == mDatas.size() - 1 ){
                           // Expanding the last row asks the scroll listener to bring the panel
                           // into view, so that listener must have been set.
                           mRecyclerViewListener.scrollToBottom(position, mShowMoreView);
                        }
                    }else{
                        mShowMoreView.setVisibility(View.GONE);
                        mDatas.get(position).setItemShowMore(false);
                    }
                }else if (viewId == R.id.ring_warning_subscription){
                    // Only logged-in users proceed; the bound phone type maps to a source number,
                    // and types not listed leave it at -1 so neither branch runs.
                    if (UserServiceManager.isLoginSuccess()) {
                        int subscription_source = -1;
                        boolean isRingMonthlyUser = UserServiceManager.isRingMonthlyUser(null);
                        switch (UserServiceManager.getBandPhoneType()) {
                            case "0":
                                subscription_source = 3;
                                break;
                            case "1":
                                subscription_source = 0;
                                break;
                            case "3":
                                subscription_source = 1;
                                break;
                            case "4":
                                subscription_source = 2;
                                break;
                            case "5":
                                subscription_source = 4;
                                break;
                            case "6":
                                subscription_source = 5;
                                break;
                        }
                        switch (subscription_source) {
                            case 0:
                            case 1:
                            case 2:
                                // For sources 0 to 2 a monthly ring user renews directly, and
                                // anyone else is routed to the ringtone page with type 2.
                                if (isRingMonthlyUser) {
                                    audioRenew(mRingBean.getContentId());
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 2);
                                    RingServiceManager.routeToAllPage(mActivity, "mgmusic://ringtone-open", "", 0, false, false, bundle);
                                }
                                break;
                            case 3:
                            case 4:
                            case 5:
                                // Sources 3 to 5 are always routed to the ringtone page with type
                                // 3.
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                RingServiceManager.routeToAllPage(mActivity, "mgmusic://ringtone-open", "", 0, false, false, bundle);
                                break;
                        }
                    }
                }
           }
        };

        @Override
        public void bindData(int pos, UIAudioRingBean itemData) {
            // Null rows are skipped; otherwise each part of the row is redrawn in turn, and the
            // disabled override at the end must stay after the diyType colors it repaints.
            if (itemData != null){
                this.position = pos;
                mRingBean = itemData;
                // Ring type picks the action buttons; a type not listed here leaves the visibility
                // from this holder's previous bind.
                switch (itemData.getRingType()) {
                    case 1:
                        setNowRing();
                        break;
                    case 2:
                        setFreeRing();
                        break;
                    case 3:
                        setCollectRing(pos);
                        break;
                    case 4:
                        setInTimeFreeRing(pos);
                        break;
                    case 6:
                        setSearchRing();
                        break;
                }

                if (!TextUtils.isEmpty(itemData.getRbtName())) {
                    // The width limit is set before the text so long names are cut at the space
                    // left beside the icons.
                    setRingNameMaxWidth(itemData, pos);
                    mRingName.setText(itemData.getRbtName());
                }else{
                    mRingName.setText(BaseApplication.getApplication().getString(R.string.audio_ring_no_name));
                }

                // DIY rows show the current user's nickname when logged in; otherwise the singer
                // text is left unchanged.
                if (TextUtils.equals(itemData.getIsDiy(), "1")) {
                    if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getNickName())) {
                        mRingSingerName.setText(UserServiceManager.getNickName());
                    }
                } else {
                    if (!TextUtils.isEmpty(itemData.getAuthor())) {
                        mRingSingerName.setText(itemData.getAuthor());
                    }else{
                        mRingSingerName.setText(BaseApplication.getApplication().getString(R.string.audio_ring_no_singer));
                    }
                }

                // Search highlighting recolors and respans both the name and the singer set just
                // above.
                if (itemData.getHighLight() != null && itemData.getHighLight().size() > 0){
                    setLightText(itemData, mRingName, mRingSingerName);
                }

                // diyType 0 hides the badge and keeps gift and share in the light color; 1 shows
                // the DIY badge with gift disabled; 2 and 3 show their badges with gift and share
                // disabled.
                mDiyIcon.setVisibility(View.VISIBLE);
                if (itemData.getDiyType() == 0) {
                    mDiyIcon.setVisibility(View.GONE);
                    Drawable drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_32_co1,"skin_MGLightTextColor");
                    mRingGiftIcon.setBackground(drawableShareIcon);
                    mRingGiftTitle.setTextColor(skin_MGLightTextColor);

                    drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_share_32,"skin_MGLightTextColor");
                    ring_share_img.setBackground(drawableShareIcon);
                    ring_share_txt.setTextColor(skin_MGLightTextColor);
                } else if (itemData.getDiyType() == 1) {
                    mDiyIcon.setImageResource(R.drawable.icon_diy);
                    Drawable drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_32_co2,"skin_MGDisableColor");
                    mRingGiftIcon.setBackground(drawableShareIcon);
                    mRingGiftTitle.setTextColor(skin_MGDisableColor);

                    drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_share_32,"skin_MGLightTextColor");
                    ring_share_img.setBackground(drawableShareIcon);
                    ring_share_txt.setTextColor(skin_MGLightTextColor);
                } else if (itemData.getDiyType() == 2) {
                    mDiyIcon.setImageResource(R.drawable.icon_company);
                    Drawable drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_32_co2,"skin_MGDisableColor");
                    mRingGiftIcon.setBackground(drawableShareIcon);
                    mRingGiftTitle.setTextColor(skin_MGDisableColor);

                    drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_share_32_no,"skin_MGDisableColor");
                    ring_share_img.setBackground(drawableShareIcon);
                    ring_share_txt.setTextColor(skin_MGDisableColor);
                } else if (itemData.getDiyType() == 3) {
                    mDiyIcon.setImageResource(R.drawable.icon_ad);
                    Drawable drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_32_co2,"skin_MGDisableColor");
                    mRingGiftIcon.setBackground(drawableShareIcon);
                    mRingGiftTitle.setTextColor(skin_MGDisableColor);

                    drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_share_32_no,"skin_MGDisableColor");
                    ring_share_img.setBackground(drawableShareIcon);
                    ring_share_txt.setTextColor(skin_MGDisableColor);
                }

                mVipIcon.setVisibility(TextUtils.equals(itemData.getVipType(), "1") ? View.VISIBLE : View.GONE);

                // The renew button shows only when getCanDelay is 1; delay status 0 shows the
                // renew text and 1 the in-progress style, while other statuses keep the previous
                // text and background.
                if (itemData.getCanDelay() == 1){
                    ringNewLL.setVisibility(View.VISIBLE);
                    ringSubscription.setVisibility(View.VISIBLE);
                    switch (itemData.getDelayStatus()) {
                        case 0:
                            ringSubscription.setText(BaseApplication.getApplication().getString(R.string.video_ring_renew_subscription));
                            ringSubscription.setBackgroundResource(R.drawable.round_video_ring_renew_subscription);
                            break;
                        case 1:
                            ringSubscription.setBackgroundResource(R.drawable.round_video_ring_renew_subscription_ing_bg);
                            ringSubscription.setText(BaseApplication.getApplication().getString(R.string.my_video_ring_renew_subscription_ing));
                            break;
                    }
                }else{
                    ringNewLL.setVisibility(View.GONE);
                    ringSubscription.setVisibility(View.GONE);
                }


                // 即将过期
                if (TextUtils.equals(itemData.getWillExpire(), "1") && !itemData.isClicked()){
                    ringNewLL.setVisibility(View.VISIBLE);
                    mTimeIcon.setVisibility(View.VISIBLE);
                    mRingWarning.setVisibility(View.VISIBLE);
                }else{
                    ringNewLL.setVisibility(itemData.getCanDelay() == 1 ? View.VISIBLE : View.GONE);
                    mTimeIcon.setVisibility(View.GONE);
                    mRingWarning.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(itemData.getListenCount())){
                    mListenerNumber.setVisibility(View.VISIBLE);
                    mListenerNumber.setText(itemData.getListenCount());
                }else{
                    mListenerNumber.setVisibility(View.GONE);
                }

                // Validity dates appear only on the user's own page; the date is inserted into the
                // tip string with Locale.CHINA formatting.
                if (!isOthersPage && !TextUtils.isEmpty(itemData.getValidateDate())){
                    mRingTime.setVisibility(View.VISIBLE);
                    String str = BaseApplication.getApplication().getString(R.string.audio_ring_time_limit_tips);
                    String resultStr = String.format(Locale.CHINA, str, itemData.getValidateDate());
                    mRingTime.setText(resultStr);
                }else{
                    mRingTime.setText("");
                    mRingTime.setVisibility(View.GONE);
                }

                // Playing shows the pause icon and paused shows the play icon, each with the bar
                // set from the maximum and progress the poller writes; any other status hides the
                // play layout.
                if (itemData.getMusicStatus() == GsonContent.MusicStatus.playing){
                    mRingPlayLayout.setVisibility(View.VISIBLE);
                    // The fallback covers binds that happen before the constructor's tinted
                    // drawable has loaded.
                    if (drawblePause != null){
                        mRingPlayIcon.setImageDrawable(drawblePause);
                    }else{
                        Drawable drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_pause_88,"skin_MGHighlightColor");
                        mRingPlayIcon.setImageDrawable(drawableShareIcon);
                    }
                    mProgressBar.setMax(itemData.getMaxProgress());
                    mProgressBar.setProgress(itemData.getProgress());
                    mProgressBar.invalidate();
                }else if (itemData.getMusicStatus() == GsonContent.MusicStatus.paused){
                    mRingPlayLayout.setVisibility(View.VISIBLE);
                    if (drawblePlay != null){
                        mRingPlayIcon.setImageDrawable(drawblePlay);
                    }else{
                        Drawable drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_play_88,"skin_MGHighlightColor");
                        mRingPlayIcon.setImageDrawable(drawableShareIcon);
                    }
                    mProgressBar.setMax(itemData.getMaxProgress());
                    mProgressBar.setProgress(itemData.getProgress());
                    mProgressBar.invalidate();
                }else{
                    mRingPlayLayout.setVisibility(View.GONE);
                }

                // The more panel follows the saved row flag, not the recycled view's state.
                if (itemData.isItemShowMore()){
                    mShowMoreView.setVisibility(View.VISIBLE);
                }else{
                    mShowMoreView.setVisibility(View.GONE);
                }

                if (itemData.isLastItem()){
                    mDivider.setVisibility(View.GONE);
                }else {
                    mDivider.setVisibility(View.VISIBLE);
                }

                // Hidden or ring-box rows repaint gift and share as disabled, overriding whatever
                // the diyType branch set.
                if (TextUtils.equals(itemData.getStatus(), "2")||TextUtils.equals(itemData.getRbtType(), "2")) {
                    Drawable drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_32_co2,"skin_MGDisableColor");
                    mRingGiftIcon.setBackground(drawableShareIcon);
                    mRingGiftTitle.setTextColor(skin_MGDisableColor);

                    drawableShareIcon = SkinChangeUtil.transform(mActivity, R.drawable.icon_share_32_no,"skin_MGDisableColor");
                    ring_share_img.setBackground(drawableShareIcon);
                    ring_share_txt.setTextColor(skin_MGDisableColor);
                }
            }
        }

        private void setRingNameMaxWidth(final UIAudioRingBean itemData, int position) {
            // Each badge takes its width from the 300 dp budget: VIP 20, any DIY badge 20, expiry
            // 51; a VIP-only row gets 280 dp, which dip2px converts to pixels.
            int diyMarginRight = 0;
            if (TextUtils.equals(itemData.getVipType(), "1")) {
                diyMarginRight = 20;
            }
            if (itemData.getDiyType() != 0) {
                diyMarginRight += 20;
            }
            // 即将过期
            if(TextUtils.equals(itemData.getWillExpire(), "1")){
                diyMarginRight+=51;
            }
            int maxWidthDp = 0;
            maxWidthDp = RING_NAME_MAX_WIDTH_DETAIL - diyMarginRight;

            int maxWidth = DisplayUtil.dip2px(maxWidthDp);
            mRingName.setMaxWidth(maxWidth);
        }

        /**
         * Adapter 根据不同类型的歌曲状态
         */
        private void setSearchRing() {

            // Search rows show buy, labelled as setting the ring, plus gift, share and the alert
            // action; collect or uncollect depends on whether the logged-in user's saved ids
            // contain this content id.
            mRingNow.setVisibility(View.GONE);
            mRingGift.setVisibility(View.VISIBLE);
            mRingShare.setVisibility(View.VISIBLE);
            mRingFree.setVisibility(View.GONE);
            mRingDelete.setVisibility(View.GONE);
            mRingBuy.setVisibility(View.VISIBLE);
            mRingSetAlert.setVisibility(View.VISIBLE);
            mRingBuyText.setText("设为彩铃");

            if (UserServiceManager.isLoginSuccess() && UserServiceManager.getSaveRingIds().contains(mRingBean.getContentId())) {
                mRingCollect.setVisibility(View.GONE);
                mRingUnCollect.setVisibility(View.VISIBLE);
            } else {
                mRingCollect.setVisibility(View.VISIBLE);
                mRingUnCollect.setVisibility(View.GONE);
            }

        }

        private void setInTimeFreeRing(int position) {
            // Like search rows but without the alert action, and a saved row may play the heart
            // animation.
            mRingNow.setVisibility(View.GONE);
            mRingGift.setVisibility(View.VISIBLE);
            mRingShare.setVisibility(View.VISIBLE);
            mRingFree.setVisibility(View.GONE);
            mRingDelete.setVisibility(View.GONE);
            mRingBuy.setVisibility(View.VISIBLE);
            mRingSetAlert.setVisibility(View.GONE);
            mRingBuyText.setText("设为彩铃");

            if (UserServiceManager.isLoginSuccess() && UserServiceManager.getSaveRingIds().contains(mRingBean.getContentId())) {
                mRingCollect.setVisibility(View.GONE);
                mRingUnCollect.setVisibility(View.VISIBLE);
                setSongCollectionState(position);
            } else {
                mRingCollect.setVisibility(View.VISIBLE);
                mRingUnCollect.setVisibility(View.GONE);
            }
        }

        private void setCollectRing(int position) {
            // Collected rows always show uncollect, which may animate, together with buy, gift and
            // share.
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
            // Free rows offer set-now, delete, gift and share.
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
            // The current ring offers cancel, delete, gift and share but not set-now, since it is
            // already set.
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

        private void showSuccessNotice(int rid) {
            // The string is resolved from the application context so the notice does not depend on
            // the activity.
            MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(rid));
        }

        private void setLightText(UIAudioRingBean itemData,  TextView mRingName, TextView mRingSingerName){
            String findwhat = "";

            if (itemData.getHighLight() != null && itemData.getHighLight().size() > 0){
                findwhat = itemData.getHighLight().get(0).toLowerCase();
            }


            ForegroundColorSpan span = new ForegroundColorSpan( BaseApplication.getApplication().getResources().getColor(R.color.color_ff507daf));
            // 校验资源版权
            if (TextUtils.isEmpty(itemData.getCopyrightId()) || TextUtils.equals("0",itemData.getCopyrightId())) {
                // 无版权 资源置灰
                mRingName.setTextColor(skin_MGShowUpDisableColor);
                mRingSingerName.setTextColor(skin_MGShowUpDisableColor);
                mRingName.setText(itemData.getRbtName());
            } else {
                // 校验资源是否存在
                if (TextUtils.isEmpty(itemData.getContentId()) || TextUtils.isEmpty(itemData.getCopyrightId())) {
                    // 资源不存在， 资源置灰
                    mRingName.setTextColor(skin_MGShowUpDisableColor);
                    mRingSingerName.setTextColor(skin_MGShowUpDisableColor);
                    mRingName.setText(itemData.getRbtName());
                } else {
                    mRingName.setTextColor(skin_MGTitleColor);
                    mRingSingerName.setTextColor(skin_MGLightTextColor);
                    if (StringUtils.isNotEmpty(itemData.getRbtName())) {
                        ForegroundColorSpan span2 = new ForegroundColorSpan(skin_MGTitleColor);
                        if (StringUtils.isNotEmpty(findwhat)) {
                            SpannableStringBuilder spannable = new SpannableStringBuilder(itemData.getRbtName());
                            String name = itemData.getRbtName().toLowerCase();
                            // For name "Hello World" and keyword "world", the index is 6, so 0-6
                            // and 11-11 take the title color and 6-11 the highlight.
                            int findwhatIndex = name.indexOf(findwhat.toLowerCase());
                            if (findwhatIndex == 0) {
                                // With the keyword at index 0 the highlight ends at the keyword
                                // length and the title color covers the rest.
                                spannable.setSpan(span, findwhatIndex, findwhat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(span2, findwhat.length(), itemData.getRbtName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                if (findwhatIndex > 0) {
                                    spannable.setSpan(span2, 0, findwhatIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(span, findwhatIndex, findwhat.length() + findwhatIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(span2, findwhatIndex + findwhat.length(), itemData.getRbtName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    // A name without the keyword is colored entirely in the title
                                    // color.
                                    spannable.setSpan(span2, 0, itemData.getRbtName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            mRingName.setText(spannable);
                        } else {
                            mRingName.setTextColor(skin_MGTitleColor);
                            mRingName.setText(itemData.getRbtName());
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(itemData.getAuthor())) {
                StringBuilder singerStringBuilder = new StringBuilder();
                String sz = itemData.getAuthor();
                // substring over the full length yields the whole author string.
                String s = sz.substring(0, sz.length());
                ForegroundColorSpan span2 = new ForegroundColorSpan(skin_MGLightTextColor);
                if (TextUtils.isEmpty(itemData.getCopyrightId()) || TextUtils.equals("0",itemData.getCopyrightId())) {
                    mRingSingerName.setText(s);
                    mRingName.setTextColor(skin_MGShowUpDisableColor);
                    mRingSingerName.setTextColor(skin_MGShowUpDisableColor);
                } else {
                    mRingSingerName.setTextColor(skin_MGLightTextColor);
                    // With a keyword the singer gets the same before, match and after spans as the
                    // name; without one it is shown in plain grey.
                    if (StringUtils.isNotEmpty(findwhat.toLowerCase())) {
                        SpannableStringBuilder spannable = new SpannableStringBuilder(s);
                        String singer = s.toLowerCase();
                        int findwhatIndex = singer.indexOf(findwhat.toLowerCase());
                        if (findwhatIndex == 0) {
                            spannable.setSpan(span, findwhatIndex, findwhat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(span2, findwhat.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            if (findwhatIndex > 0) {
                                spannable.setSpan(span2, 0, findwhatIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(span, findwhatIndex, findwhat.length() + findwhatIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(span2, findwhatIndex + findwhat.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannable.setSpan(span2, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        mRingSingerName.setText(spannable);
                    } else {
                        mRingSingerName.setText(s);
                        mRingSingerName.setTextColor(Color.parseColor("#999999"));
                    }

                }
            }
        }

        /**
         * Plays two heart ripples 100 ms apart only when a collect was just tapped and this row is
         * the recorded change position, then clears the flag so it plays once.
         */
        private void setSongCollectionState(int position) {
            if (isCollected && mChangePosition == position) {
                Animation anim1 = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
                mRingUnCollectAnim1.startAnimation(anim1);

                Animation anim2 = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
                anim2.setStartOffset(100);
                mRingUnCollectAnim2.startAnimation(anim2);

                isCollected = false;
            }
        }

    }
}
