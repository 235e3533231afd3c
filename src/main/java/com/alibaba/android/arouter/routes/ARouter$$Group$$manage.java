/*
 * Maps "/manage/subscribe/v2" in the "manage" group to CancelSubscribeV2Activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.ui.activity.CancelSubscribeV2Activity;

import java.util.Map;

public class ARouter$$Group$$manage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path has three segments, but only the first one, "manage", names the group this entry is
    // loaded from.
    atlas.put("/manage/subscribe/v2", RouteMeta.build(RouteType.ACTIVITY, CancelSubscribeV2Activity.class, "/manage/subscribe/v2", "manage", null, -1, Integer.MIN_VALUE));
  }
}
