package com.zendarel.router.facade.template;

import com.zendarel.router.facade.model.RouteMeta;

import java.util.Map;

/** Stand-in for the maker's router library (not served): the routes of one group, by path. */
public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
