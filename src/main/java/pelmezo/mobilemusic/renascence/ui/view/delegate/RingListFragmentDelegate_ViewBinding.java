/*
 * Binds the delegate's four annotated view fields by looking each id up in the given source view,
 * where findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears the
 * same fields and works only once per binding.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.ViewPager;
import com.zendarel.lib_ring.R;

public class RingListFragmentDelegate_ViewBinding implements Unbinder {
  private RingListFragmentDelegate target;

  @UiThread
  public RingListFragmentDelegate_ViewBinding(RingListFragmentDelegate target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_ring_type, "field 'mTabLayout'", FixedLengthIndicatorTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_ring_viewpager, "field 'mViewPager'", ViewPager.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingListFragmentDelegate target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivLine = null;
  }
}
