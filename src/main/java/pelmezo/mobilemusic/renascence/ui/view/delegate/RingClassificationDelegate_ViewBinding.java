/*
 * Binds the three view fields of RingClassificationDelegate by looking up each id in the source
 * view and casting it to the expected type, failing when a view is absent or of another type.
 * unbind nulls those fields. A second unbind call throws, because target has already been cleared.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class RingClassificationDelegate_ViewBinding implements Unbinder {
  private RingClassificationDelegate target;

  @UiThread
  public RingClassificationDelegate_ViewBinding(RingClassificationDelegate target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mv_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingClassificationDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any repeat call stops at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mTitleBar = null;
  }
}
