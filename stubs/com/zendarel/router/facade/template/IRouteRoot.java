package com.zendarel.router.facade.template;

import java.util.Map;

/** Stand-in for the maker's router library (not served): a module's table of route groups. */
public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
