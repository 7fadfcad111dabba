/*
 * Binds the dialog's four views by id into its package-visible fields and clears them on unbind.
 * The required-view lookups throw when an id is missing or has the wrong type. unbind may run only
 * once.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;

public class RingModelMinePageMoreDialog_ViewBinding implements Unbinder {
  private RingModelMinePageMoreDialog target;

  @UiThread
  public RingModelMinePageMoreDialog_ViewBinding(RingModelMinePageMoreDialog target, View source) {
    this.target = target;

    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.tv_help_btn, "field 'helpBtn'", TextView.class);
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.tv_setting_btn, "field 'settingBtn'", TextView.class);
    target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.tv_logout_btn, "field 'logoutBtn'", TextView.class);
    // The divider is looked up as a plain View, without a type cast.
    target.lineView = Utils.findRequiredView(source, R.id.line_logout, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RingModelMinePageMoreDialog target = this.target;
    // target is nulled on the first unbind, so a second call fails here with IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpBtn = null;
    target.settingBtn = null;
    target.logoutBtn = null;
    target.lineView = null;
  }
}
