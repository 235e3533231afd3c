/*
 * Registers MainModuleServiceImpl as a PROVIDER at "/main/module", the single entry this file adds
 * for the "main" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.moduleservice.MainModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because this is a PROVIDER route, navigation returns a service instance rather than opening
    // a screen.
    atlas.put("/main/module", RouteMeta.build(RouteType.PROVIDER, MainModuleServiceImpl.class, "/main/module", "main", null, -1, Integer.MIN_VALUE));
  }
}
