/*
 * Registers a single activity route whose map key repeats its path, "crbt-classification-detail",
 * targeting RingClassificationDetailActivity; the group string is that path without hyphens,
 * matching this class's key in Router$$Root$$libring.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.RingClassificationDetailActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$crbtclassificationdetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("crbt-classification-detail", RouteMeta.build(RouteType.ACTIVITY, RingClassificationDetailActivity.class, "crbt-classification-detail", "crbtclassificationdetail", null, -1, -2147483648));
  }
}
