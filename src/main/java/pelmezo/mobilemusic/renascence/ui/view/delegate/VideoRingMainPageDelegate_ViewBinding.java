/*
 * Butter Knife binding that assigns the RecyclerView and EmptyLayout of a
 * VideoRingMainPageDelegate from views found by id, throwing if either is missing or of the wrong
 * type, and nulls both on unbind.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class VideoRingMainPageDelegate_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and null after unbind.
     */
    private VideoRingMainPageDelegate target;

    @UiThread
    public VideoRingMainPageDelegate_ViewBinding(VideoRingMainPageDelegate target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ring_main_header_pager, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoRingMainPageDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that calling unbind a second time throws at the check
        // above.
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyLayout = null;
    }
}
