/*
 * Binds the preview screen's views to fields of a CrbtPreviewActivity and routes taps on four of
 * them to its onClick. Each tap goes through a debouncing listener that reports the view to
 * UEMAgent first and then calls target.onClick. The two-argument constructor does all the lookups.
 * The one-argument form searches the activity's whole window. unbind clears every field and
 * listener that was set, and it can be called only once.
 */
package com.zendarel.lib_ring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class CrbtPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null here marks the bindings as cleared.
   */
  private CrbtPreviewActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners. The back button
   * has no field on the target, so this class holds its only reference.
   */
  private View captureLayoutView;

  private View onlySaveBtnView;

  private View setBtnView;

  private View backBtnView;

  @UiThread
  public CrbtPreviewActivity_ViewBinding(CrbtPreviewActivity target) {
    // Using the decor view as the root searches the whole window. The content view must already be
    // set, because findRequiredView fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrbtPreviewActivity_ViewBinding(final CrbtPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mSampleWindow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preview, "field 'mSampleWindow'", PlayerView.class);
    // The description names both the field and the method, so a missing-view error says which
    // member needed it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.capturelayout, "field 'm_capturelayout' and method 'onClick'");
    target.m_capturelayout = butterknife.internal.Utils.castView(view, R.id.capturelayout, "field 'm_capturelayout'", FrameLayout.class);
    captureLayoutView = view;
    // The debouncing base class collapses rapid repeat taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // UEMAgent is told about the tap before the activity handles it, so the tap is reported
        // even if onClick throws.
        UEMAgent.onClick(v);
        target.onClick(v);
      }
    });
    target.mPlayBtnImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_play_iv, "field 'mPlayBtnImg'", ImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.video_ring_onlysave_btn, "field 'btnVideoRingOnlySave' and method 'onClick'");
    target.btnVideoRingOnlySave = butterknife.internal.Utils.castView(view, R.id.video_ring_onlysave_btn, "field 'btnVideoRingOnlySave'", TextView.class);
    onlySaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.video_ring_set_btn, "field 'local_video_ring_set_btn' and method 'onClick'");
    target.local_video_ring_set_btn = butterknife.internal.Utils.castView(view, R.id.video_ring_set_btn, "field 'local_video_ring_set_btn'", TextView.class);
    setBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.onClick(v);
      }
    });
    target.mProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mProgress'", SeekBar.class);
    target.mCurrentTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mCurrentTime'", TextView.class);
    target.tvTotalTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    // This view is looked up only to attach a click handler, so no target field is assigned.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then nulled before any clearing, so a second unbind throws instead
    // of clearing twice.
    CrbtPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSampleWindow = null;
    target.m_capturelayout = null;
    target.mPlayBtnImg = null;
    target.btnVideoRingOnlySave = null;
    target.local_video_ring_set_btn = null;
    target.mProgress = null;
    target.mCurrentTime = null;
    target.tvTotalTime = null;

    // Removing each listener drops the anonymous listener that captured target. The detached views
    // then no longer reference the activity.
    captureLayoutView.setOnClickListener(null);
    captureLayoutView = null;
    onlySaveBtnView.setOnClickListener(null);
    onlySaveBtnView = null;
    setBtnView.setOnClickListener(null);
    setBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
