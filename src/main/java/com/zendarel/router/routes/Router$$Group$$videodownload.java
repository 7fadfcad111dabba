/*
 * Puts path "video-download" into the caller's map as an activity route to
 * OthersVideoDownloadActivity, grouped as "videodownload", which Router$$Root$$libring maps to
 * this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.OthersVideoDownloadActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$videodownload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("video-download", RouteMeta.build(RouteType.ACTIVITY, OthersVideoDownloadActivity.class, "video-download", "videodownload", null, -1, -2147483648));
  }
}
