/*
 * Copies each PostArticleBean seen under the saved-state key "data" into both "EDIT_INFO_KEY" and
 * "TOPICE_INFO_KEY", observing on the holder client's lifecycle. Nothing is copied until bindLogic
 * runs.
 */
package com.gallarex.community.viewmodel

import com.gallarex.community.bean.PostArticleBean
import com.gallarex.community.business.PostsOperateBusiness
import com.gallarex.community.client.IPostsOperateClient
import com.gallarex.community.viewmodel.itf.IPostsOperateViewModel
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.saveStateChange

class PostsOperateViewModel : ClientViewModel<IPostsOperateClient, PostsOperateBusiness>(), IPostsOperateViewModel {

    fun bindLogic() {
        // owner is null when holderClient is null.
        val owner = holderClient?.thisLifecycle
        liveSaveStateObserver<PostArticleBean>(
            "data",
            owner,
            this
        ) {
            //同步写入编辑信息与话题信息
            saveStateChange("EDIT_INFO_KEY", this, it)
            saveStateChange("TOPICE_INFO_KEY", this, it)
        }


    }

}
