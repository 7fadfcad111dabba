/*
 * Maps group names to the classes that load each group's routes: loadInto stores one Class object
 * per group in the caller's map and runs none of those classes. Adding a group's RouteMeta entries
 * to a route map takes a separate call to that group's own loadInto. Each key is the same string
 * its group class passes as the group argument to RouteMeta.build, so the two must change
 * together.
 */
package com.zendarel.router.routes;

import com.zendarel.router.facade.template.IRouteGroup;
import com.zendarel.router.facade.template.IRouteRoot;

import java.util.Map;

public class Router$$Root$$libring implements IRouteRoot {
  /**
   * Only adds entries: Map.put replaces any class already stored under one of these keys, and a
   * null map makes the first put throw NullPointerException.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // For example, Router$$Group$$crbtclassification builds its route with group
    // "crbtclassification", the key used here.
    routes.put("crbtclassification", Router$$Group$$crbtclassification.class);
    routes.put("crbtclassificationdetail", Router$$Group$$crbtclassificationdetail.class);
    routes.put("crbtcustomlist", Router$$Group$$crbtcustomlist.class);
    routes.put("crbtdiy", Router$$Group$$crbtdiy.class);
    routes.put("crbtfeatureinfo", Router$$Group$$crbtfeatureinfo.class);
    routes.put("crbtfeaturelist", Router$$Group$$crbtfeaturelist.class);
    routes.put("crbtfriends", Router$$Group$$crbtfriends.class);
    routes.put("crbthomepage", Router$$Group$$crbthomepage.class);
    routes.put("crbtlistinfo", Router$$Group$$crbtlistinfo.class);
    routes.put("crbtmydiyring", Router$$Group$$crbtmydiyring.class);
    routes.put("crbtringlist", Router$$Group$$crbtringlist.class);
    routes.put("crbtsetting", Router$$Group$$crbtsetting.class);
    routes.put("crbtsettingnotcmcc", Router$$Group$$crbtsettingnotcmcc.class);
    routes.put("crbtvipexclusive", Router$$Group$$crbtvipexclusive.class);
    routes.put("crbtwindvane", Router$$Group$$crbtwindvane.class);
    routes.put("diycrbtmgr", Router$$Group$$diycrbtmgr.class);
    routes.put("diyvideocrbtmgr", Router$$Group$$diyvideocrbtmgr.class);
    routes.put("openmvdownloaddialog", Router$$Group$$openmvdownloaddialog.class);
    routes.put("rbtmonthlyindex", Router$$Group$$rbtmonthlyindex.class);
    routes.put("rbtopenfunction", Router$$Group$$rbtopenfunction.class);
    // Group "ring" holds nineteen routes, while every other group here holds one.
    routes.put("ring", Router$$Group$$ring.class);
    routes.put("ringdiyvideoringmanager", Router$$Group$$ringdiyvideoringmanager.class);
    routes.put("ringtoneopen", Router$$Group$$ringtoneopen.class);
    routes.put("videocrbtknowledge", Router$$Group$$videocrbtknowledge.class);
    routes.put("videocrbtlist", Router$$Group$$videocrbtlist.class);
    routes.put("videocrbtorder", Router$$Group$$videocrbtorder.class);
    routes.put("videocrbtrecommendlist", Router$$Group$$videocrbtrecommendlist.class);
    routes.put("videocrbtupload", Router$$Group$$videocrbtupload.class);
    routes.put("videodownload", Router$$Group$$videodownload.class);
    // Last of thirty puts; all keys are distinct, so an empty map ends with thirty entries.
    routes.put("wonderfultopichome", Router$$Group$$wonderfultopichome.class);
  }
}
