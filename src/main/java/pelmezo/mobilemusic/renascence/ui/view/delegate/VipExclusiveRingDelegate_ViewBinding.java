/*
 * Wires the views of a VipExclusiveRingDelegate layout into that delegate's fields and later
 * clears them. The constructor looks up each view by resource id under `source`, checks its type
 * and assigns it straight onto `target`. `unbind` nulls the same ten fields and drops `target`.
 * The constructor must run first, and `unbind` may succeed only once; a second call throws.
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

public class VipExclusiveRingDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled. A null value means the bindings are already cleared,
   * which `unbind` checks.
   */
  private VipExclusiveRingDelegate target;

  @UiThread
  public VipExclusiveRingDelegate_ViewBinding(VipExclusiveRingDelegate target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent under `source` or the view has the wrong
    // class. The quoted string names the field in that error.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mv_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.ring_nopay_head, "field 'mHeadImage'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.mTitleBarEmpty = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar_empty, "field 'mTitleBarEmpty'", SkinCustomTitleBar.class);
    // The empty layout uses the platform id `android.R.id.empty`, not an id from the library's R
    // class.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyLayout'", EmptyLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipExclusiveRingDelegate target = this.target;
    // A second call fails at this point, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields are, so even if a later step threw, another `unbind`
    // would still be rejected.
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
  }
}
