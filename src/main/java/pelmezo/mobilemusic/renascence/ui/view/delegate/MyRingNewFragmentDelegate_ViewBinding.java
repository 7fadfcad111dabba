/*
 * Wires MyRingNewFragmentDelegate to its layout. The constructor looks up each bound view in
 * source by id, checks its type, stores it in the delegate's fields and attaches click listeners
 * to the three function entries. Each listener reports the click to UEMAgent before calling
 * baseFunction, audioFunction or videoFunction. The clickable views are also kept in
 * view2131493276, view2131493273 and view2131493325 so that unbind can detach their listeners, and
 * unbind clears every field the constructor set and may run only once per binding.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.CustomMarqueeTextView;
import com.zendarel.android.widget.ViewPager;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class MyRingNewFragmentDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MyRingNewFragmentDelegate target;

  /**
   * Holds the base entry view so unbind can remove its listener; the next two fields do the same
   * for the audio and video entries.
   */
  private View view2131493276;

  private View view2131493273;

  private View view2131493325;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of the wrong
   * class throws here instead of leaving a null field.
   */
  @UiThread
  public MyRingNewFragmentDelegate_ViewBinding(final MyRingNewFragmentDelegate target,
      View source) {
    this.target = target;

    View view;
    target.ll_not_cmcc_layout = Utils.findRequiredViewAsType(source, R.id.not_cmcc_layout, "field 'll_not_cmcc_layout'", LinearLayout.class);
    target.ll_layout_cmcc = Utils.findRequiredViewAsType(source, R.id.ll_layout_cmcc, "field 'll_layout_cmcc'", CoordinatorLayout.class);
    target.ll_head_layout_cmcc = Utils.findRequiredViewAsType(source, R.id.ll_head_layout_cmcc, "field 'll_head_layout_cmcc'", LinearLayout.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back, "field 'backIcon'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    target.mCMCCTitleLayout = Utils.findRequiredViewAsType(source, R.id.my_ring_parent_title_layout, "field 'mCMCCTitleLayout'", RelativeLayout.class);
    target.mCMCCTitle = Utils.findRequiredViewAsType(source, R.id.my_ring_title, "field 'mCMCCTitle'", CustomMarqueeTextView.class);
    target.mNotCMCCTitleBar = Utils.findRequiredViewAsType(source, R.id.not_cmcc_custom_bar, "field 'mNotCMCCTitleBar'", SkinCustomTitleBar.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.rl_ring_function = Utils.findRequiredViewAsType(source, R.id.rl_ring_function, "field 'rl_ring_function'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_ring_type, "field 'mTabLayout'", FixedLengthIndicatorTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_ring_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mCollaspingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollaspingToolbar'", CollapsingToolbarLayout.class);
    // Clickable views are fetched untyped first and then cast separately, so the same View can go
    // into both the delegate field and the listener-holder field.
    view = Utils.findRequiredView(source, R.id.ll_base_function, "field 'll_base_function' and method 'baseFunction'");
    target.ll_base_function = Utils.castView(view, R.id.ll_base_function, "field 'll_base_function'", LinearLayout.class);
    view2131493276 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, which filters out rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // UEMAgent records the click before the delegate method runs, so the click is reported
        // even if routing throws.
        UEMAgent.onClick(v);
        target.baseFunction();
      }
    });
    target.iv_base_function = Utils.findRequiredViewAsType(source, R.id.iv_base_function, "field 'iv_base_function'", ImageView.class);
    target.tv_base_function = Utils.findRequiredViewAsType(source, R.id.tv_base_function, "field 'tv_base_function'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_audio_function, "field 'll_audio_function' and method 'audioFunction'");
    target.ll_audio_function = Utils.castView(view, R.id.ll_audio_function, "field 'll_audio_function'", LinearLayout.class);
    view2131493273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.audioFunction();
      }
    });
    target.iv_audio_function = Utils.findRequiredViewAsType(source, R.id.iv_audio_function, "field 'iv_audio_function'", ImageView.class);
    target.tv_audio_function = Utils.findRequiredViewAsType(source, R.id.tv_audio_function, "field 'tv_audio_function'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_function, "field 'll_video_function' and method 'videoFunction'");
    target.ll_video_function = Utils.castView(view, R.id.ll_video_function, "field 'll_video_function'", LinearLayout.class);
    view2131493325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.videoFunction();
      }
    });
    target.iv_video_function = Utils.findRequiredViewAsType(source, R.id.iv_video_function, "field 'iv_video_function'", ImageView.class);
    target.tv_video_function = Utils.findRequiredViewAsType(source, R.id.tv_video_function, "field 'tv_video_function'", TextView.class);
    target.tv_open_tips = Utils.findRequiredViewAsType(source, R.id.tv_open_tips_text, "field 'tv_open_tips'", TextView.class);
  }

  /**
   * Clears the binding, and it must be called only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyRingNewFragmentDelegate target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that the binding no longer holds the delegate.
    this.target = null;

    // Nulling the fields drops the delegate's references to the view tree, and any delegate code
    // that reads them afterwards gets null.
    target.ll_not_cmcc_layout = null;
    target.ll_layout_cmcc = null;
    target.ll_head_layout_cmcc = null;
    target.backIcon = null;
    target.mTitleBar = null;
    target.mToolBar = null;
    target.mAppBar = null;
    target.mCMCCTitleLayout = null;
    target.mCMCCTitle = null;
    target.mNotCMCCTitleBar = null;
    target.tv_phone_number = null;
    target.rl_ring_function = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCollaspingToolbar = null;
    target.ll_base_function = null;
    target.iv_base_function = null;
    target.tv_base_function = null;
    target.ll_audio_function = null;
    target.iv_audio_function = null;
    target.tv_audio_function = null;
    target.ll_video_function = null;
    target.iv_video_function = null;
    target.tv_video_function = null;
    target.tv_open_tips = null;

    // The listeners are removed because each one captures target and would otherwise keep the
    // delegate reachable from the views.
    view2131493276.setOnClickListener(null);
    view2131493276 = null;
    view2131493273.setOnClickListener(null);
    view2131493273 = null;
    view2131493325.setOnClickListener(null);
    view2131493325 = null;
  }
}
