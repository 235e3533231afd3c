/*
 * Registers this file's one activity route for the "list" group, "/list/addtoplaylist", which
 * opens Add2PlayListActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.ui.activity.Add2PlayListActivity;

import java.util.Map;

public class ARouter$$Group$$list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are identical and both lowercase, so there is no case difference
    // between lookup and the stored path.
    atlas.put("/list/addtoplaylist", RouteMeta.build(RouteType.ACTIVITY, Add2PlayListActivity.class, "/list/addtoplaylist", "list", null, -1, Integer.MIN_VALUE));
  }
}
