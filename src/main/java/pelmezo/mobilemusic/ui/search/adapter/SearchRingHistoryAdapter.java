/*
 * Shows search-history strings in a RecyclerView and persists removals. The constructor copies the
 * given list, so later edits to the caller's list do not reach the adapter. Each bind stores the
 * row position as the item view's tag, and the adapter, registered as every row's click listener,
 * passes that tag to the OnItemClickListener. Tapping a row's close area removes the entry,
 * rewrites the "historyContent" key of the "searchRing" preferences and posts a refresh event on
 * RxBus. addDatas and clearDatas change only the in-memory list and write nothing to preferences.
 */
package pelmezo.mobilemusic.ui.search.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchRingHistoryAdapter extends RecyclerView.Adapter<SearchRingHistoryAdapter.ViewHolder>
        implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mList;
    private OnItemClickListener listener;
    private SharedPreferences sp;

    public SearchRingHistoryAdapter(Context context, List<String> list) {
        this.mContext = context;
        mList = new ArrayList<>(list);
        mInflater = LayoutInflater.from(context);
        sp = context.getSharedPreferences("searchRing", Context.MODE_PRIVATE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private RelativeLayout close;

        public ViewHolder(View view) {
            super(view);
            SkinManager.getInstance().applySkin(view, true);
            name = (TextView) view.findViewById(R.id.search_ring_history_view_name);
            close = (RelativeLayout) view.findViewById(R.id.search_ring_history_view_close_rl);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.search_ring_history_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Set once per created view; the position it reports comes from the tag that each bind
        // rewrites.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // onClick casts this tag back to an int, so it must stay a boxed Integer.
        holder.itemView.setTag(position);
        holder.name.setText(mList.get(position));
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                UEMAgent.onClick(v);
                // Removes the element at the index captured when this row was bound.
                mList.remove(position);
                saveToSP();
            }
        });
    }

    private void saveToSP() {
        // Wipes every key in the "searchRing" file before the joined history is written back.
        sp.edit().clear().apply();
        StringBuilder sb = new StringBuilder();
        // Joins the entries with commas and no trailing separator. For example, ["a", "b", "c"] is
        // stored as "a,b,c".
        for (int i = 0; i < mList.size(); i++) {
            if (i == (mList.size()) - 1) {
                sb.append(mList.get(i));
            } else {
                sb.append(mList.get(i)).append(",");
            }
        }
        notifyDataSetChanged();
        sp.edit().putString("historyContent", sb.toString()).apply();
        // Other parts of the app learn of the change through this event code, which carries a
        // payload of 0.
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_HISTORY_REFRESH, 0);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addDatas(String text) {
        if (null != mList) {
            // Inserts at index 0, so the newest entry is listed first.
            mList.add(0,text);
            notifyDataSetChanged();
        }
    }

    public void clearDatas() {
        if (null != mList) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public String getItemContent(int position) {
        return mList.get(position);
    }

    public interface OnItemClickListener {
        void itemOnClickListener(View v, int pos);
    }

    public void setOnItemOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        UEMAgent.onClick(v);
        if (null != listener) {
            listener.itemOnClickListener(v, (int) v.getTag());
        }
    }
}
