/*
 * Fills the three view fields of SearchRingVideoFragment from an inflated view, and later clears
 * them. The constructor looks up each id with findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type. unbind nulls the fields and the stored target.
 */
package pelmezo.mobilemusic.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRingVideoFragment_ViewBinding implements Unbinder {
    private SearchRingVideoFragment target;

    @UiThread
    public SearchRingVideoFragment_ViewBinding(SearchRingVideoFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_ring_video_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_ring_video_recycler, "field 'recyclerView'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    }

    @CallSuper
    public void unbind() {
        SearchRingVideoFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.empty_view = null;
    }
}
