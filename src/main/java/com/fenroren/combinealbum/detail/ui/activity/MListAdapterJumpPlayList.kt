/*
 * Stateless singleton click handler that sends only the entry's content func_id to
 * NativeModuleMethod.jumpPlayList, ignoring uuid, func_type and the entry itself.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.util.NativeModuleMethod

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object MListAdapterJumpPlayList : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        NativeModuleMethod.jumpPlayList(it.content.func_id)
    }
}
