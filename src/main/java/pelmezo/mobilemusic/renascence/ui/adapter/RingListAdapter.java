/*
 * Shows a list of UIGroup cards in a RecyclerView and leaves holder creation to ViewHolderFactory,
 * keyed by each group's show type. The list is kept by reference, so changes the caller makes to
 * it appear here once the adapter is notified. When the RecyclerView uses a GridLayoutManager, the
 * adapter installs a span lookup so each group can set its own width in spans, with a full row as
 * the fallback.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.ColorRingRowTowViewHolder;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.List;

public class RingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the caller's own list, not a copy. It may be null, in which case getItemCount
     * reports zero rows.
     */
    private List<UIGroup> mList;

    private Activity mActivity;

    public RingListAdapter(Activity activity, List<UIGroup> list) {
        this.mList = list;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.getViewHolder(viewType, parent, mActivity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        if (null == holder) {
            return;
        }
        // A ColorRingRowTowViewHolder also receives the adapter and position along with its group.
        // Other BaseAViewHolder types receive only the group, with a null second argument. Any
        // other holder type is left unbound.
        if (holder instanceof ColorRingRowTowViewHolder) {
            ((ColorRingRowTowViewHolder) holder).bindData(this, position, mList.get(position),
                    null);
        } else if (holder instanceof BaseAViewHolder) {
            ((BaseAViewHolder) holder).bindData(mList.get(position), null);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only for grid layouts, since span sizes mean nothing to other
        // layout managers.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A group's own span size is used only when it is nonzero and at most 720;
                    // otherwise the item fills the row. Example: with a span count of 4, a group
                    // with span size 2 takes half a row, while a group with 0 takes all 4 spans.
                    return mList != null && !mList.isEmpty() && mList.get(position) != null && mList.get(position).getSpanSize() != 0 && mList.get(position).getSpanSize() <= 720
                            ? mList.get(position).getSpanSize()
                            : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A show type of 0, a null group or an empty list falls back to the superclass default of
        // 0, so ViewHolderFactory always receives some type.
        return mList != null && !mList.isEmpty() && mList.get(position) != null && mList
                .get(position).getShowType() != 0 ? mList.get(position).getShowType()
                : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }
}
