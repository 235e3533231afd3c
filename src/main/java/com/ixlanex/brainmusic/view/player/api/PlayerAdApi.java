/*
 * Declares the Retrofit endpoints the player uses: one fetches the player ad model and one fetches
 * random casual-listen items, filtered by an ids string and an article id.
 */
package com.ixlanex.brainmusic.view.player.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.manager.CasualListenManager;
import com.ixlanex.brainmusic.view.player.model.PlayerAdModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlayerAdApi {

    @GET("newborn/ad/player")
    CoCall<PlayerAdModel> getPlayerAd();

    @GET("newborn/communities/recommends/random")
    CoCall<List<CasualListenManager.CasualListenItem>> getCasualListenItems(@Query("ids") String ids, @Query("article_id") String articleId);

}
