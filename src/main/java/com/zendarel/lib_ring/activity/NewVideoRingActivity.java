/*
 * Hosts the video ringtone recommendation list in the UI container, with
 * NewVideoRingActivityDelegate as the view and the mini player turned off. The status bar is made
 * translucent and light-status-bar mode is turned off. Back presses go to the fragments first: a
 * comment fragment plays its exit animation and consumes the press; otherwise the list fragment is
 * told, and then the activity closes.
 */
package com.zendarel.lib_ring.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.fragment.NewVideoRingFragment;
import pelmezo.mobilemusic.renascence.ui.fragment.VideoRingCommentFragment;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FragmentUIContainerDelegate;
import pelmezo.mobilemusic.renascence.ui.view.delegate.NewVideoRingActivityDelegate;
import pelmezo.mobilemusic.util.FlymeStatusBarUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.design.toast.Rom;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.view.widget.status.StatusBarCompat;

import java.util.List;

@Route(path = "video-crbt-recommend-list")
public class NewVideoRingActivity extends UIContainerActivity {

    @Override
    protected Class getContentViewClass() {
        return NewVideoRingActivityDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void setArguments(FragmentUIContainerDelegate toggle) {
        mShowMiniPlayer = false;
    }

    /**
     * Left empty, so the base status-font step does nothing here; setupStatusBarColor sets the
     * icon mode instead.
     */
    @Override
    protected void handleStatusFont() {}

    @Override
    protected void setupTheme() {
        setupStatusBarColor();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The fragments are checked in manager order. A list fragment placed before a comment
        // fragment still gets onBackPressed, even when the comment fragment then consumes the
        // press.
        for (Fragment fragment : fragments) {
            if (fragment instanceof VideoRingCommentFragment) {
                ((VideoRingCommentFragment) fragment).starOutAnimation();
                return;
            }else if(fragment instanceof NewVideoRingFragment){
                ((NewVideoRingFragment)fragment).onBackPressed();
            }
        }
        // Reached only when no comment fragment was found, even after the list fragment has
        // handled its own back press.
        super.onBackPressed();
    }

    /**
     * 设置状态栏颜色
     */
    private void setupStatusBarColor() {
        // API 19–22 gets translucentStatusBar(…, false) and API 23+ gets (…, true); below 19 this
        // step does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 23) {
            try {
                StatusBarCompat.translucentStatusBar(this, false);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(this, true);
        }

        try{
            // Flyme ROMs use their own helper and others use the generic one; both are passed
            // false, turning light-status-bar mode off.
            if(Rom.isFlyme()){
                FlymeStatusBarUtil.setStatusBarLight(this, false);
            }else{
                com.zendarel.statusbar.StatusBarCompat.setLightStatusBar(getWindow(), false);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
    /**
     * Empty override, so this screen leaves the navigation bar colour unchanged.
     */
    @Override
    protected void setNavigationBarColor() {
    }

}
