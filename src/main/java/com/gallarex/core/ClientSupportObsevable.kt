/*
 * Holds one client's observer sets, message listener list, session state flag and reconnect
 * counter, and delivers flag changes to flag observers. onTogetherFlagChange posts forRun to
 * ObserverGlobalManager.messageHandler, which bumps mainVer and calls every observer in flagSet.
 * Lifecycle-bound observers remember the version they last saw and replay the flag on resume if it
 * moved. isRunFor marks a running dispatch, so adding or removing flag observers is then deferred
 * to the handler instead of changing flagSet mid-iteration.
 */
package com.gallarex.core

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.core.itf.IClientObsevable
import com.gallarex.core.itf.IMessageEvent
import com.gallarex.core.itf.IMessageLevelEvent
import com.gallarex.core.itf.ITogetherClient
import com.gallarex.core.itf.ITogetherStateSupport
import com.gallarex.core.itf.OnCloseObserver
import com.gallarex.core.itf.OnErrorObsevrer
import com.gallarex.core.itf.OnOpenObserver
import com.gallarex.core.itf.Sender
import com.gallarex.core.itf.together.ConnectBusinessImpl
import com.gallarex.core.itf.together.IConnectBusiness
import java.lang.ref.WeakReference
import java.util.LinkedList

class ClientSupportObsevable<S : Sender> : IClientObsevable<S>, ITogetherClient, IConnectBusiness {


    /**
     * Created on first access. The connectFlag initializer reads it, so it is in fact built while
     * this object is constructed.
     */
    val connectBusiness: ConnectBusinessImpl by lazy { ConnectBusinessImpl(this) }


    private val mTogetherStateSupport: ITogetherStateSupport by lazy { TogetherStateSupportImpl(this) }

    // 会话状态标记
    override var togetherStateFlag: Int = 0


    companion object {
        // 最大重连次数
        const val MAX_RECONNECT_COUNT = 10
    }


    // 触发onOpen 当前 上下 游状态
    @JvmField
    val onOpenObservers = HashSet<OnOpenObserver<S>>()

    // 触发onCloseObservers 当前 上下 游状态
    @JvmField
    val onCloseObservers = HashSet<OnCloseObserver>()

    // 触发onError 当前 上下 游状态
    @JvmField
    val onErrorObsevrers = HashSet<OnErrorObsevrer>()

    // 接收信息
    @JvmField
    val messageFlow = LinkedList<IMessageEvent<String>>()

    override fun getOnOpenObservers(): Set<OnOpenObserver<S>> = onOpenObservers
    override fun getOnCloseObservers(): Set<OnCloseObserver> = onCloseObservers
    override fun getOnErrorObsevrers(): Set<OnErrorObsevrer> = onErrorObsevrers
    override fun getMessageFlow(): List<IMessageEvent<String>> = messageFlow


    override fun getHolderStateSupport(): ITogetherStateSupport = mTogetherStateSupport

    /**
     * The infix and binds tighter than >, so this tests whether any bit of state is set. For
     * example, flag 0b0110 with state 0b0010 gives 2 > 0, which is true.
     */
    override fun isHadState(state: Int): Boolean {
        return togetherStateFlag and state > 0
    }

    /**
     * The insert is posted to the handler so list edits run in order with other work there. A
     * level listener goes to the head, so the most recently added level listener comes first.
     */
    override fun addMessageFlow(observer: IMessageEvent<String>) {
        ObserverGlobalManager.messageHandler.post {
            // 带级别的消息监听排在最前
            if (observer is IMessageLevelEvent) {
                messageFlow.add(0, observer)
            } else {
                messageFlow.add(observer)
            }
        }
    }

    override fun removeMessageFlow(observer: IMessageEvent<String>) {
        ObserverGlobalManager.messageHandler.post {
            messageFlow.remove(observer)
        }
    }

    /**
     * The version wraps to Long.MIN_VALUE at the top and is then incremented. An exception from
     * one observer is logged and does not stop the rest.
     */
    private val forRun = Runnable {
        if (mainVer >= Long.MAX_VALUE) {
            mainVer = Long.MIN_VALUE
        }
        mainVer++
        isRunFor = true
        flagSet.forEach {
            try {
                it.onChanged(togetherStateFlag)
            } catch (e: Exception) {
                Log.i("TogetherClientSdk", "onTogetherFlagChange: err->")
                e.printStackTrace()
            }
        }
        isRunFor = false
    }


