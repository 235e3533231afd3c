/*
 * Adds the one entry in this file for the "clock_remind" group, a PROVIDER route to
 * ClockRemindModuleServiceImpl that callers fetch as a service through "/clock_remind/module".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenroren.purealarmclock.moduleservice.ClockRemindModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$clock_remind implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter creates a provider on its first request and reuses that instance for later lookups
    // of this path.
    atlas.put("/clock_remind/module", RouteMeta.build(RouteType.PROVIDER, ClockRemindModuleServiceImpl.class, "/clock_remind/module", "clock_remind", null, -1, Integer.MIN_VALUE));
  }
}
