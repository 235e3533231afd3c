/*
 * Pages through the comments of one post and patches the loaded list in place after the user posts
 * a comment or reply. The target string given at construction picks the request: RECOMMEND_TARGET
 * calls recommendsCommunities, NEWS_TARGET calls lastRecommendsCommunities, and any other value
 * gets no request. hodlerAdapter binds each CommentResponed row, styling it for dark mode and
 * wiring long-press handlers that open CommentOperatePopup with a ReplyOperateCommentInfo stamped
 * with this target. When a post succeeds, successCommentListHandler gets such an info back and
 * reads PostsDetailViewModel.thisClickComment to decide where the new entry goes. It then calls
 * notifyDataSetChanged.
 */
package com.gallarex.community.business.list

import android.graphics.Color
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.business.CommentBusiness
import com.gallarex.community.business.PostsDetailBusiness
import com.gallarex.community.databinding.ItemPostsCommentBinding
import com.gallarex.community.dialog.CommentOperatePopup
import com.gallarex.community.fragment.PostsCommentListFragment
import com.gallarex.community.viewmodel.PostsDetailViewModel
import com.gallarex.community.viewmodel.itf.ICommentViewModel
import com.gallarex.community.viewmodel.itf.IPostsDetailViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable
import com.gallarex.core.ExtensionCoreMethod.toJson
import com.gallarex.core.ExtensionCoreMethod.topInstance
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.itf.INotifyDataSetChanged
import com.gallarex.core.itf.holder.IHolderActivity
import com.gallarex.core.itf.holder.IHolderContext
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.itf.page.Book
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.util.ScreenUtil
import io.reactivex.rxjava3.core.Observable

/**
 * Ties the paging engine to PostsDetailBusiness and returns itself as the Book, so paging and
 * binding share the business, client and target passed in here.
 */
