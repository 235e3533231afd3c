/*
 * Declares the HTTP endpoints the music module calls: one GET that lists the qualities usable for
 * a function, and three POST variants of the same play request. The three play calls send the same
 * two form fields, and two of them add one extra field each. QualityCache calls quality with type
 * 2 and reads the result through syncCall.
 */
package com.zentador.libcomusic.common;

import com.fenroren.commonlib.service.CoCall;
import com.zentador.libcomusic.bean.AuthBean;
import com.zentador.libcomusic.bean.QualityInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MusicApi {

    /**
     * Both values go in the query string; here the function id is an int, while the play calls
     * send it as a String.
     */
    @GET("qualities/usable")
    CoCall<List<QualityInfo>> quality(
            @Query("func_type") int funcType, 
            @Query("func_id") int funcId
    );

    @FormUrlEncoded
    @POST("newborn/music/play")
    CoCall<AuthBean> authPlay(
            @Field("func_type") int funcType,
            @Field("func_id") String funcId
    );

    @FormUrlEncoded
    @POST("newborn/music/play")
    CoCall<AuthBean> authPlay_a(
            @Field("func_type") int funcType,
            @Field("func_id") String funcId,
            @Field("ai_id") int aiId
    );

    @FormUrlEncoded
    @POST("newborn/music/play")
    CoCall<AuthBean> authPlay_w(
            @Field("func_type") int funcType,
            @Field("func_id") String funcId,
            @Field("quality_type") int qualityType
    );
}
