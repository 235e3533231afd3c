/*
 * Retrofit endpoints used at startup: three overloads of the startup request that differ only in
 * their query parameters, plus sleep-type and ad-plan fetches.
 */
package com.ixlanex.brainmusic.request;

import com.fenroren.commonlib.service.CoCall;
import com.priteza.fenroren.library.base.ServerAdConfig;
import com.ixlanex.brainmusic.model.ScrollPic;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SplashApi {

    @GET("startup")
    CoCall<ScrollPic> getScrollPic();


    @GET("startup")
    CoCall<ScrollPic> getScrollPicInfo(@Query("a") String versionCode);

    /**
     * Same startup request with a hot_hide query parameter added beside a.
     */
    @GET("startup")
    CoCall<ScrollPic> getScrollPicInfo(@Query("hot_hide") String a,@Query("a") String versionCode);

    @GET("sleep/record/sleep/type")
    CoCall<Object> getSleepInfo();

    @GET("ad/plan")
    CoCall<List<ServerAdConfig>> getADConfig(@Query("a") String version);
}
