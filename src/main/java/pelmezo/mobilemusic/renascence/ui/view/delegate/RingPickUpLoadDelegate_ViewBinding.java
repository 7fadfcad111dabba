/*
 * Connects RingPickUpLoadDelegate to its inflated layout. The constructor looks up each bound view
 * by id inside source and stores it in the delegate's fields, then wires the close button to
 * onCloseBtnClick through a debounced listener. unbind reverses this once, clearing the fields and
 * the listener so the delegate stops holding views.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.renascence.ui.view.widget.RadarAnimView;

import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class RingPickUpLoadDelegate_ViewBinding implements Unbinder {
  private RingPickUpLoadDelegate target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View closeBackView;

  @UiThread
  public RingPickUpLoadDelegate_ViewBinding(final RingPickUpLoadDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails at bind time rather than as a later null.
    target.mAnimLayout = Utils.findRequiredViewAsType(source, R.id.ll_anim_layout, "field 'mAnimLayout'", RelativeLayout.class);
    target.mRadarAnimView = Utils.findRequiredViewAsType(source, R.id.rv_anim_view, "field 'mRadarAnimView'", RadarAnimView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLayout'", LinearLayout.class);
    target.mLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'mLoadingTitle'", TextView.class);
    target.mLoadingDes = Utils.findRequiredViewAsType(source, R.id.tv_loading_des, "field 'mLoadingDes'", TextView.class);
    target.mRulesBtn = Utils.findRequiredViewAsType(source, R.id.tv_rules_btn, "field 'mRulesBtn'", TextView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fl_load_result, "field 'mResultLayout'", FrameLayout.class);
    target.mRlTitleRootView = Utils.findRequiredViewAsType(source, R.id.rl_titlebar_content, "field 'mRlTitleRootView'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'mTitleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_close_back, "method 'onCloseBtnClick'");
    closeBackView = view;
    // Debouncing drops a second click in the same frame, so a fast double tap cannot call
    // onCloseBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click hook runs first, then the delegate's handler.
        UEMAgent.onClick(v);
        target.onCloseBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingPickUpLoadDelegate target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimLayout = null;
    target.mRadarAnimView = null;
    target.mBottomLayout = null;
    target.mLoadingTitle = null;
    target.mLoadingDes = null;
    target.mRulesBtn = null;
    target.mResultLayout = null;
    target.mRlTitleRootView = null;
    target.mTitleText = null;

    // Removing the listener drops its hold on target.
    closeBackView.setOnClickListener(null);
    closeBackView = null;
  }
}
