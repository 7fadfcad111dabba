/*
 * Binds the delegate's recycler field to its view by id when the binding is created, and fails if
 * that view is missing. unbind clears the field and marks the binding as cleared, so a second
 * unbind throws.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;

public class MyVideoRingNotDelegate_ViewBinding implements Unbinder {
    private MyVideoRingNotDelegate target;

    @UiThread
    public MyVideoRingNotDelegate_ViewBinding(final MyVideoRingNotDelegate target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_video_ring_not_cmcc_view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        MyVideoRingNotDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
