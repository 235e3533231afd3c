package com.gallarex.core.base.page

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.gallarex.core.itf.page.Book
import com.gallarex.core.itf.page.IAdMessage
import com.gallarex.core.itf.page.ICheckDataEnd
import com.gallarex.core.itf.page.IDataObservable
import com.gallarex.core.itf.page.IHolderOnDataChangeListener
import com.gallarex.core.itf.page.ILimitOnLoaderState
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ITransformData
import com.gallarex.core.itf.page.OnPageDataChange
import com.priteza.fenroren.library.base.OttoBus
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 分页引擎：按页向 callBack 要数据（getRemoteData），把每页转成条目（transformDataToList），
 * 刷新时替换、加载更多时追加；一页不满 pageSize 即到底。数据变化通知 callBack 与已注册的监听。
 * D 是一页的返回数据，I 是列表条目。
 */
class PageSupport<I, D>(private val callBack: CallBack<I, *, *, D>) : IPageEngine<I> {

    /**
     * A is the callback's ad message (an IAdMessage<D>) and O its observer (an Observer<I>); a callback
     * that has neither names them Void.
     */
    interface CallBack<I, A, O, D> : Book, IDataObservable<D>, ITransformData<I, D>, OnPageDataChange<I> {
        /** Where the results are handed over (the main thread for lists on screen). */
        fun runOnUiThread(runnable: Runnable)

        /** Each state of the engine (STATE_* of PageSupport). */
        fun handlerState(state: Int?)

        /** An event posted on the bus after each loaded page, or null for none. */
        fun createPostEvent(): Any?

        /** Sees each loaded page before it becomes items, or null. */
        fun getAdMessage(): A?

        /** The code of this list, written in the engine's log of failures. */
        fun getCode(): Int

        /** Gets every new item as it arrives, or null. */
        fun getObserver(): O?

        /** The lifecycle the loads belong to, or null. */
        fun getThisLifecycle(): LifecycleOwner? = null
    }

    /**
     * Asked before a refresh or a load of more; true stops it.
     */
    interface Listener {
        fun onRefreshBefore(): Boolean

        fun onLoadMoreBefore(): Boolean
    }

    companion object {
        const val ACTION_REFRESH = 0
        const val ACTION_MORE = 1

        const val STATE_LOADING = 991
        const val STATE_SUCCEED = 993

        /** The page has no data (nothing loaded, or the first page failed). */
        const val STATE_EMPTY = 994
        const val STATE_ERROR = 995
        const val STATE_END = 996
    }

    var listener: Listener? = null

    /** The last state (STATE_*). */
    val state = MutableLiveData<Int>()

    private val datas = ArrayList<I>()
    private val listeners = CopyOnWriteArrayList<OnPageDataChange<I>>()
    private var nextPage = 0
    private var requestPage: Int? = null
    private var end = false
    private var loading: Disposable? = null
    private var loadId = 0
    private var observerSubscribed = false
    private var refreshLimit = false
    private var moreLimit = false
    private var lastRefreshTime = 0L
    private var lastNextTime = 0L
    private var checkDataEnd = ICheckDataEnd { it.size < callBack.pageSize() }

    override var thisNextTimeLimite: Long = ILimitOnLoaderState.LIMITER_TIME
    override var thisRefreshTimeLimite: Long = ILimitOnLoaderState.LIMITER_TIME

    override val holderDataChangeListeners: IHolderOnDataChangeListener<I> =
        object : IHolderOnDataChangeListener<I> {
            override fun addOnPageDataChange(onDataChange: OnPageDataChange<I>?): Boolean =
                onDataChange != null && !listeners.contains(onDataChange) && listeners.add(onDataChange)

            override fun removeOnPageDataChange(onDataChange: OnPageDataChange<I>?): Boolean =
                listeners.remove(onDataChange)
        }

    override fun refresh() {
        val now = SystemClock.elapsedRealtime()
        if (refreshLimit && lastRefreshTime != 0L && now - lastRefreshTime < thisRefreshTimeLimite) return
        if (listener?.onRefreshBefore() == true) return
        lastRefreshTime = now
        load(callBack.thisStartPage(), ACTION_REFRESH)
    }

