package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.List;

/**
 * Builds card rows through ViewHolderFactory from each UIGroup's showType. Unlike the other card
 * adapters, it sets no span sizes.
 */
public class OpenRingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private List<UIGroup> mList;

    public OpenRingAdapter(Activity activity, List<UIGroup> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.getViewHolder(viewType, parent, mActivity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // The entry is read before the type check, so mList must hold position even for holders
        // that are not BaseAViewHolder.
        UIGroup uiGroup = mList.get(position);
        if (holder instanceof BaseAViewHolder) {
            ((BaseAViewHolder) holder).bindData(uiGroup, null);
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry or a showType of 0 falls back to the default view type.
        if (mList != null && !mList.isEmpty() && mList.get(position) != null) {
            if (mList.get(position).getShowType() != 0) {
                return mList.get(position).getShowType();
            }
        }
        return super.getItemViewType(position);
    }
}
