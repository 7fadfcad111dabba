/*
 * Puts one activity route into the caller's map, "ringtone-open" to OpenRingActivity, with group
 * "ringtoneopen", the string Router$$Root$$libring maps to this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.OpenRingActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$ringtoneopen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("ringtone-open", RouteMeta.build(RouteType.ACTIVITY, OpenRingActivity.class, "ringtone-open", "ringtoneopen", null, -1, -2147483648));
  }
}
