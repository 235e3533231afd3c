/*
 * Shared, stateless tap handler for idol-sleep blocks: the block's content.func_id goes to
 * NativeModuleMethod.jumpIdolSleepDetail.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.util.NativeModuleMethod

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Stateless object; opens the idol-sleep detail page for this func_id.
 */
internal object MListAdapterJumpIdolSleep : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        // Only func_id is read; func_type, uuid, link and link_meta play no part here.
        NativeModuleMethod.jumpIdolSleepDetail(it.content.func_id)
    }
}
