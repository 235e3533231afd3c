/*
 * Adds one activity route to the given map: path /web/webview in group web, leading to
 * WebViewActivity. ARouter$$Root$$FenroRen maps the group name web to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixlanex.brainmusic.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/web/webview", "web", null, -1, Integer.MIN_VALUE));
  }
}
