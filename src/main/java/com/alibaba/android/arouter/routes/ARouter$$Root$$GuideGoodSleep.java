/*
 * Maps the single group name guidegoodsleep to its group class, storing the class rather than an
 * instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$GuideGoodSleep implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("guidegoodsleep", ARouter$$Group$$guidegoodsleep.class);
  }
}
