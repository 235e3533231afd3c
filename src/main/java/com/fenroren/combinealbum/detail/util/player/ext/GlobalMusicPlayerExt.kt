package com.fenroren.combinealbum.detail.util.player.ext

import com.fenroren.combinealbum.detail.util.player.GlobalMusicPlayer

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
    // The two zero arguments between funcId and funcType are fixed for a single track.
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
