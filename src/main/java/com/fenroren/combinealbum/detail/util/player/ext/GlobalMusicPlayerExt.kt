/*
 * Extension that plays one track on GlobalMusicPlayer by filling playMusic's arguments from a few
 * named parameters, fixed zeros and defaults.
 */
package com.fenroren.combinealbum.detail.util.player.ext

import com.fenroren.combinealbum.detail.util.player.GlobalMusicPlayer
import com.zentador.libcomusic.common.CoMusicServiceConnection
import com.zentador.libcomusic.media.PlaybackState

fun GlobalMusicPlayer.playSingleMusic(
    uuid: Int,
    cover: String,
    name: String,
    funcId: Int,
    funcType: Int,
    remark: String? = null,
    isLoop: Boolean = false,
    playerPosition: Int = 0
) {
    // A looping track sets the engine's single-track loop mode before it starts.
    if (isLoop) CoMusicServiceConnection.getInstance().getController().setPlayMode(PlaybackState.PLAY_MODE_ONE)
    // When isLoop is false, the play mode is left untouched, so a mode set earlier stays in
    // effect. The two ints after funcId are always 0.
    playMusic(
        cover,
        funcId,
        0,
        0,
        funcType,
        name,
        remark,
        playerPosition
    )
}
