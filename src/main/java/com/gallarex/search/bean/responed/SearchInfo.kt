/*
 * Holds one search category deserialized by Gson (name, type, full result list) and drives its
 * paged "show more" display inside a recycler row. When a row is bound, checkDataNeedLoad may
 * build a paging callback, wrap it in PageSupport and wire the row's bottom layout to load the
 * next page. The callback, engine and shown list are cached on the instance, so later binds reuse
 * them and only re-point the refresh listener at the current binding. The server's total count
 * then decides whether the bottom layout stays visible.
 */
package com.gallarex.search.bean.responed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.http.CoHttp
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.gallarex.core.ExtensionCoreMethod.asObservable
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.page.PageSupport
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.page.Book
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.OnPageDataChange
import com.gallarex.core.itf.page.TransformDataImpl
import com.gallarex.search.SearchApi
import com.gallarex.search.databinding.ItemRecycleTitle2Binding
import com.gallarex.search.viewmodel.itf.IResultFunctionsViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.lang.ref.WeakReference

class SearchInfo {

    //分类名字
    @SerializedName("name")
    var name: String? = null

    //分类类型
    @SerializedName("type")
    var type: Int = 0

    //搜索分类的所有数据
    @SerializedName("list")
    var list: List<FunctionsInfo>? = null

    @SerializedName("version")
    var version: Int? = null
    /**
     * Drives the bottom layout's visibility; set true when the engine is first built, then
     * recomputed on each data refresh as loaded size below count.
     */
    var isShowMore = false
    /**
     * When false, no paging engine is built and the bottom layout only follows isShowMore.
     */
    var isEnableLoad = true

    //显示的数据
    @Expose(serialize = false, deserialize = false)
    var showList: List<FunctionsInfo>? = null

    // -1 means: 8 items for type 2, otherwise 5
    val showSize: Int = -1
        get() {
            // The backing field is a val fixed at -1, so the getter always resolves by type: type
            // 2 gives 8, e.g. type 1 gives 5.
            var temp = field
            if (temp == -1) {
                temp = if (type == 2) {
                    8
                } else {
                    5
                }
            }
            return temp
        }

    @Transient
    @Expose(serialize = false, deserialize = false)
    var recycleViewWeakReference: WeakReference<RecyclerView>? = null

    /**
     * Stays -1 until a server page arrives; while -1, the check loaded size below count is false,
     * so the bottom layout is hidden.
     */
    var count: Int = -1

    @Transient
    @Expose(serialize = false, deserialize = false)
    private var callBackNative: RefreshUtil.CallBackImpl<FunctionsInfo, List<FunctionsInfo>>? = null

    @Transient
    @Expose(serialize = false, deserialize = false)
    var pageEngine: IPageEngine<FunctionsInfo>? = null
    /**
     * Created lazily once, so the observable, book and listener set in checkDataNeedLoad survive
     * across binds.
     */
    fun callBack(): RefreshUtil.CallBackImpl<FunctionsInfo, List<FunctionsInfo>> {
        if (callBackNative == null) {
            callBackNative =
                RefreshUtil.CallBackImpl<FunctionsInfo, List<FunctionsInfo>>()
        }
        return callBackNative!!
    }

    // all items except the last one
    val firstInfo: List<FunctionsInfo>
        get() {
            // A null or empty list yields a fresh empty list, which avoids removeAt(-1).
            if (list == null || list!!.isEmpty()) {
                return ArrayList()
            }

            val temp: MutableList<FunctionsInfo> = ArrayList()
            temp.addAll(list!!)
            // Drops the last item, e.g. a list of 6 yields its first 5, which becomes page 0 of
            // the paging engine.
            temp.removeAt(temp.size - 1)
            return temp
        }

