package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.lang.reflect.Method;

/**
 * Registers the route tables of this package the way ARouter's build plugin does (it writes a
 * register(name) call per table into LogisticsCenter.loadRouterMap); without the plugin, ARouter
 * would look for them by scanning the dex files. A table joins when its class is in the build: a
 * root table brings all its groups, and while a root waits for some of its screens, each of its
 * groups that compiles is added on its own.
 */
public final class RouteTables {

    private static final String PACKAGE = "com.alibaba.android.arouter.routes.ARouter$$";

    /**
     * The modules' root tables (each names its groups); the same names carry the provider tables.
     * "arouterapi" is ARouter's own (its interceptor and auto-wiring services).
     */
    private static final String[] MODULES = {"arouterapi", "BabyZone", "CombineAlbum", "FenroRen", "GoodNightRadio",
            "GuideGoodSleep", "IdolSleep", "PureAlarmClock", "community", "lazyModeLib",
            "listentogethermodule", "search", "selectmusicmodule", "sleeplist", "zenmode"};

    /** The group tables that the root tables name. */
    private static final String[] GROUPS = {"activity", "ad", "alarm_music", "app", "article", "audio",
            "baby", "baby_zone", "clock_remind", "combine_album", "community", "community2",
            "global_music", "globallandscape", "goodnightradio", "guidegoodsleep", "idolSleep",
            "lazy_mode_player", "lazymode", "list", "listentogether", "main", "manage", "music", "mys",
            "nap", "network", "new_func", "old_clock_remind", "page_info", "pay", "player", "points",
            "prepare", "purealarmclock", "quick", "searchNew", "select", "service", "sleep",
            "sleep_report", "sleeplist", "sober", "user", "user_info", "video", "vip", "web", "zen"};

    private RouteTables() {
    }

    /**
     * Call before ARouter.init, which then finds its interceptor service among the tables. Returns
     * the number of the app's group tables that can be reached.
     */
    public static int register() {
        Method register;
        try {
            register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        boolean allRoots = true;
        for (String module : MODULES) {
            allRoots &= registerIfPresent(register, PACKAGE + "Root$$" + module);
            registerIfPresent(register, PACKAGE + "Providers$$" + module);
        }
        int groups = 0;
        for (String group : GROUPS) {
            Class<?> table = load(PACKAGE + "Group$$" + group);
            if (table == null) {
                continue;
            }
            groups++;
            if (!allRoots) {
                try {
                    // a group already named by a root table is only loaded, not added twice
                    LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) table.newInstance());
                } catch (Exception e) {
                    throw new IllegalStateException("route group " + group, e);
                }
            }
        }
        return groups;
    }

    private static boolean registerIfPresent(Method register, String className) {
        if (load(className) == null) {
            return false;
        }
        try {
            register.invoke(null, className);
        } catch (Exception e) {
            throw new IllegalStateException("route table " + className, e);
        }
        return true;
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
