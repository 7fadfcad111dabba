/*
 * Shows one fixed view in a RecyclerView. The adapter reports a single item, wraps the view passed
 * to its constructor in a holder, and binds no data to it.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.uem.amberio.UEMAgent;

public class EmptyLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View mView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // The framework calls this generic form. The cast holds because onCreateViewHolder only
        // ever creates EmptyLayoutHolder.
        onBindViewHolder(
                (EmptyLayoutHolder) holder, position);
    }

    public EmptyLayoutAdapter(View mView) {
        super();
        this.mView = mView;
    }

    /**
     * Each holder wraps the same mView instance, and with one item only one holder is needed.
     */
    public EmptyLayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmptyLayoutHolder(mView);
    }

    public void onBindViewHolder(EmptyLayoutHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);

    }

    @Override
    public int getItemCount() {
        // Fixed at one row, whatever data exists elsewhere.
        return 1;
    }

    class EmptyLayoutHolder extends RecyclerView.ViewHolder {

        public EmptyLayoutHolder(View itemView) {
            super(itemView);
        }
    }
}
