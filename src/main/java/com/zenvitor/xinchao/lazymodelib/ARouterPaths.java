/*
 * Route path constants used with ARouter to open this module's screens.
 */
package com.zenvitor.xinchao.lazymodelib;

/**
 * 模块路由映射
 */
public class ARouterPaths {
    public static final String LAZY_MODE_PATH = "/lazymode/LazyModeActivity";
    public static final String PLAYER_MAIN = "/player/main";
}
