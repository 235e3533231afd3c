/*
 * Stateless singleton click handler passing only the entry's content func_id to
 * NativeModuleMethod.jumpBigCourses; uuid, func_type and the entry are not forwarded.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.util.NativeModuleMethod

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object MListAdapterJumpBigCourse : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        NativeModuleMethod.jumpBigCourses(it.content.func_id)
    }
}
