/*
 * Declares the community feature's HTTP endpoints as a Retrofit interface, covering comments,
 * posts, rankings, recommendations, topics, follows, reports, shares, messages, plus one medal
 * call and one meditation call. Each method's relative path is resolved against the base URL of
 * the Retrofit instance built from it, and its result is typed as a CoCall of the declared bean.
 * GET methods put their arguments in the query string, while @FormUrlEncoded POST methods send
 * them as form fields in the body. Paged results come back either wrapped in ListRespone or as a
 * plain List, depending on the method, so callers must match the declared type. The interface
 * holds no state, and the order of calls is left to callers.
 */
package com.gallarex.community.api

import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.CoInfo
import com.gallarex.community.bean.AnyListenInfo
import com.gallarex.community.bean.FollowOrFansDetail
import com.gallarex.community.bean.Follower
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.Meditation
import com.gallarex.community.bean.MusicPostResult
import com.gallarex.community.bean.NoisesPostResult
import com.gallarex.community.bean.PlaylistPostResult
import com.gallarex.community.bean.PostsDetailInfo
import com.gallarex.community.bean.RankPostInfo
import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.community.bean.ShareInfo
import com.gallarex.community.bean.TopicBean
import com.gallarex.community.bean.UserHeartInfo
import com.gallarex.community.bean.message.CategoryDetail
import com.gallarex.community.bean.message.MsgData
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.bean.responed.CommunitiesRecommendsFeaturedResponed
import com.gallarex.community.bean.responed.CommunityAdInfo
import com.gallarex.community.bean.responed.PlaylistsRecommendsResponed
import com.gallarex.community.bean.responed.RecommendsListenInfo
import com.gallarex.community.bean.responed.TopiceDetailResponed
import com.gallarex.community.bean.responed.UserDetailResponed
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Most lists page the same way: the caller supplies a page, and size defaults per method, to 10
 * for comment lists and 20 for post and topic lists. Some list endpoints, such as the group posts,
 * fans and followers calls, send no size at all.
 */
interface CommunityApi {
    /**
     * Fetches one comment by id as a CommentResponed, the same type the comment lists page over.
     * commentDetails below sends the same query parameter but expects ReplysCommentInfo, so the
     * two results are not interchangeable.
     */
    @GET("communities/comments/details2")
    fun communitiesDetailsList2(@Query("comment_id")comment_id:Long):CoCall<CommentResponed>

    /**
     * Kotlin fills in the defaults at the call site, so lastRecommendsCommunities(1, 5) requests
     * ?page=1&article_id=5&action=2&is_eq=0&size=10. comment_id defaults to null, and Retrofit
     * leaves a null query parameter out of the URL, so it appears only when a caller passes one.
     */
    @GET("communities/comments/latests")
    fun lastRecommendsCommunities(@Query("page")page:Int,
                                @Query("article_id")article_id:Long,
                                @Query("comment_id")comment_id:Long?=null,
                                @Query("action")action:Int=2,
                                @Query("is_eq")is_eq:Int=0,
                                @Query("size")size:Int=10):CoCall<ListRespone<CommentResponed>>

    @GET("communities/comments/recommends")
    fun recommendsCommunities(@Query("page")page:Int,
                                  @Query("article_id")article_id:Long,
                                  @Query("size")size:Int=10):CoCall<ListRespone<CommentResponed>>


    @GET("communities/comments/replys")
    fun replysComments(@Query("page")page:Int,
                              @Query("comment_id")comment_id :Long?,
                              @Query("size")size:Int=10):CoCall<ListRespone<ReplysCommentInfo>>

    @GET("communities/comments/details")
    fun commentDetails(@Query("comment_id")comment_id :Long):CoCall<ReplysCommentInfo>

    /**
     * A top-level comment is published against the article id, while replyspublishesComments below
     * uses the parent comment id. Both send content as a form field and both expect a
     * ReplysCommentInfo back.
     */
    @FormUrlEncoded
    @POST("communities/comments/publishes")
    fun publishesComments(@Field("article_id")article_id :Long,
                       @Field("content")content:String):CoCall<ReplysCommentInfo>

