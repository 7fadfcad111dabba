/*
 * Fills a dialog's description with the given ring text and wires its action button. A click
 * records the tap, dismisses the dialog and, when finishing was requested, closes the given
 * activity. The activity is closed only when it is non-null and an OpenRingNewActivity, so any
 * other activity stays open even with finishOnConfirm true.
 */
package pelmezo.mobilemusic.business;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.OpenRingNewActivity;
import com.zendarel.uem.amberio.UEMAgent;

final class OpenRingConfirmEvent implements IEvent {
    final Activity val$mActivity;
    final String val$crbtString;
    final boolean val$finishOnConfirm;

    /**
     * Arguments come in the order text, flag, activity, which differs from the field order.
     */
    OpenRingConfirmEvent(String crbtString, boolean finishOnConfirm, Activity activity) {
        this.val$crbtString = crbtString;
        this.val$finishOnConfirm = finishOnConfirm;
        this.val$mActivity = activity;
    }

    public void Event(final Dialog dialog, EventHelper helper) {
        helper.setText(dialog, R.id.tv_describe, this.val$crbtString);
        helper.setOnCilckListener(dialog, R.id.tv_do, new View.OnClickListener() {
            public void onClick(View view) {
                UEMAgent.onClick(view);
                if (dialog != null) {
                    // The dialog is dismissed before the activity is finished.
                    dialog.dismiss();
                }
                if (OpenRingConfirmEvent.this.val$finishOnConfirm && OpenRingConfirmEvent.this.val$mActivity != null && (OpenRingConfirmEvent.this.val$mActivity instanceof OpenRingNewActivity)) {
                    OpenRingConfirmEvent.this.val$mActivity.finish();
                }
            }
        });
    }
}
