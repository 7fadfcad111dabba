/*
 * Builds the module's dialogs in code rather than from layouts. newDialog makes a title-less
 * window with a transparent background, content gives it a white rounded vertical panel, and text
 * and button add styled views, with sizes converted by dp. showDialogWithTwoChoice places two
 * equal-width buttons in a row, showFlowDialog stacks three buttons with fixed ids, and
 * showVVipDialog reuses the two-button prompt. Every dialog is shown before it is returned, so
 * callers adjust a dialog that is already visible.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.launch.RingServiceManager;

import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

/**
 * The module's own prompt dialogs: a two-button prompt, the membership offer and the mobile data
 * warning before an upload. Each is shown at once and returned.
 */
public class MiguDialogUtil {

    private MiguDialogUtil() {
    }

    /**
     * A prompt with a cancel and a confirm button. A button whose listener is null just closes
     * the dialog; a given listener decides itself whether to close it. A null or empty title is
     * not shown; null button texts become "取消" and "确定".
     */
    public static Dialog showDialogWithTwoChoice(Context context, String title, String message,
                                                 View.OnClickListener cancelListener,
                                                 View.OnClickListener okListener,
                                                 String cancelText, String okText) {
        // The two-button prompt always lets a touch outside close it.
        Dialog dialog = newDialog(context, true);
        LinearLayout content = content(context);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, 17, 0xFF1E1E1E);
            titleView.setGravity(Gravity.CENTER);
            content.addView(titleView);
            titleView.setText(title);
        }
        TextView messageView = text(context, 15, 0xFF666666);
        messageView.setGravity(Gravity.CENTER);
        // Padding of 12dp above and 20dp below separates the message from the title and from the
        // button row.
        messageView.setPadding(0, dp(context, 12), 0, dp(context, 20));
        messageView.setText(message);
        content.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(buttons);
        // Cancel is added first, so it sits on the left; both buttons share the row equally
        // through weight().
        buttons.addView(button(dialog, 0, cancelText != null ? cancelText : "取消", 0xFF666666, cancelListener),
                weight());
        buttons.addView(button(dialog, 0, okText != null ? okText : "确定", 0xFFE91E63, okListener), weight());
        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }

    /**
     * Offers the membership to a user who has not opened the ring function; "去开通" opens the
     * membership page in the host's browser.
     */
    public static void showVVipDialog(final Activity activity) {
        // A one-element array lets the confirm listener reach the dialog, which is only assigned
        // once showDialogWithTwoChoice returns.
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = showDialogWithTwoChoice(activity, "温馨提示", "开通会员即可享受彩铃包月特权", null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A button with its own listener skips the built-in UEMAgent call and
                        // dismiss, so this listener makes both calls itself before routing to the
                        // browser page.
                        UEMAgent.onClick(v);
                        dialog[0].dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "开通会员");
                        bundle.putString("url", "app/v2/controller/order/vip-cailing.shtml");
                        bundle.putBoolean("SHOWMINIPALYER", false);
                        RingServiceManager.routeToPage(activity, "browser", null, 0, false, bundle);
                    }
                }, "取消", "去开通");
    }

    /**
     * The warning shown before uploading over mobile data, with its message (id
     * gprs_warm_message) and the buttons "继续" (gprs_warm_continue), "取消" (gprs_warm_cancel)
     * and "免流量" (gprs_warm_free_flow); each button closes the dialog until the caller sets its
     * own listener. type (the caller's business code) and source (its page code) name the
     * caller; cancelable lets a touch outside close the dialog.
     */
    public static Dialog showFlowDialog(Context context, int type, boolean cancelable, String source) {
        // cancelable only controls touches outside the dialog; the Dialog's own back-key
        // cancelling is left at its default.
        Dialog dialog = newDialog(context, cancelable);
        LinearLayout content = content(context);
        TextView titleView = text(context, 17, 0xFF1E1E1E);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("流量提醒");
        content.addView(titleView);
        TextView messageView = text(context, 15, 0xFF666666);
        messageView.setId(R.id.gprs_warm_message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, dp(context, 12), 0, dp(context, 20));
        messageView.setText("当前为移动网络，上传将消耗流量");
        content.addView(messageView);
        // The buttons are stacked vertically without weights. Their ids let the caller find them
        // with dialog.findViewById and set its own click listeners.
        content.addView(button(dialog, R.id.gprs_warm_continue, "继续", 0xFFE91E63, null));
        content.addView(button(dialog, R.id.gprs_warm_free_flow, "免流量", 0xFF1E1E1E, null));
        content.addView(button(dialog, R.id.gprs_warm_cancel, "取消", 0xFF666666, null));
        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }

    private static Dialog newDialog(Context context, boolean cancelOnTouchOutside) {
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, which each show method calls
        // later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the content panel show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static LinearLayout content(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 20);
        content.setPadding(padding, padding, padding, dp(context, 8));
        content.setMinimumWidth(dp(context, 280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);
        return content;
    }

    private static TextView text(Context context, float sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private static TextView button(final Dialog dialog, int id, String label, int color,
                                   final View.OnClickListener listener) {
        Context context = dialog.getContext();
        TextView button = text(context, 16, color);
        // An id of 0 means no id is set, which is how the two-choice buttons are built.
        if (id != 0) {
            button.setId(id);
        }
        button.setGravity(Gravity.CENTER);
        button.setMinHeight(dp(context, 44));
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A given listener replaces the default entirely, so it must dismiss the dialog
                // itself if the dialog should close.
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    UEMAgent.onClick(v);
                    dialog.dismiss();
                }
            }
        });
        return button;
    }

    private static LinearLayout.LayoutParams weight() {
        // A width of 0 with weight 1 splits the row evenly between the buttons.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 20dp at density 1.33 is 26.6, and adding 0.5 gives 27
        // rather than the truncated 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
