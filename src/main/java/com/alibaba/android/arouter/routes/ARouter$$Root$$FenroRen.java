/*
 * Maps thirty-three route group names, in alphabetical order, to their group classes in the map
 * passed in. Only Class objects are stored, so no group is created and no group's loadInto runs
 * during this call. The thirteen groups used by the providers in ARouter$$Providers$$FenroRen are
 * all among these names, and web resolves to ARouter$$Group$$web. Because put replaces the value
 * for an existing key, a later root putting one of these names would change which group class it
 * resolves to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$FenroRen implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("ad", ARouter$$Group$$ad.class);
    routes.put("alarm_music", ARouter$$Group$$alarm_music.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("article", ARouter$$Group$$article.class);
    routes.put("audio", ARouter$$Group$$audio.class);
    routes.put("community", ARouter$$Group$$community.class);
    routes.put("global_music", ARouter$$Group$$global_music.class);
    routes.put("lazy_mode_player", ARouter$$Group$$lazy_mode_player.class);
    routes.put("list", ARouter$$Group$$list.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("manage", ARouter$$Group$$manage.class);
    // The group name music is separate from global_music and alarm_music, since each key is
    // matched as a whole string.
    routes.put("music", ARouter$$Group$$music.class);
    routes.put("mys", ARouter$$Group$$mys.class);
    routes.put("nap", ARouter$$Group$$nap.class);
    routes.put("network", ARouter$$Group$$network.class);
    routes.put("new_func", ARouter$$Group$$new_func.class);
    routes.put("old_clock_remind", ARouter$$Group$$old_clock_remind.class);
    routes.put("page_info", ARouter$$Group$$page_info.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("player", ARouter$$Group$$player.class);
    routes.put("points", ARouter$$Group$$points.class);
    routes.put("prepare", ARouter$$Group$$prepare.class);
    routes.put("quick", ARouter$$Group$$quick.class);
    // Group service holds the /service/braindb provider route, whose provider key names an
    // interface outside the commonlib module-service package.
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("sleep", ARouter$$Group$$sleep.class);
    routes.put("sleep_report", ARouter$$Group$$sleep_report.class);
    routes.put("sober", ARouter$$Group$$sober.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("user_info", ARouter$$Group$$user_info.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("vip", ARouter$$Group$$vip.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
