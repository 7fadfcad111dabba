/*
 * Binds NewAudioRingDelegate's annotated fields to views in an inflated layout and wires the empty
 * view's click to onEmptyClick, then undoes all of this in unbind. The constructor looks up each
 * view by id and throws if one is missing or has the wrong type. unbind may be called only once;
 * after it, the delegate's view fields are null.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.widget.TabLayoutCustomerViewPager;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class NewAudioRingDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here means the bindings are already gone.
   */
  private NewAudioRingDelegate target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View emptyView;

  @UiThread
  public NewAudioRingDelegate_ViewBinding(final NewAudioRingDelegate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onEmptyClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly; each accepted
    // click goes to UEMAgent.onClick first, then to the delegate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        target.onEmptyClick(clickedView);
      }
    });
    target.mHeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_recycleview, "field 'mHeaderRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", TabLayoutCustomerViewPager.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.divide_line, "field 'ivLine'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", FixedLengthIndicatorTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAudioRingDelegate target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mHeaderRecyclerView = null;
    target.mViewPager = null;
    target.ivLine = null;
    target.mTabLayout = null;
    target.appBar = null;

    // Removing the listener stops the empty view from holding on to the delegate through the
    // anonymous listener.
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
