/*
 * Binds the delegate's five view fields to views in the inflated layout by id, with a type check
 * on each lookup, and clears those fields again on unbind.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.ViewPager;
import com.zendarel.lib_ring.R;

public class MyDiyRingActivityDelegate_ViewBinding implements Unbinder {

    private MyDiyRingActivityDelegate target;

    @UiThread
    public MyDiyRingActivityDelegate_ViewBinding(MyDiyRingActivityDelegate target, View source) {
        // Keeps the target so unbind can clear it later; each lookup fails if its required view is
        // missing or has another type, and the error message names the field.
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.tab_layout, "field 'tabLayout'", FixedLengthIndicatorTabLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source,
                R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.publishIcon = Utils.findRequiredViewAsType(source,
                R.id.publish_icon, "field 'publishIcon'", ImageView.class);
        target.ivLine = Utils.findRequiredViewAsType(source,
                R.id.divide_line, "field 'ivLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDiyRingActivityDelegate target = this.target;
        // A second unbind throws because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the delegate's null checks on these fields, as in publishBtnShow,
        // setTabViewFromPosition and onDestroy, skip the views.
        target.tabLayout = null;
        target.mTitleBar = null;
        target.viewPager = null;
        target.publishIcon = null;
        target.ivLine = null;
    }
}
