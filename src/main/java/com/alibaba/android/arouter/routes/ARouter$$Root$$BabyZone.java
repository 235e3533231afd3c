/*
 * Maps the group names baby and baby_zone to their group classes. Only Class objects are stored,
 * so no group's loadInto runs here; baby_zone is also the provider group above.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$BabyZone implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("baby", ARouter$$Group$$baby.class);
    routes.put("baby_zone", ARouter$$Group$$baby_zone.class);
  }
}
