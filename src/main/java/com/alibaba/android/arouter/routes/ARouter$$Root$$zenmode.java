/*
 * Maps globallandscape and zen to group classes. When loaded, ARouter$$Group$$zen adds the
 * BabyZenModeActivity and ZenModeActivity routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$zenmode implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("globallandscape", ARouter$$Group$$globallandscape.class);
    routes.put("zen", ARouter$$Group$$zen.class);
  }
}
