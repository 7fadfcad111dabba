/*
 * Adds path "crbt-ring-list" as an activity route to RingListActivity; its group "crbtringlist" is
 * this class's key in Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.RingListActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtringlist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-ring-list", RouteMeta.build(RouteType.ACTIVITY, RingListActivity.class, "crbt-ring-list", "crbtringlist", null, -1, -2147483648));
  }
}