    companion object {

        /** As info.checkDataNeedLoad(iAgent, k, d, p). */
        @JvmName("checkDataNeedLoadOf")
        fun checkDataNeedLoad(
            info: SearchInfo,
            iAgent: IResultFunctionsViewModel,
            k: String,
            d: ItemRecycleTitle2Binding,
            p: Int
        ): List<FunctionsInfo> = info.checkDataNeedLoad(iAgent, k, d, p)

        @JvmStatic
        fun SearchInfo.checkDataNeedLoad(
            iAgent: IResultFunctionsViewModel,
            k: String,
            d: ItemRecycleTitle2Binding,
            p: Int
        ): List<FunctionsInfo> {

            // Starts as the full list and is replaced by the cached paged list once one exists.
            var showList: List<FunctionsInfo> =
                if (this.list == null) ArrayList() else this.list!!
            showList = this.showList ?: showList
            //分页判断
            val m = this.list ?: ArrayList<FunctionsInfo>()
            d.run {
                val idRecyclerView0 = idRecyclerView
                // Paging is only set up when the full list is longer than showSize, e.g. 6 items
                // against 5 for a non-type-2 category.
                if (m.size > showSize && isEnableLoad) {
                    val change =
                        OnPageDataChange<FunctionsInfo> { l, _ ->
                            this@checkDataNeedLoad.isShowMore = l.size < this@checkDataNeedLoad.count
                            // Compares the bottom layout's tag with this info; if the recycled row
                            // now shows another info, the view update is skipped, though
                            // isShowMore is still updated.
                            if (idBottomLayout.tag != this@checkDataNeedLoad) return@OnPageDataChange
                            if (l.isNotEmpty()) {
                                idRecyclerView0.adapter?.notifyItemChanged(p)
                            }
                            idBottomLayout.visibility = if (!isShowMore) View.GONE
                            else View.VISIBLE
                        }

                    if (this@checkDataNeedLoad.pageEngine == null) {
                        this@checkDataNeedLoad.callBack().observable =
                            { p ->
                                if (p == 0) {
                                    asObservable(this@checkDataNeedLoad.firstInfo)
                                } else {
                                    Observable.create { em: ObservableEmitter<List<FunctionsInfo>> ->
                                        sub(
                                            CoHttp.api(SearchApi::class.java)
                                                .getSearchByType(
                                                    k,
                                                    this@checkDataNeedLoad.type,
                                                    p,
                                                    this@checkDataNeedLoad.showSize
                                                ),
                                            iAgent.holderClient, onError = {
                                                em.onError(it ?: Exception("数据空"))
                                            }, onNext = {
                                                var temp0 = it

                                                if (temp0 == null) {
                                                    // A null response becomes an empty ListRespone so
                                                    // count and list are still read from it.
                                                    temp0 = ListRespone(ArrayList())
                                                }
                                                this@checkDataNeedLoad.count = temp0.count
                                                em.onNext(
                                                    temp0.list ?: ArrayList()
                                                )
                                                em.onComplete()
                                            })
                                    }
                                }
                            }
                        this@checkDataNeedLoad.callBack().transformData = TransformDataImpl()

                        this@checkDataNeedLoad.callBack().onDataRefresh = change

                        // Page size matches showSize and numbering starts at 0, matching the p ==
                        // 0 branch of the observable.
                        this@checkDataNeedLoad.callBack().book = object : Book {
                            override fun pageSize(): Int {
                                return showSize
                            }

                            override fun thisStartPage(): Int {
                                return 0
                            }
                        }

                        this@checkDataNeedLoad.pageEngine =
                            PageSupport(
                                this@checkDataNeedLoad.callBack()
                            )
                        // The engine is refreshed before realData is read; the result is cached in
                        // showList so later binds reuse it.
                        this@checkDataNeedLoad.pageEngine!!.refresh()
                        showList = this@checkDataNeedLoad.pageEngine!!.realData() as MutableList<FunctionsInfo>
                        this@checkDataNeedLoad.showList = showList
                        // Shows the bottom layout until the first data refresh compares against
                        // count.
                        this@checkDataNeedLoad.isShowMore = true
                    } else {
                        // On later binds only the listener is replaced, so it captures the current
                        // binding and position p.
                        this@checkDataNeedLoad.callBack().onDataRefresh = change
                    }
                    val engine = this@checkDataNeedLoad.pageEngine!!
                    // Every qualifying bind resets the click listener to request the next page
                    // from this info's engine.
                    idBottomLayout.setOnClickListener {
                        engine.next()
                    }
                }
                // Runs on every bind, including ones that skip paging; a fresh small category has
                // isShowMore false, so the bottom layout is hidden.
                idBottomLayout.visibility = if (isShowMore) View.VISIBLE else View.GONE
            }

            // Returns the cached paged list if present, otherwise the full list.
            return showList
        }
    }
}
