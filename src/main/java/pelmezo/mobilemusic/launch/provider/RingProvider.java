/*
 * Registers the provider name "ring" for the same domain that RingAction's annotation names.
 */
package pelmezo.mobilemusic.launch.provider;

import com.robot.annotion.Provider;
import com.robot.core.RobotProvider;

@Provider(domain = "com.zendarel.lib_ring:ring")
public class RingProvider extends RobotProvider{

    @Override
    protected String getName() {
        return "ring";
    }
}
