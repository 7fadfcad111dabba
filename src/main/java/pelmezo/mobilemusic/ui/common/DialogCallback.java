/*
 * Shows a full-screen loading dialog in onStart and dismisses it in onFinished, tied to the given
 * Activity, so subclasses only implement the success and error handlers. The dialog is skipped
 * when showDialog is false or the activity is already finishing.
 */
package pelmezo.mobilemusic.ui.common;

import android.app.Activity;
import android.app.Dialog;

import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.cache.callback.SimpleCallBack;

public abstract class DialogCallback<T> extends SimpleCallBack<T> {

    private Dialog curDialog;
    private boolean showDialog = true;
    private Activity mActivity;

    public DialogCallback(Activity activity) {
        mActivity = activity;
    }

    /**
     * 是不是显示加载框进度框
     */
    public DialogCallback(Activity activity, boolean showDialog) {
        this.showDialog = showDialog;
        mActivity = activity;
    }

    private void hideDialog() {
        // Dismissal is skipped when the activity is finishing; otherwise only a dialog that is
        // still showing is dismissed.
        if (curDialog != null && curDialog.isShowing() && !mActivity.isFinishing()) {
            curDialog.dismiss();
        }
    }

    private void showDialog() {
        if (mActivity !=null && !mActivity.isFinishing()) {
            // Each start replaces curDialog, so only the most recent dialog is dismissed by
            // hideDialog.
            curDialog = MiguDialogUtil.showLoadingTipFullScreen(mActivity, "", "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog)
            showDialog();
    }

    @Override
    public void onFinished(boolean isCache) {
        super.onFinished(isCache);
        hideDialog();
    }
}
