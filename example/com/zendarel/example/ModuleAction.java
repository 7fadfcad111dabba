/*
 * Answers the host's module requests synchronously: invoke reads the method parameter, gives the
 * nativeModule setting for getNativeModule and navigates for switchModule. Any other or absent
 * method still returns code 0 with a null result.
 */
package com.zendarel.example;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.robot.core.RobotAction;
import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;
import com.zendarel.router.launcher.Router;

/**
 * The host's module control: {@code migu://com.zendarel.project_control:module/module/moduleAction?method=...}.
 * getNativeModule answers the settings' home module; switchModule to "lib-ring" opens the ring home
 * page with the given extras (the music module is the host's own, not here: it is only logged).
 */
public class ModuleAction implements RobotAction {
    static final String TAG = "ModuleAction";
    private final RingHostApplication app;
    private final HostSettings settings;

    ModuleAction(RingHostApplication app, HostSettings settings) {
        this.app = app;
        this.settings = settings;
    }

    @Override
    public String getName() {
        return "moduleAction";
    }

    @Override
    public boolean isAsync(Context context, RouterRequest request) {
        return false;
    }

    @Override
    public RobotActionResult invoke(Context context, RouterRequest request) {
        String method = request.getData().get("method");
        Object result = null;
        if ("getNativeModule".equals(method)) {
            result = settings.get("nativeModule");
        } else if ("switchModule".equals(method)) {
            String module = request.getData().get("module");
            Log.i(TAG, "switchModule " + module);
            // Only lib-ring navigates; any other module name is logged and nothing else happens,
            // yet the reply is the same success.
            if ("lib-ring".equals(module)) {
                Object extras = request.getRequestObject();
                // The request object becomes the page's extras only when it is a Bundle; anything
                // else, null included, opens the page with no extras.
                Router.getInstance().navigation(app, "crbt-homepage", extras instanceof Bundle ? (Bundle) extras : null, 0);
            }
        }
        // For getNativeModule the result is "" rather than null when the setting is absent, since
        // HostSettings.get defaults to the empty string.
        return new RobotActionResult.Builder().code(0).msg("request success!").result(result).build();
    }
}
