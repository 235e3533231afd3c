/*
 * Builds and drives the topic lists of a community screen. Three init methods each take an
 * already-fetched List<TopicBean>, wrap it in a page engine through
 * RefreshUtil.initPageAndRecycleView and bind its rows into a RecyclerView. Each engine is then
 * kept in saved state under a key that a matching getter reads back. Network methods fetch topic
 * lists, search results or a single topic's detail through CoHttp and hand the results to
 * TopicCallBack or TopicClickListener rather than binding them. loaderTopiceDetail is the
 * exception: it stores its result in saved state under TOPICE_INFO_KEY.
 */
package com.gallarex.community.viewmodel

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.toast.IToast
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast
import com.google.android.flexbox.FlexboxLayoutManager
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.TopicBean
import com.gallarex.community.bean.responed.TopiceDetailResponed
import com.gallarex.community.business.TopiceMainBusiness
import com.gallarex.community.databinding.ItemSimpleTopiceBinding
import com.gallarex.community.databinding.ItemTopiceHotTipBinding
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.INotifyDataSetChangedViewModel
import com.gallarex.community.viewmodel.itf.ITopiceMainViewModel
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable
import com.gallarex.core.ExtensionCoreMethod.getSaveStateValue
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.saveStateChange
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.client.FragmentClient
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.util.ScreenUtil
import com.gallarex.search.SearchApi
import com.gallarex.search.bean.responed.FunctionsInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Acts as its own notification view model and picks the play-info target from the current page
 * index. Page engines are kept in the saved-state handle from getLocalSavedStateHandle rather than
 * in fields.
 */