@Deprecated("过期")
class PostsCommentsPage(client: IRefreshViewClient,life: IHolderActivity,target:String) : BasePageEngine<PostsDetailBusiness,CommentResponed>(client,life,target),Book {
    companion object{
        const val NEWS_TARGET = "NEWS_TARGET"
        const val NEWS_TARGET_CACHE = "NEWS_TARGET_CACHE"
        const val RECOMMEND_TARGET = "RECOMMEND_TARGET"
        const val RECOMMEND_TARGET_CACHE = "RECOMMEND_TARGET_CACHE"
        const val TAG = "PostsComments"

        /**
         * Inserts a just-posted comment into the already loaded list instead of reloading it. It
         * works only when realData() is an ArrayList, newInfo and its onSuccessCommentInfo are
         * non-null, and a PostsDetailViewModel can be found from the fragment; if any of these
         * fails it returns without notifying.
         */
        fun successCommentListHandler(newInfo:ReplyOperateCommentInfo?, myTarget:String?, pageEngine:IPageEngine<*>?,mNotifyDataSetChanged:INotifyDataSetChanged,providerFragment:PostsCommentListFragment){
            Log.i(TAG,"successCommentListHandler:myTarget =${myTarget} , info.target = ${newInfo?.fromTarget}")
            val list = pageEngine?.realData()
            // The safe cast means a list that is not an ArrayList ends the handler at the next
            // checks, because the method must add and remove entries.
            val  response = (list as? ArrayList<CommentResponed>)
            if(newInfo==null) return
            if(response==null) return
            if(newInfo.onSuccessCommentInfo == null) return
            val detailViewModel = providerFragment.topInstance<PostsDetailViewModel>()
            if(detailViewModel==null) return
            Log.i(TAG,"successCommentListHandler: 1")
            // With no clicked comment and neither id set, the post is a new first-level comment on
            // the post itself. It is returned from here for every target, but only the NEWS list
            // shows it.
            if(detailViewModel.thisClickComment==null&&newInfo.commentId==null&&newInfo.second_commentId==null){
                Log.i(TAG,"successCommentListHandler: 2")
                //一条评论。
                if(myTarget== NEWS_TARGET){
                    // The new comment goes to index 0 so that the latest list keeps its
                    // newest-first order.
                    response.add(0,CommentResponed(
                        comment = newInfo.onSuccessCommentInfo?.comment,
                        hiddenReplysShowTowLeavePadding = false
                    ))
                    Log.i(TAG,"successCommentListHandler: notifyDataSetChanged 33   ---->")
                    mNotifyDataSetChanged.notifyDataSetChanged()
                    // The scroll runs on the UI thread and only while the fragment is still added,
                    // because recycleView() depends on an attached fragment.
                    providerFragment.activity?.runOnUiThread {
                        if(providerFragment.isAdded)
                            providerFragment.recycleView()?.scrollToPosition(0)
                    }
                }
                return
            }
            Log.i(TAG,"successCommentListHandler: 3 ->")
            Log.i(TAG,"successCommentListHandler: 3 thisClickComment = ${detailViewModel.thisClickComment?.toJson()}")
            Log.i(TAG,"successCommentListHandler: 3 newInfo = ${newInfo.toJson()}")
            // Any reply needs the comment the user tapped; without it there is no container to
            // attach the reply to.
            val clickTowCommentContainer = detailViewModel.thisClickComment?:return
            // Only one of the two lists counts the reply. The list it came from counts it; if
            // fromTarget is missing, the NEWS list counts it. For example, with myTarget =
            // RECOMMEND_TARGET and fromTarget = NEWS_TARGET the count stays as it was.
            if(myTarget==newInfo.fromTarget)
                clickTowCommentContainer.reply_count ++ //评论数量+1
            else{
                // recommend 的目标 加一个。
                if((newInfo.fromTarget.isNullOrEmpty()&&myTarget== NEWS_TARGET))
                    clickTowCommentContainer.reply_count ++ //评论数量+1
            }
            Log.i(TAG,"successCommentListHandler: 4")
            val success = newInfo.onSuccessCommentInfo!!
            var containerIsDone = false
            Log.i(TAG,"successCommentListHandler: 5")
            // Finds the loaded entry whose comment_id matches the tapped comment. If it is not
            // found, nothing is inserted, but the list is still notified below.
            for (commentResponed in response) {

                if(commentResponed.comment?.comment_id != clickTowCommentContainer.comment?.comment_id){
                    continue
                }
                Log.i(TAG,"successCommentListHandler: 6")
                if(myTarget== NEWS_TARGET){
                    Log.i(TAG,"successCommentListHandler: 7")
                    // A reply to a first-level comment moves that comment to the top of the NEWS
                    // list. The break after this block is what stops the loop from continuing over
                    // the list it has just changed.
                    if(newInfo.second_commentId==null&&newInfo.commentId==null){ //一级评论。 回复一级评论。
                        response.remove(commentResponed)
                        response.add(0,commentResponed)
                    }
                    // Creates and stores an empty replys list on first use so later replies append
                    // to the same list.
                    val replys  = if(commentResponed.replys==null) {
                        Log.i(TAG,"successCommentListHandler: 8")
                        ArrayList<ReplysCommentInfo>().also { commentResponed.replys =  it}
                    }else {
                        Log.i(TAG,"successCommentListHandler: 9")
                        (commentResponed.replys!!)
                    }
                    // A reply to a second-level reply is built without a quote. For example,
                    // commentId = 5 with second_commentId = null gives a ReplysCommentInfo without
                    // a quote, while commentId = 5 with second_commentId = 7 adds a copy of
                    // success.quote.
                    val info = if (newInfo.second_commentId == null && newInfo.commentId != null) {  //一级评论 回复二级评论
                        Log.i(TAG, "successCommentListHandler: 9 ,1")
                        ReplysCommentInfo(success.comment.copy())
                    } else {
                        Log.i(TAG, "successCommentListHandler: 9 ,2")
                        ReplysCommentInfo(success.comment.copy(), success.quote?.copy())
                    }
                    commentResponed.reply_count ++
                    replys.add(0, info)
                }else if(myTarget == RECOMMEND_TARGET){
                    Log.i(TAG,"successCommentListHandler: 10")
                    val replys  = if(commentResponed.replys==null) {
                        Log.i(TAG,"successCommentListHandler: 11")
                        ArrayList<ReplysCommentInfo>().also { commentResponed.replys =  it}
                    }else {
                        Log.i(TAG,"successCommentListHandler: 12")
                        (commentResponed.replys!!)
                    }
                    val info = if (newInfo.second_commentId == null && newInfo.commentId != null)  //一级评论 回复二级评论
                        ReplysCommentInfo(success.comment.copy())
                    else
                        ReplysCommentInfo(success.comment.copy(), success.quote?.copy())
                    commentResponed.reply_count ++
                    replys.add(0, info)
                }
                // Marks that a matching entry was updated; only the first match is handled.
                containerIsDone = true
                break
            }
            if((!containerIsDone&&myTarget == NEWS_TARGET)){
                Log.i(TAG,"successCommentListHandler: 13")
            }
            mNotifyDataSetChanged.notifyDataSetChanged()
        }
    }