    @FormUrlEncoded
    @POST("communities/comments/replys/publishes")
    fun replyspublishesComments(@Field("comment_id")comment_id :Long,
                           @Field("content")content:String):CoCall<ReplysCommentInfo>

    @FormUrlEncoded
    @POST("communities/comments/praises")
    fun commentPraises(@Field("comment_id")comment_id :Long,
                             @Field("state")state:Int):CoCall<CoInfo>
    //获取用户信息
    @GET("communities/users/info")
    fun communitiesUsersInfo():CoCall<UserHeartInfo>

    //帖子相关
    @GET("communities/recommends/featured")
    fun communitiesRecommendsFeatured():CoCall<CommunitiesRecommendsFeaturedResponed>

    @FormUrlEncoded
    @POST("communities/posts/recommends")
    fun chosenRecommendList(@Field("page")page:Int,
                            @Field("category")category:Int =0,
                        @Field("size")size:Int=20,
                            @Field("ts")ts:String? =null):CoCall<ListRespone<HeartCommunityPostsInfo>>

    /**
     * Lists posts by the publisher id given. The following, praises and collects feeds below share
     * this page, user and size shape, but send the user as user_id.
     */
    @GET("communities/posts/publishes")
    fun publishesList(@Query("page")page:Int,
                      @Query("publisher")publisher :Long,
                  @Query("size")size:Int=20):CoCall<ListRespone<HeartCommunityPostsInfo>>

    @GET("communities/posts/details")
    fun postsDetail(@Query("func_id")funid:Long):CoCall<PostsDetailInfo>

    @GET("communities/posts/followers")
    fun userFollow(@Query("page")page:Int,
                    @Query("user_id")user_id :Long,
                    @Query("size")size:Int=20):CoCall<ListRespone<HeartCommunityPostsInfo>>

    @GET("communities/posts/latests")
    fun newsPosts(@Query("page")page:Int,
                           @Query("size")size:Int=20):CoCall<ListRespone<HeartCommunityPostsInfo>>

    @GET("communities/posts/praises")
    fun userPraises(@Query("page")page:Int,
                    @Query("user_id")user_id :Long,
                    @Query("size")size:Int=20):CoCall<ListRespone<HeartCommunityPostsInfo>>

    @GET("communities/posts/collects")
    fun userCollects(@Query("page")page:Int,
                    @Query("user_id")user_id :Long,
                    @Query("size")size:Int=20):CoCall<ListRespone<HeartCommunityPostsInfo>>

    @GET("communities/users/details")
    fun userDetail(@Query("user_id")user_id :Long):CoCall<UserDetailResponed>

    /**
     * Rankings come back wrapped in ListRespone, with category defaulting to 1. The rank
     * recommendations below return a bare List, so keep each declared wrapper when handling both.
     */
    @GET("communities/posts/ranks")
    fun communitiesPostsRanks(@Query("category")category :Int=1):CoCall<ListRespone<RankPostInfo>>

    @GET("communities/posts/ranks/recommends")
    fun communitiesPostsRanksRecommends():CoCall<List<RankPostInfo>>

    /**
     * The recommendation calls from here through communitiesPostGroups take no arguments and
     * return bare lists of their own bean types.
     */
    @GET("communities/recommends/listen")
    fun communitiesRecommentsListen():CoCall<List<RecommendsListenInfo>>

    @GET("communities/recommends/creator")
    fun communitiesRecommentsCreator():CoCall<List<Follower>>

    @GET("communities/recommends/module")
    fun communitiesRecommendsModule():CoCall<List<CommunitiesModuleInfo>>

    @GET("communities/post-groups")
    fun communitiesPostGroups():CoCall<List<AnyListenInfo>>

    /**
     * One page of recommended playlists, with the module's "more" link.
     */
    @GET("communities/recommends/playlists")
    fun playlistsRecommends(@Query("page")page : Int):CoCall<PlaylistsRecommendsResponed>

