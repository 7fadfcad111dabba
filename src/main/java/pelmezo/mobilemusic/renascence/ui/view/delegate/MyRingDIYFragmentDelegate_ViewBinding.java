/*
 * Binds the view fields of MyRingDIYFragmentDelegate. The constructor fills its ring list, empty
 * layout, blank view and audit-tips row from the source layout by id, and unbind clears them and
 * releases the target.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class MyRingDIYFragmentDelegate_ViewBinding implements Unbinder {
  private MyRingDIYFragmentDelegate target;

  @UiThread
  public MyRingDIYFragmentDelegate_ViewBinding(MyRingDIYFragmentDelegate target, View source) {
    this.target = target;

    target.rvRing = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_ring, "field 'rvRing'", RecyclerView.class);
    target.emptyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    // emptyWhite is fetched as a plain View, so no type check applies to it.
    target.emptyWhite = butterknife.internal.Utils.findRequiredView(source, R.id.empty_white, "field 'emptyWhite'");
    target.llTipsAudit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_tips_audit, "field 'llTipsAudit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRingDIYFragmentDelegate target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRing = null;
    target.emptyLayout = null;
    target.emptyWhite = null;
    target.llTipsAudit = null;
  }
}
