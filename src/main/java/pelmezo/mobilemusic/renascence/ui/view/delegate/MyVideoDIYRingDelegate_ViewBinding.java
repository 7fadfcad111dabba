/*
 * Connects MyVideoDIYRingDelegate to its layout. The constructor finds the empty layout, the tips
 * banner and the list by id in the source view, checks each against its class, and stores them in
 * the delegate's package-level fields. unbind clears those three fields and the target, and throws
 * IllegalStateException if it is called again.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

public class MyVideoDIYRingDelegate_ViewBinding implements Unbinder {
    private MyVideoDIYRingDelegate target;

    @UiThread
    public MyVideoDIYRingDelegate_ViewBinding(MyVideoDIYRingDelegate target, View source) {
        this.target = target;

        // initWidget uses all three fields, so binding must happen before it runs.
        target.empty = Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_empty, "field 'empty'", EmptyLayout.class);
        target.tipsManager = Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_tips, "field 'tipsManager'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_diy_video_ring_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        MyVideoDIYRingDelegate target = this.target;
        // A second unbind finds target already null and fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty = null;
        target.tipsManager = null;
        target.recyclerView = null;
    }
}
