/*
 * Puts one activity route into the given map, "diy-crbt-mgr" to MyRingDiyActivity, with group
 * "diycrbtmgr", this class's key in Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.MyRingDiyActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$diycrbtmgr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("diy-crbt-mgr", RouteMeta.build(RouteType.ACTIVITY, MyRingDiyActivity.class, "diy-crbt-mgr", "diycrbtmgr", null, -1, -2147483648));
  }
}
