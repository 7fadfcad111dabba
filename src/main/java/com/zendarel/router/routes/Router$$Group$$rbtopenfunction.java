/*
 * Adds a single activity route, "rbt-open-function" to OpenRingNewActivity, under group
 * "rbtopenfunction", the name Router$$Root$$libring maps to this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.OpenRingNewActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$rbtopenfunction implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("rbt-open-function", RouteMeta.build(RouteType.ACTIVITY, OpenRingNewActivity.class, "rbt-open-function", "rbtopenfunction", null, -1, -2147483648));
  }
}
