/*
 * Registers this file's single activity route for the "goodnightradio" group, mapping
 * "/goodnightradio/GoodNightRadioActivity" to GoodNightRadioActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenroren.goodnightradio.ui.GoodNightRadioActivity;

import java.util.Map;

public class ARouter$$Group$$goodnightradio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case for lookup, whereas the path inside the RouteMeta is the same
    // string in lowercase.
    atlas.put("/goodnightradio/GoodNightRadioActivity", RouteMeta.build(RouteType.ACTIVITY, GoodNightRadioActivity.class, "/goodnightradio/goodnightradioactivity", "goodnightradio", null, -1, Integer.MIN_VALUE));
  }
}
