/*
 * Connects MyDiyVideoRingManagerDelegate's injected view fields to views in an inflated layout,
 * and later disconnects them. The constructor looks up each view in source by resource id and
 * assigns it to the matching field. unbind sets those same fields to null so the delegate no
 * longer holds the views. One binding serves one target: after unbind it keeps no reference to
 * that target, and a second unbind call fails.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class MyDiyVideoRingManagerDelegate_ViewBinding implements Unbinder {
  private MyDiyVideoRingManagerDelegate target;

  /**
   * Each lookup throws an error naming the field if the id is missing from source or the view
   * found has a different type.
   */
  @UiThread
  public MyDiyVideoRingManagerDelegate_ViewBinding(MyDiyVideoRingManagerDelegate target,
      View source) {
    this.target = target;

    target.mTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.empty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_empty, "field 'empty'", EmptyLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tipsManager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_tips, "field 'tipsManager'", RelativeLayout.class);
    target.tipsText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_tips_tv, "field 'tipsText'", TextView.class);
    target.tipsImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_tips_iv, "field 'tipsImageView'", ImageView.class);
    target.delete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_delete_rl, "field 'delete'", RelativeLayout.class);
    target.deleteIV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_delete_rl_iv, "field 'deleteIV'", ImageView.class);
    target.deleteTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_delete_rl_tv, "field 'deleteTV'", TextView.class);
    target.tipsAllRL = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_include_ly, "field 'tipsAllRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiyVideoRingManagerDelegate target = this.target;
    // Throws if unbind has already run, because target was cleared at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.empty = null;
    target.recyclerView = null;
    target.tipsManager = null;
    target.tipsText = null;
    target.tipsImageView = null;
    target.delete = null;
    target.deleteIV = null;
    target.deleteTV = null;
    target.tipsAllRL = null;
  }
}
