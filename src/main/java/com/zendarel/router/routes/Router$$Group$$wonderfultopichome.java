/*
 * Adds a single activity route: "wonderful-topic-home" opens WonderfulTopicActivity, in group
 * "wonderfultopichome", this class's key in Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.WonderfulTopicActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$wonderfultopichome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("wonderful-topic-home", RouteMeta.build(RouteType.ACTIVITY, WonderfulTopicActivity.class, "wonderful-topic-home", "wonderfultopichome", null, -1, -2147483648));
  }
}
