/*
 * Holds one post group's id and name as a Parcelable and lazily attaches a paging loader that
 * fetches that group's posts. Callers go through safePageLoad, which builds the loader through
 * replacePageLoad on first use or when a different LifecycleOwner arrives. The pageLoader getter
 * then returns that stored instance. The loader's state updates are mirrored into the state field.
 * Only the constructor properties id, name and flag are written to the parcel by @Parcelize.
 */
package com.gallarex.community.bean

import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.http.CoHttp
import com.google.gson.annotations.Expose
import com.gallarex.community.api.CommunityApi
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable2
import com.gallarex.core.ExtensionCoreMethod.endDataBySize
import com.gallarex.core.base.page2.PageLoader
import com.gallarex.core.base.page2.SimplePageCall
import com.gallarex.core.itf.page.IPageEngine2
import io.reactivex.rxjava3.core.Observable
import kotlinx.parcelize.Parcelize
import java.lang.ref.WeakReference

@Parcelize
class AnyListenInfo(
    val id:Int,
    val name:String,
    var flag:Int = 0
) : Parcelable{

    @Expose(serialize = false,deserialize = false)
    var page:Int? = null


    /**
     * Held weakly so the cached loader does not keep a destroyed screen alive. A cleared reference
     * reads as null, which forces a rebuild in safePageLoad.
     */
    @Expose(serialize = false,deserialize = false)
    private var lifecycleOwnerWeakReference:WeakReference<LifecycleOwner>? = null

    @Expose(serialize = false,deserialize = false)
    private var _pageLoader:IPageEngine2<HeartCommunityPostsInfo,ListRespone<HeartCommunityPostsInfo>>? = null

    val pageLoader:IPageEngine2<HeartCommunityPostsInfo,ListRespone<HeartCommunityPostsInfo>>
    get() {
        // Throws if it is read before safePageLoad or replacePageLoad has stored a loader.
        return _pageLoader!!
    }


    /**
     * 页面加载器为空或生命周期所有者变化时重新创建
     */
    fun safePageLoad(lifecycleOwner:LifecycleOwner,coLifeCycle:CoLifeCycle):IPageEngine2<HeartCommunityPostsInfo,ListRespone<HeartCommunityPostsInfo>> {
        Log.i("safePageLoad", "safePageLoad: lifecycleOwner = $lifecycleOwner")
        // The check compares the stored owner with the given one by equality. The same owner
        // reuses the loader and the pages it has already loaded. A different owner, or a reference
        // whose owner was collected, gets a fresh loader.
        if(_pageLoader == null
            || this.lifecycleOwnerWeakReference?.get() != lifecycleOwner){
            this.lifecycleOwnerWeakReference = WeakReference(lifecycleOwner)
            replacePageLoad(lifecycleOwner, coLifeCycle)
        }
        return pageLoader
    }


    var state:Int = 0

    var tag:Int = 0
    fun replacePageLoad(lifecycleOwner:LifecycleOwner,coLifeCycle:CoLifeCycle){
        tag = 0
        val loader = PageLoader.createInstance(object :
            SimplePageCall<HeartCommunityPostsInfo>(
                lifecycleOwner
            ) {
            override fun getRemoteData(
                page: Int,
                pageSize: Int
            ): Observable<ListRespone<HeartCommunityPostsInfo>> {
                // Requests page number page for this group's id. The pageSize argument is not
                // forwarded.
                return CoHttp.api(CommunityApi::class.java).communitiesPostGroupsPosts(id,page)
                    .asListResponeObservable2(coLifeCycle)
            }
        })
        loader.endDataBySize()
        (loader as IPageEngine2<HeartCommunityPostsInfo,ListRespone<HeartCommunityPostsInfo>>).thisNextTimeLimite = 3000
        loader.observerStateInfo(lifecycleOwner){
            // Each reported state is copied here, so callers can read the loader's status from
            // this object.
            state = it.state
        }
        // Stored last, so the pageLoader getter only sees a loader that is already configured.
        this._pageLoader = loader
    }
}
