/*
 * Exposes ring handling to the router as the action "ringAction" under the "ring" provider, and
 * hands every request unchanged to RingActionHandler.
 */
package pelmezo.mobilemusic.launch.action;

import android.content.Context;

import pelmezo.mobilemusic.launch.RingActionHandler;

import com.robot.annotion.Action;
import com.robot.core.RobotAction;
import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;

@Action(
        domain = "com.zendarel.lib_ring:ring",
        provider = "ring"
)
public class RingAction implements RobotAction {

    @Override
    public String getName() {
        return "ringAction";
    }

    @Override
    public RobotActionResult invoke(Context context, RouterRequest routerRequest) {
        // The handler's result is returned as is, so any null or error result comes straight from
        // RingActionHandler.
        return RingActionHandler.handleAction(context, routerRequest);
    }

    @Override
    public boolean isAsync(Context context, RouterRequest routerRequest) {
        // Always false, whatever the request.
        return false;
    }

}