    override fun holderBook(): Book  = this
    /**
     * One popup is created per page and shared by every row's long-press handlers. It needs client
     * to be an IHolderContext and life to be an IHolderCoLifeCycle, or the casts throw when the
     * page is built.
     */
    var mCommentOperatePopup = CommentOperatePopup.instance(client as IHolderContext,life as IHolderCoLifeCycle,target)
    /**
     * Author id of the post, filled in lazily during the first binding that can find a
     * PostsDetailViewModel.
     */
    var postsUserId:Long? = null;

    var _16 = ScreenUtil.dp2px(16)
    /**
     * Converted once to pixels so that binding compares and sets padding without converting again.
     */
    var _8 = ScreenUtil.dp2px(8)

    /**
     * Builds the adapter factory. Each bind restyles the row for the current dark-mode state, so a
     * theme change shows up on the next bind.
     */
    override fun hodlerAdapter(): ((ISource<CommentResponed>) -> RecyclerView.Adapter<*>) ?= {
        source -> source.adapter(ItemPostsCommentBinding::class.java, {dataBinding,info:CommentResponed,i->
                val darkMode = ExtensionCoreMethod.isHeatDarkMode()

            // Rows are recycled, so non-first rows must have their top padding reset to 0.
            // Otherwise a view that once showed row 0 would keep its 8dp gap. The check first
            // avoids calling setPadding when the value is already right.
            if(i==0){ //处理 内边距 问题。
                if(dataBinding.root.paddingTop!=_8)
                    dataBinding.root.setPadding(0,_8,0,0)
            }else if(dataBinding.root.paddingTop!=0){
                dataBinding.root.setPadding(0,0,0,0)
            }


                dataBinding.uicons.alpha = if(darkMode) 0.8f else 1.0f
                dataBinding.uicons2.alpha = if(darkMode) 0.8f else 1.0f
                dataBinding.uicons3.alpha = if(darkMode) 0.8f else 1.0f

                // A CommentBusiness is bound only when the business agent implements
                // ICommentViewModel; otherwise the binding's previous business value stays.
                var commentBus = business.halderAgent
                if(commentBus is ICommentViewModel){
                    dataBinding.business = CommentBusiness.createrInstance(commentBus,info,business.postId(),target,i)
                }

                // The lookup stops once postsUserId is non-null. While no view model or author id
                // is found, it is tried again on every bind.
                if(postsUserId ==null&&client is IHolderViewModelProvider) {
                    val detailViewModel = (client as IHolderViewModelProvider).topInstance<PostsDetailViewModel>()
                    if(detailViewModel!=null)
                        postsUserId = detailViewModel.postsDetailInfo?.article?.author?.id
                }

                IPostsDetailViewModel.handlerExpandableTextViewByCommentiContent(client,business,dataBinding, info, target)
                dataBinding.idLabelIv.setImageResource(if(darkMode) R.mipmap.ic_creator_label_dark else R.mipmap.ic_creator_label_light);
                dataBinding.idLabel1Iv.setImageResource(if(darkMode) R.mipmap.ic_creator_label_dark else R.mipmap.ic_creator_label_light);
                dataBinding.idLabel2Iv.setImageResource(if(darkMode) R.mipmap.ic_creator_label_dark else R.mipmap.ic_creator_label_light);

            dataBinding.idLine3.alpha = if(darkMode) 0.2f else 0.7f
            dataBinding.idReplayCountTv.setTextColor(
                Color.parseColor(
                    if(darkMode) "#7498CA" else "#486BB1"
                )
            )
            dataBinding.ivShowComment.setColorFilter(Color.parseColor(if(darkMode) "#7498CA" else "#486BB1"));

            dataBinding.idUserIv.alpha = if(darkMode) 0.8f else 1.0f
                dataBinding.idUserTowIv.alpha = if(darkMode) 0.8f else 1.0f
                dataBinding.idUser2TowIv.alpha = if(darkMode) 0.8f else 1.0f

            dataBinding.idLine1.alpha = if(darkMode) 0.2f else 0.4f
            dataBinding.idLine2.alpha = if(darkMode) 0.2f else 0.4f

                dataBinding.idLikesIv.alpha = if(darkMode) 0.8f else 1.0f
                dataBinding.idRecommendLikesIv.alpha = if(darkMode) 0.8f else 1.0f
                dataBinding.idRecommend2LikesIv.alpha = if(darkMode) 0.8f else 1.0f
                // Long-press handlers are re-registered on every bind so they capture this row's
                // comment.
                onLongClickReportHandler(dataBinding,info, target)

            })
    }

