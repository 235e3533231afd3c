/*
 * Declares the Retrofit GET endpoint that fetches one page of launch images, selected by the page
 * query parameter and wrapped in a CoCall.
 */
package com.ixlanex.brainmusic.splash.api

import com.fenroren.commonlib.bean.HttpPageListModel
import com.fenroren.commonlib.service.CoCall
import com.ixlanex.brainmusic.splash.model.SplashInfoModel
import retrofit2.http.GET
import retrofit2.http.Query

interface AppSplashApi {

    /**
     * get launch image list
     */
    @GET("newborn/launch/img")
    fun getLaunchImageList(@Query("page") page: Int) : CoCall<HttpPageListModel<SplashInfoModel>>
}
