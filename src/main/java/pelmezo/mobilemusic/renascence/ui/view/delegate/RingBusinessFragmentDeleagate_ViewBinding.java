/*
 * Looks up each required view of a RingBusinessFragmentDeleagate layout in source by id and stores
 * it in the matching field. Each lookup is cast to the declared type, so a missing or mistyped
 * view throws with a message that names the field. No listeners are set, so unbind only nulls the
 * target reference and the fields, and a second unbind throws because target is already null.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;

public class RingBusinessFragmentDeleagate_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RingBusinessFragmentDeleagate target;

  @UiThread
  public RingBusinessFragmentDeleagate_ViewBinding(RingBusinessFragmentDeleagate target,
      View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'open'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'explain'", TextView.class);
    // findRequiredView is used without a type here, so bg accepts any view with that id and no
    // cast is checked.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'power'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'business'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingBusinessFragmentDeleagate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above instead of
    // nulling the fields a second time.
    this.target = null;

    // These fields mirror the constructor's assignments, so a field added there must also be
    // cleared here or its view stays referenced.
    target.tip = null;
    target.vp = null;
    target.open = null;
    target.explain = null;
    target.bg = null;
    target.checkbox = null;
    target.power = null;
    target.desc = null;
    target.business = null;
    target.content = null;
    target.current = null;
    target.rl = null;
  }
}
