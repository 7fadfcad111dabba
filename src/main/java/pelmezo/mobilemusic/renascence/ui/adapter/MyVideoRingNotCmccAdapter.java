/*
 * A RecyclerView adapter that lists a user's video ringtones as a mix of row kinds: section
 * headers, ringtone rows, expand/collapse footers, blank spacers, empty-state rows and a DIY
 * manager entry. Each UIAudioRingBean in one internal list carries its own view type and its
 * display flags (hide, showMore, lastItem, isUp). onBindViewHolder reads those flags, and click
 * handlers change them and then call notifyDataSetChanged, so row state lives in the beans rather
 * than in recycled holders. Row actions open a preview activity, route to other pages through
 * RingServiceManager, or call VideoRingUtils to collect or share a ringtone. Callers fill or
 * replace the list through the public data methods.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.ui.dialog.MiguDialogUtil;
import pelmezo.mobilemusic.util.VideoRingUtils;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.widget.MiguToast;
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

public class MyVideoRingNotCmccAdapter extends RecyclerView.Adapter<MyVideoRingNotCmccAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Held as an Activity rather than a plain Context because toSimulateView needs
     * startActivityForResult and overridePendingTransition.
     */
    private Activity mContext;
    private LayoutInflater layoutInflater;
    /**
     * The adapter's own copy of the rows. Each bean's getItemViewType decides which layout it
     * gets, so beans must carry a type that onCreateViewHolder handles.
     */
    private ArrayList<UIAudioRingBean> mList;
    private OnMarchAdapterItemListener mListener;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it. It is replaced each
     * time showDeleteDialog runs.
     */
    private Dialog deleteDialog;

    public MyVideoRingNotCmccAdapter(Activity context, List<UIAudioRingBean> list) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        // Copying into a new ArrayList means later additions to or removals from the caller's list
        // do not change the adapter. The bean objects themselves are still shared.
        mList = new ArrayList<>(list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor already sets the inflater. This only recreates it from mContext if it
        // was cleared.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(mContext);
        }
        View view;
        ViewHolder viewHolder = null;
        // The view type comes from the bean at that position. Types 0, 1, 2, 3, 4 and 6 each map
        // to their own layout. Type 3, the blank layout, has no bound fields and no case in
        // onBindViewHolder, so it is inflated and never bound. Any other value leaves viewHolder
        // null.
        switch (viewType) {
            case 0:
                view = layoutInflater.inflate(R.layout.video_ring_march_head, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
            case 1:
                view = layoutInflater.inflate(R.layout.video_ring_march_not_cmcc_content, parent, false);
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
            case 6:
                view = layoutInflater.inflate(R.layout.my_video_ring_march_diy_manager, parent, false);
                viewHolder = new ViewHolder(view, viewType);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // The position stored in the tag is what the adapter-level onClick reads back and passes
        // to the item listener.
        holder.itemView.setTag(position);
        final UIAudioRingBean content = mList.get(position);
        switch (getItemViewType(position)) {
            case 0:
                // Header title: state 2 uses the collection title string and state 3 the
                // local-save title string, each followed by "(count)" in grey. For example, a
                // count of 7 appends "(7)" coloured 0x999999. Any other state leaves whatever text
                // the recycled holder already had.
                if (content.getVideoRingState() == 2) {
                    holder.headNameView.setText(setTextColor(BaseApplication.getApplication().getString(R.string.my_video_ring_collection_title), "(" + content.getVideoRingCount() + ")", BaseApplication.getApplication().getResources().getColor(R.color.color_999999)));
                } else if (content.getVideoRingState() == 3) {
                    holder.headNameView.setText(setTextColor(BaseApplication.getApplication().getString(R.string.my_video_ring_local_save_title), "(" + content.getVideoRingCount() + ")", BaseApplication.getApplication().getResources().getColor(R.color.color_999999)));
                }
                break;
            case 1:
                // Hidden rows stay in the list, and so in getItemCount, but their content area and
                // action stub are set GONE. This is how footers collapse groups without removing
                // data.
                if (!content.isHide()) {
                    holder.contentTopRL.setVisibility(View.VISIBLE);
                    // The action stub's visibility follows the bean's showMore flag, which
                    // baseMoreListener toggles. This makes the expanded state survive the full
                    // rebind that follows each toggle.
                    if (content.isShowMore()) {
                        holder.contentViewStub.setVisibility(View.VISIBLE);
                        // Only for state 2 does binding choose the buttons itself: "set ring" and
                        // share are shown, delete and free are hidden. Other states keep whatever
                        // visibilities baseMoreListener or an earlier bind left on the holder.
                        if (content.getVideoRingState() == 2) {
                            holder.stubUsed.setVisibility(View.VISIBLE);
                            holder.stubUsedText.setText(BaseApplication.getApplication().getString(R.string.set_ring));
                            holder.stubDelete.setVisibility(View.GONE);
                            holder.stubShard.setVisibility(View.VISIBLE);
                            holder.stubFree.setVisibility(View.GONE);
                            // "Like" is offered only for another user's ring that the logged-in
                            // user has not saved yet. Every other case shows "unlike".
                            if (content.isOthers() && !getCollectStatus(content)) {
                                holder.stubLike.setVisibility(View.VISIBLE);
                                holder.stubUnLike.setVisibility(View.GONE);
                            } else {
                                holder.stubUnLike.setVisibility(View.VISIBLE);
                                holder.stubLike.setVisibility(View.GONE);
                            }
                        }
                        // The validity-date line is shown only for the user's own rings, where
                        // isOthers is false.
                        holder.stubTime.setVisibility(content.isOthers() ? View.GONE : View.VISIBLE);
                    } else {
                        holder.contentViewStub.setVisibility(View.GONE);
                    }
                    // The last visible row of a group shows a white bottom filler instead of the
                    // divider line. showHideSomeContent moves this flag to the third row when a
                    // group collapses.
                    if (content.isLastItem()) {
                        holder.contentBotWhite.setVisibility(View.VISIBLE);
                        holder.contentBotLine.setVisibility(View.GONE);
                    } else {
                        holder.contentBotWhite.setVisibility(View.GONE);
                        holder.contentBotLine.setVisibility(View.VISIBLE);
                    }
                    // diyType picks the badge, the share icon and where the author text comes
                    // from. 0 hides the badge and shows the bean's author. 1 shows the DIY badge
                    // and the current user's nickname. 2 and 3 show company or ad badges with the
                    // greyed share icon, matching the share refusal in toStubShare. Any other
                    // value keeps the badge visible with its recycled background.
                    holder.contentDiyMark.setVisibility(View.VISIBLE);
                    if (content.getDiyType() == 0) {
                        holder.contentDiyMark.setVisibility(View.GONE);
                        holder.contentAuthor.setText(content.getAuthor());
                        holder.stubShardIV.setBackgroundResource(R.drawable.icon_share_32);
                    } else if (content.getDiyType() == 1) {
                        holder.contentDiyMark.setBackgroundResource(R.drawable.icon_diy);
                        holder.stubShardIV.setBackgroundResource(R.drawable.icon_share_32);
                        holder.contentAuthor.setText(UserServiceManager.getNickName());
                    } else if (content.getDiyType() == 2) {
                        holder.contentDiyMark.setBackgroundResource(R.drawable.icon_company);
                        holder.stubShardIV.setBackgroundResource(R.drawable.icon_share_32_no);
                        holder.contentAuthor.setText(content.getAuthor());
                    } else if (content.getDiyType() == 3) {
                        holder.contentDiyMark.setBackgroundResource(R.drawable.icon_ad);
                        holder.stubShardIV.setBackgroundResource(R.drawable.icon_share_32_no);
                        holder.contentAuthor.setText(content.getAuthor());
                    }
                    // A willExpire value of exactly "1" shows the expiry icon and tip. Any other
                    // value, including null or empty, hides them.
                    if (!TextUtils.isEmpty(content.getWillExpire()) && TextUtils.equals(content.getWillExpire(), "1")) {
                        holder.contentGone.setVisibility(View.VISIBLE);
                        holder.stubTimeTips.setVisibility(View.VISIBLE);
                    } else {
                        holder.contentGone.setVisibility(View.GONE);
                        holder.stubTimeTips.setVisibility(View.GONE);
                    }
                    // This runs after the expiry check, so canDelay == 1 forces the expiry icon
                    // and tip on even when willExpire is not "1". It also adds the renew button,
                    // styled by delayStatus: 0 shows the renew text, 1 shows the in-progress text
                    // and background. Other delayStatus values keep the button's previous text.
                    if (content.getCanDelay() == 1) {
                        holder.contentGone.setVisibility(View.VISIBLE);
                        holder.stubTimeTips.setVisibility(View.VISIBLE);
                        holder.stubRenewSubscription.setVisibility(View.VISIBLE);
                        switch (content.getDelayStatus()) {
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

                    MiguImgLoader.with(mContext)
                            .load(content.getCoverImg())
                            .placeholder(R.color.color_f3f3f3)
                            .into(holder.contentPic);
                    holder.contentTitle.setText(content.getRbtName());
                    // Locale.CHINA fixes how the format string is applied, so the validity date is
                    // inserted the same way whatever the device locale is.
                    holder.stubTime.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.audio_ring_time_limit_tips), content.getValidateDate()));
                    // The "more" button re-reads the holder's current adapter position when
                    // clicked, unlike the like/unlike listeners below, which keep the position
                    // captured at this bind.
                    holder.contentMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            baseMoreListener(holder);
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
                    holder.stubUsed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            toStubUsed(content);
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
                    // The position passed here is the one from this bind. If rows are inserted
                    // above later without a rebind, it no longer matches the row.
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
                    // Locally saved rings (state 3) swap the "more" button for an upload button,
                    // so their action stub cannot be toggled from this row.
                    if (content.getVideoRingState() == 3) {
                        holder.contentMore.setVisibility(View.GONE);
                        holder.contentUpload.setVisibility(View.VISIBLE);
                        holder.contentUpload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                uploadLocalFile(content);
                            }
                        });
                    } else {
                        holder.contentMore.setVisibility(View.VISIBLE);
                        holder.contentUpload.setVisibility(View.GONE);
                    }

                } else {
                    holder.contentViewStub.setVisibility(View.GONE);
                    holder.contentTopRL.setVisibility(View.GONE);
                }
                break;
            case 2:
                // The footer arrow only mirrors the bean's isUp flag. showHideSomeContent reads
                // that flag but does not change it.
                if (content.isUp()) {
                    holder.footUpAndDown.setBackgroundResource(R.drawable.icon_back_up_co2);
                } else {
                    holder.footUpAndDown.setBackgroundResource(R.drawable.icon_back_down_32);
                }
                if (content.isHide()) {
                    holder.footRL.setVisibility(View.GONE);
                } else {
                    holder.footRL.setVisibility(View.VISIBLE);
                    // The listener is attached on every bind of a visible footer. footUpOrDown
                    // resolves the group from the holder's live adapter position, not from the
                    // position captured here.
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

                // The empty row for state 2 always shows the "no collection" text. Any other state
                // depends on login and on the bound phone type code. Codes "0" and "1" get an open
                // icon, a tappable prompt and a coloured call-to-action. Codes "3" to "6" get a
                // plain "no ring" text. A logged-out user or any other code keeps the layout's
                // defaults.
                if (content.getVideoRingState() == 2) {
                    holder.emptyContent.setText(BaseApplication.getApplication().getResources().getString(R.string.my_video_ring_no_collection));
                } else {
                    if (UserServiceManager.isLoginSuccess()) {
                        switch (UserServiceManager.getBandPhoneType()) {
                            case "0":
                            case "1":
                                holder.emptyOpen.setVisibility(View.VISIBLE);
                                // The call-to-action suffix is coloured from the current skin's
                                // theme colour, looked up both by resource id and by its name, so
                                // it follows skin changes.
                                holder.emptyContent.setText(setTextColor(BaseApplication.getApplication().getResources().getString(R.string.my_video_ring_no_base_ring), BaseApplication.getApplication().getResources().getString(R.string.my_video_ring_to_open), SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme")));
                                holder.emptyContent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UEMAgent.onClick(v);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        bundle.putString("pageSource", "VIDEO_RINGTONE_DIY");
                                        // Opens the ringtone-opening page with type 1 and a
                                        // pageSource that tags the request as coming from the DIY
                                        // video ringtone flow.
                                        RingServiceManager.routeToAllPage(mContext, "mgmusic://ringtone-open", "", 0, false, false, bundle);
                                    }
                                });
                                break;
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
            case 6:
                holder.diyManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toMyUploadedDiyVideoRing();
                    }
                });
                break;
        }

    }

    /**
     * A ring counts as collected only when a user is logged in, the bean is not null and its
     * contentId is in the user's saved ring ID set. A logged-out user therefore always sees "like"
     * for other users' rings.
     */
    private boolean getCollectStatus(UIAudioRingBean entity) {
        return UserServiceManager.isLoginSuccess() && entity != null && UserServiceManager.getSaveRingIds().contains(entity.getContentId());
    }

    private void toSimulateView(UIAudioRingBean data) {
        if (data != null && !TextUtils.isEmpty(data.getContentId()) && !TextUtils.isEmpty(data.getCopyrightId())) {
            Intent intent = new Intent(mContext, VideoRingSimulatePlayActivity.class);
            intent.putExtra("show_mini_player", false);
            intent.putExtra("contentId", data.getContentId());
            intent.putExtra("playUrlPath", data.getPlayUrlPath());
            intent.putExtra("copyrightId", data.getCopyrightId());
            mContext.startActivityForResult(intent, 1103, null);
            mContext.overridePendingTransition(R.anim.from_bottom, R.anim.stay);
        }
    }

    /**
     * Only collected rings (state 2) route to the video ringtone order page, with the contentId as
     * "id" and code 309. Other states ignore the tap.
     */
    private void toStubUsed(UIAudioRingBean data) {
        if (data != null) {
            if (data.getVideoRingState() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getContentId());
                RingServiceManager.routeToAllPage(mContext, "video-crbt-order", null, 309, false, false, bundle);
            }
        }
    }

    /**
     * Checks run in order on the bound phone type code. "2" gets a failure notice straight away.
     * Other codes are then checked against UserServiceManager.checkIsCMCCVideoRingUser. Of the
     * codes it rejects, any except "0" and "1" show a "not supported" notice when the province
     * flag is not "1".
     */
    private void uploadLocalFile(UIAudioRingBean data) {
        String checkBandPhoneType = UserServiceManager.getBandPhoneType();
        if (TextUtils.equals("2", checkBandPhoneType)) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.non_china_mobile);

        } else if (!UserServiceManager.checkIsCMCCVideoRingUser(checkBandPhoneType)) {
            if (TextUtils.equals("1", checkBandPhoneType) || TextUtils.equals("0", checkBandPhoneType)) {

                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("pageSource", "VIDEO_RINGTONE_DIY");
            } else if (!TextUtils.equals("1", UserServiceManager.getIsVrbtProvince())) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_ring_no_support_p));
            }
        }
    }

    /**
     * Only a non-null bean opens the confirmation dialog, which receives just the ring's
     * contentId.
     */
    private void toStubDelete(UIAudioRingBean data) {
        if (data != null) {
            showDeleteDialog(data.getContentId());
        }
    }

    /**
     * Company (2) and ad (3) rings are refused with a notice. Other rings are copied into a UICard
     * with ids, resource type, title, author and cover, then shared from the application's top
     * activity rather than from mContext.
     */
    private void toStubShare(UIAudioRingBean data) {
        if (data != null) {
            if (data.getDiyType() == 2 || data.getDiyType() == 3) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.hide_ring_not_support_share);
            } else {
                UICard uiCard = new UICard();
                uiCard.setCopyrightId(data.getCopyrightId());
                uiCard.setContentId(data.getContentId());
                uiCard.setResourceType(data.getResourceType());
                uiCard.setTitle(data.getRbtName());
                uiCard.setSubTitle(data.getAuthor());
                uiCard.setImageUrl(data.getCoverImg());

                VideoRingUtils.shareVideoRing(BaseApplication.getApplication().getTopActivity(), uiCard);
            }
        }
    }

    private void toStubLike(UIAudioRingBean data, final int pos) {
        if (data != null) {
            VideoRingUtils.collectVideoRing(mContext, data.getCopyrightId(), data.getResourceType(), data.getContentId(), data.getRbtName(), pos);
        }
    }

    /**
     * Uncollecting needs only the resource type and contentId, plus the row position.
     */
    private void toStubUnLike(UIAudioRingBean data, final int pos) {
        if (data != null) {
            VideoRingUtils.unCollectVideoRing(mContext, data.getResourceType(), data.getContentId(), pos);
        }
    }

    /**
     * For bound phone types "0", "1", "5" and "6", routes to the ringtone-opening page with an
     * order pageSource. Types "3" and "4", any other code, or a logged-out user lead to no action.
     * The data and pos parameters are not read.
     */
    private void toRenewSubscription(UIAudioRingBean data, final int pos) {
        if (UserServiceManager.isLoginSuccess()) {
            switch (UserServiceManager.getBandPhoneType()) {
                case "0":
                case "1":
                case "5":
                case "6":
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("pageSource", "VIDEO_RINGTONE_ORDER");
                    RingServiceManager.routeToAllPage(mContext, "mgmusic://ringtone-open", "", 0, false, false, bundle);

                    break;
                case "3":
                case "4":
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live internal list, not a copy. Changes made through it skip
     * notifyDataSetChanged, so the caller must refresh the adapter itself.
     */
    public ArrayList<UIAudioRingBean> getAdapterList() {
        return mList;
    }

    /**
     * Appends after the current rows and redraws everything. A null argument makes addAll throw.
     */
    public void addNewData(ArrayList<UIAudioRingBean> beans) {
        if (mList != null) {
            mList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the rows in place, so references obtained earlier from getAdapterList see the new
     * contents.
     */
    public void setNewData(List<UIAudioRingBean> beans) {
        if (mList != null) {
            mList.clear();
            mList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    public void clerAdapterData() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void setMarchItemListener(OnMarchAdapterItemListener l) {
        this.mListener = l;
    }

    /**
     * Appends one row, typically a trailing row, and redraws. notifyDataSetChanged runs even when
     * nothing was added.
     */
    public void addBotDecs(UIAudioRingBean data) {
        if (mList != null) {
            mList.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Same lookup as getItemViewType uses. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public UIAudioRingBean getItemEntity(int position) {
        return mList.get(position);
    }

    private void toMyUploadedDiyVideoRing() {
        // Opens the page for the user's uploaded DIY rings, with code 228 and no extra bundle.
        RingServiceManager.routeToAllPage(mContext, "crbt-my-diy-ring", null, 228, false, false, null);
    }

    private void baseMoreListener(ViewHolder holder) {
        // getAdapterPosition returns -1 (NO_POSITION) while the holder is detached or a layout
        // pass is pending, so taps at that moment are ignored instead of indexing the list with
        // -1.
        if (holder.getAdapterPosition() >= 0) {
            UIAudioRingBean beans = mList.get(holder.getAdapterPosition());
            // The showMore flag is flipped on the bean as well as the view, because the
            // notifyDataSetChanged below rebinds every row and onBindViewHolder restores the stub
            // from that flag.
            if (beans.isShowMore()) {
                holder.contentViewStub.setVisibility(View.GONE);
                beans.setShowMore(false);
            } else {
                holder.contentViewStub.setVisibility(View.VISIBLE);
                beans.setShowMore(true);
            }
            // Button visibilities come from the bean's own flags here. For state 2 rows, the
            // rebind that follows overrides them with the fixed set chosen in onBindViewHolder.
            if (beans.isUseVisibility()) {
                holder.stubUsed.setVisibility(View.VISIBLE);
            } else {
                holder.stubUsed.setVisibility(View.GONE);
            }
            if (beans.isLikeVisibility()) {
                holder.stubUnLike.setVisibility(View.VISIBLE);
            } else {
                holder.stubUnLike.setVisibility(View.GONE);
            }
            if (beans.isDeleteVisibility()) {
                holder.stubDelete.setVisibility(View.VISIBLE);
            } else {
                holder.stubDelete.setVisibility(View.GONE);
            }
            if (beans.isShareVisibility()) {
                holder.stubShard.setVisibility(View.VISIBLE);
            } else {
                holder.stubShard.setVisibility(View.GONE);
            }
            if (beans.isFreeVisibility()) {
                holder.stubFree.setVisibility(View.VISIBLE);
            } else {
                holder.stubFree.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Builds a two-button dialog with a title, a confirm message and localised cancel/OK labels.
     * Both buttons dismiss it. The OK handler builds a request map with resourceType "M" and the
     * given contentId.
     */
    private void showDeleteDialog(final String contentId) {
        deleteDialog = MiguDialogUtil.showDialogWithTwoChoice(mContext, BaseApplication.getApplication().getString(R.string.dialog_title), BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_delete_now),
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
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("resourceType", "M");
                        map.put("contentId", contentId);

                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                    }
                },
                BaseApplication.getApplication().getString(R.string.dialog_cancel), BaseApplication.getApplication().getString(R.string.dialog_ok));
        // The dialog is shown only after the field is assigned, so the button handlers can already
        // reach it through deleteDialog.
        deleteDialog.show();
    }

    private void footUpOrDown(final ViewHolder holder) {
        // Pairs the footer's bean with the bean directly above it, which is the group's last
        // content row. This assumes a footer never sits at position 0, or the lookup at -1 would
        // throw.
        showHideSomeContent(mList.get(holder.getAdapterPosition()), mList.get(holder.getAdapterPosition() - 1));
    }

    // Expands or collapses the content rows that belong to the clicked footer's group,
    // keeping the first three visible when collapsed.
    private void showHideSomeContent(UIAudioRingBean up, UIAudioRingBean down) {
        // Counts matching content rows in list order, so "first three" means the three lowest
        // positions in the group.
        int showCount = 0;
        for (int i = 0; i < mList.size(); i++) {
            UIAudioRingBean item = mList.get(i);
            // A row belongs to the group when it has the content row's view type and the footer's
            // state. For example, with five state 2 rows and isUp true, rows one to three are
            // shown, the third is marked last, and rows four and five are hidden.
            if (item.getItemViewType() == down.getItemViewType() && item.getVideoRingState() == up.getVideoRingState()) {
                showCount++;
                if (up.isUp()) {
                    if (showCount <= 3) {
                        item.setHide(false);
                        if (!item.isHide()) {
                            if (showCount == 3) {
                                item.setLastItem(true);
                            }
                        }
                    } else {
                        item.setHide(true);
                    }
                } else {
                    item.setHide(false);
                    if (showCount == 3) {
                        item.setLastItem(false);
                    }
                }
            } else if (item.getItemViewType() == up.getItemViewType() && item.getVideoRingState() == down.getVideoRingState()) {
                if (item.isHide()) {
                    item.setHide(false);
                } else {
                    item.setHide(true);
                }
            }
        }
        // One full redraw applies all the flag changes at once, because onBindViewHolder turns
        // them back into visibilities.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type is stored on the bean itself, so the list order alone decides the mix of
        // headers, rows and footers.
        return mList.get(position).getItemViewType();
    }

    @Override
    public void onClick(View v) {
        UEMAgent.onClick(v);
        if (mListener != null) {
            mListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }


    /**
     * Only the fields for its own view type are looked up, and all the others stay null. Binding
     * code must therefore touch only the fields that match the holder's type.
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
        private TextView contentUpload;

        private View stubView;
        private LinearLayout stubUsed;
        private LinearLayout stubFree;
        private LinearLayout stubDelete;
        private LinearLayout stubShard;
        private ImageView stubShardIV;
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

        private LinearLayout diyManager;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            switch (type) {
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
                    contentUpload = (TextView) itemView.findViewById(R.id.video_ring_march_not_cmcc_use_upload);
                    // The stub is inflated once, when the holder is created, so its action views
                    // exist before the first bind. After inflation, ViewStub.setVisibility applies
                    // to the inflated layout, which is why later show and hide calls through
                    // contentViewStub still work.
                    stubView = contentViewStub.inflate();
                    stubUsed = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_used);
                    stubFree = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_free);
                    stubDelete = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_delete);
                    stubShard = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_shard);
                    stubShardIV = (ImageView) stubView.findViewById(R.id.video_ring_march_content_stub_shard_pic);
                    stubSet = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_set);
                    stubLike = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_like);
                    stubUnLike = (LinearLayout) stubView.findViewById(R.id.video_ring_march_content_stub_unlike);
                    stubTime = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_time);
                    stubTimeTips = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_time_tips);
                    stubUsedText = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_used_text);
                    stubRenewSubscription = (TextView) stubView.findViewById(R.id.video_ring_march_content_stub_time_subscription);
                    // Rows start with the action stub collapsed, and binding shows it only when
                    // the bean's showMore is true.
                    contentViewStub.setVisibility(View.GONE);
                    break;
                case 2:
                    footUpAndDown = (ImageView) itemView.findViewById(R.id.video_ring_march_foot_up_down);
                    footRL = (RelativeLayout) itemView.findViewById(R.id.video_ring_march_foot_rl);
                    break;
                case 4:
                    emptyContent = (TextView) itemView.findViewById(R.id.video_ring_march_empty_content);
                    emptyOpen = (ImageView) itemView.findViewById(R.id.video_ring_march_empty_iv);
                    break;
                case 6:
                    diyManager = (LinearLayout) itemView.findViewById(R.id.my_video_ring_march_diy_manager);
                default:
                    break;
            }
        }
    }


    /**
     * Returns begin followed by colorChar, with only the colorChar part coloured. For example,
     * begin "Collected" and colorChar "(12)" give "Collected(12)" with "(12)" in the given colour.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of "(12)" uncoloured.
     */
    private SpannableStringBuilder setTextColor(String begin, String colorChar, int color) {
        SpannableStringBuilder builderItem = new SpannableStringBuilder(begin);
        SpannableStringBuilder builderItem1 = new SpannableStringBuilder(colorChar);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        builderItem1.setSpan(redSpan, 0, colorChar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderItem.append(builderItem1);
        return builderItem;
    }


    /**
     * Callback for whole-row taps, given the tapped view and the adapter position taken from that
     * view's tag.
     */
    public interface OnMarchAdapterItemListener {
        void onItemClickListener(View v, int position);
    }

}
