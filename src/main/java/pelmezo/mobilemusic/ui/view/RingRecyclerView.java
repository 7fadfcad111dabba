/*
 * A vertical list of ring or song rows that also plays a preview of one row at a time through a
 * single MediaPlayer. Rows live in mSongs, the same list the adapter was built on, and playback is
 * driven by messages to mHandler, which is handed to the adapter: what 0 prepares a row, what 1
 * plays or pauses a row by its current status, and what 2 stops the progress ticker. Preparing
 * uses the row's stored play URL, or first asks the listen endpoint for one; once prepared,
 * startMusic starts playback, reports it off the UI thread and schedules a one-second ticker that
 * pushes progress into the row until the track ends. initListView must run before any data method,
 * and destroyEventBus must be called to undo the EventBus registration each constructor makes.
 */
package pelmezo.mobilemusic.ui.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.bean.musiclibgson.ListenBean;
import pelmezo.mobilemusic.ui.music_lib.adapter.RingRecyclerViewAdapter;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.SignatureUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RingRecyclerView extends RecyclerView {
    /**
     * Read on every measure; setListMode does not request a layout, so a change shows on the next
     * measure pass. Expected to hold one of the two EXPANSION constants below.
     */
    private int mCurrentMode = EXPANSION_AUTO_MODE;
    public static final int EXPANSION_AUTO_MODE = 0;
    public static final int EXPANSION_ALL_MODE = 1;

    public void setListMode(int mode) {
        mCurrentMode = mode;
    }

    private Context mContext = null;
    /**
     * Both flags reach the adapter only inside initListView, so they must be set before that call
     * to take effect.
     */
    private boolean isWind = false;
    private boolean isShowFavor = false;

    private RingRecyclerViewAdapter ringListViewAdapter = null;
    /**
     * The adapter holds this same list instance, so every add or clear here must be followed by a
     * notify call on the adapter.
     */
    private List<GsonContent> mSongs = null;
    private MediaPlayer mediaPlayer;
    /**
     * Duration of the current track in milliseconds, taken once the player starts.
     */
    private int musicLenght = 0;
    /**
     * Position seen on the previous ticker run, used to spot a position that has stopped moving
     * near the end of the track.
     */
    private int beforeCurrent = 0;
    /**
     * The progress ticker, rebuilt by each startMusic and posted to mHandler every second while a
     * row plays.
     */
    private Runnable runnable;


    public RingRecyclerViewAdapter getRingRecyclerViewAdapter() {
        return ringListViewAdapter;
    }

    /**
     * Only this constructor builds the list and adapter; the other two leave mSongs null until
     * initListView is called.
     */
    public RingRecyclerView(Context context) {
        super(context);
        init();

        initListView(context);
    }

    public RingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public RingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mCurrentMode == EXPANSION_AUTO_MODE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (mCurrentMode == EXPANSION_ALL_MODE) {
            // Integer.MAX_VALUE >> 2 is 536870911, which fits in the size bits of a MeasureSpec,
            // so AT_MOST with this bound lets the list take the full height of its content.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

    public void invalidCurrentDate() {
        if (ringListViewAdapter != null)
            ringListViewAdapter.invalidCurrentDate();
    }
    public void setWind(boolean isWind) {
        this.isWind = isWind;
    }

    public void setShowFavor(boolean isShowFavor) {
        this.isShowFavor = isShowFavor;
    }

    /**
     * Safe to call again: the existing list and adapter are kept, the flags are reapplied, and a
     * new vertical LinearLayoutManager is installed each time.
     */
    public void initListView(Context context) {
        mContext = context;
        if (mSongs == null) {
            mSongs = new ArrayList<>();
        }
        if (ringListViewAdapter == null) {
            ringListViewAdapter = new RingRecyclerViewAdapter(context, mSongs, mHandler);
        }
        ringListViewAdapter.setWind(isWind);
        ringListViewAdapter.setShowFavor(isShowFavor);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(mManager);
        setAdapter(ringListViewAdapter);
    }

    public static final String NETWORK_KEY = "network_geturl";

    /**
     * Called from every constructor; destroyEventBus undoes it.
     */
    public void init() {
        EventBus.getDefault().register(this);
    }

    /**
     * Appends rather than replaces; a null or empty list only triggers a refresh.
     */
    public void initTodayRecommendData(List<GsonContent> list) {
        if (list != null && list.size() > 0) {
            mSongs.addAll(list);
        }
        if (ringListViewAdapter != null) {
            ringListViewAdapter.notifyDataSetChanged();
        }
    }

    public void clearData() {
        mSongs.clear();
        if (ringListViewAdapter != null) {
            ringListViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the playback messages on the UI thread; a message that arrives after the context's
     * UI is gone is dropped.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isUIAlive(getContext())) {
                // 准备音乐
                if (msg.what == 0) {
                    // Reset so the end-of-track stall check for the new track does not compare
                    // against the old track's position.
                    beforeCurrent = 0;
                    if (mediaPlayer != null) {
                        try {
                            // If releasing the old player throws, the method returns and the new
                            // row is not prepared.
                            mediaPlayer.release();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            return;
                        }
                        // The ticker is removed before the field is cleared so it cannot run
                        // against the released player.
                        mHandler.removeCallbacks(runnable);
                        mediaPlayer = null;
                    }
                    prepareMusic((GsonContent) msg.obj);
                }//播放、暂停音乐
                else if (msg.what == 1) {
                    // arg1 is the row index; the row's status has already been changed, and this
                    // branch only makes the player match it.
                    if (mSongs.get(msg.arg1).getMusicStatus() == GsonContent.MusicStatus.playing) {
                        try {
                            if (!mediaPlayer.isPlaying()) {
                                mediaPlayer.start();
                                MusicActionHelper.onPlayStart();
                                // Resuming restarts the ticker that pause removed.
                                mHandler.postDelayed(runnable, 1000);
                            }
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    } else if (mSongs.get(msg.arg1).getMusicStatus() == GsonContent.MusicStatus.paused) {
                        if (mediaPlayer != null) {
                            try {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                    mHandler.removeCallbacks(runnable);
                                }
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    }
                } else if (msg.what == 2) {
                    mHandler.removeCallbacks(runnable);
                }
                // Runs for every message, including the 99 that startMusic sends, which matches no
                // branch and exists only to cause this refresh.
                ringListViewAdapter.notifyDataSetChanged();
            }
        }
    };


    //准备音乐，当本地没有则取云端
    private void prepareMusic(final GsonContent gsonContent) {
        // Runs on the UI thread, so the player field is only swapped there. The cast requires
        // mContext to be an Activity.
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the row's loading indicator until startMusic clears it.
                gsonContent.setShowDownloadProgress(true);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ringListViewAdapter.notifyDataSetChanged();
                    }
                });
                // The old player is stopped and released on its own thread so that work stays off
                // the UI thread.
                if (mediaPlayer != null) {
                    new ReleaseThread(mediaPlayer).start();
                    mediaPlayer = null;
                }
                GsonColumnInfo listenSrcBean = gsonContent.getObjectInfo();
                if (listenSrcBean != null) {
                    // The player is created before a URL is known; on the online path
                    // playOnLineSong later sets the data source on this same instance.
                    mediaPlayer = new MediaPlayer();
                    if (StringUtils.isNotEmpty(listenSrcBean.getRealPlayUrl())) {
                        try {
                            mediaPlayer.setDataSource(listenSrcBean.getRealPlayUrl());
                            mediaPlayer.prepareAsync();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            return;
                        }

                    } else {
                        playOnLineSong(gsonContent);
                    }
                    // The prepared callback is posted to this thread's looper, so registering it
                    // right after prepareAsync still catches it, and it covers the online path
                    // too.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            startMusic(gsonContent);
                        }
                    });
                }
            }
        });

    }

    //开始播放
    private void startMusic(final GsonContent gsonContent) {
        MusicActionHelper.onPlayStart();

        // Looping is off so the ticker can detect the end of the track and stop the row.
        mediaPlayer.setLooping(false);
        gsonContent.setShowDownloadProgress(false);
        try {
            mediaPlayer.start();
            // Play reporting runs on the application's executor, keeping it off the UI thread.
            BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    Song song = new Song();
                    song.setResourceType(gsonContent.getObjectInfo().getResourceType());
                    song.setCopyrightId(gsonContent.getObjectInfo().getCopyrightId());
                    song.setContentId(gsonContent.getObjectInfo().getContentId());
                    song.setSongId(gsonContent.getObjectInfo().getSongId());
                    song.setSongName(gsonContent.getObjectInfo().getSongName());
                    song.setmMusicType(-1);
                    song.setLogId("cl15031313@2900000319");
                    MusicActionHelper.reportPlay(song);
                }
            });
        } catch (Exception e1) {
            ThrowableExtension.printStackTrace(e1);
            return;
        }
        musicLenght = mediaPlayer.getDuration();
        // The row's progress bar is capped at 48 seconds: a 30000 ms track gets a max of 30000, a
        // 120000 ms track gets 48000. The ticker still compares against the full duration.
        if (musicLenght <= 48 * 1000) {
            gsonContent.setMaxProgress(musicLenght);
        } else {
            gsonContent.setMaxProgress(48 * 1000);
        }

        mHandler.sendEmptyMessage(99);
        // Each run reads the position, writes it into the row, refreshes that row, ends playback
        // when the track is done, and reschedules itself only while the row is still playing.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer == null) return;
                int current = 0;
                try {
                    current = mediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    // When the position cannot be read, it is taken as one millisecond past the
                    // last one, so the stall check below cannot fire on a failed read.
                    current = beforeCurrent + 1;
                }
                try {
                    // A position unchanged since the last run and inside the last 5 seconds counts
                    // as finished. With musicLenght 30000 and two runs both at 27000, 27000 >
                    // 25000, so progress is set to 30000.
                    if (current == beforeCurrent && current > musicLenght - 5000) {
                        gsonContent.setProgress(musicLenght);
                    } else {
                        gsonContent.setProgress(current);
                    }
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The row is looked up again on each run because the list can change;
                            // if the row was removed, no refresh is made.
                            int position = mSongs.indexOf(gsonContent);
                            if (position != -1) {
                                ringListViewAdapter.notifyItemChanged(position);
                            }
                        }
                    });
                    // Ends on either the stall case above or a position at or past the duration;
                    // the player is released, the row is marked stopped, and message 2 stops the
                    // ticker.
                    if ((current == beforeCurrent && current > musicLenght - 5000)
                            || (current >= musicLenght)) {
                        beforeCurrent = 0;
                        gsonContent.setMusicStatus(GsonContent.MusicStatus.stoped);
                        try {
                            mediaPlayer.release();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            return;
                        }
                        mediaPlayer = null;
                        mHandler.sendEmptyMessage(2);
                    }
                    // A status changed elsewhere, for example by pause, ends the loop here, and
                    // the player is released if it is still set.
                    if (gsonContent.getMusicStatus() == GsonContent.MusicStatus.playing) {
                        beforeCurrent = current;
                        mHandler.postDelayed(runnable, 1000);
                    } else {
                        if (mediaPlayer != null) {
                            try {
                                mediaPlayer.release();
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    }
                } catch (Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }

    /**
     * Takes ownership of a replaced player. The listeners are cleared first so an old player's
     * callbacks cannot start or change a row after it has been replaced.
     */
    private class ReleaseThread extends Thread {
        private MediaPlayer mReleasePlayer = null;

        public ReleaseThread(MediaPlayer player) {
            mReleasePlayer = player;
        }

        @Override
        public void run() {
            if (mReleasePlayer != null) {
                mReleasePlayer.setOnPreparedListener(null);
                mReleasePlayer.setOnErrorListener(null);
                mReleasePlayer.setOnCompletionListener(null);
                try {
                    // stop can throw in some player states, so it is guarded, and release still
                    // runs afterwards.
                    mReleasePlayer.stop();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                mReleasePlayer.release();
                mReleasePlayer = null;
            }
        }
    }

    /**
     * Pauses the player and marks only the first playing row as paused; message 2 stops the ticker
     * and refreshes the list.
     */
    public void pause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                for (int i = 0; i < mSongs.size(); i++) {
                    if (mSongs.get(i).getMusicStatus() == GsonContent.MusicStatus.playing) {
                        mSongs.get(i).setMusicStatus(GsonContent.MusicStatus.paused);
                        mHandler.sendEmptyMessage(2);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Resumes the player only; no row status changes and the ticker is not restarted here.
     */
    public void start() {
        try {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                MusicActionHelper.onPlayStart();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Frees the player and resets the first playing or paused row to stopped with its loading
     * indicator hidden, then sends message 2 so the ticker stops and the list refreshes.
     */
    public void release() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
                for (int i = 0; i < mSongs.size(); i++) {
                    if (mSongs.get(i).getMusicStatus() == GsonContent.MusicStatus.playing
                            || mSongs.get(i).getMusicStatus() == GsonContent.MusicStatus.paused) {
                        mSongs.get(i).setMusicStatus(GsonContent.MusicStatus.stoped);
                        if (mSongs.get(i).isShowDownloadProgress()) {
                            mSongs.get(i).setShowDownloadProgress(false);
                        }
                        mHandler.sendEmptyMessage(2);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void destroyEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(String event) {
        if (event != null && event.equals("stop")) {
            pause();
        }
        LogUtil.e("RingDebug", "onpause");
    }

    //在线试听播歌
    public void playOnLineSong(final GsonContent mContent) {
        // Builds the signed listen request for the row; on success the returned URL is set as the
        // data source of the player that prepareMusic created.
        stopNetWork();
        GsonColumnInfo listenSrcBean = mContent.getObjectInfo();
        String key = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
        String copyrightId = listenSrcBean.getCopyrightId();
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("copyrightId", copyrightId);
        mMap.put("contentId", listenSrcBean.getContentId());
        mMap.put("resourceType", listenSrcBean.getResourceType());
        // The netType value depends on the current network type reported by NetUtil.
        if (NetUtil.getCurrentNetType() == 1002) {
            mMap.put("netType", "01");
        } else {
            mMap.put("netType", "00");
        }
        mMap.put("toneFlag", "PQ");

        long currenttTime = SignatureUtil.currentTime();
        mMap.put("t", String.valueOf(currenttTime));
        mMap.put("k", SignatureUtil.sign(copyrightId, key));

        // Tagged with NETWORK_KEY, so the request can be found again by that tag.
        NetLoader.get(MiGuURL.getLISTEN())
                .tag(NETWORK_KEY)
                .params(mMap)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<ListenBean>() {

                    @Override
                    public void onSuccess(ListenBean contentServiceBean) {
                        Log.d(getClass().getName(), "取网络数据-> " + contentServiceBean);
                        // The first listen entry must carry a URL longer than one character;
                        // otherwise the row goes back to stopped. Storing it as the real play URL
                        // lets later prepares skip this request.
                        if (contentServiceBean.getSongListens() != null
                                && !contentServiceBean.getSongListens().isEmpty()
                                && contentServiceBean.getSongListens().get(0) != null
                                && contentServiceBean.getSongListens().get(0).getUrl() != null
                                && contentServiceBean.getSongListens().get(0).getUrl().length() > 1) {
                            try {
                                // The URL is stored on the row so a later prepare of the same row
                                // uses it directly and skips this request.
                                mContent.getObjectInfo().setRealPlayUrl(contentServiceBean.getSongListens().get(0)
                                        .getUrl());
                                LogUtil.e("RingDebug", "url:" + mContent.getObjectInfo().getRealPlayUrl());
                                mediaPlayer.setDataSource(mContent.getObjectInfo().getRealPlayUrl());
                                mediaPlayer.prepareAsync();
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        } else {
                            mContent.setShowDownloadProgress(false);
                            mContent.setMusicStatus(GsonContent.MusicStatus.stoped);
                            ringListViewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        // Any failure resets the row to stopped with no loading indicator before
                        // the message is examined.
                        mContent.setShowDownloadProgress(false);
                        mContent.setMusicStatus(GsonContent.MusicStatus.stoped);
                        ringListViewAdapter.notifyDataSetChanged();
                        String strExceptionMsg = throwable.getMessage();
                        String errorCode = "";
                        // The error message is parsed as JSON for a code; if it is not JSON the
                        // code stays empty and the generic error toast is shown. An empty message
                        // shows no toast at all.
                        if (!TextUtils.isEmpty(strExceptionMsg)) {
                            JSONObject localJSONObject = null;
                            try {
                                localJSONObject = new JSONObject(strExceptionMsg);
                                errorCode = localJSONObject.optString("code");
                            } catch (JSONException e) {
                                ThrowableExtension.printStackTrace(e);
                            }

                            // Code 302001 gets a dedicated toast saying no preview address exists
                            // for the song.
                            if (TextUtils.equals(errorCode, "302001")) {

                                MiguToast.showFailNotice("试听地址不存在，无法试听");
                            } else {
                                Util.toastErrorInfo(throwable);
                            }

                        }
                    }
                });
    }

    private void stopNetWork() {
    }
}
