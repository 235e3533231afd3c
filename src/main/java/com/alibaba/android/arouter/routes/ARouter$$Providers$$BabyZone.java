/*
 * Registers one provider, keyed by the fully qualified name of a service interface, that points at
 * BabyZoneModuleServiceImpl under /baby_zone/module. Its group, baby_zone, is one that
 * ARouter$$Root$$BabyZone maps to a group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenroren.babyzone.BabyZoneModuleServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$BabyZone implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fenroren.commonlib.muduleservice.BabyZoneModuleService", RouteMeta.build(RouteType.PROVIDER, BabyZoneModuleServiceImpl.class, "/baby_zone/module", "baby_zone", null, -1, Integer.MIN_VALUE));
  }
}
