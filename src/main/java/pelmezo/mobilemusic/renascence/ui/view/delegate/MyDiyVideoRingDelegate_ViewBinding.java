/*
 * Implements the ButterKnife Unbinder for MyDiyVideoRingDelegate. The constructor looks up the
 * four bound views by id under the source view and assigns them to the delegate's fields. unbind
 * nulls those fields and can succeed only once per binding.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class MyDiyVideoRingDelegate_ViewBinding implements Unbinder {
  private MyDiyVideoRingDelegate target;

  @UiThread
  public MyDiyVideoRingDelegate_ViewBinding(MyDiyVideoRingDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_empty, "field 'empty'", EmptyLayout.class);
    target.tipsManager = Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_tips, "field 'tipsManager'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyDiyVideoRingDelegate target = this.target;
    // A second unbind throws. The target is cleared first, so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.empty = null;
    target.tipsManager = null;
    target.recyclerView = null;
  }
}
