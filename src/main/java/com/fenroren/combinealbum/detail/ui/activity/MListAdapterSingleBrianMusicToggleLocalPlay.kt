/*
 * Click handler that gives the activity's toggleLocalMusicPlayer the entry's uuid, content
 * func_id, func_type and the entry itself, with isLoop always set to true.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MListAdapterSingleBrianMusicToggleLocalPlay(private val activity: CombineAlbumActivity) : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        activity.toggleLocalMusicPlayer(it.uuid, it.content.func_id, it.content.func_type, it, isLoop = true)
    }
}
