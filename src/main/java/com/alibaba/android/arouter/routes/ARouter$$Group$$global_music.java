/*
 * Registers GlobalMusicModuleServiceImpl as the PROVIDER behind "/global_music/module", the one
 * route this file adds for the "global_music" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.moduleservice.GlobalMusicModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$global_music implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigating to a PROVIDER route returns the service instance rather than starting an
    // activity.
    atlas.put("/global_music/module", RouteMeta.build(RouteType.PROVIDER, GlobalMusicModuleServiceImpl.class, "/global_music/module", "global_music", null, -1, Integer.MIN_VALUE));
  }
}
