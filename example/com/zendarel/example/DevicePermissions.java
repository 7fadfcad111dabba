/*
 * Plays a user who allows every runtime permission an activity asks for. answer takes the
 * activity's last recorded request, grants its permissions on the application shadow and calls the
 * activity's result callback with all grants. The identity set ANSWERED keeps the same request
 * object from being answered twice across calls.
 */
package com.zendarel.example;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's answer to a runtime permission request: the user taps allow. Each request an
 * activity has made and not had answered is granted and handed back to the activity's
 * onRequestPermissionsResult, as the system does.
 */
public final class DevicePermissions {
    /**
     * The set compares by identity, not equals, so a new request with the same permissions and
     * code is still answered.
     */
    private static final Set<ShadowActivity.PermissionsRequest> ANSWERED =
            Collections.newSetFromMap(new IdentityHashMap<ShadowActivity.PermissionsRequest, Boolean>());

    private DevicePermissions() {
    }

    /** Answers the activity's last permission request, if it is still open; true when one was. */
    public static boolean answer(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // add returns false for a request already answered, since the shadow keeps returning the
        // last request until a new one is made.
        if (request == null || !ANSWERED.add(request)) {
            return false;
        }
        // Granting before the callback lets permission checks inside onRequestPermissionsResult
        // see the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }
}
