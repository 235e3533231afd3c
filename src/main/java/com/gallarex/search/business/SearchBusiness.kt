/*
 * Drives the search screen: it reacts to text in the input field, runs searches, and chooses which
 * search page is visible by writing a page code to iAgent.showFragment. In this file, that code
 * becomes fragment hide/show/add/remove transactions only through the observer that
 * buildSearchMainAllFragment registers. edObserver and searchNow coordinate through
 * iAgent.operateState. searchNow sets it to 256 so its own text update does not switch to page 1,
 * and edObserver resets it to 0 after each change. The class also builds the rank pages, the
 * shortcut grid, the history and hot-keyword chip lists, the rank item lists and an ad image. The
 * companion helpers take their views and an ISearch callback as arguments.
 */
package com.gallarex.search.business

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenroren.commonlib.ExtensionCommon.isFoldDevice
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.bean.itf.IValue
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.google.android.flexbox.FlexboxLayoutManager
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.doubleLimiterRun
import com.gallarex.core.ExtensionCoreMethod.startActivityByFunction
import com.gallarex.core.base.adapter.ListAbstactAdapter
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.itf.ISearch
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.SourceImpl
import com.gallarex.core.util.showImage
import com.gallarex.search.JumpBySearchSupport
import com.gallarex.search.R
import com.gallarex.search.SearchApi
import com.gallarex.search.bean.SimpleIdInfo
import com.gallarex.search.bean.responed.AssociationalInfo
import com.gallarex.search.bean.responed.RankItemsInfo
import com.gallarex.search.client.ISearchClient
import com.gallarex.search.client.ISearchMainFragmentClient
import com.gallarex.search.databinding.ItemDiscoverStateTextBinding
import com.gallarex.search.databinding.ItemFunctions2Binding
import com.gallarex.search.databinding.ItemSimpleTitleImageBinding
import com.gallarex.search.fragment.EnteringTip2Fragment
import com.gallarex.search.fragment.RankInfoListFragment
import com.gallarex.search.fragment.ResultFuncionEmptyFragment
import com.gallarex.search.fragment.ResultFunctionsFragment
import com.gallarex.search.fragment.SearchMainFragment
import com.gallarex.search.viewmodel.itf.ISearchlViewModel
import com.priteza.fenroren.library.model.SearchConfig
import java.lang.ref.WeakReference

/**
 * Implements ISearch, so the companion helpers that take an ISearch can be given this object and
 * send chip taps and field submissions back into searchNow.
 */
open class SearchBusiness: BaseMapBusiness<ISearchlViewModel>(), ISearch {

    /**
     * Runs on each change of the search text. Empty text hides the cancel button and returns to
     * page 0. Non-empty text shows the button and switches to page 1, which shows
     * EnteringTip2Fragment, unless page 1 is already showing or operateState is 256. operateState
     * is always reset to 0 at the end, so the 256 flag covers only one change. searchText keeps
     * the latest input, with null stored as an empty string.
     */
    val edObserver = fun(input: CharSequence?){
        var isEmpty = false
        if (input == null || input.isEmpty()) {
            isEmpty = true
        }
        iAgent.cancelState = if(isEmpty) View.GONE else View.VISIBLE
        var operateState = iAgent.operateState
        if(isEmpty){
            if(operateState == 0){
                Log.i(TAG, "buildSearchMainUi: cancel ")
                needClearDatas()
                iAgent.operateState = 0
            }
            changeFragment(0)
        } else{
            if(iAgent.showFragment != 1
                && operateState != 256
                ){
                changeFragment(1)
            }
        }
        iAgent.operateState = 0
        iAgent.searchText = input?:""
    }





