/*
 * Shows a copied list of UIGroup cards whose holders come from ViewHolderFactory by show type.
 * Each card is bound together with the card before it. More cards can be appended through
 * addNewData, which redraws the whole list.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class VideoRingRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<UIGroup> mList;
    private Activity mContext;

    public VideoRingRecommendAdapter(Activity context, List<UIGroup> list) {
        this.mContext = context;
        mList = new ArrayList<>(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.getViewHolder(viewType, parent, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        UIGroup parenGroup = null;
        // Row 0 has no earlier card, so it gets null. Row n gets the group at index n - 1.
        if (position > 0 && (position - 1) < mList.size()) {
            parenGroup = mList.get(position - 1);
        }
        ((BaseAViewHolder)holder).bindData(mList.get(position), parenGroup);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getShowType();
    }

    /**
     * 添加新数据
     */
    public void addNewData(List<UIGroup> recommendList) {
        // Adds the new cards after the existing ones and redraws all rows; a null list throws
        // here.
        mList.addAll(recommendList);
        notifyDataSetChanged();
    }
}
