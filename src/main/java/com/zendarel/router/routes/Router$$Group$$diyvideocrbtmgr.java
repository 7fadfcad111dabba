/*
 * Adds path "diy-video-crbt-mgr" as an activity route to MyDiyVideoRingActivity, in group
 * "diyvideocrbtmgr", the string Router$$Root$$libring uses to locate this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.MyDiyVideoRingActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$diyvideocrbtmgr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("diy-video-crbt-mgr", RouteMeta.build(RouteType.ACTIVITY, MyDiyVideoRingActivity.class, "diy-video-crbt-mgr", "diyvideocrbtmgr", null, -1, -2147483648));
  }
}
