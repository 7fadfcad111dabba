/*
 * Shows UIGroup cards built by ViewHolderFactory from each group's show type, with grid span sizes
 * taken from the groups. It also stops playback for cards that leave the screen: when a holder's
 * view detaches while holding a playing MGBaseVideoPlayer, the shared player manager releases it.
 * getListData returns the same list to callers.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerManager;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.List;

public class RingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only in the constructor; null means zero rows.
     */
    private List<UIGroup> mList;
    private Activity mActivity;

    public RingDetailAdapter(Activity activity, List<UIGroup> list) {
        this.mList = list;
        this.mActivity = activity;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Looks for a video_player view inside any card type. Cards without one, or with a player
        // that is not playing, are left alone.
        if (holder != null) {
            MGBaseVideoPlayer player = (MGBaseVideoPlayer) holder.itemView.findViewById(R.id.video_player);
            if (player != null && player.isPlaying()) {
                // Release goes through the manager's shared instance, not the player directly.
                MGVideoPlayerManager.instance().releasePlayerOnViewDetachedFromWindow(player);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = ViewHolderFactory.getViewHolder(viewType, parent, mActivity);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // A null holder is skipped before binding.
        if (holder == null) return;
        if (holder instanceof BaseAViewHolder) {
            ((BaseAViewHolder) holder).bindData(mList.get(position), null);
        }
    }

    /**
     * 在网格布局中按每个卡包的 spanSize 分配列宽，无效时占满整行
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mList != null && !mList.isEmpty() && mList.get(position) != null) {
                        // For example, with a span count of 2, span 1 puts two cards side by side,
                        // while 0 or 800 gives a full-width card.
                        if (mList.get(position).getSpanSize() != 0 && mList.get(position).getSpanSize() <= 720) {
                            return mList.get(position).getSpanSize();
                        }
                    }
                    return gridManager.getSpanCount();
                }

            });
        }
    }

    /**
     * 根据返回显示卡包类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // A null group or a show type of 0 gives the superclass default, type 0.
        if (mList != null && !mList.isEmpty() && mList.get(position) != null) {
            if (mList.get(position).getShowType() != 0) {
                return mList.get(position).getShowType();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returns the live list, so callers see and change the adapter's data directly.
     */
    public List<UIGroup> getListData() {
        return mList;
    }
}
