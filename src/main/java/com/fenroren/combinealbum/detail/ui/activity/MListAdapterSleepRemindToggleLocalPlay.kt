/*
 * Click handler bound to one activity; each invoke calls toggleLocalMusicPlayer with the entry's
 * uuid, content func_id, func_type, the entry, and isLoop fixed at true.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MListAdapterSleepRemindToggleLocalPlay(private val activity: CombineAlbumActivity) : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        activity.toggleLocalMusicPlayer(it.uuid, it.content.func_id, it.content.func_type, it, isLoop = true)
    }
}
