/*
 * Hands out one PermissionUIHandler per activity, created on first request, and passes the
 * system's permission results to it after the superclass has handled them. Results that arrive
 * before anything asked for the handler are not passed on, because no handler exists yet.
 */
package pelmezo.mobilemusic.ui.permission;

import android.support.annotation.NonNull;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FragmentUIContainerDelegate;

/**
 * 需要运行时权限的容器 Activity：通过 getPermissionUIHandler() 申请权限。
 */
public abstract class UIContainerPermissionActivity<D extends FragmentUIContainerDelegate> extends UIContainerActivity<D> {

    protected PermissionUIHandler mPermissionUIHandler;

    public PermissionUIHandler getPermissionUIHandler() {
        // Created lazily with this activity as its host, so an activity that never requests
        // permissions never builds one.
        if (mPermissionUIHandler == null) {
            mPermissionUIHandler = new PermissionUIHandler(this);
        }
        return mPermissionUIHandler;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionUIHandler != null) {
            mPermissionUIHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
