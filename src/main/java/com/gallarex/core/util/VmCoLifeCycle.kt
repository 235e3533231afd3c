/*
 * Collects RxJava disposables passed to dispoasble and disposes them in clearNow on the main
 * thread. A call from another thread reposts clearNow through UiUtil, so disposal happens later.
 * getHolderDisposable returns the live list rather than a copy.
 */
package com.gallarex.core.util

import android.os.Looper
import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.core.itf.IClear
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedList

class VmCoLifeCycle : CoLifeCycle, IClear {
    private val disposables by lazy { LinkedList<Disposable?>() }
    override fun dispoasble(disposable: Disposable?) {
        disposables.add(disposable)
    }

    override fun clearNow() {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            UiUtil.post(Runnable {
                this.clearNow()
            })
        } else {
            disposables.forEach {
                // dispoasble accepts null, so null entries are skipped here.
                if (it == null) return@forEach
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
            disposables.clear()
        }
    }

    fun getHolderDisposable(): MutableList<Disposable?> {
        return disposables
    }

}
