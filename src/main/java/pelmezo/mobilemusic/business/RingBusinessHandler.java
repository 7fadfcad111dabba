/*
 * Asks the server what to do next for a ring operation and turns the reply into bus events that
 * other code acts on. requestNextOperation builds the request parameters and a loader, and the
 * loader's callbacks post start and finish messages on event 20000005. A reply with code "000000"
 * and data goes to handleDialogAction, which dispatches on the dialog's show type. Other replies
 * become a one-button dialog posted on event 20000006. Failures show a toast and call
 * postFinishActivity. For operation "888", dialogs are flagged to finish the activity and an extra
 * finish-activity message is posted.
 */
package pelmezo.mobilemusic.business;

import android.text.TextUtils;

import pelmezo.mobilemusic.bean.ButtonInfoBean;
import pelmezo.mobilemusic.bean.DialogInfoBean;
import pelmezo.mobilemusic.bean.RingBusinessBean;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.google.gson.Gson;
import com.zendarel.bizz.entity.NextOperationResult;
import com.zendarel.bizz.loder.GetNextOperationLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RingBusinessHandler {
    /**
     * Written by requestNextOperation and read later inside the NetParam's generateParams, so it
     * holds the mapped type for the current request.
     */
    String operationType = "";

    public void requestNextOperation(final String opType, final String contentId, final String copyrightId, final String resourceType) {
        // Cleared first so the value left by an earlier request never leaks into this one before
        // the switch assigns it.
        operationType = "";
        switch (opType) {
            // action "888" is sent to the server as operation type "9"
            case "888":
                operationType = "9";
                break;
            default:
                operationType = opType;
                break;
        }
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                // oprType is always sent, even when empty. The three ids are added only when
                // non-empty, so null or "" values are left out of the request.
                final Map<String, String> params = new HashMap<>();
                params.put("oprType", operationType);
                if (!TextUtils.isEmpty(contentId)) {
                    params.put("contentId", contentId);
                }
                if (!TextUtils.isEmpty(copyrightId)) {
                    params.put("copyrightId", copyrightId);
                }
                if (!TextUtils.isEmpty(resourceType)) {
                    params.put("resourceType", resourceType);
                }
                return params;
            }
        };
        // The loader reports through this callback: onStart before the request, then exactly one
        // of onError or onSuccess, and onFinished with the outcome.
        GetNextOperationLoader<NextOperationResult> nextOperationLoader = new GetNextOperationLoader<>(netParam, new SimpleCallBack<NextOperationResult>() {
            @Override
            public void onStart() {
                // Lets listeners on event 20000005 react before any network reply arrives.
                super.onStart();
                final RingBusinessBean businessBean = new RingBusinessBean();
                businessBean.setMessage("ring_business_logic_start");
                RxBus.getInstance().post(20000005L, businessBean);
            }

            @Override
            public void onFinished(final boolean hasSuccess) {
                super.onFinished(hasSuccess);
                final RingBusinessBean businessBean = new RingBusinessBean();
                businessBean.setMessage("ring_business_logic_finish");
                // hasSuccess travels with the finish message so listeners can tell a failed load
                // from a good one.
                businessBean.setHasFinishSuccess(hasSuccess);
                RxBus.getInstance().post(20000005L, businessBean);
            }

            @Override
            public void onError(final ApiException e) {
                // On an error the user gets a generic failure toast, and postFinishActivity closes
                // the flow only for "888".
                LogUtils.e("RingBusinessHandler", "onError code:" + e.getCode() + " detailMessage:" + e.getDetailMessage() + " message:" + e.getMessage());
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.ring_next_operation_error);
                postFinishActivity(opType);
            }

            @Override
            public void onSuccess(final NextOperationResult nextOperationResult) {
                // A null result is handled exactly like a network error.
                if (nextOperationResult == null) {
                    MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.ring_next_operation_error);
                    postFinishActivity(opType);
                    return;
                }
                LogUtils.e("RingBusinessHandler", "onSuccess:" + new Gson().toJson(nextOperationResult));
                // Only "000000" counts as success. With data, the server's dialog is dispatched;
                // without data, its info text is toasted and the flow ends.
                if (TextUtils.equals("000000", nextOperationResult.getCode())) {
                    if (nextOperationResult.getData() != null) {
                        final DialogInfoBean dialogInfoBean = nextOperationResult.getData();
                        handleDialogAction(opType, dialogInfoBean);
                    } else {
                        MiguToast.showFailNotice(nextOperationResult.getInfo());
                        postFinishActivity(opType);
                    }
                } else {
                    // For any other code, the server's info text is shown as a dialog instead of a
                    // toast.
                    showOperationDialog(nextOperationResult.getInfo(), opType);
                }

            }
        });
        // Starts the request; all outcomes arrive later through the callbacks above.
        nextOperationLoader.loadData(null);
    }

    /**
     * Builds a dialog with exactly one button that has empty text and no action URL, so
     * RingDialogHelper shows its one-button layout and a click only dismisses it.
     */
    private void showOperationDialog(final String content, final String opType) {
        final DialogInfoBean dialogInfoBean = new DialogInfoBean();
        dialogInfoBean.setText(content);
        markNeedFinish(opType, dialogInfoBean);
        final List<ButtonInfoBean> buttonInfoBeans = new ArrayList<>();
        final ButtonInfoBean buttonInfoBean = new ButtonInfoBean();
        buttonInfoBean.setButtonText("");
        buttonInfoBeans.add(buttonInfoBean);
        dialogInfoBean.setButtonList(buttonInfoBeans);
        RxBus.getInstance().post(20000006L, dialogInfoBean);
    }

    public void handleDialogAction(final String opType, DialogInfoBean dialogInfoBean) {
        // The show type must be non-null, because a switch on a null String throws; unknown types
        // fall to default and do nothing.
        switch (dialogInfoBean.getShowType()) {
            case "99":
                final RingBusinessBean businessBean = new RingBusinessBean();
                // For "99", the raw opType itself is posted as the message.
                businessBean.setMessage(opType);
                RxBus.getInstance().post(20000005L, businessBean);
                break;
            case "0":
            case "98":
                // Only the first button's URL is used; the rest of the list is ignored.
                if (dialogInfoBean.getButtonList() != null && dialogInfoBean.getButtonList().size() > 0) {
                    final ButtonInfoBean buttonInfoBean = dialogInfoBean.getButtonList().get(0);
                    String actionUrl = buttonInfoBean.getActionUrl();
                    if (!TextUtils.isEmpty(actionUrl)) {
                        if (!actionUrl.startsWith("mgmusic://")) {
                            actionUrl = actionUrl + "&" + "oprType=" + opType;
                        }
                        RingBusinessBean businessBeanUrl = new RingBusinessBean();
                        businessBeanUrl.setMessage(actionUrl);
                        RxBus.getInstance().post(20000005L, businessBeanUrl);
                    }
                }
                // Runs whether or not a URL was posted.
                postFinishActivity(opType);
                break;
            case "1":
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), dialogInfoBean.getText());
                // For "1", a success toast is shown and any progress dialog is closed before the
                // flow ends.
                MiguProgressDialogUtil.getInstance().dismiss();
                postFinishActivity(opType);
                break;
            case "2":
                // For "2", the server's dialog is forwarded as-is on 20000006, flagged first when
                // opType is "888".
                markNeedFinish(opType, dialogInfoBean);
                RxBus.getInstance().post(20000006L, dialogInfoBean);
                break;
            default:
                break;
        }
    }

    private void markNeedFinish(final String opType, DialogInfoBean dialogInfoBean) {
        // Only "888" sets the flag. Other types leave whatever value the bean already holds.
        switch (opType) {
            case "888":
                dialogInfoBean.setNeedFinishActivity(true);
                break;
            default:
                break;
        }
    }
    private void postFinishActivity(final String opType) {
        // Only "888" posts the finish-activity message; other types do nothing here.
        switch (opType) {
            case "888":
                final RingBusinessBean businessBeanActivity = new RingBusinessBean();
                businessBeanActivity.setMessage("ring_business_logic_finish_activity");
                RxBus.getInstance().post(20000005L, businessBeanActivity);
                break;
            default:
                break;
        }
    }
}
