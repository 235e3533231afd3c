/*
 * Shows a paged list of HeartCommunityPostsInfo posts inside whichever host screen created it
 * (main square, user detail or topic main), and keeps that list in sync with host view models and
 * Otto bus events. initEvent runs the setup: it installs this fragment as the view model's
 * holderClient, wires the empty-state layout, starts the page engine and attaches host-specific
 * refresh and notification observers. The list data lives in the page engine held by
 * PostsEngineBusiness. The Otto handlers edit that list in place and then redraw. viewModel.target
 * decides which host signals and events apply to this list.
 */
package com.gallarex.community.fragment

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenroren.commonlib.bean.otto.FollowOperateOtto
import com.fenroren.commonlib.getDp
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.activity.TopiceMainActivity
import com.gallarex.community.activity.UserCommunityDatilActivity
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.otto.MedalOperateOtto
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.business.MusicPlayBusiness
import com.gallarex.community.business.PostsEngineBusiness
import com.gallarex.community.business.PostsListBusiness
import com.gallarex.community.business.list.PostsItemPage
import com.gallarex.community.client.IPostListClient
import com.gallarex.community.databinding.LayoutCommunitySquareEmptyBinding
import com.gallarex.community.viewmodel.CommunitySquareViewModel
import com.gallarex.community.viewmodel.PostsListViewModel
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.community.viewmodel.UserCommunityDetailViewModel
import com.gallarex.community.viewmodel.itf.ICommunityMainPageViewModel
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.INotifyDataSetChangedViewModel
import com.gallarex.core.androidColorGet
import com.gallarex.core.base.fragment.RefreshSupportFragment
import com.gallarex.core.base.page.PageSupport
import com.gallarex.core.databinding.FragmentRecycleListBinding
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.itf.page.IHolderPageEngine
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.registerOtto
import com.gallarex.core.topInstance
import com.squareup.otto.Subscribe

/**
 * Implements IPostListClient, so injectEngine can pass this fragment to PostsItemPage as both the
 * fragment and the client.
 */
