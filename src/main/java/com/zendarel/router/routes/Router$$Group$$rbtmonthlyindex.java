/*
 * Puts path "rbt-monthly-index" into the caller's map as an activity route to
 * RingBusinessActivity, grouped as "rbtmonthlyindex", this class's key in Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.RingBusinessActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$rbtmonthlyindex implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("rbt-monthly-index", RouteMeta.build(RouteType.ACTIVITY, RingBusinessActivity.class, "rbt-monthly-index", "rbtmonthlyindex", null, -1, -2147483648));
  }
}
