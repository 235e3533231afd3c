/*
 * Declares one parameterless Retrofit GET on newborn/sleeps/complex returning a list of
 * SleepAidModel.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.SleepAidModel;

import java.util.List;

import retrofit2.http.GET;

public interface SleepAidListApi {

    @GET("newborn/sleeps/complex")
    CoCall<List<SleepAidModel>> getSleepAidModels();
}
