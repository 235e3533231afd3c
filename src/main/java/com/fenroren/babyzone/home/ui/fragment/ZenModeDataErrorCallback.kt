/*
 * Prints the error's stack trace, then writes a CoLogger debug line saying the zen-mode data fetch
 * failed.
 */
package com.fenroren.babyzone.home.ui.fragment

import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.utils.CoLogger

 internal object ZenModeDataErrorCallback : (CoApiError) -> Unit {
    override fun invoke(it: CoApiError) {
        it.printStackTrace()
        CoLogger.d("拉取宝宝版沉浸时刻数据 => 失败")
    }
}
