/*
 * Registers InviteActivity as the target of "/listentogether/InviteActivity", the one route this
 * file adds for the "listentogether" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.listentogethermodule.InviteActivity;

import java.util.Map;

public class ARouter$$Group$$listentogether implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup uses the key with its capitals, and the lowercased "/listentogether/inviteactivity"
    // exists only as the RouteMeta path.
    atlas.put("/listentogether/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/listentogether/inviteactivity", "listentogether", null, -1, Integer.MIN_VALUE));
  }
}
