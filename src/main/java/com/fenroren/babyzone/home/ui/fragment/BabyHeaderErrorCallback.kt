/*
 * Handles a CoApiError only by printing its stack trace, with no other recovery.
 */
package com.fenroren.babyzone.home.ui.fragment

import com.fenroren.commonlib.service.CoApiError

 internal object BabyHeaderErrorCallback : (CoApiError) -> Unit {

    override fun invoke(it: CoApiError) {
        it.printStackTrace()
    }
}
