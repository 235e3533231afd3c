/*
 * Registers twelve activity routes under the "community2" group, covering screens from user search
 * and follow lists to post detail, topic and user pages. ARouter calls loadInto when a path
 * starting with "/community2/" is first requested, and every entry goes into the shared atlas in
 * that one call. Each key equals its stored path, and all are lowercase, so callers must use these
 * exact strings.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.community.activity.AtUserSearchActivity;
import com.gallarex.community.activity.ContainerFragmentActivity;
import com.gallarex.community.activity.DreamListActivity;
import com.gallarex.community.activity.FollowAndFansActivity;
import com.gallarex.community.activity.MyCommunityNewsActivity;
import com.gallarex.community.activity.NormalFragmentActivity;
import com.gallarex.community.activity.NormalFragmentWithNoBg2Activity;
import com.gallarex.community.activity.NormalFragmentWithNoBgActivity;
import com.gallarex.community.activity.PostsDetailActivity;
import com.gallarex.community.activity.SingleTaskContainerFragmentActivity;
import com.gallarex.community.activity.TopiceMainActivity;
import com.gallarex.community.activity.UserCommunityDatilActivity;

import java.util.Map;

public class ARouter$$Group$$community2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries follow alphabetical key order, but the order has no effect on lookup because the
    // atlas is keyed by path.
    atlas.put("/community2/atuser", RouteMeta.build(RouteType.ACTIVITY, AtUserSearchActivity.class, "/community2/atuser", "community2", null, -1, Integer.MIN_VALUE));
    // The containerfragment and singletaskcontainerfragment routes point at two separate activity
    // classes, so the chosen path alone decides which one starts.
    atlas.put("/community2/containerfragment", RouteMeta.build(RouteType.ACTIVITY, ContainerFragmentActivity.class, "/community2/containerfragment", "community2", null, -1, Integer.MIN_VALUE));
    // A path may have more than two segments, and "/community2/dream/list" still belongs to the
    // group named by its first segment.
    atlas.put("/community2/dream/list", RouteMeta.build(RouteType.ACTIVITY, DreamListActivity.class, "/community2/dream/list", "community2", null, -1, Integer.MIN_VALUE));
    atlas.put("/community2/followfans", RouteMeta.build(RouteType.ACTIVITY, FollowAndFansActivity.class, "/community2/followfans", "community2", null, -1, Integer.MIN_VALUE));
    atlas.put("/community2/mynews", RouteMeta.build(RouteType.ACTIVITY, MyCommunityNewsActivity.class, "/community2/mynews", "community2", null, -1, Integer.MIN_VALUE));
    atlas.put("/community2/normalfragment", RouteMeta.build(RouteType.ACTIVITY, NormalFragmentActivity.class, "/community2/normalfragment", "community2", null, -1, Integer.MIN_VALUE));
    // The withnobg and withnobgresize keys map to NormalFragmentWithNoBgActivity and
    // NormalFragmentWithNoBg2Activity. Swapping the two classes would change which screen each
    // path opens.
    atlas.put("/community2/normalfragmentwithnobg", RouteMeta.build(RouteType.ACTIVITY, NormalFragmentWithNoBgActivity.class, "/community2/normalfragmentwithnobg", "community2", null, -1, Integer.MIN_VALUE));
    atlas.put("/community2/normalfragmentwithnobgresize", RouteMeta.build(RouteType.ACTIVITY, NormalFragmentWithNoBg2Activity.class, "/community2/normalfragmentwithnobgresize", "community2", null, -1, Integer.MIN_VALUE));
    atlas.put("/community2/postsdetail", RouteMeta.build(RouteType.ACTIVITY, PostsDetailActivity.class, "/community2/postsdetail", "community2", null, -1, Integer.MIN_VALUE));
    atlas.put("/community2/singletaskcontainerfragment", RouteMeta.build(RouteType.ACTIVITY, SingleTaskContainerFragmentActivity.class, "/community2/singletaskcontainerfragment", "community2", null, -1, Integer.MIN_VALUE));
    atlas.put("/community2/topmain", RouteMeta.build(RouteType.ACTIVITY, TopiceMainActivity.class, "/community2/topmain", "community2", null, -1, Integer.MIN_VALUE));
    // Like every entry here, this one declares no parameter types, so ARouter applies no typed
    // conversion to this screen's extras.
    atlas.put("/community2/user/detail", RouteMeta.build(RouteType.ACTIVITY, UserCommunityDatilActivity.class, "/community2/user/detail", "community2", null, -1, Integer.MIN_VALUE));
  }
}
