/*
 * Lists the dress-up screen tabs, each with a numeric id and a display title.
 */
package com.ixlanex.brainmusic.dressup

enum class AppDressUpTab(val id: Int, val tabName: String) {
    APP_ICON(1, "应用图标"),
    SPLASH_SCREEN(2, "启动画面"),
}
