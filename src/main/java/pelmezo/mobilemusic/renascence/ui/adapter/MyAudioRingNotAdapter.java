/*
 * Renders a sectioned list of audio-ring rows (section headers, ring rows, expand/collapse
 * footers, empty tips and a DIY-manager entry), choosing each layout from the bean's own item view
 * type, and plays an online preview of a tapped ring. Tapping a ring row posts message 3 to a
 * WeakHandler, whose changeSongsStatus rewrites bean music states and then asks for either a fresh
 * player (message 0) or a start/pause of the current one (message 1); every handled message ends
 * in a full list refresh. prepareMusic replaces the single MediaPlayer on a background executor
 * and fetches the play URL through playOnLineSong, and startMusic, run once the player is
 * prepared, caps the progress maximum at 48 seconds and schedules a one-second ticker that copies
 * the playback position into the bean. The list, the player, contentId, isPlaying, currentPosition
 * and the ticker are shared by all rows. release() frees the player, abandons audio focus and
 * unregisters the RxBus listener that the constructor registered.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.controller.AudioFocusController;
import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.SignatureUtil;
import pelmezo.mobilemusic.util.RingActionUtil;
import pelmezo.mobilemusic.util.RingGiftChecker;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Layout comes from the data, not from position: getItemViewType returns each bean's own type,
 * mapped in onCreateViewHolder as 0 header, 1 ring row, 2 footer, 3 blank, 4 empty tip and 6 DIY
 * manager. Any other type leaves the holder null.
 */
