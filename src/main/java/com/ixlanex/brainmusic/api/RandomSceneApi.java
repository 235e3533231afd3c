/*
 * Declares one Retrofit GET that fetches scene info for the scene named in query parameter scene.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.SceneInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RandomSceneApi {

    @GET("newborn/music/scenario")
    CoCall<SceneInfo> getRandomSceneInfo(@Query("scene") String scene);

}
