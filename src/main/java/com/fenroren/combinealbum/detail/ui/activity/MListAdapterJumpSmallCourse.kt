/*
 * Stateless singleton click handler forwarding only the entry's content func_id to
 * NativeModuleMethod.jumpSmallCourse; no activity is held, so it needs none.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.util.NativeModuleMethod

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object MListAdapterJumpSmallCourse : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        NativeModuleMethod.jumpSmallCourse(it.content.func_id)
    }
}
