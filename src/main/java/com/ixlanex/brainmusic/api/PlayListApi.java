/*
 * Declares Retrofit endpoints for playlists: syncing the member's playlists and their items
 * against the time of the last update, creating a playlist online, and the newborn/playlist calls
 * that read, count plays of, favourite and edit user-made playlists. Bulk calls carry their items
 * as one JSON string in the item_list form field, so callers serialize the list before the call.
 * The two sync posts return different types: updatePlayList returns the playlists, while
 * syncPlayListItem returns a UserLikeSyncResult.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListDetail;
import com.fenroren.commonlib.utils.playlist.PersonalPlayListDetail;
import com.ixlanex.brainmusic.model.DefaultPlayListInfo;
import com.ixlanex.brainmusic.model.playlist.MyCreatedPlaylist;
import com.ixlanex.brainmusic.model.playlist.PlayListFavStatus;
import com.ixlanex.brainmusic.model.user.UserBrainPlayList;
import com.ixlanex.brainmusic.model.user.UserLikeSyncResult;
import com.ixlanex.brainmusic.model.user.UserSyncLike;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlayListApi {

    /**
     * 获取默认播放列表示例
     */
    @GET("newborn/playlist/item/example")
    CoCall<List<DefaultPlayListInfo>> getDefaultPlayListItem();

    /**
     * 获取播放列表条目
     * @param updated_at 上次更新时间
     */
    @GET("playlist/item")
    CoCall<UserSyncLike> getPlayListItem(@Query("updated_at") long updated_at);


    /**
     * 获取播放列表
     * @param updated_at 上次更新时间
     */
    @GET("playlist")
    CoCall<UserBrainPlayList> getPlayList(@Query("updated_at") long updated_at);

    /**
     * 同步播放列表
     */
    @FormUrlEncoded
    @POST("playlist/sync")
    CoCall<UserBrainPlayList> updatePlayList(@Field("item_list") String data);


    /**
     * 在线创建播放列表
     */
    @FormUrlEncoded
    @POST("playlist")
    CoCall<UserBrainPlayList.ItemListBean> createPlayListOnline(@Field("name") String data);

    /**
     * 同步播放列表条目
     */
    @FormUrlEncoded
    @POST("playlist/item/sync")
    CoCall<UserLikeSyncResult> syncPlayListItem(@Field("item_list") String data);

    /**
     * 获取私人定制歌单详情 (the same endpoints as the community module's PlayListApi)
     */
    @GET("newborn/playlist/detail")
    CoCall<PersonalPlayListDetail> getMyCreatedPlayListDetail(@Query("playlist_id") int playlist_id);

    /**
     * Overloads the one-argument getMyCreatedPlayListDetail by arity. This one hits
     * newborn/playlist/item with page p and returns MyCreatedPlayListDetail. The other hits
     * newborn/playlist/detail and returns PersonalPlayListDetail, so adding or removing a
     * parameter switches the endpoint.
     */
    @GET("newborn/playlist/item")
    CoCall<MyCreatedPlayListDetail> getMyCreatedPlayListDetail(@Query("playlist_id") int playlist_id, @Query("p") int p);

    /**
     * 歌单播放统计 and 改变歌单收藏状态 of a user's playlist, beside the featured ones'
     * (OfficialPlayListApi) under newborn/official/playlist.
     */
    @FormUrlEncoded
    @POST("newborn/playlist/statics")
    CoCall<CoInfo> staticsPlaylistListener(@Field("playlist_id") int playlist_id);

    /**
     * Only the playlist id is sent, with no target state; the status after the call comes back as
     * PlayListFavStatus.
     */
    @FormUrlEncoded
    @POST("newborn/playlist/likes/status")
    CoCall<PlayListFavStatus> changePlaylistStatus(@Field("playlist_id") int playlist_id);

    /**
     * 我创建的歌单 (one page) and the edits of a user's playlist: add items (JSON list of items),
     * delete or order items (JSON list of playlist_item_id), set an item's play time, rename and
     * delete the playlist.
     */
    @GET("newborn/playlist")
    CoCall<MyCreatedPlaylist> getMyCreatedPlaylist(@Query("p") int p);

    /**
     * add and add2 take the same two form fields and differ only in their path.
     */
    @FormUrlEncoded
    @POST("newborn/playlist/item/add")
    CoCall<CoInfo> addPlaylistItem(@Field("playlist_id") int playlist_id, @Field("item_list") String item_list);

    @FormUrlEncoded
    @POST("newborn/playlist/item/add2")
    CoCall<CoInfo> addPlaylistItem2(@Field("playlist_id") int playlist_id, @Field("item_list") String item_list);

    /**
     * No playlist_id is sent; the items are found by their own ids inside the JSON list.
     */
    @FormUrlEncoded
    @POST("newborn/playlist/item/delete")
    CoCall<CoInfo> delPlaylistItems(@Field("item_list") String item_list);

    /**
     * Only the JSON list of item ids is sent, so the order of ids in that list is the only order
     * information this call passes.
     */
    @FormUrlEncoded
    @POST("newborn/playlist/item/order")
    CoCall<CoInfo> orderPlaylistItems(@Field("item_list") String item_list);

    /**
     * The item id is a long, while the playlist ids in this interface are int; play_time goes as
     * an int form field.
     */
    @FormUrlEncoded
    @POST("newborn/playlist/item/update")
    CoCall<CoInfo> updatePlaylistItems(@Field("playlist_item_id") long playlist_item_id, @Field("play_time") int play_time);

    /**
     * Rename and delete both address the playlist by its int playlist_id; rename also sends the
     * new name.
     */
    @FormUrlEncoded
    @POST("newborn/playlist/rename")
    CoCall<CoInfo> renamePlaylist(@Field("playlist_id") int playlist_id, @Field("name") String name);

    @FormUrlEncoded
    @POST("newborn/playlist/delete")
    CoCall<CoInfo> delPlaylist(@Field("playlist_id") int playlist_id);
}