    /**
     * Posts of one group are requested by an Int group_id and a page, with no size. They arrive as
     * a plain List rather than a ListRespone page.
     */
    @GET("communities/post-groups/posts")
    fun communitiesPostGroupsPosts(@Query("group_id")group_id :Int,
                           @Query("page")page : Int):CoCall<List<HeartCommunityPostsInfo>>

    /**
     * Requests the relative path likesPosts with no parameters, outside the communities prefix
     * used by the nearby post endpoints, and returns a plain list.
     */
    @GET("likesPosts")
    fun topicNews():CoCall<List<HeartCommunityPostsInfo>>

    /**
     * from defaults to 0 and, being non-null, is always sent. The hot and new topic feeds below
     * page by topic_id with a default size of 20.
     */
    @GET("communities/topic/details")
    fun communitiesTopicDetails(@Query("topic_id")topic_id :Long,
                                @Query("from")from:Int=0):CoCall<TopiceDetailResponed>

    @GET("communities/topic/posts/hot")
    fun communitiesTopicPostsHot(@Query("page")page:Int,
                                @Query("topic_id")topic_id :Long,
                                @Query("size")size:Int=20):CoCall<ListRespone<HeartCommunityPostsInfo>>

    @GET("communities/topic/posts/new")
    fun communitiesTopicPostsNew(@Query("page")page:Int,
                                 @Query("topic_id")topic_id :Long,
                                 @Query("size")size:Int=20):CoCall<ListRespone<HeartCommunityPostsInfo>>

    @GET("newborn/ad/community")
    fun newbornAdCommunity():CoCall<CommunityAdInfo>

    /**
     * This second ad endpoint returns a list of CommunityAdInfo, whereas newbornAdCommunity above
     * returns a single one.
     */
    @GET("newborn/ad/community2")
    fun newbornAdCommunity2():CoCall<List<CommunityAdInfo>>

    /**
     * func_id is nullable, and when it is null Retrofit omits it, so the body carries only state.
     * collectsPosts below follows the same pattern.
     */
    @FormUrlEncoded
    @POST("communities/posts/praises")
    fun praisesPosts(@Field("func_id")funid:Long?,
                    @Field("state")state:Int):CoCall<CoInfo>

    /**
     * Reports a like change of the sound a post carries (the liked item's func_id; state 1 or 0).
     */
    @FormUrlEncoded
    @POST("communities/posts/likes")
    fun communitiesPostsLikes(@Field("func_id")func_id:Int,
                              @Field("state")state:Int):CoCall<CoInfo>

    @FormUrlEncoded
    @POST("communities/posts/collects")
    fun collectsPosts(@Field("func_id")funid:Long?,
                     @Field("state")state:Int):CoCall<CoInfo>

    @FormUrlEncoded
    @POST("communities/users/followers")
    fun followUser(@Field("follower")follower :Long,
             @Field("state")state:Int):CoCall<CoInfo>

    @FormUrlEncoded
    @POST("communities/users/report")
    fun usersReport( @Field("object_type")object_type:Int,
                 @Field("content_type")content_type :Int?=null,
                 @Field("article_id")article_id:Long?=null,
                 @Field("comment_id")comment_id:Long?=null,
                 @Field("content")content:String?=null,
                 @Field("user_id")user_id:Long?=null):CoCall<CoInfo>


    @FormUrlEncoded
    @POST("communities/users/bg")
    fun setCommunitiesUsersBg(@Field("func_id")func_id :Int,
                                   @Field("func_type")func_type:Int):CoCall<CoInfo>

    @FormUrlEncoded
    @POST("communities/posts/publishes")
    fun postMusicArticle(@Field("topic_id")topic_id:Int?=0,
                           @Field("content")content:String,
                           @Field("music_type")music_type:Int?,
                           @Field("music")music:String,
                           @Field("friends")friends:String):CoCall<MusicPostResult>

    @FormUrlEncoded
    @POST("communities/posts/publishes")
    fun postNoisesArticle(@Field("topic_id")topic_id:Int?=0,
                         @Field("content")content:String,
                         @Field("music_type")music_type:Int?,
                         @Field("music")music:String,
                         @Field("friends")friends:String):CoCall<NoisesPostResult>

