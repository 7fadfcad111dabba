/*
 * Looks up the two views by id in the given root when constructed and stores them in the target
 * delegate's fields. unbind clears those fields and the target reference.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class OtherUserVideoRingDelegate_ViewBinding implements Unbinder {
    private OtherUserVideoRingDelegate target;

    @UiThread
    public OtherUserVideoRingDelegate_ViewBinding(OtherUserVideoRingDelegate target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.other_video_ring_march_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.other_video_ring_march_empty, "field 'emptyView'", EmptyLayout.class);
    }

    @CallSuper
    public void unbind() {
        OtherUserVideoRingDelegate target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
