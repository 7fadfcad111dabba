/*
 * Adds a single activity route: path "crbt-homepage" opens NewRingMainActivity, grouped as
 * "crbthomepage", the name Router$$Root$$libring maps to this loader class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.NewRingMainActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbthomepage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-homepage", RouteMeta.build(RouteType.ACTIVITY, NewRingMainActivity.class, "crbt-homepage", "crbthomepage", null, -1, -2147483648));
  }
}
