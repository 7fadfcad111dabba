/*
 * Stands in for the DIY module's action in the RobotSdk router and records each request it gets.
 * record() puts the action in and returns the list it fills, one entry per call.
 */
package pelmezo.mobilemusic.net;

import android.content.Context;

import com.robot.core.RobotAction;
import com.robot.core.RobotSdk;
import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The DIY module's action (another module) as a test puts it in: it records what it is asked. */
final class DiyCalls {
    private DiyCalls() {
    }

    /** Puts in the action; the list gets each call's child type and path. */
    static List<String> record() {
        final List<String> calls = new ArrayList<>();
        // put replaces whatever actions were listed under this key, so only the recording action
        // answers.
        RobotSdk.getInstance().getActionMap().put("com.zendarel.lib_ring:diy_diy", Collections.singletonList(new RobotAction() {
            @Override
            public String getName() {
                return "diyAction";
            }

            @Override
            public boolean isAsync(Context context, RouterRequest request) {
                return false;
            }

            @Override
            public RobotActionResult invoke(Context context, RouterRequest request) {
                // Each entry is the child type and the path joined by one space, such as "1
                // /a.mp3". A missing value shows as "null".
                calls.add(request.getData().get("diy_child_type") + " " + request.getData().get("path"));
                // Code 0 is the result the caller gets for every request.
                return new RobotActionResult.Builder().code(0).build();
            }
        }));
        return calls;
    }
}
