/*
 * Fills the given map with the two activity routes of group zen. ARouter$$Root$$zenmode maps the
 * group name zen to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvitor.xinchao.zenmode.BabyZenModeActivity;
import com.zenvitor.xinchao.zenmode.ZenModeActivity;

import java.util.Map;

public class ARouter$$Group$$zen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its capitals, while the path stored in the RouteMeta is all lower case, so
    // the two strings differ; the next line has the same split.
    atlas.put("/zen/BabyZenModeActivity", RouteMeta.build(RouteType.ACTIVITY, BabyZenModeActivity.class, "/zen/babyzenmodeactivity", "zen", null, -1, Integer.MIN_VALUE));
    atlas.put("/zen/ZenModeActivity", RouteMeta.build(RouteType.ACTIVITY, ZenModeActivity.class, "/zen/zenmodeactivity", "zen", null, -1, Integer.MIN_VALUE));
  }
}
