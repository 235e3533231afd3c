/*
 * Registers the "nap" group's two activity routes: one for AlarmStarMusicShareActivity, and one at
 * "/nap/run" for AlarmTimerActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.ui.activity.AlarmStarMusicShareActivity;
import com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity;

import java.util.Map;

public class ARouter$$Group$$nap implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key keeps the capitals of the class name and differs from its lowercased stored path,
    // while "/nap/run" below is lowercase in both places.
    atlas.put("/nap/AlarmStarMusicShareActivity", RouteMeta.build(RouteType.ACTIVITY, AlarmStarMusicShareActivity.class, "/nap/alarmstarmusicshareactivity", "nap", null, -1, Integer.MIN_VALUE));
    // Navigating to "/nap/run" starts AlarmTimerActivity, and because the path names no class,
    // renaming the class would not change this path.
    atlas.put("/nap/run", RouteMeta.build(RouteType.ACTIVITY, AlarmTimerActivity.class, "/nap/run", "nap", null, -1, Integer.MIN_VALUE));
  }
}