class PostsListFragment :
    RefreshSupportFragment<PostsListViewModel, HeartCommunityPostsInfo>(),IPostListClient<HeartCommunityPostsInfo> {


    /**
     * Inflated lazily, at most once, into idContentLayout. It stays null until the fragment is
     * added and has a view.
     */
    private var emptyDataBinding:LayoutCommunitySquareEmptyBinding? = null
    /**
     * The setter discards its value. Each read picks the dark or day community style from
     * isHeatDarkMode at that moment.
     */
    override var themeId: Int?
        get() {
            return if (isHeatDarkMode())
                R.style.CommunityThemeDark
            else
                R.style.CommunityThemeDay
        }
        set(value) {}

    fun getMyTargetValue(): String? = viewModel.target

    /**
     * Because inflate is called with attachToParent true, the empty layout is added to
     * idContentLayout on the first successful call and reused afterwards. It returns null while
     * the fragment is detached or has no view, and every caller uses ?., so the empty state is
     * simply skipped then.
     */
    private fun getEmptyDataBinding(): LayoutCommunitySquareEmptyBinding? {
        if(emptyDataBinding  == null  && isAdded){

            if(view == null){
                return null
            }

            emptyDataBinding = LayoutCommunitySquareEmptyBinding.inflate(holderLayoutInflater!!, dataBinding.idContentLayout,true)
        }
        return  emptyDataBinding
    }

    /**
     * Returns a factory lambda whose string argument is ignored. Each call builds a PostsItemPage
     * bound to the current viewModel.target and the PostsEngineBusiness. The !! throws if the
     * business chain has no PostsEngineBusiness.
     */
    override fun injectEngine(): (str: String) -> Any?
    {
        return {
            PostsItemPage.create(
                this@PostsListFragment,
                this@PostsListFragment,
                viewModel.target,
                viewModel.holderBusiness.getNext(PostsEngineBusiness::class.java)!!)
        }
    }

    /**
     * Same PostsEngineBusiness that injectEngine uses. It is null when the chain lacks it, so
     * callers reach holderPageEngine through ?.
     */
    override fun getPageEngine2(): IHolderPageEngine<HeartCommunityPostsInfo>? {
        return  viewModel.holderBusiness.getNext(PostsEngineBusiness::class.java)
    }

    /**
     * The empty state is rebuilt only when a CommunitySquareViewModel is found through
     * topInstance. Text colours are BL1_30 and BL1_60 in dark mode, and BL5_30 and BL5 in day
     * mode.
     */
    override fun updateDarkMode(view: View, isDark: Boolean)
    {
        getCommunityPageViewMode()?.let {
            PostsListBusiness.buildEmpityStateByList(
                it,
                getEmptyDataBinding(),
                viewModel.emptyTip, getMyTargetValue(),
                topInstance<UserCommunityDetailViewModel>()?.userId)
        }

        getEmptyDataBinding()?.let { safeBinding ->
            safeBinding.idEmptyContentTv.setTextColor(androidColorGet(if(isDark) R.color.BL1_30 else R.color.BL5_30))
            safeBinding.idGoTv.setTextColor(androidColorGet(if(isDark) R.color.BL1_60 else R.color.BL5))
        }

        // Rows are redrawn only when updateThemeCount exceeds 1, so a count of 0 or 1 leaves the
        // adapter untouched.
        if(updateThemeCount > 1){
            notifyDataSetChanged()
        }
    }

    /**
     * The list business is configured for this target before this fragment is installed as
     * holderClient. After that come the empty-tip wiring, the page start and the observers chosen
     * by host type.
     */
    override fun initEvent() {
        PostsListBusiness.handlerListBusiness(getPageEngine(), getMyTargetValue())

        viewModel.holderClient = this

        dataBinding.apply {


            val recyclerView = idRecyclerView.idRecyclerView2
            val defaultItemAnimator = recyclerView.itemAnimator
            // With change animations off, rows updated in place (likes, counts, medals) redraw
            // without the change cross-fade.
            if (defaultItemAnimator is SimpleItemAnimator) {
                defaultItemAnimator.supportsChangeAnimations = false
            }

            // The empty-tip observer is attached only if the empty layout can be inflated now. If
            // it cannot, later tip changes are not observed, although loadEmptyTip below still
            // runs.
            if(null != getEmptyDataBinding()){
                viewModel.observerEmptyTip(this@PostsListFragment, Observer { emptyTip ->
                    emptyTip?.let {
                        getCommunityPageViewMode()?.let { pageViewMode ->
                            PostsListBusiness.buildEmpityStateByList(
                                pageViewMode,
                                    getEmptyDataBinding(),
                                    emptyTip, getMyTargetValue(),
                                    this@PostsListFragment.topInstance<UserCommunityDetailViewModel>()?.userId)
                        }
                    }
                })
            }
            viewModel.loadEmptyTip(getMyTargetValue())

            // Captured before thisStartPage and read again inside the listener. The empty tip is
            // reloaded only when a page delivers zero items and this captured list is empty at
            // that moment.
            val oldDataList = getPageEngine2()?.holderPageEngine?.realData()

            getPageEngine2()?.holderPageEngine?.thisStartPage()
            getPageEngine2()?.holderPageEngine?.holderDataChangeListeners?.addOnPageDataChange { newDatas, source ->
                if(newDatas?.size == 0 && oldDataList != null && oldDataList.isEmpty()){
                    viewModel.loadEmptyTip(viewModel.target)
                }
            }


            // Null when no UserCommunityDetailViewModel is reachable. When userId is already null
            // the list refreshes at once; otherwise the refresh waits for observerUserId to
            // deliver a non-null id.
            val userDatilViewMode = this@PostsListFragment.topInstance<UserCommunityDetailViewModel>()
            userDatilViewMode?.let {//此frgment由UserCommunityDetailViewMode创建也可能由其它activity的viewmode创建
                if(it.userId == null){// 不修要等用户创建成功后再刷新
                    Log.i(TAG, "initEvent: getHolderPageEngine refresh 1")
                    getPageEngine2()?.holderPageEngine?.refresh()
                }

                // The empty state is rebuilt on every emission, including a null userId. Only a
                // non-null id triggers a refresh.
                it.observerUserId(this@PostsListFragment, Observer { userId ->
                    userId?.let {
                        Log.i(TAG, "initEvent: getHolderPageEngine refresh 2")
                        getPageEngine2()?.holderPageEngine?.refresh()
                    }

                    val emptyTip = viewModel.emptyTip
                    getCommunityPageViewMode()?.let { pageViewMode ->
                        PostsListBusiness.buildEmpityStateByList(
                            pageViewMode,
                            getEmptyDataBinding(),
                            emptyTip, getMyTargetValue(),
                            this@PostsListFragment.topInstance<UserCommunityDetailViewModel>()?.userId)

                    }
                })
            }


            // The three host checks are exclusive: main square, then user detail activity, then
            // topic main activity.
            if(isMainSquare()){
                val squareViewMode = this@PostsListFragment.topInstance<CommunitySquareViewModel>()
                squareViewMode?.let {
                     // A refresh happens only when the saved target equals this list's non-null
                     // target. For example, a value of "COMMUNITY_SQUARE_NEWS_TRAGET" refreshes
                     // only the news list.
                     liveSaveStateObserver("REFRESH_POSTION_KEY", this@PostsListFragment,it.getLocalSavedStateHandle(), Observer{ target: String ->
                         if(getMyTargetValue() != null && getMyTargetValue() == target){
                             Log.i(TAG, "initEvent: getHolderPageEngine refresh 3")
                             getPageEngine2()?.holderPageEngine?.refresh()
                         }
                     })

                    // Only these two targets accept new posts pushed by the square view model.
                    if(getMyTargetValue() == "COMMUNITY_SQUARE_NEWS_TRAGET" || getMyTargetValue() == "USER_POSTS_TRAGET")
                    {
                        it.observerNewPosts(this@PostsListFragment, Observer {
                            Log.i(TAG, "initEvent: handlerOnNewIntent ")
                            val realData = getPageEngine2()?.holderPageEngine?.realData() as? MutableList<HeartCommunityPostsInfo>

                            // A pushed post is inserted at index 0 only when no entry shares its
                            // func_id, so the same post delivered twice is added once.
                            // notifyItemInserted(0) avoids a full redraw.
                            val first = realData?.firstOrNull { info ->
                                it.func_id == info.func_id
                            }

                            if(realData != null && null == first){
                                realData.add(0, it)
                                idRecyclerView.idRecyclerView2.adapter?.notifyItemInserted(0)
                            }
                        })
                    }

                    // Notification beans come from the square view model and, for the three user
                    // targets, also from the user detail view model.
                    handlerObserverNotifycationByRecyeleView(getMyTargetValue())

                    viewModel.holderBusiness.handlerMoveRecycle(idRecyclerView.idRecyclerView2, it)


                    viewModel.holderBusiness.handlerHeartTopLayout(getPageEngine(),
                        this@PostsListFragment,
                        it,
                        getMyTargetValue(),
                        it,
                        viewModel)

                    // 监听滑动状态
                    it.observerScrollerMode(this@PostsListFragment, Observer{
                        // Only mode 3 is handled, and only the news list jumps to position 0.
                        // Other modes and targets do nothing.
                        when(it){
                            3 ->{
                                if("COMMUNITY_SQUARE_NEWS_TRAGET" == getMyTargetValue()){
                                    idRecyclerView.idRecyclerView2.scrollToPosition(0)
                                }
                            }
                        }
                    })
                }
            }else if(isUserCommunityDatilActivity()){

                val datilViewMode = this@PostsListFragment.topInstance<UserCommunityDetailViewModel>()

                datilViewMode?.let {


                    observerNoticycatrionViewModel(it,getMyTargetValue())

                    viewModel.holderBusiness.handlerMoveRecycle(idRecyclerView.idRecyclerView2, it)
                }
            }else if(isTopMainDetailActivity()){
                val datilViewMode = this@PostsListFragment.topInstance<TopicMainViewModel>()
                datilViewMode?.let {
                    observerNoticycatrionViewModel(it,getMyTargetValue())
                    viewModel.holderBusiness.handlerMoveRecycle(idRecyclerView.idRecyclerView2, it)
                }
            }

            // 检查音乐状态
            val checkMusicRunnbale = {
                if(this@PostsListFragment.isMainSquare()){
                    val model = this@PostsListFragment.topInstance<CommunitySquareViewModel>()
                    model?.let {
                        val musicPlayBusiness = it.holderNeed?.getNext(MusicPlayBusiness::class.java)
                        val playInfo = musicPlayBusiness?.playInfo

                        if(playInfo?.music_type == 47){
                            musicPlayBusiness?.stopDreamPlaying()
                        }
                    }
                }
            }

            // The hooks are installed only when the engine is a PageSupport, and assigning
            // listener replaces any earlier one. Both hooks run the music check and return false
            // every time.
            when(val mPageEngine = getPageEngine2()?.holderPageEngine){
                is PageSupport<*, *> -> {
                    // 当用户刷新和loadmore时检查是否在播放全局音乐
                    mPageEngine.listener = object : PageSupport.Listener{
                        override fun onRefreshBefore(): Boolean {
                            checkMusicRunnbale()
                            return false
                        }

                        override fun onLoadMoreBefore(): Boolean {
                            checkMusicRunnbale()
                            return false
                        }
                    }
                }
            }

        }

        // Registers this fragment on the bus so the @Subscribe handlers below receive events.
        registerOtto(this@PostsListFragment)

        if(isMainSquare())
        {
            // The square layout's content_layout height becomes 177 dp, and the footer is set to
            // follow when no more data is available.
            requireActivity().runOnUiThread{
                val layout = dataBinding.idRecyclerView.idSmartRefreshLayout

                layout.findViewById<View>(R.id.content_layout)?.layoutParams?.let {
                    it.height = getDp(177)
                }

                layout.setEnableFooterFollowWhenNoMoreData(true)
            }
        }
    }

    /**
     * Always observes the square view model (the helper tolerates null). For the three user
     * targets it also observes the user detail view model, so a matching bean from either source
     * updates the list.
     */
    private fun handlerObserverNotifycationByRecyeleView(target:String?) {

        val squareViewMode = this@PostsListFragment.topInstance<CommunitySquareViewModel>()
        observerNoticycatrionViewModel(squareViewMode,target)

        target?.let {
            when(it){
                "USER_LIEKS_TRAGET",
                "USER_COLLECT_TRAGET",
                "USER_POSTS_TRAGET" -> {
                    val userVewMode = this@PostsListFragment.topInstance<UserCommunityDetailViewModel>()
                    observerNoticycatrionViewModel(userVewMode,target)
                }
            }
        }

    }


    /**
     * Type 1 copies medalLevelInfo onto every post whose author id equals userId, and type 2
     * clears that medal. Other types are ignored. On the three user targets the change applies
     * only when the user detail's userId matches the event. A null target or any other target
     * always applies it.
     */
    @Subscribe
    fun onMessage(info: MedalOperateOtto){
        Log.i(TAG, "onMessage:PostListFragment -> MedalOperateOtto 1")

        if(info.operateType == 1 || info.operateType == 2){

            Log.i(TAG, "onMessage:PostListFragment -> MedalOperateOtto 2")
            // Captured and set by the local handlerDataList, so one redraw covers any number of
            // matching posts.
            var mustNotify = false

            val mEdalOperateOtto = info

            fun handlerDataList(){
                val realData = getPageEngine2()?.holderPageEngine?.realData()
                realData?.let {sourceList ->

                    Log.i(TAG, "onMessage:PostListFragment -> MedalOperateOtto 3")
                    if(mEdalOperateOtto.operateType ==  1) // 绑定勋章
                    {
                        sourceList.forEach {
                            it.author?.let {
                                if(it.id == mEdalOperateOtto.userId){
                                    mustNotify = true
                                    // Each matching author gets its own copy of the medal info.
                                    it.medal = mEdalOperateOtto.medalLevelInfo?.copy()
                                }
                            }
                        }
                    }else
                    {
                        sourceList.forEach {
                            it.author?.let {
                                if(it.id == mEdalOperateOtto.userId){
                                    mustNotify = true
                                    it.medal = null
                                }
                            }
                        }
                    }
                }
            }


            // Looked up before the target check and used only by the user-target branch.
            val userDatilGuaid =
                this@PostsListFragment.topInstance<UserCommunityDetailViewModel>()
            if(null == getMyTargetValue()){

                Log.i(TAG, "onMessage:PostListFragment -> MedalOperateOtto 5")
                handlerDataList()
            }else if("USER_POSTS_TRAGET" == getMyTargetValue() || "USER_LIEKS_TRAGET" == getMyTargetValue() || "USER_COLLECT_TRAGET" == getMyTargetValue()){
                if(userDatilGuaid!=null && userDatilGuaid?.userId == info.userId){
                    Log.i(TAG, "onMessage:PostListFragment -> MedalOperateOtto 4")
                    handlerDataList()
                }
            }else{
                Log.i(TAG, "onMessage:PostListFragment -> MedalOperateOtto 5")

                handlerDataList()
            }

            if(mustNotify){
                notifyDataSetChanged()
            }

        }


    }

    /**
     * The follow-target list ignores these events, and a succeedState of 0 or less is also
     * ignored. Otherwise is_follower is set on every post by operateUserId; for example, three
     * posts by that author are all updated, then one redraw follows.
     */
    @Subscribe
    fun onMessage(followOperateOtto: FollowOperateOtto){
        if(viewModel.target == "COMMUNITY_SQUARE_FOLLOW_TRAGET"){
            return
        }

        if(followOperateOtto.succeedState > 0){

            getPageEngine2()?.holderPageEngine?.realData()?.let {
                var mustNotify = false
                it.forEach {
                    it.author?.let {
                        if(it.id == followOperateOtto.operateUserId){
                            it.is_follower = followOperateOtto.operateFollow

                            mustNotify = true
                        }
                    }
                }

                if(mustNotify){
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Dispatches by operateType. Type 8 may be filtered on the topic list, 6 deletes a post, and
     * 2, 4, 3 and 5 adjust flags and counters. Other types do nothing.
     */
    @Subscribe
    fun onMessage(operateOtto: PostsOperateOtto){

        val operateTopice = viewModel.target == "TOPIC_NEW_TRAGET"
        // 话题页面中过滤掉当前帖子发布的操作
        // 如果是话题中的列表，新建的帖子是话题内的新建，就不要更新：否则需要跟新
        if(operateTopice && operateOtto.operateType == 8 && operateOtto.topiceId != null)
        {
            val newTopice =  operateOtto.topiceId
            val topicViewMode = this@PostsListFragment.topInstance<TopicMainViewModel>()

            // A post created in the topic currently shown is dropped here. Posts for other topics
            // fall through to the checks below.
            if(newTopice ==  topicViewMode?.topiceId){
                return
            }
        }


        // 删除帖子操作不与其他操作混淆
        if(operateOtto.operateType == 6){
            // Removes the first post whose func_id matches. If none matches, it returns without a
            // redraw. Type 6 always returns here, even when postsId is null.
            if(operateOtto.postsId != null ){
                val realData = getPageEngine2()?.holderPageEngine?.realData()

                realData?.let {
                    val first = it.find {info ->
                        info.func_id == operateOtto.postsId
                    }

                    if(first != null){
                        (realData as? MutableList<HeartCommunityPostsInfo>)?.remove(first)
                    }else{
                        return
                    }

                    notifyDataSetChanged()
                }
            }

            return
        }

        if(operateOtto.operateType == 2
            || operateOtto.operateType == 4
            || operateOtto.operateType == 3
            || operateOtto.operateType == 5)
        {

            // Counters change only when the engine's list is an ArrayList. Otherwise the event has
            // no effect.
            val heartCommunityPostsInfos = getPageEngine2()?.holderPageEngine?.realData() as? ArrayList<HeartCommunityPostsInfo>
            heartCommunityPostsInfos?.let {

                val iterator = it.iterator()
                var mustNotify = false
                while (iterator.hasNext()){
                    val info = iterator.next()

                    // The loop does not stop at the first hit, so every entry with this func_id is
                    // updated.
                    if(info.func_id == operateOtto.postsId){
                        if(operateOtto.operateType == 2){

                            info.isIs_praise = operateOtto.operateBoolean

                            // A true flag adds one and a false flag subtracts one, never going
                            // below zero; for example, an unpraise at 0 leaves 0. Collect counts
                            // follow the same rule below.
                            if(info.isIs_praise){
                                info.praise_count += 1;
                            }else if(info.praise_count > 0){
                                info.praise_count -= 1
                            }
                        }else if(operateOtto.operateType == 4){

                            info.isIs_collect = operateOtto.operateBoolean

                            if(info.isIs_collect){
                                info.collect_count += 1
                            }else if(info.collect_count > 0){
                                info.collect_count -= 1
                            }
                        }else if(operateOtto.operateType == 3)
                        {// 评论
                            // Increments stop at 1000, so 999 becomes 1000 and stays there. A
                            // delete only decrements values from 1 to 999, so a count of 1000 does
                            // not drop.
                            if(info.comment_count < 1000){
                                info.comment_count += 1
                            }
                        }else if(operateOtto.operateType == 5){ // 评论删除事件
                            if(info.comment_count >= 1 && info.comment_count < 1000){
                                info.comment_count -= 1
                            }
                        }else{
                            return
                        }

                        mustNotify = true
                    }
                }


                if(mustNotify){
                    notifyDataSetChanged()
                }

            }
        }

    }

    /**
     * isAdded is checked first because requireActivity throws when the fragment is not attached.
     */
    private fun isTopMainDetailActivity():Boolean {
        return isAdded && requireActivity() is TopiceMainActivity
    }

    companion object{


        /**
         * Padding defaults to 0 on every side. A new PostsListFragment and the PostsItemPage class
         * go to the base factory together with the target.
         */
        fun createInstancePadding(
            target: String,
            l: Int = 0, t: Int = 0, r: Int = 0, b: Int = 0
        ): Fragment {

            return RefreshSupportFragment.createInstancePadding(target,
                l,
                t,
                r,
                b,
                PostsListFragment(),
                PostsItemPage::class.java
                )
        }
    }

    private fun isUserCommunityDatilActivity():Boolean {
        return isAdded && requireActivity() is UserCommunityDatilActivity
    }

    /**
     * For a bean whose non-null target equals myTarget, isRefresh reloads the list. Otherwise a
     * position inside [0, size) redraws that item alone, and any other position falls back to
     * notifyDataSetChangedOnly; with 10 items, position 10 takes that fallback. A target of "all"
     * also takes the fallback.
     */
    private fun observerNoticycatrionViewModel(
        squareViewMode: INotifyDataSetChangedViewModel?,
        myTarget: String?
    ) {
        squareViewMode?.let {
            it.observerTargetNotifycationBean(this@PostsListFragment, Observer { bean ->

                bean?.let {
                    Log.i(TAG, "observerNoticycatrionViewModel: target = ${it.target} , myTarget = $myTarget")
                    //根据target来判断是否是当前的列表收到了通知
                    if (it.target != null && it.target == myTarget) {


                        if(it.isRefresh){
                            Log.d(TAG, "observerNoticycatrionViewModel: 1")
                            Log.i(TAG, "initEvent: getHolderPageEngine refresh 5")
                            getPageEngine2()?.holderPageEngine?.refresh()
                        }else{
                            Log.d(TAG, "observerNoticycatrionViewModel: 2")
                            // The size is read through source rather than holderPageEngine, and a
                            // null size sends the bean to the fallback.
                            val dataCount = getPageEngine2()?.source?.realData()?.size
                            if( (it.position >= 0) && (dataCount != null) && (it.position < dataCount)){
                                Log.d(TAG, "observerNoticycatrionViewModel: 3")
                                notifyDataSetChangedItem(it.position)
                            }else{
                                Log.d(TAG, "observerNoticycatrionViewModel: 4")
                                notifyDataSetChangedOnly(it.action)
                            }
                        }
                    }

                    if (it.target == "all") {
                        Log.d(TAG, "observerNoticycatrionViewModel: all")
                        notifyDataSetChangedOnly(it.action)
                    }
                }
            })
        }
    }

    /**
     * Only the square view model is returned. On other hosts it is null, so callers skip building
     * the empty state.
     */
    private fun getCommunityPageViewMode(): ICommunityMainPageViewModel?
    {
        return this@PostsListFragment.topInstance<CommunitySquareViewModel>()
    }

    private fun  isMainSquare():Boolean {
        return isAdded && JumpByCommunitySupport.isMainSquare(requireActivity())
    }

    /**
     * Null until the empty layout has been inflated.
     */
    override fun normalView(): ConstraintLayout? {
        return getEmptyDataBinding()?.idContentLayout
    }

    /**
     * Returns 0 when no user detail view model is reachable or its userId is null.
     */
    override val holderPostsUserId: Long get() {
        val userId = this@PostsListFragment.topInstance<UserCommunityDetailViewModel>()?.userId ?: 0L
        Log.i(TAG, "getHolderPostsUserId: $userId")
        return userId
    }

    /**
     * Chosen by the host activity type, with the square view model for any other activity.
     * requireActivity throws if the fragment is detached.
     */
    override val musicViewModel: IMusicPlayViewModel? get() {
        return if(requireActivity() is UserCommunityDatilActivity)
            this@PostsListFragment.topInstance<UserCommunityDetailViewModel>()
        else if(requireActivity() is TopiceMainActivity)
            this@PostsListFragment.topInstance<TopicMainViewModel>()
        else
            this@PostsListFragment.topInstance<CommunitySquareViewModel>()
    }


}
