package com.zendarel.bizz_v2.util.recyclerinterface;

import android.view.View;

/** Stand-in for the maker's list helpers (not served): told of a tap on a list row. */
public interface RecyclerViewItemClickListener {
    void onItemClick(View v, int position);
}
