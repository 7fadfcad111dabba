/*
 * Binds ten views from an inflated layout onto the fields of a RingClassificationDetailDelegate,
 * and later clears them. The constructor looks up each view by resource id with Butter Knife's
 * Utils.findRequiredViewAsType, which throws if the view is missing or of another type. unbind
 * nulls the same fields and the stored target. It can succeed only once per binding: a second call
 * throws IllegalStateException.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RingClassificationDetailDelegate_ViewBinding implements Unbinder {
    /**
     * The delegate whose fields were filled in; set to null by unbind, and that null marks the
     * binding as already cleared.
     */
    private RingClassificationDetailDelegate target;

    @UiThread
    public RingClassificationDetailDelegate_ViewBinding(RingClassificationDetailDelegate ringClassificationDetailDelegate, View view) {
        this.target = ringClassificationDetailDelegate;
        // The quoted field description is used only in the exception message when this id is
        // absent from the layout or the view is not a SmartRefreshLayout.
        ringClassificationDetailDelegate.mRefreshView = Utils.findRequiredViewAsType(view, R.id.smart_refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        ringClassificationDetailDelegate.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mv_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        ringClassificationDetailDelegate.mHeadImage = Utils.findRequiredViewAsType(view, R.id.ring_nopay_head, "field 'mHeadImage'", ImageView.class);
        ringClassificationDetailDelegate.mTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTime'", TextView.class);
        ringClassificationDetailDelegate.mTitleBar = Utils.findRequiredViewAsType(view, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
        ringClassificationDetailDelegate.mTitleBarEmpty = Utils.findRequiredViewAsType(view, R.id.skin_custom_bar_empty, "field 'mTitleBarEmpty'", SkinCustomTitleBar.class);
        // Looked up by the platform id android.R.id.empty rather than the module's R, so the
        // layout must give the EmptyLayout that id.
        ringClassificationDetailDelegate.mEmptyLayout = Utils.findRequiredViewAsType(view, android.R.id.empty, "field 'mEmptyLayout'", EmptyLayout.class);
        ringClassificationDetailDelegate.appBar = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        ringClassificationDetailDelegate.mToolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        ringClassificationDetailDelegate.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        RingClassificationDetailDelegate target = this.target;
        if (target != null) {
            this.target = null;
            target.mRefreshView = null;
            target.mRecyclerView = null;
            target.mHeadImage = null;
            target.mTime = null;
            target.mTitleBar = null;
            target.mTitleBarEmpty = null;
            target.mEmptyLayout = null;
            target.appBar = null;
            target.mToolBar = null;
            target.collapsingToolbarLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
