/*
 * Shows the user's DIY ringtones in a RecyclerView in two groups, uploaded (group index 0) and
 * saved locally (every later index), and previews them with one MediaPlayer. getList flattens the
 * groups into typed rows: a title, up to three songs unless the group is expanded, an expand arrow
 * when the group has more than three songs, or an empty hint. It also syncs each shown song's play
 * status with pathOrContentId and isPlaying, the shared fields that mark the song chosen for
 * preview. Row clicks go through mHandler messages into changeSongsStatus, prepareMusic and
 * startMusic, which drive the player and a once-a-second progress runnable. Row buttons start
 * upload checks, renewal or ordering through network callbacks, and audio-focus loss arriving over
 * RxBus pauses the preview.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.RingSetChildBean;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.bean.musiclibgson.ListenBean;
import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.business.RingUserChecker;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.controller.AudioFocusController;
import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;
import pelmezo.mobilemusic.renascence.ui.presenter.MyRingDIYFragmentPresenter;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.SignatureUtil;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.entity.NetResult;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.loder.RenewSubscriptionVideoRingLoader;
import com.zendarel.bizz.loder.UploadCheckLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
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
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.bean.httpresponse.GetUserServiceSand;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static pelmezo.mobilemusic.bean.musiclibgson.GsonContent.MusicStatus.paused;
import static pelmezo.mobilemusic.bean.musiclibgson.GsonContent.MusicStatus.playing;
import static pelmezo.mobilemusic.bean.musiclibgson.GsonContent.MusicStatus.stoped;

/**
 * Adapter over a flat list of row objects built from the grouped data. Player state, selection
 * state and expand flags live in adapter fields, so each rebuild through getList keeps them.
 */
