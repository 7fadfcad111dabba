/*
 * Binds the views of an RBTManagerDelegate layout into that delegate's fields, and sends clicks on
 * the empty-state view to its emptyOnclick method. The constructor looks up each required view in
 * source by id and casts it to the field's type. A view that is missing or has another type fails
 * at bind time, with a message naming the field. unbind clears the fields and detaches the click
 * listener, and it may run only once.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class RBTManagerDelegate_ViewBinding implements Unbinder {
  private RBTManagerDelegate target;

  /**
   * Kept so that unbind can remove the click listener from the view even after target.emptyLayout
   * has been set to null.
   */
  private View ringEmptyView;

  @UiThread
  public RBTManagerDelegate_ViewBinding(final RBTManagerDelegate target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ring_empty, "field 'emptyLayout' and method 'emptyOnclick'");
    target.emptyLayout = Utils.castView(view, R.id.ring_empty, "field 'emptyLayout'", EmptyLayout.class);
    ringEmptyView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap fires
    // emptyOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.emptyOnclick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ring_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bottomBtnRl = Utils.findRequiredViewAsType(source, R.id.ring_bottom_rl, "field 'bottomBtnRl'", RelativeLayout.class);
    target.tvSetBtn = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSetBtn'", TextView.class);
    target.tvDelBtn = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RBTManagerDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the throw above.
    this.target = null;

    target.mTitleBar = null;
    target.emptyLayout = null;
    target.recyclerView = null;
    target.bottomBtnRl = null;
    target.tvSetBtn = null;
    target.tvDelBtn = null;

    ringEmptyView.setOnClickListener(null);
    ringEmptyView = null;
  }
}
