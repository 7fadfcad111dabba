package com.robot.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.robot.core.multiprocess.BasePresenterLogic;
import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Robot SDK's entry (maker's library, not served). Modules register their
 * providers and actions into the two maps (ProviderMappingInit_* classes fill them, keyed by
 * domain and by domain + "_" + provider); a request {@code migu://<domain>/<provider>/<action>?k=v&...}
 * is parsed into a {@link RouterRequest} and handed to the registered action of that name.
 */
public class RobotSdk {
    private static final String TAG = "RobotSdk";
    private static final RobotSdk INSTANCE = new RobotSdk();

    private final HashMap<String, List<RobotProvider>> providers = new HashMap<>();
    private final HashMap<String, List<RobotAction>> actions = new HashMap<>();
    private final Presenter presenter = new Presenter();

    public static RobotSdk getInstance() {
        return INSTANCE;
    }

    /** The map ProviderMappingInit_*.init fills with providers. */
    public HashMap getProviderMap() {
        return providers;
    }

    /** The map ProviderMappingInit_*.init fills with actions. */
    public HashMap getActionMap() {
        return actions;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    public RobotActionResult request(Context context, String url) {
        return dispatch(context, url, null);
    }

    /** Sends the request with the bundle as its request object; the answer is dropped. */
    public void post(Context context, String url, Bundle bundle) {
        dispatch(context, url, bundle);
    }

    private RobotActionResult dispatch(Context context, String url, Object requestObject) {
        int schemeEnd = url == null ? -1 : url.indexOf("://");
        if (schemeEnd < 0) {
            return fail("bad url: " + url);
        }
        String rest = url.substring(schemeEnd + 3);
        String query = "";
        int q = rest.indexOf('?');
        if (q >= 0) {
            query = rest.substring(q + 1);
            rest = rest.substring(0, q);
        }
        String[] parts = rest.split("/");
        if (parts.length < 3) {
            return fail("bad url: " + url);
        }
        HashMap<String, String> data = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!data.containsKey(key)) {
                data.put(key, eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        String from = context == null ? "" : context.getClass().getName();
        RouterRequest request = new RouterRequest(parts[0], parts[1], parts[2], from, data, requestObject);
        List<RobotAction> list = actions.get(parts[0] + "_" + parts[1]);
        if (list != null) {
            for (RobotAction action : list) {
                if (parts[2].equals(action.getName())) {
                    return action.invoke(context, request);
                }
            }
        }
        return fail("no action for " + url);
    }

    private static RobotActionResult fail(String msg) {
        Log.w(TAG, msg);
        return new RobotActionResult.Builder().code(-1).msg(msg).build();
    }

    /** Creates a module's presenter logic once per class and starts it. */
    public static class Presenter {
        private final HashMap<Class<?>, BasePresenterLogic> logics = new HashMap<>();

        public void registerPluginLogic(String process, int priority, Class<? extends BasePresenterLogic> logicClass)
                throws ReflectiveOperationException {
            if (!logics.containsKey(logicClass)) {
                BasePresenterLogic logic = logicClass.getDeclaredConstructor().newInstance();
                logics.put(logicClass, logic);
                logic.onCreate();
            }
        }
    }
}
