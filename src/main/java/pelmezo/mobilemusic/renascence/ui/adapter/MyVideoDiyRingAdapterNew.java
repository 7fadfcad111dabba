/*
 * Shows the user's DIY video ringtones as one flat RecyclerView list in which every entity carries
 * its own view type: section header, content row, fold footer, tips row, empty placeholder and
 * blank row. onCreateViewHolder and ViewHolder choose the layout and look up views by that type,
 * and onBindViewHolder fills the row. For content rows it hands off to setDiyVideoRingState,
 * videoCanDelayState or setLocalVideoRingStatus, which each turn on one status widget and hide the
 * rest. Tapping a local row runs a duration check, a network check and a server name check in
 * checkVideoRingName, then calls the attached view's uploadVideoRing. uploadVideoRing reads the
 * entity saved in mContent. Footer taps rewrite the hide flags of matching entities and redraw the
 * whole list.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.util.RingUtils;

import com.bumptech.glide.Glide;
import com.zendarel.android.entity.NetResult;
import com.zendarel.bizz.entity.UIMyVideoRingContentEntity;
import com.zendarel.bizz.loder.UploadCheckLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.lib_ring.fragment.VideoRingUploadFragment;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Description 视频彩铃新页面
 * 我的<->视频彩铃DIY<->管理
 */
public class MyVideoDiyRingAdapterNew extends RecyclerView.Adapter<MyVideoDiyRingAdapterNew.ViewHolder> implements View.OnClickListener{
    /**
     * Used for Glide, runOnUiThread, the intent extras and routing, and cast to AppCompatActivity
     * in showUploadDialog, so the activity passed in must be an AppCompatActivity for uploads to
     * work.
     */
    private Activity mContext;
    private LayoutInflater layoutInflater;
    /**
     * Holds the adapter's own copy of the rows. Order matters because footUpOrDown reads the
     * entity just before a footer.
     */
    private ArrayList<UIMyVideoRingContentEntity> mList;
    /**
     * Receives plain row taps from onClick with the bind-time position. While it is null, those
     * taps are dropped.
     */
    private MyVideoRingMarchAdapter.OnMarchAdapterItemListener mListener;
    /**
     * Needed for the local upload flow: the local row's button does nothing until
     * setMyVideoDiyRingView supplies it, and checkVideoRingName calls back into it on success.
     */
    private MyDiyVideoRingConstruct.View mView;
    /**
     * Kept so the failure dialog's own button listener can reach the dialog and dismiss it.
     */
    private Dialog dialog;
    /**
     * Set to the entity of the last local row whose button was tapped. uploadVideoRing reads it,
     * so that method relies on such a tap having happened first.
     */
    private UIMyVideoRingContentEntity mContent;
    /**
     * Both skin colours are resolved once here and reused for the title and author text of every
     * content row.
     */
    private final int skin_MGTitleColor;
    private final int skin_MGLightTextColor;
    /**
     * Inclusive bounds, compared directly with the value RingUtils.getAudioDuration reports. The
     * error toast's string key names a 7 s to 45 s range.
     */
    private static final int VIDEO_MIN_DURATION = 7;
    private static final int VIDEO_MAX_DURATION = 45;

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter unless
     * passed through clearData.
     */
    public MyVideoDiyRingAdapterNew(Activity mContext, ArrayList<UIMyVideoRingContentEntity> list){
        this.mContext = mContext;
        this.mList = new ArrayList<>(list);
        this.layoutInflater = LayoutInflater.from(mContext);
        skin_MGTitleColor = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor");
        skin_MGLightTextColor = SkinChangeUtil.getSkinColor(R.color.skin_MGLightTextColor, "skin_MGLightTextColor");
    }

