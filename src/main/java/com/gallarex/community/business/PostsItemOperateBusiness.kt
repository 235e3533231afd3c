/*
 * Handles the taps on one community post item: playing its music, opening the post, topic or
 * author pages, praising, collecting, sharing, replying, following and the more menu. Each
 * instance comes from the companion's instance methods. It holds weak references to a music view
 * model and a post item view model, the post, a target string for the hosting screen, a position
 * and the id of the user whose page is showing. Praise and collect requests go through
 * CommunityApi and sub on the item view model, and on success they post a PostsOperateOtto on
 * OttoBus instead of editing the post. The companion's handlerOttoOperate and handlerPraiseComment
 * then apply such events to list data and notify the adapter, and the companion also builds a
 * post's short music list.
 */
package com.gallarex.community.business

import android.util.Log
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoInfo
import com.gallarex.community.databinding.ItemSimpleMusicInfoBinding
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.base.client.FragmentClient
import com.gallarex.core.itf.holder.IHolderFragmentManager
import com.gallarex.core.util.ScreenUtil
import com.priteza.fenroren.library.base.OttoBus
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.ExtensionCommon.safeGetBaseContext
import com.fenroren.commonlib.bean.itf.ITitleBean
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.kt.ext.toast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.JumpByCommunitySupport.buriedPoint
import com.gallarex.community.JumpByCommunitySupport.onLoginRun
import com.gallarex.community.JumpByCommunitySupport.simpleToast
import com.gallarex.community.JumpByCommunitySupport.startPostsDetailActivity
import com.gallarex.community.JumpByCommunitySupport.startTopicDetailActivity
import com.gallarex.community.JumpByCommunitySupport.startUserCommunityDetailActivity
import com.gallarex.community.activity.TopiceMainActivity
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.CommentAuthorInfo
import com.gallarex.community.bean.CommentInfo
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.HeartCommunityPostsInfo.Companion.getMedalId
import com.gallarex.community.bean.HeartCommunityPostsInfo.Companion.getMedalLevelId
import com.gallarex.community.bean.PostSoundInfo
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.business.itf.IFollowBusiness
import com.gallarex.community.business.itf.IMusicSoundBusiness
import com.gallarex.community.business.itf.IPostTitleOperateBusiness
import com.gallarex.community.business.itf.IUserHeadBusiness
import com.gallarex.community.business.itf.IUserMedalBusiness
import com.gallarex.community.business.itf.IVipBusiness
import com.gallarex.community.business.MusicPlayBusiness.Companion.checkIsPlayMusicBySimpleInfo
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.IPostsDetailViewModel
import com.gallarex.community.viewmodel.itf.IPostsItemViewModel
import com.gallarex.core.ExtensionCoreMethod.linearLayoutManager
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.INotifyDataSetChanged2
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.holder.IHolderActivity
import com.zentador.libcomusic.common.CoMusicServiceConnection
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances come only from the companion's instance methods. Many
 * overrides here only forward to an interface's default implementation, and the explicit
 * super<...> picks which supertype to call.
 */
class PostsItemOperateBusiness private constructor() : IBusiness,
    IMusicSoundBusiness,IPostTitleOperateBusiness ,IFollowBusiness
