/*
 * Registers path "crbt-wind-vane" as an activity route to RingWindActivity in group
 * "crbtwindvane", which Router$$Root$$libring maps to this loader class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.RingWindActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtwindvane implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-wind-vane", RouteMeta.build(RouteType.ACTIVITY, RingWindActivity.class, "crbt-wind-vane", "crbtwindvane", null, -1, -2147483648));
  }
}
