/*
 * Shows a list of UIGroup entries in a RecyclerView, where each item's view type comes from its
 * show type and its grid width comes from its span size. ViewHolderFactory builds a holder for
 * each view type. onBindViewHolder gives each holder its own group and the group just before it.
 * The span lookup is installed only when the adapter is attached to a RecyclerView whose layout
 * manager is a GridLayoutManager. The constructor copies the list it is given, but updateData and
 * getListData share the caller's list object directly.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.ColorRingRowTowViewHolder;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class WonderfulTopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UIGroup> mList;
    private Activity mContext;

    /**
     * Copying the list means later changes to the caller's list do not reach the adapter. A null
     * list becomes an empty list, so getItemCount returns 0.
     */
    public WonderfulTopicDetailAdapter(Activity context, List<UIGroup> list) {
        super();
        this.mContext = context;
        if (list == null) {
            this.mList = new ArrayList<UIGroup>();
        } else {
            this.mList = new ArrayList<UIGroup>(list);
        }
    }

    /**
     * The clear runs on the old list before newList replaces it. If that old list came from an
     * earlier updateData call, it is the caller's own object, so the caller sees it emptied. No
     * notify call is made here, so the RecyclerView shows the new data only after it is notified
     * elsewhere.
     */
    public void updateData(List<UIGroup> newList) {
        if (this.mList != null) {
            this.mList.clear();
        } else {
            this.mList = new ArrayList<UIGroup>();
        }
        this.mList = newList;
    }

    public List<UIGroup> getListData() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = ViewHolderFactory.getViewHolder(viewType, parent, mContext);
        return viewHolder;
    }

    /**
     * group is the item at position - 1. For example, position 3 binds item 3 with item 2 as its
     * neighbour, while position 0 gets null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UEMAgent.addRecyclerViewClick(holder);
        UIGroup group = null;
        if (position > 0 && position - 1 < mList.size()) {
            group = mList.get(position - 1);
        }
        // A ColorRingRowTowViewHolder receives the adapter and the raw position and binds itself.
        // Its UICard is not given a position or a skin flag here.
        if((Object)holder instanceof ColorRingRowTowViewHolder){
            ((ColorRingRowTowViewHolder)(Object)holder).bindData(this, position, mList.get(position), group);
        }else{
            // A null group or a null card skips this stamping, but the null is still passed on to
            // bindData.
            if (mList.get(position) != null && mList.get(position).getUICard() != null) {
                mList.get(position).getUICard().setCurPosition(position);
                mList.get(position).getUICard().setIconSupportSkin(false);
            }

            // Every holder that is not a ColorRingRowTowViewHolder must be a BaseAViewHolder, or
            // this cast throws ClassCastException.
            BaseAViewHolder baseAViewHolder = (BaseAViewHolder) holder;
            baseAViewHolder.bindData(mList.get(position), group);
        }


    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is set only once, at attach time, so a layout manager set after attaching
        // gets no custom spans.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The item's own span is used when it is non-zero and at most 720; otherwise
                    // the item fills the row. For example, with a span count of 4, a span of 2
                    // gives a half row, while a span of 0 or 1000 gives 4.
                    return mList != null && !mList.isEmpty() && mList.get(position) != null
                            && mList.get(position).getSpanSize() != 0 && mList.get(position).getSpanSize() <= 720 ?
                            mList.get(position).getSpanSize() : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null group or a show type of 0 falls back to the superclass type. ViewHolderFactory
        // must build a holder for every value this can return.
        return mList != null && !mList.isEmpty() && mList.get(position) != null && mList.get(position).getShowType() != 0
                ? mList.get(position).getShowType() : super.getItemViewType(position);
    }

    public UICard getPositionData(int position) {
        // Returns null when the list is empty, the position is negative or the group is null. An
        // index past the end is still passed to get().
        return mList != null && !mList.isEmpty() && position >= 0 && mList.get(position) != null
                ? mList.get(position).getUICard() : null;
    }
}
