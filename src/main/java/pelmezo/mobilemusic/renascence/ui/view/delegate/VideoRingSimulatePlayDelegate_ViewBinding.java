/*
 * Connects the four view fields of VideoRingSimulatePlayDelegate to their views in the inflated
 * layout, and clears them again on unbind.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;

public class VideoRingSimulatePlayDelegate_ViewBinding implements Unbinder {
  private VideoRingSimulatePlayDelegate target;

  @UiThread
  public VideoRingSimulatePlayDelegate_ViewBinding(VideoRingSimulatePlayDelegate target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name goes into that error message.
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.video_ring_simulate_player, "field 'playerLayout'", FrameLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.video_ring_simulate_play_top, "field 'topLayout'", RelativeLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.custom_title_back_img, "field 'mBackIv'", ImageView.class);
    target.mHandUpIv = Utils.findRequiredViewAsType(source, R.id.iv_hangup, "field 'mHandUpIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRingSimulatePlayDelegate target = this.target;
    // A second unbind call throws because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so an unbind that fails part way cannot be
    // repeated.
    this.target = null;

    target.playerLayout = null;
    target.topLayout = null;
    target.mBackIv = null;
    target.mHandUpIv = null;
  }
}