    /**
     * Trims tt, closes the keyboard and sets operateState to 256 before touching the edit text, so
     * edObserver does not switch to page 1. If the trimmed text equals the stored edit text, it is
     * not written again. edObserver is called directly instead, so cancelState, searchText and the
     * operateState reset still happen.
     */
    override fun searchNow(tt: String, action: Int) {
        val s = tt.trim().toString()
        iAgent.holderClient?.closeKeyboard()
        iAgent.operateState = 256
        if(s != iAgent.edittextString) {
            iAgent.edittextString = s
        } else{
            edObserver(s?:"")
        }

        // Saving the history entry and switching to page 2 are grouped under the "searchNow" key
        // of doubleLimiterRun. The keyboard, operateState and text updates above run on every call
        // regardless.
        doubleLimiterRun("searchNow") {
            saveThisSearchText(s)
            changeFragment(2)
        }
        // Action 16 is the value the companion's chip taps pass. For it, the cursor is placed at
        // tt.length, the end of the text as given.
        if(action == 16){
            iAgent.holderClient?.changeEditSelection(tt.length)
        }
    }

    /**
     * Inserts the text into history and refreshes the history reader in the insert callback. Only
     * a weak reference to the reader is captured, so a pending insert does not keep it reachable.
     * If the reader is gone when the callback runs, the refresh is skipped.
     */
    private fun saveThisSearchText(searchText: String) {
        // Refresh the history list once the text has been inserted
        val reference = WeakReference(iAgent.holderHistoryDataRead)
        iAgent.holderHistoryInsert?.insert(searchText){
            reference.get()?.refresh()
        }
    }


    /**
     * Clears stored history, then refreshes the history reader so the list reflects the cleared
     * state.
     */
    fun deleteHistoryClick(v: View){
        iAgent.clearHistory()
        iAgent.holderHistoryDataRead?.refresh()
    }

    /**
     * Delegates to cancelSearchClick, so both buttons behave the same.
     */
    fun cancelInputClick(v: View){
        cancelSearchClick(v)
    }

    /**
     * Works in two steps. If the field has text, a tap clears it and closes the keyboard; setting
     * operateState to 0 first lets edObserver take its clear branch when the emptied text reaches
     * it. If the field is already empty, a tap disconnects the holder client.
     */
    fun cancelSearchClick(v: View){
        if(iAgent.edittextString.isEmpty()){
            iAgent.holderClient?.disconnect()
        }else{
            iAgent.operateState = 0
            iAgent.edittextString = ""
            iAgent.holderClient?.closeKeyboard()
        }
    }

    /**
     * Fills the shortcut grid, then starts loading the rank pages. The two steps are independent.
     */
    fun buildSearchMainOtherUi(client: ISearchMainFragmentClient){
        baseUiTipUpdate(client)
        ranksDataUpdate(client)
    }

