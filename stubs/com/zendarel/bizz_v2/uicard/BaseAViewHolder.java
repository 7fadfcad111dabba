package com.zendarel.bizz_v2.uicard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendarel.bizz_v2.uicard.entity.UIGroup;

/**
 * Stand-in for the maker's card list library (not served): a list row that shows one card group
 * of a template page, given with the group before it (or null).
 */
public abstract class BaseAViewHolder extends RecyclerView.ViewHolder {

    public BaseAViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(UIGroup group, UIGroup parent);
}
