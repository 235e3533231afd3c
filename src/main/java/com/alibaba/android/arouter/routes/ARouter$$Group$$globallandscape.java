/*
 * Opens GlobalLandscapeActivity for the one route this file adds, which is keyed by the mixed-case
 * path "/globallandscape/GlobalLandscapeActivity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvitor.xinchao.globallandscape.GlobalLandscapeActivity;

import java.util.Map;

public class ARouter$$Group$$globallandscape implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup uses the map key with its capitals, while the RouteMeta stores the lowercased path.
    // For example, "/globallandscape/globallandscapeactivity" is only the stored path and is not a
    // key.
    atlas.put("/globallandscape/GlobalLandscapeActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalLandscapeActivity.class, "/globallandscape/globallandscapeactivity", "globallandscape", null, -1, Integer.MIN_VALUE));
  }
}
