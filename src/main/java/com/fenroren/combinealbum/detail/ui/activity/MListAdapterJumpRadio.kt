/*
 * Adapter click action that passes the tapped item's content func_id to
 * NativeModuleMethod.jumpGoodNightRadio as the broadcast id.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.util.NativeModuleMethod

object MListAdapterJumpRadio : (CompilationDetail.BigContentBean) -> Unit {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        NativeModuleMethod.jumpGoodNightRadio(it.content.func_id)
    }
}
