/*
 * Fills the nine view fields of an OpenVideoRingtoneDelegate from an inflated layout and clears
 * them again. The constructor must run on the UI thread and fails on the first id that is missing
 * or has the wrong view type. No listeners are installed here; the delegate attaches its own click
 * listeners in initWidget. unbind may be called once, and a second call throws because target is
 * already null.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class OpenVideoRingtoneDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  private OpenVideoRingtoneDelegate target;

  @UiThread
  public OpenVideoRingtoneDelegate_ViewBinding(OpenVideoRingtoneDelegate target, View source) {
    this.target = target;

    // Each lookup names its field in the message of the exception thrown when the view is absent
    // or of another type.
    target.mOpenVolte = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.open_volte, "field 'mOpenVolte'", TextView.class);
    target.mOpenRingtone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.open_ringtone, "field 'mOpenRingtone'", TextView.class);
    target.mOpenVideoRingtone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.open_video_ringtone, "field 'mOpenVideoRingtone'", TextView.class);
    target.mPurchaseInstructionsTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.purchase_instructions, "field 'mPurchaseInstructionsTv'", LinearLayout.class);
    target.mSecondStepState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.second_step_ordered, "field 'mSecondStepState'", ImageView.class);
    target.mThirdStepState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.third_step_ordered, "field 'mThirdStepState'", ImageView.class);
    target.mTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.empty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.open_video_ring_empty, "field 'empty'", EmptyLayout.class);
    target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.open_video_ring_sv, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVideoRingtoneDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, initWidget and the delegate's view methods would fail with null
    // views, so they must not run after unbind.
    target.mOpenVolte = null;
    target.mOpenRingtone = null;
    target.mOpenVideoRingtone = null;
    target.mPurchaseInstructionsTv = null;
    target.mSecondStepState = null;
    target.mThirdStepState = null;
    target.mTitleBar = null;
    target.empty = null;
    target.scrollView = null;
  }
}
