/*
 * Registers NetworkModuleServiceImpl as the PROVIDER behind "/network/module", the one route this
 * file adds for the "network" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.moduleservice.NetworkModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$network implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter loads this group on the first request whose path begins with "/network/", then finds
    // this entry by its key.
    atlas.put("/network/module", RouteMeta.build(RouteType.PROVIDER, NetworkModuleServiceImpl.class, "/network/module", "network", null, -1, Integer.MIN_VALUE));
  }
}
