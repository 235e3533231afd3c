/*
 * Central list of the route paths under which each module-service provider is registered and
 * looked up. Every path has the /name/module form, and ARouter takes the first segment as the
 * route group.
 */
package com.fenroren.commonlib.muduleservice;

/**
 * 类描述：模块服务地址统一管理类
 *
 */
public class ModuleServiceUrl {

    /**
     * A path here must match its provider's registration exactly; a mismatch means the lookup
     * finds no service.
     */
    public static final String AD_MODULE_SERVICE = "/ad/module";
    public static final String SLEEP_REPORT_MODULE_SERVICE = "/sleep_report/module";
    public static final String MAIN_MODULE_SERVICE = "/main/module";
    public static final String COMBINE_ALBUM_MODULE_SERVICE = "/combine_album/module";
    public static final String ALARM_MUSIC_MODULE_SERVICE = "/alarm_music/module";
    public static final String BABY_ZONE_MODULE_SERVICE = "/baby_zone/module";
    public static final String CLOCK_REMIND_MODULE_SERVICE = "/clock_remind/module";
    public static final String USER_INFO_SERVICE = "/user_info/module";
    public static final String PAY_LINK_TRACKING_MODULE_SERVICE = "/pay_link_tracking/module";
    public static final String POINTS_MODULE_SERVICE = "/points/module";
    public static final String LAZY_MODE_PLAYER_MODULE_SERVICE = "/lazy_mode_player/module";
    public static final String GLOBAL_MUSIC_MODULE_SERVICE = "/global_music/module";
    public static final String NETWORK_MODULE_SERVICE = "/network/module";
    public static final String NEW_FUNC_TIP_MODULE_SERVICE = "/new_func/module";
    public static final String PAGE_INFO_MODULE_SERVICE = "/page_info/module";
    public static final String OLD_CLOCK_REMIND_MODULE_SERVICE = "/old_clock_remind/module";

}
