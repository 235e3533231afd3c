/*
 * Retrofit declarations for featured playlists. The tag list supplies a tag_id for the paged
 * playlist listing, and a playlist_id from there drives the detail header, the paged items, play
 * statistics, the like toggle and deletion. Reads are GETs, and writes are form-encoded POSTs.
 * Paging uses the query name p everywhere except getMyLikePlayListItems, which sends page to the
 * separate playlists/likes-aggs path. changePlaylistStatus takes only the id and returns
 * PlayListFavStatus, so the server decides the new state.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.utils.playlist.PlayListTitleDetail;
import com.ixlanex.brainmusic.model.LikePlayListInfo;
import com.ixlanex.brainmusic.model.MyLikePlayListInfo;
import com.fenroren.commonlib.utils.playlist.OfficialPlayListDetail;
import com.ixlanex.brainmusic.model.playlist.OfficialPlayListInfo;
import com.ixlanex.brainmusic.model.playlist.OfficialTagInfo;
import com.ixlanex.brainmusic.model.playlist.PlayListFavStatus;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * PlayListTitleDetail and OfficialPlayListDetail come from the shared commonlib playlist package,
 * while the other result types are app models.
 */
public interface OfficialPlayListApi {
    /**
     * 获取精选歌单标签列表
     */
    @GET("newborn/official/playlist/tags")
    CoCall<List<OfficialTagInfo>> getOfficialTags();

    /**
     * 获取精选歌单列表
     */
    @GET("newborn/official/playlist")
    CoCall<List<OfficialPlayListInfo>> getOfficialPlayList(@Query("tag_id") int tag_id, @Query("p") int p);


    /**
     * 获取歌单细节
     */
    @GET("newborn/official/playlist/detail")
    CoCall<PlayListTitleDetail> getPlayListTitleDetail(@Query("playlist_id") int playlist_id);

    /**
     * 获取歌单item
     */
    @GET("newborn/official/playlist/item")
    CoCall<OfficialPlayListDetail> getPlayListItemDetail(@Query("playlist_id") int playlist_id, @Query("p") int p);

    /**
     * 精选歌单播放统计
     */
    @FormUrlEncoded
    @POST("newborn/official/playlist/statics")
    CoCall<CoInfo> staticsPlaylistListener(@Field("playlist_id") int playlist_id);


    /**
     * 获取精选歌单收藏列表
     */
    @GET("newborn/official/playlist/likes")
    CoCall<LikePlayListInfo> getLikePlayListItems(@Query("p") int page);

    /**
     * 获取播单收藏列表
     */
    @GET("playlists/likes-aggs")
    CoCall<MyLikePlayListInfo> getMyLikePlayListItems(@Query("page") int page);

    /**
     * 改变精选歌单收藏状态
     */
    @FormUrlEncoded
    @POST("newborn/official/playlist/likes/status")
    CoCall<PlayListFavStatus> changePlaylistStatus(@Field("playlist_id") int playlist_id);

    /**
     * 删除精选歌单 (a featured playlist the user keeps)
     */
    @FormUrlEncoded
    @POST("newborn/official/playlist/delete")
    CoCall<CoInfo> delPlaylist(@Field("playlist_id") int playlist_id);
}
