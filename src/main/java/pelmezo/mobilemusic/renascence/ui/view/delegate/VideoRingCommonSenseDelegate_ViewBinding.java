/*
 * Butter Knife binding that fills the title bar, recycler, empty layout and its wrapper of a
 * VideoRingCommonSenseDelegate from views found by id, then nulls them on unbind.
 * findRequiredViewAsType throws, naming the field, if a view is absent or of the wrong type.
 * unbind may run once: the target reference is cleared first, so a second call throws
 * IllegalStateException.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class VideoRingCommonSenseDelegate_ViewBinding implements Unbinder {

    /**
     * Held from construction until unbind; it is the only state the binding keeps.
     */
    private VideoRingCommonSenseDelegate target;

    @UiThread
    public VideoRingCommonSenseDelegate_ViewBinding(VideoRingCommonSenseDelegate target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_ring_common_sense_recycler, "field 'recyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.video_ring_common_sense_empty, "field 'empty'", EmptyLayout.class);
        target.emptyLL = Utils.findRequiredViewAsType(source, R.id.video_ring_common_sense_empty_ll, "field 'emptyLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoRingCommonSenseDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.recyclerView = null;
        target.empty = null;
        target.emptyLL = null;
    }
}
