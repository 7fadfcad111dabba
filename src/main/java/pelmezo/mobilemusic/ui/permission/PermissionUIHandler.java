/*
 * Wraps runtime permission requests for an activity or a fragment, whichever constructor was used.
 * Each request method names a request code and its permissions. request checks them and answers at
 * once when all are granted; otherwise it stores the callback by code and asks the system. The
 * host must pass its onRequestPermissionsResult here, which looks up and removes the callback and
 * reports granted or denied.
 */
package pelmezo.mobilemusic.ui.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面的运行时权限申请：已有权限时直接回调，否则向系统申请，结果由宿主的 onRequestPermissionsResult 转回这里。
 */
public class PermissionUIHandler {

    public static final int REQUEST_CAMERA_AND_MIC = 101;
    public static final int REQUEST_MIC = 102;
    public static final int REQUEST_CONTACTS = 103;

    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Holds one pending callback per request code; a second request with the same code before the
     * result arrives replaces the first callback.
     */
    private final SparseArray<PermissionCallback> mCallbacks = new SparseArray<>();

    public PermissionUIHandler(Activity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public PermissionUIHandler(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    public void requestCameraAndMicPermission(PermissionCallback callback) {
        request(REQUEST_CAMERA_AND_MIC, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public void requestMicPermission(PermissionCallback callback) {
        request(REQUEST_MIC, callback, Manifest.permission.RECORD_AUDIO);
    }

    public void requestContactsPermission(PermissionCallback callback) {
        request(REQUEST_CONTACTS, callback, Manifest.permission.READ_CONTACTS);
    }

    private void request(int requestCode, PermissionCallback callback, String... permissions) {
        Context context = mFragment != null ? mFragment.getActivity() : mActivity;
        // A fragment not attached to an activity has no context, so the request is dropped and the
        // callback is never called.
        if (context == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Only the missing permissions are requested: if camera is already granted, the
                // camera-and-mic request asks for RECORD_AUDIO alone.
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionsGranted(requestCode);
            return;
        }
        mCallbacks.put(requestCode, callback);
        String[] toRequest = missing.toArray(new String[missing.size()]);
        if (mFragment != null) {
            mFragment.requestPermissions(toRequest, requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, toRequest, requestCode);
        }
    }

    /**
     * 宿主收到系统结果后调用。grantResults 为空表示申请被打断，按拒绝处理。
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = mCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before calling back, so a repeated result for the same code is ignored.
        mCallbacks.remove(requestCode);
        // Starts true only when there are results, so an empty array ends as denied with always
        // false.
        boolean granted = grantResults.length > 0;
        boolean always = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // 被拒绝且系统不再给出说明，说明用户选了“不再询问”
                if (!shouldShowRationale(permissions[i])) {
                    // always becomes true if any denied permission shows no rationale, even when
                    // others could still be asked for.
                    always = true;
                }
            }
        }
        if (granted) {
            callback.onPermissionsGranted(requestCode);
        } else {
            callback.onPermissionsDenied(requestCode, always);
        }
    }

    private boolean shouldShowRationale(String permission) {
        if (mFragment != null) {
            return mFragment.shouldShowRequestPermissionRationale(permission);
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
    }
}
