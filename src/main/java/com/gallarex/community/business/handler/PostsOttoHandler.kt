/*
 * Receives PostsOperateOtto events through an Otto @Subscribe method, which Otto calls only after
 * the instance is registered on a Bus. A nested wrapper holds a page engine together with an
 * optional DefaultLifecycleObserver.
 */
package com.gallarex.community.business.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.core.base.business.BaseWrapBusiness
import com.gallarex.core.itf.IViewInstance
import com.gallarex.core.itf.page.IHolderPageEngine
import com.squareup.otto.Subscribe

class PostsOttoHandler : BaseWrapBusiness<IViewInstance>() {

    private var postsDeleteObserver: WrapHandlerLifecycleObserver<IHolderPageEngine<*>>? = null

    @Subscribe
    fun handlerPostsDelete(info: PostsOperateOtto) {

    }

    /**
     * Keeps base and its optional DefaultLifecycleObserver together as one mutable holder.
     */
    class WrapHandlerLifecycleObserver<I>(var base: I) {
        var observer: DefaultLifecycleObserver? = null
    }

    fun registerPostsDeleteObserver(
        lifecycleOwner: LifecycleOwner,
        pageEngine: IHolderPageEngine<*>?
    ) {

    }

}
