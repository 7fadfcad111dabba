package com.zendarel.design.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the maker's design library (not served): builds a dialog in the given style from a
 * layout of the app, e.g. {@code new MiguDialogBuilder(ctx, R.style.x).setContentView(R.layout.y)
 * .setListener(event).create().show()}. The listener fills the dialog once its content is set;
 * a subclass may also override {@link #onCreate(Dialog)}.
 */
public class MiguDialogBuilder {
    private final Context mContext;
    private final int mStyle;
    private int mLayoutRes;
    private IEvent mListener;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public MiguDialogBuilder(Context context, int style) {
        mContext = context;
        mStyle = style;
    }

    public MiguDialogBuilder setContentView(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public MiguDialogBuilder setListener(IEvent listener) {
        mListener = listener;
        return this;
    }

    public MiguDialogBuilder setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public MiguDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /** Builds the dialog (not shown yet). */
    public Dialog create() {
        Dialog dialog = new Dialog(mContext, mStyle);
        dialog.setContentView(mLayoutRes);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        if (mListener != null) {
            mListener.Event(dialog, EventHelper.getInstance());
        }
        onCreate(dialog);
        return dialog;
    }

    /** Called with each dialog built, after its content and listener are set. */
    public void onCreate(Dialog dialog) {
    }
}
