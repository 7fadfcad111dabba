/*
 * Shows the user's video ring tones as sectioned rows in a RecyclerView: headers, content rows,
 * footer toggles, blank spacers, an empty state, a description row and a DIY-manager entry, with
 * each row's kind taken from its bean's item view type. Each content row has a fold-out action
 * panel (set, free, delete, share, collect, uncollect, renew), and the buttons shown depend on the
 * bean's videoRingState (0, 1 or 2), its diyType and its rbtType. Set and free first run
 * RingUserChecker, then build a '|'-joined contentId string for the presenter. Delete goes through
 * a confirm dialog, and share and collect go to VideoRingUtils. The beans in mList are the state
 * shared between binding and clicks: handlers change their showMore, hide and lastItem flags and
 * then call notifyDataSetChanged, so the next bind reads the new values.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.business.RingUserChecker;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.AudioRingListConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyVideoRingMarchDelegate;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.VideoRingUtils;
import pelmezo.mobilemusic.videoplayer.videocrbt.RecyclerViewListener;

import com.bumptech.glide.Glide;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.entity.MyAudioRingResult;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.BuildRequest;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.VideoRingSimulatePlayActivity;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyVideoRingMarchAdapter extends RecyclerView.Adapter<MyVideoRingMarchAdapter.ViewHolder>
        implements View.OnClickListener {
    /**
     * Host Activity. Used to inflate layouts, start pages and activities for a result, and post
     * refreshes through runOnUiThread in notifyOnUiThread.
     */
    private Activity mContext;
    private LayoutInflater layoutInflater;
    private OnMarchAdapterItemListener mListener;
    /**
     * The adapter's own copy of the list given to the constructor. getAdapterList hands out this
     * same object, so a caller who edits it must also notify the adapter.
     */
    private ArrayList<UIAudioRingBean> mList;
    /**
     * Optional listener. It is only called when a content row's action panel is being opened, so
     * that the row can be scrolled into view.
     */
    private RecyclerViewListener.OnAutoScrollToBottomListener mRecyclerViewListener;
    /**
     * Kept in a field so the two button listeners built in showDeleteDialog can dismiss the dialog
     * they belong to. Each call to showDeleteDialog replaces it.
     */
    private Dialog deleteDialog;
    /**
     * Created on the first set or free tap and reused after that. Its isCMCCUser and
     * isCMCCVideoRingUser results are read in the success callback of checkUserPermission.
     */
    private RingUserChecker mRingStatusCheck;
    private MyVideoRingMarchPresenter mPresenter;
    /**
     * Resolved once, when the adapter is built, from the skin active at that time. It colors the
     * "(count)" suffix of the header rows.
     */
    private final int OTHER_COLOR = SkinChangeUtil.getSkinColor(R.color.skin_MGLightTextColor, "skin_MGLightTextColor");
    private int skin_MGTitleColor;
    private int skin_MGLightTextColor;
    private int skin_MGDisableColor;
    private int skin_MGShowUpDisableColor;
    /**
     * Wrapped once as a drawable so every Glide cover load in onBindViewHolder can reuse it as the
     * placeholder.
     */
    private ColorDrawable skin_MGImgPlaceHolderColor;
    /**
     * Stays null when the three-argument constructor is used. checkUserPermission then never shows
     * the dialog, and the set or free action goes ahead whenever the user is a CMCC user.
     */
    private MyVideoRingMarchDelegate mDelegate;

    /**
     * Same as the four-argument constructor but with no delegate; see checkUserPermission for how
     * a null mDelegate changes the permission flow.
     */
    public MyVideoRingMarchAdapter(Activity context, List<UIAudioRingBean> list, MyVideoRingMarchPresenter presenter) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        // Copies the list, so later changes to the caller's list do not reach the adapter. A null
        // list would throw here.
        this.mList = new ArrayList<>(list);
        this.mPresenter = presenter;
        initSkinColor();
    }

    public MyVideoRingMarchAdapter(Activity context, List<UIAudioRingBean> list, MyVideoRingMarchPresenter presenter, MyVideoRingMarchDelegate myVideoRingMarchDelegate) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mList = new ArrayList<>(list);
        this.mPresenter = presenter;
        this.mDelegate = myVideoRingMarchDelegate;
        initSkinColor();
    }

    /**
     * Resolves these skin colors only here, at construction. Rows bound later keep using these
     * values even if the skin changes in the meantime.
     */
    private void initSkinColor() {
        skin_MGLightTextColor = SkinChangeUtil.getSkinColor(R.color.skin_MGLightTextColor, "skin_MGLightTextColor");
        skin_MGTitleColor = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor");
        skin_MGDisableColor = SkinChangeUtil.getSkinColor(R.color.skin_MGDisableColor, "skin_MGDisableColor");
        skin_MGShowUpDisableColor = SkinChangeUtil.getSkinColor(R.color.skin_MGShowUpDisableColor, "skin_MGShowUpDisableColor");
        skin_MGImgPlaceHolderColor = new ColorDrawable(SkinChangeUtil.getSkinColor(R.color.skin_MGImgPlaceHolderColor, "skin_MGImgPlaceHolderColor"));
    }

    /**
     * Maps view types 0 to 6 to their row layouts. Type 3 (blank) gets a holder with no child
     * views looked up, and any other type leaves viewHolder null and returns it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view = null;
        // Re-creates the inflater if it has been cleared, because every case below needs it.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(mContext);
        }
        switch (viewType) {
            case 0:
                view = layoutInflater.inflate(R.layout.video_ring_march_head, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
            case 1:
                view = layoutInflater.inflate(R.layout.video_ring_march_content, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.video_ring_march_foot, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
            case 3:
                view = layoutInflater.inflate(R.layout.video_ring_march_blank, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
            case 4:
                view = layoutInflater.inflate(R.layout.video_ring_march_empty, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
            case 5:
                view = layoutInflater.inflate(R.layout.my_video_ring_march_more_del, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
            case 6:
                view = layoutInflater.inflate(R.layout.my_video_ring_march_diy_manager, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Passes the holder to UEMAgent before binding, as every click handler in this adapter
        // does for its view.
        UEMAgent.addRecyclerViewClick(holder);
        // The onClick method of this adapter reads this tag back as an Integer, so it must be the
        // bound position.
        holder.itemView.setTag(position);
        final UIAudioRingBean content = mList.get(position);
        switch (getItemViewType(position)) {
            case 0:
                // The header title depends on the state: 0 gives the setting title, 1 the free
                // title and 2 the collection title. For example, state 1 with count 4 shows the
                // free title followed by "(4)" in OTHER_COLOR. Any other state leaves the text
                // unchanged.
                if (content.getVideoRingState() == 0) {
                    holder.headNameView.setText(setTextColor(BaseApplication.getApplication().getString(R.string.video_ring_setting_value),
                            "(" + content.getVideoRingCount() + ")", OTHER_COLOR));
                } else if (content.getVideoRingState() == 1) {
                    holder.headNameView.setText(setTextColor(BaseApplication.getApplication().getString(R.string.video_ring_free_value),
                            "(" + content.getVideoRingCount() + ")", OTHER_COLOR));
                } else if (content.getVideoRingState() == 2) {
                    holder.headNameView.setText(setTextColor(BaseApplication.getApplication().getString(R.string.my_video_ring_collection_title),
                            "(" + content.getVideoRingCount() + ")", OTHER_COLOR));
                }
                break;
            case 1:
                // A hidden row collapses both its top part and its action panel, and the break
                // skips everything below, including the listener setup.
                if (!content.isHide()) {
                    holder.contentTopRL.setVisibility(View.VISIBLE);
                } else {
                    holder.contentViewStub.setVisibility(View.GONE);
                    holder.contentTopRL.setVisibility(View.GONE);
                    break;
                }
                // With the panel open, state 0 shows free, delete and share. State 1 shows the
                // used button labelled "used", plus delete and share. State 2 shows the used
                // button labelled "set ring", share, and either like or unlike.
                if (content.isShowMore()) {
                    holder.contentViewStub.setVisibility(View.VISIBLE);
                    if (content.getVideoRingState() == 0) {
                        holder.stubFree.setVisibility(View.VISIBLE);
                        holder.stubDelete.setVisibility(View.VISIBLE);
                        holder.stubShard.setVisibility(View.VISIBLE);
                        holder.stubUsed.setVisibility(View.GONE);
                        holder.stubUnLike.setVisibility(View.GONE);
                        holder.stubLike.setVisibility(View.GONE);
                    } else if (content.getVideoRingState() == 1) {
                        holder.stubUsed.setVisibility(View.VISIBLE);
                        holder.stubUsedText.setText(BaseApplication.getApplication().getString(R.string.stub_ring_used));
                        holder.stubDelete.setVisibility(View.VISIBLE);
                        holder.stubShard.setVisibility(View.VISIBLE);
                        holder.stubFree.setVisibility(View.GONE);
                        holder.stubUnLike.setVisibility(View.GONE);
                        holder.stubLike.setVisibility(View.GONE);
                    } else if (content.getVideoRingState() == 2) {
                        holder.stubUsed.setVisibility(View.VISIBLE);
                        holder.stubUsedText.setText(BaseApplication.getApplication().getString(R.string.set_ring));
                        holder.stubDelete.setVisibility(View.GONE);
                        holder.stubShard.setVisibility(View.VISIBLE);
                        holder.stubFree.setVisibility(View.GONE);
                        // Like appears only for another user's ring whose contentId is not yet
                        // among the saved ring IDs. Every other state-2 row, including the user's
                        // own rings, gets unlike.
                        if (content.isOthers() && !getCollectStatus(content)) {
                            holder.stubLike.setVisibility(View.VISIBLE);
                            holder.stubUnLike.setVisibility(View.GONE);
                        } else {
                            holder.stubUnLike.setVisibility(View.VISIBLE);
                            holder.stubLike.setVisibility(View.GONE);
                        }
                    }
                    // The validity-date line is shown only for the user's own rings.
                    holder.stubTime.setVisibility(content.isOthers() ? View.GONE : View.VISIBLE);
                } else {
                    holder.contentViewStub.setVisibility(View.GONE);
                }
                // The last row of a section gets a white spacer in place of the divider line.
                // showHideSomeContent sets this flag when it folds a section to three rows.
                if (content.isLastItem()) {
                    holder.contentBotWhite.setVisibility(View.VISIBLE);
                    holder.contentBotLine.setVisibility(View.GONE);
                } else {
                    holder.contentBotWhite.setVisibility(View.GONE);
                    holder.contentBotLine.setVisibility(View.VISIBLE);
                }
                // Reset to visible on every bind because holders are recycled. The non-DIY branch
                // of diyType 0 hides it again.
                holder.contentDiyMark.setVisibility(View.VISIBLE);
                // Both share icons are tinted on every bind: the normal one with the light text
                // color and the disabled one with the disable color.
                Drawable shard = SkinChangeUtil.transform(mContext, R.drawable.icon_share_32, "skin_MGLightTextColor");
                Drawable shardDis = SkinChangeUtil.transform(mContext, R.drawable.icon_share_32_no, "skin_MGDisableColor");
                // For diyType 0, isDiy "1" gets the DIY mark and a normal share button. For
                // diyType 0 without that flag, a box ring (rbtType "2") gets a disabled-looking
                // share button. Type 1 is DIY, type 2 gets the company mark and type 3 the ad
                // mark, and types 2 and 3 both get a disabled-looking share button. These greyed
                // states match the cases toStubShare refuses.
                if (content.getDiyType() == 0) {
                    if (TextUtils.equals(content.getIsDiy(), "1")) {
                        holder.contentDiyMark.setBackgroundResource(R.drawable.icon_diy);
                        holder.stubShardIV.setBackground(shard);
                        holder.stubShardTV.setTextColor(skin_MGLightTextColor);
                        holder.contentAuthor.setText(content.getAuthor());
                    } else {
                        holder.contentDiyMark.setVisibility(View.GONE);
                        holder.contentAuthor.setText(content.getAuthor());
                        if (content.getRbtType() != null && content.getRbtType().equals("2")) {
                            holder.stubShardIV.setBackground(shardDis);
                            holder.stubShardTV.setTextColor(skin_MGShowUpDisableColor);
                        } else {
                            holder.stubShardIV.setBackground(shard);
                            holder.stubShardTV.setTextColor(skin_MGLightTextColor);
                        }
                    }
                } else if (content.getDiyType() == 1) {
                    holder.contentDiyMark.setBackgroundResource(R.drawable.icon_diy);
                    holder.stubShardIV.setBackground(shard);
                    holder.stubShardTV.setTextColor(skin_MGLightTextColor);
                    holder.contentAuthor.setText(content.getAuthor());
                } else if (content.getDiyType() == 2) {
                    holder.contentDiyMark.setBackgroundResource(R.drawable.icon_company);
                    holder.stubShardIV.setBackground(shardDis);
                    holder.stubShardTV.setTextColor(skin_MGShowUpDisableColor);
                    holder.contentAuthor.setText(content.getAuthor());
                } else if (content.getDiyType() == 3) {
                    holder.contentDiyMark.setBackgroundResource(R.drawable.icon_ad);
                    holder.stubShardIV.setBackground(shardDis);
                    holder.stubShardTV.setTextColor(skin_MGShowUpDisableColor);
                    holder.contentAuthor.setText(content.getAuthor());
                }
                // willExpire equal to "1" shows the expiry icon and the tip text. Anything else,
                // including null, hides both.
                if (!TextUtils.isEmpty(content.getWillExpire()) && TextUtils.equals(content.getWillExpire(), "1")) {
                    holder.contentGone.setVisibility(View.VISIBLE);
                    holder.stubTimeTips.setVisibility(View.VISIBLE);
                } else {
                    holder.contentGone.setVisibility(View.GONE);
                    holder.stubTimeTips.setVisibility(View.GONE);
                }
                //CanDelay: 1 表示当前可以续包月
                if (content.getCanDelay() == 1) {
                    holder.contentGone.setVisibility(View.VISIBLE);
                    holder.stubTimeTips.setVisibility(View.VISIBLE);
                    holder.stubRenewSubscription.setVisibility(View.GONE);
                    switch (content.getDelayStatus()) {
                        // 未续订
                        case 0:
                            holder.stubRenewSubscription.setText(BaseApplication.getApplication().getString(R.string.video_ring_renew_subscription));
                            holder.stubRenewSubscription.setBackgroundResource(R.drawable.round_video_ring_renew_subscription);
                            break;
                        case 1:
                            holder.stubRenewSubscription.setBackgroundResource(R.drawable.round_video_ring_renew_subscription_ing_bg);
                            holder.stubRenewSubscription.setText(BaseApplication.getApplication().getString(R.string.my_video_ring_renew_subscription_ing));
                            break;
                    }
                } else {
                    holder.stubRenewSubscription.setVisibility(View.GONE);
                }
                // Box rings (rbtType "2") show a bundled drawable, and all other rings load
                // coverImg through Glide with the skin placeholder.
                if (content.getRbtType() != null && content.getRbtType().equals("2")) {
                    MiguImgLoader.with(mContext).load(R.drawable.ringtonebox).into(holder.contentPic);
                } else {
                    Glide.with(mContext).load(content.getCoverImg()).placeholder(skin_MGImgPlaceHolderColor).into(holder.contentPic);
                }
                holder.contentTitle.setText(content.getRbtName());
                // Puts validateDate into the time-limit template, using Locale.CHINA for
                // formatting.
                holder.stubTime.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.audio_ring_time_limit_tips),
                        content.getValidateDate()));
                // Every listener below is replaced on each bind and captures this bind's content
                // and position. baseMoreListener looks its bean up again through
                // getAdapterPosition, but the scroll request still uses the captured position.
                holder.contentMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        baseMoreListener(holder, position, holder.contentViewStub);
                    }
                });
                holder.contentPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toSimulateView(content);
                    }
                });
                holder.contentInfoRl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toSimulateView(content);
                    }
                });

                // The number passed to checkUserPermission picks the action that runs after the
                // user check: 1 leads to toStubUsed and 2 leads to toStubFree.
                holder.stubUsed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        checkUserPermission(1, content);
                    }
                });
                holder.stubFree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        checkUserPermission(2, content);
                    }
                });
                holder.stubDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toStubDelete(content);
                    }
                });
                holder.stubShard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toStubShare(content);
                    }
                });
                holder.stubLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toStubLike(content, position);
                    }
                });
                holder.stubUnLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toStubUnLike(content, position);
                    }
                });
                holder.stubRenewSubscription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toRenewSubscription(content, position);
                    }
                });
                break;
            case 2:
                // The footer arrow follows the bean's isUp flag.
                if (content.isUp()) {
                    Drawable up = SkinChangeUtil.transform(mContext, R.drawable.icon_back_up_co2, "skin_MGLightTextColor");
                    holder.footUpAndDown.setBackground(up);
                } else {
                    Drawable down = SkinChangeUtil.transform(mContext, R.drawable.icon_back_down_32, "skin_MGLightTextColor");
                    holder.footUpAndDown.setBackground(down);
                }
                // A hidden footer gets no click listener on this bind.
                if (content.isHide()) {
                    holder.footRL.setVisibility(View.GONE);
                } else {
                    holder.footRL.setVisibility(View.VISIBLE);
                    holder.footRL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            footUpOrDown(holder);
                        }
                    });
                }
                break;
            case 4:
                // A collection (state 2) empty row always shows the no-collection text. Other
                // states change the row only for a logged-in user, and a bandPhoneType outside
                // "0", "1", "3", "4", "5" and "6" changes nothing.
                if (content.getVideoRingState() == 2) {
                    holder.emptyContent.setText(BaseApplication.getApplication().getResources().getString(R.string.my_video_ring_no_collection));
                } else {
                    if (UserServiceManager.isLoginSuccess()) {
                        switch (UserServiceManager.getBandPhoneType()) {
                            // Types "0" and "1" show the open icon and a prompt with its last part
                            // in the theme color. Tapping the prompt opens the ringtone-open page
                            // with type 1 and pageSource VIDEO_RINGTONE_DIY.
                            case "0":
                            case "1":
                                holder.emptyOpen.setVisibility(View.VISIBLE);
                                holder.emptyContent.setText(setTextColor(
                                        BaseApplication.getApplication().getResources().getString(R.string.my_video_ring_no_base_ring),
                                        BaseApplication.getApplication().getResources().getString(R.string.my_video_ring_to_open),
                                        SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme")
                                ));
                                holder.emptyContent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UEMAgent.onClick(v);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        bundle.putString("pageSource", "VIDEO_RINGTONE_DIY");
                                        RingServiceManager.startPage(mContext, "mgmusic://ringtone-open",
                                                "", 0, false, false, bundle);
                                    }
                                });
                                break;
                            // Types "3" to "6" hide the open icon and show the plain no-ring text
                            // without setting a listener.
                            case "3":
                            case "4":
                            case "5":
                            case "6":
                                holder.emptyOpen.setVisibility(View.GONE);
                                holder.emptyContent.setText(BaseApplication.getApplication().getResources().getString(R.string.no_ring));
                                break;
                        }
                    }
                }
                break;
            case 5:
                // The description row shows the text stored in its bean.
                holder.decsText.setText(content.getDescText());
                break;
            case 6:
                // The DIY-manager row opens the user's uploaded DIY rings page.
                holder.diyManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UEMAgent.onClick(view);
                        toMyUploadedDiyVideoRing();
                    }
                });
                break;
        }
    }

    /**
     * True only when the user is logged in, content is non-null and its contentId is in the user's
     * saved ring IDs.
     */
    private boolean getCollectStatus(UIAudioRingBean content) {
        return UserServiceManager.isLoginSuccess() && content != null
                && UserServiceManager.getSaveRingIds().contains(content.getContentId());
    }

    private void toSimulateView(UIAudioRingBean content) {
        if (content != null) {
            if (!TextUtils.isEmpty(content.getContentId()) && !TextUtils.isEmpty(content.getCopyrightId())) {
                Intent intent = new Intent(mContext, VideoRingSimulatePlayActivity.class);
                intent.putExtra("show_mini_player", false);
                intent.putExtra("contentId", content.getContentId());
                intent.putExtra("playUrlPath", content.getPlayUrlPath());
                intent.putExtra("copyrightId", content.getCopyrightId());
                mContext.startActivityForResult(intent, 1103, null);
                mContext.overridePendingTransition(R.anim.from_bottom, R.anim.stay);
            }
        }
    }

    /**
     * A collection ring (state 2) opens the order page with its id and code 309. Any other state
     * first fetches the currently set rings, because the presenter needs the full list of set ids.
     */
    private void toStubUsed(UIAudioRingBean content) {
        if (content != null) {
            if (content.getVideoRingState() == 2) {
                Bundle b = new Bundle();
                b.putString("id", content.getContentId());
                RingServiceManager.startPage(mContext, "video-crbt-order", null,
                        309, false, false, b);
            } else {
                loadSettingRingData(content);
            }
        }
    }

    /**
     * Requests the list with status "1" and mediaType "2", skipping the cache. On success the
     * result is converted and passed to setRingSetting. An error only dismisses the progress
     * dialog, so the user sees no further message.
     */
    private void loadSettingRingData(UIAudioRingBean content) {
        // The progress dialog is dismissed when the request ends, only while the Activity is still alive.
        MiguProgressDialogUtil.getInstance().show(mContext);
        NetLoader.getInstance().buildRequest(UrlPaths.getPdHost() + UrlPaths.RingTemplateUrls.getSettingRingList())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        return MusicActionHelper.getRequestHeaders();
                    }
                })
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        String resourceType = "2";
                        String status = "1";

                        Map<String, String> params = new HashMap<>();
                        params.put("status", status);
                        params.put("mediaType", resourceType);

                        return new HashMap<>(params);
                    }
                })
                .cacheMode(CacheMode.NO_CACHE)
                .addCallBack(new SimpleCallBack<MyAudioRingResult>() {
                    @Override
                    public void onError(ApiException e) {
                        // Dismisses only while the host is alive, because dismissing a dialog of a
                        // finishing Activity can fail.
                        if (mContext != null && !mContext.isFinishing()) {
                            MiguProgressDialogUtil.getInstance().dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(MyAudioRingResult myAudioRingResult) {
                        if (mContext != null && !mContext.isFinishing()) {
                            MiguProgressDialogUtil.getInstance().dismiss();
                        }
                        // A null result, a null conversion or a null bean list ends the flow
                        // without calling the presenter.
                        if (myAudioRingResult != null) {
                            UIMyRingBean list = new AudioRingListConverter().convertResult(myAudioRingResult);
                            if (list != null && list.getAllBeanList() != null) {
                                List<UIAudioRingBean> datum = list.getAllBeanList();
                                setRingSetting(datum, content);
                            }
                        }
                    }
                })
                .request();
    }

    /**
     * Joins with '|' the contentIds of the fetched content rows (view type 1) in state 0, then
     * appends the tapped ring's id. For example, fetched set rings A and B and tapped ring C give
     * "A|B|C". Nothing is sent when mPresenter is null.
     */
    private void setRingSetting(List<UIAudioRingBean> datum, UIAudioRingBean content) {
        if (mPresenter != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < datum.size(); i++) {
                UIAudioRingBean bean = datum.get(i);
                if (bean.getItemViewType() == 1 && bean.getVideoRingState() == 0) {
                    if (!TextUtils.isEmpty(bean.getContentId())) {
                        sb.append(bean.getContentId()).append("|");
                    }
                }
            }
            sb.append(content.getContentId());
            String contentId = sb.toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("resourceType", "M");
            params.put("contentId", contentId);
            mPresenter.videoRingUsed(params);
        }
    }

    /**
     * Builds the list of state-0 content rows in mList other than the tapped one. For example,
     * rows A, B and C with B tapped give "A|B|" in the builder... rather "A|C|", and the trailing
     * '|' is cut off to send "A|C". If no other row remains, it sends the tapped id alone, with
     * its settingId when that is non-empty.
     */
    private void toStubFree(UIAudioRingBean content) {
        if (content != null && mPresenter != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                UIAudioRingBean bean = mList.get(i);
                if (bean.getItemViewType() == 1 && bean.getVideoRingState() == 0) {
                    if (!TextUtils.isEmpty(bean.getContentId()) && !TextUtils.equals(bean.getContentId(), content.getContentId())) {
                        sb.append(bean.getContentId()).append("|");
                    }
                }
            }
            String contentId;
            HashMap<String, String> param = new HashMap<>();
            if (sb.length() == 0) {
                sb.append(content.getContentId());
                if (!TextUtils.isEmpty(content.getSettingId())) {
                    param.put("settingId", content.getSettingId());
                }
                contentId = sb.toString();
            } else {
                // Removes the '|' that the loop leaves after the last id.
                contentId = sb.substring(0, sb.length() - 1);
            }

            param.put("resourceType", "M");
            param.put("contentId", contentId);
            mPresenter.videoRingFree(param);
        }
    }

    /**
     * Deletion happens only after the user confirms in showDeleteDialog.
     */
    private void toStubDelete(UIAudioRingBean content) {
        if (content != null) {
            String contentId = content.getContentId();
            showDeleteDialog(contentId);
        }
    }

    private void toStubShare(UIAudioRingBean bean) {
        if (bean != null) {
            // Box rings and diyType 2 or 3 get a failure toast instead of sharing; every other
            // ring is packed into a UICard.
            if (bean.getRbtType() != null && bean.getRbtType().equals("2")) {
                MiguToast.showFailNotice(mContext, R.string.video_ring_box_not_support_share);
            } else if (bean.getDiyType() == 2 || bean.getDiyType() == 3) {
                MiguToast.showFailNotice(mContext, R.string.hide_ring_not_support_share);
            } else {
                UICard card = new UICard();
                card.setCopyrightId(bean.getCopyrightId());
                card.setContentId(bean.getContentId());
                card.setResourceType(bean.getResourceType());
                card.setTitle(bean.getRbtName());
                card.setSubTitle(bean.getAuthor());
                card.setImageUrl(bean.getCoverImg());
                // Shares from the application's top Activity rather than from mContext.
                VideoRingUtils.shareVideoRing(BaseApplication.getApplication().getTopActivity(), card);
            }
        }
    }

    /**
     * Sends the position along with the ring data so the collect call can refer back to this row.
     */
    private void toStubLike(UIAudioRingBean content, int position) {
        if (content != null) {
            String resourceType = content.getResourceType();
            String contentId = content.getContentId();
            String cpid = content.getCopyrightId();
            String name = content.getRbtName();
            VideoRingUtils.collectVideoRing(mContext, cpid, resourceType, contentId, name, position);
        }
    }

    /**
     * Sends the position along with the ring id so the uncollect call can refer back to this row.
     */
    private void toStubUnLike(UIAudioRingBean content, int position) {
        if (content != null) {
            String resourceType = content.getResourceType();
            String contentId = content.getContentId();
            VideoRingUtils.unCollectVideoRing(mContext, resourceType, contentId, position);
        }
    }

    /**
     * Does nothing for a user who is not logged in. Phone types "3" and "4" renew through the
     * presenter, while "5", "6", "0" and "1" open the ringtone-open page with pageSource
     * VIDEO_RINGTONE_ORDER. Any other type does nothing.
     */
    private void toRenewSubscription(UIAudioRingBean content, int position) {
        if (UserServiceManager.isLoginSuccess()) {
            switch (UserServiceManager.getBandPhoneType()) {
                case "3":
                case "4":
                    mPresenter.renewSubscription(content.getContentId());
                    break;
                case "5":
                case "6":
                case "0":
                case "1":
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("pageSource", "VIDEO_RINGTONE_ORDER");
                    RingServiceManager.startPage(mContext, "mgmusic://ringtone-open",
                            "", 0, false, false, bundle);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public ArrayList<UIAudioRingBean> getAdapterList() {
        return mList;
    }

    /**
     * Appends the items and refreshes every row rather than only the new range.
     */
    public void addNewData(ArrayList<UIAudioRingBean> items) {
        if (mList != null) {
            mList.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties and refills the same list object. The refreshes go through notifyOnUiThread, so this
     * can be called from a background callback.
     */
    public void setNewData(List<UIAudioRingBean> items) {
        if (mList != null) {
            mList.clear();
            notifyOnUiThread();
            mList.addAll(items);
            notifyOnUiThread();
        }
    }

    /**
     * runOnUiThread runs the refresh at once on the UI thread, or posts it there from any other
     * thread.
     */
    private void notifyOnUiThread() {
        mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Empties the list and refreshes at once, so it must be called on the UI thread.
     */
    public void clerAdapterData() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Callback for item clicks routed through the onClick method of this adapter, which passes the
     * position stored in the view's tag.
     */
    public interface OnMarchAdapterItemListener {
        void onItemClickListener(View view, int position);
    }

    public void setMarchItemListener(OnMarchAdapterItemListener listener) {
        mListener = listener;
    }

    /**
     * Appends the bean at the end of the list. The refresh runs even when the list is null.
     */
    public void addBotDecs(UIAudioRingBean botBean) {
        if (mList != null) {
            mList.add(botBean);
        }
        notifyDataSetChanged();
    }

    public UIAudioRingBean getItemEntity(int i) {
        return mList.get(i);
    }

    private void toMyUploadedDiyVideoRing() {
        RingServiceManager.startPage(mContext, "crbt-my-diy-ring", null,
                228, false, false, null);
    }

    /**
     * Toggles the panel of the row at the holder's current position; a negative (no-position)
     * value is ignored. When opening, it first asks the scroll listener to bring the captured
     * position into view. It then applies the bean's per-button visibility flags to the panel.
     */
    private void baseMoreListener(ViewHolder holder, int position, View view) {
        if (holder.getAdapterPosition() >= 0) {
            UIAudioRingBean bean = mList.get(holder.getAdapterPosition());
            if (bean.isShowMore()) {
                holder.contentViewStub.setVisibility(View.GONE);
                bean.setShowMore(false);
            } else {
                if (mRecyclerViewListener != null) {
                    mRecyclerViewListener.scrollToBottom(position, view);
                }
                holder.contentViewStub.setVisibility(View.VISIBLE);
                bean.setShowMore(true);
            }
            if (bean.isUseVisibility()) {
                holder.stubUsed.setVisibility(View.VISIBLE);
            } else {
                holder.stubUsed.setVisibility(View.GONE);
            }
            if (bean.isLikeVisibility()) {
                holder.stubUnLike.setVisibility(View.VISIBLE);
            } else {
                holder.stubUnLike.setVisibility(View.GONE);
            }
            if (bean.isDeleteVisibility()) {
                holder.stubDelete.setVisibility(View.VISIBLE);
            } else {
                holder.stubDelete.setVisibility(View.GONE);
            }
            if (bean.isShareVisibility()) {
                holder.stubShard.setVisibility(View.VISIBLE);
            } else {
                holder.stubShard.setVisibility(View.GONE);
            }
            if (bean.isFreeVisibility()) {
                holder.stubFree.setVisibility(View.VISIBLE);
            } else {
                holder.stubFree.setVisibility(View.GONE);
            }
            // Rebinding every row sends this row through onBindViewHolder again, where the
            // state-based button rules run once more.
            notifyDataSetChanged();
        }
    }

    public void setOnAutoScrollToBottomListener(RecyclerViewListener.OnAutoScrollToBottomListener listener) {
        mRecyclerViewListener = listener;
    }

    /**
     * The cancel button only dismisses the dialog. The confirm button sends contentId with
     * resourceType "M" to the presenter's delete call, then dismisses.
     */
    private void showDeleteDialog(final String contentId) {
        deleteDialog = MiguDialogUtil.showDialogWithTwoChoice(mContext,
                BaseApplication.getApplication().getString(R.string.dialog_title),
                BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_delete_now),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        HashMap<String, String> param = new HashMap<>();
                        param.put("resourceType", "M");
                        param.put("contentId", contentId);
                        mPresenter.videoRingDelete(param);
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                    }
                },
                BaseApplication.getApplication().getString(R.string.dialog_cancel),
                BaseApplication.getApplication().getString(R.string.dialog_ok));
        deleteDialog.show();
    }

    /**
     * Passes the footer's bean and the bean just before it, which must belong to the same section.
     * A footer at index 0 would make the second lookup read index -1 and throw.
     */
    private void footUpOrDown(ViewHolder holder) {
        //先取出当前
        UIAudioRingBean upBean = mList.get(holder.getAdapterPosition());
        //再取出前一个
        UIAudioRingBean belBean = mList.get(holder.getAdapterPosition() - 1);
        showHideSomeContent(upBean, belBean);
    }

    /**
     * Rows whose view type matches belBean and whose state matches upBean are counted in list
     * order. When isUp is true, the first three are shown, the third is marked last and the rest
     * are hidden; when it is false, all are shown and the third loses its last mark. For example,
     * five content rows folded give rows 1 to 3 visible, row 3 last, and rows 4 and 5 hidden. Rows
     * matching the footer's type and belBean's state have their hide flag flipped. upBean's own
     * isUp is not changed here.
     */
    private void showHideSomeContent(UIAudioRingBean upBean, UIAudioRingBean belBean) {
        int count = 0;
        UIAudioRingBean bean;
        for (int i = 0; i < mList.size(); i++) {
            bean = mList.get(i);
            if (bean.getItemViewType() == belBean.getItemViewType() && bean.getVideoRingState() == upBean.getVideoRingState()) {
                count++;
                if (upBean.isUp()) {
                    if (count <= 3) {
                        bean.setHide(false);
                        if (!bean.isHide() && count == 3) {
                            bean.setLastItem(true);
                        }
                    } else {
                        bean.setHide(true);
                    }
                } else {
                    bean.setHide(false);
                    if (count == 3) {
                        bean.setLastItem(false);
                    }
                }
            } else if (bean.getItemViewType() == upBean.getItemViewType() && bean.getVideoRingState() == belBean.getVideoRingState()) {
                if (bean.isHide()) {
                    bean.setHide(false);
                } else {
                    bean.setHide(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The row kind comes straight from the bean, so every bean must carry one of the types 0 to 6
     * handled in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        UIAudioRingBean bean = mList.get(position);
        return bean.getItemViewType();
    }

    /**
     * Reads the Integer tag set in onBindViewHolder and forwards it only when a listener is
     * registered.
     */
    @Override
    public void onClick(View view) {
        UEMAgent.onClick(view);
        if (mListener != null)
            mListener.onItemClickListener(view, (Integer) view.getTag());
    }

    /**
     * Looks up only the views of its own view type; fields for the other types stay null, so
     * binding code must match the type used at creation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView headNameView;
        private ImageView contentPic;
        private TextView contentTitle;
        private RelativeLayout contentInfoRl;
        private TextView contentAuthor;
        private ImageButton contentMore;
        private ImageView contentGone;
        private RelativeLayout contentTopRL;
        private ImageView contentDiyMark;
        private TextView contentBotLine;
        private TextView contentBotWhite;
        private ViewStub contentViewStub;
        private View stubView;
        private LinearLayout stubUsed;
        private LinearLayout stubFree;
        private LinearLayout stubDelete;
        private LinearLayout stubShard;
        private ImageView stubShardIV;
        private TextView stubShardTV;
        private LinearLayout stubSet;
        private LinearLayout stubLike;
        private LinearLayout stubUnLike;
        private TextView stubTime;
        private TextView stubTimeTips;
        private TextView stubUsedText;
        private TextView stubRenewSubscription;
        private ImageView footUpAndDown;
        private RelativeLayout footRL;
        private TextView emptyContent;
        private ImageView emptyOpen;
        private TextView decsText;
        private LinearLayout diyManager;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Applies the current skin to the whole row before any child view is looked up.
            SkinManager.getInstance().applySkin(itemView,true);
            switch (viewType) {
                case 0:
                    headNameView = (TextView) itemView.findViewById(R.id.video_ring_march_head_name);
                    break;
                case 1:
                    contentPic = (ImageView) itemView.findViewById(R.id.video_ring_march_content_pic);
                    contentTitle = (TextView) itemView.findViewById(R.id.video_ring_march_content_title);
                    contentInfoRl = (RelativeLayout) itemView.findViewById(R.id.ring_info_rl);
                    contentAuthor = (TextView) itemView.findViewById(R.id.video_ring_march_content_author);
                    contentMore = (ImageButton) itemView.findViewById(R.id.video_ring_march_content_more);
                    contentGone = (ImageView) itemView.findViewById(R.id.video_ring_march_content_well_gone);
                    contentTopRL = (RelativeLayout) itemView.findViewById(R.id.video_ring_march_content_rl);
                    contentDiyMark = (ImageView) itemView.findViewById(R.id.video_ring_march_content_diy_mark);
                    contentBotLine = (TextView) itemView.findViewById(R.id.video_ring_march_content_bot_line);
                    contentBotWhite = (TextView) itemView.findViewById(R.id.video_ring_march_content_bot_last_white);
                    contentViewStub = (ViewStub) itemView.findViewById(R.id.video_ring_march_content_view_stub);
                    // Inflates the action panel at once, so its buttons can be looked up here.
                    // After inflation, setVisibility on the ViewStub acts on the inflated panel,
                    // which is how the binding code shows and hides it.
                    SkinManager.getInstance().applySkin(contentViewStub,true);
                    stubView = contentViewStub.inflate();
                    SkinManager.getInstance().applySkin(stubView,true);
                    // Gives the panel the skin's block background color.
                    stubView.setBackgroundColor(SkinChangeUtil.getSkinColor(R.color.skin_MGBlockBgColor, "skin_MGBlockBgColor"));
                    stubUsed = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_used);
                    stubFree = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_free);
                    stubDelete = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_delete);
                    stubShard = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_shard);
                    stubShardIV = (ImageView) stubView.findViewById(R.id.video_ring_march_content_stub_shard_pic);
                    stubShardTV = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_shard_txt);
                    stubSet = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_set);
                    stubLike = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_like);
                    stubUnLike = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_unlike);
                    stubTime = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_time);
                    stubTimeTips = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_time_tips);
                    stubUsedText = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_used_text);
                    stubRenewSubscription = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_time_subscription);
                    // The panel starts hidden until the bean's showMore flag opens it.
                    contentViewStub.setVisibility(View.GONE);
                    break;
                case 2:
                    footUpAndDown = (ImageView) itemView.findViewById(R.id.video_ring_march_foot_up_down);
                    footRL = (RelativeLayout) itemView.findViewById(R.id.video_ring_march_foot_rl);
                    break;
                case 4:
                    emptyContent = (TextView) itemView.findViewById(R.id.video_ring_march_empty_content);
                    emptyOpen = (ImageView) itemView.findViewById(R.id.video_ring_march_empty_iv);
                    // Tints the open icon with the app theme color of the current skin.
                    emptyOpen.setBackground(SkinChangeUtil.transform(
                            BaseApplication.getApplication().getResources(), R.drawable.icon_open_red, R.color.skin_color_app_theme, "skin_color_app_theme"));
                    break;
                case 5:
                    decsText = (TextView) itemView.findViewById(R.id.my_video_ring_march_bot_de_text);
                    break;
                case 6:
                    diyManager = (LinearLayout) itemView.findViewById(R.id.my_video_ring_march_diy_manager);
                    break;
            }

        }
    }

    /**
     * Returns head followed by content, with only content in the given color; for example, "Title"
     * and "(3)" give "Title(3)" with "(3)" colored. Content must not be empty, because Android
     * rejects a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span.
     */
    private SpannableStringBuilder setTextColor(String head, String content, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(head);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        ssb.setSpan(new ForegroundColorSpan(color), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(ssb);
        return builder;
    }

    /**
     * A type of 1 runs toStubUsed and 2 runs toStubFree, both only after the user check succeeds.
     * A CMCC user without the video ring service gets the delegate's dialog when a delegate is
     * set, and otherwise goes on to the action. A non-CMCC user gets the dialog or, with no
     * delegate, nothing. The start and error callbacks are empty, so a failed check gives no
     * feedback.
     */
    private void checkUserPermission(final int type, final UIAudioRingBean content) {
        if (mRingStatusCheck == null) {
            mRingStatusCheck = new RingUserChecker();
        }
        mRingStatusCheck.checkUser(new RingUserChecker.CheckUserCallback() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetSuccess() {
                if (mRingStatusCheck.isCMCCUser()) {
                    if (!mRingStatusCheck.isCMCCVideoRingUser() && mDelegate != null) {
                        mDelegate.showDialog();
                    } else if (type == 1) {
                        toStubUsed(content);
                    } else if (type == 2) {
                        toStubFree(content);
                    }
                } else {
                    if (mDelegate != null) {
                        mDelegate.showDialog();
                    }
                }
            }

            @Override
            public void onNetError(CheckUserResult result) {
            }
        }, "");
    }
}
