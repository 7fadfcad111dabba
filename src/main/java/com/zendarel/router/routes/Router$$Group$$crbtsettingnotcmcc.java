/*
 * Puts path "crbt-setting-not-cmcc" into the caller's map as an activity route to
 * MyRingNotCmccActivity, in group "crbtsettingnotcmcc", this class's key in Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.MyRingNotCmccActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtsettingnotcmcc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-setting-not-cmcc", RouteMeta.build(RouteType.ACTIVITY, MyRingNotCmccActivity.class, "crbt-setting-not-cmcc", "crbtsettingnotcmcc", null, -1, -2147483648));
  }
}
