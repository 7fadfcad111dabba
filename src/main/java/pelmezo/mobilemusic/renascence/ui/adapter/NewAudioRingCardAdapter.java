/*
 * Renders a list of UIGroup cards whose view holders come from ViewHolderFactory, chosen by each
 * group's show type. Binding is handed to BaseAViewHolder.bindData. Under a GridLayoutManager,
 * each group's span size decides how many columns it takes. setListData swaps in a new list and
 * redraws everything.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.List;

/**
 * @Desc: 音乐铃声卡包
 */

public class NewAudioRingCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced as a whole by setListData. It may be null, which the count, type and span lookups
     * all treat as zero rows.
     */
    private List<UIGroup> mList;
    private Activity mActivity;

    public NewAudioRingCardAdapter(Activity activity, List<UIGroup> list) {
        this.mList = list;
        this.mActivity = activity;
    }

    public void setListData(List<UIGroup> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory turns the show type returned by getItemViewType into a concrete card holder.
        return ViewHolderFactory.getViewHolder(viewType, parent ,mActivity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // Holders that are not BaseAViewHolder are left unbound.
        if (holder instanceof BaseAViewHolder) {
            ((BaseAViewHolder) holder).bindData(mList.get(position), null);
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null group or a show type of 0 falls back to the superclass default, type 0.
        if (mList != null && !mList.isEmpty() && mList.get(position) != null) {
            if (mList.get(position).getShowType() != 0) {
                return mList.get(position).getShowType();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup; other layout managers are left untouched.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mList != null && !mList.isEmpty() && mList.get(position) != null) {
                        // A span of 0 or above 720 counts as unset, and the card fills the row.
                        // For example, with a span count of 4, a group with span 2 takes half a
                        // row, while one with 0 takes all 4 columns.
                        if (mList.get(position).getSpanSize() != 0 && mList.get(position).getSpanSize() <= 720) {
                            return mList.get(position).getSpanSize();
                        }
                    }
                    return gridManager.getSpanCount();
                }

            });
        }
    }
}
