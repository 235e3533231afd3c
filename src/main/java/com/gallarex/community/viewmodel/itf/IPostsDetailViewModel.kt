/*
 * Holds the comment-side state of a post detail screen as default interface members. Post id, post
 * info, comment page, empty-size value, comment to add and send-success result are each kept under
 * a string key in a saved-state holder through ExtensionCoreMethod. Each observer method registers
 * a lifecycle-bound Observer on the same key its property uses. Most keys live in the holder
 * reached by casting this to IHolderSavedStateHandler, a cast that cannot fail because the
 * interface inherits that type through IPostsEngineViewModel. successComment and refreshIndex use
 * localSavedStateHandle instead, so their values and observers stay in that separate store.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.community.bean.PostsDetailInfo
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.business.PostsDetailBusiness
import com.gallarex.community.databinding.ItemPostsCommentBinding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.itf.IHolderSavedStateHandler

/**
 * Implementers must still supply the members that have no body here, such as joinComment,
 * thisClickComment and changeCommentPage from IPostsEngineViewModel.
 */
interface IPostsDetailViewModel : IPostsEngineViewModel, IPostsItemViewModel {

    companion object {

        /**
         * Two list index values, 0 and 1, for the recommended and newest comment lists.
         */
        const val RECOMMEND_COMMENTS_INDEX = 0
        const val NEWS_COMMENTS_INDEX = 1

        const val REPLAY_THIS_COMMENT_KEY = "REPLAY_THIS_COMMENT_KEY"

        const val TAG = "ViewByCommentiContent"

        const val REFRESH_COMMENT_LIST_KEY_L: String = "REFRESH_COMMENT_LIST_KEY"

        const val SEND_COMMENT_SUCCESS_KEY_L: String = "SEND_COMMENT_SUCCESS_KEY_L"
        const val THIS_CLICK_REPLAY_COMMENT_KEY = "THIS_CLICK_REPLAY_COMMENT"
        const val JOIN_COMMENT_KEY = "JOIN_COMMENT"
        const val EMPTY_SHOW_KEY = "EMPTY_SHOW_KEY"
        const val POSTS_ID_KEY = "POSTS_ID_KEY"
        const val POSTS_INFO_KEY = "POSTS_INFO_KEY"
        /**
         * The stored key string is "needAddCommentId", not the constant's name, so any code
         * writing this value must use the constant or that exact string.
         */
        const val NEED_ADD_COMMENT_ID_KEY = "needAddCommentId"
        /**
         * Only observed through observerNeedAddCommentInfo; this interface has no property to read
         * or write it.
         */
        const val NEED_ADD_COMMENT_INFO_KEY = "NEED_ADD_COMMENT_INFO_KEY"
        const val COMMENT_PAGE_KEY = "COMMENT_PAGE_KEY"

        /**
         * Fills the two quote text fields of a comment row from the comment's first and second
         * quote infos.
         */
        fun handlerExpandableTextViewByCommentiContent(
            client: IRefreshViewClient,
            business: PostsDetailBusiness,
            dataBinding: ItemPostsCommentBinding,
            commentInfo: CommentResponed,
            target: String
        ) {
            // The safe call assigns null when a quote info is absent, so every call overwrites
            // both fields rather than leaving earlier text in place.
            dataBinding.idQuoteTv.text = commentInfo.holderReplysQuoteInfo?.atContent
            dataBinding.idQuote2Tv.text =
                commentInfo.holderReplysQuoteInfoTow?.atContent
        }
    }

    /**
     * Read and written under POSTS_ID_KEY in the holder reached by the cast.
     */
    @JvmDefault
    var postsId: Long?
        get() = (ExtensionCoreMethod.getSaveStateValue(POSTS_ID_KEY, this as IHolderSavedStateHandler))
        set(data) {
            ExtensionCoreMethod.saveStateChange(POSTS_ID_KEY, this as IHolderSavedStateHandler, data)
        }

    @JvmDefault
    var postsDetailInfo: PostsDetailInfo?
        get() = (ExtensionCoreMethod.getSaveStateValue(POSTS_INFO_KEY, this as IHolderSavedStateHandler))
        set(data) {
            ExtensionCoreMethod.saveStateChange(POSTS_INFO_KEY, this as IHolderSavedStateHandler, data)
        }

