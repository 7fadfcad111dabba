/*
 * Puts one entry into the route map: "crbt-my-diy-ring" leads to MyDiyRingActivity, in group
 * "crbtmydiyring", which Router$$Root$$libring maps to this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.MyDiyRingActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtmydiyring implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-my-diy-ring", RouteMeta.build(RouteType.ACTIVITY, MyDiyRingActivity.class, "crbt-my-diy-ring", "crbtmydiyring", null, -1, -2147483648));
  }
}
