/*
 * Registers a router module named "ring" whose config() string points the framework at the ring
 * library.
 */
package pelmezo.mobilemusic.launch;

import com.robot.annotion.Module;
import com.robot.core.multiprocess.BasePresenterLogic;

@Module(name = "ring")
public class RingModule extends BasePresenterLogic {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    protected String config() {
        return "com.zendarel.lib_ring:ring";
    }

}
