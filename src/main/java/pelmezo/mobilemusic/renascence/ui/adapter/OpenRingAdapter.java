/*
 * Shows UIGroup cards built by ViewHolderFactory and makes a card clickable when it carries an
 * action URL. A click converts that URL into an OpenRingEvent through openRingEvent and posts it
 * on the RxBus rather than acting on it here. Show types select holder types the same way as in
 * the other card adapters.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.List;
import java.util.Map;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ring.openring.OpenRingEvent;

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
        UIGroup uiGroup = mList.get(position);
        if (holder instanceof BaseAViewHolder) {
            // Clears any listener left from a recycled holder, so a card without an action URL
            // does not keep an old click handler.
            holder.itemView.setOnClickListener(null);
            ((BaseAViewHolder) holder).bindData(uiGroup, null);
            // Read after bindData. A null group, a null card or an empty URL leaves the row with
            // no click handling.
            final UICard card = uiGroup != null ? uiGroup.getUICard() : null;
            if (card != null && !TextUtils.isEmpty(card.getActionUrl())) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        RxBus.getInstance().post(openRingEvent(card.getActionUrl()));
                    }
                });
            }
        }
    }

    /**
     * A card's action URL as the page's event: its path is the type (the presenter routes types it
     * does not handle as page addresses); a "price" parameter is the data, else the parameters.
     */
    static OpenRingEvent openRingEvent(String actionUrl) {
        Uri uri = Uri.parse(actionUrl);
        // Only this scheme prefix is stripped. A URL with any other scheme keeps its full text, up
        // to any '?', as the type.
        String type = actionUrl.replace("mgmusic://", "");
        if (uri.getQuery() == null) {
            return new OpenRingEvent(type);
        }
        Map<String, Object> params = RingServiceManager.parseQueryParams(uri);
        // Uri found a query, so the raw string holds a '?' to cut at. With a price key only that
        // value is passed on; otherwise the whole parameter map is.
        return new OpenRingEvent(type.substring(0, type.indexOf('?')), params.containsKey("price") ? params.get("price") : params);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null group or a show type of 0 falls back to the default type 0.
        if (mList != null && !mList.isEmpty() && mList.get(position) != null) {
            if (mList.get(position).getShowType() != 0) {
                return mList.get(position).getShowType();
            }
        }
        return super.getItemViewType(position);
    }
}
