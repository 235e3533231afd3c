/*
 * Declares the playlist endpoints as a Retrofit interface. Official and personal playlists each
 * get a detail call, plus an item call that is paged by p. Every method is a GET that sends
 * playlist_id in the query.
 */
package com.gallarex.community.api

import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListDetail
import com.fenroren.commonlib.utils.playlist.OfficialPlayListDetail
import com.fenroren.commonlib.utils.playlist.PersonalPlayListDetail
import com.fenroren.commonlib.utils.playlist.PlayListTitleDetail
import retrofit2.http.GET
import retrofit2.http.Query

interface PlayListApi {
    /**
     * 获取官方歌单详情
     * @param playlist_id
     */
    @GET("newborn/official/playlist/detail")
    fun getPlayListTitleDetail(@Query("playlist_id")playlist_id:Int): CoCall<PlayListTitleDetail>

    /**
     *  获取官方歌单详情
     * @param playlist_id 歌单ID
     * @param p 当前ID
     */
    @GET("newborn/official/playlist/item")
    fun getPlayListItemDetail(@Query("playlist_id")playlist_id:Int, @Query("p")p:Int): CoCall<OfficialPlayListDetail>


    /**
     * 获取私人定制歌单详情
     * @param playlist_id 歌单ID
     */
    @GET("newborn/playlist/detail")
    fun getMyCreatedPlayListDetail(@Query("playlist_id")playlist_id:Int): CoCall<PersonalPlayListDetail>

    /**
     * Overloads the one-argument getMyCreatedPlayListDetail: adding p switches the path to
     * newborn/playlist/item and the result type to MyCreatedPlayListDetail.
     */
    @GET("newborn/playlist/item")
    fun getMyCreatedPlayListDetail(@Query("playlist_id")playlist_id:Int, @Query("p")p:Int): CoCall<MyCreatedPlayListDetail>
}
