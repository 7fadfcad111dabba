/*
 * Puts one entry into the route map: "video-crbt-order" leads to VideoRingtoneOrderActivity, under
 * group "videocrbtorder", this class's key in Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.VideoRingtoneOrderActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$videocrbtorder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("video-crbt-order", RouteMeta.build(RouteType.ACTIVITY, VideoRingtoneOrderActivity.class, "video-crbt-order", "videocrbtorder", null, -1, -2147483648));
  }
}
