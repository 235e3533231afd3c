/*
 * Registers one provider that points at ClockRemindModuleServiceImpl under /clock_remind/module.
 * Its group, clock_remind, is mapped to a group class by ARouter$$Root$$PureAlarmClock.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenroren.purealarmclock.moduleservice.ClockRemindModuleServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$PureAlarmClock implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fenroren.commonlib.muduleservice.ClockRemindModuleService", RouteMeta.build(RouteType.PROVIDER, ClockRemindModuleServiceImpl.class, "/clock_remind/module", "clock_remind", null, -1, Integer.MIN_VALUE));
  }
}
