/*
 * Drives the community posts list: it picks the empty-state picture, text and button for a list
 * type, sets when cached chosen lists count as finished, and builds the header shown above the
 * chosen-all square. For that square, handlerHeartTopLayout wires the page engine's refresh state,
 * a PostsHeadViewModelHelp kept in PostsListViewModel, and a playlist PageLoader together. A
 * refresh start makes refreshHead fire remote calls whose results are written to the view model's
 * saved-state handle. Each header source that reports data calls plusOperateHeartFlag. That method
 * delays its work 300 ms on the shared handler, ORs a bit into operateHeartFlag and keeps one
 * shared marker item at the head of the posts data.
 */
package com.gallarex.community.business

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.NetUtils
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.NotifycationBean
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.bean.responed.PlaylistsRecommendsResponed
import com.gallarex.community.client.IPostListClient
import com.gallarex.community.databinding.LayoutCommunitySquareEmptyBinding
import com.gallarex.community.viewmodel.PostsListViewModel
import com.gallarex.community.viewmodel.itf.ICommunityMainPageViewModel
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.core.ExtensionCoreMethod.endDataBySize
import com.gallarex.core.ExtensionCoreMethod.getHandlerMessage
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.saveStateChange
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.page2.PageLoader
import com.gallarex.core.base.page2.SimplePageCall
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler
import com.gallarex.core.itf.page.IPageEngine
import io.reactivex.rxjava3.core.Observable

