/*
 * Loads one post's detail over HTTP into postsDetailInfo and shows a toast when loading fails. The
 * init block tags the view model with POSTS_DETAILE_TARGTE, the same value getPlayInfoTarget
 * returns, but only when the holder client is a PostsDetailFragment.
 */
package com.gallarex.community.viewmodel

import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.business.PostsDetailBusiness
import com.gallarex.community.client.IPostsDetailClient
import com.gallarex.community.fragment.PostsDetailFragment
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.INotifyDataSetChangedViewModel
import com.gallarex.community.viewmodel.itf.IPostsDetailViewModel
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.ExtensionCoreMethod.sub

class PostsDetailViewModel :
    ClientViewModel<IPostsDetailClient, PostsDetailBusiness>(),
    IPostsDetailViewModel,
    IMusicPlayViewModel,
    INotifyDataSetChangedViewModel {


    companion object {
        //评论的两个分类
        const val RECOMMEND_INDEX = 0 //推荐
        const val NEWS_INDEX = 1 //最新评论
        const val POSTS_DETAILE_TARGTE = "POSTS_DETAILE_TARGTE"
    }



    init {
        // The client check runs inside runOnUiThread, so target is set when that block runs rather
        // than during construction; for any other client, target keeps its prior value.
        runOnUiThread {
            //动态详情
            if (this.holderClient is PostsDetailFragment) target = POSTS_DETAILE_TARGTE
        }
    }

    //记录一下，开始的评论有没有操作
    override var thisClickComment: CommentResponed? = null

    override var joinComment: Long? = 0






    fun loadPostsDetail() {
        // With a null postsId no request is sent and postsDetailInfo keeps its old value.
        postsId?.let {
            CoHttp.api(CommunityApi::class.java).postsDetail(it).sub(this, failFun = { e ->
                //处理动态错误
                if (e != null && e.status == 34) {
                    TopTextWithOKIconToast(e.comsg).show()
                } else {
                    JumpByCommunitySupport.simpleToast(e?.comsg)
                }
            }) { info ->
                postsDetailInfo = info
            }
        }
    }


    override fun getPlayInfoTarget() = POSTS_DETAILE_TARGTE

    override fun getNotifycationViewModel(): INotifyDataSetChangedViewModel  = this

    /**
     * No tab index is checked, so every page number goes to recommendPage.
     */
    override fun changeCommentPage(page: Int) { recommendPage = page }



}
