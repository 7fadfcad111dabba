/*
 * Tracks at most one dialog at a time in a single instance; show closes the previous dialog before
 * it opens a new one.
 */
package pelmezo.mobilemusic.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局加载框：show 显示一个不可点外部取消的转圈对话框，dismiss 关闭最近显示的那个。
 */
public class MiguProgressDialogUtil {

    private static final MiguProgressDialogUtil INSTANCE = new MiguProgressDialogUtil();

    private Dialog mDialog;

    private MiguProgressDialogUtil() {
    }

    public static MiguProgressDialogUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @return 显示出来的对话框；页面已关闭时返回 null
     */
    public Dialog show(Context context) {
        // A null context, or an activity that is already finishing, gets no dialog.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        // Showing a new dialog first closes the one currently tracked, so two loading dialogs from
        // this helper never overlap.
        dismiss();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mDialog = dialog;
        return dialog;
    }

    public void dismiss() {
        dismiss(mDialog);
        mDialog = null;
    }

    public void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 所在窗口已经销毁
            }
        }
        // Closing the tracked dialog through this overload also forgets it, so a later dismiss()
        // does not act on a stale reference.
        if (dialog == mDialog) {
            mDialog = null;
        }
    }
}
