/*
 * Registers the "audio" group's one activity route, so navigating to "/audio/edit" opens
 * AudioEditActivity once ARouter has loaded this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.ui.activity.AudioEditActivity;

import java.util.Map;

public class ARouter$$Group$$audio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same string, and the null map declares no typed
    // parameters for this screen.
    atlas.put("/audio/edit", RouteMeta.build(RouteType.ACTIVITY, AudioEditActivity.class, "/audio/edit", "audio", null, -1, Integer.MIN_VALUE));
  }
}
