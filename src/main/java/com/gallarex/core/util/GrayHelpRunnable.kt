/*
 * Runnable holding a uri and percentage, delegating run to runnable.
 */
package com.gallarex.core.util

class GrayHelpRunnable( val uri: Any?, var percentage: Float = 0f, var runnable: Runnable? = null): Runnable{
    override fun run() {
        runnable?.run()
    }
}
