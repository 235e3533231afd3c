package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Same looping local-player toggle as MListAdapterSingleBrianMusicToggleLocalPlay, bound to its own
 * activity reference.
 */
internal class MListAdapterAlarmClockToggleLocalPlay(private val activity: CombineAlbumActivity) : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        activity.toggleLocalMusicPlayer(it.uuid, it.content.func_id, it.content.func_type, it, isLoop = true)
    }
}
