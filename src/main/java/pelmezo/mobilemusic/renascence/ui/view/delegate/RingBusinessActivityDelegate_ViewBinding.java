/*
 * Binds RingBusinessActivityDelegate's annotated view fields to views found in source by id. Each
 * lookup casts to the field's declared type. A view that is missing from the layout or has another
 * type throws at once, with a message naming the field. No listeners are attached, so unbind only
 * has to null the target reference and each field. A second unbind throws, because target is
 * already null by then.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class RingBusinessActivityDelegate_ViewBinding implements Unbinder {
  /**
   * This reference becomes null after unbind, and it also serves as the guard against unbinding
   * twice.
   */
  private RingBusinessActivityDelegate target;

  @UiThread
  public RingBusinessActivityDelegate_ViewBinding(RingBusinessActivityDelegate target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", SkinCustomTitleBar.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'step'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'open'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_step_one, "field 'iv'", ImageView.class);
    target.step1 = Utils.findRequiredViewAsType(source, R.id.ll_step_one, "field 'step1'", LinearLayout.class);
    // The delegate also uses this id as the container for its fragment transaction, so this
    // LinearLayout is the view that ends up holding RingBusinessFragment.
    target.step2 = Utils.findRequiredViewAsType(source, R.id.ll_step_two, "field 'step2'", LinearLayout.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'explain'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingBusinessActivityDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the delegate object itself stays
    // alive.
    target.title = null;
    target.price = null;
    target.step = null;
    target.desc = null;
    target.open = null;
    target.iv = null;
    target.step1 = null;
    target.step2 = null;
    target.explain = null;
    target.empty = null;
    target.sv = null;
  }
}
