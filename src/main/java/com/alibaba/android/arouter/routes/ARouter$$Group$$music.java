/*
 * Registers "/music/menu" for MusicMenuActivity and, unlike the other route entries in this
 * document, declares one typed parameter for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.ui.activity.MusicMenuActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$music implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap declares the key "musicMenuType" with type code 3, which ARouter uses
    // when converting that extra. A new map is built on every loadInto call.
    atlas.put("/music/menu", RouteMeta.build(RouteType.ACTIVITY, MusicMenuActivity.class, "/music/menu", "music", new HashMap<String, Integer>() {{put("musicMenuType", 3); }}, -1, Integer.MIN_VALUE));
  }
}
