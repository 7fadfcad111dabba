/*
 * Registers one activity route: key and path "open-mv-download-dialog" lead to
 * VideoDownloadActivity, in group "openmvdownloaddialog", which Router$$Root$$libring maps to this
 * class.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.VideoDownloadActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Group$$openmvdownloaddialog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("open-mv-download-dialog", RouteMeta.build(RouteType.ACTIVITY, VideoDownloadActivity.class, "open-mv-download-dialog", "openmvdownloaddialog", null, -1, -2147483648));
  }
}
