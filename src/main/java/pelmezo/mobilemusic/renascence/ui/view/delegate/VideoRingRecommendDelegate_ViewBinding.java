/*
 * Binds VideoRingRecommendDelegate's list, empty layout, title bar and refresh layout from a
 * source view by resource ID, and sets the same four fields back to null on unbind.
 * Utils.findRequiredViewAsType fails at bind time if any view is missing or of another type. A
 * second unbind throws because target is already cleared.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoRingRecommendDelegate_ViewBinding implements Unbinder {
  private VideoRingRecommendDelegate target;

  @UiThread
  public VideoRingRecommendDelegate_ViewBinding(VideoRingRecommendDelegate target,
      View source) {
    this.target = target;

    // These IDs match the R2.id names in the delegate's @BindView annotations.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_ring_recommend_recycler, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.video_ring_recommend_empty_view, "field 'empty'", EmptyLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRingRecommendDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails fast instead of nulling them
    // twice.
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.mTitleBar = null;
    target.mRefreshView = null;
  }
}
