package com.gallarex.core.base.page2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenroren.commonlib.bean.ListRespone
import com.gallarex.core.base.page.PageSupport
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.page.IHolderOnDataChangeListener2
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.IPageEngine2
import com.gallarex.core.itf.page.PageStateInfo
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A paged loader with no list on screen: pages come from call (its page size and start page), the
 * items stay in the engine; call and the listeners of holderDataChangeListeners2 get every page
 * with its request (page, action, answer). Results for a destroyed owner are dropped.
 */
class PageLoader<I> private constructor(
    private val callBack: LoaderCallBack<I>,
    private val engine: PageSupport<I, ListRespone<I>>
) : IPageEngine2<I, ListRespone<I>>, IPageEngine<I> by engine {

    class LoaderCallBack<I>(private val call: SimplePageCall<I>) : RefreshUtil.CallBackImpl<I, ListRespone<I>>() {
        private var lastPage = 0
        private var lastData: ListRespone<I>? = null
        val listeners2 = CopyOnWriteArrayList<OnPageDataChange2<I, RequestObservableBean<ListRespone<I>>>>()

        init {
            book = call
        }

        override fun getRemoteData(page: Int): Observable<ListRespone<I>> {
            lastPage = page
            return call.getRemoteData(page, call.pageSize())
        }

        override fun transformDataToList(entity: ListRespone<I>?): List<I> {
            lastData = entity
            return entity?.list ?: arrayListOf()
        }

        override fun handlerDataChange(t: MutableList<I>?, action: Int) {
            val data = t ?: arrayListOf()
            val request = RequestObservableBean(lastPage, action, lastData)
            call.handlerDataChange(data, request)
            listeners2.forEach { it.handlerDataChange(data, request) }
        }

        override fun runOnUiThread(runnable: Runnable) {
            super.runOnUiThread(Runnable { if (call.isAlive()) runnable.run() })
        }
    }

    override val holderDataChangeListeners2: IHolderOnDataChangeListener2<I, RequestObservableBean<ListRespone<I>>> =
        object : IHolderOnDataChangeListener2<I, RequestObservableBean<ListRespone<I>>> {
            override fun addOnPageDataChange(
                onDataChange: OnPageDataChange2<I, RequestObservableBean<ListRespone<I>>>?
            ): Boolean = onDataChange != null && !callBack.listeners2.contains(onDataChange) &&
                callBack.listeners2.add(onDataChange)

            override fun removeOnPageDataChange(
                onDataChange: OnPageDataChange2<I, RequestObservableBean<ListRespone<I>>>?
            ): Boolean = callBack.listeners2.remove(onDataChange)
        }

    override fun observerStateInfo(lifecycleOwner: LifecycleOwner, observer: (PageStateInfo) -> Unit) {
        engine.state.observe(lifecycleOwner, Observer { it?.let { s -> observer(PageStateInfo(s)) } })
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <I> createInstance(call: SimplePageCall<I>, factory: PageFactory = object : PageFactory {}): PageLoader<I> {
            val callBack = LoaderCallBack(call)
            return PageLoader(callBack, factory.createEngine(callBack))
        }
    }
}
