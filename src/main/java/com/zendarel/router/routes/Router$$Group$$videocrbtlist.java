/*
 * Registers path "video-crbt-list" as an activity route to VideoRingRecommendActivity, in group
 * "videocrbtlist", which Router$$Root$$libring maps to this loader class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.VideoRingRecommendActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$videocrbtlist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("video-crbt-list", RouteMeta.build(RouteType.ACTIVITY, VideoRingRecommendActivity.class, "video-crbt-list", "videocrbtlist", null, -1, -2147483648));
  }
}