class PostsListBusiness:BaseMapBusiness<PostsListViewModel>() {
    companion object{
        /**
         * Does nothing unless the binding and both text views exist. It first hides the button and
         * sets the default empty image, then lets the type pick the image, text, button label and
         * click action. An unknown type keeps the default image and the current text, and the
         * button shows the default label.
         */
        fun buildEmpityStateByList(viewmodel: ICommunityMainPageViewModel,databinding:LayoutCommunitySquareEmptyBinding?,type:String,target:String?,userId:Long?){
            android.util.Log.i("buildEmpityState", "buildEmpityStateByList: target = " + target+" , userId = "+userId)
            val emptyTextView = databinding?.idEmptyContentTv
            val strollTextView = databinding?.idGoTv
            if(databinding != null && emptyTextView != null && strollTextView != null) {
                strollTextView.visibility = View.GONE
                val isDarkMode = isHeatDarkMode()
                var emptyR = 0;
                var strollR = R.string.stroll_str;
                databinding.idEmptyIc.setImageResource(if(isDarkMode) R.mipmap.empty_list_dark else R.mipmap.empty_list_light)
                when(type){
                    "USER_EMPTY_POSTS_TIP"->{
                        databinding.idGoTv.visibility = View.GONE
                        databinding.idEmptyIc.setImageResource(if(isDarkMode) R.mipmap.ic_empty_posts_dark else R.mipmap.ic_empty_posts)
                        val myId = UserInfoRepository.instance().userId
                        // A null userId also counts as another user's page, for example userId 7
                        // with logged-in id 9 picks the "other" text.
                        emptyR =  if (userId == null || userId != myId) {
                            R.string.empty_posts_other_str
                        } else {
                            R.string.empty_posts_str;
                        }
                        // The click writes this list's target under REFRESH_POSTION_KEY in the
                        // view model's saved-state handle; the button stays hidden in this branch.
                        strollTextView.setOnClickListener {
                            saveStateChange("REFRESH_POSTION_KEY",viewmodel.localSavedStateHandle,target)
                        }
                    }
                    "USER_EMPTY_PRAISE_TIP"->{
                        emptyR = R.string.empty_parise_str
                        databinding.idGoTv.visibility = View.GONE
                        databinding.idEmptyIc.setImageResource(if(isDarkMode) R.mipmap.ic_empty_earth_dark else R.mipmap.ic_empty_earth)
                    }
                    "USER_EMPTY_COLLECT_TIP"->{
                        databinding.idGoTv.visibility = View.GONE
                        databinding.idEmptyIc.setImageResource(if(isDarkMode) R.mipmap.ic_empty_posts_dark else R.mipmap.ic_empty_posts)
                        val myId = UserInfoRepository.instance().userId
                        emptyR =  if (userId == null || userId != myId) {
                            R.string.empty_collect_post_other_str
                        } else {
                            R.string.empty_collect_post_str;
                        }
                        strollTextView.setOnClickListener {
                            saveStateChange("REFRESH_POSTION_KEY",viewmodel.localSavedStateHandle,target)
                        }
                    }
                    "UNLOGIN_EMPTY_TIP"->{
                        emptyR = R.string.un_login_empty_tip_str
                        strollR = R.string.go_login
                        strollTextView.visibility = View.VISIBLE
                        databinding.idEmptyIc.setImageResource(if(isDarkMode) R.mipmap.ic_empty_earth_dark else R.mipmap.ic_empty_earth)
                        strollTextView.setOnClickListener {
                            JumpByCommunitySupport.startWanToLogin()
                        }
                    }
                    "DATA_EMPTY"->{
                        // The same DATA_EMPTY type shows a network-error picture with a visible
                        // refresh button when offline, and the plain empty picture with the button
                        // hidden when connected.
                        if(!NetUtils.isConnected()){
                            databinding.idEmptyIc.setImageResource(if(isDarkMode) R.mipmap.ic_network_error_dark else R.mipmap.ic_network_error)
                            emptyR = R.string.network_error_str
                            strollR = R.string.refresh_str
                            strollTextView.visibility = View.VISIBLE
                            strollTextView.setOnClickListener {
                                saveStateChange("REFRESH_POSTION_KEY",viewmodel.localSavedStateHandle,target)
                            }
                        }else{
                            databinding.idEmptyIc.setImageResource(if(isHeatDarkMode()) R.mipmap.empty_list_dark else R.mipmap.empty_list_light)
                            emptyR = R.string.data_empty_str
                            strollR = R.string.refresh_str
                            strollTextView.visibility = View.GONE
                            strollTextView.setOnClickListener {
                                saveStateChange("REFRESH_POSTION_KEY",viewmodel.localSavedStateHandle,target)
                            }
                        }

                    }
                    "NO_HAD_DATA_EMPTY_TIP"->{
                        emptyR = R.string.no_had_follow_data_str
                        strollTextView.visibility = View.VISIBLE
                        strollTextView.setOnClickListener {
                            viewmodel.setCommunitPageByIndexType(5,1)
                        }
                    }
                    "NO_FOLLOW_USER_EMPTY_TIP"->{
                        databinding.idEmptyIc.setImageResource(if(isDarkMode) R.mipmap.ic_empty_earth_dark else R.mipmap.ic_empty_earth)
                        emptyR = R.string.follow_data_empty_tip_str
                        strollTextView.visibility = View.VISIBLE
                        strollTextView.setOnClickListener {
                            viewmodel.setCommunitPageByIndexType(5,1)
                        }
                    }
                    "TOP_EMPTY_TIP"->{
                        emptyR = R.string.empty_topice_str
                        strollTextView.visibility = View.GONE
                        databinding.idEmptyIc.setImageResource(if(isDarkMode) R.mipmap.ic_empty_topice_dark else R.mipmap.ic_empty_topice_day)
                    }
                }
                // Zero means no branch chose a text, so the text view keeps whatever it showed
                // before.
                if(emptyR != 0){
                    emptyTextView.setText(emptyR)
                }
                // Runs for every type, so branches that never change strollR show the default
                // label.
                strollTextView.setText(strollR)
            }


        }

        /***
         * For the cached chosen lists, an empty page marks the end of the data.
         */
        fun handlerListBusiness(
            pageEngine: IPageEngine<HeartCommunityPostsInfo>?,
            target: String?
        ){
            // Only the three chosen cache targets get an empty-page end check; any other target,
            // including null, leaves the engine's current check untouched.
            when(target){
                "CHOSEN_ALL_CACHE" ->{
                    if(pageEngine != null) {
                        pageEngine?.setCheckDataEnd {
                            it.size <= 0
                        }
                    }
                }
                "CHOSEN_DREAM_CACHE" ->{
                    if(pageEngine != null) {
                        pageEngine?.setCheckDataEnd {
                            it.size <= 0
                        }
                    }
                }
                "CHOSEN_WHITE_CACHE" ->{
                    if(pageEngine != null) {
                        pageEngine?.setCheckDataEnd {
                            it.size <= 0
                        }
                    }
                }
                else ->{}
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this object; plusOperateHeartFlag relies on it for its delayed work.
     */
    val handler = Handler();
    /**
     * Adds the music-play scroll listener only when the list uses a LinearLayoutManager; any other
     * layout manager, or none, gets no listener.
     */
    fun handlerMoveRecycle(recyclerView: RecyclerView,playMusicViewModel: IMusicPlayViewModel){
        val layoutManager = recyclerView.getLayoutManager();
        val manager = if(layoutManager is LinearLayoutManager){
            layoutManager
        }else{
            null
        }
        if(manager != null) {
            recyclerView.addOnScrollListener(IMusicPlayViewModel.HelpPlayByDreamOnScrollListener(playMusicViewModel,manager))
        }
    }

    fun handlerOnRefreshBusiness(targetValue: String?){
        // A null argument falls back to the agent's own target.
        val oneTarget = targetValue ?: getIAgent().target
        when(oneTarget){
            "USER_POSTS_TRAGET" ->{

            }
            "USER_COLLECT_TRAGET" ->{
            }
            "USER_LIEKS_TRAGET" ->{
            }
            else ->{}
        }
    }

    /**
     * Bit set of header parts: plusOperateHeartFlag ORs in 1 for tabs, 2 for featured, 4 for
     * modules and 8 for playlists. It starts at 15, so the head item is added from the first data
     * change.
     */
    var operateHeartFlag = 0xf
    /**
     * One lazily built item with itemType 1, reused for every insertion so the checks at the head
     * of the list compare against the same object.
     */
    private val topHeartCommunityPostsInfo by lazy {
        val zero = HeartCommunityPostsInfo()
        zero.itemType = 1
        zero;
    }
    /**
     * Does nothing when the engine or its real data is null. Otherwise it clears pending messages
     * and callbacks tagged with the same token, then posts the update to run 300 ms later.
     */
    private fun plusOperateHeartFlag(pageloaderInfo: IPageEngine<HeartCommunityPostsInfo>?, operateHeartFlag: Int){
         if (pageloaderInfo != null) {
             val datas = pageloaderInfo.realData();
             if (datas!= null) {
                 handler.removeCallbacksAndMessages("plusOperateHeartFlag");
                 handler.sendMessageDelayed(
                     getHandlerMessage(
                         "plusOperateHeartFlag",
                         handler,
                         Runnable {
                             Log.i(TAG, "plusOperateHeartFlag: operateHeartFlag = "+operateHeartFlag)
                             // Bits only accumulate, for example 0 or 4 or 1 gives 5; with the
                             // starting value of 15 the flag stays 15.
                             this@PostsListBusiness.operateHeartFlag =  this@PostsListBusiness.operateHeartFlag or operateHeartFlag
                             // Inserts the marker at index 0 only when absent; if the data is not
                             // a MutableList the safe cast yields null and nothing is added.
                             if(!datas.contains(topHeartCommunityPostsInfo)){
                                 (datas as? MutableList<HeartCommunityPostsInfo>)?.add(0, topHeartCommunityPostsInfo);
                             }
                             // Tells the notification view model about this list's target, so its
                             // observers see that the header changed.
                             val holderClient = getIAgent().holderClient as IPostListClient<HeartCommunityPostsInfo>?
                             holderClient?.musicViewModel?.notifycationViewModel?.targetNotifycationBean = NotifycationBean(getIAgent().target,0,false,-1)
                         }
                     ),300L
                 );
             }

         }
    }
    @SuppressLint("CheckResult")
    fun refreshHead(handler: IHolderAnySaveStateHandler, coLifeCycle: CoLifeCycle, array: Array<Int>){
        if(array.isNotEmpty() && array.get(0)==1) {
            val api = CoHttp.api(CommunityApi::class.java)
            Log.i(TAG, "handlerHeartTopLayout: remote communitiesPostGroups")
            api.communitiesPostGroups()
                .sub(coLifeCycle){
                    saveStateChange("anyTabs_key_L",handler.getLocalSavedStateHandle(),it)
                }
        }

        if(array.size > 1 && array.get(1)==1) {
            CoHttp.api(CommunityApi::class.java).communitiesRecommendsFeatured()
                .sub(coLifeCycle) {
                    saveStateChange("F_key_L",handler.getLocalSavedStateHandle(),it)
                }
        }

        if(array.size > 2 && array.get(2)==1) {
            CoHttp.api(CommunityApi::class.java).communitiesRecommendsModule()
                .sub(coLifeCycle){
                    saveStateChange("CommunitiesModuleInfo_key_L",handler.getLocalSavedStateHandle(),it)
                }
        }
    }
    /**
     * All setup below happens only for the chosen-all square target; for any other target this
     * method only logs.
     */
    fun handlerHeartTopLayout(pageEngine: IPageEngine<HeartCommunityPostsInfo>?,
                              lifecycleOwner: LifecycleOwner,
                              viewmodel: ICommunityMainPageViewModel,
                              myTargetValue: String?,
                              musicPlay: IMusicPlayViewModel,
                              postsListViewModel: PostsListViewModel
    ){
        Log.i(TAG, "handlerHeartTopLayout: PostsHeadViewModelHelp start target = "+myTargetValue)
        if(myTargetValue == "COMMUNITY_SQUARE_CHOSEN_ALL_TRAGET"){
            // This observer only logs the bean that plusOperateHeartFlag posts.
            musicPlay.notifycationViewModel.observerTargetNotifycationBean(lifecycleOwner){

                Log.i(TAG, "handlerHeartTopLayout: observerTargetNotifycationBean "+(it))
            }

            if(pageEngine != null) {
                // On every page data change the marker is put back at index 0 while the flag is
                // positive, for example after a refresh replaces the list and its first item is a
                // post.
                pageEngine?.holderDataChangeListeners?.addOnPageDataChange {
                    datas,isRefullData ->
                    if(operateHeartFlag > 0 && (datas.isEmpty() || datas.get(0) != topHeartCommunityPostsInfo )){
                        datas.add(0,topHeartCommunityPostsInfo)
                    }
                }
            }

            Log.i(TAG, "handlerHeartTopLayout: PostsHeadViewModelHelp start target = "+myTargetValue)
            // Reuses the helper stored in the PostsListViewModel, or creates one and stores it, so
            // later calls share the same header state.
            val  mPostsHeadViewModelHelp = postsListViewModel.mPostsHeadViewModelHelp ?: PostsHeadViewModelHelp(viewmodel as IHolderAnySaveStateHandler)
                .also {
                    postsListViewModel.mPostsHeadViewModelHelp = it
                };
            Log.i(TAG, "handlerHeartTopLayout: PostsHeadViewModelHelp get")
            val modulesPageLoidInfo = mPostsHeadViewModelHelp;
            (mPostsHeadViewModelHelp)?.observerAnyTabs(lifecycleOwner){
                Log.i(TAG, "handlerHeartTopLayout: observer observerAnyTabs")
                // The existing tab list is cleared and refilled in place. Each tab's page loader
                // gets a listener that raises bit 1 whenever that tab's data changes.
                var pairList = modulesPageLoidInfo.anyTabsPair ?: mutableListOf()
                pairList.clear()
                it?.forEach {
                    it.safePageLoad(lifecycleOwner,viewmodel as CoLifeCycle).holderDataChangeListeners2?.addOnPageDataChange{list,bean->
                        plusOperateHeartFlag(pageEngine,1)
                    };
                    pairList.add(it)
                    modulesPageLoidInfo.anyTabsPair = pairList
                }
                // Receiving the tab list itself also raises bit 1, even when the list is null or
                // empty.
                plusOperateHeartFlag(pageEngine,1)
            }
            mPostsHeadViewModelHelp?.observerCommunitiesRecommendsFeatured(lifecycleOwner){
                plusOperateHeartFlag(pageEngine,2)
            }
            mPostsHeadViewModelHelp?.observerCommunitiesModuleInfo(lifecycleOwner){
                val one = modulesPageLoidInfo
                // Marks the module data as refreshed before raising bit 4.
                one.refreshCommunitiesModuleFlag = 1
                plusOperateHeartFlag(pageEngine,4)
            }
            // Builds a page loader for recommended playlists. Each page request wraps one remote
            // call in an Observable that emits a single ListRespone and then completes. A null
            // response list becomes an empty list, and the raw response is also kept on the
            // helper.
            val recommendModulePageLoader = PageLoader.createInstance<PlaylistsRecommendsResponed.PlaysBean>(object : SimplePageCall<PlaylistsRecommendsResponed.PlaysBean>(lifecycleOwner) {
                override fun getRemoteData(
                    page: Int,
                    pageSize: Int
                ): Observable<ListRespone<PlaylistsRecommendsResponed.PlaysBean>> {
                    return Observable.create { emitter ->
                        CoHttp.api(CommunityApi::class.java).playlistsRecommends(page)
                            .sub(viewmodel as CoLifeCycle){
                                data ->
                                Log.i(this@PostsListBusiness.TAG, "getRemoteData: PlaylistsRecommends_pageload_key_L "+data?.list?.size)
                                modulesPageLoidInfo.mPlaylistsRecommendsResponed = data
                                val dataList = data?.list ?: arrayListOf()
                                emitter.onNext(ListRespone(dataList))
                                emitter.onComplete()
                            }
                    }
                }
            });

            recommendModulePageLoader.also {
                it.endDataBySize()
                // Each change in playlist data raises bit 8 in operateHeartFlag.
                it.holderDataChangeListeners2?.addOnPageDataChange{list,bean->
                    Log.i(TAG, "addOnPageDataChange: PlaylistsRecommends_pageload_key_L 2")
                    plusOperateHeartFlag(pageEngine,8)
                }
                it.thisNextTimeLimite = 1*3000L

                modulesPageLoidInfo.playlistsRecommendsPageLoad = it
                // Both tab indexes start at 0, so the first refresh targets the first tab.
                modulesPageLoidInfo.lastTabsIndex = 0
                modulesPageLoidInfo.tabsIndex = 0
                // Captured by the state observer below, so only the first refresh after this setup
                // fetches the post groups.
                var isFir = true;
                pageEngine?.observerState(lifecycleOwner) {
                    // 993: refresh started
                    if(it == 993){
                        // The first refresh requests all three header parts with arrayOf(1,1,1),
                        // and later ones send arrayOf(0,1,1), which skips the post groups. The
                        // playlist loader is refreshed every time.
                        refreshHead(viewmodel as IHolderAnySaveStateHandler,viewmodel as CoLifeCycle,arrayOf(if(isFir) 1 else 0,1,1))
                        recommendModulePageLoader.refresh()
                        isFir = false
                        // Continues only when tabsIndex is a valid position in a non-empty tab
                        // list, for example index 0 with one tab, so the get below stays in
                        // bounds.
                        if(modulesPageLoidInfo.anyTabsPair?.isNotEmpty() ?: false
                            && (modulesPageLoidInfo.anyTabsPair?.size?: -1) > modulesPageLoidInfo.tabsIndex
                            && modulesPageLoidInfo.tabsIndex >= 0){
                            Log.i(TAG, "handlerHeartTopLayout: tabsIndex = "+modulesPageLoidInfo.tabsIndex +" , lastTabsIndex = "+modulesPageLoidInfo.lastTabsIndex)
                            val item = modulesPageLoidInfo.anyTabsPair?.get(modulesPageLoidInfo.tabsIndex)
                            // The tab is tagged with the owner's hash code, so its
                            // refresh-finished observer is registered once per lifecycle owner
                            // rather than on every refresh.
                            if(item?.tag != lifecycleOwner.hashCode()){
                                item?.tag = lifecycleOwner.hashCode()
                                item?.pageLoader?.observerStateInfo(lifecycleOwner){
                                    // 991: refresh finished
                                    if(it.state == 991){
                                        Log.i(TAG, "handlerHeartTopLayout: 刷新子tabs 列表 结束")
                                        plusOperateHeartFlag(pageEngine,1)
                                    }
                                }
                            }
                            // A tab whose state is already 993 is not asked to refresh again;
                            // otherwise the refresh flag is set to 1 before the reload starts.
                            if(item?.state != 993){
                                Log.i(TAG, "handlerHeartTopLayout: 刷新子tabs 列表")
                                modulesPageLoidInfo.refreShAnyTabsFlag = 1
                                item?.pageLoader?.refresh()
                            }

                        }

                        Log.i(TAG, "observerStateInfo stateinfo : STATE_START_REFRASH = "+it)

                    }else{
                        Log.i(TAG, "observerStateInfo stateinfo : other = "+it)
                    }
                }
            }
        }
    }
}
