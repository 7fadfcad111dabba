package com.robot.core;

import android.content.Context;

import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;

/** Stand-in for the Robot SDK (maker's library, not served): one named action that answers requests. */
public interface RobotAction {
    String getName();

    RobotActionResult invoke(Context context, RouterRequest request);

    boolean isAsync(Context context, RouterRequest request);
}
