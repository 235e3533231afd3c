package com.gallarex.core.base.vm

import androidx.lifecycle.ViewModel
import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.core.itf.IClear
import com.gallarex.core.itf.IColifecyleViewModel
import com.gallarex.core.util.UiUtil
import com.gallarex.core.util.VmCoLifeCycle
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedList

/**
 * The base of the module's view models: the requests bound to it (CoLifeCycle) and the clear
 * callbacks registered on it end when the view model is cleared.
 */
open class CoreViewModel : ViewModel(), IColifecyleViewModel {

    private val vmCoLifeCycle = VmCoLifeCycle()
    private val clearCalls = LinkedList<IClear>()

    override fun getHolderCoLifeCycle(): CoLifeCycle = this

    override fun dispoasble(disposable: Disposable?) {
        vmCoLifeCycle.dispoasble(disposable)
    }

    override fun runOnUiThread(runnable: Runnable) {
        UiUtil.post(runnable)
    }

    /**
     * The call runs once, when the view model is cleared.
     */
    fun addOnClearCall(clear: IClear) {
        clearCalls.add(clear)
    }

    override fun clearNow() {
        vmCoLifeCycle.clearNow()
        val calls = ArrayList(clearCalls)
        clearCalls.clear()
        calls.forEach { it.clearNow() }
    }

    override fun onCleared() {
        super.onCleared()
        clearNow()
    }
}
