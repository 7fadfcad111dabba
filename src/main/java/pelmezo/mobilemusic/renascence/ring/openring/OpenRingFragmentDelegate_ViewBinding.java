/*
 * Fills the five @BindView fields of OpenRingFragmentDelegate from a root view and clears them
 * again on unbind. Each lookup uses Butter Knife's findRequiredViewAsType, which throws if the id
 * is missing or the view has another type, and names the field in the message.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import pelmezo.mobilemusic.renascence.ui.view.mvc.BlankOneView;
import pelmezo.mobilemusic.renascence.ui.view.mvc.GroupTitleOneView;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class OpenRingFragmentDelegate_ViewBinding implements Unbinder {
  private OpenRingFragmentDelegate target;

  @UiThread
  public OpenRingFragmentDelegate_ViewBinding(OpenRingFragmentDelegate target, View source) {
    this.target = target;

    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyLayout.class);
    target.mCustomBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.skin_open_title_bar, "field 'mCustomBar'", SkinCustomTitleBar.class);
    target.tips = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", GroupTitleOneView.class);
    target.divider = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", BlankOneView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenRingFragmentDelegate target = this.target;
    // Bindings can be cleared only once: the target reference is dropped first, so a second call
    // throws instead of clearing again. Afterwards all five of the delegate's view fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mCustomBar = null;
    target.tips = null;
    target.divider = null;
  }
}