    /**
     * Chooses its layout by the type of the ranks container. A ViewPager2 gets a
     * FragmentStateAdapter with a custom page transform, and a LinearLayout gets one FrameLayout
     * container per rank with a fragment in each. Any other container type is left untouched. Both
     * branches fetch rank ids with getRankIds and do nothing when the result is null.
     */
    fun ranksDataUpdate(client: ISearchMainFragmentClient) {
        val group = client.ranksViewGroup()
        if(group is ViewPager2){
            group.offscreenPageLimit = 1
            // marginRight is 30.55% of the screen width, e.g. about 329.9px on a 1080px screen.
            // rentvalue is 20dp in pixels.
            val marginRight = ScreenUtil.screenWidth * 0.3055f
            val rentvalue = ScreenUtil.dp2px(20f)
            // checkEnd records that the transformer has met the last page during the current
            // gesture. A touch-down clears it. The listener returns false, so the pager still
            // handles the touch.
            var checkEnd = false
            group.setOnTouchListener { view, motionEvent ->
                if(motionEvent.action == MotionEvent.ACTION_DOWN) {
                    checkEnd = false
                    Log.i(TAG, "ranksDataUpdate: ACTION_DOWN checkEnd = false")
                }
                return@setOnTouchListener false
            }

            // The default transform is translationX = -marginRight*position, so a neighbour at
            // position 1 moves about 329.9px left on a 1080px screen. A page whose tag is -1 (the
            // value createFragment stores for the last item) is shifted differently when there are
            // at least two pages. At position 0 it sits at marginRight - rentvalue instead of 0.
            // At position 0.5 it sits at -rentvalue/2.
            group.setPageTransformer { page: View, position: Float ->
                val idBgLayout = page.findViewById<View>(R.id.id_bg_layout)
                // The tag is read only if it is a String. toInt throws on a non-numeric string,
                // while a null or non-String tag gives null and falls through to the default path.
                val position2 = (idBgLayout?.tag as? String)?.toInt()
                if(position2 != null && position2 == -1
                    && group.adapter?.itemCount?:0 > 1){
                    checkEnd = true
                    if(position < 1){
                        page.translationX = marginRight - marginRight*position*2 - rentvalue*(1-position)
                    }else{
                        page.translationX = -marginRight*position
                    }
                }else{
                    // Once the last page has been transformed in this gesture, the second-to-last
                    // page (index itemCount-2) gets a special offset while between positions -1
                    // and 0. The offset is -2*marginRight*position - rentvalue*(-position), so at
                    // -0.5 it equals marginRight - rentvalue/2.
                    if(group.adapter != null && checkEnd){
                        val itemCount = group.adapter?.itemCount
                        var realCount = 0
                        if(itemCount != null && itemCount > 1){
                            realCount = itemCount - 2
                            if(position2 != null && position2 == realCount
                                && position < 0 && position >= -1){
                                page.translationX = -marginRight*2*position - rentvalue*(-position)
                                return@setPageTransformer
                            }
                        }

                    }
                    page.translationX = -marginRight*position
                }
            }
            val api = CoHttp.api(SearchApi::class.java)
            ExtensionCoreMethod.sub(
                    api.getRankIds(),
                    client
            ) {
                val list = it ?: return@sub
                val holderFragmentManager = client.holderFragmentManager

                // thisLifecycle must be non-null here, or the !! throws. Every call replaces the
                // adapter with a new one over the newly fetched list.
                group.adapter = object : FragmentStateAdapter(holderFragmentManager, client.thisLifecycle!!.lifecycle) {
                    override fun getItemCount(): Int {
                        return list.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        val fragment = RankInfoListFragment()
                        val data = Bundle()
                        // The last item stores -1 instead of its index, which is the value the
                        // transformer above treats as the last page.
                        data.putInt("position", if(position == list.size-1) -1 else position)
                        data.putParcelable("info", list[position])
                        fragment.arguments = data
                        return fragment
                    }

                }

            }
        } else if(group is LinearLayout){
            val api = CoHttp.api(SearchApi::class.java)
            ExtensionCoreMethod.sub(
                    api.getRankIds(),
                    client
            ) {
                val list = it ?: return@sub

                // Containers get ids 100, 101, … in list order, the same ids the posted
                // transaction uses as index + 100. Each is 40% of the screen width, e.g. 432px on
                // a 1080px screen.
                var id: Int = 100
                for (t in list) {
                    val view = FrameLayout(group.context)
                    view.id = id++
                    group.addView(view, ViewGroup.LayoutParams((0.4f*ScreenUtil.screenWidth).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                // Fragments tagged "100_i" may already be in the manager. If "100_0" exists, every
                // tag from 100_0 to 100_(n-1) that is found is removed in one transaction. The
                // check looks only at "100_0".
                if (client.holderFragmentManager.findFragmentByTag("100_0") != null) {
                    val beginTransaction = client.holderFragmentManager.beginTransaction()
                    var index = 0
                    for (t in list) {
                        val fragment = client.holderFragmentManager.findFragmentByTag("100_$index")
                        index++
                        if(fragment != null){
                            beginTransaction.remove(fragment)
                        }
                    }
                    beginTransaction.commitAllowingStateLoss()
                }


                // Posted, so the adds run later on the view's queue, after the containers above
                // are in the hierarchy. A fragment still found under its tag has its "info"
                // argument replaced and is added again. Otherwise a new RankInfoListFragment gets
                // position (-1 for the last item) and info. All adds go into one transaction.
                group.post {
                    var index = 0
                    val beginTransaction = client.holderFragmentManager.beginTransaction()
                    for (t in list) {
                        var fragment = client.holderFragmentManager.findFragmentByTag("100_$index")

                        fragment?.arguments?.putParcelable("info", t)

                        if(fragment == null){
                            fragment = RankInfoListFragment()
                            val data = Bundle()
                            data.putInt("position", if(index == list.size-1) -1 else index)
                            data.putParcelable("info", t)
                            fragment.arguments = data
                        }

                        beginTransaction.add(index + 100, fragment, "100_$index")
                        index++
                    }
                    beginTransaction.commitAllowingStateLoss()
                }

            }
        }
    }

    /**
     * Inflates one shortcut item per entry passed to the callback and attaches it directly to the
     * top layout. It returns without changes if the client has no such layout. The save holder
     * starts null and is shared by all items, so the gap computed from the first item's measured
     * width is reused for the rest.
     */
    fun baseUiTipUpdate(client: ISearchMainFragmentClient) {
        iAgent.loaderNormalData<com.fenroren.commonlib.bean.itf.IImageWidthTextInfo>(1){
            val group = client.baseUiTopLayout() ?: return@loaderNormalData
            val itemWidht = ScreenUtil.dp2px(40f)
            val save = object  : IValue<Int?>{
                override var saveValue: Int? = null
            }
            var index = 0
            for(info in it){
                val itemView = ItemSimpleTitleImageBinding.inflate(LayoutInflater.from(group.context), group, true)
                itemView.bean = info
                // getShowTitle() must be non-null at tap time, or the !! throws. The title text
                // chooses the destination in defaultBaseClick.
                itemView.root.setOnClickListener {
                    defaultBaseClick(it.context, info.getShowTitle()!!.toString())
                }
                // Uses 4 columns and subtracts 40dp of extra width, so items 0, 4, 8, … start rows
                // with no left margin.
                sumCountMargin(itemView.root, index, 4, itemWidht, save)
                index++
            }
        }
    }

    /**
     * Spaces the items like a grid with [span] columns by giving every item
     * except the first of each row the same left margin.
     */
    internal fun sumCountMargin(root: View, index: Int, span: Int, otherWidth: Int, save: IValue<Int?>) {
        // index + span has the same remainder mod span as index, so the final check is really
        // index % span.
        val real = index + span
        var itemMargin: Int
        // The gap is computed only when the holder is empty. The item is measured unconstrained,
        // and the leftover width is split into span - 1 gaps. Example: screen 1080, otherWidth
        // 120, item width 150, dimen 60 gives (1080 - 120 - 600 - 120) / 3 = 80px. span must be at
        // least 2, since span 1 divides by zero. Integer division drops the remainder.
        if(save.saveValue == null){
            val screenWidth = ScreenUtil.screenWidth
            root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            save.saveValue = (screenWidth - otherWidth - root.measuredWidth * span - (root.context.resources.getDimension(R.dimen._600_margin_start_20)*2).toInt())/(span - 1)
            itemMargin = save.saveValue!!
        }else{
            itemMargin = save.saveValue!!
        }

        // Margins are set only when the layout params are MarginLayoutParams; otherwise nothing
        // changes.
        if(real % span != 0){
            (root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = itemMargin
        }else{
            (root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = 0
        }
    }



    /**
     * Compares the tapped title exactly against four fixed titles, each of which opens its own
     * screen through JumpBySearchSupport. Any other title only logs. context defaults to null and
     * is passed on as given.
     */
    internal fun defaultBaseClick(context: Context? = null, showTitle: String) {
        Log.i(TAG, "defaultBaseClick: $showTitle")
        when(showTitle){
            "全部声音" -> {
                JumpBySearchSupport.startAllMusicActivity(context)
            }
            "播放历史" -> {
                JumpBySearchSupport.startHistoryPlaysActivity(context)
            }
            "我喜欢的" -> {
                JumpBySearchSupport.startILikeActivity(context)
            }
            "舒眠放松" -> {
                JumpBySearchSupport.startRelaxActivity(context)
            }
        }
    }

    companion object{


        /**
         * Both values are computed once, when the companion is first used. Every chip list below
         * shares them: a 10dp gap left of each chip and 11dp below it.
         */
        internal val marginHorizontal: Int = ScreenUtil.dp2px(10f)
        internal val TOP_MARGIN: Int = ScreenUtil.dp2px(11f)
        /**
         * On the first call, the RecyclerView gets a flexbox layout manager and an adapter over a
         * copy of list. Later calls reuse the adapter and replace its contents. A chip tap
         * searches its title with action 16, and title must be non-null.
         */
        fun historyDatasUpdate(recycleView: RecyclerView, list: List<AssociationalInfo>, searchNow: ISearch) {
            val adapter = recycleView.adapter
            if(adapter == null){
                ExtensionCoreMethod.flexboxLayoutManager(recycleView) {
                    val l = ArrayList<AssociationalInfo>()
                    l.addAll(list)
                    ExtensionCoreMethod.adapter(
                            SourceImpl(l),
                            ItemDiscoverStateTextBinding::class.java,
                            {d: ItemDiscoverStateTextBinding, index: Int ->
                                val layoutParams = d.root.layoutParams as? FlexboxLayoutManager.LayoutParams
                                layoutParams?.apply {
                                    leftMargin = marginHorizontal
                                    bottomMargin = TOP_MARGIN
                                }
                            },
                            {d: ItemDiscoverStateTextBinding, i: AssociationalInfo, index: Int ->
                                d.root.setOnClickListener {
                                    searchNow.searchNow(i.title!!, 16)
                                }
                            }
                    )
                }
            }else{
                if(adapter is ListAbstactAdapter<*>){
                    // The cast checks only that the list is an ArrayList. If the adapter's list
                    // has another type, the update is skipped without notice.
                    val l = adapter.list as? ArrayList<AssociationalInfo>
                    l?.let{
                        it.clear()
                        it.addAll(list)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }



        /**
         * Unlike historyDatasUpdate, sets the layout manager and a new adapter over s on every
         * call.
         */
        fun discoverDataUpdate(r: RecyclerView, s: SourceImpl<SearchConfig.SearchHotBean>, searchNow: ISearch) {
            ExtensionCoreMethod.flexboxLayoutManager(r) {
                ExtensionCoreMethod.adapter(
                        s,
                        ItemDiscoverStateTextBinding::class.java,
                        {d: ItemDiscoverStateTextBinding, index: Int ->
                            val layoutParams = d.root.layoutParams as? FlexboxLayoutManager.LayoutParams
                            layoutParams?.apply {
                                leftMargin = marginHorizontal
                                bottomMargin = TOP_MARGIN
                            }
                        },
                        { d: ItemDiscoverStateTextBinding, info: SearchConfig.SearchHotBean, index: Int ->
                            d.root.setOnClickListener {
                                val data: IHolderMessageMetaData = info
                                val context = it.context
                                // A chip with no link (null or empty) and no meaningful linkMeta
                                // (null or code 0) searches its keyword, which must be non-null.
                                // Otherwise, link and linkMeta are passed to
                                // startActivityByFunction.
                                if((data.link == null || data.link!!.isEmpty())
                                        && (data.linkMeta == null || data.linkMeta!!?.code == 0)
                                ){
                                    searchNow.searchNow(info.keyword!!, 16)
                                }else{
                                    context.startActivityByFunction(data.link, data.linkMeta)
                                }
                            }
                            // label_type 1, 2 and 3 each pick a badge icon, and 0 hides the badge.
                            // Any other value shows the badge with whatever image it last held,
                            // which for a recycled holder can be an earlier item's.
                            if(info.label_type != 0){
                                d.idRightIv.visibility = View.VISIBLE
                                when(info.label_type){
                                    1 -> d.idRightIv.setImageResource(R.mipmap.ic_hot_tv)
                                    2 -> d.idRightIv.setImageResource(R.mipmap.ic_new_tv)
                                    3 -> d.idRightIv.setImageResource(R.mipmap.ic_jiang_tv)
                                }
                            }else{
                                d.idRightIv.visibility = View.GONE
                            }
                        }
                )
            }
        }


        /**
         * Connects the edit field to two paths. Every text change goes to observer. The callback
         * registered with ExtensionCoreMethod.search goes to search.searchNow.
         */
        fun initSearchEditText(ed: EditText, search: ISearch, observer: Observer<CharSequence>) {
            ed.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(editString: Editable?) {
                    val s = editString.toString()
                    // A field holding a single space is cleared, and that text is not passed on.
                    // Clearing fires the watcher again with empty text, which does reach the
                    // observer.
                    if(s.length == 1 && s.equals(" ")){
                        ed.setText("")
                        return
                    }
                    // Trailing spaces stay in the field so multi-word input can be typed, but
                    // they are trimmed from what the observer gets, so the text it sees never
                    // ends in a space.
                    observer.onChanged(s.trimEnd(' '))
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })

            ExtensionCoreMethod.search(ed) {
                // If the submitted text is empty and the hint differs from the fixed hint string,
                // the search uses the keyword of the InputDefaultBean stored in the tag. If there
                // is no such tag, it uses the hint text itself. Otherwise the text is passed
                // through as is.
                if(ed.hint != "搜索" && it.isEmpty()) {
                    val keyword = (ed.tag as? SearchConfig.InputDefaultBean)?.keyword
                    val sstring: String = keyword ?: ed.hint.toString()
                    search.searchNow(sstring)
                }else{
                    search.searchNow(it)
                }
            }
        }


        /**
         * info must be non-null, or the !! throws before any request is made. A null response is
         * treated as an empty list.
         */
        fun loadRankInfo(coLifeCycle: CoLifeCycle, recycleView: RecyclerView, info: SimpleIdInfo?) {
            val api = CoHttp.api(SearchApi::class.java)
            ExtensionCoreMethod.sub(
                    api.getRankItems(info!!.id),
                    coLifeCycle
            ) {
                val list = it?: ArrayList<RankItemsInfo>()
                ExtensionCoreMethod.linearLayoutManager(recycleView) {
                    var index = 0
                    // Only the first three items get a medal resource, and the dark-mode variant
                    // is chosen per item at load time. Items from index 3 on keep srcResource
                    // unchanged.
                    for (rankItemsInfo in list) {
                        if (index < 3) {
                            rankItemsInfo.srcResource = when (index) {
                                0 -> if(ExtensionCoreMethod.isHeatDarkMode()) R.mipmap.ic_top_1_dark else R.mipmap.ic_top_1
                                1 -> if(ExtensionCoreMethod.isHeatDarkMode()) R.mipmap.ic_top_2_dark else R.mipmap.ic_top_2
                                2 -> if(ExtensionCoreMethod.isHeatDarkMode()) R.mipmap.ic_top_3_dark else R.mipmap.ic_top_3
                                else -> null
                            }
                        }
                        index++
                    }

                    ExtensionCoreMethod.adapter(
                            SourceImpl(list),
                            ItemFunctions2Binding::class.java,
                            {d: ItemFunctions2Binding, info: RankItemsInfo, index: Int ->
                                if(index < 3){
                                    d.idPositionText.setGone()
                                    d.idPostionBg.visibility = View.VISIBLE
                                }else{
                                    d.idPositionText.text = (index + 1).toString()
                                    d.idPositionText.setVisible()
                                    d.idPostionBg.visibility = View.INVISIBLE
                                }
                                if(info.srcResource != null){
                                    d.idPostionBg.setImageResource(info.srcResource!!)
                                }
                                d.root.setOnClickListener {
                                    JumpBySearchSupport.startRecommendOtherActivity(it.context, info)
                                }
                            }
                    )
                }

            }
        }


        /**
         * Hides the view first, so a config without search_photo leaves it hidden. With a photo,
         * the image is loaded and a tap opens its target. On fold devices the height grows by
         * 35dp, and each repeated call on the same view adds another 35dp.
         */
        fun handlerAdView(showView: ImageView, config: SearchConfig?) {
            showView.visibility = View.GONE
            config?.search_photo?.let { photo ->
                showView.showImage(photo.img)
                if(showView.context.isFoldDevice()){
                    showView.layoutParams.height += ScreenUtil.dp2px(35f)
                }
                showView.setOnClickListener {
                    JumpBySearchSupport.startActivityByFunctionByStr(showView.context, photo)
                }
            }
        }


        /**
         * Counts how many times exceptionNotFindFragmentHandler had to clear the fragment manager.
         * Being in the companion, it is shared by all instances.
         */
        var errorNotFoud = 0
    }



    /**
     * Only stores the code. The observer in buildSearchMainAllFragment decodes it into fragment
     * transactions.
     */
    fun changeFragment(fragmentFlag: Int) {
        iAgent.showFragment = fragmentFlag
    }




    /**
     * With isReborn false, adds the three fixed fragments to one container under fixed tags and
     * hides the empty-result fragment. With isReborn true, it finds them by the same tags. Either
     * way it then resets to page 0 with empty edit text and registers the observer that turns each
     * showFragment value into one transaction.
     */
    fun buildSearchMainAllFragment(client: ISearchClient, lifecycle: LifecycleOwner, isReborn: Boolean) {
        val searchMainLayoutId = client.searchMainLayoutId()
        val holderFragmentManager = client.holderFragmentManager


        //先恢复，再修改就好了

        val mSearchMainFragment: Fragment
        val mEnteringTipFragmnt: Fragment
        val mResultFuncionEmptyFragment: Fragment
        if(!isReborn){
            mSearchMainFragment = SearchMainFragment()
            mEnteringTipFragmnt = EnteringTip2Fragment()
            mResultFuncionEmptyFragment = ResultFuncionEmptyFragment()

            holderFragmentManager.beginTransaction()
                    .add(searchMainLayoutId, mSearchMainFragment, "mSearchMainFragment")
                    .add(searchMainLayoutId, mEnteringTipFragmnt, "mEnteringTipFragmnt")
                    .add(searchMainLayoutId, mResultFuncionEmptyFragment, "mResultFuncionEmptyFragment")
                    .hide(mResultFuncionEmptyFragment)
                    .commitAllowingStateLoss()

        } else{
            try {
                // Any missing tag makes the !! throw. The catch removes every fragment from the
                // manager and rebuilds with isReborn false. Since the recursion passes false, it
                // happens at most once per call.
                mSearchMainFragment = holderFragmentManager.findFragmentByTag("mSearchMainFragment")!!
                mEnteringTipFragmnt = holderFragmentManager.findFragmentByTag("mEnteringTipFragmnt")!!
                mResultFuncionEmptyFragment = holderFragmentManager.findFragmentByTag("mResultFuncionEmptyFragment")!!
            } catch (e: Exception) {
                Log.i(TAG, "buildSearchMainUi: 不寻常的错误~ 找不到缓存")
                e.printStackTrace()
                exceptionNotFindFragmentHandler(holderFragmentManager)
                buildSearchMainAllFragment(client, lifecycle, false)
                return
            }
        }
        changeFragment(0)
        iAgent.edittextString = ""
        // Created once and cleared on each emission, so one emission's choices never carry into
        // the next.
        val hides = ArrayList<Fragment>()
        val remove = ArrayList<Fragment>()
        val add = HashMap<String, Fragment>()
        iAgent.observerShowFragment(lifecycle){
            // Bits 0-3 select the page, bits 8-15 hold the source operation, 0x10 closes the client
            var operate = (it ?: 0) and 0xf
            val sourceOperate = (it ?: 0) and 0xff00
            if(((it ?: 0) and 0x10) == 0x10){
                iAgent.holderClient?.disconnect()
                return@observerShowFragment
            }
            Log.i(TAG, "buildSearchMainAllFragment: operate = $operate")
            hides.clear()
            remove.clear()
            add.clear()
            // Any existing results fragment is removed on every emission. Page 2 therefore always
            // gets a fresh ResultFunctionsFragment, and other pages never keep an old one.
            val findFragmentByResultFunction = holderFragmentManager.findFragmentByTag("mResultFunctionsFragment")
            findFragmentByResultFunction?.let { remove.add(findFragmentByResultFunction)  }
            var show: Fragment? = mSearchMainFragment
            // 0 shows the main page and hides the tips and empty-result fragments. 0x0100 (a
            // source operation on page 0) only removes the results fragment and shows nothing. 2
            // hides all three fixed fragments and adds the results fragment. 8 shows the
            // empty-result page. 1, or any other low value, shows the tips page. 0x12 disconnects,
            // because bit 0x10 is set.
            when(operate){
                2 -> {
                    add["mResultFunctionsFragment"] = ResultFunctionsFragment()
                    hides.add(mSearchMainFragment)
                    hides.add(mEnteringTipFragmnt)
                    hides.add(mResultFuncionEmptyFragment)
                    show = null
                }
                0 -> {
                    //还需要判断是否有活动操作，清除操作，如果没有，则不执行
                    if(sourceOperate > 0){
                        show = null
                    } else {
                        hides.add(mEnteringTipFragmnt)
                        hides.add(mResultFuncionEmptyFragment)
                    }
                }
                8 -> {
                    hides.add(mEnteringTipFragmnt)
                    hides.add(mSearchMainFragment)
                    show = mResultFuncionEmptyFragment
                }
                else -> {
                    hides.add(mSearchMainFragment)
                    hides.add(mResultFuncionEmptyFragment)
                    show = mEnteringTipFragmnt
                }
            }
            // Hides and removals are queued before the add and the show, and all of them go out in
            // one commit.
            val beginTransaction = client.holderFragmentManager.beginTransaction()
            for (hide in hides) {
                beginTransaction.hide(hide)
            }
            for (r in remove) {
                beginTransaction.remove(r)
            }
            for (key in add.keys) {
                beginTransaction.add(searchMainLayoutId, add[key]!!, key)
            }
            if(show != null) {
                beginTransaction.show(show)
            }
            beginTransaction.commitAllowingStateLoss()
        }
    }


    /**
     * commitNow makes the removals finish before the caller re-adds fragments under the same tags.
     * With no fragments in the manager, nothing is committed.
     */
    private fun exceptionNotFindFragmentHandler(fm: FragmentManager) {
        errorNotFoud+=1
        val fragments = fm.fragments
        if(fragments.size > 0){
            val transaction = fm.beginTransaction()
            for (fragment in fragments) {
                transaction.remove(fragment)
            }
            transaction.commitNowAllowingStateLoss()
        }
    }


    /**
     * Back on a page other than 0, with no source-operation bits (0xff00) set, returns to page 0.
     * Otherwise runnable runs, and a null value counts as 0. Examples: 2 goes to page 0, 0 runs
     * runnable, and 0x0102 runs runnable.
     */
    fun onBackPressed(runnable: Runnable) {
        val showFragment = iAgent.showFragment?:0
        val atomType = showFragment and 0xff00
        if(atomType == 0 && showFragment != 0){
            iAgent.showFragment = 0
        } else{
            runnable.run()
        }
    }

    private fun needClearDatas(){

    }
}
