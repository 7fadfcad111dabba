/*
 * Butter Knife binder that looks up a title bar, a tab layout, a view pager and an empty layout by
 * id in the inflated source view and writes them into the delegate's fields, then clears them
 * again in unbind. The constructor must run before unbind, and unbind works only once per binder.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.ViewPager;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class FriendsRingFragmentDelegate_ViewBinding implements Unbinder {
  private FriendsRingFragmentDelegate target;

  @UiThread
  public FriendsRingFragmentDelegate_ViewBinding(FriendsRingFragmentDelegate target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the source tree or the view has another type; the quoted
    // string names the field in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_ring_type_friend, "field 'mTabLayout'", FixedLengthIndicatorTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.friend_ring_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsRingFragmentDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind call fail with the
    // exception above rather than run again.
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;
  }
}
