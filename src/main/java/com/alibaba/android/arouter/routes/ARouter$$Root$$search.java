/*
 * Maps the one group name searchNew, camel-cased, to ARouter$$Group$$searchNew, storing the class
 * rather than an instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$search implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("searchNew", ARouter$$Group$$searchNew.class);
  }
}
