/*
 * Butter Knife binding that wires seven views of an UploadVideoRingDelegate's layout into its
 * fields and clears them again. The constructor looks each view up by id in the source view and
 * casts it to the field's type; findRequiredViewAsType throws an exception naming the field when a
 * view is absent or of another type. unbind may follow the constructor only once: it drops the
 * target reference, then nulls every bound field so the delegate no longer holds the views.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class UploadVideoRingDelegate_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * cleared.
     */
    private UploadVideoRingDelegate target;

    @UiThread
    public UploadVideoRingDelegate_ViewBinding(UploadVideoRingDelegate target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
        target.uploadBalance = Utils.findRequiredViewAsType(source, R.id.video_ring_upload_balance, "field 'uploadBalance'", TextView.class);
        target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_ring_upload_data, "field 'videoRecyclerView'", RecyclerView.class);
        target.emptyLL = Utils.findRequiredViewAsType(source, R.id.empty_view_video_ring_upload, "field 'emptyLL'", LinearLayout.class);
        target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_view_video_ring_upload_content, "field 'emptyContent'", TextView.class);
        target.netEmptyLL = Utils.findRequiredViewAsType(source, R.id.video_ring_upload_empty_ll, "field 'netEmptyLL'", LinearLayout.class);
        target.netEmpty = Utils.findRequiredViewAsType(source, R.id.video_ring_upload_empty, "field 'netEmpty'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadVideoRingDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind call hits the check above and throws.
        this.target = null;

        target.mTitleBar = null;
        target.uploadBalance = null;
        target.videoRecyclerView = null;
        target.emptyLL = null;
        target.emptyContent = null;
        target.netEmptyLL = null;
        target.netEmpty = null;
    }
}
