/*
 * Shows a fixed list of UIGroup cards. Each holder is created through ViewHolderFactory from the
 * group's show type and bound through BaseAViewHolder.bindData. When the RecyclerView uses a
 * GridLayoutManager, each group's span size sets its column width.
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

public class RingCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the constructor. It may be null, which gives zero rows.
     */
    private List<UIGroup> mList;
    private Activity mActivity;

    public RingCardAdapter(Activity activity, List<UIGroup> list) {
        this.mList = list;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the show type returned by getItemViewType.
        return ViewHolderFactory.getViewHolder(viewType, parent, mActivity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // Holders of other types receive no data.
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
        // A null group or a show type of 0 maps to the default type 0.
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
        // The lookup is installed when the adapter is attached, so the layout manager must already
        // be set on the RecyclerView by then.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mList != null && !mList.isEmpty() && mList.get(position) != null) {
                        // Zero or more than 720 counts as unset, and the card spans the full row.
                        // For example, with a span count of 3, a group span of 1 gives three cards
                        // per row.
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
