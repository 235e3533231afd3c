/*
 * Retrofit endpoints for lazy mode, each returning a CoCall wrapper around the parsed response.
 */
package com.zenvitor.xinchao.lazymodelib.request;

import com.fenroren.commonlib.service.CoCall;
import com.zenvitor.xinchao.lazymodelib.model.LazyMusicFlag;
import com.zenvitor.xinchao.lazymodelib.model.LazyScene;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LazyModeApi {

    @GET("newborn/music/lazy/categories")
    CoCall<List<LazyScene>> getSceneType();

    /**
     * The scene id is sent as a query parameter, e.g. scene 3 requests the path with ?scene=3
     * appended.
     */
    @GET("newborn/music/lazy")
    CoCall<LazyMusicFlag> getMusicFlagByScene(@Query("scene") int scene);

}