class TopicMainViewModel : ClientViewModel<FragmentClient, TopiceMainBusiness>(),
    ITopiceMainViewModel,
    IMusicPlayViewModel,INotifyDataSetChangedViewModel {

    companion object{
         /**
          * Saved-state keys for the page engines. initFeaturedTopics stores under TOPIC_HOT_PAGE
          * and initHotTopics under TOPIC_ALL_PAGE, so getTopicesHotPageEngine returns the featured
          * engine.
          */
         const val TOPIC_HOT_PAGE = "TopicViewModel_TOPICE_HOT_PAGE"
         const val TOPIC_ALL_PAGE = "TopicViewModel_TOPICE_ALL_PAGE"
         const val TOPIC_KEYWORD_PAGE = "TopicViewModel_TOPICE_KEYWORD_PAGE"
         /**
          * Returned by getPlayInfoTarget, chosen by pageIndex.
          */
         const val TOPIC_HOT_TARGET = "TOPIC_HOT_TRAGET"
         const val TOPIC_NEW_TARGET = "TOPIC_NEW_TRAGET"
         /**
          * Key under which loaderTopiceDetail saves the fetched topic detail.
          */
         const val TOPICE_INFO_KEY = "TOPICE_INFO_KEY"
         const val TOPICE_INFO_ID_KEY = "id"
         /**
          * Type argument that getHotTopics sends to getTopics.
          */
         const val CHOOSE_TOPIC_TYPE = "3"
    }

    interface TopicCallBack{
        /**
         * requestTopics passes null here on failure but an empty list when the search returns no
         * items. getHotTopics and getFeaturedTopics call it only on success.
         */
        fun onTopicList(topicList : List<TopicBean>?)
    }

    interface TopicClickListener{
        /**
         * Invoked by row taps in all three lists and by requestTopicDetail after a successful
         * fetch, always with the id, name and guide text of one topic.
         */
        fun onItemClick(tid:Int, tName:String,tGuide:String?)
    }

    override fun getPlayInfoTarget(): String {
        // A null pageIndex counts as 0, so 0 or null gives TOPIC_HOT_TARGET and any other index,
        // e.g. 1, gives TOPIC_NEW_TARGET.
        return if ((pageIndex ?: 0)==0) TOPIC_HOT_TARGET else TOPIC_NEW_TARGET
    }

    override fun getNotifycationViewModel(): TopicMainViewModel {
        return this
    }




    /**
     * Shows the given topics as simple rows and stores the engine under TOPIC_ALL_PAGE, which
     * getTopicesAllPageEngine reads back.
     */
    fun initHotTopics(allRecyclerView : RecyclerView, topics : List<TopicBean>? , topicClickListener:TopicClickListener?){
        // Color.parseColor reads these as #AARRGGBB, so the first byte is the alpha. The first
        // value applies in dark mode.
        val bgNightTopiceDark = "#CCFFFFFF"
        val bgNightTopice = "#E6161731"
        // Read once here and captured by the bind lambda, so rows keep this mode until the method
        // runs again.
        val isHeatDarkMode = isHeatDarkMode()
        val pageEngine = RefreshUtil.initPageAndRecycleView(object : RefreshUtil.EasyCall<TopicBean> {
            override fun holderRefreshViewClient(): IRefreshViewClient? {
                return allRecyclerView.asRefreshViewClient()
            }

            override fun holderObservable()
              : ((index: Int) -> Observable<ListRespone<TopicBean>>?)? {
                return {
                    // The page index is ignored: every page request wraps the same in-memory list,
                    // and a null list yields a null observable.
                    topics?.asListResponeObservable()
                }
            }

            override fun hodlerAdapter(): ((ISource<TopicBean>) -> RecyclerView.Adapter<*>)?
                    = {
                it.adapter(
                    ItemSimpleTopiceBinding::class.java, { _, _ ->
                        //不多的设置条目的属性

                    },
                    {
                        dataBinding,data,index->
                        dataBinding.root.setOnClickListener{
                            // Captures this bind's item, so a recycled view reports the item it
                            // was last bound to.
                            topicClickListener?.onItemClick(data.topic_id,data.topic_name,data.topic_guide_text)
                        }

                        dataBinding.idSmallTopicIv
                            .setImageResource(if (isHeatDarkMode){
                                R.mipmap.ic_topic_gray_dark
                            }else{
                                R.mipmap.ic_topice_gray
                            })
                        dataBinding.idTitleTv
                            .setTextColor(Color.parseColor(if (isHeatDarkMode)  bgNightTopiceDark else  bgNightTopice))
                        dataBinding.idTitleTv.text = data.topic_name
                    }
                )
            }
        })
        // Pairs with getTopicesAllPageEngine, which casts the stored value back to IPageEngine.
        saveStateChange(TOPIC_ALL_PAGE,getLocalSavedStateHandle(),pageEngine)
    }

    /**
     * Same list setup as initHotTopics, plus vertical padding on each row and a label icon chosen
     * by topic_label_type. The engine is stored under TOPIC_KEYWORD_PAGE.
     */
    fun initKeyWordTopics(allRecyclerView : RecyclerView, topics : List<TopicBean>? , topicClickListener:TopicClickListener?){
        val bgNightTopiceDark = "#CCFFFFFF"
        val bgNightTopice = "#E6161731"
        val isHeatDarkMode = isHeatDarkMode()
        val pageEngine = RefreshUtil.initPageAndRecycleView(object : RefreshUtil.EasyCall<TopicBean> {
            override fun holderRefreshViewClient(): IRefreshViewClient? {
                return allRecyclerView.asRefreshViewClient()
            }

            override fun holderObservable()
                    : ((index: Int) -> Observable<ListRespone<TopicBean>>?)? {
                return {
                    topics?.asListResponeObservable()
                }
            }

            override fun hodlerAdapter(): ((ISource<TopicBean>) -> RecyclerView.Adapter<*>)?
                    = {
                it.adapter(
                    ItemSimpleTopiceBinding::class.java, { _, _ ->
                        //不多的设置条目的属性
                    },
                    {
                            dataBinding,data,index->
                        dataBinding.root.setOnClickListener{
                            topicClickListener?.onItemClick(data.topic_id,data.topic_name,data.topic_guide_text)
                        }
                        // Padding is set on every bind, with 6dp converted to pixels through
                        // ConverUtils.dp2px.
                        dataBinding.root.setPadding(0,ConverUtils.dp2px(6f),0,ConverUtils.dp2px(6f))
                        dataBinding.idSmallTopicIv
                            .setImageResource(if (isHeatDarkMode){
                                R.mipmap.ic_topic_gray_dark
                            }else{
                                R.mipmap.ic_topice_gray
                            })
                        dataBinding.idTitleTv
                            .setTextColor(Color.parseColor(if (isHeatDarkMode)  bgNightTopiceDark else  bgNightTopice))
                        dataBinding.idTitleTv.text = data.topic_name


                        // 1 shows the new icon and 2 the hot icon. Any other value hides the
                        // label, which also clears a label left over on a recycled row.
                        when (data.topic_label_type) {
                            1 -> {
                                dataBinding.ivLabel.visibility = View.VISIBLE
                                dataBinding.ivLabel.setImageResource(R.mipmap.ic_new_tv)
                            }
                            2 -> {
                                dataBinding.ivLabel.visibility = View.VISIBLE
                                dataBinding.ivLabel.setImageResource(R.mipmap.ic_hot_tv)
                            }
                            else -> {
                                dataBinding.ivLabel.visibility = View.GONE
                            }
                        }
                    }
                )
            }
        })
       saveStateChange(TOPIC_KEYWORD_PAGE,getLocalSavedStateHandle(),pageEngine)
    }


    /**
     * Lays the featured topics out as chips with FlexboxLayoutManager and stores the engine under
     * TOPIC_HOT_PAGE, which getTopicesHotPageEngine reads.
     */
    fun initFeaturedTopics(hotRecyclerView : RecyclerView, goodList : List<TopicBean>? , topicClickListener:TopicClickListener?) {


            val bgNightHotTopiceDark = "#A3FFFFFF"
            val bgNightHotTopice = "#CC161731"
            val isHeatDarkMode = isHeatDarkMode()
            // Pixel sizes are computed once and reused for every row's margins.
            val _10 = ScreenUtil.dp2px(10)
            val _2 = ScreenUtil.dp2px(2)
            saveStateChange(
                TOPIC_HOT_PAGE,
                getLocalSavedStateHandle(),
                RefreshUtil.initPageAndRecycleView(object : RefreshUtil.EasyCall<TopicBean> {
                    override fun holderObservable()
                              : ((index: Int) -> Observable<ListRespone<TopicBean>>?)? {
                        return {
                            // As in the other lists, the index is ignored and each request returns
                            // the same goodList.
                            goodList?.asListResponeObservable()
                        }
                    }

                    override fun holderRefreshViewClient(): IRefreshViewClient? {
                        return hotRecyclerView.asRefreshViewClient()
                    }

                    override fun holderLayoutManager(): (() -> RecyclerView.LayoutManager?)? {
                        return {
                            // Flexbox places chips side by side and wraps them onto a new line
                            // when the width runs out.
                            FlexboxLayoutManager(hotRecyclerView.context)
                        }
                    }

                    override fun hodlerAdapter(): ((ISource<TopicBean>) -> RecyclerView.Adapter<*>)? {
                        return {
                            it.adapter(
                                ItemTopiceHotTipBinding::class.java,
                                { d, i ->
                                    (d.root.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                                        // These margins apply only when the row's layout params
                                        // are MarginLayoutParams. Otherwise the safe cast yields
                                        // null and the margins are left unchanged.
                                        it.rightMargin = _10
                                        it.topMargin = _2
                                        it.bottomMargin = _10
                                    }
                                },
                                { d, i, pos ->

                                    d.cl.setBackgroundResource(
                                        if (isHeatDarkMode) {
                                            // Background and text color both follow the dark mode
                                            // read at init time.
                                            R.drawable.shape_c_0fffffff
                                        } else {
                                            R.drawable.shape_c_0f161731
                                        }
                                    )
                                    d.tvText.text = i.topic_name
                                    d.tvText.setTextColor(
                                        Color.parseColor(
                                            if (isHeatDarkMode) {
                                                bgNightHotTopiceDark
                                            } else {
                                                bgNightHotTopice
                                            }
                                        )
                                    )
                                    d.root.setOnClickListener {
                                        topicClickListener?.onItemClick(i.topic_id,i.topic_name,i.topic_guide_text)
                                    }
                                }
                            )
                        }
                    }
                })
            )
    }



    /**
     * Searches by keyword and page through SearchApi and converts each FunctionsInfo into a
     * TopicBean before calling back.
     */
    fun requestTopics(keyword:String,page : Int, callBack : TopicCallBack?){
        CoHttp.api(SearchApi::class.java)
            .getSearchByType(keyword,18,page, 20)
            .call(this,object : CoCallBack<ListRespone<FunctionsInfo>>{
                override fun onStart() {

                }

                override fun onSuccess(data: ListRespone<FunctionsInfo>?) {
                    // A null response or list becomes an empty list here, while onError passes
                    // null, so callers can tell failure from no results.
                    callBack?.onTopicList(functionsInfos2TopicBeans(data?.list))
                }

                override fun onCache(cacheData: ListRespone<FunctionsInfo>?) {

                }

                override fun onError(error: CoApiError?) {
                    callBack?.onTopicList(null)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Fetches one topic's detail and forwards its id, name and guide text to the listener just as
     * a row tap would.
     */
    fun requestTopicDetail(tid:Int,topicCallBack: TopicClickListener?){
        CoHttp.api(CommunityApi::class.java)
            .communitiesTopicDetails(tid.toLong(),1)
            .call(this,object : CoCallBack<TopiceDetailResponed>{
                override fun onStart() {

                }

                override fun onSuccess(data: TopiceDetailResponed?) {
                    // Nothing is called when either the body or the listener is null.
                    if (data != null&&topicCallBack!=null) {
                        topicCallBack?.onItemClick(data.topic_id,data.topic_name,data.topic_guide_text)
                    }
                }

                override fun onCache(cacheData: TopiceDetailResponed?) {

                }

                override fun onError(error: CoApiError?) {
                    // Shows the server error message as a centered toast; the listener is not
                    // called on error.
                    ToastManager.show(CenterTextToast(error?.comsg) as IToast)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Returns the engine stored by initFeaturedTopics. The cast lets a null value through but
     * throws if another type is stored under the key.
     */
    fun getTopicesHotPageEngine() : IPageEngine<*>?{
        return getSaveStateValue(TOPIC_HOT_PAGE, getLocalSavedStateHandle()) as IPageEngine<*>?
    }

    /**
     * Returns the engine stored by initHotTopics.
     */
    fun getTopicesAllPageEngine() : IPageEngine<*>?{
        return getSaveStateValue(TOPIC_ALL_PAGE, getLocalSavedStateHandle()) as IPageEngine<*>?
    }

    /**
     * Returns the engine stored by initKeyWordTopics.
     */
    fun getTopicesKeywordPageEngine() : IPageEngine<*>?{
        return getSaveStateValue(TOPIC_KEYWORD_PAGE, getLocalSavedStateHandle()) as IPageEngine<*>?

    }

    /**
     * Copies only title and func_id; the other TopicBean fields keep their defaults.
     */
    internal fun  functionsInfos2TopicBeans(functionsInfos :List<FunctionsInfo>?) : List<TopicBean>{
        val list = mutableListOf<TopicBean>()
        functionsInfos?.forEach {
            list.add(TopicBean().apply {
                // The string template turns a null title into the text "null".
                topic_name = "${it.title}"
                // Each item must carry a func_id: a null one makes !! throw, and the whole
                // conversion fails.
                topic_id = it.func_id!!
            })
        }
        return list
    }

    /**
     * 获取话题分类列表
     */
    fun getHotTopics(callBack: TopicCallBack){
        // Errors and cached results are ignored, so the callback fires only on success, possibly
        // with null.
        CoHttp.api(CommunityApi::class.java)
            .getTopics(CHOOSE_TOPIC_TYPE)
            .call(this, object : CoCallBack<List<TopicBean>>{
                override fun onStart() {
                }

                override fun onSuccess(data: List<TopicBean>?) {
                    callBack.onTopicList(data)
                }

                override fun onCache(cacheData: List<TopicBean>?) {
                }

                override fun onError(error: CoApiError?) {
                }

                override fun onComplete() {
                }
            })
    }
    /**
     * 获取推荐话题
     */
    fun getFeaturedTopics(callBack: TopicCallBack){
        // Same handling as getHotTopics: only a successful response reaches the callback.
        CoHttp.api(CommunityApi::class.java)
            .getFeaturedTopics()
            .call(this, object : CoCallBack<List<TopicBean>>{
                override fun onStart() {
                }

                override fun onSuccess(data: List<TopicBean>?) {
                    callBack.onTopicList(data)
                }

                override fun onCache(cacheData: List<TopicBean>?) {
                }

                override fun onError(error: CoApiError?) {
                }

                override fun onComplete() {
                }
            })
    }


    fun loaderTopiceDetail(){

        // Does nothing when topiceId is null. Inside apply, this is the id, hence the qualified
        // this@TopicMainViewModel below.
        topiceId?.apply {
            CoHttp.api(CommunityApi::class.java)
                .communitiesTopicDetails(this)
                .sub(this@TopicMainViewModel) {
                    // result is stored in the holder's saved state, not the local handle
                    saveStateChange(TOPICE_INFO_KEY,this@TopicMainViewModel,it )
                }
        }
    }


}