public class MyRingDIYAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Grouped source data. getList treats index 0 as the uploaded group and every other index as a
     * local group, and the title manager click reads group.get(0) and group.get(1) directly.
     */
    private List<RingSetChildBean> group;
    /**
     * Flattened rows for the RecyclerView. A row's index here is both its adapter position and the
     * arg1 carried by mHandler messages, so any rebuild shifts what those positions refer to.
     */
    private List<MyDiyRing> list;
    private Activity context;
    private MediaPlayer mediaPlayer;
    private UploadRing uploadRing;
    /**
     * Expand flags for the uploaded and local groups. ArrowViewHolder flips them and getList reads
     * them, so they survive rebuilds done through updateGroup.
     */
    private boolean isExpandOnLine = false;
    private boolean isExpandLocal = false;
    /**
     * Key of the song chosen for preview: a content id for uploaded rows and a local file path for
     * local DIY rows. An empty string means nothing is chosen, so getList marks every shown song
     * stopped.
     */
    private String pathOrContentId = "";
    /**
     * Whether the chosen song should be shown as playing (true) or paused (false) when getList
     * rebuilds the rows. The row click handler toggles it.
     */
    private boolean isPlaying = false;
    /**
     * Position in milliseconds read on the previous progress tick. The runnable in startMusic
     * compares the new reading with it to detect a player that has stopped moving near the end.
     */
    private int beforeCurrent = 0;
    /**
     * Duration in milliseconds from MediaPlayer.getDuration, taken when playback starts. The
     * progress runnable uses it to decide when the track has ended.
     */
    private int musicLenght = 0;
    /**
     * Index in list of the row matching pathOrContentId, set by getList. It is -1 when no match
     * was found since the last click reset it.
     */
    private int currentPosition = -1;
    /**
     * Row index last sent for playback by a click, kept so replayAudio can restart the same row.
     * It is -1 when there is none.
     */
    private int playPosition = -1;
    private Runnable runnable;
    private Drawable drawblePause, drawblePlay;
    private AudioFocusController mAudioFocusListener;// 播放音乐焦点的处理
    private MyRingDIYFragmentPresenter mPresenter;
    /**
     * Inclusive bounds, in seconds, for a local file's length before it may be uploaded; the
     * tv_btn click checks them.
     */
    private static final int AUDIO_MIN_DURATION = 7;
    private static final int AUDIO_MAX_DURATION = 45;
    private RingUserChecker mRingStatusCheck;
    private ContentViewHolder uploadViewHolder;
    private RBTSongItem uploadSong;
    private final String VIDEO_RING_STATE_1 = "1";
    private final String VIDEO_RING_STATE_2 = "2";
    private final String VIDEO_RING_STATE_3 = "3";
    private final String VIDEO_RING_STATE_99 = "99";
    private final int skin_MGTitleColor;
    private final int skin_MGLightTextColor;

    /**
     * Builds the rows, sets up audio focus, registers for RxBus focus events and starts loading
     * the tinted play and pause icons. Field initialisers run before this body, so mHandler and
     * mRxBusEventListener are already set when init and getList use them.
     */
    public MyRingDIYAdapter(Activity context, List<RingSetChildBean> group) {
        this.context = context;
        this.group = group;
        // pathOrContentId is still empty here, so getList marks every shown song stopped and skips
        // its pause branch.
        this.list = getList();
        // The controller is keyed by the activity's hashCode. mRxBusEventListener ignores focus
        // events whose activity hash differs, so only this screen's events pause preview.
        mAudioFocusListener = new AudioFocusController(context, context.hashCode());
        // This registration is undone in release(), which only does so when a player exists.
        RxBus.getInstance().init(mRxBusEventListener);

        // One tint transform, built from the theme colour, is shared by both icon loads below.
        SetColorTransform setColorTransform = new SetColorTransform(
                BaseApplication.getApplication(),
                SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme")
        );
        // The load completes asynchronously, so drawblePause stays null until onSuccess runs, and
        // stays null if loading fails. ContentViewHolder checks for null and then tints the icon
        // itself.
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
        // Same asynchronous load for the play icon, with the same null fallback in
        // ContentViewHolder.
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

        skin_MGTitleColor = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor");
        skin_MGLightTextColor = SkinChangeUtil.getSkinColor(R.color.skin_MGLightTextColor, "skin_MGLightTextColor");
    }

    /**
     * Replaces the source groups and rebuilds all rows. Expand flags and the chosen song carry
     * over, and if that song is no longer among the shown rows, getList pauses playback and clears
     * the choice.
     */
    public void updateGroup(List<RingSetChildBean> group) {
        this.group = group;
        this.list = getList();
        this.notifyDataSetChanged();
    }

    /**
     * 根据分组数据生成列表项，并同步当前播放歌曲的状态
     */
    private List<MyDiyRing> getList() {
        // Rows are built group by group. Example: uploaded group with 5 songs, collapsed, and an
        // empty local group gives title, 3 song rows, arrow, title, empty hint, which is 6 rows
        // with indexes 0 to 5.
        List<MyDiyRing> list = new ArrayList<>();
        for (int i = 0; i < group.size(); i++) {
            RingSetChildBean lists = group.get(i);
            // Expanded state for this group: the uploaded flag for index 0, the local flag for
            // every other index.
            Boolean isExpand = false;
            if (i == 0) {//已上传
                // The count shown in the title comes from getNumber() on the group, not from the
                // number of child rows built.
                list.add(new MyDiyRingTitle(0, "已上传", lists.getNumber()));
                isExpand = isExpandOnLine;
            } else {//本地保存
                list.add(new MyDiyRingTitle(1, "本地保存", lists.getNumber()));
                isExpand = isExpandLocal;
            }
            if (lists.getChildList() != null && lists.getChildList().size() > 0) {
                int sum = lists.getChildList().size();
                // A collapsed group shows at most three songs. Example: 5 songs, collapsed, gives
                // sum 3; 5 songs, expanded, gives sum 5; 2 songs give sum 2 either way.
                if (lists.getChildList().size() > 3 && !isExpand) {//未展开时最多显示3条
                    sum = 3;
                }
                // Only the sum shown songs get their status synced here; songs hidden by
                // collapsing keep whatever status they had before.
                for (int j = 0; j < sum; j++) {//同步当前播放歌曲的状态，其余歌曲置为停止
                    if (i == 0) {
                        // Uploaded songs are matched by content id. The chosen song becomes
                        // playing or paused from isPlaying, and every other shown song becomes
                        // stopped.
                        if (pathOrContentId.equals(((RBTSongItem) lists.getChildList().get(j)).getContentId())) {
                            // list.size() is read before the song row is added, so it equals the
                            // index that row is about to take.
                            currentPosition = list.size();
                            if (isPlaying) {
                                ((RBTSongItem) lists.getChildList().get(j)).setMusicStatus(playing);
                            } else {
                                ((RBTSongItem) lists.getChildList().get(j)).setMusicStatus(paused);
                            }
                        } else {
                            ((RBTSongItem) lists.getChildList().get(j)).setMusicStatus(stoped);
                        }
                    } else {
                        // Local songs are matched by their local file path instead of the content
                        // id.
                        if (pathOrContentId.equals(((RBTSongItem) lists.getChildList().get(j)).getDiyLocalPath())) {
                            currentPosition = list.size();
                            if (isPlaying) {
                                ((RBTSongItem) lists.getChildList().get(j)).setMusicStatus(playing);
                            } else {
                                ((RBTSongItem) lists.getChildList().get(j)).setMusicStatus(paused);
                            }
                        } else {
                            ((RBTSongItem) lists.getChildList().get(j)).setMusicStatus(stoped);
                        }
                    }
                    // The last shown song of a group gets no divider. For sum 3, rows j=0 and j=1
                    // get dividers and j=2 does not.
                    if (j == sum - 1) {
                        list.add(new MyDiyRingContent((RBTSongItem) lists.getChildList().get(j), false));
                    } else {
                        list.add(new MyDiyRingContent((RBTSongItem) lists.getChildList().get(j), true));
                    }
                }
                // The arrow is added for any group of more than three songs, expanded or not, so
                // an expanded group can still be collapsed. It carries the group's expand state
                // and 0 or 1 for which flag to flip.
                if (lists.getChildList().size() > 3) {
                    //数量大于3，显示箭头
                    if (i == 0) {
                        list.add(new MyDiyRingArrow(isExpand, 0));
                    } else {
                        list.add(new MyDiyRingArrow(isExpand, 1));
                    }
                }
            } else {
                //无数据时展示提示文案
                String tips = BaseApplication.getApplication().getString(R.string.str_ring_diy_no_ring);
                // For the uploaded group only, a band phone type of "2" swaps in the
                // no_ring_not_cmcc hint in place of the general empty hint.
                if (TextUtils.equals(UserServiceManager.getBandPhoneType(), "2") && i == 0) {
                    tips = BaseApplication.getApplication().getString(R.string.no_ring_not_cmcc);
                }
                // A group whose child list is null or empty shows one hint row in place of songs
                // and no arrow.
                list.add(new MyDiyRingEmpty(tips));
            }
        }

        // A song is chosen but none of the rows built here matched it, so playback is paused and
        // the choice cleared. pause(true) scans the adapter's list field, which still holds the
        // rows from before this rebuild.
        if (!"".equals(pathOrContentId) && currentPosition == -1) {
            pause(true);
        }
        return list;
    }

    public MyDiyRing getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Row type codes 0 to 3 from MyDiyRing pick the holder class in onCreateViewHolder.
        return list.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        // Each type code maps to one layout and holder: 0 title, 1 song, 2 arrow, 3 empty hint.
        switch (viewType) {
            case 0:
                viewHolder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ring_diy_title, parent, false));
                break;
            case 1:
                viewHolder = new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ring_diy, parent, false));
                break;
            case 2:
                viewHolder = new ArrowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ring_diy_arrow, parent, false));
                break;
            case 3:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ring_diy_empty, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // Only BaseViewHolder subclasses are bound, and a null row is skipped, leaving the holder
        // showing its previous data.
        if (holder instanceof BaseViewHolder) {
            MyDiyRing item = list.get(position);
            if (item != null) {
                ((BaseViewHolder) holder).BindData(position, item);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they change whenever rows are added or removed above a
        // row.
        return position;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //设置当前点击了上传的控件
    private void setClickUploadViewHolder(RecyclerView.ViewHolder item) {
        // Copies the song out of the holder at this moment; uploadRing() uses that copy even if
        // the holder is later rebound to another row.
        if (item instanceof ContentViewHolder) {
            uploadViewHolder = (ContentViewHolder) item;
            uploadSong = uploadViewHolder.song;
        }
    }

    public void uploadRing() {
        // Does nothing until a song button flow has called setClickUploadViewHolder and an upload
        // listener has been set with setUploadBtnClickListener.
        if (uploadViewHolder != null && uploadRing != null) {
            uploadRing.upLoad(uploadSong.getDiyLocalPath(), uploadSong.getSongName());
        }
    }


    /**
     * 上传本地铃音
     */
    public interface UploadRing {
        /**
         * @param path     文件路径
         * @param fileName 文件别名
         */
        void upLoad(String path, String fileName);
    }

    /**
     * Listener that receives the local path and song name when an upload is started through
     * uploadRing() or ContentViewHolder.upload().
     */
    public void setUploadBtnClickListener(UploadRing listener) {
        this.uploadRing = listener;
    }

    /**
     * 暂停正在播放的音频彩铃
     *
     * @param paramBoolean 为true时清除当前播放标识
     */
    public void pause(boolean paramBoolean) {
        // Pauses the first song row marked playing and marks it paused. A row that is already
        // paused, or a list with no playing row, leaves the player untouched. Message 2 stops the
        // progress ticker and sends a play report. Exceptions are printed and swallowed.
        try {
            if (mediaPlayer != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        RBTSongItem song = ((MyDiyRingContent) list.get(i)).getRbtSong();

                        // Only a playing row triggers the pause, and the loop stops at the first
                        // one it finds.
                        if (song.getMusicStatus() == playing) {
                            mediaPlayer.pause();
                            song.setMusicStatus(paused);
                            mHandler.sendEmptyMessage(2);
                            break;
                        }
                    }
                }
            }
            // Clearing the key makes the next getList mark every shown song stopped; callers that
            // pass false keep the current choice, as the audio-focus listener does.
            if (paramBoolean) {
                pathOrContentId = "";
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Moves one song row through its states. Playing becomes paused and paused becomes playing,
     * both sent as message 1, which acts on the existing player. A stopped row resets the first
     * other playing or paused row to stopped with progress 0, then is marked playing from 0 and
     * sent as message 0 for fresh preparation. Callers reach this through message 3.
     */
    private void changeSongsStatus(int position) {
        RBTSongItem songItem = ((MyDiyRingContent) list.get(position)).getRbtSong();
        if (songItem.getMusicStatus() == playing) {
            songItem.setMusicStatus(paused);
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = position;
            mHandler.sendMessage(msg);
        } else if (songItem.getMusicStatus() == paused) {
            songItem.setMusicStatus(playing);
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = position;
            mHandler.sendMessage(msg);
        } else {
            // Switching to a new song: the first row found playing or paused is reset to stopped
            // at progress 0 and the loop ends there.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == 1) {
                    RBTSongItem song = ((MyDiyRingContent) list.get(i)).getRbtSong();
                    if (song.getMusicStatus() == playing || song.getMusicStatus() == paused) {
                        song.setMusicStatus(stoped);
                        song.setProgress(0);
                        break;
                    }
                }
            }
            // The row is marked playing before preparation starts; startMusic later calls start
            // only if the row is still playing when the player becomes ready.
            songItem.setMusicStatus(playing);
            songItem.setProgress(0);
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = position;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Runs on the application executor. It first posts a UI refresh and hands any old player to
     * ReleaseThread, then makes a new player and picks a source: a cached real play URL, a remote
     * listen request for songs that are neither local DIY nor uploaded-local, an uploaded song's
     * audio URL or local file, or a local DIY file. When the player is prepared it calls
     * startMusic.
     */
    private void prepareMusic(final int position) {
        final RBTSongItem song = ((MyDiyRingContent) list.get(position)).getRbtSong();
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The refresh is posted to the UI thread because this code runs on a
                        // worker thread; it shows the status set by changeSongsStatus while
                        // preparation goes on.
                        notifyDataSetChanged();
                    }
                });
                if (mediaPlayer != null) {
                    // The old player is released on its own thread and the field is replaced, so
                    // callbacks still running for the old player see that it is no longer the
                    // current one.
                    new ReleaseThread(mediaPlayer).start();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                // playOnLineSong stores the URL it receives as the real play URL, so a later
                // preview of the same song plays it directly without a new request.
                if (StringUtils.isNotEmpty(song.getRealPlayUrl())) {
                    try {
                        mediaPlayer.setDataSource(song.getRealPlayUrl());
                        mediaPlayer.prepareAsync();
                        // onlineType is later passed as the first argument of the play report: "1"
                        // for URL and uploaded local-path sources, "0" for audio URLs and local
                        // DIY files.
                        onlineType = "1";
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else if (!song.isLocalDiy() && !song.isLocalOnline()) {

                    // Neither local flag is set, so the listen address is requested;
                    // playOnLineSong prepares this same player when the response arrives.
                    playOnLineSong(song);
                } else {
                    try {
                        if (song.isLocalOnline()) {
                            // Uploaded songs use their audio URL first, then the local file if a
                            // path is given, and otherwise ask the server for a listen URL.
                            if (StringUtils.isEmpty(song.getAudioUrl())) {
                                if (StringUtils.isNotEmpty(song.getDiyLocalPath())) {
                                    File mFile = new File(song.getDiyLocalPath());
                                    // The file is gone: release() stops the row and marks it
                                    // stopped, also abandons audio focus and unregisters the RxBus
                                    // listener, and the method returns before setting the prepared
                                    // listener.
                                    if (!mFile.exists()) {
                                        release();
                                        context.runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                MiguToast.showNomalNotice(BaseApplication.getApplication(), "铃音盒不支持试听");
                                            }
                                        });

                                        return;
                                    }

                                    mediaPlayer.setDataSource(song.getDiyLocalPath());
                                    mediaPlayer.prepareAsync();
                                    onlineType = "1";
                                } else {
                                    playOnLineSong(song);
                                }
                            } else {
                                onlineType = "0";
                                mediaPlayer.setDataSource(song.getAudioUrl());
                                mediaPlayer.prepareAsync();
                            }
                        } else if (song.isLocalDiy()) {
                            // A local DIY song needs both a stored path and an existing file;
                            // either missing releases the player and shows a toast.
                            if (StringUtils.isEmpty(song.getDiyLocalPath())) {
                                release();
                                context.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        MiguToast.showNomalNotice(BaseApplication.getApplication(), "无本地歌曲地址");
                                    }
                                });
                                return;
                            }
                            File mFile = new File(song.getDiyLocalPath());
                            if (!mFile.exists()) {
                                release();
                                context.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        MiguToast.showNomalNotice(BaseApplication.getApplication(), "无本地歌曲");
                                    }
                                });
                                return;
                            }
                            mediaPlayer.setDataSource(song.getDiyLocalPath());
                            mediaPlayer.prepareAsync();
                            onlineType = "0";
                            LogUtil.e("MyRingDIYAdapter", "prepareMusic：" + song.getSongName());
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                // Once prepared, startMusic decides whether to start, using the status the row has
                // at that moment. Anything it throws is printed and swallowed.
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
     * 获取在线试听地址并播放
     */
    public void playOnLineSong(final RBTSongItem rbtsong) {
        // Fetches a listen URL for a song and plays it on the player that was current when the
        // request was made. Parameters are the song's ids and resource type, a network flag, a
        // quality flag, a timestamp and a signature. On success the URL is stored on the song; on
        // error the row is reset to stopped and the error is shown.
        final MediaPlayer player = mediaPlayer;
        String keyStr = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
        String keyStrBefore = rbtsong.getCopyrightId();
        Map<String, String> params = new HashMap<>();
        params.put("copyrightId", keyStrBefore);
        params.put("contentId", rbtsong.getContentId());
        params.put("resourceType", rbtsong.getResourceType());
        // netType is "01" when the current network type code is 1002 and "00" for any other code.
        if (NetUtil.getCurrentNetType() == 1002) {
            params.put("netType", "01");
        } else {
            params.put("netType", "00");
        }
        params.put("toneFlag", "PQ");
        params.put("t", String.valueOf(SignatureUtil.getTimestamp()));
        params.put("k", SignatureUtil.sign(keyStrBefore, keyStr));
        NetLoader.get(MiGuURL.getLISTEN())
                .tag(this)
                .params(params)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<ListenBean>() {
                    @Override
                    public void onSuccess(ListenBean obj) {
                        Log.d(getClass().getName(), "取网络数据-> " + obj);
                        // Playback only goes ahead when the first listen entry exists and its URL
                        // has more than one character; otherwise the response is ignored.
                        if (obj.getSongListens() != null && !obj.getSongListens().isEmpty() && obj.getSongListens().get(0) != null
                                && obj.getSongListens().get(0).getUrl() != null && obj.getSongListens().get(0).getUrl().length() > 1) {
                            try {
                                // The URL is stored on the song before the player check, so it is
                                // cached even when the player has since been replaced.
                                rbtsong.setRealPlayUrl(obj.getSongListens().get(0).getUrl());
                                // This writes only to the player that was current when the
                                // request was made, and only while it is still the current one.
                                if (player != mediaPlayer) {
                                    return;
                                }
                                player.setDataSource(obj.getSongListens().get(0).getUrl());
                                player.prepareAsync();
                                onlineType = "1";
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }

                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        // On a failed request the row goes back to stopped with its download
                        // progress hidden, and the list is redrawn.
                        rbtsong.setShowDownloadProgress(false);
                        rbtsong.setMusicStatus(GsonContent.MusicStatus.stoped);
                        notifyDataSetChanged();
                        Util.toastErrorInfo(throwable);
                    }
                });
    }

    /**
     * Runs when the player is prepared. It stops main playback, starts the player only if the row
     * is still playing, queues a play report on the executor, records the duration and caps the
     * progress bar maximum, then builds the one-second progress runnable. The first tick is posted
     * only for a playing row.
     */
    private void startMusic(final int position) {
        mediaPlayer.setLooping(false);
        MusicActionHelper.stopMainPlayback();
        final RBTSongItem rbtSongItem = ((MyDiyRingContent) list.get(position)).getRbtSong();
        try {
            if (rbtSongItem.getMusicStatus() == playing) {
                // Audio focus is requested only after start succeeds, and mStartTime marks the
                // start of the span that reportPlayAmber later reports.
                mediaPlayer.start();
                mAudioFocusListener.requestFocus();
                mStartTime = System.currentTimeMillis();//Amber埋点
            }
            LogUtil.e("MyRingDIYAdapter", "startMusic：" + rbtSongItem.getSongName());
            // The play report is built and sent on the executor so this method, running from the
            // prepared callback, does not wait on it.
            BaseApplication.getApplication().getExecutorService().execute(new Runnable() {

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
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if (mediaPlayer != null) {
            // Duration in milliseconds; musicLenght keeps its previous value if the player is null
            // here.
            musicLenght = mediaPlayer.getDuration();
        }
        // The bar maximum is capped at 48000 ms while end detection still uses the full duration.
        // Example: a 30000 ms track gets max 30000; a 60000 ms track gets max 48000.
        if (musicLenght <= 48000) {
            rbtSongItem.setMaxProgress(musicLenght);
        } else {
            rbtSongItem.setMaxProgress(48000);
        }
        // Progress ticker. Each run reads the position, stores it on the song, redraws, and ends
        // playback when the position has stalled in the last 5000 ms or reached the duration. It
        // re-posts itself after one second while the row is playing; otherwise it calls start on
        // any remaining player and does not re-post.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    int current = 0;
                    try {
                        current = mediaPlayer.getCurrentPosition();
                    } catch (Exception e) {
                        // If reading the position throws, beforeCurrent + 1 is used so this tick
                        // cannot look stalled.
                        current = beforeCurrent + 1;
                    }
                    // Stall test example: duration 30000, previous tick 26500, this tick 26500;
                    // 26500 > 25000 and unchanged, so progress jumps to 30000 and playback ends.
                    // Reaching 30000 or more ends it as well.
                    if (current == beforeCurrent && current > musicLenght - 5000) {
                        rbtSongItem.setProgress(musicLenght);
                    } else {
                        rbtSongItem.setProgress(current);
                    }
                    // Redraw is posted to the UI thread so the holder reads the new progress.
                    context.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                    if (current == beforeCurrent && current > musicLenght - 5000
                            || current >= musicLenght) {
                        // End of track: state is reset, the choice cleared, the player released
                        // and nulled, and message 2 stops further ticks and sends the play report.
                        beforeCurrent = 0;
                        rbtSongItem.setMusicStatus(stoped);
                        pathOrContentId = "";
                        isPlaying = false;
                        try {
                            mediaPlayer.release();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        mediaPlayer = null;
                        mHandler.sendEmptyMessage(2);

                    }
                    // After an end of track the row is stopped and the player is null, so neither
                    // branch does anything more.
                    if (rbtSongItem.getMusicStatus() == playing) {
                        beforeCurrent = current;
                        mHandler.postDelayed(runnable, 1000);
                    } else {
                        if (mediaPlayer != null) {
                            try {
                                mediaPlayer.start();
                                mAudioFocusListener.requestFocus();
                                mStartTime = System.currentTimeMillis();//Amber埋点
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }

                    }
                }
            }
        };
        // A row paused while preparing only gets a redraw; message 1 will post the ticker when it
        // is resumed.
        if (rbtSongItem.getMusicStatus() == playing) {
            mHandler.postDelayed(runnable, 1000);
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Message codes: 0 prepares and plays a row from zero, 1 resumes or pauses the existing player
     * to match the row status, 2 stops the ticker and sends a play report, 3 runs
     * changeSongsStatus. Every message ends with a full redraw, and arg1 is a row index in list.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Starting over: the stall reference is reset and any ticker for the previous song
                // is removed before preparation begins.
                beforeCurrent = 0;
                if (mediaPlayer != null && runnable != null) {
                    mHandler.removeCallbacks(runnable);
                }
                prepareMusic(msg.arg1);
            } else if (msg.what == 1) {
                RBTSongItem songItem = ((MyDiyRingContent) list.get(msg.arg1)).getRbtSong();
                if (songItem.getMusicStatus() == playing) {
                    try {
                        MusicActionHelper.stopMainPlayback();
                        // Start is skipped if the player is already running; the ticker is
                        // re-posted so progress resumes.
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            mAudioFocusListener.requestFocus();
                            mStartTime = System.currentTimeMillis();//Amber埋点
                        }
                        if (runnable != null) {
                            mHandler.postDelayed(runnable, 1000);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else if (songItem.getMusicStatus() == paused) {
                    try {
                        // Pausing only acts on a running player; removing the ticker freezes the
                        // bar and reportPlayAmber closes the listened span.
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
                // Message 3 comes from the row click, so changeSongsStatus runs in a later handler
                // pass rather than inside the click callback.
                changeSongsStatus(msg.arg1);
            }
            notifyDataSetChanged();

        }

    };

    /**
     * Releases the player if some row is playing or paused, marks that first row stopped and sends
     * message 2. Audio focus is abandoned and the RxBus listener unregistered only when a player
     * exists. Exceptions are printed and swallowed.
     */
    public void release() {
        try {
            if (mediaPlayer != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        RBTSongItem song = ((MyDiyRingContent) list.get(i)).getRbtSong();

                        if (song.getMusicStatus() == playing
                                || song.getMusicStatus() == paused) {
                            mediaPlayer.release();
                            song.setMusicStatus(stoped);
                            mHandler.sendEmptyMessage(2);
                            break;
                        }
                    }
                }
                mAudioFocusListener.abandonFocus();
                RxBus.getInstance().destroy(mRxBusEventListener);

            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Item基类
     */
    private class MyDiyRing {
        /**
         * Row type read by getItemViewType and the pause, release and status loops, which cast
         * only rows of type 1 to MyDiyRingContent.
         */
        int type;//0标题 1内容 2箭头 3空提示

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Item：标题类型
     */
    private class MyDiyRingTitle extends MyDiyRing {
        /**
         * 0 marks the uploaded title and 1 the local one; BindData shows the divider and picks the
         * manager list from this value.
         */
        private int titleType;//0已上传 1本地保存
        private String titleName = "";//标题
        private int Number;//显示条数或已上传条数

        public MyDiyRingTitle(int titleType, String titleName, int Number) {
            super();
            this.titleType = titleType;
            this.titleName = titleName;
            this.Number = Number;
            this.type = 0;
        }

        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int number) {
            Number = number;
        }
    }

    /**
     * item：内容类型
     */
    private class MyDiyRingContent extends MyDiyRing {
        /**
         * Holds the same RBTSongItem object that sits in group, so status and progress set through
         * a row are also seen by code reading group.
         */
        private RBTSongItem rbtSong;
        private Boolean isShowDivider = false;//true：显示 分割线 false：不显示分割线

        public MyDiyRingContent(RBTSongItem rbtSong, Boolean isShowDivider) {
            super();
            this.rbtSong = rbtSong;
            this.isShowDivider = isShowDivider;
            this.type = 1;
        }

        public RBTSongItem getRbtSong() {
            return rbtSong;
        }

        public void setRbtSong(RBTSongItem rbtSong) {
            this.rbtSong = rbtSong;
        }

        public Boolean getShowDivider() {
            return isShowDivider;
        }

        public void setShowDivider(Boolean showDivider) {
            isShowDivider = showDivider;
        }
    }

    /**
     * item：箭头类型
     */
    private class MyDiyRingArrow extends MyDiyRing {
        /**
         * isExpand is a snapshot taken when getList built the row; ringType 0 flips the uploaded
         * flag and any other value flips the local flag.
         */
        private boolean isExpand;
        private int ringType;

        public MyDiyRingArrow(boolean isExpand, int ringType) {
            super();
            this.isExpand = isExpand;
            this.ringType = ringType;
            this.type = 2;
        }

        public int getRingType() {
            return ringType;
        }

        public void setRingType(int ringType) {
            this.ringType = ringType;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }
    }

    /**
     * item：empty类型
     */
    private class MyDiyRingEmpty extends MyDiyRing {
        private String tips = "";

        public MyDiyRingEmpty(String tips) {
            super();
            this.tips = tips;
            this.type = 3;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * Common holder type so onBindViewHolder can bind any row type through one call.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Bind data
         */
        abstract void BindData(int position, MyDiyRing item);
    }

    public class TitleViewHolder extends BaseViewHolder {
        public ImageView ivManager;
        public TextView tvGroupName, tvGroupNum;
        public View titleDivider;

        @Override
        void BindData(int position, final MyDiyRing groupItem) {
            final MyDiyRingTitle item = (MyDiyRingTitle) groupItem;
            tvGroupName.setText(item.getTitleName());
            tvGroupNum.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.my_diy_tab_title_num2), item.getNumber()));
            if (item.getTitleType() == 1) {
                titleDivider.setVisibility(View.VISIBLE);
            } else {
                titleDivider.setVisibility(View.GONE);
            }
            ivManager.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Builds the list for the ring manager screen: every local song, or uploaded
                    // songs whose status is not "1", "2" or "3". With no songs, it shows a toast
                    // in place of navigation.
                    UEMAgent.onClick(v);
                    Bundle bundle = new Bundle();
                    ArrayList<RBTSongItem> rbtList = new ArrayList<>();
                    boolean isLocalDIYRings = false;
                    boolean isShowCopyRightOutDate = true;
                    //本地音频彩铃
                    if (item.getTitleType() == 1) {
                        // The local list is taken from group.get(1) as is, with no filtering.
                        rbtList = (ArrayList) group.get(1).getChildList();
                        isLocalDIYRings = true;
                        isShowCopyRightOutDate = false;
                    } else { // 已上传的音频彩铃,需要过滤转码中、审核中、上架中的歌曲
                        ArrayList<RBTSongItem> audioETCRBTSongItem = (ArrayList) group.get(0).getChildList();
                        for (int i = 0; i < audioETCRBTSongItem.size(); i++) {
                            RBTSongItem rbtSongItem = audioETCRBTSongItem.get(i);
                            // Songs still transcoding, under review or being listed are left out
                            // of the manager list.
                            if (!TextUtils.equals("1", rbtSongItem.getStatus()) &&
                                    !TextUtils.equals("2", rbtSongItem.getStatus()) &&
                                    !TextUtils.equals("3", rbtSongItem.getStatus())) {
                                rbtList.add(rbtSongItem);
                            }
                        }
                        // An empty uploaded group uses the general no-data text. Example: two
                        // uploaded songs both with status "2" give an empty list but a non-empty
                        // group, so diy_ring_not_data2 is shown.
                        if (audioETCRBTSongItem.isEmpty()) {
                            isShowCopyRightOutDate = false;
                        }
                    }


                    if (rbtList.size() > 0) {
                        bundle.putBoolean("isLocalDIYRings", isLocalDIYRings);
                        bundle.putSerializable(BizzSettingParameter.BUNDLE_DIY_RINGS, rbtList);
                        bundle.putBoolean("use_big_data", true);
                        RingServiceManager.routeTo(context, "ring/local/ring/local/ring/manager-diyringlist", "", 0, true, bundle);
                    } else {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), !isLocalDIYRings && isShowCopyRightOutDate
                                ? BaseApplication.getApplication().getString(R.string.diy_ring_not_data2) : BaseApplication.getApplication().getString(R.string.diy_ring_not_data));
                    }
                }
            });
        }

        public TitleViewHolder(View itemView) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            ivManager = (ImageView) itemView.findViewById(R.id.iv_manager);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvGroupNum = (TextView) itemView.findViewById(R.id.tv_group_num);
            titleDivider = itemView.findViewById(R.id.title_divider);
        }
    }

    /**
     * Holder for one song row. It keeps the bound song and position so the shared click listener
     * and the renewal, order and upload flows act on whichever row it was last bound to.
     */
    public class ContentViewHolder extends BaseViewHolder {
        public TextView tvSongName, tvSinger, tvSource, tvStatus, tvBtn;
        public ImageView ivPlay;
        public RelativeLayout rlPlay;
        public RingProgressBar rpbPlay;
        public View divider, ivOverdue;
        public LinearLayout llNotPass;
        private RBTSongItem song;
        private MyDiyRingContent item;
        private int position;
        private LinearLayout llItem;//整个item
        private TextView renewing;//转码中
        private TextView setted;//已设置
        private LinearLayout renewingLL;
        private LinearLayout settedLL;


        @Override
        void BindData(int position, MyDiyRing groupItem) {

            item = (MyDiyRingContent) groupItem;
            this.position = position;
            // Reset because local rows hide the singer and holders are reused across row types.
            tvSinger.setVisibility(View.VISIBLE);

            if (item.getRbtSong() != null) {
                song = item.getRbtSong();
                tvSongName.setText(song.getSongName());

                // 获取歌手
                if (!StringUtils.isEmpty(song.getSinger())) {
                    tvSinger.setText(song.getSinger());   //本地收藏和在线
                } else if (!StringUtils.isEmpty(song.getOwner())) {
                    tvSinger.setText(song.getOwner());  //上传
                } else if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getNickName())) { //默认显示昵称
                    tvSinger.setText(UserServiceManager.getNickName());
                }
                //获取来源
                if (!StringUtils.isEmpty(song.getSource())) {
                    tvSource.setVisibility(View.VISIBLE);
                    tvSource.setText(song.getSource());
                } else {
                    tvSource.setVisibility(View.GONE);
                }

                // Playing rows show the pause icon and paused rows the play icon; both show the
                // ring progress. Stopped rows hide the whole play area.
                if (song.getMusicStatus() == playing) {
                    rlPlay.setVisibility(View.VISIBLE);
                    // The icon loaded in the constructor may not be ready yet; the fallback tints
                    // the resource directly with the highlight colour.
                    if (drawblePause != null) {
                        ivPlay.setImageDrawable(drawblePause);
                    } else {
                        Drawable drawable = SkinChangeUtil.transform(context, R.drawable.icon_pause_88, "skin_MGHighlightColor");
                        ivPlay.setImageDrawable(drawable);
                    }
                    // The maximum comes from startMusic's 48000 ms cap and the progress from the
                    // ticker, so the bar fills in step with the capped length.
                    rpbPlay.setMax(song.getMaxProgress());
                    rpbPlay.setProgress(song.getProgress());
                    rpbPlay.invalidate();
                    LogUtil.e("progress", "" + song.getProgress());
                } else if (song.getMusicStatus() == paused) {
                    rlPlay.setVisibility(View.VISIBLE);
                    if (drawblePlay != null) {
                        ivPlay.setImageDrawable(drawblePlay);
                    } else {
                        Drawable drawable = SkinChangeUtil.transform(context, R.drawable.icon_play_88, "skin_MGHighlightColor");
                        ivPlay.setImageDrawable(drawable);
                    }
                    rpbPlay.setMax(song.getMaxProgress());
                    rpbPlay.setProgress(song.getProgress());
                    rpbPlay.invalidate();
                } else {
                    rlPlay.setVisibility(View.GONE);
                }

                // Colours are set back to the skin colours on every bind, since an earlier bind of
                // an expired song may have greyed them.
                tvSongName.setTextColor(skin_MGTitleColor);
                tvSinger.setTextColor(skin_MGLightTextColor);
                tvSource.setTextColor(skin_MGLightTextColor);
                // UI状态
                if (song.isLocalOnline()) { //已上传 的音频彩铃UI

                    LogUtil.e("RingDebug", song.getSongName() + " status:" + song.getStatus());
                    // Status meanings follow the labels in the branches: "1" transcoding, "3"
                    // being listed, "2" under review, "99" rejected, "4" can be set, "5" already
                    // set. Each branch hides or shows the button, rejection link, progress label
                    // and set label.
                    if (!StringUtils.isEmpty(song.getStatus())) {
                        if ("1".equals(song.getStatus())) { //转码中
                            llNotPass.setVisibility(View.GONE);
                            tvBtn.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                            renewingLL.setVisibility(View.VISIBLE);
                            settedLL.setVisibility(View.GONE);
                            ivOverdue.setVisibility(View.GONE);
                            renewing.setText("转码中");
                        } else if ("3".equals(song.getStatus())) { //上架中
                            llNotPass.setVisibility(View.GONE);
                            tvBtn.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                            renewingLL.setVisibility(View.VISIBLE);
                            settedLL.setVisibility(View.GONE);
                            ivOverdue.setVisibility(View.GONE);
                            renewing.setText("上架中");
                        } else if ("2".equals(song.getStatus())) { // 审核中
                            llNotPass.setVisibility(View.GONE);
                            tvBtn.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                            renewingLL.setVisibility(View.VISIBLE);
                            settedLL.setVisibility(View.GONE);
                            ivOverdue.setVisibility(View.GONE);
                            renewing.setText("审核中");
                        } else if ("99".equals(song.getStatus())) { // 审核未通过
                            llNotPass.setVisibility(View.VISIBLE);
                            tvBtn.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                            renewingLL.setVisibility(View.GONE);
                            ivOverdue.setVisibility(View.GONE);
                            settedLL.setVisibility(View.GONE);
                        } else if ("4".equals(song.getStatus())) { // 可设置
                            llNotPass.setVisibility(View.GONE);
                            tvBtn.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            ivOverdue.setVisibility(View.GONE);
                            renewingLL.setVisibility(View.GONE);
                            settedLL.setVisibility(View.GONE);
                            // Button background and text colour come from the skin, since the
                            // renewal branch below paints the button with fixed resources.
                            tvBtn.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_bg_save_ring, "skin_bg_save_ring"));
                            tvBtn.setTextColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));

                            tvBtn.setText("设彩铃");
                        } else if ("5".equals(song.getStatus())) { //已设置
                            llNotPass.setVisibility(View.GONE);
                            tvBtn.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                            renewingLL.setVisibility(View.GONE);
                            ivOverdue.setVisibility(View.GONE);
                            settedLL.setVisibility(View.VISIBLE);
                        }

                    }

                    LogUtil.e("RingDebug", song.getSongName() + " getDelayStatus:" + song.getDelayStatus());
                    // Renewal flags are checked after the status, so a renewable song shows the
                    // renewal button whatever its status set. The click listener reads this button
                    // text to choose renewal over ordering.
                    if (song.getCanDelay() == 1) { // 显示 "续期”
                        tvBtn.setText("续期");
                        llNotPass.setVisibility(View.GONE);
                        tvBtn.setVisibility(View.VISIBLE);
                        tvStatus.setVisibility(View.GONE);
                        renewingLL.setVisibility(View.GONE);
                        settedLL.setVisibility(View.GONE);
                        tvBtn.setBackgroundResource(R.drawable.skin_bg_save_renewing_ring);
                        tvBtn.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_4a90e2));
                    } else if (song.getCanDelay() == 0 && song.getDelayStatus() == 1) { // 显示 “续期中”
                        llNotPass.setVisibility(View.GONE);
                        tvBtn.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                        settedLL.setVisibility(View.GONE);
                        renewingLL.setVisibility(View.VISIBLE);
                        renewing.setText("续期中");

                    }

                    //版权失效时置灰显示
                    if (TextUtils.equals(song.getCopyright(), "0")) {
                        ivOverdue.setVisibility(View.VISIBLE);

                        tvSongName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                        tvSinger.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                        tvSource.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                    }


                } else {
                    // Local rows have no server status, so every status view is hidden and the
                    // button reads as upload.
                    ivOverdue.setVisibility(View.GONE);
                    llNotPass.setVisibility(View.GONE);
                    tvBtn.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    renewingLL.setVisibility(View.GONE);
                    settedLL.setVisibility(View.GONE);
                    tvSinger.setVisibility(View.GONE);
                    tvBtn.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_bg_save_ring, "skin_bg_save_ring"));
                    tvBtn.setTextColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));

                    tvBtn.setText("上传");

                }
            }

            if (item.isShowDivider) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }

        /**
         * One listener for the whole row, the rejection link and the button, told apart by view
         * id. It reads song and position as they were at the last bind.
         */
        private final View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                int viewId = v.getId();
                if (viewId == R.id.ll_item) {//1、点击整个item
                    // Rows with an empty status do nothing here; statuses "1", "2", "3" and "99"
                    // get a not-playable toast.
                    if (!TextUtils.isEmpty(song.getStatus())) {
                        if (TextUtils.equals(song.getStatus(), "1") ||
                                TextUtils.equals(song.getStatus(), "2") ||
                                TextUtils.equals(song.getStatus(), "3") ||
                                TextUtils.equals(song.getStatus(), "99")
                        ) {
                            MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.my_audio_ring_not_play));
                        } else {
                            if (song.isLocalDiy()) {
                                // Re-tapping the chosen song toggles isPlaying; a different song
                                // always sets it true. Example: A chosen and playing, tap A gives
                                // false; then tap B gives true with B's key.
                                isPlaying = !pathOrContentId.equals(song.getDiyLocalPath()) || !isPlaying;
                                pathOrContentId = song.getDiyLocalPath();
                            } else {
                                isPlaying = !pathOrContentId.equals(song.getContentId()) || !isPlaying;
                                pathOrContentId = song.getContentId();
                            }
                            // Both indexes are cleared until this click is handled; getList sets
                            // currentPosition again on the next rebuild.
                            currentPosition = -1;
                            playPosition = -1;
                            // For a stopped song, whatever else is playing is paused first, while
                            // pause(false) keeps the choice just made.
                            if (song.getMusicStatus() == stoped) {
                                pause(false);
                            }
                            //如果没有网络不应用修改状态，防止状态错乱
                            if (NetUtil.checkNetWork() == 999) {
                                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
                            } else {
                                // playPosition is recorded for replayAudio, and message 3 lets the
                                // handler run changeSongsStatus.
                                playPosition = position;
                                Message msg = new Message();
                                msg.what = 3;
                                msg.arg1 = position;
                                mHandler.sendMessage(msg);

                            }

                            LogUtil.e("MyRingDIYAdapter", song.getSongName());
                        }
                    }
                } else if (viewId == R.id.ll_not_pass) {//2.审核不通过
                    // Rejected rows open a one-button dialog showing the server's failure message.
                    MiguDialogUtil.showDialogWithOneChoice(context, "彩铃审核", song.getFailMessage(), null, null);
                } else if (viewId == R.id.tv_btn) {// 续期、订购或上传
                    if (song.isLocalOnline()) {
                        // Renewal versus ordering is chosen by the button text BindData set, not
                        // by a separate flag.
                        if (TextUtils.equals("续期", tvBtn.getText().toString())) { //续期
                            continueOrderRing();

                        } else {//订购
                            String logId = "";
                            if (!NetUtil.networkAvailable()) {
                                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                            } else {
                                if (song != null) {
                                    if (song != null && song.getCopyright() != null && "0".equals(song.getCopyright())) {
                                        MiguToast.showFailNotice("该彩铃已过期，暂不能订购");
                                    } else {
                                        // The order page gets a log id only outside the special
                                        // entry; otherwise it gets the empty string.
                                        if (!RingServiceManager.isSpecialEntry()) {
                                            logId = "cl15031313@2900000119";
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putString("titleName", "彩铃订购");
                                        bundle.putString("productId", song.getContentId());
                                        bundle.putString("copyrightId", song.getCopyrightId());
                                        bundle.putString("resourceType", song.getResourceType());
                                        bundle.putString("logId", logId);
                                        RingServiceManager.routeTo(context, "ring/local/ring/order", "", 0, false, bundle);
                                    }
                                }
                            }
                        }
                    } else {
                        /*
                         * 上传：先检测时长是否在7到45秒之间，再校验铃音名称
                         */
                        String path = song.getDiyLocalPath();
                        // Upload path: the file's length is checked first, then the network, then
                        // the name. Example: 6 s or 46 s show the 7-to-45-second toast; 7 s and 45
                        // s pass.
                        RingUtils.getAudioDuration(path, new RingUtils.OnAudioDurationListener() {
                            @Override
                            public void onAudioDuration(long seconds) {
                                if (seconds < AUDIO_MIN_DURATION || seconds > AUDIO_MAX_DURATION) {
                                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.rbt_ring_upload_sorry_7s_to_45s));
                                } else {
                                    if (NetUtil.isNetworkConnected(context)) {
                                        checkAudioRingName(new File(path));
                                    } else {
                                        MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.error_view_network_error_click_to_refresh));
                                    }

                                }
                            }
                        });

                    }
                }
            }
        };


        /**
         * 验证铃声名
         *
         * @param newFile 待上传的铃音文件
         */
        private void checkAudioRingName(final File newFile) {
            NetHeader netHeader = new NetHeader() {
                @Override
                public Map<String, String> generateHeaders() {
                    return MusicActionHelper.getRequestHeaders();
                }
            };
            NetParam netParam = new NetParam() {
                @Override
                public Map<String, String> generateParams() {

                    Map<String, String> netParams = new HashMap<>();
                    netParams.put("rbtName", newFile.getName());
                    return netParams;
                }
            };
            UploadCheckLoader checkLoader = new UploadCheckLoader(context, netHeader, netParam, new SimpleCallBack<NetResult>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinished(boolean isFirstSuccess) {

                }

                @Override
                public void onSuccess(final NetResult netResult) {
                    if (netResult != null) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("000000", netResult.getCode())) {
                                    toDoNextOperate("8"); //上传
                                } else {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.commnent_contains_sensitive_words_and_symbol);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError(ApiException throwable) {
                }
            });
            // The loader builds its own headers and params from the objects above, so no extra
            // argument is passed.
            checkLoader.load(null);
        }

        /**
         * 续期
         */
        private void continueOrderRing() {
            // 校验登陆与绑定
            if (!RingtoneOrderHelper.checkLoginAndPhone()) {
                // The login and phone check handles its own prompts; renewal stops here if it
                // fails.
                return;
            }
            //验证合法性
            checkUser();
        }

        /**
         * 检测是否为合法用户
         */
        private void checkUser() {
            // The checker is created lazily and shared with checkIsMonthUser, which reads the
            // results of the same instance.
            if (null == mRingStatusCheck) {
                mRingStatusCheck = new RingUserChecker();
            }
            mRingStatusCheck.checkUser(new RingUserChecker.CheckUserCallback() {
                @Override
                public void onNetStart() {
                    // The progress dialog is only shown while the activity is alive; each later
                    // branch dismisses it except the one that goes on to checkIsMonthUser.
                    if (context == null || context.isFinishing()) return;
                    MiguProgressDialogUtil.getInstance().show(context);
                }

                @Override
                public void onNetSuccess() {
                    // Users for whom isCMCCUser() and isCMCCRingUser() both hold go on to the
                    // monthly check. isCMCCUser() users without ring service get a toast and
                    // operation "1"; all others get the non_china_mobile toast.
                    if (mRingStatusCheck.isCMCCUser()) { // 是中国移动用户
                        if (mRingStatusCheck.isCMCCRingUser()) {//是否是彩铃用户
                            checkIsMonthUser();
                        } else {
                            MiguToast.showFailNotice("未开通音频彩铃功能");
                            MiguProgressDialogUtil.getInstance().dismiss();
                            toDoNextOperate("1");
                        }
                    } else {
                        MiguProgressDialogUtil.getInstance().dismiss();
                        MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.non_china_mobile));
                    }
                }

                @Override
                public void onNetError(CheckUserResult response) {
                    MiguProgressDialogUtil.getInstance().dismiss();
                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.operate_error_tips));
                }
            }, "");
        }

        /**
         * 检测是否为合法彩铃周期用户
         */
        private void checkIsMonthUser() {
            if (null == mRingStatusCheck) {
                mRingStatusCheck = new RingUserChecker();
            }
            // Queries the monthly status, then branches on the stored band phone type. Types "1",
            // "3" and "4" with a monthly service renew the song directly; every other type, or no
            // monthly service, goes to toOpenRbt. On error the dialog is dismissed and a toast
            // shown.
            mRingStatusCheck.queryMonthlyStatus(new RingUserChecker.CheckUserCallback() {
                @Override
                public void onNetStart() {
                }

                @Override
                public void onNetSuccess() {
                    String bandPhoneType = UserServiceManager.getBandPhoneType();
                    boolean isMonth = UserServiceManager.isRingMonthlyUser(null);
                    LogUtil.e("MyRingDIYAdapter", "getBandPhoneType：" + bandPhoneType + "---isMonth：" + isMonth);
                    // default is listed with "0", "5" and "6", so any type outside "1", "3" and
                    // "4" takes the open path.
                    switch (bandPhoneType) {
                        case "0":
                        case "5":
                        case "6":
                        default:
                            toOpenRbt();
                            break;
                        case "1":
                        case "3":
                        case "4":
                            if (isMonth) {
                                MiguProgressDialogUtil.getInstance().dismiss();
                                // The dialog is dismissed before renewal, since audioRenew shows
                                // its own result toast.
                                audioRenew(song.getContentId());
                            } else {
                                toOpenRbt();
                            }
                            break;

                    }
                }

                @Override
                public void onNetError(CheckUserResult response) {
                    MiguProgressDialogUtil.getInstance().dismiss();
                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.operate_error_tips));
                }
            });
        }

        private void toOpenRbt() {
            toDoNextOperate("4");
        }

        private void toDoNextOperate(String oprType) {
            // Each early return dismisses the progress dialog, since it may have been shown by
            // checkUser.
            if (TextUtils.isEmpty(oprType)) {
                MiguProgressDialogUtil.getInstance().dismiss();
                return;
            }
            if (NetUtil.checkNetWork() == 999) {
                MiguProgressDialogUtil.getInstance().dismiss();
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                return;
            }
            // This holder and its song are remembered first, so a later call to uploadRing() acts
            // on this row's song.
            setClickUploadViewHolder(this);//设置当前订购的彩铃
            // Preview is paused and the choice cleared before the operation, so the next rebuild
            // shows every song stopped.
            MyRingDIYAdapter.this.pause(true);
            if (!RingtoneOrderHelper.checkLoginAndPhone()) {
                MiguProgressDialogUtil.getInstance().dismiss();
                return;
            }
            // A second call too soon after the previous one is dropped.
            if (Utils.isFastDoubleClick()) {
                MiguProgressDialogUtil.getInstance().dismiss();
                return;
            }
            RingBusinessLogic businessLogic = new RingBusinessLogic();
            // The operation code, "1", "4" or "8" from the callers here, is passed through
            // unchanged to RingBusinessLogic.
            businessLogic.doOperate(oprType);

        }

        /**
         * Looks up the row views and attaches the shared listener to the row, the rejection link
         * and the button; the progress ring uses the theme colour.
         */
        public ContentViewHolder(View itemView) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            tvSongName = (TextView) itemView.findViewById(R.id.tv_song_name);
            ivOverdue = itemView.findViewById(R.id.iv_overdue);
            tvSinger = (TextView) itemView.findViewById(R.id.tv_singer);
            rlPlay = (RelativeLayout) itemView.findViewById(R.id.rl_play);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            rpbPlay = (RingProgressBar) itemView.findViewById(R.id.rpb_play);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            llNotPass = (LinearLayout) itemView.findViewById(R.id.ll_not_pass);
            llNotPass.setOnClickListener(listener);
            tvBtn = (TextView) itemView.findViewById(R.id.tv_btn);
            tvBtn.setOnClickListener(listener);
            tvSource = (TextView) itemView.findViewById(R.id.tv_source);
            divider = itemView.findViewById(R.id.divider);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            renewing = (TextView) itemView.findViewById(R.id.my_diy_audio_ring_march_content_ing);
            renewingLL = (LinearLayout) itemView.findViewById(R.id.my_diy_audio_ring_march_content_ing_ll);
            setted = (TextView) itemView.findViewById(R.id.my_diy_audio_ring_march_content_seted);
            settedLL = (LinearLayout) itemView.findViewById(R.id.my_diy_audio_ring_march_content_seted_ll);
            llItem.setOnClickListener(listener);
            SkinManager.getInstance().applySkin(itemView, true);
            rpbPlay.setRingProgressColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));
        }

        public void upload() {
            if (MyRingDIYAdapter.this.uploadRing != null) {
                MyRingDIYAdapter.this.uploadRing.upLoad(song.getDiyLocalPath(), song.getSongName());
            }
        }

        /**
         * Requests the user's monthly service status and stores the services when the list is
         * non-empty. It then runs checkIsRingUserWithResult on the UI thread whether or not
         * anything was stored; an error shows a load-error toast.
         */
        private void checkIsRingUser() {
            NetLoader.getInstance()
                    .baseUrl(BizzNet.getUrlHostPd())
                    .buildRequest(RingLibRingUrlConstant.URL_RING_MONTHLYSERVICE_STATUS)
                    .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                    .addRxLifeCycle(null)
                    .addCallBack(new SimpleCallBack<GetUserServiceSand>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinished(boolean isFirstSuccess) {

                        }

                        @Override
                        public void onSuccess(GetUserServiceSand monthlyResult) {
                            if (monthlyResult != null
                                    && monthlyResult.getUserServices() != null
                                    && !monthlyResult.getUserServices().isEmpty()) {
                                UserServiceManager.setServices(monthlyResult.getUserServices());
                            }
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkIsRingUserWithResult();
                                }
                            });

                        }

                        @Override
                        public void onError(ApiException throwable) {
                            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.error_view_load_error_click_to_refresh));
                        }
                    })
                    .request();
        }

        /**
         * Decides whether an upload can go ahead. It needs login, then a bound phone; type "2" is
         * refused with a toast. Monthly or three-yuan users of type "5" or "6" go to the open
         * page, "-1" is queried again, and other types that pass checkIsCMCCRingUser are paused
         * and uploaded. Users without those services go to the open page.
         */
        private void checkIsRingUserWithResult() {
            if (!UserServiceManager.isLoginSuccess()) {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_login);
                UserServiceManager.startLogin();
            } else {
                if (StringUtils.isNotEmpty(UserServiceManager.getPhoneNumber())) {
                    String bandPhoneType = UserServiceManager.getBandPhoneType();
                    if (TextUtils.equals("2", bandPhoneType)) {
                        MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.non_china_mobile);
                    } else {
                        if (UserServiceManager.isMonthlyUser() || UserServiceManager.isThreeYuanUser(null)) {
                            if (TextUtils.equals("5", UserServiceManager.getBandPhoneType()) || TextUtils.equals("6", UserServiceManager.getBandPhoneType())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 4);
                                bundle.putString("pageSource", "AUDIO_RINGTONE_DIY");
                                RingServiceManager.routeTo(context, "mgmusic://ringtone-open", "", 0, false, bundle);
                            } else {
                                if (TextUtils.equals("-1", bandPhoneType)) {
                                    //号码类型未知时重新查询
                                    MiguProgressDialogUtil.getInstance().show(context);
                                    // The progress dialog shown here is dismissed by
                                    // getRingUserInfoList on either outcome.
                                    getRingUserInfoList(UserServiceManager.getPhoneNumber());
                                } else {
                                    if (UserServiceManager.checkIsCMCCRingUser(bandPhoneType)) {
                                        // Preview is stopped and the choice cleared before the
                                        // upload starts.
                                        MyRingDIYAdapter.this.pause(true);
                                        if (NetUtil.checkNetWork() != 999) {
                                            upload();
                                        } else {
                                            //如果没有网络不应用修改状态，防止状态错乱
                                            if (NetUtil.checkNetWork() == 999) {
                                                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {      //非彩铃包用户
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 4);
                            bundle.putString("pageSource", "AUDIO_RINGTONE_DIY");
                            RingServiceManager.routeTo(context, "mgmusic://ringtone-open", "", 0, false, bundle);
                        }
                    }
                } else {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_bind_phone);
                    UserServiceManager.startBindPhone();
                }
            }
        }

        /**
         * 查询号码的彩铃用户信息
         */
        private void getRingUserInfoList(String mobiles) {
            // Queries ring info for the phone number and reads the first user entry. A non-empty
            // tone status becomes the band phone type, the province flag is stored with "-1" when
            // empty, and checkIsRingUser runs again so the decision repeats with the new type. An
            // empty tone status ends the flow.
            NetLoader.get(MiGuURL.getQueryCheckringuser())
                    .tag(this)
                    .params("mobiles", mobiles)
                    .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                    .execute(new SimpleCallBack<SearchFriendRingResponse>() {
                        @Override
                        public void onSuccess(SearchFriendRingResponse response) {
                            MiguProgressDialogUtil.getInstance().dismiss();
                            String toneStatus = response.getUserInfos().get(0).getToneStatus();
                            String isVrbtProvince = response.getUserInfos().get(0).getIsVrbtProvince();
                            if (!TextUtils.isEmpty(toneStatus)) {
                                // After this call the "-1" branch is taken again only if the
                                // server itself reports "-1", so a known type ends the re-query
                                // loop.
                                UserServiceManager.setBandPhoneType(toneStatus);
                                /**如果是null，即不在彩铃省*/
                                UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(isVrbtProvince) ? "-1" : isVrbtProvince);
                                checkIsRingUser();
                            }
                        }

                        @Override
                        public void onError(ApiException throwable) {
                            MiguProgressDialogUtil.getInstance().dismiss();
                            Util.toastErrorInfo(throwable);
                        }
                    });
        }
    }

    /**
     * Holder for the expand or collapse arrow under a group with more than three songs.
     */
    public class ArrowViewHolder extends BaseViewHolder {
        public ImageView ivArrow;
        public LinearLayout llArrow;
        private MyDiyRingArrow item;

        @Override
        void BindData(int position, MyDiyRing groupItem) {
            // The up icon is shown when expanded and the down icon when collapsed, both tinted
            // with the light text colour.
            item = (MyDiyRingArrow) groupItem;
            if (item.isExpand()) {
                Drawable drawable = SkinChangeUtil.transform(context, R.drawable.icon_back_up_co2, "skin_MGLightTextColor");
                ivArrow.setImageDrawable(drawable);
            } else {
                Drawable drawable = SkinChangeUtil.transform(context, R.drawable.icon_ring_back_down_co2, "skin_MGLightTextColor");
                ivArrow.setImageDrawable(drawable);
            }
        }

        public ArrowViewHolder(View itemView) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            llArrow = (LinearLayout) itemView.findViewById(R.id.ll_arrow);
            llArrow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    if (item.getRingType() == 0) {
                        isExpandOnLine = item.isExpand() ? false : true;
                    } else {
                        isExpandLocal = item.isExpand() ? false : true;
                    }
                    list = getList();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Holder for the hint row shown in place of songs when a group has none.
     */
    public class EmptyViewHolder extends BaseViewHolder {
        public TextView tvTips;

        @Override
        void BindData(int position, MyDiyRing groupItem) {
            MyDiyRingEmpty item = (MyDiyRingEmpty) groupItem;
            tvTips.setText(item.getTips());
        }

        public EmptyViewHolder(View itemView) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            tvTips = (TextView) itemView.findViewById(R.id.tv_tips);
        }
    }


    /**
     * Milliseconds when the player last started; reportPlayAmber sends it in seconds as the start
     * of the played span.
     */
    private long mStartTime = 0;
    /**
     * Source kind passed as the first argument of the play report; prepareMusic and playOnLineSong
     * set it from the chosen source.
     */
    private String onlineType = "1";

    /**
     * RxBus subscriber for audio-focus events. Events for another activity hash are ignored, and
     * only a transient loss pauses preview; pause(false) keeps the chosen song so the row shows
     * paused after the next rebuild.
     */
    private Object mRxBusEventListener = new Object() {
        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, thread = EventThread.MAIN_THREAD)
        public void onCallStateChange(CommonFocusState event) {
            if (event == null) {
                return;
            }
            if (event.getActivityHashCode() != context.hashCode()) {
                return;
            }
            if (event.focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {//电话暂停
                pause(false);
            }
        }
    };

    /**
     * Releases a replaced player off the calling thread. Its listeners are removed first so no
     * callback from it reaches this adapter during or after release.
     */
    private static class ReleaseThread extends Thread {
        private MediaPlayer mReleasePlayer = null;

        public ReleaseThread(MediaPlayer pPlayer) {
            this.mReleasePlayer = pPlayer;
        }

        @Override
        public void run() {
            if (this.mReleasePlayer != null) {
                this.mReleasePlayer.setOnPreparedListener(null);
                this.mReleasePlayer.setOnErrorListener(null);
                this.mReleasePlayer.setOnCompletionListener(null);
                this.mReleasePlayer.release();
                this.mReleasePlayer = null;
            }
        }
    }

    /**
     * Sends a renewal for the content id with audioType "0". The result goes to
     * showRenewSubscriptionMsg; request errors are ignored without a toast.
     */
    private void audioRenew(final String contentid) {
        NetHeader netHeader = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getRequestHeaders();
            }
        };
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {

                Map<String, String> netParams = new HashMap<>();
                netParams.put("contentid", contentid);
                netParams.put("audioType", "0");
                return netParams;
            }
        };
        RenewSubscriptionVideoRingLoader loder = new RenewSubscriptionVideoRingLoader<>(context, new SimpleCallBack<NetResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished(boolean isFirstSuccess) {

            }

            @Override
            public void onSuccess(NetResult netResult) {
                showRenewSubscriptionMsg(netResult);
            }

            @Override
            public void onError(ApiException throwable) {
            }
        }, netHeader, netParam);
        loder.load();
    }


    /**
     * The presenter is asked to reload the ring list after a renewal result; without one, the list
     * is not refreshed.
     */
    public void setPresent(MyRingDIYFragmentPresenter present) {
        mPresenter = present;
    }

    private void showRenewSubscriptionMsg(final NetResult netResult) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The result code is parsed as an integer, and 0 counts as success; any other
                // value shows the server's info text.
                if (Integer.valueOf(netResult.getCode()) == 0) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.my_video_ring_renew_subscription_success);
                } else {
                    MiguToast.showFailNotice(netResult.getInfo());
                }
                if (mPresenter != null) {
                    mPresenter.getMyDIYRingList();
                }
            }
        });
    }

    /**
     * Restarts the last clicked song from zero, but only while isPlaying is true and a click has
     * set playPosition. Pending listen requests tagged with this adapter are cancelled first, then
     * message 0 prepares the player again.
     */
    public void replayAudio() {
        if (list == null || list.isEmpty()
                || playPosition == -1
                || list.get(playPosition) == null) {
            return;
        }
        RBTSongItem songItem = ((MyDiyRingContent) list.get(playPosition)).getRbtSong();
        if (songItem != null && mHandler != null && isPlaying) {
            songItem.setMusicStatus(playing);
            songItem.setProgress(0);
            OkGo.getInstance().cancelTag(this);//取消点播的网络请求操作
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = playPosition;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 音频彩铃 Amber埋点 播放
     */
    private void reportPlayAmber() {
        // Reports one played span with start and end times in whole seconds. Example: mStartTime
        // 12345678 ms becomes "12345". The tone id is empty, the tone type "5", and any exception
        // is swallowed.
        try {
            long mEndTime = System.currentTimeMillis();
            String endTime = String.valueOf(mEndTime / 1000);//埋点End TIME
            String startTime = String.valueOf(mStartTime / 1000);//埋点Start time
            String toneID = "";
            String toneType = "5";
            AnalyticsReporter.reportFrontPlay(onlineType, toneType, startTime, endTime, "", toneID);
            LogUtil.d("AmberReport", "Amber:front_play-3-startTime=" + mStartTime + "endTime=" + endTime);
        } catch (Exception e) {

        }
    }
}
