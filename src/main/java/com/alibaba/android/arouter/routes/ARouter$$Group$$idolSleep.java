/*
 * Registers IdolSleepActivity under the key "/idolSleep/IdolSleepActivity", the one route this
 * file adds to the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenroren.idolsleep.ui.IdolSleepActivity;

import java.util.Map;

public class ARouter$$Group$$idolSleep implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both the stored path and the group name are lowercase here ("idolsleep"), while the key
    // keeps "idolSleep", and lookup uses the key's exact case.
    atlas.put("/idolSleep/IdolSleepActivity", RouteMeta.build(RouteType.ACTIVITY, IdolSleepActivity.class, "/idolsleep/idolsleepactivity", "idolsleep", null, -1, Integer.MIN_VALUE));
  }
}
