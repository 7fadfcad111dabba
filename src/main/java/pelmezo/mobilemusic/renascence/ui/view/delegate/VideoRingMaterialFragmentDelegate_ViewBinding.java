/*
 * Binds the four views of VideoRingMaterialFragmentDelegate from a source view by resource ID and
 * sets them back to null on unbind. Each field is assigned directly on the target, so those
 * delegate fields cannot be private. Utils.findRequiredViewAsType fails at bind time if a view is
 * missing or of another type.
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

public class VideoRingMaterialFragmentDelegate_ViewBinding implements Unbinder {
  private VideoRingMaterialFragmentDelegate target;

  @UiThread
  public VideoRingMaterialFragmentDelegate_ViewBinding(VideoRingMaterialFragmentDelegate target,
      View source) {
    this.target = target;

    // These IDs match the R2.id names in the delegate's @BindView annotations.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_music_video, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRingMaterialFragmentDelegate target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the delegate's null checks on mEmptyView and mRefreshView drop calls made
    // after unbinding.
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mTitleBar = null;
    target.mRefreshView = null;
  }
}
