/*
 * Declares the Retrofit GET endpoint that returns the app icon logo list, wrapped in HttpListModel
 * inside a CoCall.
 */
package com.ixlanex.brainmusic.appicon.api

import com.fenroren.commonlib.bean.HttpListModel
import com.fenroren.commonlib.service.CoCall
import com.ixlanex.brainmusic.appicon.model.AppIconModel

import retrofit2.http.GET

interface AppIconApi {
    @GET("newborn/logos")
    fun getLogos(): CoCall<HttpListModel<AppIconModel>>?
}
