/*
 * Contract for posting, delaying and cancelling Runnables on the Handler exposed as mainHandler.
 */
package com.gallarex.community.business.itf

import android.os.Handler
import com.gallarex.core.itf.IBusiness

interface IHandlderMusicPostionBusiness : IBusiness {

    fun runDelay(time:Long, runnable: Runnable)

    fun run(runnable: Runnable)

    fun removeCallBack(runnable: Runnable)

    fun removeCallBackAll()

    val mainHandler: Handler
}
