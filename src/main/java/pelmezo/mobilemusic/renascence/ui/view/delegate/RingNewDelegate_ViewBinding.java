/*
 * Connects RingNewDelegate's annotated fields to views under a given root. The constructor looks
 * up each view by id, checks its type and assigns it, and unbind sets every one of those fields
 * back to null. Construction must come before any use of the fields, and unbind may run only once
 * per instance.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class RingNewDelegate_ViewBinding implements Unbinder {
  private RingNewDelegate target;

  @UiThread
  public RingNewDelegate_ViewBinding(RingNewDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the quoted field when the id is missing or the
    // view has another type.
    target.head = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.headFrameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.headFrameLayout, "field 'headFrameLayout'", RelativeLayout.class);
    target.updateTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'updateTime'", TextView.class);
    target.playNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.playNum, "field 'playNum'", TextView.class);
    target.appBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The field name differs from its layout id, so the quoted field name is what identifies it in
    // errors.
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mv_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.mTitleBarEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.skin_custom_bar_empty, "field 'mTitleBarEmpty'", SkinCustomTitleBar.class);
    // This view uses the platform's empty id rather than one of the library's own resource ids.
    target.mEmptyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @CallSuper
  @Override
  public void unbind() {
    RingNewDelegate target = this.target;
    // The stored target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.headFrameLayout = null;
    target.updateTime = null;
    target.playNum = null;
    target.appBar = null;
    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mTitleBarEmpty = null;
    target.mEmptyLayout = null;
  }
}
