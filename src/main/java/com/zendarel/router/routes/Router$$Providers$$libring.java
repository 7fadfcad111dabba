/*
 * Registers no providers for this module: loadInto has an empty body and leaves the given map as
 * it was.
 */
package com.zendarel.router.routes;

import com.zendarel.router.facade.model.RouteMeta;
import com.zendarel.router.facade.template.IProviderGroup;

import java.util.Map;

public class Router$$Providers$$libring implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
