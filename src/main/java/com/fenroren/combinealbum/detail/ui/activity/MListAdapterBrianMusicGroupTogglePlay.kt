/*
 * One-argument click handler: it hands the entry's uuid, its content func_id and func_type, and
 * the entry itself to the activity's toggleGlobalPlayOrPause.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MListAdapterBrianMusicGroupTogglePlay(private val activity: CombineAlbumActivity) : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        activity.toggleGlobalPlayOrPause(it.uuid, it.content.func_id, it.content.func_type, it)
    }
}
