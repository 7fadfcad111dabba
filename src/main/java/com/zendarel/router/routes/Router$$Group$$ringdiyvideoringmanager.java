/*
 * Registers path "ring-diy-video-ring-manager" as an activity route to
 * MyDiyVideoRingManagerActivity in group "ringdiyvideoringmanager", which is this class's key in
 * Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.MyDiyVideoRingManagerActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$ringdiyvideoringmanager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("ring-diy-video-ring-manager", RouteMeta.build(RouteType.ACTIVITY, MyDiyVideoRingManagerActivity.class, "ring-diy-video-ring-manager", "ringdiyvideoringmanager", null, -1, -2147483648));
  }
}
