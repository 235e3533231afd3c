/*
 * Declares two playlist item endpoints, one for created and one for official playlists, each paged
 * by p for a given playlist id.
 */
package com.gallarex.community.api

import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListDetail
import com.fenroren.commonlib.utils.playlist.OfficialPlayListDetail
import retrofit2.http.GET
import retrofit2.http.Query

interface MusicListApi {

    /**
     * Uses the same path and parameters as the two-argument getMyCreatedPlayListDetail in
     * PlayListApi.
     */
    @GET("newborn/playlist/item")
    fun getMyCreatedPlayListDetail(@Query("playlist_id")playlist_id:Int, @Query("p")p:Int): CoCall<MyCreatedPlayListDetail>


    /**
     *  获取官方歌单详情
     * @param playlist_id 歌单ID
     * @param p 当前ID
     */
    @GET("newborn/official/playlist/item")
    fun getPlayListItemDetail(@Query("playlist_id")playlist_id:Int, @Query("p")p:Int): CoCall<OfficialPlayListDetail>


}
