/*
 * Maps the single group name goodnightradio to its group class. The matching provider group adds
 * nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$GoodNightRadio implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("goodnightradio", ARouter$$Group$$goodnightradio.class);
  }
}
