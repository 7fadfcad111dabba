/*
 * Fills a route map with the activity routes of one group in a single call: each Map.put builds a
 * RouteMeta of type ACTIVITY whose map key equals its path argument. Every entry passes the same
 * group string "ring", null, -1 and -2147483648 (Integer.MIN_VALUE), so entries differ only by
 * path and destination class. Because the keys are all distinct, an empty map ends with one entry
 * per put; any existing entry under one of these paths is replaced, since Map.put overwrites.
 */
package com.zendarel.router.routes;

import com.zendarel.lib_ring.activity.CrbtPreviewActivity;
import com.zendarel.lib_ring.activity.EditDIYRingListItemActivity;
import com.zendarel.lib_ring.activity.FriendChoseContactActivity;
import com.zendarel.lib_ring.activity.FriendChoseSearchActivity;
import com.zendarel.lib_ring.activity.FriendSearchResultActivity;
import com.zendarel.lib_ring.activity.GiveFaultResultActivity;
import com.zendarel.lib_ring.activity.GiveRingActivity;
import com.zendarel.lib_ring.activity.RBTManagerActivity;
import com.zendarel.lib_ring.activity.RecordEditActivity;
import com.zendarel.lib_ring.activity.RingDIYSelectSongActivity;
import com.zendarel.lib_ring.activity.RingDroidActivity;
import com.zendarel.lib_ring.activity.RingModuleLeadActivity;
import com.zendarel.lib_ring.activity.RingPickUpLoadActivity;
import com.zendarel.lib_ring.activity.RingPickUpStepActivity;
import com.zendarel.lib_ring.activity.RingSearchActivity;
import com.zendarel.lib_ring.activity.RingSetTitleActivity;
import com.zendarel.lib_ring.activity.RingVoiceOrderActivity;
import com.zendarel.lib_ring.activity.VideoRingMaterialActivity;
import com.zendarel.lib_ring.activity.VideoRingSimulatePlayActivity;
import com.zendarel.router.facade.enums.RouteType;
import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IRouteGroup;

import java.util.Map;

/**
 * This is the only multi-route group in this set: nineteen paths, each starting with "ring/" and
 * all sharing group "ring", which the root maps to this class.
 */
public class Router$$Group$$ring implements IRouteGroup {
  /**
   * Only adds to the caller's map and never clears it, so routes from groups loaded earlier stay
   * in place; a null map makes the first put throw NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Below "ring/local/" the paths branch into mine, ring and video, yet all keep group "ring",
    // since the root registers this class under that one name only.
    atlas.put("ring/local/mine/search-ring", RouteMeta.build(RouteType.ACTIVITY, RingSearchActivity.class, "ring/local/mine/search-ring", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/contact-choose", RouteMeta.build(RouteType.ACTIVITY, FriendChoseContactActivity.class, "ring/local/ring/contact-choose", "ring", null, -1, -2147483648));
    // The class argument alone decides what opens: "contact-friend" targets RingSetTitleActivity,
    // while the next two lines send "contact-result" to FriendChoseSearchActivity and
    // "contact-search" to FriendSearchResultActivity, so keep each path and class paired when
    // editing.
    atlas.put("ring/local/ring/contact-friend", RouteMeta.build(RouteType.ACTIVITY, RingSetTitleActivity.class, "ring/local/ring/contact-friend", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/contact-result", RouteMeta.build(RouteType.ACTIVITY, FriendChoseSearchActivity.class, "ring/local/ring/contact-result", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/contact-search", RouteMeta.build(RouteType.ACTIVITY, FriendSearchResultActivity.class, "ring/local/ring/contact-search", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/give", RouteMeta.build(RouteType.ACTIVITY, GiveRingActivity.class, "ring/local/ring/give", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/give-fault", RouteMeta.build(RouteType.ACTIVITY, GiveFaultResultActivity.class, "ring/local/ring/give-fault", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/lead-page", RouteMeta.build(RouteType.ACTIVITY, RingModuleLeadActivity.class, "ring/local/ring/lead-page", "ring", null, -1, -2147483648));
    // This path contains "local/ring" twice; map keys match whole strings, so a caller must use
    // the path exactly as written here.
    atlas.put("ring/local/ring/local/ring/manager-diyringlist", RouteMeta.build(RouteType.ACTIVITY, EditDIYRingListItemActivity.class, "ring/local/ring/local/ring/manager-diyringlist", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/order", RouteMeta.build(RouteType.ACTIVITY, RingVoiceOrderActivity.class, "ring/local/ring/order", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/pick-up-loading", RouteMeta.build(RouteType.ACTIVITY, RingPickUpLoadActivity.class, "ring/local/ring/pick-up-loading", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/pick-up-step", RouteMeta.build(RouteType.ACTIVITY, RingPickUpStepActivity.class, "ring/local/ring/pick-up-step", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/rbt-manager-do", RouteMeta.build(RouteType.ACTIVITY, RBTManagerActivity.class, "ring/local/ring/rbt-manager-do", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/recordring", RouteMeta.build(RouteType.ACTIVITY, RecordEditActivity.class, "ring/local/ring/recordring", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/ringdiyselect", RouteMeta.build(RouteType.ACTIVITY, RingDIYSelectSongActivity.class, "ring/local/ring/ringdiyselect", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/ringdroid", RouteMeta.build(RouteType.ACTIVITY, RingDroidActivity.class, "ring/local/ring/ringdroid", "ring", null, -1, -2147483648));
    atlas.put("ring/local/ring/video-ring-material", RouteMeta.build(RouteType.ACTIVITY, VideoRingMaterialActivity.class, "ring/local/ring/video-ring-material", "ring", null, -1, -2147483648));
    // Separators differ between paths, "video_ring_simulate" with underscores beside
    // "video-ring-material" with hyphens; keys compare verbatim, so the separator must match.
    atlas.put("ring/local/ring/video_ring_simulate", RouteMeta.build(RouteType.ACTIVITY, VideoRingSimulatePlayActivity.class, "ring/local/ring/video_ring_simulate", "ring", null, -1, -2147483648));
    // The only path under "ring/local/video/", still placed in group "ring" like the rest.
    atlas.put("ring/local/video/crbt-preview", RouteMeta.build(RouteType.ACTIVITY, CrbtPreviewActivity.class, "ring/local/video/crbt-preview", "ring", null, -1, -2147483648));
  }
}
