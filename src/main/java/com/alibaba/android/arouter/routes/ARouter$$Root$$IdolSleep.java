/*
 * Maps the group name idolSleep, with its capital S, to ARouter$$Group$$idolSleep. A lookup key
 * has to match this string exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$IdolSleep implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("idolSleep", ARouter$$Group$$idolSleep.class);
  }
}
