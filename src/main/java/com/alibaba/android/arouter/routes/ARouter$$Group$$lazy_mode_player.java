/*
 * Adds one PROVIDER route, "/lazy_mode_player/module", backed by LazyModePlayerModuleServiceImpl,
 * which ARouter instantiates as a service when that path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.moduleservice.LazyModePlayerModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$lazy_mode_player implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "lazy_mode_player" is separate from "lazymode", and each name loads only the
    // routes registered under it.
    atlas.put("/lazy_mode_player/module", RouteMeta.build(RouteType.PROVIDER, LazyModePlayerModuleServiceImpl.class, "/lazy_mode_player/module", "lazy_mode_player", null, -1, Integer.MIN_VALUE));
  }
}
