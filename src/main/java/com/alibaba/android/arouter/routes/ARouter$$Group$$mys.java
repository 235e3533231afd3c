/*
 * Loads five activity routes of the "mys" group: playlist creation, favourites, noise playlist,
 * play history and purchases. All of them go into the shared atlas in one call, and each is keyed
 * by a lowercase path equal to its stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.ui.AddPlayListActivity;
import com.ixlanex.brainmusic.ui.activity.MyFavouritesActivity;
import com.ixlanex.brainmusic.view.NewPalyHistoryActivity;
import com.ixlanex.brainmusic.view.NoisePlayListActivity;
import com.ixlanex.brainmusic.view.PurchaseListActivity;

import java.util.Map;

public class ARouter$$Group$$mys implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/mys/addplaylist" opens AddPlayListActivity, a different class from Add2PlayListActivity,
    // which sits behind "/list/addtoplaylist" in the "list" group.
    atlas.put("/mys/addplaylist", RouteMeta.build(RouteType.ACTIVITY, AddPlayListActivity.class, "/mys/addplaylist", "mys", null, -1, Integer.MIN_VALUE));
    atlas.put("/mys/favourite", RouteMeta.build(RouteType.ACTIVITY, MyFavouritesActivity.class, "/mys/favourite", "mys", null, -1, Integer.MIN_VALUE));
    atlas.put("/mys/noiseplaylist", RouteMeta.build(RouteType.ACTIVITY, NoisePlayListActivity.class, "/mys/noiseplaylist", "mys", null, -1, Integer.MIN_VALUE));
    // Each entry pairs a key with its activity class, and the order of these puts has no effect on
    // lookup.
    atlas.put("/mys/playhistory", RouteMeta.build(RouteType.ACTIVITY, NewPalyHistoryActivity.class, "/mys/playhistory", "mys", null, -1, Integer.MIN_VALUE));
    atlas.put("/mys/purchase", RouteMeta.build(RouteType.ACTIVITY, PurchaseListActivity.class, "/mys/purchase", "mys", null, -1, Integer.MIN_VALUE));
  }
}
