/*
 * Binds a list of ring-tone entries to RecyclerView rows, showing song and singer or owner text,
 * optional order info with elapsed time, an optional like counter, and the play, pause and
 * progress state. A tap on the row, a tap on the play icon and a long press all run the same
 * checks and then call changeSongsStatus. That method edits the shared GsonContent list in place
 * and sends a Message to the handler passed in: what 1 for a pause or resume toggle, and what 0
 * with the entry as obj for a fresh start. Set isWind and isShowFavor before rows are created and
 * bound, because they choose the layout and which views get filled.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.util.RingActionUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.recyclerinterface.RecyclerViewItemClickListener;
import com.zendarel.bizz_v2.util.recyclerinterface.RecyclerViewItemLongClickListener;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the caller's list directly, so both the binding code and the click handlers change the
 * entries' status, progress and like fields in the same objects the caller sees.
 */
public class RingRecyclerViewAdapter extends RecyclerView.Adapter<RingRecyclerViewHolder> {

    private Context mContext;

    /**
     * Every position is read from this list on each bind and each click, so a row's state is
     * whatever its GsonContent holds at that moment.
     */
    private List<GsonContent> mSongs;

    /**
     * Receives playback commands from changeSongsStatus; the adapter only sends messages and never
     * handles them.
     */
    private WeakHandler mHandler;
    /**
     * Read once per holder in onCreateViewHolder and createHolder, so changing it after holders
     * exist leaves those rows with the old layout and no purchases view.
     */
    private boolean isWind = false;  //是否使用 ring_wind_item 布局并显示订购信息
    private boolean isShowFavor = false; //是否显示点赞view
    /**
     * Reference time for the "ordered ago" text; rows measure against this snapshot, not the clock
     * at bind time.
     */
    private Date currentDate = null;
    /**
     * A single skinned drawable fetched when the adapter is built and set on every row's progress
     * bar in onBindViewHolder.
     */
    private Drawable progressDrawable = SkinManager.getInstance()
            .getResourceManager()
            .getDrawable(R.drawable.skin_ring_progressbar_bg,
                    "skin_ring_progressbar_bg");

    public RingRecyclerViewAdapter(Context context, List<GsonContent> songs, WeakHandler handler) {
        this.mContext = context;
        mHandler = handler;
        mSongs = songs;
        // Takes the first time snapshot so elapsed times can be computed on the very first bind.
        invalidCurrentDate();
    }

    /**
     * Call before a refresh to move the elapsed-time reference to now; otherwise rebinding repeats
     * the old durations.
     */
    public void invalidCurrentDate(){
        currentDate = new Date();
    }

    public void setWind(boolean wind) {
        isWind = wind;
    }

    public void setShowFavor(boolean showFavor) {
        isShowFavor = showFavor;
    }