,IVipBusiness, IUserHeadBusiness, IUserMedalBusiness{


    // Both view models are held weakly, so an item's business does not keep them alive. Once one
    // is cleared, every call that goes through get() simply skips its work.
    var mMusicPlayViewModel: WeakReference<IMusicPlayViewModel>? = null
    var mPostsItemViewModel: WeakReference<IPostsItemViewModel>? = null
    // Compared with "POSTS_DETAILE_TARGTE" to choose between detail and list analytics labels.
    // Compared with the USER_* values in userIvClick, and copied into the posted events as their
    // target.
    override var target: String? = null
    // 0 means no user page is showing, and userIvClick then skips its same-user check.
    var holderPostsUserId: Long = 0L
    // Set by instance, with -1 when the caller gives no position.
    var position =-1
    // The post every click reads at the moment of the click. When it is null, most clicks do
    // nothing.
    var info:HeartCommunityPostsInfo ? = null
    override var action: Int = 0


    /**
     * 如果是音乐播放进入,应该只是恢复音乐播放
     */
    override fun playClick(v: View?, onlyPlay: Boolean) {
        super.playClick(v, onlyPlay)
        // With onlyPlay, playback is requested only if this post's simple play info is not the
        // current music or the service is not playing. Reopening a post whose track already plays
        // therefore leaves it running.
        if (onlyPlay){
                info?.holderSimplePlayInfo?.let {
                    if (
                            !it.checkIsPlayMusicBySimpleInfo()
                            ||!CoMusicServiceConnection.getInstance().getPlaybackState().isPlaying()
                    ){
                        playClick(v)
                    }
                }
        }else {
            playClick(v)
        }

    }

    override fun playClick(v: View?) {
        super.playClick(v)
        vmRun {
            // A post without an author never asks the view model to play.
            info?.author?:return@vmRun
            // The business itself is handed over, so the view model can read the post's sound
            // through the getters below.
            it.playMusicByOperateBusiness(this)
        }
    }

    // Runs the action only while the music view model still exists. The play, topic, share and
    // more clicks all go through here.
    private fun vmRun(function:(IMusicPlayViewModel)->Unit){
        mMusicPlayViewModel?.get()?.let(function)
    }

    // Also reached from commentClick, and from musicLayoutClick outside the detail screen, so all
    // of these record the list label and open the post detail by func_id.
    override fun layoutClick(v: View?) {
        info?.run {
            buriedPoint(
                "new_community_clicks",
                "click_posts_list",
                "进入帖子详情"
            )
            startPostsDetailActivity(
                v.safeGetBaseContext(), this.func_id
            )
        }
    }


    override fun userIvClick(v: View?) {
        // Only the analytics label depends on target; the navigation below is the same for every
        // screen.
        if (target == "POSTS_DETAILE_TARGTE"){
            buriedPoint(
                "new_community_clicks",
                "click_posts_detail",
                "头像"
            )
        }else{
            buriedPoint(
                "new_community_clicks",
                "click_posts_list",
                "头像"
            )
        }
        info?.author?.id?.let {id->
            var startProfile: Boolean = info?.author?.is_deleted == true
            if (startProfile){
                simpleToast("用户已注销,没有任何数据!")
                return
            }
            val it = v.safeGetBaseContext()
            // When the avatar belongs to the user whose liked, posts or collect page is already
            // showing, a toast replaces the navigation. For example, holderPostsUserId 42, author
            // id 42 and target "USER_POSTS_TRAGET" open nothing.
            if (
                holderPostsUserId!=0L
                && id== holderPostsUserId
                && (target == "USER_LIEKS_TRAGET"
                        || target == "USER_POSTS_TRAGET"
                        || "USER_COLLECT_TRAGET" == target
                        )){
                // The toast text depends on whether that page belongs to the logged-in user.
                if (UserInfoRepository.instance().userId==holderPostsUserId){
                    simpleToast("已进入个人主页")
                }else{
                    simpleToast("已进入他人主页")

                }
                return
            }
            // The author object goes along with the id, so the user page gets the data already
            // loaded.
            startUserCommunityDetailActivity(
                it,id,userInfo = info?.author
            )
        }
    }

    override fun achieveClick(v: View?) {
        // Each medal and achievement click forwards to the IUserMedalBusiness default, which can
        // read holderMedalId and holderMedalLevelId below.
        super<IUserMedalBusiness>.achieveClick(v)
    }

    override fun allAchieveClick(v: View?) {
        super<IUserMedalBusiness>.allAchieveClick(v)
    }

    override fun medalClick(v: View?) {
        super<IUserMedalBusiness>.medalClick(v)
    }

    override fun medalClick(info: CommentAuthorInfo?) {
        super<IUserMedalBusiness>.medalClick(info)
    }

    /**
     * 话题
     */
    fun topicesClick(v: View){
        if (target == "POSTS_DETAILE_TARGTE"){
            buriedPoint(
                "new_community_clicks",
                "click_posts_detail",
                "帖子话题"
            )
        }else{
            buriedPoint(
                "new_community_clicks",
                "click_posts_list",
                "帖子话题"
            )
        }
        vmRun {
            // onTopices is true when the hosting activity is not a TopiceMainActivity. For a
            // Fragment client its activity is checked, and requireActivity needs the fragment to
            // be attached. Any other client is checked directly.
            var onTopices: Boolean =
                if (it.holderClient is Fragment){
                !(it.holderClient as Fragment).requireActivity().let { a ->
                        a is TopiceMainActivity
                    }
                }else{
                    !it.holderClient.let { a ->
                        a is TopiceMainActivity
                    }
                }
            // Inside the topic screen only a toast shows. Elsewhere the topic detail opens by the
            // topic's func_id as a Long, and a missing topic or id does nothing.
            if (!onTopices)toast("已进入当前话题")
            else info?.topic?.let {
                init_topic ->
                init_topic.func_id?.let {
                    id->
                    startTopicDetailActivity(id.toLong())
                }
            }
        }
    }




    @Deprecated("")
    fun lieksClick(v: View){
        if (target == "POSTS_DETAILE_TARGTE"){
            buriedPoint(
                "new_community_clicks",
                "click_posts_detail",
                "帖子点赞"
            )
        }else{
            buriedPoint(
                "new_community_clicks",
                "click_posts_list",
                "点赞"
            )
        }
        // This flag is set on the item view model before the login check, so it is set even when
        // the user is not logged in.
        mPostsItemViewModel?.get()?.guidelikesAction = 2
        onLoginRun {
            info?.let {
                 // A null praise flag counts as not praised. The request then sends 1 to praise,
                 // and a praised post sends 0 to take the praise back.
                 val   isIs_praise = it.isIs_praise ?: false
                 val   postsId = it.func_id
                // The request is made only while the item view model exists, because sub ties it
                // to that view model and its callbacks need it.
                mPostsItemViewModel?.get()?.let {
                    viewModel->
                    CoHttp.api(CommunityApi::class.java)
                        .praisesPosts(postsId,if (isIs_praise) 0 else 1)
                        .sub(viewModel,
                            failFun = praisePostsFailed,
                            succFun = praisePostsDone(isIs_praise,it,this,viewModel)
                        )
                }
            }
        }
    }

    // On the detail screen the interface default handles the tap. Everywhere else the music area
    // opens the post like the rest of the item.
    override fun musicLayoutClick(v: View) {
        if (target == "POSTS_DETAILE_TARGTE"){
            super.musicLayoutClick(v)
        }else{
            layoutClick(v)
        }
    }

    //收藏
    fun collectClick(v: View){
        if (target == "POSTS_DETAILE_TARGTE"){
            buriedPoint(
                "new_community_clicks",
                "click_posts_detail",
                "帖子收藏"
            )
        }else{
            buriedPoint(
                "new_community_clicks",
                "click_posts_list",
                "收藏"
            )
        }
        onLoginRun {
            info?.let {
                // Same toggle as praise: a null or false collect flag sends 1 and a collected post
                // sends 0. The result arrives only as an OttoBus event.
                val  isIs_collect = it.isIs_collect ?: false
                val  postsId = it.func_id
                mPostsItemViewModel?.get()?.let {
                    viewModel->
                    CoHttp.api(CommunityApi::class.java)
                        .collectsPosts(postsId,if (isIs_collect) 0 else 1)
                        .sub(viewModel,
                            failFun = collectPostsFailed,
                            succFun = collectPostsDone(isIs_collect,it,this,viewModel)
                        )
                }
            }
        }
    }

    //评论(与点击整体跳转进详情  效果一致)
    fun commentClick(v: View) {
        // A comment tap opens the post detail in the same way as a tap on the whole item.
        layoutClick(v)
    }

    //分享到站外
    fun shareOtherClick(v: View,articleId:Long) {
        if (target == "POSTS_DETAILE_TARGTE"){
            buriedPoint(
                "new_community_clicks",
                "click_posts_detail",
                "分享"
            )
        }else{
            buriedPoint(
                "new_community_clicks",
                "click_posts_list",
                "分享"
            )
        }
        // Without login the quick login route opens and nothing is shared. After login the share
        // dialog opens only when a post is bound.
        if (!UserInfoRepository.instance().isLogin){
            ARouter.getInstance().build("/activity/QuickLoginActivity")
                .navigation()
        }else{
            if (info!=null){
                vmRun (shareOtherAction(articleId))
            }
        }
    }

    //评论回复
    fun commentReplyClick(v: View) {
        // Passes PHONE_CHECK and the view's context to onLoginRun, so the reply box opens only
        // after that login check passes.
        onLoginRun(PHONE_CHECK,v.context){
            mPostsItemViewModel?.get()?.let {
                if (info?.func_id!=null){
                    // On a detail view model any comment chosen earlier is cleared before a reply
                    // to the post itself is prepared.
                    if (it is IPostsDetailViewModel){
                        it.thisClickComment = null
                    }
                    // An earlier reply that was never sent keeps its text as the new draft. A sent
                    // reply, or no earlier reply, gives null.
                    var cacheText: String? = it.replyReadyShow?.run {
                        if(!isSend)replayConmnent else null
                    }

                        // The new reply info holds the post id, three nulls, the hint text, the
                        // carried draft and the target, or an empty string when target is null.
                        it.replyReadyShow = ReplyOperateCommentInfo(
                            info?.func_id!!,null,null, null,"发一条有爱评论~",cacheText,target?:"")
                }
            }
        }
    }


    override fun simpleVipClick(v: View?) {
        super.simpleVipClick(v)
    }

    override fun simpleVipClickIndex(v: View?, index: Int) {
        super.simpleVipClickIndex(v, index)
    }


    // type picks the user dialog or the post dialog inside rightMoreAction, and nothing shows once
    // the music view model is gone.
    override fun rightMoreClick(v: View,type:Int) {
        vmRun (rightMoreAction(type,this))
    }

    override fun followUserClick(v: View) {
        super<IFollowBusiness>.followUserClick(v)
        // After the interface default, the follow request runs only when the item view model
        // exists and the post has an author id.
        mPostsItemViewModel?.get()?.let {
            if (info?.author?.id != null) {
                UserCommunityDetailBusiness.followUser(info?.author?.id!!,false,1,it)
            }
        }
    }

    // The unfollow dialog needs a client that is an IHolderActivity with an activity. A missing
    // author id returns from the method without a dialog.
    override fun unFollowUserClick(v: View) {
        super<IFollowBusiness>.unFollowUserClick(v)
        (mPostsItemViewModel?.get()?.holderClient as? IHolderActivity)?.holderActivity
            ?.supportFragmentManager?.let {
                JumpByCommunitySupport.showUnFollowDialog(it,info?.author?.id?:return)
            }
    }


    // Read from the current post on every access. The setter ignores its value, so the interface
    // cannot change it.
    override var holderMedalId: Int
        get() = info.getMedalId()
        set(value) {

        }

    // Like holderMedalId, this is taken from the post on every read and cannot be set.
    override var holderMedalLevelId: Int
        get() = info.getMedalLevelId()
        set(value) {

        }

    override fun musicCoverClick(v: View?) {

    }

    override fun whiteSoundClick(v: View?) {

    }


    // The post author's id, or null when no post or author is bound.
    override val holderUserId: Long?
        get() = info?.author?.id



    // The post's music, or null when no post is bound.
    override fun getPostsSoud(): PostSoundInfo? {
        return info?.postsMusic
    }






    /**
     * A failed praise or collect only shows the server's message; the post keeps its state.
     */
    private val praisePostsFailed: (CoApiError) -> Unit = { simpleToast(it.comsg) }

    private val collectPostsFailed: (CoApiError) -> Unit = { simpleToast(it.comsg) }

    /**
     * On success the animation stamp is set only when going from unpraised to praised, and the new
     * state goes out as a PRAISE_POST_TYPE event; its handlers flip is_praise and the count.
     */
    private fun praisePostsDone(
        isIs_praise: Boolean,
        info: HeartCommunityPostsInfo,
        business: PostsItemOperateBusiness,
        viewModel: IPostsItemViewModel
    ): (CoInfo?) -> Unit = {
        if (!isIs_praise) info.startPraiseAnimMark = System.currentTimeMillis()
        OttoBus.getInstance().post(
            PostsOperateOtto(
                postsId = info.func_id,
                userId = info.author?.id,
                operateType = PostsOperateOtto.PRAISE_POST_TYPE,
                target = business.target ?: viewModel.target ?: "",
                operateBoolean = !isIs_praise
            )
        )
    }

    /**
     * Same as praisePostsDone for collecting. The event carries the collecting user's id, which
     * the user page compares with its own user for the collect count.
     */
    private fun collectPostsDone(
        isIs_collect: Boolean,
        info: HeartCommunityPostsInfo,
        business: PostsItemOperateBusiness,
        viewModel: IPostsItemViewModel
    ): (CoInfo?) -> Unit = {
        if (!isIs_collect) info.startCollectAnimMark = System.currentTimeMillis()
        OttoBus.getInstance().post(
            PostsOperateOtto(
                postsId = info.func_id,
                userId = UserInfoRepository.instance().userId,
                operateType = PostsOperateOtto.COLLOECT_POST_TYPE,
                target = business.target ?: viewModel.target ?: "",
                operateBoolean = !isIs_collect
            )
        )
    }

    /**
     * Opens the share dialog for the article, when the view model's client is a fragment client.
     */
    private fun shareOtherAction(articleId: Long): (IMusicPlayViewModel) -> Unit = { viewModel ->
        (viewModel.holderClient as? FragmentClient)?.let {
            // Any client that is not a FragmentClient gets no share dialog.
            JumpByCommunitySupport.showShareArticleDialog(it, articleId)
        }
    }

    /**
     * The more dialog of the post (POSTS_DETAIL_TYPE) or of its author (USER_DETAIL_TYPE), shown
     * on the client's fragment manager.
     */
    private fun rightMoreAction(
        type: Int,
        business: PostsItemOperateBusiness
    ): (IMusicPlayViewModel) -> Unit = { viewModel ->
        val fragmentManager =
            (viewModel.holderClient as? IHolderFragmentManager)?.holderFragmentManager
        val author = business.info?.author
        if (fragmentManager != null) {
            // A missing author gives a null id and isMe false, so the user dialog then treats the
            // author as someone else.
            if (type == IPostTitleOperateBusiness.USER_DETAIL_TYPE) {
                JumpByCommunitySupport.showUserMoreDialog(
                    fragmentManager, author?.id, author?.isMe == true
                )
            } else {
                // Every type other than USER_DETAIL_TYPE falls through to the post dialog, which
                // gets 1, the post's func_id and whether the author is the current user.
                JumpByCommunitySupport.showMoreDialogByPosts(
                    fragmentManager, 1, business.info?.func_id, author?.isMe == true
                )
            }
        }
    }

    companion object{
        /**
         * The login requirement flag that commentReplyClick passes to onLoginRun.
         */
        const val PHONE_CHECK = 1048576
        const val TAG = "PostsOperate"
        /**
         * Wraps both view models in WeakReferences and hands everything on to the overload below.
         */
        @JvmStatic
        fun instance(
            mMusicPlayViewModel: IMusicPlayViewModel,
            mIPostsItemViewModel: IPostsItemViewModel,
            info:HeartCommunityPostsInfo,
            target: String?,
            postion: Int = -1,
            holderPostsUserId: Long = 0L
        ): PostsItemOperateBusiness {
            return instance(
                WeakReference(mMusicPlayViewModel),
                WeakReference(mIPostsItemViewModel),
                info,target,postion,holderPostsUserId
            )
        }

        @JvmStatic
        fun instance(
            mMusicPlayViewModel: WeakReference<IMusicPlayViewModel>,
            mIPostsItemViewModel: WeakReference<IPostsItemViewModel>,
            info:HeartCommunityPostsInfo,
            target: String?,
            postion: Int = -1,
            holderPostsUserId: Long = 0L
        ): PostsItemOperateBusiness {
            // Each call builds a new business object, so every bound item holds its own post and
            // target.
            val pob = PostsItemOperateBusiness()
            pob.mMusicPlayViewModel = mMusicPlayViewModel
            pob.mPostsItemViewModel =mIPostsItemViewModel
            pob.info = info
            pob.position = postion
            pob.target = target
            pob.holderPostsUserId = holderPostsUserId
            return pob
        }



        /**
         * Applies a post event to one list entry. With the default business type 90, a post whose
         * func_id matches the event changes as follows: 4 sets the collect state and count, 2 sets
         * the praise state and count, and 5 lowers the comment count.
         */
        fun  handlerOttoOperate(operate: PostsOperateOtto,
                                anyInfo:Any, notifycation: INotifyDataSetChanged2,
                                target:String? = null,
                                position: Int =-1,
                                operateByBusinessType:Int = 90){
            when (anyInfo) {
                is HeartCommunityPostsInfo -> {
                    when (operateByBusinessType) {
                        90->{
                            if (anyInfo.func_id == operate.postsId) {
                                when (operate.operateType) {
                                    4->{
                                        anyInfo.isIs_collect = operate.operateBoolean
                                        // Counts never go below zero. For example, praise_count 5
                                        // with a true event becomes 6, and 0 with a false event
                                        // stays 0.
                                        if (anyInfo.isIs_collect)anyInfo.collect_count = anyInfo.collect_count + 1
                                        else if (anyInfo.collect_count>0)anyInfo.collect_count = anyInfo.collect_count - 1
                                    }
                                    2->{
                                        anyInfo.isIs_praise = operate.operateBoolean
                                        if (anyInfo.isIs_praise)anyInfo.praise_count = anyInfo.praise_count + 1
                                        else if (anyInfo.praise_count>0)anyInfo.praise_count = anyInfo.praise_count - 1
                                    }
                                    5->{
                                        /**
                                         * 规避下  才1
                                         */
                                        if (anyInfo.getComment_count() in 1 until 999)anyInfo.comment_count = anyInfo.comment_count - 1
                                        Log.i("PostsEngineSupport", "onMessage: HandlerPostsOperateOtto operateType = ${operate.operateType}")
                                    }
                                }
                                Log.i("PostsEngineSupport", "onMessage: HandlerPostsOperateOtto operateType = ${operate.operateType}")
                                // Any post whose id matches is refreshed, even when the event's
                                // type fits none of the cases above.
                                notifycation.notifyDataSetChangedOnly(1)
                            }
                        }
                        91->{
                            if (anyInfo.func_id == operate.postsId) {
                                when (operate.operateType) {
                                }
                            }
                        }
                    }
                }
                is CommentInfo -> {
                    if (operate.commentId!=null
                        &&operate.commentId==anyInfo.comment_id
                        && operateByBusinessType == 91
                    ) {
                        when (operate.operateType) {
                        }
                    }
                }
            }

        }

        /**
         * Sets the comment's praise flag and moves its count by one, never below zero, then
         * refreshes the list.
         */
        fun changePraiseComment(
            commentInfo: CommentInfo,
            operate: PostsOperateOtto,
            iNotifyDataSetChanged: INotifyDataSetChanged2
        ) {
            commentInfo.is_praise = operate.operateBoolean
            if (operate.operateBoolean)commentInfo.praise_count = commentInfo.praise_count + 1
            else if (commentInfo.praise_count>0)commentInfo.praise_count = commentInfo.praise_count - 1
            iNotifyDataSetChanged.notifyDataSetChangedOnly()
        }

        fun handlerPraiseComment(operate: PostsOperateOtto,
                                 realData: List<ReplysCommentInfo>?,
                                 iNotifyDataSetChanged: INotifyDataSetChanged2){
            // Events without a comment id are ignored.
            if (operate.commentId==null
            )return
            when(operate.operateType){
                5 -> {
                    realData?.let{
                        var haveRemove: Boolean = false

                        // The loop runs over a copy, so removing from realData inside it does not
                        // break the iteration. realData must really be an ArrayList for the cast
                        // below.
                        val copyData: MutableList<ReplysCommentInfo> = mutableListOf<ReplysCommentInfo>().apply { addAll(
                            realData
                        ) }
                        copyData.forEach {
                            // A reply whose own comment was deleted is removed. A reply that only
                            // quotes the deleted comment stays and gets its quote marked deleted.
                            if (it.comment.comment_id == operate.commentId) {
                                Log.i(TAG, "handlerPraiseComment: 1")
                                (realData as ArrayList).remove(it)
                                haveRemove = true
                            } else if (it.quote?.comment_id == operate.commentId) {
                                Log.i(TAG, "handlerPraiseComment: 2")
                                it.quote?.is_deleted = true
                                haveRemove = true
                            }
                        }
                        // The list is refreshed only when something was removed or marked.
                        if (haveRemove)iNotifyDataSetChanged.notifyDataSetChanged()
                    }
                }
                1 -> {
                    realData?.let{
                        // Only the first reply whose comment id matches is updated, and return@let
                        // stops the loop there. Praise on quoted comments is not touched.
                        it.forEach {
                            if (it.comment.comment_id == operate.commentId) {
                                changePraiseComment(it.comment,operate,iNotifyDataSetChanged)
                                return@let
                            }
                        }
                    }
                }
            }
        }

        /**
         * Space between the rows of a post's music list.
         */
        private fun musicItemDecoration(recyclerView: RecyclerView): RecyclerView.ItemDecoration {
            // An 8 dp gap between rows.
            val space = ScreenUtil.getDp(8)
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The first row gets no top offset and every later row gets the gap, so no
                    // space shows above the list.
                    if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
                }
            }
        }

        /**
         * The rows of a post's music list: number and title of each track; the last row also shows
         * the post's track count.
         */
        private fun musicListLayoutManager(
            musicList: List<ITitleBean>,
            information: HeartCommunityPostsInfo
        ): (LinearLayoutManager) -> RecyclerView.Adapter<*> = {
            musicList.adapter(ItemSimpleMusicInfoBinding::class.java) { binding, bean, position ->
                binding.bean = bean
                // Row numbers start at 1.
                binding.idPositionText.text = (position + 1).toString()
                // Only the last row gets the post's music. With three tracks, rows 1 and 2 get
                // null and row 3 shows the track count.
                binding.posts =
                    if (position == musicList.size - 1) information.postsMusic else null
            }
        }

        fun handlerMusicListType(info: HeartCommunityPostsInfo, idRecycle2: RecyclerView) {
            // Nothing is set up unless the post's music is a list. A null playlist gives an empty
            // list.
            if (info.postsMusic.isMusicList()
            ){
                var musicList: List<ITitleBean> =
                    info.playlist?.list?: mutableListOf<ITitleBean>()
                // At most the first three tracks are shown. Exactly three produces a new list
                // holding the same three.
                if (musicList.size >=3)musicList = mutableListOf(musicList[0],musicList[1],musicList[2])
                // The tag marks a list already set up. This stops a reused view from stacking a
                // second decoration. Every bind builds the list for its post.
                if (idRecycle2.tag==null
                ){
                    idRecycle2.addItemDecoration(
                        musicItemDecoration(
                            idRecycle2
                        )
                    )
                    idRecycle2.tag="this"
                }
                // A new adapter is built from this post's tracks on every bind, so a reused view
                // never shows an earlier post's list.
                idRecycle2.linearLayoutManager(
                    make = musicListLayoutManager(musicList,information=info)
                )
            }
        }

    }


    // Does nothing after a business has run.
    override fun afterHandlerBusiness() {

    }

    // Always returns null, so no business follows this one.
    override fun <Next:IBusiness> getNext(businessClass: Class<Next>): Next? {
        return null
    }

}
