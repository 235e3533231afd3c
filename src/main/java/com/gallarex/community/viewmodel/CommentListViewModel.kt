/*
 * Gives a client view model that implements both the post-detail and comment interfaces. It holds
 * the clicked comment and the joinComment value, and leaves its page and choice callbacks empty.
 */
package com.gallarex.community.viewmodel

import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.business.PostsDetailBusiness
import com.gallarex.community.viewmodel.itf.ICommentViewModel
import com.gallarex.community.viewmodel.itf.IPostsDetailViewModel
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.itf.IClient

/**
 * 评论列表
 */
class CommentListViewModel : ClientViewModel<IClient, PostsDetailBusiness>(),
    IPostsDetailViewModel, ICommentViewModel {

    override var thisClickComment: CommentResponed? = null
    /**
     * Starts at 0 rather than null, although the type allows null.
     */
    override var joinComment : Long?= 0

    /**
     * Both overrides do nothing, so changing the page or choosing a reply has no effect here.
     */
    override fun changeCommentPage(page: Int) {
    }

    override fun chooseComment(replysCommentInfo: ReplysCommentInfo) {
    }

}