    @Override
    public RingRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout choice depends only on isWind, not on viewType, so every row in one adapter
        // uses the same layout.
        if (isWind) {
            return createHolder(View.inflate(mContext, R.layout.ring_wind_item, null));
        } else {
            return createHolder(View.inflate(mContext, R.layout.ring_today_recommend_item, null));
        }
    }

    @Override
    public void onBindViewHolder(RingRecyclerViewHolder holder, final int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // A missing object info is replaced by a placeholder stored back into the list, so the
        // click handlers and later binds can read getObjectInfo() without a null check.
        if (mSongs.get(position).getObjectInfo() == null) {
            GsonColumnInfo info = new GsonColumnInfo();
            if (isShowFavor) {
                info.setOwner("咪咕用户");
            } else {
                info.setSinger("未知歌手");
            }
            info.setSongName("未知歌曲");
            //给他赋值，使其始终不为空
            mSongs.get(position).setObjectInfo(info);
        }
        final GsonColumnInfo data = mSongs.get(position).getObjectInfo();
        String singerNames = data.getSinger();
        String owner = data.getOwner();
        String songName = data.getSongName();
        // Empty or null singer, owner and song name fall back to fixed placeholder text for
        // display only; the stored info keeps its original values.
        if (singerNames == null || singerNames.equals("")) {
            singerNames = "未知歌手";
        }
        if (owner == null || owner.equals("")) {
            owner = "咪咕用户";
        }
        if (songName == null || songName.equals("")) {
            songName = "未知歌曲";
        }
        if (isShowFavor) {//显示点赞时，歌手位置显示 by + 用户名
            holder.getSingerName().setText("by " + owner);
        } else {
            // Outside like mode, an entry whose resource type is "R" also shows "by " plus the
            // owner instead of the singer.
            if (data.getResourceType() != null && data.getResourceType().equals("R")) {
                // 资源类型为R时显示 by + 用户名
                holder.getSingerName().setText("by " + owner);
            } else {
                holder.getSingerName().setText(singerNames);
            }
        }
        holder.getSongName().setText(songName);
        // The separator line is hidden only on the last row; both branches set visibility because
        // holders are recycled.
        if (position == mSongs.size() - 1) {
            holder.getLine().setVisibility(View.GONE);
        } else {
            holder.getLine().setVisibility(View.VISIBLE);
        }
        holder.getPlayIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // A network check result of 999 is treated as offline, and only a toast is shown.
                if (NetUtil.checkNetWork() == (999)) {//没有网
                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
                } else {
                    // An empty content id blocks playback. When RingActionUtil.isRingNumberValid
                    // returns true for the id, a notice is shown instead of playing.
                    if (StringUtils.isNotEmpty(mSongs.get(position).getObjectInfo().getContentId())) {
                        if (RingActionUtil.isRingNumberValid(mSongs.get(position).getObjectInfo().getContentId())) {
                            MiguToast.showNomalNotice(BaseApplication.getApplication(), "暂时无法试听");
                        } else {
                            //停止MV播放
                            EventBus.getDefault().post("stop_mv");
                            changeSongsStatus(position);
                        }
                    } else {
                        MiguToast.showFailNotice("异常歌曲无法试听");
                    }
                }
            }
        });
        holder.getMoreIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Casts the context to FragmentActivity, so the adapter must be built with an
                // activity context for the more dialog to open.
                MusicActionHelper.showMoreDialog((FragmentActivity) mContext, data);
            }
        });
        // Wind rows show a masked number and the time since ordering; the purchases view exists
        // only in this mode.
        if (isWind) {
            String numbersString = data.getMsisdn();
            if (numbersString == null) {
                numbersString = "";
            }
            String ordertimeString = data.getOrderTime(); //20160711180000
            // An empty order time becomes "0", so the ordertimeLong > 0 check below skips the
            // purchases text.
            if (StringUtils.isEmpty(ordertimeString)) {
                ordertimeString = "0";
            }
            long ordertimeLong = Long.parseLong(ordertimeString);
            String numbers = numbersString;
            // Only an 11-character number is masked, keeping the first 3 and last 4 characters,
            // for example "abcdefghijk" becomes "abc****hijk"; any other length is shown
            // unchanged.
            if (numbersString.length() == 11) {
                numbers = numbersString.substring(0, 3) + "****" + numbersString.substring(7, 11);
            }
            if (ordertimeLong > 0) {
                // The order time is stored as digits in yyyyMMddHHmmss form and parsed with the
                // device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                Date parse = null;
                try {
                    parse = sdf.parse(String.valueOf(ordertimeLong));
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // Seconds between the reference date and the order time, split into days, hours,
                // minutes and seconds; for example 90061 s gives 1 day, 1 hour, 1 minute and 1
                // second.
                long diff = (currentDate.getTime() - parse.getTime()) / 1000;
                long day = diff / (24 * 3600);
                long hour = diff % (24 * 3600) / 3600;
                long minute = diff % (24 * 3600) % 3600 / 60;
                long second = diff % (24 * 3600) % 3600 % 60;
                final StringBuilder builder = new StringBuilder();
                // Zero components are left out, so 3600 s renders as just the hour part.
                if (day > 0) {
                    builder.append(day);
                    builder.append("天");
                }
                if (hour > 0) {
                    builder.append(hour);
                    builder.append("小时");
                }
                if (minute > 0) {
                    builder.append(minute);
                    builder.append("分钟");
                }
                if (second > 0) {
                    builder.append(second);
                    builder.append("秒");
                }
                // When every component is zero, for example an order time equal to the reference
                // date, the text shows zero seconds.
                if (builder.toString().equals("")) {
                    builder.append(0);
                    builder.append("秒");
                }
                holder.getPurchases().setText(numbers + "    " + builder.toString() + "前订购");
            }
        }

        // 是否显示点赞部分
        if (isShowFavor) {
            holder.getFavourPart().setVisibility(View.VISIBLE);
            // The like count is shown from the thumb-number string, and is "0" when there is no
            // count item.
            String like;
            if (mSongs.get(position).getObjectInfo() == null) {
                like = "0";
            } else {
                if (mSongs.get(position).getObjectInfo().getOpNumItem() == null) {
                    like = "0";
                } else {
                    like = mSongs.get(position).getObjectInfo().getOpNumItem().getThumbNumStr();
                }
            }
            holder.getFavourNum().setText(like);
            // The liked flag picks the highlighted or plain icon and text colour; both branches
            // are set because holders are recycled.
            if (mSongs.get(position).isFavour()) {
                holder.getFavourIcon().setImageResource(R.drawable.icon_zan01_h_36);
                holder.getFavourNum().setTextColor(mContext.getResources().getColor(R.color.color_e91e63));
            } else {
                holder.getFavourIcon().setImageResource(R.drawable.icon_zan01_36);
                holder.getFavourNum().setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            holder.getFavourPart().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    // Toggling a like posts the position as a string on RxBus under one code when
                    // un-liking and another when liking, and adjusts the local count by one before
                    // flipping the flag.
                    if (mSongs.get(position).isFavour()) {
                        RxBus.getInstance().post(1008726L, position + "");
//                        点赞-1
                        if (mSongs.get(position).getObjectInfo().getOpNumItem() != null) {
                            // parseThumbNum turns an empty count into 0, so un-liking an entry
                            // with an empty count stores -1.
                            mSongs.get(position).getObjectInfo().getOpNumItem().setThumbNum(parseThumbNum(mSongs.get(position).getObjectInfo().getOpNumItem().getThumbNumStr()) - 1);
                        }
                    } else {
                        RxBus.getInstance().post(1008725L, position + "");
                        if (mSongs.get(position).getObjectInfo().getOpNumItem() != null) {
                            mSongs.get(position).getObjectInfo().getOpNumItem().setThumbNum(parseThumbNum(mSongs.get(position).getObjectInfo().getOpNumItem().getThumbNumStr()) + 1);
                        }
                    }
                    mSongs.get(position).setFavour(!mSongs.get(position).isFavour());
                    //点赞动画
                    ScaleAnimation animation_in = new ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    ScaleAnimation animation_out = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation_in.setFillAfter(true);
                    animation_in.setDuration(300);
                    animation_out.setDuration(250);
                    animation_in.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Rebinding this row as the animation starts redraws the icon and
                            // count from the toggled flag and the adjusted number.
                            notifyItemChanged(position);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    animation_out.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    holder.getFavourIcon().startAnimation(animation_in);
                }
            });
        }
        holder.getProgress().setProgressDrawable(progressDrawable);

        // Progress bar max and value come from the entry each bind, so progress updates reach the
        // screen by changing the entry and notifying the adapter.
        holder.getProgress().setMax(mSongs.get(position).getMaxProgress());
        holder.getProgress().setProgress(mSongs.get(position).getProgress());
        // Playing shows the progress bar and a pause icon on a theme background, paused shows the
        // bar and a play icon, and any other status hides the bar with a transparent icon
        // background.
        if (mSongs.get(position).getMusicStatus() == GsonContent.MusicStatus.playing) {
            holder.getProgress().setVisibility(View.VISIBLE);
            holder.getProgressLine().setVisibility(View.VISIBLE);
            holder.getPlayIcon().setBackgroundColor(SkinManager.getInstance()
                    .getResourceManager()
                    .getColor(R.color.skin_color_app_theme,
                            "skin_color_app_theme"));
            holder.getPlayIcon().setImageResource(R.drawable.icon_pause_here_60);
        } else if (mSongs.get(position).getMusicStatus() == GsonContent.MusicStatus.paused) {
            holder.getProgress().setVisibility(View.VISIBLE);
            holder.getProgressLine().setVisibility(View.VISIBLE);
            holder.getPlayIcon().setBackgroundColor(SkinManager.getInstance()
                    .getResourceManager()
                    .getColor(R.color.skin_color_app_theme,
                            "skin_color_app_theme"));
            holder.getPlayIcon().setImageResource(R.drawable.icon_play_here_60);
        } else {
            holder.getProgress().setVisibility(View.GONE);
            holder.getProgressLine().setVisibility(View.GONE);
            holder.getPlayIcon().setBackgroundColor(0x00000000);
            holder.getPlayIcon().setImageResource(R.drawable.icon_play_here01_60);
        }
        // A download-in-progress state overrides the play-icon look chosen above and shows the
        // spinner; setting INVISIBLE rather than GONE keeps its space in the layout.
        if (mSongs.get(position).isShowDownloadProgress()) {
            holder.getPlayProgressBar().setVisibility(View.VISIBLE);
            holder.getPlayIcon().setBackgroundColor(SkinManager.getInstance()
                    .getResourceManager()
                    .getColor(R.color.skin_color_app_theme,
                            "skin_color_app_theme"));
            holder.getPlayIcon().setImageResource(R.drawable.icon_play_here_60);
        } else {
            holder.getPlayProgressBar().setVisibility(View.INVISIBLE);
            if (mSongs.get(position).getMusicStatus() == GsonContent.MusicStatus.stoped) {
                holder.getPlayIcon().setBackgroundColor(0x00000000);
                holder.getPlayIcon().setImageResource(R.drawable.icon_play_here01_60);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSongs.size();
    }

    /**
     * Empty or null text counts as 0; other text goes to Integer.parseInt unchanged.
     */
    private static int parseThumbNum(String thumbNumStr) {
        return StringUtils.isEmpty(thumbNumStr) ? 0 : Integer.parseInt(thumbNumStr);
    }

    /**
     * Attaches row click and long-click handlers once per holder; the position is supplied by the
     * holder on each event, not captured at bind time.
     */
    private RingRecyclerViewHolder createHolder(View v) {
        RingRecyclerViewHolder holder = new RingRecyclerViewHolder(v, isWind);

        holder.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (NetUtil.checkNetWork() == (999)) {//没有网
                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
                } else {
                    // Checks the position against the list size before reading the entry, so an
                    // index past the end shows the "abnormal song" notice.
                    if (position < mSongs.size()
                            && StringUtils.isNotEmpty(mSongs.get(position).getObjectInfo().getContentId())) {
                        if (RingActionUtil.isRingNumberValid(mSongs.get(position).getObjectInfo().getContentId())) {
                            MiguToast.showNomalNotice(BaseApplication.getApplication(), "暂时无法试听");
                        } else {
                            //停止MV播放
                            EventBus.getDefault().post("stop_mv");
                            changeSongsStatus(position);
                        }
                    } else {
                        MiguToast.showFailNotice("异常歌曲无法试听");
                    }
                }
            }
        });
        holder.setItemLongClickListener(new RecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, long position) {
                // The long press skips the network and bounds checks that the tap handler makes,
                // and goes straight to the content id checks.
                if (StringUtils.isNotEmpty(mSongs.get(((int) position)).getObjectInfo().getContentId())) {
                    if (RingActionUtil.isRingNumberValid(mSongs.get(((int) position)).getObjectInfo().getContentId())) {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), "暂时无法试听");
                    } else {
                        //停止MV播放
                        EventBus.getDefault().post("stop_mv");
                        changeSongsStatus(((int) position));
                    }
                } else {
                    MiguToast.showFailNotice("异常歌曲无法试听");
                }
            }
        });

        return holder;
    }

    /**
     * Status machine for a tapped row. Playing with no download in progress becomes paused.
     * Playing while downloading does nothing. Paused becomes playing. Any other status starts this
     * entry fresh.
     */
    private void changeSongsStatus(int position) {
        Message msg;
        if (mSongs.get(position).getMusicStatus() == GsonContent.MusicStatus.playing) {
            // While a download is in progress, a tap on a playing row is ignored and no message is
            // sent.
            if (!mSongs.get(position).isShowDownloadProgress()) {
                mSongs.get(position).setMusicStatus(GsonContent.MusicStatus.paused);
                msg = new Message();
                // what 1 tells the handler to toggle the current track; arg1 carries the position.
                msg.what = 1;
                msg.arg1 = position;
                mHandler.sendMessage(msg);
            }
        } else if (mSongs.get(position).getMusicStatus() == GsonContent.MusicStatus.paused) {
            mSongs.get(position).setMusicStatus(GsonContent.MusicStatus.playing);
            msg = new Message();
            msg.what = 1;
            msg.arg1 = position;
            mHandler.sendMessage(msg);
        } else {
            // Clears download flags while scanning and stops the first playing or paused entry it
            // finds. The break ends the scan there, so entries after it keep their download flags.
            for (int i = 0; i < mSongs.size(); i++) {
                if (mSongs.get(i).isShowDownloadProgress()) {
                    mSongs.get(i).setShowDownloadProgress(false);
                }
                if (mSongs.get(i).getMusicStatus() == GsonContent.MusicStatus.playing
                        || mSongs.get(i).getMusicStatus() == GsonContent.MusicStatus.paused) {
                    mSongs.get(i).setMusicStatus(GsonContent.MusicStatus.stoped);
                    mSongs.get(i).setProgress(0);
                    break;
                }
            }

            // The tapped entry restarts from progress 0, and the handler gets what 0 with the
            // entry itself in obj so it can start loading it.
            mSongs.get(position).setMusicStatus(GsonContent.MusicStatus.playing);
            mSongs.get(position).setProgress(0);
            msg = new Message();
            msg.what = 0;
            msg.arg1 = position;
            msg.obj = mSongs.get(position);
            mHandler.sendMessage(msg);
        }
    }

}
