package com.zendarel.router.facade.template;

import com.zendarel.router.facade.model.RouteMeta;

import java.util.Map;

/** Stand-in for the maker's router library (not served): a module's service providers, by name. */
public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
