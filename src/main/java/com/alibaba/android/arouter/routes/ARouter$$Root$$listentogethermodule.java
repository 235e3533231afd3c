/*
 * Maps listentogether to its group class. The module's provider group puts nothing, so all of its
 * routes come through this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$listentogethermodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("listentogether", ARouter$$Group$$listentogether.class);
  }
}
