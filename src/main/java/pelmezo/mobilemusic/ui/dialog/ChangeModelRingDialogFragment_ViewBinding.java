/*
 * Binds the fragment's eight view fields to views looked up by id in the given root, and clears
 * them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if the id is
 * missing or the view has the wrong type. The layout must therefore contain all eight ids with
 * matching view types.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;

public class ChangeModelRingDialogFragment_ViewBinding implements Unbinder {
    private ChangeModelRingDialogFragment target;

    @UiThread
    public ChangeModelRingDialogFragment_ViewBinding(ChangeModelRingDialogFragment target, View source) {
        // The target is kept so that unbind can clear the same fields.
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_msg1, "field 'tvDesc1'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_msg2, "field 'tvDesc2'", TextView.class);
        target.tvChangeBtn = Utils.findRequiredViewAsType(source, R.id.tv_change_btn, "field 'tvChangeBtn'", TextView.class);
        target.tvOkBtn = Utils.findRequiredViewAsType(source, R.id.tv_commit_btn, "field 'tvOkBtn'", TextView.class);
        target.tvCreateIconBtn = Utils.findRequiredViewAsType(source, R.id.tv_create_icon, "field 'tvCreateIconBtn'", TextView.class);
        target.tvRetryBtn = Utils.findRequiredViewAsType(source, R.id.tv_retry_btn, "field 'tvRetryBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeModelRingDialogFragment target = this.target;
        // Because the target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views after unbind.
        target.llContent = null;
        target.tvDesc1 = null;
        target.tvTitle = null;
        target.tvDesc2 = null;
        target.tvChangeBtn = null;
        target.tvOkBtn = null;
        target.tvCreateIconBtn = null;
        target.tvRetryBtn = null;
    }
}
