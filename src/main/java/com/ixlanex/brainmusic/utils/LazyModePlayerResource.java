/*
 * Picks the lazy-mode player icon resource that matches the current dark or light theme, checked
 * on every call.
 */
package com.ixlanex.brainmusic.utils;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;

public class LazyModePlayerResource {

    private LazyModePlayerResource() {

    }

    public static int getPlayerIcon() {
        return DarkThemeUtils.isDark() ? R.mipmap.lazy_mode_player_icon_dark : R.mipmap.lazy_mode_player_icon_light;
    }

}
