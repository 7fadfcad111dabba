/*
 * Connects a RingEditFragmentDelegate to an inflated layout: the constructor looks up each view by
 * id, stores it in the matching field of the target, and attaches click listeners that route taps
 * to the target's handler methods. Each listener first reports the clicked view to UEMAgent and
 * only then calls the handler. unbind reverses all of this by clearing the target's view fields
 * and removing every listener, and it may run only once per binding. The click views are kept in
 * fields of their own so unbind can detach the listeners even for views the target does not store.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class RingEditFragmentDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private RingEditFragmentDelegate target;

  /**
   * Views whose listeners unbind must remove; three of them (audio upload, audio pick-up and video
   * upload) are not kept on the target at all.
   */
  private View topEmptyClickView;
  private View cancelBtnClickView;
  private View cancelBtnRightClickView;
  private View pickVideoClickView;
  private View recordVideoClickView;
  private View mergeVideoClickView;
  private View audioUploadClickView;
  private View audioPickUpClickView;
  private View videoUploadClickView;

  @UiThread
  public RingEditFragmentDelegate_ViewBinding(RingEditFragmentDelegate target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, with the quoted description, when the layout
    // lacks the id, so a layout missing any of these views fails at bind time rather than later on
    // first use.
    target.ring_edit_dialog_layout = Utils.findRequiredView(source, R.id.ring_edit_dialog_layout, "field 'ring_edit_dialog_layout'");
    // The top empty area is bound both as a field and as a click target; the description names
    // both uses for the error message.
    View top_empty_view = Utils.findRequiredView(source, R.id.top_empty_view, "field 'top_empty_view' and method 'cancel'");
    target.top_empty_view = top_empty_view;
    topEmptyClickView = top_empty_view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not run the
    // handler twice.
    top_empty_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The click is reported before the handler runs, so it is recorded even if the handler
        // throws.
        UEMAgent.onClick(clickedView);
        target.cancel();
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if the layout declares
    // another type under this id.
    target.tv_video_merge_info = Utils.findRequiredViewAsType(source, R.id.tv_video_merge_info, "field 'tv_video_merge_info'", TextView.class);
    target.fl_audio_ring = Utils.findRequiredViewAsType(source, R.id.ll_audio_diy, "field 'fl_audio_ring'", LinearLayout.class);
    target.fl_video_ring = Utils.findRequiredViewAsType(source, R.id.ll_video_diy, "field 'fl_video_ring'", LinearLayout.class);
    View cancel_btn = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'cancel'");
    // The raw view is looked up first so it can serve as the click target; castView then checks
    // its type before it is stored on the target.
    target.cancel_btn = Utils.castView(cancel_btn, R.id.cancel_btn, "field 'cancel_btn'", ImageView.class);
    cancelBtnClickView = cancel_btn;
    // The left close button shares the cancel handler with the top empty area and the right close
    // button.
    cancel_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        target.cancel();
      }
    });
    View cancel_btn_right = Utils.findRequiredView(source, R.id.cancel_btn_right, "field 'cancel_btn_right' and method 'cancel'");
    target.cancel_btn_right = Utils.castView(cancel_btn_right, R.id.cancel_btn_right, "field 'cancel_btn_right'", ImageView.class);
    cancelBtnRightClickView = cancel_btn_right;
    cancel_btn_right.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        target.cancel();
      }
    });
    target.iv_record_video = Utils.findRequiredViewAsType(source, R.id.iv_record_video, "field 'iv_record_video'", ImageView.class);
    target.tv_record_video_title = Utils.findRequiredViewAsType(source, R.id.tv_record_video_title, "field 'tv_record_video_title'", TextView.class);
    target.tv_record_video_des = Utils.findRequiredViewAsType(source, R.id.tv_record_video_des, "field 'tv_record_video_des'", TextView.class);
    target.iv_audio_pick_up = Utils.findRequiredViewAsType(source, R.id.iv_audio_pick_up, "field 'iv_audio_pick_up'", ImageView.class);
    target.tv_audio_pick_up_title = Utils.findRequiredViewAsType(source, R.id.tv_audio_pick_up_title, "field 'tv_audio_pick_up_title'", TextView.class);
    target.tv_audio_pick_up_des = Utils.findRequiredViewAsType(source, R.id.tv_audio_pick_up_des, "field 'tv_audio_pick_up_des'", TextView.class);
    target.view_video_point = Utils.findRequiredView(source, R.id.view_video_point, "field 'view_video_point'");
    target.view_voice_point = Utils.findRequiredView(source, R.id.view_voice_point, "field 'view_voice_point'");
    target.view_video_record_point = Utils.findRequiredView(source, R.id.view_video_record_point, "field 'view_video_record_point'");
    View ll_pick_video = Utils.findRequiredView(source, R.id.ll_pick_video, "field 'll_pick_video' and method 'videoPickUp'");
    target.ll_pick_video = Utils.castView(ll_pick_video, R.id.ll_pick_video, "field 'll_pick_video'", RelativeLayout.class);
    pickVideoClickView = ll_pick_video;
    ll_pick_video.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        // Calls videoPickUp, which opens pick-up with id 1.
        target.videoPickUp();
      }
    });
    View ll_edit_video_record = Utils.findRequiredView(source, R.id.ll_edit_video_record, "field 'll_edit_video_record' and method 'videoRecord'");
    target.ll_edit_video_record = Utils.castView(ll_edit_video_record, R.id.ll_edit_video_record, "field 'll_edit_video_record'", RelativeLayout.class);
    recordVideoClickView = ll_edit_video_record;
    ll_edit_video_record.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        target.videoRecord();
      }
    });
    View rl_video_merge = Utils.findRequiredView(source, R.id.rl_video_merge, "field 'rl_video_merge' and method 'videoMerge'");
    target.rl_video_merge = Utils.castView(rl_video_merge, R.id.rl_video_merge, "field 'rl_video_merge'", RelativeLayout.class);
    mergeVideoClickView = rl_video_merge;
    rl_video_merge.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        target.videoMerge();
      }
    });
    // These three rows are click targets only; the target has no field for them, so they are kept
    // only in this binding.
    View ll_audio_upload = Utils.findRequiredView(source, R.id.ll_audio_upload, "method 'audioUpload'");
    audioUploadClickView = ll_audio_upload;
    ll_audio_upload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        target.audioUpload();
      }
    });
    View ll_audio_pick_up = Utils.findRequiredView(source, R.id.ll_audio_pick_up, "method 'audioPickUp'");
    audioPickUpClickView = ll_audio_pick_up;
    ll_audio_pick_up.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        // audioPickUp decides at click time whether to open pick-up or start recording, based on
        // the flag that showAudioPickUpView last set.
        target.audioPickUp();
      }
    });
    View rl_video_upload = Utils.findRequiredView(source, R.id.rl_video_upload, "method 'videoUpload'");
    videoUploadClickView = rl_video_upload;
    rl_video_upload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        target.videoUpload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingEditFragmentDelegate target = this.target;
    // A second call fails here, before any field is touched, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first so the binding no longer refers to the delegate.
    this.target = null;

    // Clearing the view fields makes the delegate's own null check in onResume apply after
    // unbinding.
    target.ring_edit_dialog_layout = null;
    target.top_empty_view = null;
    target.tv_video_merge_info = null;
    target.fl_audio_ring = null;
    target.fl_video_ring = null;
    target.cancel_btn = null;
    target.cancel_btn_right = null;
    target.iv_record_video = null;
    target.tv_record_video_title = null;
    target.tv_record_video_des = null;
    target.iv_audio_pick_up = null;
    target.tv_audio_pick_up_title = null;
    target.tv_audio_pick_up_des = null;
    target.view_video_point = null;
    target.view_voice_point = null;
    target.view_video_record_point = null;
    target.ll_pick_video = null;
    target.ll_edit_video_record = null;
    target.rl_video_merge = null;

    // Listeners are removed as well, so a view that stays on screen can no longer call into the
    // delegate.
    topEmptyClickView.setOnClickListener(null);
    topEmptyClickView = null;
    cancelBtnClickView.setOnClickListener(null);
    cancelBtnClickView = null;
    cancelBtnRightClickView.setOnClickListener(null);
    cancelBtnRightClickView = null;
    pickVideoClickView.setOnClickListener(null);
    pickVideoClickView = null;
    recordVideoClickView.setOnClickListener(null);
    recordVideoClickView = null;
    mergeVideoClickView.setOnClickListener(null);
    mergeVideoClickView = null;
    audioUploadClickView.setOnClickListener(null);
    audioUploadClickView = null;
    audioPickUpClickView.setOnClickListener(null);
    audioPickUpClickView = null;
    videoUploadClickView.setOnClickListener(null);
    videoUploadClickView = null;
  }
}
