/*
 * Shared base for player types: holds the PlayerView and reads the dark-theme flag once, at
 * construction.
 */
package com.ixlanex.brainmusic.view.player.presenter;

import com.fenroren.commonlib.utils.DarkThemeUtils;

public abstract class BasePlayerType implements IPlayerType {
    protected PlayerView playerView;
    protected boolean isDark;

    public BasePlayerType(PlayerView playerView) {
        this.playerView = playerView;
        this.isDark = DarkThemeUtils.isDark();
    }

}
