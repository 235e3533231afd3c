/*
 * Fills the "baby" route group with one activity entry, which maps "/baby/setup_home_tab" to
 * SetupHomeTabActivity when ARouter first navigates into this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenroren.babyzone.home.ui.activity.SetupHomeTabActivity;

import java.util.Map;

public class ARouter$$Group$$baby implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are ARouter's default values, and the null map
    // declares no typed parameters.
    atlas.put("/baby/setup_home_tab", RouteMeta.build(RouteType.ACTIVITY, SetupHomeTabActivity.class, "/baby/setup_home_tab", "baby", null, -1, Integer.MIN_VALUE));
  }
}
