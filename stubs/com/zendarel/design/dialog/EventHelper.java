package com.zendarel.design.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the maker's design library (not served): sets texts, visibility and listeners on
 * the views of a dialog by their ids. The setters return the helper, so calls can be chained.
 */
public class EventHelper {
    private static final EventHelper INSTANCE = new EventHelper();

    public static EventHelper getInstance() {
        return INSTANCE;
    }

    public EventHelper setText(Dialog dialog, int viewId, CharSequence text) {
        ((TextView) dialog.findViewById(viewId)).setText(text);
        return this;
    }

    public EventHelper setOnCilckListener(Dialog dialog, int viewId, View.OnClickListener listener) {
        dialog.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public EventHelper setVisible(Dialog dialog, int viewId, boolean visible) {
        dialog.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public EventHelper setOnDismissListener(Dialog dialog, DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public View findView(Dialog dialog, int viewId) {
        return dialog.findViewById(viewId);
    }
}