    fun onTogetherFlagChange(togetherStateFlag: Int, isGo: Boolean = false) {
        // A dispatch happens only when the value changed or isGo forces it. Removing any pending
        // forRun first merges bursts into one run that reads the latest flag. For example, changes
        // 1→3→5 before the handler runs deliver only 5, once.
        val isReTry = this.togetherStateFlag != togetherStateFlag
        this.togetherStateFlag = togetherStateFlag
        if (isReTry || isGo) {
            ObserverGlobalManager.messageHandler.removeCallbacks(forRun)
            ObserverGlobalManager.messageHandler.post(forRun)
        }
    }

    private val flagSet = HashSet<Observer<Int>>()

    private var mainVer = Long.MIN_VALUE
    private var isRunFor = false

    fun onNewClient(client: HeartWebSocketClient<*>) {

    }

    /**
     * During a dispatch, flagSet is being iterated, so the removal is posted to run after it
     * finishes.
     */
    fun removeObserverByTogetherFlag(observer: Observer<Int>) {
        if (isRunFor) {
            ObserverGlobalManager.messageHandler.post {
                flagSet.remove(observer)
            }
        } else {
            flagSet.remove(observer)
        }
    }

    /**
     * 监听会话状态标记
     * 无 lifecycleOwner 时立即回调并加入监听集合
     * 否则随生命周期注册 恢复时若版本不同则补发回调
     */
    fun addTogetherStateFlagObserver(
        lifecycleOwner: LifecycleOwner?,
        observer: Observer<Int>,
    ) {
        // With no owner, the observer gets the current flag at once and is then kept until it is
        // removed explicitly. If a dispatch is running, both steps wait on the handler.
        if (lifecycleOwner == null) {
            try {
                Log.i("heartWebSocket", "addTogetherStateFlagObserver: LifecycleOwner = null")
                val runnable = Runnable {
                    observer.onChanged(this@ClientSupportObsevable.togetherStateFlag)
                    flagSet.add(observer)
                }
                if (isRunFor) {
                    ObserverGlobalManager.messageHandler.post {
                        runnable.run()
                    }
                } else {
                    runnable.run()
                }
            } catch (e: Exception) {
                Log.i("heartWebSocket", "addTogetherStateFlagObserver: lifecycleOwner == null err")
                e.printStackTrace()
            }
            return
        }
        Log.i("heartWebSocket", "addTogetherStateFlagObserver: ")
        // The weak reference keeps the lifecycle observer from holding this object alive. If the
        // object is collected, later callbacks fall back to initialFlag.
        val reference = WeakReference(this)

        val initialFlag = togetherStateFlag
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // ver starts at 0 while mainVer starts at Long.MIN_VALUE, so the first onResume
            // normally replays the flag.
            var ver: Long = 0
            var isResume = false
            var first = true
            // The value is forwarded only while resumed. Recording mainVer at delivery lets
            // onResume tell whether any dispatch was missed while paused.
            val call = Observer<Int> {
                if (isResume) {
                    ver = reference.get()?.mainVer ?: 0
                    observer.onChanged(it ?: 0)
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                // The observer joins flagSet at ON_CREATE and leaves it at ON_DESTROY, so pauses
                // only mute it.
                reference.get()?.flagSet?.add(call)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                reference.get()?.flagSet?.remove(call)
            }

            override fun onResume(owner: LifecycleOwner) {
                // 若堵塞 未执行 检查自己监听的version是否相同 不同就运行
                isResume = true
                val obsevable = reference.get()
                // If the versions differ or the object is gone, the flag is delivered now; a
                // paused dispatch was skipped by call.
                if (obsevable == null || obsevable.mainVer != ver) {
                    Log.i("heartWebSocket", "onResume: version call onChanged now ->")
                    call.onChanged(obsevable?.togetherStateFlag ?: initialFlag)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                isResume = false
            }
        })
    }


    // 重连次数
    private var reConnectCount: Int = 0

    override fun getThisReconnectCount(): Int = reConnectCount

    /**
     * This is a copy of connectBusiness's value at construction. Later changes on either side are
     * not shared.
     */
    override var connectFlag: Int = connectBusiness.connectFlag

    /**
     * The count only grows here and returns to 0 through resetCount.
     */
    override fun plusOne() {
        reConnectCount++
    }

    override fun resetCount() {
        reConnectCount = 0
    }
}
