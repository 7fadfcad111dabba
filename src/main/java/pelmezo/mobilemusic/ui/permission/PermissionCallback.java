/*
 * Outcome of a PermissionUIHandler request; requestCode identifies which request it answers.
 */
package pelmezo.mobilemusic.ui.permission;

/**
 * 运行时权限申请的结果回调。
 */
public interface PermissionCallback {

    void onPermissionsGranted(int requestCode);

    /**
     * @param always true 表示用户选择了不再询问，只能去系统设置里打开
     */
    void onPermissionsDenied(int requestCode, boolean always);
}
