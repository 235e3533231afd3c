/*
 * Fills the given provider map with thirteen entries. Each is keyed by the fully qualified name of
 * a service interface and holds a PROVIDER RouteMeta with the implementation class, path and
 * group. Every group named here is also mapped to a group class by ARouter$$Root$$FenroRen, so
 * each provider path falls in a group that root registers. Map.put replaces the value on a
 * duplicate key, so if two provider groups put the same interface name into one shared map, the
 * entry loaded last is the one kept.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ixlanex.brainmusic.dao.BrainDBProvider;
import com.ixlanex.brainmusic.moduleservice.AdModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.AlarmMusicModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.GlobalMusicModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.LazyModePlayerModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.MainModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.NetworkModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.NewFuncTipModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.OldClockRemindModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.PageInfoModuleServiceImpl;
import com.ixlanex.brainmusic.moduleservice.SleepReportModuleServiceImp;
import com.ixlanex.brainmusic.moduleservice.UserInfoModuleServiceImpl;
import com.ixlanex.brainmusic.utils.PointsService;

import java.util.Map;

public class ARouter$$Providers$$FenroRen implements IProviderGroup {
  /**
   * Each path except /service/braindb is the group name between slashes followed by /module. The
   * params map is null, and the last two arguments, -1 and Integer.MIN_VALUE, are the same in
   * every entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fenroren.commonlib.muduleservice.LazyModePlayerModuleService", RouteMeta.build(RouteType.PROVIDER, LazyModePlayerModuleServiceImpl.class, "/lazy_mode_player/module", "lazy_mode_player", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenroren.commonlib.muduleservice.AlarmMusicModuleService", RouteMeta.build(RouteType.PROVIDER, AlarmMusicModuleServiceImpl.class, "/alarm_music/module", "alarm_music", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenroren.commonlib.muduleservice.OldClockRemindModuleService", RouteMeta.build(RouteType.PROVIDER, OldClockRemindModuleServiceImpl.class, "/old_clock_remind/module", "old_clock_remind", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenroren.commonlib.muduleservice.MainModuleService", RouteMeta.build(RouteType.PROVIDER, MainModuleServiceImpl.class, "/main/module", "main", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenroren.commonlib.muduleservice.GlobalMusicModuleService", RouteMeta.build(RouteType.PROVIDER, GlobalMusicModuleServiceImpl.class, "/global_music/module", "global_music", null, -1, Integer.MIN_VALUE));
    // Here the key names IPointsService and the class is PointsService, so the pair does not
    // follow the XModuleService and XModuleServiceImpl naming of the other lines. Its group is
    // points.
    providers.put("com.fenroren.commonlib.muduleservice.IPointsService", RouteMeta.build(RouteType.PROVIDER, PointsService.class, "/points/module", "points", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenroren.commonlib.muduleservice.NetworkModuleService", RouteMeta.build(RouteType.PROVIDER, NetworkModuleServiceImpl.class, "/network/module", "network", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenroren.commonlib.muduleservice.NewFuncTipModuleService", RouteMeta.build(RouteType.PROVIDER, NewFuncTipModuleServiceImpl.class, "/new_func/module", "new_func", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenroren.commonlib.muduleservice.UserInfoModuleService", RouteMeta.build(RouteType.PROVIDER, UserInfoModuleServiceImpl.class, "/user_info/module", "user_info", null, -1, Integer.MIN_VALUE));
    // This key sits one package deeper, under sleepreport, and a lookup must use that full string.
    // The destination class name ends in Imp, not Impl.
    providers.put("com.fenroren.commonlib.muduleservice.sleepreport.SleepReportModuleService", RouteMeta.build(RouteType.PROVIDER, SleepReportModuleServiceImp.class, "/sleep_report/module", "sleep_report", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenroren.commonlib.muduleservice.AdModuleService", RouteMeta.build(RouteType.PROVIDER, AdModuleServiceImpl.class, "/ad/module", "ad", null, -1, Integer.MIN_VALUE));
    // Unlike the others, this key names an interface in the music library package. Its route is in
    // group service, which the FenroRen root also registers.
    providers.put("com.priteza.libmusic.connect.XinChaoDBProvider", RouteMeta.build(RouteType.PROVIDER, BrainDBProvider.class, "/service/braindb", "service", null, -1, Integer.MIN_VALUE));
    // All thirteen keys in this method are distinct, so the order of the puts does not change what
    // the map holds afterwards.
    providers.put("com.fenroren.commonlib.muduleservice.PageInfoModuleService", RouteMeta.build(RouteType.PROVIDER, PageInfoModuleServiceImpl.class, "/page_info/module", "page_info", null, -1, Integer.MIN_VALUE));
  }
}
