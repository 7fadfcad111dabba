package com.zendarel.bizz_v2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendarel.bizz_v2.R;

/**
 * Stand-in for the maker's dialog helpers (not served): the app's common dialogs, built in code.
 * Their views carry the library's ids: title tv_title, message tv_describe, buttons tv_cancel and
 * tv_do, edit box edt, check box checkBox in its row ll_local. A button whose listener is null
 * closes the dialog; a given listener decides itself. A null button text is "取消" / "确定".
 * The show... methods show the dialog, get... only builds it.
 */
public class MiguDialogUtil {
    private static final int TITLE_COLOR = Color.parseColor("#1e1e1e");
    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int OK_COLOR = Color.parseColor("#FF3A61");
    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    public static Dialog showDialogWithOneChoice(Context context, String title, String content,
                                                 View.OnClickListener listener, String buttonText) {
        LinearLayout card = card(context, title);
        card.addView(message(context, content));
        Dialog dialog = dialog(context, card);
        buttons(context, card, dialog, null, null, listener, buttonText, false);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialogWithTwoChoice(Context context, String title, String content,
                                                 View.OnClickListener cancelListener, View.OnClickListener okListener,
                                                 String cancelText, String okText) {
        Dialog dialog = getDialogWithTwoChoice(context, title, content, cancelListener, okListener, cancelText, okText);
        dialog.show();
        return dialog;
    }

    public static Dialog getDialogWithTwoChoice(Context context, String title, String content,
                                                View.OnClickListener cancelListener, View.OnClickListener okListener,
                                                String cancelText, String okText) {
        LinearLayout card = card(context, title);
        card.addView(message(context, content));
        Dialog dialog = dialog(context, card);
        buttons(context, card, dialog, cancelListener, cancelText, okListener, okText, true);
        return dialog;
    }

    /** Upload progress: tv_describe holds the percentage (given as text, e.g. "0"), one button. */
    public static Dialog showDialogWithOneChoiceProgress(Context context, String title, String progress,
                                                         View.OnClickListener listener, String buttonText) {
        LinearLayout card = card(context, title);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(text(context, R.id.tv_describe, progress, 15, TEXT_COLOR));
        row.addView(text(context, View.NO_ID, "%", 15, TEXT_COLOR));
        row.setPadding(0, dp(context, 12), 0, dp(context, 20));
        card.addView(row);
        Dialog dialog = dialog(context, card);
        dialog.setCancelable(false);
        buttons(context, card, dialog, null, null, listener, buttonText, false);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialogWithTwoChoiceAndEdit(Context context, String title, String text, String hint,
                                                        InputFilter[] filters, View.OnClickListener cancelListener,
                                                        View.OnClickListener okListener, String cancelText,
                                                        String okText) {
        LinearLayout card = card(context, title);
        card.addView(edit(context, text, hint, filters));
        Dialog dialog = dialog(context, card);
        buttons(context, card, dialog, cancelListener, cancelText, okListener, okText, true);
        dialog.show();
        return dialog;
    }

    /** The edit dialog with a "设为公开" check box (checkBox, in row ll_local), checked as given. */
    public static Dialog showDialogWithTwoChoiceAndEditCheckbox(Context context, String title, String text,
                                                                String hint, InputFilter[] filters,
                                                                View.OnClickListener cancelListener,
                                                                View.OnClickListener okListener, String cancelText,
                                                                String okText, boolean checked) {
        LinearLayout card = card(context, title);
        card.addView(edit(context, text, hint, filters));
        LinearLayout local = new LinearLayout(context);
        local.setId(R.id.ll_local);
        local.setGravity(Gravity.CENTER_VERTICAL);
        local.setPadding(dp(context, 20), 0, dp(context, 20), dp(context, 12));
        CheckBox checkBox = new CheckBox(context);
        checkBox.setId(R.id.checkBox);
        checkBox.setChecked(checked);
        checkBox.setText("设为公开");
        checkBox.setTextColor(TEXT_COLOR);
        local.addView(checkBox);
        card.addView(local);
        Dialog dialog = dialog(context, card);
        buttons(context, card, dialog, cancelListener, cancelText, okListener, okText, true);
        dialog.show();
        return dialog;
    }

    /** A spinner with a tip (and a second line, when given) over the whole screen. */
    public static Dialog showLoadingTipFullScreen(Context context, String tip, String subTip) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = dp(context, 20);
        box.setPadding(padding, padding, padding, padding);
        box.setBackground(rounded(Color.parseColor("#CC000000"), dp(context, 8)));
        box.addView(new ProgressBar(context));
        for (String line : new String[]{tip, subTip}) {
            if (!TextUtils.isEmpty(line)) {
                TextView view = text(context, View.NO_ID, line, 14, Color.WHITE);
                view.setPadding(0, dp(context, 8), 0, 0);
                box.addView(view);
            }
        }
        LinearLayout screen = new LinearLayout(context);
        screen.setGravity(Gravity.CENTER);
        screen.addView(box);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /** The white card the dialogs are drawn on, with its title (tv_title, gone when empty). */
    private static LinearLayout card(Context context, String title) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(rounded(Color.WHITE, dp(context, 12)));
        card.setPadding(0, dp(context, 20), 0, 0);
        TextView titleView = text(context, R.id.tv_title, title, 17, TITLE_COLOR);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(context, 20), 0, dp(context, 20), dp(context, 8));
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        card.addView(titleView);
        return card;
    }

    private static TextView message(Context context, String content) {
        TextView view = text(context, R.id.tv_describe, content, 15, TEXT_COLOR);
        view.setPadding(dp(context, 20), dp(context, 4), dp(context, 20), dp(context, 20));
        return view;
    }

    private static EditText edit(Context context, String text, String hint, InputFilter[] filters) {
        EditText edit = new EditText(context);
        edit.setId(R.id.edt);
        if (filters != null) {
            edit.setFilters(filters);
        }
        edit.setHint(hint);
        edit.setText(text);
        edit.setSelection(edit.getText().length());
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        edit.setTextColor(TITLE_COLOR);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(context, 20), dp(context, 4), dp(context, 20), dp(context, 12));
        edit.setLayoutParams(params);
        return edit;
    }

    /** The button row under a line: the cancel button (tv_cancel) only when withCancel. */
    private static void buttons(Context context, LinearLayout card, final Dialog dialog,
                                View.OnClickListener cancelListener, String cancelText,
                                View.OnClickListener okListener, String okText, boolean withCancel) {
        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(context);
        if (withCancel) {
            row.addView(button(context, dialog, R.id.tv_cancel, cancelText == null ? "取消" : cancelText,
                    TEXT_COLOR, cancelListener));
            View divider = new View(context);
            divider.setBackgroundColor(LINE_COLOR);
            row.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        row.addView(button(context, dialog, R.id.tv_do, okText == null ? "确定" : okText, OK_COLOR, okListener));
        card.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
    }

    private static TextView button(Context context, final Dialog dialog, int id, String label, int color,
                                   View.OnClickListener listener) {
        TextView button = text(context, id, label, 16, color);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        button.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return button;
    }

    private static TextView text(Context context, int id, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** A dialog without title bar showing the card, 80% of the screen wide. */
    private static Dialog dialog(Context context, View card) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(card);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static GradientDrawable rounded(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
