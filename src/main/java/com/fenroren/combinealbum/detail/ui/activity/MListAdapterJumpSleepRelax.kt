/*
 * Shared, stateless tap handler for sleep-relax blocks: the block's content.func_id goes to
 * NativeModuleMethod.jumpSleepRelaxDetail.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.util.NativeModuleMethod

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Stateless object; opens the sleep-relax detail page selected by func_id.
 */
internal object MListAdapterJumpSleepRelax : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        // A func_id left at the ContentBean default of 0 is forwarded unchanged; nothing is
        // checked here.
        NativeModuleMethod.jumpSleepRelaxDetail(it.content.func_id)
    }
}
