/*
 * Binds mRecyclerView, mEmptyRecyclerView and mRefreshView of a RingDetailDelegate by resource id
 * with Butter Knife, and unbind sets them back to null. unbind works only once; a second call
 * throws IllegalStateException.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RingDetailDelegate_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private RingDetailDelegate target;

    @UiThread
    public RingDetailDelegate_ViewBinding(RingDetailDelegate ringDetailDelegate, View view) {
        this.target = ringDetailDelegate;
        ringDetailDelegate.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        ringDetailDelegate.mEmptyRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_empty, "field 'mEmptyRecyclerView'", RecyclerView.class);
        // The refresh view is bound here by R.id.smart_refresh_view.
        ringDetailDelegate.mRefreshView = Utils.findRequiredViewAsType(view, R.id.smart_refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    }

    @CallSuper
    public void unbind() {
        // Local copy so the fields can be cleared after the stored target is set to null.
        RingDetailDelegate target = this.target;
        if (target != null) {
            this.target = null;
            target.mRecyclerView = null;
            target.mEmptyRecyclerView = null;
            target.mRefreshView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
