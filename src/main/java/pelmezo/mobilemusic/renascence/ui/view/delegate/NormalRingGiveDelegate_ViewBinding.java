/*
 * Binds the views of a ring-giving screen's layout into the fields of a NormalRingGiveDelegate and
 * routes their events back to it. The constructor looks up each required view in the source view
 * and casts it into the delegate's field. For each interactive view it also keeps a private
 * reference and installs a listener. Click listeners report the tap to UEMAgent and then call the
 * delegate's onClick, while focus listeners forward straight to onFocusChange. unbind must follow
 * construction exactly once; it nulls the delegate's fields, removes all eight installed listeners
 * and drops the kept view references.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.view.widget.softinput.CustomInputScrollView;

public class NormalRingGiveDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private NormalRingGiveDelegate target;

  /**
   * Views that received a listener are kept in these fields only so unbind can detach the listener
   * later; this one holds the play background image.
   */
  private View view2131493166;

  private View view2131493165;

  private View view2131493444;

  private View view2131493442;

  private View view2131493445;

  private View view2131493447;

  private View view2131493135;

  /**
   * Holds the message row, which has a click listener but no matching field on the delegate, so
   * this is the only reference to it.
   */
  private View view2131493136;

  /**
   * Must run on the UI thread with source as the inflated root. Each findRequired call throws if
   * the id is missing or the view has the wrong type, and the quoted string names the field or
   * method in that error, so a layout that drops one of these ids fails here instead of leaving a
   * null field.
   */
  @UiThread
  public NormalRingGiveDelegate_ViewBinding(final NormalRingGiveDelegate target, View source) {
    this.target = target;

    target.mTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.empty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_give_empty, "field 'empty'", EmptyLayout.class);
    View view;
    // For views that also get a listener, the lookup and the cast are split so the uncast View can
    // be both stored and given the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.img_ring_play_background, "field 'mRingPlayBackground' and method 'onClick'");
    target.mRingPlayBackground = butterknife.internal.Utils.castView(view, R.id.img_ring_play_background, "field 'mRingPlayBackground'", ImageView.class);
    view2131493166 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onClick once; UEMAgent.onClick runs first, so the tap is
    // recorded before the delegate handles it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        UEMAgent.onClick(p0);
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.img_ring_play, "field 'mRingPlayIcon' and method 'onClick'");
    target.mRingPlayIcon = butterknife.internal.Utils.castView(view, R.id.img_ring_play, "field 'mRingPlayIcon'", ImageView.class);
    view2131493165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        UEMAgent.onClick(p0);
        target.onClick(p0);
      }
    });
    // Views without a listener are looked up and cast in one call and need no kept reference.
    target.mRecommendProgressbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ring_today_recommend_progressbar, "field 'mRecommendProgressbar'", ProgressBar.class);
    target.mRingProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bar_ring_play, "field 'mRingProgressBar'", RingProgressBar.class);
    target.mNormalSongName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.normal_give_song_name, "field 'mNormalSongName'", TextView.class);
    target.mNormalSinger = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.normal_give_singer, "field 'mNormalSinger'", TextView.class);
    target.mNormalListenCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.normal_give_listen_count, "field 'mNormalListenCount'", TextView.class);
    target.mNormaOriginallPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.normal_original_price, "field 'mNormaOriginallPrice'", TextView.class);
    target.mNormalPriceName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.normal_give_price_name, "field 'mNormalPriceName'", TextView.class);
    target.mNormalPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.normal_give_price, "field 'mNormalPrice'", TextView.class);
    // The friend phone number field gets a plain focus listener: focus changes are neither
    // debounced nor reported to UEMAgent, and p1 carries the new focus state.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.normal_give_friendPhoneNum, "field 'mNormalFriendNumber' and method 'onFocusChange'");
    target.mNormalFriendNumber = butterknife.internal.Utils.castView(view, R.id.normal_give_friendPhoneNum, "field 'mNormalFriendNumber'", EditText.class);
    view2131493444 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.normal_give_contactNum, "field 'mNormalContact' and method 'onClick'");
    target.mNormalContact = butterknife.internal.Utils.castView(view, R.id.normal_give_contactNum, "field 'mNormalContact'", ImageView.class);
    view2131493442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        UEMAgent.onClick(p0);
        target.onClick(p0);
      }
    });
    target.mNormalPhoneError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.normal_give_error_notice, "field 'mNormalPhoneError'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.normal_give_giveDiscription, "field 'mNormalDiscription' and method 'onFocusChange'");
    target.mNormalDiscription = butterknife.internal.Utils.castView(view, R.id.normal_give_giveDiscription, "field 'mNormalDiscription'", EditText.class);
    view2131493445 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.normal_give_name, "field 'mNormalName' and method 'onFocusChange'");
    target.mNormalName = butterknife.internal.Utils.castView(view, R.id.normal_give_name, "field 'mNormalName'", EditText.class);
    view2131493447 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.mNormalTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.normal_give_time, "field 'mNormalTime'", TextView.class);
    target.mNormalNoticeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_normal_give_notice, "field 'mNormalNoticeLayout'", LinearLayout.class);
    target.mCustomInputScrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ring_give_scrollview, "field 'mCustomInputScrollView'", CustomInputScrollView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.give_ring_giveRing, "field 'mGiveRing' and method 'onClick'");
    target.mGiveRing = butterknife.internal.Utils.castView(view, R.id.give_ring_giveRing, "field 'mGiveRing'", Button.class);
    view2131493135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        UEMAgent.onClick(p0);
        target.onClick(p0);
      }
    });
    // Only the click is wanted for the message row, so its description names the method alone and
    // no delegate field is set.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.give_ring_message_llt, "method 'onClick'");
    view2131493136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        UEMAgent.onClick(p0);
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRingGiveDelegate target = this.target;
    // A second call finds target already null and throws instead of touching views that may be
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means a later unbind call throws even if one of the
    // following steps fails.
    this.target = null;

    target.mTitleBar = null;
    target.empty = null;
    target.mRingPlayBackground = null;
    target.mRingPlayIcon = null;
    target.mRecommendProgressbar = null;
    target.mRingProgressBar = null;
    target.mNormalSongName = null;
    target.mNormalSinger = null;
    target.mNormalListenCount = null;
    target.mNormaOriginallPrice = null;
    target.mNormalPriceName = null;
    target.mNormalPrice = null;
    target.mNormalFriendNumber = null;
    target.mNormalContact = null;
    target.mNormalPhoneError = null;
    target.mNormalDiscription = null;
    target.mNormalName = null;
    target.mNormalTime = null;
    target.mNormalNoticeLayout = null;
    target.mCustomInputScrollView = null;
    target.mGiveRing = null;

    // Removing the listeners drops the anonymous listener objects, which capture the delegate, so
    // the views no longer hold it; each kept view reference is then released too.
    view2131493166.setOnClickListener(null);
    view2131493166 = null;
    view2131493165.setOnClickListener(null);
    view2131493165 = null;
    view2131493444.setOnFocusChangeListener(null);
    view2131493444 = null;
    view2131493442.setOnClickListener(null);
    view2131493442 = null;
    view2131493445.setOnFocusChangeListener(null);
    view2131493445 = null;
    view2131493447.setOnFocusChangeListener(null);
    view2131493447 = null;
    view2131493135.setOnClickListener(null);
    view2131493135 = null;
    view2131493136.setOnClickListener(null);
    view2131493136 = null;
  }
}