    /**
     * The page of recommended comments, stored under COMMENT_PAGE_KEY; observerRecommendPage
     * watches the same key.
     */
    @JvmDefault
    var recommendPage: Int?
        get() = (ExtensionCoreMethod.getSaveStateValue(COMMENT_PAGE_KEY, this as IHolderSavedStateHandler))
        set(data) {
            ExtensionCoreMethod.saveStateChange(COMMENT_PAGE_KEY, this as IHolderSavedStateHandler, data)
        }

    @JvmDefault
    fun observerPostsDetailInfo(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<PostsDetailInfo>
    ) {
        ExtensionCoreMethod.liveSaveStateObserver(
            POSTS_INFO_KEY,
            lifecycleOwner,
            this as IHolderSavedStateHandler,
            observer
        )
        return
    }

    /**
     * 推荐评论的页
     */
    @JvmDefault
    fun observerRecommendPage(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Int>
    ) {
        ExtensionCoreMethod.liveSaveStateObserver(
            COMMENT_PAGE_KEY,
            lifecycleOwner,
            this as IHolderSavedStateHandler,
            observer
        )
        return
    }


    /**
     * The getter turns a missing value into 0, so callers never read null here even though the
     * type is nullable; storing null through the setter also reads back as 0.
     */
    var emptyBySize: Int?
        get() = (ExtensionCoreMethod.getSaveStateValue<Int>(EMPTY_SHOW_KEY, this as IHolderSavedStateHandler)) ?: 0
        set(pageSize: Int?) {
            ExtensionCoreMethod.saveStateChange(EMPTY_SHOW_KEY, this as IHolderSavedStateHandler, pageSize)
        }

    /**
     * Read-only: nothing in this interface writes NEED_ADD_COMMENT_ID_KEY, so the value has to be
     * stored by other code.
     */
    val needAddCommentId: Long?
        get() = (ExtensionCoreMethod.getSaveStateValue(NEED_ADD_COMMENT_ID_KEY, this as IHolderSavedStateHandler))

    /**
     * Kept in localSavedStateHandle rather than the cast holder, so oberverSuccessComment, which
     * reads the same store, is the observer that matches this property.
     */
    var successComment: ReplyOperateCommentInfo?
        get() = (ExtensionCoreMethod.getSaveStateValue(SEND_COMMENT_SUCCESS_KEY_L, localSavedStateHandle))
        set(commentResult) {
            ExtensionCoreMethod.saveStateChange(
                SEND_COMMENT_SUCCESS_KEY_L,
                localSavedStateHandle,
                commentResult
            )
        }


    /**
     * No accessors are given, so each implementer must back joinComment and thisClickComment
     * itself.
     */
    @JvmDefault
    var joinComment: Long?

    @JvmDefault
    var thisClickComment: CommentResponed?

    fun oberverSuccessComment(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<ReplyOperateCommentInfo>
    ) {
        return ExtensionCoreMethod.liveSaveStateObserver(
            SEND_COMMENT_SUCCESS_KEY_L,
            lifecycleOwner,
            localSavedStateHandle,
            observer
        )
    }

    /**
     * Stored in localSavedStateHandle under REFRESH_COMMENT_LIST_KEY_L and paired with
     * observeRefreshIndex.
     */
    @JvmDefault
    var refreshIndex: Int?
        get() = (ExtensionCoreMethod.getSaveStateValue(REFRESH_COMMENT_LIST_KEY_L, localSavedStateHandle))
        set(index) {
            ExtensionCoreMethod.saveStateChange(REFRESH_COMMENT_LIST_KEY_L, localSavedStateHandle, index)
        }

    fun observeRefreshIndex(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Int>
    ) {
        return ExtensionCoreMethod.liveSaveStateObserver(
            REFRESH_COMMENT_LIST_KEY_L,
            lifecycleOwner,
            localSavedStateHandle,
            observer
        )
    }

    /**
     * Watches the same key as emptyBySize but receives the stored value as it is, without the 0
     * default the getter applies.
     */
    fun observerEmptyBySize(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        return ExtensionCoreMethod.liveSaveStateObserver(
            EMPTY_SHOW_KEY,
            lifecycleOwner,
            this as IHolderSavedStateHandler,
            observer
        )
    }

    /**
     * Unlike needAddCommentId, which holds a Long under another key, this delivers the whole
     * CommentResponed stored under NEED_ADD_COMMENT_INFO_KEY.
     */
    fun observerNeedAddCommentInfo(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<CommentResponed>
    ) {
        return ExtensionCoreMethod.liveSaveStateObserver(
            NEED_ADD_COMMENT_INFO_KEY,
            lifecycleOwner,
            this as IHolderSavedStateHandler,
            observer
        )
    }

}
