/*
 * Base for dialog fragments that are built from a subclass layout. onCreateDialog makes a
 * titleless Dialog, applies the optional window animation and binds views with ButterKnife.
 * onActivityCreated then makes the window background transparent, applies initWindow and runs
 * beforeInit, initData, initView and initListener in that order. The show overloads add the
 * fragment through a transaction committed with state loss allowed. mIsShowing, cleared in
 * onDismiss, blocks a second add while one is pending.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class RingBaseDialogFragment extends DialogFragment {
    /**
     * Set when show commits and cleared in onDismiss. Because the commit is asynchronous, isAdded
     * can still be false on a quick second call; this flag stops the fragment from being added
     * twice.
     */
    private boolean mIsShowing;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        if(window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params = window.getAttributes();
            // getAnimId returns 0 by default, which keeps the window's standard animations;
            // subclasses return a style id to replace them.
            if (params != null && getAnimId() != 0) {
                params.windowAnimations = getAnimId();
            }
        }
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Views are bound before onActivityCreated runs the init hooks, so subclasses can use
        // their bound fields in initView and initListener.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Without a dialog none of the init hooks run.
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            initWindow(window);
        }
        beforeInit();
        initData();
        initView();
        initListener();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void beforeInit() {

    }

    /**
     * Default placement is at the bottom, full width and wrap-content height. Subclasses override
     * this to position the window differently.
     */
    protected void initWindow(Window window) {
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    protected void initData() {

    }

    protected void initView() {

    }

    protected void initListener() {

    }

    protected int getAnimId() {
        return 0;
    }

    public void close() {
        // Allowing state loss lets close run after the activity has saved its state without an
        // IllegalStateException.
        dismissAllowingStateLoss();
    }

    public RingBaseDialogFragment show(Activity activity) {
        // For an activity that is not a FragmentActivity nothing is shown, but this instance is
        // still returned for chaining.
        if (activity instanceof FragmentActivity) {
            show(((FragmentActivity) activity).getSupportFragmentManager(),
                    "migu");
        }
        return this;
    }

    public RingBaseDialogFragment show(FragmentManager fragmentManager) {
        show(fragmentManager,
                "migu");
        return this;
    }

    /**
     * A null tag falls back to the same fixed default tag used by the other overloads.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        // Every condition must hold. Calls while the fragment is already added, visible or
        // pending, or with a null manager, are ignored.
        if (!isAdded() && !isVisible() && fragmentManager != null
                && !mIsShowing) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag == null ? "migu" : tag);
            transaction.commitAllowingStateLoss();
            mIsShowing = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mIsShowing = false;
    }

}
