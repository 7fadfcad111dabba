/*
 * Binds NewVideoRingDelegate's five view fields from a root view and clears them on unbind. The
 * constructor looks up each id in source and fails when a required view is missing or has the
 * wrong type. unbind sets the same fields back to null.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class NewVideoRingDelegate_ViewBinding implements Unbinder {
  private NewVideoRingDelegate target;

  @UiThread
  public NewVideoRingDelegate_ViewBinding(NewVideoRingDelegate target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.rl = Utils.findRequiredView(source, R.id.rl, "field 'rl'");
  }

  @CallSuper
  @Override
  public void unbind() {
    NewVideoRingDelegate target = this.target;
    // target is set to null before the fields are cleared, so a second unbind reaches this check
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rv = null;
    target.empty = null;
    target.rl = null;
  }
}
