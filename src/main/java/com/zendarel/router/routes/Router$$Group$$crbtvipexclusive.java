/*
 * Adds a single activity route: "crbt-vip-exclusive" opens VipExclusiveRingActivity, grouped as
 * "crbtvipexclusive", the name under which Router$$Root$$libring stores this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.VipExclusiveRingActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtvipexclusive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-vip-exclusive", RouteMeta.build(RouteType.ACTIVITY, VipExclusiveRingActivity.class, "crbt-vip-exclusive", "crbtvipexclusive", null, -1, -2147483648));
  }
}
