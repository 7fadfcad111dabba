/*
 * Connects MyRingNotCmccDelegate to its layout. The constructor looks up three required views by
 * id in the source view and writes them into the delegate's package-level fields. unbind later
 * clears those fields and works only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.ViewPager;
import com.zendarel.lib_ring.R;

public class MyRingNotCmccDelegate_ViewBinding implements Unbinder {
    private MyRingNotCmccDelegate target;

    @UiThread
    public MyRingNotCmccDelegate_ViewBinding(MyRingNotCmccDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has a different class; the
        // quoted field name goes into that failure message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.my_ring_not_cmcc_tab, "field 'mTab'", FixedLengthIndicatorTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_ring_not_cmcc_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    public void unbind() {
        MyRingNotCmccDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail the check above.
        this.target = null;

        target.mTitleBar = null;
        target.mTab = null;
        target.mViewPager = null;
    }
}
