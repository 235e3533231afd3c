/*
 * Wraps the two network calls the splash screen needs: fetching a page of launch images, then
 * checking authorization for one image and getting its URL and size. Each method passes a
 * SimpleCallBack to call and turns the reply into exactly one of the caller's success or fail
 * lambdas. Empty or unusable replies are reported through fail as CoApiError with code -1, so
 * success only ever receives usable data. Only getLaunchImageList passes a CoLifeCycle to call.
 */
package com.ixlanex.brainmusic.splash.repository

import com.fenroren.commonlib.api.CommonApi
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.AuthBean
import com.fenroren.commonlib.bean.HttpPageListModel
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.SimpleCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.ixlanex.brainmusic.splash.api.AppSplashApi
import com.ixlanex.brainmusic.splash.model.SplashInfoModel

object AppSplashRepository {

    /**
     * Sent as the first argument of authPlay, together with the image id as a string.
     */
    private const val FUNC_TYPE_SPLASH_IMG = 39

    fun getLaunchImageList(
        lifeCycle: CoLifeCycle,
        page: Int,
        success: (data: List<SplashInfoModel>) -> Unit,
        fail: (error: CoApiError) -> Unit
    ) {
        // The request is started with the caller's lifeCycle, while authSplashImageResource calls
        // without one.
        CoHttp.api(
            AppSplashApi::class.java
        ).getLaunchImageList(page)
            .call(lifeCycle, object : SimpleCallBack<HttpPageListModel<SplashInfoModel>>() {
                override fun onSuccess(data: HttpPageListModel<SplashInfoModel>?) {
                    super.onSuccess(data)
                    // A null body and a null list are both treated as an empty list, and an empty
                    // page goes to fail with code -1. So success always gets at least one item.
                    val list = data?.list ?: emptyList()
                    if (list.isNotEmpty()) {
                        success(list)
                    } else {
                        fail(CoApiError(-1, "数据为空"))
                    }
                }

                // Errors from the request are handed to fail unchanged, after the base class has
                // handled them.
                override fun onError(error: CoApiError) {
                    super.onError(error)
                    fail(error)
                }
            })
    }


    fun authSplashImageResource(
        id: Int,
        success: (url: String, width: Int, height: Int) -> Unit,
        fail: (error: CoApiError) -> Unit
    ) {
        CoHttp.api(CommonApi::class.java)
            .authPlay(FUNC_TYPE_SPLASH_IMG, id.toString())
            .call(object : SimpleCallBack<AuthBean>() {
                override fun onSuccess(data: AuthBean?) {
                    super.onSuccess(data)
                    val playList = data?.play_music_meta ?: emptyList()
                    // Success needs a non-null body, at least one meta entry and have_auth equal
                    // to exactly 1. Any other case goes to fail with the members-only message, for
                    // example have_auth 0 or an empty meta list.
                    if (data != null && playList.isNotEmpty() && data.have_auth == 1) {
                        // Only the first meta entry is read, and any further entries are ignored.
                        val meta = playList[0]
                        val url = meta.image_url ?: ""
                        // A null or whitespace-only image_url is reported as empty data. The
                        // return stops success from also being called.
                        if (url.isBlank()) {
                            fail(CoApiError(-1, "数据为空"))
                            return
                        }
                        // Width and height are passed on as received, without any range check.
                        val width = meta.image_width
                        val height = meta.image_height
                        success(url, width, height)
                    } else {
                        fail(CoApiError(-1, "会员才能解锁使用哦"))
                    }
                }

                override fun onError(error: CoApiError) {
                    super.onError(error)
                    fail(error)
                }
            })
    }
}
