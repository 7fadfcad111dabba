/*
 * Registers one activity route, "video-crbt-upload" to UploadVideoRingActivity, in group
 * "videocrbtupload", the string under which Router$$Root$$libring stores this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.UploadVideoRingActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$videocrbtupload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("video-crbt-upload", RouteMeta.build(RouteType.ACTIVITY, UploadVideoRingActivity.class, "video-crbt-upload", "videocrbtupload", null, -1, -2147483648));
  }
}
