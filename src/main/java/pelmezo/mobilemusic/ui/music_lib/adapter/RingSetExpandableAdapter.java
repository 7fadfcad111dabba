/*
 * Adapts a RingSetExpandableListBean of ring tone groups into expandable list rows, in one of two
 * modes: ring-set mode (isRingSet) or DIY mode. The setters fix these flags, and the flags are
 * read both when a row is inflated and on every bind, so set them before the list first draws.
 * getChildView stores the row's holder in the shared childViewHolder field and then calls
 * setBtnOnclickListener, dealBackIconVisibleAndPlaySize and dealProgressAndPlayStatus, which all
 * read that field and so must run inside that bind. Row clicks never change the bean themselves:
 * they either post messages to the WeakHandler (what 3 for play, 99 after confirming a delete) or
 * hand the item to MusicActionHelper.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.ImgItem;
import pelmezo.mobilemusic.bean.RingSetExpandableListBean;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;
import pelmezo.mobilemusic.util.RingActionUtil;

import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.Iterator;
import java.util.List;

public class RingSetExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Holder of the child row being bound right now. getChildView reassigns it on every call, and
     * the private helpers act on whatever row it points to.
     */
    private ChildViewHolder childViewHolder = null;
    /**
     * Gets what 3 with group and child positions in arg1/arg2 from the play listener, and an empty
     * message 99 once the delete dialog is confirmed.
     */
    private WeakHandler mHandler;
    private Context mContext;
    private LayoutInflater layoutInflater = null;
    /**
     * Each group supplies getNumber(), the count shown and used as the child count, and
     * getChildList(), the actual items. The two can differ, so lookups by position are guarded.
     */
    private RingSetExpandableListBean mRingsetDataBean;
    /**
     * Selects group titles, the child layout, the validity line, the artwork and the play icon
     * styling between ring-set and DIY behaviour.
     */
    private boolean isRingSet = false;
    /**
     * Combined with a ring-box content id, this blocks the more menu with a notice.
     */
    private boolean isOthersPage = false;
    /**
     * Flat mode: headers use the title layout with no name or count views, every child shows its
     * divider, and the flag is passed on to MusicActionHelper.
     */
    private boolean isNotNeedGroup = false;
    /**
     * Kept in a field so the confirm button's listener, created inside the dialog call, can
     * dismiss it.
     */
    private Dialog dialog;

    public RingSetExpandableAdapter(Context mContext, RingSetExpandableListBean RingSetDataBean, WeakHandler mHandler) {
        super();
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(this.mContext);
        this.mRingsetDataBean = RingSetDataBean;
        this.mHandler = mHandler;
    }

    public void setRingSet(boolean isRingSet) {
        this.isRingSet = isRingSet;
    }

    public void setShowCheck(boolean isShowCheck) {
    }

    public void setIsOthersPage(boolean isOthersPage) {
        this.isOthersPage = isOthersPage;
    }

    public void setNotNeedGroup(boolean isNotNeedGroup) {
        this.isNotNeedGroup = isNotNeedGroup;
    }

    @Override
    public int getGroupCount() {
        return mRingsetDataBean.getGroupList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty list or a null group gives no children. Otherwise the count is the group's
        // getNumber(), not its child list size.
        if (mRingsetDataBean.getGroupList().size() == 0 || mRingsetDataBean.getGroupList().get(groupPosition) == null) {
            return 0;
        }
        return mRingsetDataBean.getGroupList().get(groupPosition).getNumber();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself, boxed; row data has to be read from the bean by position.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        View view = convertView;
        // In flat mode the holder's fields stay null because the title layout is not searched,
        // which is why header text is only set when isNotNeedGroup is false.
        if (view == null) {
            groupViewHolder = new GroupViewHolder();
            if (isNotNeedGroup) {
                view = layoutInflater.inflate(R.layout.ring_set_groupitem_title, null);
            } else {
                view = layoutInflater.inflate(R.layout.ring_set_groupitem, null);
                groupViewHolder.groupName = (TextView) view.findViewById(R.id.ring_set_groupName);
                groupViewHolder.groupNum = (TextView) view.findViewById(R.id.ring_set_groupNum);
                groupViewHolder.deleteAll = (RelativeLayout) view.findViewById(R.id.ring_set_delete);
            }
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        if (!isNotNeedGroup) {
            // Ring-set titles by position: 0 current ring tone, 1 idle tones in the library, 2
            // collected tones.
            if (isRingSet) {
                if (groupPosition == 0) {
                    groupViewHolder.groupName.setText("当前彩铃");
                } else if (groupPosition == 1) {
                    groupViewHolder.groupName.setText("彩铃库闲置彩铃");
                } else if (groupPosition == 2) {
                    groupViewHolder.groupName.setText("收藏的彩铃");
                }
            } else {
                if (groupPosition == 0) {
                    // DIY titles: 0 is uploaded DIY tones with delete-all hidden, 1 is local DIY
                    // tones with it shown. Visibility is set in both branches because header views
                    // are recycled across positions.
                    groupViewHolder.groupName.setText("已上传DIY彩铃");
                    groupViewHolder.deleteAll.setVisibility(View.GONE);
                } else if (groupPosition == 1) {
                    groupViewHolder.groupName.setText("本地DIY铃音");
                    groupViewHolder.deleteAll.setVisibility(View.VISIBLE);
                    // Set again on each bind so the listener captures this call's groupPosition.
                    groupViewHolder.deleteAll.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            // With a count of 0 the click does nothing. With, say, 5, the dialog
                            // asks to delete 5 locally stored DIY tones, with cancel and delete
                            // buttons.
                            if (mRingsetDataBean.getGroupList().get(groupPosition).getNumber() != 0) {
                                String totalNum = String.valueOf(mRingsetDataBean.getGroupList().get(groupPosition).getNumber());
                                dialog = MiguDialogUtil.showDialogWithTwoChoice(mContext, "删除DIY铃音", "确定删除"
                                        + totalNum + "首本地存放的DIY铃音？", null, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        UEMAgent.onClick(v);
                                        // The actual deletion is left to the handler's owner; the
                                        // adapter does not touch the bean here.
                                        mHandler.sendEmptyMessage(99);
                                        dialog.dismiss();

                                    }
                                }, "取消", "删除");
                            }
                        }
                    });

                }
            }
            // Count label from getNumber(), e.g. 4 gives "（4首）". An empty list or null group shows
            // 0.
            if (mRingsetDataBean.getGroupList().size() == 0 || mRingsetDataBean.getGroupList().get(groupPosition) == null) {
                groupViewHolder.groupNum.setText("（0首）");
            } else {
                groupViewHolder.groupNum.setText("（" + mRingsetDataBean.getGroupList().get(groupPosition).getNumber() + "首）");
            }
        }
        return view;
    }

    public class GroupViewHolder {
        private TextView groupName;
        private TextView groupNum;
        private RelativeLayout deleteAll;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        View view = convertView;
        // With no data for this group, the convertView comes back as received and nothing is
        // bound.
        if (mRingsetDataBean.getGroupList().size() == 0 || mRingsetDataBean.getGroupList().get(groupPosition) == null) {
            return convertView;
        }
        // Both child layouts are searched with the same ids, so the holder shape is shared by the
        // two modes.
        if (view == null) {
            childViewHolder = new ChildViewHolder();
            if (isRingSet) {
                view = layoutInflater.inflate(R.layout.ring_wind_item, null);
            } else {
                view = layoutInflater.inflate(R.layout.ring_diy_item, null);
            }
            childViewHolder.backIcon = (ImageView) view.findViewById(R.id.ring_today_recommend_backIcon);
            childViewHolder.backColor = (ImageView) view.findViewById(R.id.ring_today_recommend_backColor);
            childViewHolder.playProgressBar = (android.widget.ProgressBar) view
                    .findViewById(R.id.ring_today_recommend_progressbar);
            childViewHolder.playIcon = (ImageView) view.findViewById(R.id.ring_today_recommend_play);
            childViewHolder.moreIcon = (RelativeLayout) view.findViewById(R.id.ring_today_recommend_more);
            childViewHolder.diyStatus = (TextView) view.findViewById(R.id.ring_today_recommend_diyStatus);
            childViewHolder.songName = (TextView) view.findViewById(R.id.ring_today_recommend_songName);
            childViewHolder.singerName = (TextView) view.findViewById(R.id.ring_today_recommend_singerName);
            childViewHolder.purchases = (TextView) view.findViewById(R.id.ring_today_recommend_purchases);
            childViewHolder.progress = (ProgressBar) view.findViewById(R.id.ring_today_recommend_progress);
            childViewHolder.progressLine = (View) view.findViewById(R.id.ring_today_recommend_progress_line);
            childViewHolder.line = view.findViewById(R.id.ring_today_recommend_line);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // Needed because the child count comes from getNumber(). For example, if getNumber() is 3
        // but the list holds 2 items, child 2 fails 2 < 3 and the view is returned unbound.
        if (mRingsetDataBean.getGroupList().size() < groupPosition + 1
                || mRingsetDataBean.getGroupList().get(groupPosition).getChildList().size() < childPosition + 1) {
            return view;
        }
        RBTSongItem item = mRingsetDataBean.getGroupList().get(groupPosition).getChildList().get(childPosition);
        // In grouped mode the divider is hidden only on the last child by getNumber(); with 3,
        // child 2 gets INVISIBLE, keeping its space.
        if (isNotNeedGroup) {
            childViewHolder.line.setVisibility(View.VISIBLE);
        } else {
            if (childPosition == mRingsetDataBean.getGroupList().get(groupPosition).getNumber() - 1) {
                childViewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                childViewHolder.line.setVisibility(View.VISIBLE);
            }

        }
        String songName = item.getSongName() == null ? "未知歌曲" : item.getSongName();
        childViewHolder.songName.setText(songName);
        // DIY items show their owner, others their singer. Blank values are written back into the
        // item, so later binds and clicks see the placeholder text.
        if (item.isDIYRing()) {
            if (item.getOwner() == null || item.getOwner().equals("")) {
                item.setOwner("乐听用户");
            }
            childViewHolder.singerName.setText(item.getOwner());
        } else {
            if (item.getSinger() == null || item.getSinger().equals("")) {
                item.setSinger("未知歌手");
            }
            childViewHolder.singerName.setText(item.getSinger());
        }

        // The validity text replaces the singer line and clears purchases when the content id
        // passes isRingNumberValid. Otherwise it goes in the purchases field and the singer stays.
        if (isRingSet) {
            String total = "有效期：" + item.getValidTime();
            String contentId = item.getContentId();
            if (RingActionUtil.isRingNumberValid(contentId)) {
                childViewHolder.singerName.setText(total);
                childViewHolder.purchases.setText("");
            } else {
                childViewHolder.purchases.setText(total);
            }
        } else {
            // DIY铃音状态处理
            if (groupPosition == 0) {
                // Only the uploaded DIY group shows the review badge. The codes 00 to 03 map to
                // reviewing, passed, refused and ordered, each with its own text colour and
                // background.
                childViewHolder.diyStatus.setVisibility(View.VISIBLE);
                String status = item.getStatus();
                // A null status, or a code outside 00 to 03, leaves the badge's text and colours
                // unset on this bind.
                if (status != null) {
                    if (status.equals("00")) {// 审核中
                        childViewHolder.diyStatus.setText("审核中");
                        childViewHolder.diyStatus.setTextColor(mContext.getResources().getColor(R.color.color_2196f3));
                        childViewHolder.diyStatus.setBackgroundResource(R.drawable.bg_diy_checking);
                    } else if (status.equals("01")) {// 审核通过
                        childViewHolder.diyStatus.setText("审核通过");
                        childViewHolder.diyStatus.setTextColor(mContext.getResources().getColor(R.color.color_669900));
                        childViewHolder.diyStatus.setBackgroundResource(R.drawable.bg_diy_passed);
                    } else if (status.equals("02")) {// 审核未通过
                        childViewHolder.diyStatus.setText("审核未通过");
                        childViewHolder.diyStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff0000));
                        childViewHolder.diyStatus.setBackgroundResource(R.drawable.bg_diy_refused);
                    } else if (status.equals("03")) {// 已订购
                        childViewHolder.diyStatus.setText("已订购");
                        childViewHolder.diyStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        childViewHolder.diyStatus.setBackgroundResource(R.drawable.bg_diy_bought);
                    }
                }
            } else {
                // Local DIY rows hide the badge, since their holders may come from recycled
                // uploaded rows.
                childViewHolder.diyStatus.setVisibility(View.GONE);
            }
        }

        // Listeners are replaced on every bind so recycled views act on the current positions.
        setBtnOnclickListener(groupPosition, childPosition);

        List<ImgItem> imgItems = item.getImgItems();

        // Only images whose size type is "01" are passed on. Each match triggers a load, so with
        // several matches the last one is the one shown. With no images at all, a null URL selects
        // fallback art.
        if (imgItems != null && imgItems.size() > 0) {
            for (Iterator<ImgItem> iterator = imgItems.iterator(); iterator.hasNext();) {
                ImgItem img = iterator.next();
                if (TextUtils.equals(img.getImgSizeType(), "01")) {
                    dealBackIconVisibleAndPlaySize(img.getImg(), groupPosition, childPosition);
                }
            }
        } else {
            dealBackIconVisibleAndPlaySize(null, groupPosition, childPosition);
        }
        // Runs last because its download check overrides the play icon chosen by the status logic.
        dealProgressAndPlayStatus(groupPosition, childPosition);
        return view;
    }

    public class ChildViewHolder {
        private ImageView backIcon;
        private ImageView backColor;
        private RelativeLayout moreIcon;
        private TextView diyStatus;
        private TextView songName;
        private TextView singerName;
        private TextView purchases;
        private ProgressBar playProgressBar;
        private ImageView playIcon;
        private ProgressBar progress;
        private View progressLine;
        private View line;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The play and artwork icons share one listener, and the more icon gets its own. All three are
     * attached to the views in childViewHolder, so this must be called after getChildView has set
     * it for the row.
     */
    private void setBtnOnclickListener(final int groupPosition, final int childPosition) {
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // 网络不可用,不能播放.
                if (NetUtil.checkNetWork() == 999) {
                    // A network check result of 999 shows the net_error string as a failure toast,
                    // and nothing is sent to the handler.
                    String netErrStr = BaseApplication.getApplication().getString(R.string.net_error);
                    MiguToast.showFailNotice(netErrStr);
                    return;
                }
                // The content id is read at click time from the bean by position, so it reflects
                // the bean as it is then, not at bind time.
                String contentId = mRingsetDataBean.getGroupList().get(groupPosition).getChildList().get(childPosition)
                        .getContentId();
                // Only ring-set mode rejects an empty content id or a ring-box id, each with its
                // own toast. DIY mode always posts the message.
                if (isRingSet) {
                    if (TextUtils.isEmpty(contentId)) {
                        MiguToast.showFailNotice("异常歌曲无法试听");
                        return;
                    }
                    if (RingActionUtil.isRingNumberValid(contentId)) {
                        MiguToast.showFailNotice("铃音盒不支持试听");
                        return;
                    }
                }
                // Playback itself is left to the handler's owner, which finds the item from arg1
                // (group) and arg2 (child).
                Message msg = new Message();
                msg.what = 3;
                msg.arg1 = groupPosition;
                msg.arg2 = childPosition;
                mHandler.sendMessage(msg);
            }
        };
        childViewHolder.playIcon.setOnClickListener(listener);
        childViewHolder.backIcon.setOnClickListener(listener);

        childViewHolder.moreIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Bounds are checked here so a click on a row whose data has since shrunk does
                // nothing.
                if (groupPosition < mRingsetDataBean.getGroupList().size()
                        && childPosition < mRingsetDataBean.getGroupList().get(groupPosition).getChildList().size()) {
                    RBTSongItem item = mRingsetDataBean.getGroupList().get(groupPosition).getChildList()
                            .get(childPosition);
                    // Holds the content id despite its name; it decides whether this is a ring-box
                    // item.
                    String songName = item.getContentId();
                    boolean isSpecialRing = false;
                    if (RingActionUtil.isRingNumberValid(songName)) {
                        isSpecialRing = true;
                    }
                    // Ring-box items on another user's page get a notice instead of the menu.
                    if (isOthersPage && isSpecialRing) {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), "铃音盒为特级会员专属铃音");
                        return;
                    }
                    // The context is cast to FragmentActivity, so the adapter has to be built with
                    // one for the more menu to open.
                    MusicActionHelper.handleRingItemClick((FragmentActivity) mContext, item, isNotNeedGroup, isRingSet,
                            isSpecialRing, groupPosition);
                }
            }
        });
    }

    /**
     * Only ring-set mode loads artwork. Priority is ring-box art for a ring-box id, then the given
     * URL, then DIY art, then the default picture; each uses the default picture on error and a
     * 1000 ms cross-fade.
     */
    private void dealBackIconVisibleAndPlaySize(String imgUrl, int groupPosition, int childPosition) {
        RBTSongItem item = mRingsetDataBean.getGroupList().get(groupPosition).getChildList().get(childPosition);
        if (isRingSet) {
            childViewHolder.backIcon.setVisibility(View.VISIBLE);
            String contentId = item.getContentId();

            if (RingActionUtil.isRingNumberValid(contentId)) {
                MiguImgLoader.with(mContext).load(R.drawable.rang_box_144).error(R.drawable.pic_default_79_123)
                        .crossFade(1000).into(childViewHolder.backIcon);
            } else if (imgUrl != null) {
                MiguImgLoader.with(mContext).load(imgUrl).error(R.drawable.pic_default_79_123).crossFade(1000)
                        .into(childViewHolder.backIcon);
            } else if(item.isDIYRing()){
                MiguImgLoader.with(mContext).load(R.drawable.rang_diy_144).error(R.drawable.pic_default_79_123)
                    .crossFade(1000).into(childViewHolder.backIcon);
            } else{
                MiguImgLoader.with(mContext).load(R.drawable.pic_default_79_123).error(R.drawable.pic_default_79_123)
                        .crossFade(1000).into(childViewHolder.backIcon);
            }

        }
    }

    /**
     * Playing shows the pause icon, paused shows the play icon, and both show the progress bar and
     * line. Any other status hides them.
     */
    private void dealProgressAndPlayStatus(int groupPosition, int childPosition) {

        RBTSongItem item = mRingsetDataBean.getGroupList().get(groupPosition).getChildList().get(childPosition);

        // 设置进度和播放状态
        childViewHolder.progress.setMax(item.getMaxProgress());
        childViewHolder.progress.setProgress(item.getProgress());

        if (item.getMusicStatus() == GsonContent.MusicStatus.playing) {
            childViewHolder.progress.setVisibility(View.VISIBLE);
            childViewHolder.progressLine.setVisibility(View.VISIBLE);
            // Ring-set mode shows the backColor overlay with a transparent icon background, while
            // DIY mode uses a solid color_e91e63 background behind a "here" style icon.
            if (isRingSet) {
                childViewHolder.playIcon.setImageResource(R.drawable.icon_pause_60);
                childViewHolder.backColor.setVisibility(View.VISIBLE);
                childViewHolder.playIcon.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            } else {
                childViewHolder.playIcon.setImageResource(R.drawable.icon_pause_here_60);
                childViewHolder.playIcon.setBackgroundColor(mContext.getResources().getColor(R.color.color_e91e63));
            }
        } else if (item.getMusicStatus() == GsonContent.MusicStatus.paused) {
            childViewHolder.progress.setVisibility(View.VISIBLE);
            childViewHolder.progressLine.setVisibility(View.VISIBLE);
            if (isRingSet) {
                childViewHolder.playIcon.setImageResource(R.drawable.icon_play_60);
                childViewHolder.backColor.setVisibility(View.VISIBLE);
                childViewHolder.playIcon.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            } else {
                childViewHolder.playIcon.setImageResource(R.drawable.icon_play_here_60);
                childViewHolder.playIcon.setBackgroundColor(mContext.getResources().getColor(R.color.color_e91e63));
            }

        } else {
            childViewHolder.progress.setVisibility(View.GONE);
            childViewHolder.progressLine.setVisibility(View.GONE);
            childViewHolder.playIcon.setBackgroundColor(Color.TRANSPARENT);
            if (isRingSet) {
                childViewHolder.backColor.setVisibility(View.GONE);
                // When idle in ring-set mode, the icon drawable is made transparent and the
                // overlay hidden, leaving only the artwork visible.
                childViewHolder.playIcon.setImageResource(R.color.transparent);
            } else {
                childViewHolder.playIcon.setImageResource(R.drawable.icon_play_here01_60);
            }
        }

        // 正在下载。
        if (item.isShowDownloadProgress()) {
            // While a download is in progress, the spinner shows and the icon is forced back to a
            // play icon, overriding the status choice above.
            childViewHolder.playProgressBar.setVisibility(View.VISIBLE);
            if (isRingSet) {
                childViewHolder.playIcon.setImageResource(R.drawable.icon_play_60);
            } else {
                childViewHolder.playIcon.setImageResource(R.drawable.icon_play_here_60);
            }

        } else {
            // INVISIBLE rather than GONE keeps the spinner's space, so the row layout does not
            // shift when downloads start or stop.
            childViewHolder.playProgressBar.setVisibility(View.INVISIBLE);
        }
    }
}
