/*
 * Registers path "crbt-list-info" as an activity route to SplendidSpecialPicActivity in group
 * "crbtlistinfo", the key this class has in Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.SplendidSpecialPicActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtlistinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-list-info", RouteMeta.build(RouteType.ACTIVITY, SplendidSpecialPicActivity.class, "crbt-list-info", "crbtlistinfo", null, -1, -2147483648));
  }
}
