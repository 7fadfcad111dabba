/*
 * Binds the views under a layout root to the fields of a NewRingMainDelegate, and clears them
 * again later. The constructor looks up each view by resource id and casts it to the field's type;
 * a missing or wrongly typed view makes the required lookup throw. The description string passed
 * with each lookup names the field, so that error says which field failed. Only the third tab's
 * container gets a click listener. unbind nulls every field, detaches that listener and drops the
 * target, so it can run only once.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class NewRingMainDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private NewRingMainDelegate target;

  /**
   * Kept apart from target.tab3 so unbind can still reach the view to remove its listener after
   * the target's fields are nulled.
   */
  private View tab3ClickView;

  @UiThread
  public NewRingMainDelegate_ViewBinding(final NewRingMainDelegate target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv1'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'tab1'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv2'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'tab2'", LinearLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv3'", TextView.class);
    // Looked up once without a cast so the same instance serves both as the tab3 field and as the
    // click source. The description names both the field and the handler for the missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'tab3' and method 'tab3Onclick'");
    target.tab3 = Utils.castView(view, R.id.ll_tab3, "field 'tab3'", LinearLayout.class);
    tab3ClickView = view;
    // A debouncing listener ignores rapid repeat clicks, so tab3Onclick does not run twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click is passed to UEMAgent before the delegate's handler runs.
        UEMAgent.onClick(v);
        target.tab3Onclick();
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tv4'", TextView.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.ll_tab4, "field 'tab4'", LinearLayout.class);
    // Bound as a plain View, so no cast is done and any view type with this id is accepted.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mergeTop = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mergeTop'", FrameLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mRootView'", RelativeLayout.class);
    target.mSearchRootView = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearchRootView'", RelativeLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    target.mViewSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mViewSearch'", ImageView.class);
    target.mSearchLL = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLL'", LinearLayout.class);
    target.tvSearchTips = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'tvSearchTips'", TextView.class);
    target.tvRingModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvRingModelTitle'", TextView.class);
    target.btnChangeModel = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'btnChangeModel'", ImageView.class);
    target.rlBotttomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBotttomView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRingMainDelegate target = this.target;
    // A second unbind fails here instead of nulling fields on a target already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // delegate reachable.
    this.target = null;

    target.iv1 = null;
    target.tv1 = null;
    target.tab1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.tab2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.tab3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.tab4 = null;
    target.background = null;
    target.vp = null;
    target.mergeTop = null;
    target.mRootView = null;
    target.mSearchRootView = null;
    target.mBackBtn = null;
    target.mViewSearch = null;
    target.mSearchLL = null;
    target.tvSearchTips = null;
    target.tvRingModelTitle = null;
    target.btnChangeModel = null;
    target.rlBotttomView = null;

    // The anonymous listener captures target, so leaving it on the view would keep the delegate
    // alive through the view.
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
  }
}