public class MyAudioRingNotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Bridges the generic adapter callback to the typed overload below; the cast holds because
     * onCreateViewHolder only ever builds this adapter's ViewHolder. Click instrumentation is
     * registered before delegating.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        onBindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The adapter's own copy of the rows; setNewData clears and refills it in place, and every
     * position carried by a handler message or by currentPosition is an index into it.
     */
    private List<UIAudioRingBean> mList;
    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Grey used for the count suffix appended to header titles by setTextColor.
     */
    private final int OTHER_COLOR = Color.parseColor("#999999");
    /**
     * Set when the collect action is clicked and cleared by setSongCollectionState once the ripple
     * animation has run for the matching row.
     */
    private boolean isCollected = false;
    /**
     * Row index whose collect ripple should play; setSongCollectionState animates only when the
     * bound position equals it while isCollected is true.
     */
    private int mChangePosition = -1;
    /**
     * Playback position in milliseconds seen by the previous ticker run; an unchanged value near
     * the end of the track is read as finished. It is reset to 0 on message 0 and when a track
     * ends.
     */
    private int beforeCurrent = 0;
    /**
     * Progress ticker built by each startMusic call; it reposts itself every 1000 ms while its row
     * is playing and is removed by messages 0 and 2 and when message 1 pauses the player.
     */
    private Runnable runnable;
    /**
     * Duration in milliseconds of the prepared track, read by the ticker to detect the end of
     * playback.
     */
    private int musicLenght = 0;
    /**
     * The one player shared by all rows. prepareMusic replaces it, and it is nulled when a track
     * ends, when the URL request fails or in release; playOnLineSong compares against it to drop
     * responses for a replaced player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Content id of the row tapped last; pause(true) empties it so that the next tap on the same
     * row is treated as a new play.
     */
    private String contentId = "";
    /**
     * Play/stop toggle flipped by row taps and read by replayAudio to decide whether to restart
     * the last tapped row.
     */
    private boolean isPlaying = false;
    /**
     * Theme-tinted pause icon, loaded asynchronously in the constructor; while null, binding falls
     * back to the untinted resource.
     */
    private Drawable drawblePause;
    /**
     * Theme-tinted play icon with the same late loading and fallback as the pause icon.
     */
    private Drawable drawblePlay;
    /**
     * Adapter position of the row last sent for playback. A tap first resets it to -1 and sets it
     * only when the network check passes, so replayAudio does nothing after a tap made offline.
     */
    private int currentPosition = -1;
    /**
     * Audio-focus controller keyed by the activity's hashCode, the same key the RxBus listener
     * compares against before pausing.
     */
    private AudioFocusController mAudioFocusListener;

    /**
     * Copies the rows, starts two asynchronous icon loads tinted with the skin's theme colour,
     * creates the audio-focus controller and registers the RxBus listener. The icons may arrive
     * after the first bind, which is why binding checks them for null.
     */
    public MyAudioRingNotAdapter(Activity context, ArrayList<UIAudioRingBean> list) {
        // A separate list, so that setNewData can clear and refill it without touching the
        // caller's list.
        mList = new ArrayList<>(list);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // One tint transform, built from the current skin's theme colour, shared by both icon
        // loads.
        SetColorTransform colorTransform = new SetColorTransform(BaseApplication.getApplication(), SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));
        MiguImgLoader.with(BaseApplication.getApplication()).load(R.drawable.icon_pause_88).diskCacheStrategy(
            DiskCacheStrategy.RESULT).transform(colorTransform).into(new ITargetListener<Drawable>() {
            @Override
            public void onSuccess(Drawable resource) {
                drawblePause = resource;
            }

            @Override
            public void onError(ImgException errorException) {

            }
        });
        MiguImgLoader.with(BaseApplication.getApplication()).load(R.drawable.icon_play_88).diskCacheStrategy(
            DiskCacheStrategy.RESULT).transform(colorTransform).into(new ITargetListener<Drawable>() {
            @Override
            public void onSuccess(Drawable resource) {
                drawblePlay = resource;
            }

            @Override
            public void onError(ImgException errorException) {

            }
        });
        // Uses the same activity hashCode that mRxBusEventListener checks, so focus events raised
        // by this controller reach this adapter.
        mAudioFocusListener = new AudioFocusController(mContext, mContext.hashCode());
        // Registration is undone by RxBus destroy in release().
        RxBus.getInstance().init(mRxBusEventListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder = null;
        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.video_ring_march_head, parent, false);
                holder = new ViewHolder(view, viewType);
                break;
            case 1:
                view = mInflater.inflate(R.layout.audio_ring_not_cmcc_adapter_view, parent, false);
                holder = new ViewHolder(view, viewType);
                break;
            case 2:
                view = mInflater.inflate(R.layout.video_ring_march_foot, parent, false);
                holder = new ViewHolder(view, viewType);
                break;
            case 3:
                view = mInflater.inflate(R.layout.video_ring_march_blank, parent, false);
                holder = new ViewHolder(view, viewType);
                break;
            case 4:
                view = mInflater.inflate(R.layout.video_ring_march_empty, parent, false);
                holder = new ViewHolder(view, viewType);
                break;
            case 6:
                view = mInflater.inflate(R.layout.my_video_ring_march_diy_manager, parent, false);
                holder = new ViewHolder(view, viewType);
                break;
            // Any type not listed above, such as 5, leaves holder as null.
            default:
                break;
        }
        return holder;
    }

    /**
     * Binds according to the bean's own view type, which is the same value that getItemViewType
     * gave onCreateViewHolder. Type 3 reaches the default branch and binds nothing. Listeners are
     * set anew on every bind because holders are recycled, and they capture the bean and the
     * bind-time position.
     */
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        UEMAgent.addRecyclerViewClick(holder);
        final UIAudioRingBean bean = mList.get(position);
        switch (bean.getItemViewType()) {
            case 0:
                // Header title followed by the grey count, for example title plus "(5)" for five
                // rings. A state other than 2 or 10 leaves the text from a previous bind.
                if (bean.getVideoRingState() == 2) {
                    holder.headNameView.setText(setTextColor(BaseApplication.getApplication().getString(R.string.my_video_ring_collection_title), "(" + bean.getVideoRingCount() + ")", OTHER_COLOR));
                } else if (bean.getVideoRingState() == 10) {
                    holder.headNameView.setText(setTextColor(BaseApplication.getApplication().getString(R.string.my_video_ring_local_save_title), "(" + bean.getVideoRingCount() + ")", OTHER_COLOR));
                }
                break;
            case 1:
                // Hidden rows keep their slot in the list and only hide their content; the footer
                // toggles isHide to collapse or expand a section.
                if (!bean.isHide()) {
                    holder.allContent.setVisibility(View.VISIBLE);
                    //本地铃音处理
                    if (bean.getVideoRingState() == 10) {
                        holder.uploadLocal.setVisibility(View.VISIBLE);
                        holder.mRingMore.setVisibility(View.GONE);
                        // Clearing the row listener matters because a recycled holder may still
                        // carry the play listener from an earlier ring row, and a local row must
                        // not start playback.
                        holder.rlItemLayout.setOnClickListener(null);
                        holder.uploadLocal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.non_china_mobile);
                            }
                        });
                    } else {
                        // Non-local rows always get the same action set: more, gift, share,
                        // uncollect and buy are shown; free, delete, play-now, collect and
                        // set-alert are hidden.
                        holder.uploadLocal.setVisibility(View.GONE);
                        holder.mRingMore.setVisibility(View.VISIBLE);
                        holder.mRingFree.setVisibility(View.GONE);
                        holder.mRingGift.setVisibility(View.VISIBLE);
                        holder.mRingDelete.setVisibility(View.GONE);
                        holder.mRingShare.setVisibility(View.VISIBLE);
                        holder.mRingNow.setVisibility(View.GONE);
                        holder.mRingUnCollect.setVisibility(View.VISIBLE);
                        setSongCollectionState(holder, position);
                        holder.mRingCollect.setVisibility(View.GONE);
                        holder.mRingBuy.setVisibility(View.VISIBLE);
                        holder.mRingSetAlert.setVisibility(View.GONE);

                        //展开和闭合按钮
                        holder.mRingMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                if (!bean.isClicked()) {
                                    bean.setClicked(true);
                                }
                                if (holder.mShowMoreView.getVisibility() == View.GONE) {
                                    holder.mShowMoreView.setVisibility(View.VISIBLE);
                                    // Uses getAdapterPosition rather than the captured position so
                                    // that the flag lands on the row's current index.
                                    mList.get(holder.getAdapterPosition()).setItemShowMore(true);
                                } else {
                                    holder.mShowMoreView.setVisibility(View.GONE);
                                    mList.get(holder.getAdapterPosition()).setItemShowMore(false);
                                }
                            }
                        });

                        //设置item的onClick
                        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
                            // Rows with rbtType "2" only show a notice and never play. Otherwise,
                            // with a non-empty content id, the tap flips the toggle, stops other
                            // rows if needed and sends message 3 for this position.
                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                if (TextUtils.equals(bean.getRbtType(), "2")) {
                                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.ring_box_not_support_play);
                                } else {
                                    if (!TextUtils.isEmpty(bean.getContentId())) {
                                        // Reset first, so that replayAudio cannot restart this row
                                        // if the network check below fails.
                                        currentPosition = -1;
                                        // Worked toggle: starting from contentId "" and false, a
                                        // tap on A gives true; a second tap on A gives false (same
                                        // id and already playing); a tap on B then gives true
                                        // because the id differs.
                                        isPlaying = !contentId.equals(bean.getContentId()) || !isPlaying;
                                        contentId = bean.getContentId();
                                        if (!bean.isClicked()) {
                                            bean.setClicked(true);
                                        }
                                        // Before starting a stopped row, any other template-212
                                        // row that is playing is paused; pause(false) keeps
                                        // contentId so the toggle above is not reset.
                                        if (bean.getMusicStatus() == GsonContent.MusicStatus.stoped) {
                                            pause(false);
                                        }
                                        // A network-check result of 999 is handled as no
                                        // connection: only the error notice is shown and nothing
                                        // is sent.
                                        if (NetUtil.checkNetWork() == 999) {
                                            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
                                        } else {
                                            currentPosition = position;
                                            Message message = new Message();
                                            message.what = 3;
                                            message.arg1 = position;
                                            // Routed through the handler so that changeSongsStatus
                                            // runs after this click callback returns, followed by
                                            // the handler's full refresh.
                                            mHandler.sendMessage(message);
                                        }
                                    }
                                }
                            }
                        });
                    }
                    //名称
                    if (!TextUtils.isEmpty(bean.getRbtName())) {
                        holder.mRingName.setText(bean.getRbtName());
                    } else {
                        holder.mRingName.setText(BaseApplication.getApplication().getString(R.string.audio_ring_no_name));
                    }

                    //歌手
                    if (TextUtils.equals(bean.getIsDiy(), "1")) {
                        if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getNickName())) {
                            holder.mRingSingerName.setText(UserServiceManager.getNickName());
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getAuthor())) {
                            holder.mRingSingerName.setText(bean.getAuthor());
                        } else {
                            holder.mRingSingerName.setText(BaseApplication.getApplication().getString(R.string.audio_ring_no_singer));
                        }
                    }

                    //高亮处理
                    if (bean.getHighLight() != null && bean.getHighLight().size() > 0) {
                        setLightText(bean, holder.mRingName, holder.mRingSingerName);
                    }

                    // Shown by default and hidden only for diyType 0; a diyType outside 0 to 3
                    // keeps the icon visible with its previous background.
                    holder.mDiyIcon.setVisibility(View.VISIBLE);
                    //设置DIY图案
                    if (bean.getDiyType() == 0) {
                        holder.mDiyIcon.setVisibility(View.GONE);
                        holder.mRingGiftIcon.setBackgroundResource(R.drawable.icon_gift_32_co1);
                        holder.mRingGiftTitle.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_999999));
                        holder.ring_share_img.setBackgroundResource(R.drawable.icon_share_32);
                        holder.ring_share_txt.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_999999));

                    } else if (bean.getDiyType() == 1) {
                        holder.mDiyIcon.setBackgroundResource(R.drawable.icon_diy);
                        holder.mRingGiftIcon.setBackgroundResource(R.drawable.icon_gift_32_co2);
                        holder.mRingGiftTitle.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                        holder.ring_share_img.setBackgroundResource(R.drawable.icon_share_32_no);
                        holder.ring_share_txt.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                    } else if (bean.getDiyType() == 2) {
                        holder.mDiyIcon.setBackgroundResource(R.drawable.icon_company);
                        holder.mRingGiftIcon.setBackgroundResource(R.drawable.icon_gift_32_co2);
                        holder.mRingGiftTitle.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                        holder.ring_share_img.setBackgroundResource(R.drawable.icon_share_32_no);
                        holder.ring_share_txt.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                    } else if (bean.getDiyType() == 3) {
                        holder.mDiyIcon.setBackgroundResource(R.drawable.icon_ad);
                        holder.mRingGiftIcon.setBackgroundResource(R.drawable.icon_gift_32_co2);
                        holder.mRingGiftTitle.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                        holder.ring_share_img.setBackgroundResource(R.drawable.icon_share_32_no);
                        holder.ring_share_txt.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                    }

                    //设置是否VIP
                    holder.mVipIcon.setVisibility(TextUtils.equals(bean.getVipType(), "1") ? View.VISIBLE : View.GONE);

                    //是否支持续约
                    if (bean.getCanDelay() == 1) {//可以续约
                        holder.ringSubscription.setVisibility(View.VISIBLE);
                        switch (bean.getDelayStatus()) {
                            case 0:
                                holder.ringSubscription.setText(BaseApplication.getApplication().getString(R.string.video_ring_renew_subscription));
                                holder.ringSubscription.setBackgroundResource(R.drawable.round_video_ring_renew_subscription);
                                break;
                            case 1:
                                holder.ringSubscription.setBackgroundResource(R.drawable.round_video_ring_renew_subscription_ing_bg);
                                holder.ringSubscription.setText(BaseApplication.getApplication().getString(R.string.my_video_ring_renew_subscription_ing));
                                break;
                        }
                    } else {
                        holder.ringSubscription.setVisibility(View.GONE);
                    }

                    //显示即将过期模块
                    if (TextUtils.equals(bean.getWillExpire(), "1") && !bean.isClicked()) {
                        holder.mRingWarning.setVisibility(View.VISIBLE);
                    } else {
                        holder.mRingWarning.setVisibility(View.GONE);
                    }

                    //设置收听人数
                    if (!TextUtils.isEmpty(bean.getListenCount())) {
                        holder.mListenerNumber.setVisibility(View.VISIBLE);
                        holder.mListenerNumber.setText(bean.getListenCount());
                    } else {
                        holder.mListenerNumber.setVisibility(View.GONE);
                    }

                    //限制期限
                    if (!TextUtils.isEmpty(bean.getValidateDate())) {
                        holder.mRingTime.setVisibility(View.VISIBLE);
                        String time = String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.audio_ring_time_limit_tips), bean.getValidateDate());
                        holder.mRingTime.setText(time);
                    } else {
                        holder.mRingTime.setText("");
                        holder.mRingTime.setVisibility(View.GONE);
                    }

                    //进度条设置
                    if (bean.getMusicStatus() == GsonContent.MusicStatus.playing) {
                        holder.mRingPlayLayout.setVisibility(View.VISIBLE);
                        if (drawblePause != null) {
                            holder.mRingPlayIcon.setImageDrawable(drawblePause);
                        } else {
                            holder.mRingPlayIcon.setImageResource(R.drawable.icon_pause_88);
                        }
                        //progress播放进度
                        holder.mProgressBar.setMax(bean.getMaxProgress());
                        holder.mProgressBar.setProgress(bean.getProgress());
                        holder.mProgressBar.invalidate();
                    } else if (bean.getMusicStatus() == GsonContent.MusicStatus.paused) {
                        holder.mRingPlayLayout.setVisibility(View.VISIBLE);
                        if (drawblePlay != null) {
                            holder.mRingPlayIcon.setImageDrawable(drawblePlay);
                        } else {
                            holder.mRingPlayIcon.setImageResource(R.drawable.icon_play_88);
                        }
                        //progress播放进度
                        holder.mProgressBar.setMax(bean.getMaxProgress());
                        holder.mProgressBar.setProgress(bean.getProgress());
                        holder.mProgressBar.invalidate();
                    } else {
                        holder.mRingPlayLayout.setVisibility(View.GONE);
                    }

                    //是否展开状态
                    if (bean.isItemShowMore()) {
                        holder.mShowMoreView.setVisibility(View.VISIBLE);
                    } else {
                        holder.mShowMoreView.setVisibility(View.GONE);
                    }

                    //是否形成分割Lin
                    if (bean.isLastItem()) {
                        holder.mDivider.setVisibility(View.GONE);
                    } else {
                        holder.mDivider.setVisibility(View.VISIBLE);
                    }

                    //失效铃音或盲盒铃音时，礼物和分享置灰
                    if (TextUtils.equals(bean.getStatus(), "2") || TextUtils.equals(bean.getRbtType(), "2")) {
                        holder.mRingGiftIcon.setBackgroundResource(R.drawable.icon_gift_32_co2);
                        holder.mRingGiftTitle.setTextColor(Color.parseColor("#e2e2e2"));
                        holder.ring_share_img.setBackgroundResource(R.drawable.icon_share_32_no);
                        holder.ring_share_txt.setTextColor(Color.parseColor("#e2e2e2"));
                    }

                    //点击事件
                    //购买
                    holder.mRingBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            pause(true);
                            RingActionUtil.orderRing((AppCompatActivity) mContext, bean, position);
                        }

                    });
                    //礼物
                    holder.mRingGift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            if (bean != null) {
                                if (TextUtils.equals(bean.getRbtType(), "2")) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.ring_box_not_support_gift);
                                } else {
                                    if (TextUtils.equals(bean.getStatus(), "2") || bean.getDiyType() != 0) {
                                        MiguToast.showNomalNotice(BaseApplication.getApplication(),
                                            R.string.hide_ring_not_support_gift);
                                    } else {
                                        if (RingGiftChecker.giftRing(bean)) {
                                            pause(true);
                                        }
                                    }
                                }
                            }

                        }

                    });
                    //收藏动画
                    holder.mRingCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            isCollected = true;
                            RingActionUtil.collectRing(mContext, bean, position);
                        }
                    });
                    //取消收藏
                    holder.mRingUnCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            RingActionUtil.cancelCollectRing(bean, (AppCompatActivity) mContext, position);
                        }
                    });
                    // Sharing is refused for rbtType "2"; otherwise it runs only when status is
                    // not "2" and diyType is 0 or 1, and every other case shows the not-supported
                    // notice.
                    holder.mRingShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            if (bean != null) {
                                if (TextUtils.equals(bean.getRbtType(), "2")) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.ring_box_not_support_share);
                                } else {
                                    if (!TextUtils.equals(bean.getStatus(), "2") && (bean.getDiyType() == 0 || bean.getDiyType() == 1)) {
                                        RingActionUtil.shareRing(mContext, bean);
                                    } else {
                                        MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.hide_ring_not_support_share);
                                    }
                                }
                            }
                        }

                    });
                } else {
                    // A hidden ring row collapses its content while keeping its holder.
                    holder.allContent.setVisibility(View.GONE);
                }
                break;
            case 2:
                //设置展开收起图标
                if (bean.isUp()) {
                    holder.footUpAndDown.setBackgroundResource(R.drawable.icon_back_up_co2);
                } else {
                    holder.footUpAndDown.setBackgroundResource(R.drawable.icon_back_down_32);
                }
                // A hidden footer gets no new click listener in this bind.
                if (bean.isHide()) {
                    holder.footRL.setVisibility(View.GONE);
                } else {
                    holder.footRL.setVisibility(View.VISIBLE);
                    holder.footRL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            // Collapses or expands the section above this footer.
                            footUpOrDown(holder);
                        }

                    });
                }
                break;
            // The empty tip always shows the no-collection text.
            case 4:
                holder.emptyTips.setText(BaseApplication.getApplication().getString(R.string.my_video_ring_no_collection));
                break;
            // The DIY-manager entry routes to the DIY ring page with a bundle flag marking where
            // the user came from.
            case 6:
                holder.managerDIY.setText(BaseApplication.getApplication().getString(R.string.my_audio_ring_diy_manager));
                holder.managerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromDIYRingManage", true);
                        RingServiceManager.routeToPage((AppCompatActivity) mContext, "crbt-my-diy-ring", "", 0, false, bundle);
                    }

                });
                break;
            default:
                break;
        }
    }

    /**
     * Passes the footer bean and the row directly above it, whose view type and state identify the
     * section to toggle; this relies on the footer having a row above it.
     */
    private void footUpOrDown(ViewHolder holder) {
        showHideSomeContent(mList.get(holder.getAdapterPosition()), mList.get(holder.getAdapterPosition() - 1));
    }

    //foot展开合并功能
    private void showHideSomeContent(UIAudioRingBean bean, UIAudioRingBean bean2) {
        // Walks the whole list. Rows with the upper row's view type and the footer's state are
        // counted in order: when the footer is up, the first three are shown, the third is marked
        // last and the rest are hidden; otherwise all are shown and the third loses its last mark.
        // Items with the footer's view type and the upper row's state flip their hidden flag. For
        // a state-2 section of five rows with the footer up, rows 1 to 3 show, row 3 drops its
        // divider and rows 4 and 5 hide. isUp is only read here.
        int unHideNumber = 0;
        for (int i = 0; i < mList.size(); i++) {
            UIAudioRingBean beanTmp = mList.get(i);
            // A match needs both the ring-row view type and the footer's state, so rows of other
            // sections are left untouched.
            if (beanTmp.getItemViewType() == bean2.getItemViewType() && beanTmp.getVideoRingState() == bean.getVideoRingState()) {
                unHideNumber++;
                if (bean.isUp()) {
                    if (unHideNumber <= 3) {
                        beanTmp.setHide(false);
                        // The third counted row ends the collapsed section, so binding hides its
                        // divider.
                        if (!beanTmp.isHide() && unHideNumber == 3) {
                            beanTmp.setLastItem(true);
                        }
                    } else {
                        beanTmp.setHide(true);
                    }
                } else {
                    beanTmp.setHide(false);
                    // When expanding, the third row is no longer the end of the section and gets
                    // its divider back.
                    if (unHideNumber == 3) {
                        beanTmp.setLastItem(false);
                    }
                }
            } else {
                // Footer-type items whose state equals the upper row's state, which includes this
                // footer when the two share a state, flip between hidden and shown.
                if (beanTmp.getItemViewType() == bean.getItemViewType() && beanTmp.getVideoRingState() == bean2.getVideoRingState()) {
                    if (beanTmp.isHide()) {
                        beanTmp.setHide(false);
                    } else {
                        beanTmp.setHide(true);
                    }
                }
            }
        }
        // A full refresh, because any number of rows may have changed visibility.
        notifyDataSetChanged();
    }

    public int getItemCount() {
        // Counts every bean, hidden rows included, since hidden rows still occupy a slot.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean decides its own layout type, which onCreateViewHolder and onBindViewHolder both
        // switch on.
        return mList.get(position).getItemViewType();
    }

    /**
     * Replaces the rows in place so the adapter keeps the same list instance. Positions already
     * held by queued handler messages or by currentPosition are not adjusted.
     */
    public void setNewData(List<UIAudioRingBean> mList) {
        if (this.mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    //设置高亮
    private void setLightText(UIAudioRingBean bean, TextView mRingName, TextView mRingSingerName) {
        String higLightString = "";
        if (bean.getHighLight() != null && bean.getHighLight().size() > 0) {
            higLightString = bean.getHighLight().get(0).toLowerCase();
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(BaseApplication.getApplication().getResources().getColor(R.color.color_ff507daf));
        if (TextUtils.isEmpty(bean.getCopyrightId()) || TextUtils.equals("0", bean.getCopyrightId())) {
            mRingName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_d4d4d4));
            mRingSingerName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_d4d4d4));
            mRingName.setText(bean.getRbtName());
        } else {
            if (TextUtils.isEmpty(bean.getContentId()) || TextUtils.isEmpty(bean.getCopyrightId())) {
                mRingName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_d4d4d4));
                mRingSingerName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_d4d4d4));
                mRingName.setText(bean.getRbtName());
            } else {
                mRingName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
                mRingSingerName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_999999));
                    /*铃音名称*/
                if (StringUtils.isNotEmpty(bean.getRbtName())) {
                    ForegroundColorSpan otherForegroundColorSpan = new ForegroundColorSpan(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
                    if (StringUtils.isNotEmpty(higLightString)) {
                        SpannableStringBuilder s = new SpannableStringBuilder(bean.getRbtName());
                        // The comparison is case-insensitive because both sides are lowercased; -1
                        // means no match, and the else branch then colours the whole name dark.
                        int index = bean.getRbtName().toLowerCase().indexOf(higLightString.toLowerCase());
                        // A match at the start needs only two spans: the highlight from 0 and the
                        // dark rest.
                        if (index == 0) {
                            s.setSpan(foregroundColorSpan, index, higLightString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            s.setSpan(otherForegroundColorSpan, higLightString.length(), bean.getRbtName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (index > 0) {
                            s.setSpan(otherForegroundColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            s.setSpan(foregroundColorSpan, index, higLightString.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            s.setSpan(otherForegroundColorSpan, index + higLightString.length(), bean.getRbtName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            s.setSpan(otherForegroundColorSpan, 0, bean.getRbtName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mRingName.setText(s);
                    } else {
                        // Without a highlight term the name is plain dark text.
                        mRingName.setTextColor(Color.parseColor("#1e1e1e"));
                        mRingName.setText(bean.getRbtName());
                    }
                }
            }
        }

        // The singer text is rebuilt only when an author exists; substring(0, length) copies the
        // whole name.
        if (!TextUtils.isEmpty(bean.getAuthor())) {
            StringBuilder singerName = new StringBuilder();
            String name = bean.getAuthor();
            singerName.append(name.substring(0, name.length()));
            String singerNameStr = singerName.toString();
            ForegroundColorSpan singerForegroundColorSpan = new ForegroundColorSpan(BaseApplication.getApplication().getResources().getColor(R.color.color_999999));
            // Same unplayable test as for the name: both texts are greyed and the singer is shown
            // without spans.
            if (TextUtils.isEmpty(bean.getCopyrightId()) || TextUtils.equals("0", bean.getCopyrightId())) {
                mRingSingerName.setText(singerNameStr);
                mRingName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_d4d4d4));
                mRingSingerName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_d4d4d4));
            } else {
                mRingSingerName.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_999999));
                // Same span layout as the name, in grey. For author "Song Trio" and term "song",
                // index 0 gives highlight 0 to 4 and grey 4 to 9.
                if (StringUtils.isNotEmpty(higLightString.toLowerCase())) {
                    SpannableStringBuilder s = new SpannableStringBuilder(singerNameStr);
                    int index = singerNameStr.toLowerCase().indexOf(higLightString.toLowerCase());
                    if (index == 0) {
                        s.setSpan(foregroundColorSpan, index, higLightString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s.setSpan(singerForegroundColorSpan, higLightString.length(), singerNameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (index > 0) {
                        s.setSpan(singerForegroundColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s.setSpan(foregroundColorSpan, index, higLightString.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s.setSpan(singerForegroundColorSpan, higLightString.length() + index, singerNameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        s.setSpan(singerForegroundColorSpan, 0, singerNameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mRingSingerName.setText(s);
                } else {
                    mRingSingerName.setText(singerNameStr);
                    mRingSingerName.setTextColor(Color.parseColor("#999999"));
                }
            }
        }
    }

    /**
     * Holds only the views of the layout it was created for: fields of other types stay null, and
     * binding touches only the fields of the same view type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlItemLayout;
        private ImageView mRingMore;
        private RelativeLayout mShowMoreView;
        private TextView mRingName;
        private TextView mRingSingerName;
        private TextView mListenerNumber;
        private TextView mRingTime;
        private ImageView mDiyIcon;
        private ImageView mVipIcon;
        private TextView mRingWarning;
        private TextView mRingGiftTitle;
        private ImageView mRingGiftIcon;
        private LinearLayout mRingBuy;
        private LinearLayout mRingFree;
        private LinearLayout mRingGift;
        private LinearLayout mRingDelete;
        private LinearLayout mRingShare;
        private LinearLayout mRingUnCollect;
        private ImageView mRingUnCollectAnim1;
        private ImageView mRingUnCollectAnim2;
        private LinearLayout mRingCollect;
        private LinearLayout mRingNow;
        private LinearLayout mRingSetAlert;
        private TextView mRingNowTitle;
        private ImageView ring_share_img;
        private TextView ring_share_txt;
        private TextView mRingBuyText;
        private RelativeLayout mRingPlayLayout;
        private ImageView mRingPlayIcon;
        private View mDivider;
        private TextView ringSubscription;
        private RelativeLayout allContent;
        private TextView uploadLocal;
        private RingProgressBar mProgressBar;
        private TextView headNameView;
        private ImageView footUpAndDown;
        private RelativeLayout footRL;
        private TextView emptyTips;
        private TextView managerDIY;
        private LinearLayout managerLayout;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case 0:
                    // Header layout: only the title view is looked up.
                    headNameView = (TextView) itemView.findViewById(R.id.video_ring_march_head_name);
                    break;
                case 1:
                    // Ring-row layout: every view that onBindViewHolder reads for type 1 is looked
                    // up here.
                    rlItemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ring_item);
                    mRingMore = (ImageView) itemView.findViewById(R.id.ring_more);
                    mShowMoreView = (RelativeLayout) itemView.findViewById(R.id.ring_show_more);
                    mRingName = (TextView) itemView.findViewById(R.id.ring_name);
                    mRingSingerName = (TextView) itemView.findViewById(R.id.ring_singer_name);
                    mListenerNumber = (TextView) itemView.findViewById(R.id.listener_number);
                    mRingTime = (TextView) itemView.findViewById(R.id.ring_valid_period);
                    mDiyIcon = (ImageView) itemView.findViewById(R.id.iv_diy_icon);
                    mVipIcon = (ImageView) itemView.findViewById(R.id.iv_vip);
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
                    allContent = (RelativeLayout) itemView.findViewById(R.id.audio_not_cmcc_content);
                    uploadLocal = (TextView) itemView.findViewById(R.id.audio_ring_march_not_cmcc_use_upload);
                    mProgressBar = (RingProgressBar) itemView.findViewById(R.id.ring_today_recommend_progressbar);
                    // The skin is applied to the freshly inflated row, and the progress bar is
                    // then recoloured with the theme colour.
                    SkinManager.getInstance().applySkin(itemView, true);
                    mProgressBar.setRingProgressColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));
                    break;
                case 2:
                    // Footer layout: arrow icon and clickable container.
                    footUpAndDown = (ImageView) itemView.findViewById(R.id.video_ring_march_foot_up_down);
                    footRL = (RelativeLayout) itemView.findViewById(R.id.video_ring_march_foot_rl);
                    break;
                case 4:
                    // Empty layout: only the tip text.
                    emptyTips = (TextView) itemView.findViewById(R.id.video_ring_march_empty_content);
                    break;
                case 6:
                    // DIY-manager layout: label and clickable container.
                    managerDIY = (TextView) itemView.findViewById(R.id.my_video_ring_march_diy_manager_tv);
                    managerLayout = (LinearLayout) itemView.findViewById(R.id.my_video_ring_march_diy_manager);
                    break;
                default:
                    break;
            }
        }
    }

    //=======================================播放区域========================================
    public void pause(boolean isAll) {
        // Acts only when a player exists: pauses it for the first template-212 row found playing,
        // marks that row paused and sends message 2 so the ticker stops and the list refreshes.
        // Rows of other templates are never checked, and the loop stops at the first match.
        try {
            if (mediaPlayer != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getTemplate() == 212) {
                        UIAudioRingBean songItem = mList.get(i);
                        if (songItem.getMusicStatus() == GsonContent.MusicStatus.playing) {
                            mediaPlayer.pause();
                            songItem.setMusicStatus(GsonContent.MusicStatus.paused);
                            mHandler.sendEmptyMessage(2);
                            break;
                        }
                    }
                }
            }
            // pause(true) forgets the last tapped content id, so the next tap on that row restarts
            // the toggle as a new play; pause(false) keeps it.
            if (isAll) {
                contentId = "";
            }
        } catch (Exception e) {
            // Player errors are logged and swallowed so that callers from click and focus handlers
            // continue.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Moves the tapped row to its next state and sends the handler message that applies it.
     * Playing becomes paused (message 1 pauses the player). Paused becomes playing, via message 0
     * and a fresh player from zero when the old player is gone, or via message 1 to resume it. A
     * stopped row stops every other active row, becomes the only expanded row and starts from zero
     * with message 0.
     */
    private void changeSongsStatus(int position) {
        UIAudioRingBean songItem = mList.get(position);
        if (songItem.getMusicStatus() == GsonContent.MusicStatus.playing) {
            songItem.setMusicStatus(GsonContent.MusicStatus.paused);
            Message message = new Message();
            message.what = 1;
            message.arg1 = position;
            mHandler.sendMessage(message);
        } else if (songItem.getMusicStatus() == GsonContent.MusicStatus.paused) {
            // The player is nulled when a track ends or its URL request fails, so a paused row
            // then has to be prepared again from the start.
            if (mediaPlayer == null) {
                songItem.setMusicStatus(GsonContent.MusicStatus.playing);
                songItem.setProgress(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = position;
                mHandler.sendMessage(message);
            } else {
                songItem.setMusicStatus(GsonContent.MusicStatus.playing);
                Message message = new Message();
                message.what = 1;
                message.arg1 = position;
                mHandler.sendMessage(message);
            }
        } else {
            // Only one row may be active: every other playing or paused row is reset to stopped at
            // zero, and the action panel is opened only for the tapped row.
            for (int i = 0; i < mList.size(); i++) {
                UIAudioRingBean songItem2 = mList.get(i);
                if (i == position) {
                    songItem2.setItemShowMore(true);
                } else {
                    songItem2.setItemShowMore(false);
                }
                if (songItem2.getMusicStatus() == GsonContent.MusicStatus.playing || songItem2.getMusicStatus() == GsonContent.MusicStatus.paused) {
                    songItem2.setMusicStatus(GsonContent.MusicStatus.stoped);
                    songItem2.setProgress(0);
                }
            }
            songItem.setMusicStatus(GsonContent.MusicStatus.playing);
            songItem.setProgress(0);
            Message message = new Message();
            message.what = 0;
            message.arg1 = position;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Message codes: 0 prepares a new player for arg1, 1 applies arg1's bean state to the existing
     * player, 2 stops the ticker, 3 runs changeSongsStatus for arg1. Every message ends in
     * notifyDataSetChanged, so bean changes made before sending become visible.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // A new track starts with no previous position, so the end-of-track stall check
                // cannot misfire on the first tick.
                beforeCurrent = 0;
                if (mediaPlayer != null) {
                    // Removes the old track's ticker before a new player is prepared, so that two
                    // tickers never update rows at once.
                    if (runnable != null) {
                        mHandler.removeCallbacks(runnable);
                    }
                }
                prepareMusic(msg.arg1);
            } else if (msg.what == 1) {
                UIAudioRingBean songItem = mList.get(msg.arg1);
                if (songItem.getMusicStatus() == GsonContent.MusicStatus.playing) {
                    try {
                        // The app's main music player is paused before the preview resumes.
                        MusicActionHelper.pauseMusicPlayer();
                        // Starts only a player that is not already running and requests audio
                        // focus with it; a null player throws here, and the exception is logged.
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            mAudioFocusListener.requestFocus();
                        }
                        if (runnable != null) {
                            // Resumes the ticker that was removed when playback paused.
                            mHandler.postDelayed(runnable, 1000);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else if (songItem.getMusicStatus() == GsonContent.MusicStatus.paused) {
                    try {
                        // Pauses only a running player and stops its ticker so the progress bar
                        // freezes.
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
                changeSongsStatus(msg.arg1);
            }
            // Refreshes after every message, which is how bean state changed in changeSongsStatus
            // reaches the screen.
            notifyDataSetChanged();
        }
    };

    /**
     * Runs on the shared executor: refreshes the list on the UI thread, hands any old player to a
     * ReleaseThread, creates a fresh player, requests its URL and registers onPrepared so that
     * startMusic runs once the stream is ready.
     */
    private void prepareMusic(final int position) {
        final UIAudioRingBean song = mList.get(position);
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                if (mediaPlayer != null) {
                    // The old player is released on its own thread while the field is replaced, so
                    // playOnLineSong can recognise and drop late responses for the old instance.
                    new ReleaseThread(mediaPlayer).start();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                playOnLineSong(song);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            // Anything thrown by startMusic is logged so it does not escape the
                            // player's prepared callback.
                            startMusic(position);
                        } catch (Throwable t) {
                            ThrowableExtension.printStackTrace(t);
                        }
                    }
                });
            }
        });
    }

    /**
     * Called once the player is prepared. It starts playback only if the row is still marked
     * playing, because the user may have paused while the stream was loading. It reports the
     * listen on the executor, sets the progress maximum and builds the one-second ticker.
     */
    private void startMusic(final int position) {
        mediaPlayer.setLooping(false);
        // Pauses the app's main music player so the two do not play together.
        MusicActionHelper.pauseMusicPlayer();
        final UIAudioRingBean rbtSongItem = mList.get(position);
        try {
            if (rbtSongItem.getMusicStatus() == GsonContent.MusicStatus.playing) {
                mediaPlayer.start();
                mAudioFocusListener.requestFocus();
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
                    // A fixed log id sent with every listen report from this list.
                    song.setLogId("cl15031313@2900000319");
                    MusicActionHelper.reportListen(song);
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Worked cap: a 30000 ms track gets max 30000, a 120000 ms track gets max 48000. The
        // ticker still compares against the full duration held in musicLenght.
        musicLenght = mediaPlayer.getDuration();
        if (musicLenght <= 48000) {
            rbtSongItem.setMaxProgress(musicLenght);
        } else {
            rbtSongItem.setMaxProgress(48000);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each run copies the position into the bean, refreshes this row, detects the end,
                // and either reposts itself or pauses the player.
                if (mediaPlayer != null) {
                    int currentPosition;
                    try {
                        // If the player refuses its position, the tick pretends one millisecond
                        // passed so that it is not taken for a stall.
                        currentPosition = mediaPlayer.getCurrentPosition();
                    } catch (Exception e) {
                        currentPosition = beforeCurrent + 1;
                    }
                    // Worked stall check: with a 30000 ms track, 27000 read twice in a row is past
                    // 25000 (duration minus 5000), so the bar is filled as if the track had ended.
                    if (currentPosition == beforeCurrent && currentPosition > (musicLenght - 5000)) {
                        rbtSongItem.setProgress(musicLenght);
                    } else {
                        rbtSongItem.setProgress(currentPosition);
                    }
                    // The row refresh is posted through runOnUiThread.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position);
                        }
                    });
                    // End of track, by stall or by reaching the duration: the row returns to
                    // paused at zero, the player is released and nulled, and message 2 stops the
                    // ticker and refreshes the list.
                    if ((currentPosition == beforeCurrent && currentPosition > (musicLenght - 5000)) || currentPosition >= musicLenght) {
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
                    // The ticker reposts only while its row is playing; otherwise it pauses any
                    // player still alive.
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
        // The first tick comes one second after start; a row paused while loading only gets a
        // refresh.
        if (rbtSongItem.getMusicStatus() == GsonContent.MusicStatus.playing) {
            mHandler.postDelayed(runnable, 1000);
        } else {
            notifyDataSetChanged();
        }
    }

    private void playOnLineSong(final UIAudioRingBean item) {
        String key = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
        final String copyrightId = item.getCopyrightId();
        // Captures the player this request belongs to, so that a reply arriving after prepareMusic
        // has replaced the player can be detected.
        final MediaPlayer player = mediaPlayer;
        Map<String, String> params = new HashMap<>();
        params.put("copyrightId", copyrightId);
        params.put("contentId", item.getContentId());
        params.put("resourceType", item.getResourceType());
        // Network type 1002 is sent as "01", every other type as "00".
        if (NetUtil.getCurrentNetType() == 1002) {
            params.put("netType", "01");
        } else {
            params.put("netType", "00");
        }
        params.put("toneFlag", "PQ");
        params.put("t", String.valueOf(SignatureUtil.getTimestamp()));
        params.put("k", SignatureUtil.getSign(copyrightId, key));
        NetLoader.get(MiGuURL.getLISTEN()).tag(this).params(params).addNetworkInterceptor(
            BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
            .execute(new SimpleCallBack<ListenBean>() {
                @Override
                public void onSuccess(ListenBean listenMusic) {
                    Log.d(this.getClass().getName(), "取网络数据-> " + listenMusic);
                    // Only a non-empty list whose first entry has a URL longer than one character
                    // is used; any other reply is ignored.
                    if (listenMusic.getSongListens() != null && !listenMusic.getSongListens().isEmpty()
                        && listenMusic.getSongListens()
                        .get(0) != null && listenMusic.getSongListens().get(0)
                        .getUrl() != null && listenMusic.getSongListens().get(0)
                        .getUrl().length() > 1) {
                        try {
                            // A reply for a replaced player is dropped so that it cannot load into
                            // a released instance.
                            if (player != mediaPlayer) {
                                return;
                            }
                            item.setRealPlayUrl(listenMusic.getSongListens().get(0).getUrl());
                            // prepareAsync leads to onPrepared, which calls startMusic.
                            player.setDataSource(listenMusic.getSongListens().get(0).getUrl());
                            player.prepareAsync();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // On failure the row goes back to paused and the player is released, but only
                    // when it is still the one this request was made for.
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
                    // The error is shown to the user after the list refresh.
                    Util.toastErrorInfo(e);
                }
            });
    }

    /**
     * Teardown: a template-212 row that is playing or paused is marked stopped, and the player is
     * released. Audio focus is abandoned and the RxBus listener registered in the
     * constructor is destroyed. The player is released whether or not such a row is found.
     */
    public void release() {
        // Focus is abandoned and the listener destroyed even when no player exists; one try covers
        // all steps, so an earlier exception skips the later ones.
        try {
            if (mediaPlayer != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getTemplate() == 212) {
                        UIAudioRingBean songItem = mList.get(i);
                        if (songItem.getMusicStatus() == GsonContent.MusicStatus.playing || songItem.getMusicStatus() == GsonContent.MusicStatus.paused) {
                            songItem.setMusicStatus(GsonContent.MusicStatus.stoped);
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

    // 在子线程中释放MediaPlayer
    private class ReleaseThread extends Thread {

        /**
         * The player this thread will stop and release; the adapter has already dropped its own
         * reference.
         */
        private MediaPlayer mReleasePlayer;

        /**
         * The adapter keeps no reference to this thread, which owns the player it was given.
         */
        private ReleaseThread(MediaPlayer mediaPlayer) {
            mReleasePlayer = mediaPlayer;
        }

        @Override
        public void run() {
            try {
                if (mReleasePlayer != null) {
                    // Listeners are cleared first so that the old player cannot call startMusic or
                    // other callbacks after the adapter has moved to a new player.
                    mReleasePlayer.setOnPreparedListener(null);
                    mReleasePlayer.setOnErrorListener(null);
                    mReleasePlayer.setOnCompletionListener(null);
                    // stop has its own try because it can throw when the player was never
                    // prepared, and release must still run.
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
     * Plays two ripple animations on the uncollect icon, the second starting 100 ms later, when
     * the collect flag is raised and this position matches mChangePosition; clearing the flag
     * makes the ripple play once.
     */
    private void setSongCollectionState(ViewHolder holder, int position) {
        if (isCollected && mChangePosition == position) {
            Animation collectAnimation = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
            holder.mRingUnCollectAnim1.startAnimation(collectAnimation);
            Animation collectAnimation2 = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
            collectAnimation2.setStartOffset(100);
            holder.mRingUnCollectAnim2.startAnimation(collectAnimation2);
            isCollected = false;
        }
    }

    /**
     * Returns the first string followed by the second in the given colour; for a title and "(5)",
     * only "(5)" is coloured.
     */
    private SpannableStringBuilder setTextColor(String string, String totalString, final int color) {
        SpannableStringBuilder firstSpannableString = new SpannableStringBuilder(string);
        SpannableStringBuilder spannableString1 = new SpannableStringBuilder(totalString);
        spannableString1.setSpan(new ForegroundColorSpan(color), 0, totalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstSpannableString.append(spannableString1);
        return firstSpannableString;
    }

    /**
     * Receives audio-focus events on the main thread and reacts only to those carrying this
     * activity's hashCode, the key given to AudioFocusController.
     */
    private Object mRxBusEventListener = new Object() {
        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, thread = EventThread.MAIN_THREAD)
        public void onCallStateChange(CommonFocusState commonFocusState) {
            if (commonFocusState != null) {
                if (commonFocusState.getActivityHashCode() == mContext.hashCode()) {
                    // A transient focus loss pauses the preview with pause(false), keeping
                    // contentId; other focus changes are ignored.
                    if (commonFocusState.focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        // 暂时失去音频焦点时暂停播放
                        pause(false);
                    }
                }
            }
        }
    };

    /**
     * Restarts the last tapped row from zero when the toggle says it should be playing: pending
     * URL requests tagged with this adapter are cancelled, then message 0 prepares a fresh player.
     * It does nothing when no row was sent for playback, for example after an offline tap.
     */
    public void replayAudio() {
        if (mList != null && !mList.isEmpty() && currentPosition != -1) {
            UIAudioRingBean songItem = mList.get(currentPosition);
            if (songItem != null && mHandler != null) {
                if (isPlaying) {
                    songItem.setMusicStatus(GsonContent.MusicStatus.playing);
                    songItem.setProgress(0);
                    OkGo.getInstance().cancelTag(this);
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = currentPosition;
                    mHandler.sendMessage(message);
                }
            }
        }
    }
    //=======================================播放区域 end====================================
}
