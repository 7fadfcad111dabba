/*
 * Adds a single activity route: path "video-crbt-knowledge" opens VideoRingCommonSenseActivity,
 * grouped as "videocrbtknowledge", the key under which Router$$Root$$libring stores this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.VideoRingCommonSenseActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$videocrbtknowledge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("video-crbt-knowledge", RouteMeta.build(RouteType.ACTIVITY, VideoRingCommonSenseActivity.class, "video-crbt-knowledge", "videocrbtknowledge", null, -1, -2147483648));
  }
}
