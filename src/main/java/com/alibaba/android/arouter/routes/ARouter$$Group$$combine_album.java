/*
 * Loads the three routes of the "combine_album" group into the shared atlas map: activities for
 * the comments and detail screens, and a module PROVIDER. All three share one group name, so a
 * single load of this group makes every one of them resolvable.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenroren.combinealbum.CombineAlbumModuleServiceImpl;
import com.fenroren.combinealbum.comment.ui.activity.CombineAlbumCommentActivity;
import com.fenroren.combinealbum.detail.ui.activity.CombineAlbumActivity;

import java.util.Map;

public class ARouter$$Group$$combine_album implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put uses a distinct key, because Map.put would replace an earlier entry that had the
    // same key.
    atlas.put("/combine_album/comments", RouteMeta.build(RouteType.ACTIVITY, CombineAlbumCommentActivity.class, "/combine_album/comments", "combine_album", null, -1, Integer.MIN_VALUE));
    atlas.put("/combine_album/detail", RouteMeta.build(RouteType.ACTIVITY, CombineAlbumActivity.class, "/combine_album/detail", "combine_album", null, -1, Integer.MIN_VALUE));
    // Unlike the two activity routes above, this PROVIDER entry yields an object instance instead
    // of launching a screen.
    atlas.put("/combine_album/module", RouteMeta.build(RouteType.PROVIDER, CombineAlbumModuleServiceImpl.class, "/combine_album/module", "combine_album", null, -1, Integer.MIN_VALUE));
  }
}
