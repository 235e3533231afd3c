/*
 * Extension that plays one track on LocalPlayer by packing its parameters into a single
 * LocalPlayerPlayAPIModel.
 */
package com.fenroren.combinealbum.detail.util.player.ext

import com.fenroren.combinealbum.detail.util.player.LocalPlayer
import com.fenroren.combinealbum.detail.util.player.base.LocalPlayerPlayAPIModel

fun LocalPlayer.playSingeMusic(
    name: String,
    musicCover: String,
    funcId: Int,
    funcType: Int,
    volume: Float = 1f,
    isLoop: Boolean = false,
    remark: String? = null,
    isAlwaysPlayOutsideSound: Boolean = false
) {
    // funcType fills three consecutive slots and volume fills three more, so one value sets all of
    // them. The two ints after funcId are fixed at 0.
    playMusic(
        LocalPlayerPlayAPIModel(
            name,
            remark,
            musicCover,
            funcId,
            0,
            0,
            funcType,
            funcType,
            funcType,
            volume,
            volume,
            volume,
            isLoop,
            isAlwaysPlayOutsideSound
        )
    )
}
