/*
 * Puts one activity route into the caller's map, "crbt-friends" to FriendContactActivity, with
 * group "crbtfriends", the key under which Router$$Root$$libring stores this class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.FriendContactActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtfriends implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-friends", RouteMeta.build(RouteType.ACTIVITY, FriendContactActivity.class, "crbt-friends", "crbtfriends", null, -1, -2147483648));
  }
}
