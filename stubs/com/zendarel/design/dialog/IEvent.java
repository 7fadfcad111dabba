package com.zendarel.design.dialog;

import android.app.Dialog;

/**
 * Stand-in for the maker's design library (not served): fills a dialog built by
 * {@link MiguDialogBuilder} (texts, click listeners) once its content view is set.
 */
public interface IEvent {
    void Event(Dialog dialog, EventHelper helper);
}
