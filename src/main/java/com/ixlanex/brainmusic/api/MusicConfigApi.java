/*
 * Retrofit GET calls that load the player's configuration lists: online music panels with no
 * paging, sound effects by page, and AI voices filtered by func_type and func_id with a page
 * number.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.player.AIVoiceModel;
import com.ixlanex.brainmusic.model.player.MusicEffectModel;
import com.ixlanex.brainmusic.model.player.OnLineMusicItem;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MusicConfigApi {
    /**
     * 获取在线音乐列表
     */
    @GET("newborn/play/panels")
    CoCall<List<OnLineMusicItem>> getOnLineMusicItems();

    /**
     * 获取在线音效列表
     */
    @GET("effects")
    CoCall<List<MusicEffectModel>> getMusicEffects(@Query("page") int page);

    /**
     * 获取AI语音列表
     */
    @GET("ai")
    CoCall<List<AIVoiceModel>> getAiVoices(@Query("func_type") int func_type,
                                        @Query("func_id") String func_id,
                                        @Query("page") int page);
}
