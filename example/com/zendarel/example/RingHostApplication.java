/*
 * Sets up the host side of the ring module when the application is created. It registers the
 * module's provider and action mappings and route root, binds HostAction, ModuleAction and
 * DiyAction under their action keys, and sets the current user from the shared HostSettings. It
 * then routes Rx io work and AsyncTasks onto the app's executor before calling DeviceMedia,
 * DeviceMusic and DeviceVideos.
 */
package com.zendarel.example;

import com.robot.core.RobotSdk;
import com.robot.core.provider.ProviderMappingInit_ring;
import com.zendarel.diy.DiyAction;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.router.launcher.Router;
import com.zendarel.router.routes.Router$$Root$$libring;
import com.zendarel.user.UserServiceManager;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The host app's part, and no more: registers the ring module the way the host does (its Robot
 * SDK mappings and its route table), logs in the settings' user, and answers the module's requests
 * to the host ({@link HostAction}, {@link ModuleAction}).
 */
public class RingHostApplication extends BaseApplication {
    /**
     * Loaded while the instance is built, so an unreadable settings file fails application
     * creation before onCreate runs.
     */
    private final HostSettings settings = HostSettings.load();

    @Override
    public void onCreate() {
        super.onCreate();
        RobotSdk robot = RobotSdk.getInstance();
        // The check keeps a second onCreate in the same process from adding the ring mappings and
        // route root again, since RobotSdk and Router are reached through getInstance and keep
        // what was added to them.
        if (robot.getActionMap().get("com.zendarel.lib_ring:ring_ring") == null) {
            ProviderMappingInit_ring.init(robot.getProviderMap(), robot.getActionMap());
            Router.getInstance().addRoot(new Router$$Root$$libring());
        }
        // These entries are put on every onCreate, replacing earlier ones, so the actions always
        // hold this application and its settings.
        robot.getActionMap().put("com.zendarel.lib_app:app_app", list(new HostAction(this, settings)));
        robot.getActionMap().put("com.zendarel.project_control:module_module", list(new ModuleAction(this, settings)));
        robot.getActionMap().put("com.zendarel.lib_ring:diy_diy", list(new DiyAction()));
        UserServiceManager.setCurrentUser(settings.get("user.uid"), settings.get("user.phone"),
                settings.get("user.nickname"), settings.get("user.bandPhoneType"));
        UserServiceManager.setIsVrbtProvince(settings.get("user.isVrbtProvince"));
        DeviceContacts.register(settings);
        // Rx's io work and AsyncTasks (the scan of the phone's music) run on the app's worker pool,
        // which HostScreens.settle waits for.
        ShadowPausedAsyncTask.overrideExecutor(getExecutorService());
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            private final Scheduler workers = Schedulers.from(getExecutorService());

            @Override
            public Scheduler call(Scheduler io) {
                return workers;
            }
        });
        // The hooks above are installed before these calls, so any io or AsyncTask work they start
        // already lands on the pool.
        DeviceMedia.install();
        DeviceMusic.start();
        DeviceVideos.install(settings);
    }

    public HostSettings getSettings() {
        return settings;
    }

    private static List<Object> list(Object action) {
        List<Object> list = new ArrayList<>();
        list.add(action);
        return list;
    }
}
