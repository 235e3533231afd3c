/*
 * Runs Runnables on the main thread through one lazily created main-looper Handler. run posts a
 * task once, and runDelay repeats one through a single reused RunnableWarp wrapper.
 */
package com.gallarex.community.business

import android.os.Handler
import android.os.Looper

import com.gallarex.community.business.itf.IHandlderMusicPostionBusiness
import com.gallarex.core.base.business.BaseWrapBusiness
import com.gallarex.core.itf.IClear
import com.gallarex.core.itf.IViewInstance

class HandlderMusicPostionBusinessImple : BaseWrapBusiness<IViewInstance>() ,IHandlderMusicPostionBusiness{

    val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override val mainHandler: Handler get() {
        return handler
    }

    override fun removeCallBack(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    override fun removeCallBackAll() {
        // A null token removes every pending callback and message on this handler, including the
        // repeating wrapper.
        handler.removeCallbacksAndMessages(null)
    }

    override fun run(runnable: Runnable) {
        handler.post(runnable)
    }

    var mRunnableWarp:RunnableWarp? = null
    /**
     * Each call swaps in the new runnable and delay and removes the wrapper's pending post, so
     * only one schedule runs. For example, runDelay(1000, r) runs r at 1 s, 2 s, 3 s and so on.
     */
    override fun runDelay(time: Long, runnable: Runnable) {
        if(mRunnableWarp == null){
            mRunnableWarp = RunnableWarp(handler,runnable,time)
        }
        mRunnableWarp?.base = runnable
        mRunnableWarp?.millis = time
        handler.removeCallbacks(mRunnableWarp!!)
        mRunnableWarp?.go()
    }

    inner class RunnableWarp(handler:Handler?,base:Runnable?,millis: Long) : Runnable,IClear{

        var handler: Handler? = handler
        var base: Runnable? = base
        var millis:Long = millis

        fun go(){
            base?.let {
                handler?.postDelayed(this,millis)
            }
        }

        override fun run() {
            base?.run()
            // Reposting after each run keeps the loop going until the callback is removed or
            // clearNow nulls the handler.
            handler?.postDelayed(this,millis)
        }

        override fun clearNow() {
            base = null
            handler = null
        }
    }

}
