/*
 * Adds one activity route: loadInto puts key "crbt-classification" into the caller's map with
 * RingClassificationActivity as target, in group "crbtclassification", the key
 * Router$$Root$$libring uses for this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.RingClassificationActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtclassification implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-classification", RouteMeta.build(RouteType.ACTIVITY, RingClassificationActivity.class, "crbt-classification", "crbtclassification", null, -1, -2147483648));
  }
}
