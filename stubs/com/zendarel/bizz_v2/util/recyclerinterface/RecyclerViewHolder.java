package com.zendarel.bizz_v2.util.recyclerinterface;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the maker's list helpers (not served): a row holder that reports a tap or a long
 * press on its row, with the row's adapter position, to the listeners set on it.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void setItemClickListener(final RecyclerViewItemClickListener listener) {
        itemView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, getAdapterPosition());
            }
        });
    }

    public void setItemLongClickListener(final RecyclerViewItemLongClickListener listener) {
        itemView.setOnLongClickListener(listener == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(v, getAdapterPosition());
                return true;
            }
        });
    }
}