    /**
     * Long-pressing the top comment or either reply preview opens the operate popup with a reply
     * prefilled to that comment's author. Ids, content and author are read at bind time and
     * captured by each listener.
     */
    internal fun onLongClickReportHandler(dataBinding: ItemPostsCommentBinding, info: CommentResponed, target:String) {
        val postId = business.postId()
        val commentId = info.comment?.comment_id
        val content = info.comment?.checkContent()
        val toUser = info.comment?.author
        dataBinding.idTopCommentTv
            .setOnLongClickListener { v ->
                mCommentOperatePopup.show(
                    ReplyOperateCommentInfo(
                        postId,
                        commentId = commentId,
                        replayConmnent = content,
                        authorInfo = toUser,
                        replayTip = "回复 ${toUser?.checkName() ?: ""}",
                        fromTarget = target), v.x.toInt(),v.y.toInt(),v)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        val replayComment =  info.holderReplysComment
        // Reply previews get a handler only when the row holds that reply. The popup is anchored
        // at 0,0 for replies but at the view's position for the top comment.
        if(replayComment!=null){

            val commentId = replayComment.comment_id
            val content = replayComment.checkContent()
            val toUser = replayComment.author
            dataBinding.idReplayContentTv
                .setOnLongClickListener { v ->
                    mCommentOperatePopup.show(
                        ReplyOperateCommentInfo(
                            postId,
                            commentId = commentId,
                            replayConmnent = content,
                            authorInfo = toUser,
                            replayTip = "回复 ${toUser?.checkName() ?: ""}",
                            fromTarget = target), 0,0,v)
                    true
                }
        }

        val replayComment2 =  info.holderReplysCommentTow
        if(replayComment2!=null){
            val commentId = replayComment2.comment_id
            val content = replayComment2.checkContent()
            val toUser = replayComment2.author

            dataBinding.idReplay2ContentTv
                .setOnLongClickListener { v ->
                    mCommentOperatePopup.show(
                        ReplyOperateCommentInfo(
                            postId,
                            commentId = commentId,
                            replayConmnent = content,
                            authorInfo = toUser,
                            replayTip = "回复 ${toUser?.checkName() ?: ""}",
                            fromTarget = target), 0,0,v)
                    true
                }
        }

    }


    /**
     * Maps a page index to a request for this page's target. Any other target, including the
     * _CACHE constants, yields null.
     */
    override fun holderObservable(): ((Int) -> Observable<ListRespone<CommentResponed>>?) ?= {
        page ->
        Log.i(TAG, "holderObservable: ${business.postId()} , target = ${target}")
        when(target){
            RECOMMEND_TARGET->{ //热评
                // Responses are converted with asListResponeObservable and bound to the page's
                // CoLifeCycle.
                CoHttp.api(CommunityApi::class.java).recommendsCommunities(page,business.postId(),pageSize()).asListResponeObservable(coLifeCycle as CoLifeCycle, true)
            }
            // The latest-comments request also sends the view model's joinComment, and sends 0
            // when the client is not a view-model provider or has no value.
            NEWS_TARGET->{
                (CoHttp
                    .api(CommunityApi::class.java))
                    .lastRecommendsCommunities(page,
                        business.postId(),
                        (client as? IHolderViewModelProvider).topInstance<PostsDetailViewModel>()?.joinComment?:0,
                        size = pageSize())
                    .asListResponeObservable(coLifeCycle as CoLifeCycle, true)
            }
            else->null
        }
    }

    /**
     * The same value is sent as the page size in both requests.
     */
    override fun pageSize(): Int  = 10

    /**
     * Page indices start at 0, which is the first page value holderObservable passes to the API.
     */
    override fun thisStartPage(): Int  = 0
}
