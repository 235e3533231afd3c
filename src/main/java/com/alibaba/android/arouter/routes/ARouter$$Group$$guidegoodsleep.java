/*
 * Loads three activity routes of the "guidegoodsleep" group, each keyed by "/guidegoodsleep/" plus
 * its activity's simple class name. One loadInto call makes all three resolvable, because ARouter
 * loads a group as a whole.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenroren.guidegoodsleep.ui.CovertShowActivity;
import com.fenroren.guidegoodsleep.ui.GuideGoodSleepCoursesActivity;
import com.fenroren.guidegoodsleep.ui.GuideGoodSleepItemDetailActivity;

import java.util.Map;

public class ARouter$$Group$$guidegoodsleep implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep the capitals of the class name, while each RouteMeta stores the lowercased path.
    // So "/guidegoodsleep/CovertShowActivity" is the string to navigate with.
    atlas.put("/guidegoodsleep/CovertShowActivity", RouteMeta.build(RouteType.ACTIVITY, CovertShowActivity.class, "/guidegoodsleep/covertshowactivity", "guidegoodsleep", null, -1, Integer.MIN_VALUE));
    atlas.put("/guidegoodsleep/GuideGoodSleepCoursesActivity", RouteMeta.build(RouteType.ACTIVITY, GuideGoodSleepCoursesActivity.class, "/guidegoodsleep/guidegoodsleepcoursesactivity", "guidegoodsleep", null, -1, Integer.MIN_VALUE));
    // This entry uses the same priority -1 and extra Integer.MIN_VALUE defaults as the two routes
    // above.
    atlas.put("/guidegoodsleep/GuideGoodSleepItemDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GuideGoodSleepItemDetailActivity.class, "/guidegoodsleep/guidegoodsleepitemdetailactivity", "guidegoodsleep", null, -1, Integer.MIN_VALUE));
  }
}
