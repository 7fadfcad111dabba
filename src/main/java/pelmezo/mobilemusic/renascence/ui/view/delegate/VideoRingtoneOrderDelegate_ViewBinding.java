/*
 * Connects VideoRingtoneOrderDelegate to its inflated layout. The constructor looks up 23 required
 * views by id and assigns them to the delegate's fields. It also attaches a click listener to the
 * share view that reports the click to UEMAgent and then calls the delegate's onShareClick. unbind
 * reverses all of this, and it may run only once per binding.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class VideoRingtoneOrderDelegate_ViewBinding implements Unbinder {
  private VideoRingtoneOrderDelegate target;

  /**
   * The share view is kept so that unbind can detach its listener. It is not a field on the
   * delegate.
   */
  private View shareView;

  @UiThread
  public VideoRingtoneOrderDelegate_ViewBinding(final VideoRingtoneOrderDelegate target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type. The quoted field
    // name is used in that error message.
    target.mOrderVideoRingtoneTv = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_order_tv, "field 'mOrderVideoRingtoneTv'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.forPlayView = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_player_view, "field 'forPlayView'", FrameLayout.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_songname, "field 'songName'", TextView.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.video_ring_comment, "field 'flComment'", FrameLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_comment_tv, "field 'tvComment'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'scrollview'", NestedScrollView.class);
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    target.singerName = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_singername, "field 'singerName'", TextView.class);
    target.listenIcon = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_listenicon, "field 'listenIcon'", ImageView.class);
    target.listenNun = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_listennum, "field 'listenNun'", TextView.class);
    target.mPriceName = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_pricename, "field 'mPriceName'", TextView.class);
    target.priceSign = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_vip_price_sign, "field 'priceSign'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_vip_price_value, "field 'vipPrice'", TextView.class);
    target.mOrigrialPrice = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_original_price, "field 'mOrigrialPrice'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_expiration_date, "field 'expirationDate'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_purchase_instructions, "field 'desc'", LinearLayout.class);
    target.mCollectFl = Utils.findRequiredViewAsType(source, R.id.fl_collect, "field 'mCollectFl'", FrameLayout.class);
    target.mCollectBtn = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_collect, "field 'mCollectBtn'", ImageView.class);
    target.mCollectAnim1 = Utils.findRequiredViewAsType(source, R.id.image_collect_anim_1, "field 'mCollectAnim1'", ImageView.class);
    target.mCollectAnim2 = Utils.findRequiredViewAsType(source, R.id.image_collect_anim_2, "field 'mCollectAnim2'", ImageView.class);
    target.monthlyVipIcon = Utils.findRequiredViewAsType(source, R.id.video_ring_tone_monthly_vip, "field 'monthlyVipIcon'", ImageView.class);
    // findRequiredView does no type cast, so this field gets the view as a plain View.
    target.videoRingToneRl = Utils.findRequiredView(source, R.id.video_ring_tone_rl, "field 'videoRingToneRl'");
    // The "method 'onShareClick'" text names the click handler in the error message if the share
    // view is missing.
    View view = Utils.findRequiredView(source, R.id.video_ring_tone_share, "method 'onShareClick'");
    shareView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, which
    // stops repeated share actions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click is reported to UEMAgent before the delegate handles it, so it is recorded even
        // if onShareClick throws.
        UEMAgent.onClick(v);
        target.onShareClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRingtoneOrderDelegate target = this.target;
    // A second call throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so no later call can reach the delegate through this binding.
    this.target = null;

    target.mOrderVideoRingtoneTv = null;
    target.mEmptyLayout = null;
    target.forPlayView = null;
    target.songName = null;
    target.flComment = null;
    target.tvComment = null;
    target.scrollview = null;
    target.mLlGroup = null;
    target.singerName = null;
    target.listenIcon = null;
    target.listenNun = null;
    target.mPriceName = null;
    target.priceSign = null;
    target.vipPrice = null;
    target.mOrigrialPrice = null;
    target.expirationDate = null;
    target.desc = null;
    target.mCollectFl = null;
    target.mCollectBtn = null;
    target.mCollectAnim1 = null;
    target.mCollectAnim2 = null;
    target.monthlyVipIcon = null;
    target.videoRingToneRl = null;

    // Removing the listener breaks the link from the share view back to the delegate that the
    // anonymous listener holds.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
