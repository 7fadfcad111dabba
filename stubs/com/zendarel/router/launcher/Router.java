package com.zendarel.router.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;
import com.zendarel.router.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's router library (not served): takes modules' root tables, loads a group's
 * routes when one of its paths is first asked for (a path's group is its first segment without
 * "-"), and opens the route's Activity with the bundle as extras. An unknown path is a logged miss.
 */
public class Router {
    private static final String TAG = "Router";
    private static final Router INSTANCE = new Router();

    private final Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
    private final Map<String, RouteMeta> atlas = new HashMap<>();

    public static Router getInstance() {
        return INSTANCE;
    }

    public synchronized void addRoot(IRouteRoot root) {
        root.loadInto(groups);
    }

    /** The route of a path, loading its group first if needed; null when there is none. */
    public synchronized RouteMeta find(String path) {
        RouteMeta meta = atlas.get(path);
        if (meta == null && path != null) {
            String group = path.split("/")[0].replace("-", "");
            Class<? extends IRouteGroup> groupClass = groups.remove(group);
            if (groupClass != null) {
                try {
                    groupClass.getDeclaredConstructor().newInstance().loadInto(atlas);
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "cannot load group " + group, e);
                }
                meta = atlas.get(path);
            }
        }
        return meta;
    }

    /**
     * Opens the path's Activity: for a result when the context is an Activity and the request code
     * is positive. Returns false, and logs, when no route has the path.
     */
    public boolean navigation(Context context, String path, Bundle extras, int requestCode) {
        RouteMeta meta = find(path);
        if (meta == null) {
            Log.w(TAG, "no route for " + path);
            return false;
        }
        Intent intent = new Intent(context, meta.getDestination());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (context instanceof Activity && requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
}
