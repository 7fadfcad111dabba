/*
 * Fragment base with a PermissionUIHandler bound to itself. Each system permission result goes to
 * the superclass first and then to the handler, which calls the callback stored for that request
 * code.
 */
package pelmezo.mobilemusic.ui.permission;

import android.support.annotation.NonNull;

import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;

/**
 * 需要运行时权限的页面 Fragment：子类通过 mPermissionUIHandler 申请权限。
 */
public class BasePermissionSlideFragment extends SlideFragment {

    protected PermissionUIHandler mPermissionUIHandler = new PermissionUIHandler(this);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionUIHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
