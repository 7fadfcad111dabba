/*
 * Registers one activity route, "crbt-setting" to MyRingActivity, under group "crbtsetting", the
 * string Router$$Root$$libring maps to this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.MyRingActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtsetting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-setting", RouteMeta.build(RouteType.ACTIVITY, MyRingActivity.class, "crbt-setting", "crbtsetting", null, -1, -2147483648));
  }
}