    override fun next() {
        // A load in progress (a refresh or the page before) is not doubled; nothing follows the end.
        if (end || loading != null) return
        val now = SystemClock.elapsedRealtime()
        if (moreLimit && lastNextTime != 0L && now - lastNextTime < thisNextTimeLimite) return
        if (listener?.onLoadMoreBefore() == true) return
        lastNextTime = now
        load(nextPage, ACTION_MORE)
    }

    override fun isEnd(): Boolean = end

    /** Stops the load in progress and lets go of the items (the engine starts over on the next refresh). */
    override fun clearNow() {
        loading?.dispose()
        loading = null
        loadId++
        datas.clear()
        end = false
        nextPage = callBack.thisStartPage()
    }

    override fun pageSize(): Int = callBack.pageSize()

    override fun page(): Int = requestPage ?: callBack.thisStartPage()

    override fun observerState(owner: LifecycleOwner, observer: androidx.lifecycle.Observer<Int>) {
        state.observe(owner, observer)
    }

    override fun thisStartPage(): Int = callBack.thisStartPage()

    override fun realData(): List<I> = datas

    override fun setCheckDataEnd(check: ICheckDataEnd) {
        checkDataEnd = check
    }

    override fun enableMoreLoadLimit(enable: Boolean) {
        moreLimit = enable
    }

    override fun enableRefreshLimit(enable: Boolean) {
        refreshLimit = enable
    }

    private fun load(page: Int, action: Int) {
        // A refresh replaces whatever was still loading.
        loading?.dispose()
        val id = ++loadId
        // Items of this load start here: a second answer of the same load (fresh data after cached
        // data) replaces the first one's items.
        val base = if (action == ACTION_REFRESH) 0 else datas.size
        setState(STATE_LOADING)
        requestPage = page
        val observable = try {
            callBack.getRemoteData(page)
        } catch (e: Exception) {
            loading = null
            fail(e)
            return
        }
        observable.subscribe(object : Observer<D> {
            override fun onSubscribe(d: Disposable) {
                if (id == loadId) loading = d
            }

            override fun onNext(t: D) {
                callBack.runOnUiThread(Runnable {
                    if (id == loadId) pageArrived(page, action, base, t)
                })
            }

            override fun onError(e: Throwable) {
                callBack.runOnUiThread(Runnable {
                    if (id == loadId) {
                        loading = null
                        fail(e)
                    }
                })
            }

            override fun onComplete() {
                callBack.runOnUiThread(Runnable {
                    if (id == loadId) loading = null
                })
            }
        })
    }

    private fun pageArrived(page: Int, action: Int, base: Int, data: D) {
        @Suppress("UNCHECKED_CAST")
        (callBack.getAdMessage() as? IAdMessage<D>)?.onPageData(page, data)
        val items = callBack.transformDataToList(data) ?: emptyList()
        while (datas.size > base) datas.removeAt(datas.size - 1)
        datas.addAll(items)
        end = checkDataEnd.isDataEnd(items)
        nextPage = page + 1
        @Suppress("UNCHECKED_CAST")
        (callBack.getObserver() as? Observer<I>)?.let { observer ->
            if (!observerSubscribed) {
                observerSubscribed = true
                observer.onSubscribe(Disposable.empty())
            }
            items.forEach { observer.onNext(it) }
        }
        callBack.createPostEvent()?.let { OttoBus.getInstance().post(it) }
        callBack.handlerDataChange(datas, action)
        listeners.forEach { it.handlerDataChange(datas, action) }
        setState(if (datas.isEmpty()) STATE_EMPTY else if (end) STATE_END else STATE_SUCCEED)
    }

    private fun fail(e: Throwable) {
        android.util.Log.w("PageSupport", "page load failed (code ${callBack.getCode()}): $e")
        setState(if (datas.isEmpty()) STATE_EMPTY else STATE_ERROR)
    }

    private fun setState(s: Int) {
        callBack.handlerState(s)
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = s else state.postValue(s)
    }
}
