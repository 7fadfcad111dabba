/*
 * Adds path "video-crbt-recommend-list" as an activity route to NewVideoRingActivity; its group
 * "videocrbtrecommendlist" is the name Router$$Root$$libring uses for this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.NewVideoRingActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$videocrbtrecommendlist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("video-crbt-recommend-list", RouteMeta.build(RouteType.ACTIVITY, NewVideoRingActivity.class, "video-crbt-recommend-list", "videocrbtrecommendlist", null, -1, -2147483648));
  }
}
