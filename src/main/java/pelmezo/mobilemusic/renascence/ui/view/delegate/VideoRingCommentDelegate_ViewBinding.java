/*
 * Butter Knife binding that assigns four views of a VideoRingCommentDelegate's layout, each found
 * by id and cast to its field's type, and nulls them again on unbind. findRequiredViewAsType
 * throws when a view is missing or has another type, so the layout must contain all four ids.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;

public class VideoRingCommentDelegate_ViewBinding implements Unbinder {

    private VideoRingCommentDelegate target;

    @UiThread
    public VideoRingCommentDelegate_ViewBinding(VideoRingCommentDelegate target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoRingCommentDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any second unbind call fail the null check above instead
        // of running again.
        this.target = null;

        target.container = null;
        target.close = null;
        target.comment = null;
        target.edit = null;
    }
}
