/*
 * Registers one PROVIDER route, "/baby_zone/module", whose target BabyZoneModuleServiceImpl
 * ARouter builds as a service object rather than starting as a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenroren.babyzone.BabyZoneModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$baby_zone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string matches the path's first segment, and ARouter uses that segment to pick
    // which group to load for a requested path.
    atlas.put("/baby_zone/module", RouteMeta.build(RouteType.PROVIDER, BabyZoneModuleServiceImpl.class, "/baby_zone/module", "baby_zone", null, -1, Integer.MIN_VALUE));
  }
}
