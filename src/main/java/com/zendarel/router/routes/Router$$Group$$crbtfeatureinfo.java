package com.zendarel.router.routes;

import pelmezo.mobilemusic.ui.music_lib.SplendidSpecialActivity_MV;

import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtfeatureinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the other groups here, the target class lives in the pelmezo.mobilemusic package, not
    // com.zendarel.lib_ring.
    atlas.put("crbt-feature-info", RouteMeta.build(RouteType.ACTIVITY, SplendidSpecialActivity_MV.class, "crbt-feature-info", "crbtfeatureinfo", null, -1, -2147483648));
  }
}
