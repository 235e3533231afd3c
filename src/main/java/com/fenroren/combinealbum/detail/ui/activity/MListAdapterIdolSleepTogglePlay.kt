/*
 * Click handler bound to one activity that forwards the entry's uuid, content func_id, func_type
 * and the entry itself to toggleGlobalPlayOrPause.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MListAdapterIdolSleepTogglePlay(private val activity: CombineAlbumActivity) : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        activity.toggleGlobalPlayOrPause(it.uuid, it.content.func_id, it.content.func_type, it)
    }
}
