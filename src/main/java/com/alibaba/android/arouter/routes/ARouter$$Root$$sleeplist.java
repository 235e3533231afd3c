/*
 * Maps sleeplist to its group class. The sleeplist provider group adds nothing, so this group is
 * the module's only registration.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$sleeplist implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("sleeplist", ARouter$$Group$$sleeplist.class);
  }
}
