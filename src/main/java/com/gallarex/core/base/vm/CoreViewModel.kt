package com.gallarex.core.base.vm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.core.itf.IClear
import com.gallarex.core.itf.IColifecyleViewModel
import com.gallarex.core.itf.IHolderClears
import com.gallarex.core.itf.ILifeObject
import com.gallarex.core.util.UiUtil
import com.gallarex.core.util.VmCoLifeCycle
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedList

/**
 * The base of the module's view models: the requests bound to it (CoLifeCycle) and the clear
 * callbacks registered on it end when the view model is cleared.
 */
open class CoreViewModel : ViewModel(), IColifecyleViewModel, IHolderClears, ILifeObject {

    val TAG: String = javaClass.simpleName

    private val vmCoLifeCycle = VmCoLifeCycle()
    private val clearCalls = LinkedList<IClear>()

    override fun getHolderCoLifeCycle(): CoLifeCycle = this

    override fun dispoasble(disposable: Disposable?) {
        vmCoLifeCycle.dispoasble(disposable)
    }

    /** The lifecycle this view model's work is tied to: none here (its subclasses with a client give the client's). */
    override fun getThisLifecycle(): LifecycleOwner? = null

    override fun runOnUiThread(runnable: Runnable) {
        UiUtil.post(runnable)
    }

    /**
     * The call runs once, when the view model is cleared.
     */
    fun addOnClearCall(clear: IClear) {
        clearCalls.add(clear)
    }

    /** As addOnClearCall(clear); with an owner the call is dropped when the owner is destroyed. */
    override fun addOnClearCall(lifecycleOwner: LifecycleOwner?, clear: IClear) {
        addOnClearCall(clear)
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeOnClearCall(clear)
            }
        })
    }

    override fun removeOnClearCall(clear: IClear): Boolean = clearCalls.remove(clear)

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
