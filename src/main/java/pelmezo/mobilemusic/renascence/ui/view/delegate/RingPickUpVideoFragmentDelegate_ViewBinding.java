/*
 * Binds the delegate's views by id and routes their clicks to its handlers; unbind reverses the
 * binding. Each clickable view is found with findRequiredView, cast with a type check into the
 * delegate's field, and kept here so unbind can detach its listener. Every click passes through a
 * debouncing listener that calls UEMAgent.onClick before the delegate's method. unbind nulls
 * target first, so a second call throws instead of clearing twice.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.MyDownProgressBar;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;

import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class RingPickUpVideoFragmentDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses its nullness to detect a repeated
   * call.
   */
  private RingPickUpVideoFragmentDelegate target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View retryLoadView;
  private View madeVideoView;
  private View liveWindowView;
  private View playButtonView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type throws, and the message
   * names the field or method involved.
   */
  @UiThread
  public RingPickUpVideoFragmentDelegate_ViewBinding(final RingPickUpVideoFragmentDelegate target,
      View source) {
    this.target = target;

    target.mRingDes = Utils.findRequiredViewAsType(source, R.id.tv_ring_des, "field 'mRingDes'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_retry_load_btn, "field 'mRetryLoad' and method 'onRetryLoadClick'");
    target.mRetryLoad = Utils.castView(view, R.id.tv_retry_load_btn, "field 'mRetryLoad'", TextView.class);
    retryLoadView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap does not call onRetryLoadClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        UEMAgent.onClick(view);
        target.onRetryLoadClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_made_video_btn, "field 'mMadeVideoBtn' and method 'onMadeBtnClick'");
    target.mMadeVideoBtn = Utils.castView(view, R.id.tv_made_video_btn, "field 'mMadeVideoBtn'", TextView.class);
    madeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        UEMAgent.onClick(view);
        target.onMadeBtnClick(view);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mProgressBar'", MyDownProgressBar.class);
    target.mPlayProgress = Utils.findRequiredViewAsType(source, R.id.bar_ring_play, "field 'mPlayProgress'", RingProgressBar.class);
    // The player view itself takes the click, which onViewTouchClick uses to bring the controls
    // back.
    view = Utils.findRequiredView(source, R.id.video_ring_livewindow, "field 'mLiveWindow' and method 'onViewTouchClick'");
    target.mLiveWindow = Utils.castView(view, R.id.video_ring_livewindow, "field 'mLiveWindow'", MGBaseVideoPlayer.class);
    liveWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        UEMAgent.onClick(view);
        target.onViewTouchClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ring_play, "field 'mPlayButtion' and method 'onPlayBtnClick'");
    target.mPlayButtion = Utils.castView(view, R.id.img_ring_play, "field 'mPlayButtion'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        UEMAgent.onClick(view);
        target.onPlayBtnClick(view);
      }
    });
    target.mRingBg = Utils.findRequiredViewAsType(source, R.id.iv_ring_bg, "field 'mRingBg'", ImageView.class);
  }

  /**
   * Clears the delegate's view fields before removing the listeners, so the delegate cannot reach
   * the views after this returns; calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RingPickUpVideoFragmentDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRingDes = null;
    target.mRetryLoad = null;
    target.mMadeVideoBtn = null;
    target.mProgressBar = null;
    target.mPlayProgress = null;
    target.mLiveWindow = null;
    target.mPlayButtion = null;
    target.mRingBg = null;

    retryLoadView.setOnClickListener(null);
    retryLoadView = null;
    madeVideoView.setOnClickListener(null);
    madeVideoView = null;
    liveWindowView.setOnClickListener(null);
    liveWindowView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}