    @FormUrlEncoded
    @POST("communities/posts/publishes")
    fun postPlaylistArticle(@Field("topic_id")topic_id:Int?=0,
                          @Field("content")content:String,
                          @Field("music_type")music_type:Int?,
                          @Field("music")music:String,
                          @Field("friends")friends:String):CoCall<PlaylistPostResult>


    @FormUrlEncoded
    @POST("communities/users/share")
    fun shareArticle(@Field("article_id")article_id:Long):CoCall<ShareInfo>

    /**
     * Posts to the same path as shareArticle. The two differ only in whether the form body carries
     * article_id or user_id, and both expect ShareInfo.
     */
    @FormUrlEncoded
    @POST("communities/users/share")
    fun shareUser(@Field("user_id")user_id:Long):CoCall<ShareInfo>

    /**
     * A null comment_id is dropped from the form, which leaves an empty body. detalePosts below
     * behaves the same way with func_id.
     */
    @FormUrlEncoded
    @POST("communities/comments/delete")
    fun detaleComment(@Field("comment_id")comment_id:Long?):CoCall<CoInfo>

    @FormUrlEncoded
    @POST("communities/posts/delete")
    fun detalePosts(@Field("func_id")post_func_id:Long?):CoCall<CoInfo>

    /**
     * This is a POST that sends update_category as a form field and expects MsgData back.
     */
    @FormUrlEncoded
    @POST("messages/statics")
    fun getStaticsMessages(@Field("update_category")update_category:Int):CoCall<MsgData>

    /**
     * The fans and followers of the current account take only a page, so no user is named in the
     * request. The others variants further down add user_id as an Int, unlike the Long user ids
     * used elsewhere in this interface.
     */
    @GET("communities/users/fans")
    fun getMyFans(@Query("page")page:Int):CoCall<FollowOrFansDetail>

    @GET("communities/users/followers")
    fun getMyFollowers(@Query("page")page:Int):CoCall<FollowOrFansDetail>


    /**
     * Follower search sends the keyword as q together with a page. It returns a plain List of
     * Follower rather than a FollowOrFansDetail page.
     */
    @GET("communities/users/followers/search")
    fun getMyFollowersByKeyWord(@Query("q")q :String,
                                @Query("page")page:Int):CoCall<List<Follower>>

    @GET("communities/users/followers/others")
    fun getOtherFollowers(@Query("page")page:Int,@Query("user_id")user_id:Int):CoCall<FollowOrFansDetail>

    @GET("communities/users/fans/others")
    fun getOtherFans(@Query("page")page:Int,@Query("user_id")user_id:Int):CoCall<FollowOrFansDetail>


    /**
     * Messages are paged by category, and the Kotlin parameter message_category is sent under the
     * query name category.
     */
    @GET("messages")
    fun getMessages(@Query("page")page:Int, @Query("category")message_category:Int):CoCall<CategoryDetail>


    /**
     * Posts to the same medals/wear path as MedalAchieveApi.medalsWear, but here medal_level_id is
     * non-null and is therefore always sent.
     */
    @FormUrlEncoded
    @POST("medals/wear")
    fun wearMedal(@Field("medal_level_id")funcId:Int):CoCall<CoInfo>


    /**
     * scene_type is a String, so the default goes out as scene_type=1 in the query string.
     */
    @GET("communities/topic/rank")
    fun getTopics(@Query("scene_type")scene_type:String="1"):CoCall<List<TopicBean>>


    /**
     * Featured topics take no parameters and use the same TopicBean type as the ranked list above.
     */
    @GET("communities/topic/good")
    fun getFeaturedTopics():CoCall<List<TopicBean>>

    /**
     * category_id defaults to 0 and, being non-null, is always present in the query.
     */
    @GET("meditations/items")
    fun getMeditationItems(@Query("category_id")category_id:Int=0):CoCall<Meditation>
}
