/*
 * Connects NewMyRingDelegate's five view fields to views found by id under a source view, and
 * later clears them. The constructor uses findRequiredViewAsType, which fails if an id is missing
 * or its view has another type.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class NewMyRingDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private NewMyRingDelegate target;

  @UiThread
  public NewMyRingDelegate_ViewBinding(NewMyRingDelegate target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivTopBackground = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivTopBackground'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.iv_more_btn, "field 'moreBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyRingDelegate target = this.target;
    // A second unbind throws instead of clearing again. Otherwise each bound field is set back to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivTopBackground = null;
    target.back = null;
    target.empty = null;
    target.moreBtn = null;
  }
}
