/*
 * Shows search suggestions while the user types, using the search state shared through
 * SearchMainViewModel. When the search text changes and showFragment is 1, the page engine
 * refreshes. It takes its request from holderObservable, binds rows through hodlerAdapter and
 * passes loaded data to handlerDataChange. Up to two matching history entries are put in front of
 * the server suggestions. Tapping a row either runs a search or opens the row's link, and hiding
 * the fragment empties the list.
 */
package com.gallarex.search.fragment

import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.ActivityThreadHelp
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable2
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.startActivityByFunction
import com.gallarex.core.base.by.page
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.itf.page.OnPageDataChange
import com.gallarex.core.util.TextUtil
import com.gallarex.core.util.imageRes
import com.gallarex.core.util.showImage
import com.gallarex.search.R
import com.gallarex.search.SearchApi
import com.gallarex.search.bean.responed.AssociationalInfo
import com.gallarex.search.databinding.FragmentEnteringTipBinding
import com.gallarex.search.databinding.ItemSearchTipBinding
import com.gallarex.search.viewmodel.SearchMainViewModel
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Resolves the view model from the top-level provider, by key when one is given.
 */
private class TipActivityViewModelDelegate(private val key: String?) :
    ReadOnlyProperty<IHolderViewModelProvider, SearchMainViewModel> {
    /**
     * Runs on every read of the delegated property, because nothing is cached. The !! throws a
     * NullPointerException when there is no top provider or the provider returns null.
     */
    override fun getValue(thisRef: IHolderViewModelProvider, property: KProperty<*>): SearchMainViewModel {
        val provider = thisRef.topViewModelProvider()
        val model: SearchMainViewModel? = if (key != null) {
            provider?.get(key, SearchMainViewModel::class.java)
        } else {
            provider?.get(SearchMainViewModel::class.java)
        }
        return model!!
    }
}

