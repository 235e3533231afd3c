/*
 * Retrofit endpoints for the sleep challenge: one fetches its current status, the other posts a
 * record id to mark it as woken up.
 */
package com.ixlanex.brainmusic.sleep.api

import com.fenroren.commonlib.service.CoCall
import com.ixlanex.brainmusic.sleep.bean.SleepChallengeStatusModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SleepChallengeApi {

    @GET("newborn/sleep-challenge/history/status")
    fun getSleepChallengeStatus(): CoCall<SleepChallengeStatusModel>

    /**
     * The id is sent as a form-encoded field.
     */
    @FormUrlEncoded
    @POST("newborn/sleep-challenge/history/update")
    fun updateSleepChallengeStatus2WakeUp(@Field("id") id: Long): CoCall<Any>
}
