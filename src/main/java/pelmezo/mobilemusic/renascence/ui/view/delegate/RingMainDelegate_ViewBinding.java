/*
 * Connects each annotated view field of RingMainDelegate to its view by id within source, and sets
 * them all to null again in unbind. Butter Knife's findRequired helpers throw if an id is absent
 * or, for the typed lookups, the view has another class; the description string only names the
 * field in that error. The target is held so unbind knows which object to clear.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.android.widget.CustomViewPager;
import com.zendarel.android.widget.PagerNavigationBar;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class RingMainDelegate_ViewBinding implements Unbinder {
  private RingMainDelegate target;

  @UiThread
  public RingMainDelegate_ViewBinding(RingMainDelegate target, View source) {
    this.target = target;

    target.ringRl = Utils.findRequiredViewAsType(source, R.id.ring_rl, "field 'ringRl'", RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.mTitleBarEmpty = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar_empty, "field 'mTitleBarEmpty'", SkinCustomTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ring_main_header_pager, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mPagerBar = Utils.findRequiredViewAsType(source, R.id.pager_bar, "field 'mPagerBar'", PagerNavigationBar.class);
    // mLine and mBehaviorBack are declared as plain View, so the untyped lookup needs no cast.
    target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mBehaviorBack = Utils.findRequiredView(source, R.id.behavior_back, "field 'mBehaviorBack'");
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLinearEmpty'", LinearLayout.class);
    target.mRingTabs = Utils.findRequiredViewAsType(source, R.id.ring_tabs, "field 'mRingTabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingMainDelegate target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the references to the view hierarchy once the view is gone.
    target.ringRl = null;
    target.mTitleBar = null;
    target.mTitleBarEmpty = null;
    target.mRecyclerView = null;
    target.mViewPager = null;
    target.mPagerBar = null;
    target.mLine = null;
    target.mEmptyLayout = null;
    target.mBehaviorBack = null;
    target.mLinearEmpty = null;
    target.mRingTabs = null;
  }
}
