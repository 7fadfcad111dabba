package com.zendarel.bizz_v2.util.recyclerinterface;

import android.view.View;

/** Stand-in for the maker's list helpers (not served): told of a long press on a list row. */
public interface RecyclerViewItemLongClickListener {
    void onItemLongClick(View v, long position);
}
