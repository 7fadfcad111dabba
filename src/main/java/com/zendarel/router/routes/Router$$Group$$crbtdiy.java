/*
 * Adds path "crbt-diy" to the given map as an activity route to RingEditActivity, in group
 * "crbtdiy", which Router$$Root$$libring maps to this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.RingEditActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtdiy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-diy", RouteMeta.build(RouteType.ACTIVITY, RingEditActivity.class, "crbt-diy", "crbtdiy", null, -1, -2147483648));
  }
}
