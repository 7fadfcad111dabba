/*
 * Registers one activity route: key and path "crbt-feature-list" lead to
 * SplendidSpecialMoreActivity, in group "crbtfeaturelist", the same string Router$$Root$$libring
 * uses to find this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.SplendidSpecialMoreActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtfeaturelist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-feature-list", RouteMeta.build(RouteType.ACTIVITY, SplendidSpecialMoreActivity.class, "crbt-feature-list", "crbtfeaturelist", null, -1, -2147483648));
  }
}