    public void setMyVideoDiyRingView(MyDiyVideoRingConstruct.View view){
        this.mView = view;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rebuilds the inflater from mContext if it was cleared, so inflation never runs on a null
        // inflater.
        if(this.layoutInflater == null){
            this.layoutInflater = LayoutInflater.from(mContext);
        }
        View view;
        ViewHolder holder = null;
        switch(viewType){
            case 0:
                view = this.layoutInflater.inflate(R.layout.my_diy_video_ring_march_head,parent,false);
                holder = new ViewHolder(view,viewType);
                break;
            case 1:
                view = this.layoutInflater.inflate(R.layout.my_diy_video_ring_content,parent,false);
                holder = new ViewHolder(view,viewType);
                break;
            case 2:
                view = this.layoutInflater.inflate(R.layout.video_ring_march_foot,parent,false);
                holder = new ViewHolder(view,viewType);
                break;
            case 3:
                view = this.layoutInflater.inflate(R.layout.my_diy_video_ring_upload,parent,false);
                holder = new ViewHolder(view,viewType);
                break;
            case 99:
                view = this.layoutInflater.inflate(R.layout.my_diy_video_ring_empty_view,parent,false);
                holder = new ViewHolder(view,viewType);
                break;
            case 100:
                view = this.layoutInflater.inflate(R.layout.video_ring_march_blank,parent,false);
                holder = new ViewHolder(view,viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row, whatever its type, gets the shared click handler and its position as tag;
        // onClick casts that tag back to int.
        UEMAgent.addRecyclerViewClick(holder);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        final UIMyVideoRingContentEntity content = mList.get(position);
        switch(getItemViewType(position)){
            case 0:
                // The header text depends only on whether the section's state is 1; every other
                // state uses the local-save text.
                holder.diyName.setText((content.getVideoRingState() == 1)?"已上传":"本地保存");
                holder.diyNum.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.my_diy_tab_title_num2), content.getVideoRingCount()));
                holder.diyManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        // Opens the manager page only when the section count is non-zero; an empty
                        // section shows a toast instead.
                        if(content.getVideoRingCount() != 0) {
                            toDiyManager(content);
                        }else{
                            MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.local_video_ring_local_ring_empty));
                        }
                    }
                });
                break;
            case 1:
                // Collapsed rows keep their list position; only the inner layout goes GONE, so the
                // adapter count never changes when folding.
                if(content.isHide()){
                    holder.contentRL.setVisibility(View.GONE);
                }else{
                    holder.contentRL.setVisibility(View.VISIBLE);
                    // With an empty image URL the default artwork is the placeholder; otherwise a
                    // flat grey colour is shown while loading, and any load error falls back to
                    // the default artwork.
                    Glide.with(mContext).load(content.getImageUrl()).placeholder(TextUtils.isEmpty(content.getImageUrl())?R.drawable.diy_video_ring_deflaut:R.color.color_f3f3f3).error(R.drawable.diy_video_ring_deflaut).into(holder.contentPic);
                    holder.contentTitle.setTextColor(skin_MGTitleColor);
                    holder.contentAuthor.setTextColor(skin_MGLightTextColor);
                    holder.contentTitle.setText(content.getTitle());
                    if(TextUtils.isEmpty(content.getSingerName())){
                        holder.contentAuthor.setVisibility(View.GONE);
                    }else {
                        holder.contentAuthor.setVisibility(View.VISIBLE);
                        holder.contentAuthor.setText(content.getSingerName());
                    }
                    holder.contentSource.setVisibility(View.GONE);
                    // Rows not in state 2 with a status get the server status first and then the
                    // renewal state. videoCanDelayState runs second, so with canDelay 1 its renew
                    // button replaces, for example, the "set" badge of status "5". State 2 rows
                    // get the local upload button even when status is null.
                    if (content.getStatus() != null && content.getVideoRingState() != 2) {
                        setDiyVideoRingState(content, holder);
                        videoCanDelayState(content, holder);
                    }else if(content.getVideoRingState() == 2){
                        setLocalVideoRingStatus(content, holder);
                    }
                }
                break;
            case 2:
                // The arrow icon follows the entity's isUp flag, tinted with the skin's light text
                // colour.
                if(content.isUp()){
                    Drawable child = SkinChangeUtil.transform(mContext, R.drawable.icon_back_up_co2, "skin_MGLightTextColor");
                    holder.footUpAndDown.setBackground(child);
                }else{
                    Drawable child = SkinChangeUtil.transform(mContext, R.drawable.icon_back_down_32, "skin_MGLightTextColor");
                    holder.footUpAndDown.setBackground(child);
                }
                // A hidden footer gets no new click listener; a visible one folds or unfolds
                // through footUpOrDown.
                if(content.isHide()){
                    holder.footRL.setVisibility(View.GONE);
                }else{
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
            case 3:
                holder.tipsManager.setVisibility(View.VISIBLE);
                holder.tipsManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                    }
                });
                break;
            case 99:
                // State -1 shows the data-error text and -2 only hides the icon. Otherwise the
                // text depends on login and the bound phone type, and when not logged in the
                // layout's own text is left as is.
                if(content.getVideoRingState() == -1){
                    holder.emptyIcon.setVisibility(View.GONE);
                    holder.emptyConent.setText(BaseApplication.getApplication().getString(R.string.ring_data_error));
                }else if(content.getVideoRingState() == -2){
                    holder.emptyIcon.setVisibility(View.GONE);
                }else {
                    if (UserServiceManager.isLoginSuccess()) {
                        String bandPhoneType = UserServiceManager.getBandPhoneType();
                        // A null type is turned into an empty string because switching on a null
                        // String throws NullPointerException. The empty string then falls into the
                        // default branch.
                        if (bandPhoneType == null) {
                            bandPhoneType = "";
                        }
                        switch ((bandPhoneType)) {
                            case "0":
                            case "1":
                                // For types "0" and "1", state 2 gets the no-local-video text
                                // without an icon. Any other state gets the icon plus a message
                                // whose trailing part is coloured with the app theme colour
                                // through setTextColor.
                                if(content.getVideoRingState() == 2){
                                    holder.emptyIcon.setVisibility(View.GONE);
                                    holder.emptyConent.setText(BaseApplication.getApplication().getString(R.string.no_local_video_ring));
                                }else {
                                    holder.emptyIcon.setVisibility(View.VISIBLE);
                                    holder.emptyConent.setText(setTextColor(BaseApplication.getApplication().getResources().getString(R.string.my_video_ring_no_base_ring)
                                            , BaseApplication.getApplication().getResources().getString(R.string.my_video_ring_to_open),
                                            SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme,
                                                    "skin_color_app_theme")));
                                }

                                // The tap handler is attached for both branches of types "0" and
                                // "1". It posts event code 20000008L with payload "2" on RxBus.
                                holder.emptyConent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UEMAgent.onClick(v);
                                        RxBus.getInstance().post(20000008L, "2");
                                    }
                                });
                                break;
                            case "2":
                                holder.emptyIcon.setVisibility(View.GONE);
                                holder.emptyConent.setText(BaseApplication.getApplication().getString(
                                        (content.getVideoRingState() == 2) ? R.string.no_local_video_ring : R.string.no_ring_not_cmcc));
                                break;
                            // Types "3" to "6" and the default branch pick the same texts: state 1
                            // shows the no-ring message and any other state shows the
                            // no-local-video message.
                            case "3":
                            case "4":
                            case "5":
                            case "6":
                                holder.emptyIcon.setVisibility(View.GONE);
                                holder.emptyConent.setText(BaseApplication.getApplication().getResources().getString(
                                        (content.getVideoRingState() == 1) ? R.string.no_ring : R.string.no_local_video_ring));
                                break;
                            default:
                                holder.emptyIcon.setVisibility(View.GONE);
                                holder.emptyConent.setText(BaseApplication.getApplication().getResources().getString(
                                        (content.getVideoRingState() == 1) ? R.string.no_ring : R.string.no_local_video_ring));
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Marks every entity with the given content id as no longer renewable with a pending renewal,
     * so the next bind of videoCanDelayState shows the renewing label. The whole list is redrawn
     * once per matching entity.
     */
    public void reOrderSuccess(String contentId){
        for(UIMyVideoRingContentEntity bean : mList){
            if(TextUtils.equals(contentId, bean.getContentId())){
                bean.setCanDelay(0);
                bean.setDelayStatus(1);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the views for the holder's own view type are looked up; the rest stay null. Binding
     * must therefore use the same type the holder was created with, which RecyclerView guarantees
     * through getItemViewType.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView diyName,diyNum,contentTitle,contentAuthor,contentSource,contentState,contentFail,contentSet,contentRenewing
                ,contentSeted,emptyConent;
        private ImageView diyManager,contentPic,contentOverdue,footUpAndDown,emptyIcon;
        private RelativeLayout contentRL,tipsManager,footRL;
        private LinearLayout contentRenewingLL,contentSetedLL;

        private ViewHolder(View itemView,int viewType) {
            super(itemView);
            // The skin is applied once when the holder is created, before any binding sets
            // colours.
            SkinManager.getInstance().applySkin(itemView,true);
            switch(viewType){
                case 0:
                    diyName = (TextView) itemView.findViewById(R.id.my_diy_video_ring_num);
                    diyNum = (TextView) itemView.findViewById(R.id.tv_group_num);
                    diyManager = (ImageView) itemView.findViewById(R.id.my_diy_video_ring_manage);
                    break;
                case 1:
                    contentPic = (ImageView) itemView.findViewById(R.id.my_diy_video_ring_march_content_pic);
                    contentTitle = (TextView) itemView.findViewById(R.id.my_diy_video_ring_march_content_title);
                    contentAuthor = (TextView) itemView.findViewById(R.id.my_diy_video_ring_march_content_author);
                    contentSource = (TextView) itemView.findViewById(R.id.my_diy_video_ring_march_content_from_source);
                    contentState = (TextView) itemView.findViewById(R.id.my_diy_video_ring_march_content_state);
                    contentFail = (TextView) itemView.findViewById(R.id.my_diy_video_ring_march_content_fail);
                    contentSet = (TextView) itemView.findViewById(R.id.my_diy_video_ring_march_content_set);
                    contentRL = (RelativeLayout) itemView.findViewById(R.id.my_diy_video_ring_march_content_rl);
                    contentRenewingLL = (LinearLayout) itemView.findViewById(R.id.my_diy_video_ring_march_content_ll);
                    contentRenewing = (TextView) itemView.findViewById(R.id.my_diy_video_ring_march_content_tv);
                    contentSetedLL = (LinearLayout) itemView.findViewById(R.id.my_diy_video_ring_march_content_seted_ll);
                    contentSeted = (TextView) itemView.findViewById(R.id.my_diy_video_ring_march_content_seted);
                    contentOverdue = (ImageView) itemView.findViewById(R.id.my_diy_video_ring_march_content_overdue);
                    break;
                case 2:
                    footUpAndDown = (ImageView) itemView.findViewById(R.id.video_ring_march_foot_up_down);
                    footRL = (RelativeLayout) itemView.findViewById(R.id.video_ring_march_foot_rl);
                    break;
                case 3:
                    tipsManager = (RelativeLayout) itemView.findViewById(R.id.my_diy_video_ring_tips);
                    break;
                case 99:
                    emptyConent = (TextView) itemView.findViewById(R.id.video_ring_diy_empty_content);
                    emptyIcon = (ImageView) itemView.findViewById(R.id.video_ring_diy_empty_iv);
                    // The empty-state icon is tinted with the theme colour once here rather than
                    // on each bind.
                    emptyIcon.setBackground(SkinChangeUtil.transform(BaseApplication.getApplication().getResources(), R.drawable.icon_open_red, R.color.skin_color_app_theme, "skin_color_app_theme"));
                    break;
            }
        }
    }

    /**
     * canDelay 1 shows the renew button, whose tap posts the renew event with the content id.
     * canDelay 0 together with delayStatus 1 shows the renewing label. Any other combination
     * leaves the widgets as setDiyVideoRingState set them.
     */
    private void videoCanDelayState(UIMyVideoRingContentEntity content, ViewHolder holder){
        if(content.getCanDelay() == 1){
            holder.contentSet.setVisibility(View.GONE);
            holder.contentFail.setVisibility(View.GONE);
            holder.contentRenewingLL.setVisibility(View.GONE);
            holder.contentSetedLL.setVisibility(View.GONE);
            holder.contentOverdue.setVisibility(View.GONE);
            holder.contentState.setVisibility(View.VISIBLE);
            holder.contentState.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_4a90e2));
            holder.contentState.setText(BaseApplication.getApplication().getString(R.string.video_ring_renew_subscription));
            holder.contentState.setBackgroundResource(R.drawable.round_my_diy_video_ring_renew_bg);
            holder.contentState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_RING_RENEW, content.getContentId());
                }
            });
        }else if(content.getCanDelay() == 0 && content.getDelayStatus() == 1){
            holder.contentSet.setVisibility(View.GONE);
            holder.contentFail.setVisibility(View.GONE);
            holder.contentState.setVisibility(View.GONE);
            holder.contentSetedLL.setVisibility(View.GONE);
            holder.contentOverdue.setVisibility(View.GONE);
            holder.contentRenewingLL.setVisibility(View.VISIBLE);
            holder.contentRenewing.setText(BaseApplication.getApplication().getString(R.string.my_video_ring_renew_subscription_ing));
        }
    }

    /**
     * The caller only invokes this when status is non-null, because a switch on a null String
     * would throw. Each case hides every other status widget before showing its own, so a recycled
     * holder does not keep a widget from its previous row.
     */
    private void setDiyVideoRingState(final UIMyVideoRingContentEntity content,ViewHolder holder){
        switch (content.getStatus()){
            case "1"://转码中
                holder.contentState.setVisibility(View.GONE);
                holder.contentSet.setVisibility(View.GONE);
                holder.contentFail.setVisibility(View.GONE);
                holder.contentSetedLL.setVisibility(View.GONE);
                holder.contentOverdue.setVisibility(View.GONE);
                holder.contentRenewingLL.setVisibility(View.VISIBLE);
                holder.contentRenewing.setText("转码中");
                break;
            case "2": //审核中
                holder.contentState.setVisibility(View.GONE);
                holder.contentSet.setVisibility(View.GONE);
                holder.contentFail.setVisibility(View.GONE);
                holder.contentSetedLL.setVisibility(View.GONE);
                holder.contentOverdue.setVisibility(View.GONE);
                holder.contentRenewingLL.setVisibility(View.VISIBLE);
                holder.contentRenewing.setText("审核中");
                break;
            case "3": //上架中
                holder.contentState.setVisibility(View.GONE);
                holder.contentSet.setVisibility(View.GONE);
                holder.contentFail.setVisibility(View.GONE);
                holder.contentSetedLL.setVisibility(View.GONE);
                holder.contentOverdue.setVisibility(View.GONE);
                holder.contentRenewingLL.setVisibility(View.VISIBLE);
                holder.contentRenewing.setText("上架中");
                break;
            // Status "6" shows only the overdue image, with no text or click handling.
            case "6":
                holder.contentState.setVisibility(View.GONE);
                holder.contentSet.setVisibility(View.GONE);
                holder.contentFail.setVisibility(View.GONE);
                holder.contentRenewingLL.setVisibility(View.GONE);
                holder.contentSetedLL.setVisibility(View.GONE);
                holder.contentOverdue.setVisibility(View.VISIBLE);
                break;
            case "5"://已设置
                holder.contentState.setVisibility(View.GONE);
                holder.contentSet.setVisibility(View.GONE);
                holder.contentFail.setVisibility(View.GONE);
                holder.contentRenewingLL.setVisibility(View.GONE);
                holder.contentOverdue.setVisibility(View.GONE);
                holder.contentSetedLL.setVisibility(View.VISIBLE);
                holder.contentSeted.setText(BaseApplication.getApplication().getResources().getString(R.string.my_diy_video_ring_setted));
                break;
            case "4"://设置
                holder.contentState.setVisibility(View.GONE);
                holder.contentFail.setVisibility(View.GONE);
                holder.contentSetedLL.setVisibility(View.GONE);
                holder.contentRenewingLL.setVisibility(View.GONE);
                holder.contentOverdue.setVisibility(View.GONE);
                holder.contentSet.setVisibility(View.VISIBLE);
                holder.contentSet.setText(BaseApplication.getApplication().getString(R.string.set_ring));
                // Routes to the ordering page with route code 227 and passes the content id under
                // key "id".
                holder.contentSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        Bundle bundle = new Bundle();
                        bundle.putString("id",content.getContentId());
                        RingServiceManager.routeToAllPage(mContext, "video-crbt-order", null, 227, false, false, bundle);
                    }
                });
                break;
            case "99"://审核失败
                holder.contentState.setVisibility(View.GONE);
                holder.contentSet.setVisibility(View.GONE);
                holder.contentSetedLL.setVisibility(View.GONE);
                holder.contentOverdue.setVisibility(View.GONE);
                holder.contentRenewingLL.setVisibility(View.GONE);
                holder.contentFail.setVisibility(View.VISIBLE);
                // The failure button opens a one-button dialog showing the entity's failure
                // message.
                holder.contentFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        showFailDialog(content.getFailMessage());
                    }
                });
                break;
        }
    }

    /**
     * Local rows always show the "set" button with the will-update text. Tapping it starts the
     * upload checks, and only when a view is attached.
     */
    private void setLocalVideoRingStatus(final UIMyVideoRingContentEntity content, final ViewHolder holder){
        holder.contentState.setVisibility(View.GONE);
        holder.contentFail.setVisibility(View.GONE);
        holder.contentSetedLL.setVisibility(View.GONE);
        holder.contentRenewingLL.setVisibility(View.GONE);
        holder.contentOverdue.setVisibility(View.GONE);
        holder.contentSet.setVisibility(View.VISIBLE);
        holder.contentSet.setText(BaseApplication.getApplication().getString(R.string.local_video_ring_will_update));
        holder.contentSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if(mView != null) {
                    // Saved before the asynchronous duration check so uploadVideoRing can later
                    // read the path and title of this exact row.
                    mContent = content;
                    final String playUrl = mContent.getPlayUrl();
                    RingUtils.getAudioDuration(playUrl,new RingUtils.OnAudioDurationListener(){
                        @Override
                        public void onAudioDuration(long duration) {
                            // A duration of 30 passes and goes on to the network check. A duration
                            // of 5 or 46 fails, and the out-of-range toast is shown.
                            if(duration >= VIDEO_MIN_DURATION && duration <= VIDEO_MAX_DURATION) {
                                if(NetUtil.isNetworkConnected(mContext)){
                                    // The play URL is treated as a local file path; only its file
                                    // name is sent as the ringtone name to check.
                                    checkVideoRingName(new File(playUrl));
                                }else{
                                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.error_view_network_error_click_to_refresh));
                                }

                            }else{
                                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.rbt_ring_upload_sorry_7s_to_45s));
                            }
                        }

                    });
                }
            }
        });
    }

    /**
     * Opens the upload dialog for the row saved in mContent by the last local-row tap.
     */
    public void uploadVideoRing(){
        showUploadDialog(mContent.getPlayUrl(),mContent.getTitle());
    }

    /**
     * Sends the file name as "rbtName" with the shared music headers. Only result code "000000"
     * continues to mView.uploadVideoRing; any other code shows the sensitive-words toast. A null
     * result and onError both end the flow with no message.
     */
    private void checkVideoRingName(final File newFile){
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getHeaders();
            }
        };
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                HashMap<String,String> map = new HashMap<>();
                map.put("rbtName", newFile.getName());
                return map;
            }
        };
        new UploadCheckLoader(mContext, header, param, new SimpleCallBack<NetResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished(boolean isSucceed) {

            }

            @Override
            public void onSuccess(final NetResult netResult) {
                if(netResult == null) return;
                // Hops to the UI thread before calling the view or showing a toast.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(TextUtils.equals("000000",netResult.getCode())){
                            mView.uploadVideoRing();
                        }else {
                            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.commnent_contains_sensitive_words_and_symbol);
                        }
                    }
                });
            }

            @Override
            public void onError(ApiException throwable) {

            }
        }).load(null);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entity itself, which is how one flat list mixes headers,
        // rows and footers.
        return mList.get(position).getItemViewType();
    }

    public void setMarchItemListener(MyVideoRingMarchAdapter.OnMarchAdapterItemListener pBoxItemListener) {
        this.mListener = pBoxItemListener;
    }

    /**
     * Replaces the contents with the given list and redraws. A null list leaves the adapter empty
     * rather than throwing.
     */
    public void clearData(ArrayList<UIMyVideoRingContentEntity> arrayList){
        if(mList != null && !mList.isEmpty()){
            mList.clear();
        }
        if(mList != null && arrayList != null) {
            mList.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the upload fragment's arguments from the file path and the DIY name. "activityId" is
     * forwarded from the hosting activity's intent extras only when present and non-empty.
     */
    public void showUploadDialog(String filePath,String diyName){
        VideoRingUploadFragment fragment = new VideoRingUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file", filePath);//传入本地视频文件路径
        bundle.putString("diyName",diyName);//传入diy的名称
        Bundle bundleExtra = mContext.getIntent().getExtras();
        if (bundleExtra != null) {
            String activityId = bundleExtra.getString("activityId");
            if (!TextUtils.isEmpty(activityId)) {
                bundle.putString("activityId",activityId);//传入activityId可以关联活动
            }
        }
        fragment.setArguments(bundle);
        if (!fragment.isAdded()) {//通过fragment的方式展现记得加这个判断
            // Shown through the activity's support fragment manager under the tag
            // "localFileUpload", which needs mContext to be an AppCompatActivity.
            fragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "localFileUpload");
        }
    }

    public UIMyVideoRingContentEntity getItemEntity(int position){
        return mList.get(position);
    }

    private void footUpOrDown(final ViewHolder vh){
        // Uses the holder's current adapter position, not the bind-time tag, so the footer and the
        // entity just above it are read from the list as it is now.
        UIMyVideoRingContentEntity bean = mList.get(vh.getAdapterPosition());
        UIMyVideoRingContentEntity headBean = mList.get(vh.getAdapterPosition()-1);
        showHideSomeContent(bean,headBean);

    }

    /**
     * Entities with the view type of the row above the footer and the footer's state are counted
     * in list order. If the footer is up, the first three stay visible and the rest are hidden;
     * otherwise all are shown. Entities with the footer's view type and the upper row's state have
     * their hide flag flipped. For example, five state-1 rows above an "up" footer in state 1
     * leave rows 1–3 visible and rows 4–5 hidden. The match uses type and state, not section
     * position.
     */
    private void showHideSomeContent(UIMyVideoRingContentEntity bean,UIMyVideoRingContentEntity headBean){
        int count = 0;
        for(int i = 0;i < mList.size();i++) {
            UIMyVideoRingContentEntity data = mList.get(i);
            if(data.getItemViewType() == headBean.getItemViewType() && data.getVideoRingState() == bean.getVideoRingState()){
                count++;
                if(bean.isUp()){
                    if(count <= 3){
                        data.setHide(false);
                    }else{
                        data.setHide(true);
                    }
                }else{
                    data.setHide(false);
                }
            }else if(data.getItemViewType() == bean.getItemViewType() && data.getVideoRingState() == headBean.getVideoRingState()){
                if(data.isHide()){
                    data.setHide(false);
                }else{
                    data.setHide(true);
                }
            }
        }
        // isUp is not changed here, so the arrow icon stays as it was; only the hide flags change
        // before the full redraw.
        notifyDataSetChanged();
    }

    private void showFailDialog(final String failMessage){
        // The dialog reference is stored before any tap can happen, so the button listener can
        // dismiss it through the field.
        dialog = MiguDialogUtil.showDialogWithOneChoice(mContext, "彩铃审核", failMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        }, "确定");
    }

    /**
     * Passes the section's state as "type" and routes with code 2271 to the DIY manager page.
     */
    private void toDiyManager(UIMyVideoRingContentEntity bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",bean.getVideoRingState());
        RingServiceManager.routeToAllPage(mContext, "ring-diy-video-ring-manager", null, 2271, false, false, bundle);
    }

    @Override
    public void onClick(View v) {
        UEMAgent.onClick(v);
        if (mListener != null) {
            int tag = ((int) v.getTag());
            mListener.onItemClickListener(v, tag);
        }
    }

    /**
     * Appends content, coloured, after begin, left uncoloured. With begin "abc" and content "de",
     * the span covers indices 0–2 of the second builder, so only "de" at 3–5 of the result is
     * coloured.
     */
    private SpannableStringBuilder setTextColor(String begin, String content, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(begin);
        SpannableStringBuilder name = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        name.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(name);
        return builder;
    }
}
