/*
 * Callback contract through which both player proxies report each playback state change.
 */
package com.fenroren.combinealbum.detail.util.player;

import com.fenroren.combinealbum.detail.util.player.base.PlayerStateChangeResult;

public interface PlayerStateChangeListener {
    /**
     * 播放器状态变化
     */
    void onMusicStateChange(PlayerStateChangeResult params);
}