class EnteringTip2Fragment : DataBindingFragment<FragmentEnteringTipBinding>(),
    RefreshUtil.EasyCall<AssociationalInfo>, OnPageDataChange<AssociationalInfo> {

    /**
     * The key is null, so the model is looked up by class alone.
     */
    internal val mSearchMainViewModel: SearchMainViewModel by TipActivityViewModelDelegate(null)

    companion object {
        // Masks off the alpha byte and formats the remaining RGB as six uppercase hex digits, so
        // 0xFF1A2B3C becomes "#1A2B3C". The value is computed once, when the companion object is
        // first used.
        val SEARCH_COLOR =
            String.format(
                "#%06X",
                (0xFFFFFF and ActivityCompat.getColor(
                    ActivityThreadHelp.getCurrentApplication(),
                    R.color.search_select
                ))
            )
    }

    private val pageEngine: IPageEngine<AssociationalInfo> by page()

    /**
     * The setter ignores what is assigned. The theme is chosen from the dark-mode check each time
     * the property is read.
     */
    override var themeId: Int?
        get() = if (isHeatDarkMode()) R.style.SearchThemeDark
        else R.style.SearchThemeDay
        set(value) {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Clearing and redrawing happen only when there is data, so an already empty list is
            // not redrawn.
            if (pageEngine.realData().isNotEmpty()) {
                pageEngine.clearNow()
                dataBinding.idRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps history entries whose title contains the current text (a case-sensitive contains) and
     * copies at most the first two into fresh items with type 0. For text "ca" and history
     * ["cat","dog","car","cab"], the result is "cat","car". Returns an empty list when the history
     * is null or nothing matches.
     */
    fun getHistoryList(): List<AssociationalInfo> {
        val searchText = mSearchMainViewModel.searchText.toString()
        val list: ArrayList<AssociationalInfo> = ArrayList<AssociationalInfo>()
        val tmp = mSearchMainViewModel.histotySearchs?.filter {
            it.title?.contains(searchText) ?: false
        }
        if (tmp != null) {
            if (tmp.isEmpty()) return list
            // at most the first two matching history entries
            val historyItems = LinkedList<AssociationalInfo>()
            // Stops early when fewer than two entries matched.
            for (i in 0 until 2) {
                if (tmp.size > i) {
                    val history = tmp[i]
                    var info: AssociationalInfo = AssociationalInfo()
                    info.title = history.title
                    info.type = 0
                    historyItems.add(info)
                } else {
                    break
                }
            }
            list.addAll(historyItems)
        }
        return list
    }


    override fun initView() {
        // An empty or null text only clears the tip line. Non-empty text refreshes the suggestions
        // only while showFragment is 1.
        mSearchMainViewModel.observerSearchText(this) { text ->
            if (text?.isNotEmpty() == true) {
                if (mSearchMainViewModel.showFragment == 1) {
                    // The text is passed as both source and target, so the whole tip line is drawn
                    // in SEARCH_COLOR.
                    dataBinding.idTipTv.text = TextUtil.replaceReturnColor(
                        text.toString(),
                        text.toString(), SEARCH_COLOR
                    )
                    pageEngine.refresh()
                }
            } else {
                dataBinding.idTipTv.text = ""
            }
        }

        dataBinding.idTipTv.setOnClickListener {
            // Tapping the tip line searches for the raw current text.
            mSearchMainViewModel.searchNow(mSearchMainViewModel.searchText.toString())
        }

    }

    override fun initEvent() {
        // Returning false leaves the touch to the RecyclerView, so scrolling and row clicks still
        // work after the keyboard closes on ACTION_UP.
        dataBinding.idRecyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                mSearchMainViewModel.holderClient?.closeKeyboard()
            }
            false
        }
    }

    override fun hodlerAdapter(): (ISource<AssociationalInfo>) -> RecyclerView.Adapter<*> = {
        val functionAdapter = it.adapter(
            ItemSearchTipBinding::class.java,
            { itemBing, i: AssociationalInfo, _ ->
                when (i.type) {
                    // Type 0 marks a history row (history icon), type 1 a row with a cover image
                    // and type 2 a plain suggestion (search icon). The icons follow the dark-mode
                    // check.
                    0 -> {
                        itemBing.idImageCover.visibility = View.INVISIBLE
                        itemBing.idImageSrc.visibility = View.VISIBLE
                        itemBing.idImageSrc.imageRes(
                            if (isHeatDarkMode())
                                R.mipmap.ic_search_history_dark
                            else
                                R.mipmap.ic_search_history
                        )
                    }
                    1 -> {
                        itemBing.idImageSrc.visibility = View.INVISIBLE
                        itemBing.idImageCover.visibility = View.VISIBLE
                        itemBing.idImageCover.showImage(i.cover)
                    }
                    2 -> {
                        itemBing.idImageCover.visibility = View.INVISIBLE
                        itemBing.idImageSrc.visibility = View.VISIBLE
                        itemBing.idImageSrc.imageRes(
                            if (isHeatDarkMode())
                                R.mipmap.ic_search_small_dark
                            else
                                R.mipmap.ic_search_small
                        )
                    }
                }
                // Colours each occurrence of the current search text inside the title. A null
                // title sets null text.
                itemBing.idSearchTitle.text =
                    i.title?.let { title ->
                        TextUtil.replaceReturnColor(
                            title,
                            mSearchMainViewModel.searchText.toString(),
                            SEARCH_COLOR
                        )
                    }

                itemBing.root.setOnClickListener {
                    val text: ((AssociationalInfo) -> Unit) = {
                        mSearchMainViewModel.searchNow(i.title ?: "")
                    }

                    // History rows always search their title.
                    if (i.type == 0) {
                        text.invoke(i)
                    } else {
                        (i as IHolderMessageMetaData).run {
                            val context = it.context
                            if (link.isNullOrEmpty() && (linkMeta == null || linkMeta?.code == 0)) {
                                text.invoke(i)
                            } else {
                                startActivityByFunction(context, link, linkMeta)
                            }
                        }
                    }
                }
            },
            false,
        )
        functionAdapter
    }


    /**
     * The page engine drives loading and refresh through the RecyclerView.
     */
    override fun holderRefreshViewClient() = dataBinding.idRecyclerView.asRefreshViewClient()

    override fun holderOnPageDataChange(): OnPageDataChange<AssociationalInfo>? = this

    /**
     * Inserts the history items at the front of the delivered list, which must be mutable for the
     * cast to succeed, then redraws the whole adapter.
     */
    override fun handlerDataChange(list: List<AssociationalInfo>?, action: Int) {
        list as MutableList?
        list?.addAll(0, getHistoryList())
        dataBinding.idRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * The page number is not used. The search text is read when the request is built, and history
     * is also prepended to the engine's current data when that data is an ArrayList.
     */
    override fun holderObservable(): (Int) -> Observable<ListRespone<AssociationalInfo>> = {
        var searchText = mSearchMainViewModel.searchText.toString()

        (pageEngine.realData() as? ArrayList)?.let {
            it.addAll(0, getHistoryList())
            dataBinding.idRecyclerView.adapter?.notifyDataSetChanged()
        }

        CoHttp.api(SearchApi::class.java)
            .getSearchAssociational(searchText).asListResponeObservable2(this)
    }
}
