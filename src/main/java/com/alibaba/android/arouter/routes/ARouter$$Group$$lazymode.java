/*
 * Maps "/lazymode/LazyModeActivity" to LazyModeActivity, the one route this file adds for the
 * "lazymode" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvitor.xinchao.lazymodelib.LazyModeActivity;

import java.util.Map;

public class ARouter$$Group$$lazymode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup is by the mixed-case key, while the RouteMeta holds the lowercased path
    // "/lazymode/lazymodeactivity".
    atlas.put("/lazymode/LazyModeActivity", RouteMeta.build(RouteType.ACTIVITY, LazyModeActivity.class, "/lazymode/lazymodeactivity", "lazymode", null, -1, Integer.MIN_VALUE));
  }
}
