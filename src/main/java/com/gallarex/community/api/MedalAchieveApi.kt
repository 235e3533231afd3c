/*
 * Declares the medal endpoints as a Retrofit interface. It covers listing all medals, medal and
 * level details, a user's medals, and the calls to receive, wear, share, show selected and show
 * recent medals. Reads are GET calls with query parameters, and changes are form-encoded POSTs.
 */
package com.gallarex.community.api

import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.CoInfo
import com.gallarex.community.bean.ShareInfo
import com.gallarex.community.bean.responed.MyMedalsReponse
import com.gallarex.community.bean.responed.ShowSelectResponse
import com.gallarex.community.bean.responed.TabMedalResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MedalAchieveApi {

    @GET("medals")
    fun medalsAll(): CoCall<List<TabMedalResponse>>

    @GET("medals/detail")
    fun medalDetail(@Query("medal_id") medalId: Int): CoCall<MutableList<MedalLevelInfo>>

    /**
     * page defaults to 0 when the caller omits it.
     */
    @GET("medals/levels")
    fun medalsLevels(@Query("user_id") user_id: Int, @Query("page") page: Int = 0): CoCall<MyMedalsReponse>

    @GET("medals/levels/detail")
    fun medalsLevelsDetail(@Query("medal_level_id") medalId: Int, @Query("user_id") userId: Int): CoCall<MedalLevelInfo>

    @FormUrlEncoded
    @POST("medals/levels/receive")
    fun medalsLevelsReceive(@Field("medal_level_id") medal_level_id: Int): CoCall<CoInfo>

    /**
     * medal_level_id defaults to null, and Retrofit drops a null field, so medalsWear() posts an
     * empty form body.
     */
    @FormUrlEncoded
    @POST("medals/wear")
    fun medalsWear(@Field("medal_level_id") medal_level_id: Int? = null): CoCall<CoInfo>

    @FormUrlEncoded
    @POST("medals/share")
    fun medalsShare(
        @Field("user_id") user_id: Int,
        @Field("medal_level_id") medal_level_id: Int?
    ): CoCall<ShareInfo>

    @GET("medals/selected")
    fun medalsSelectedShow(): CoCall<ShowSelectResponse>

    @GET("medals/recent")
    fun myMedalsRecent(): CoCall<List<MedalLevelInfo>>

}
