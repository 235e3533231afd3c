/*
 * Maps "/community/main" in the "community" group to ArticleListV2Activity, so that path opens it
 * once ARouter has loaded this group's entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;

import java.util.Map;

public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This group is separate from "community2", and loading one group name brings in only its own
    // routes.
    atlas.put("/community/main", RouteMeta.build(RouteType.ACTIVITY, ArticleListV2Activity.class, "/community/main", "community", null, -1, Integer.MIN_VALUE));
  }
}
