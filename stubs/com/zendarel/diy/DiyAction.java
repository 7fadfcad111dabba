package com.zendarel.diy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.robot.core.RobotAction;
import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;
import com.zendarel.bizz.entity.UploadLocalVideoEntity;

/**
 * Stand-in for the DIY module's robot action (domain "com.zendarel.lib_ring:diy", provider "diy",
 * action "diyAction"; the maker's other module, not served). Of its video plugin it keeps only the
 * hand-over back to this module: {@code diy_child_type=launchVideoClip&path=...} opens the ring
 * module's video cutter on that file (extras file, activityId, contentId). Recording, the video
 * list and a picked source video need the plugin, which is not there: they answer and do nothing.
 */
public class DiyAction implements RobotAction {

    @Override
    public String getName() {
        return "diyAction";
    }

    @Override
    public RobotActionResult invoke(Context context, RouterRequest request) {
        String path = request.getData().get("path");
        if ("launchVideoClip".equals(request.getData().get("diy_child_type")) && context != null && !TextUtils.isEmpty(path)) {
            UploadLocalVideoEntity file = new UploadLocalVideoEntity();
            file.setPath(path);
            Intent intent = new Intent().setClassName(context, "com.zendarel.lib_ring.activity.VideoRingCutActivity");
            intent.putExtra("file", file);
            intent.putExtra("activityId", value(request.getData().get("activityId")));
            intent.putExtra("contentId", value(request.getData().get("contentId")));
            context.startActivity(intent);
        }
        return new RobotActionResult.Builder().code(0).msg("request success!").build();
    }

    /** The caller writes a missing value as "null" into the query. */
    private static String value(String text) {
        return "null".equals(text) ? null : text;
    }

    @Override
    public boolean isAsync(Context context, RouterRequest request) {
        return false;
    }
}
