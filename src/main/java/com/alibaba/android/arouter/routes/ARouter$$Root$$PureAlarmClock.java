/*
 * Maps clock_remind and purealarmclock to their group classes. clock_remind is the group of the
 * provider that ARouter$$Providers$$PureAlarmClock registers under /clock_remind/module.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$PureAlarmClock implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("clock_remind", ARouter$$Group$$clock_remind.class);
    routes.put("purealarmclock", ARouter$$Group$$purealarmclock.class);
  }
}
