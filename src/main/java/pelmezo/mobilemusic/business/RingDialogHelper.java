/*
 * Shows a dialog described by a DialogInfoBean on an Activity and carries out its button actions.
 * showDialog picks a one- or two-button layout from the button count and stores the result in the
 * static currentDialog. It highlights the first styled phrase in the text and finishes the
 * activity on dismissal when the bean is flagged. handleButtonClick routes to the button's action
 * URL, finishes the activity if flagged, then dismisses currentDialog.
 */
package pelmezo.mobilemusic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.ButtonInfoBean;
import pelmezo.mobilemusic.bean.ContentStyleBean;
import pelmezo.mobilemusic.bean.DialogInfoBean;
import pelmezo.mobilemusic.launch.RingServiceManager;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.android.util.ListUtils;
import com.zendarel.bizz_v2.R;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.util.HtmlTextUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.uem.amberio.UEMAgent;

public class RingDialogHelper {
    /**
     * Shared by every caller: it is replaced each time showDialog builds a one- or two-button
     * dialog, and dismissDialog closes whatever it holds.
     */
    public static Dialog currentDialog = null;

    public static void showDialog(final Activity activity, final DialogInfoBean dialogInfoBean) {
        // With no bean or no button list, nothing is shown. A failure toast of the text appears
        // only when there is text.
        if (dialogInfoBean == null || dialogInfoBean.getButtonList() == null) {
            if (dialogInfoBean != null) {
                if (!TextUtils.isEmpty(dialogInfoBean.getText())) {
                    MiguToast.showFailNotice(dialogInfoBean.getText());
                }
            }
            return;
        }
        int size = dialogInfoBean.getButtonList().size();
        // Only lists of exactly 1 or 2 buttons produce a dialog. Lists with 0 or 3 or more buttons
        // are ignored and currentDialog keeps its old value.
        switch (size) {
            case 1:
                currentDialog = MiguDialogUtil.showDialogWithOneChoice(activity,
                        TextUtils.isEmpty(dialogInfoBean.getTitle()) ? "" : dialogInfoBean.getTitle(),
                        dialogInfoBean.getText(), new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                UEMAgent.onClick(v);
                                handleButtonClick(activity, dialogInfoBean, dialogInfoBean.getButtonList().get(0));
                            }
                        }, dialogInfoBean.getButtonList().get(0).getButtonText());
                // Touching outside will not close it, so a click or other dismissal is needed.
                currentDialog.setCanceledOnTouchOutside(false);
                currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {
                        // Runs on any dismissal, including the one triggered by handleButtonClick.
                        if (dialogInfoBean.isNeedFinishActivity()) {
                            activity.finish();
                        }
                    }
                });
                View title = currentDialog.findViewById(R.id.tv_title);
                // The one-button layout always hides its title view, even though a title was
                // passed in.
                title.setVisibility(View.GONE);
                TextView tvDescribe = (TextView) currentDialog.findViewById(R.id.tv_describe);
                // Removes the line cap so long server text is shown in full.
                tvDescribe.setMaxLines(Integer.MAX_VALUE);
                tvDescribe.setPadding(0, DisplayUtil.dip2px(15.0F), 0, 0);
                String text = "";
                // Only the first style entry is used. Every occurrence of its text is wrapped in a
                // font tag, for example "Pay 5 now" with style text "5" and color "#FF0000"
                // becomes "Pay <font color="#FF0000">5</font> now".
                if (!ListUtils.isEmpty(dialogInfoBean.getTextStyle())) {
                    if (dialogInfoBean.getTextStyle().get(0) != null) {
                        ContentStyleBean styleBean = (ContentStyleBean) dialogInfoBean.getTextStyle().get(0);
                        if (!TextUtils.isEmpty(styleBean.getText()) && !TextUtils.isEmpty(styleBean.getTextColor())) {
                            String key = styleBean.getText();
                            text = tvDescribe.getText().toString().replace(key, "<font color=\"" + styleBean.getTextColor() + "\">" + styleBean.getText() + "</font>");
                        }
                    }
                }
                // When no style applied, the plain text still goes through HtmlTextUtils, so both
                // paths set the text the same way.
                HtmlTextUtils.setHtmlText(tvDescribe, TextUtils.isEmpty(text) ? tvDescribe.getText().toString() : text);
                break;
            case 2:
                // Button 0 drives the first listener and label, and button 1 the second.
                // getButtonTextOrEmpty turns a null button entry into an empty label.
                currentDialog = MiguDialogUtil.getDialogWithTwoChoice(activity,
                        TextUtils.isEmpty(dialogInfoBean.getTitle()) ? "" : dialogInfoBean.getTitle(),
                        dialogInfoBean.getText(), new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                UEMAgent.onClick(v);
                                handleButtonClick(activity, dialogInfoBean, dialogInfoBean.getButtonList().get(0));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                UEMAgent.onClick(v);
                                handleButtonClick(activity, dialogInfoBean, dialogInfoBean.getButtonList().get(1));
                            }
                        }, getButtonTextOrEmpty(dialogInfoBean.getButtonList().get(0)), getButtonTextOrEmpty(dialogInfoBean.getButtonList().get(1)));
                currentDialog.setCanceledOnTouchOutside(false);
                currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {
                        if (dialogInfoBean.isNeedFinishActivity()) {
                            activity.finish();
                        }
                    }
                });
                // Unlike the one-button case, the title view is left visible here.
                TextView tvDescribeInfo = (TextView) currentDialog.findViewById(R.id.tv_describe);
                tvDescribeInfo.setMaxLines(Integer.MAX_VALUE);
                String textInfo = "";
                if (!ListUtils.isEmpty(dialogInfoBean.getTextStyle())) {
                    if (dialogInfoBean.getTextStyle().get(0) != null) {
                        ContentStyleBean styleBean = (ContentStyleBean) dialogInfoBean.getTextStyle().get(0);
                        if (!TextUtils.isEmpty(styleBean.getText()) && !TextUtils.isEmpty(styleBean.getTextColor())) {
                            String key = styleBean.getText();
                            textInfo = tvDescribeInfo.getText().toString().replace(key, "<font color=\"" + styleBean.getTextColor() + "\">" + styleBean.getText() + "</font>");
                        }
                    }
                }
                HtmlTextUtils.setHtmlText(tvDescribeInfo, TextUtils.isEmpty(textInfo) ? tvDescribeInfo.getText().toString() : textInfo);
                // Shown explicitly, after its text has been styled.
                currentDialog.show();
                break;
            default:
                break;
        }
    }

    public static void handleButtonClick(final Activity activity, final DialogInfoBean dialogInfoBean, final ButtonInfoBean buttonInfoBean) {
        // A null button yields an empty URL, which skips routing.
        final String actionUrl = getActionUrl(buttonInfoBean);
        if (!TextUtils.isEmpty(actionUrl)){
            RingServiceManager.routeToAllPage(activity, actionUrl, "", 0, false, false, new Bundle());
        }
        // The activity is finished before the dialog is dismissed. When the bean is flagged, the
        // dismiss listener then calls finish again.
        if (dialogInfoBean.isNeedFinishActivity()) {
            activity.finish();
        }
        dismissDialog();
    }

    private static String getButtonTextOrEmpty(final ButtonInfoBean buttonInfoBean) {
        // Null-safe, so a null entry in the button list still gives a label.
        return buttonInfoBean != null ? buttonInfoBean.getButtonText() : "";
    }

    private static String getActionUrl(final ButtonInfoBean buttonInfoBean) {
        return buttonInfoBean != null ? buttonInfoBean.getActionUrl() : "";
    }

    private static void dismissDialog() {
        // Does nothing when no dialog has been stored yet.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }
}
