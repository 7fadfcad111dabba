/*
 * Puts one entry into the caller's route map: path "crbt-custom-list" opens RingLimitFreeActivity,
 * and group "crbtcustomlist" is the name Router$$Root$$libring maps to this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.RingLimitFreeActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtcustomlist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-custom-list", RouteMeta.build(RouteType.ACTIVITY, RingLimitFreeActivity.class, "crbt-custom-list", "crbtcustomlist", null, -1, -2147483648));
  }
}
