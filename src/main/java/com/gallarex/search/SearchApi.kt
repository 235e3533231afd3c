/*
 * Declares the search module's Retrofit endpoints, each returning a CoCall that wraps the parsed
 * response. Callers get an implementation through CoHttp.api(SearchApi::class.java), as the follow
 * flow in JumpBySearchSupport does, and then subscribe to the call with sub.
 */
package com.gallarex.search

import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.SearchPopupItem
import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.CoInfo
import com.gallarex.search.bean.SimpleIdInfo
import com.gallarex.search.bean.responed.AssociationalInfo
import com.gallarex.search.bean.responed.FunctionsInfo
import com.gallarex.search.bean.responed.RankItemsInfo
import com.gallarex.search.bean.responed.SearchInfo
import com.priteza.fenroren.library.model.SearchConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keyword, rank and paging parameters are marked encoded = true, so Retrofit puts them into the
 * query string as given without percent-encoding them; a keyword with reserved characters must be
 * encoded by the caller. searchPopup sends its keyword under k with normal encoding, and
 * followUser posts the form fields follower and state. searchConfig sends a=a by default, and both
 * scenarios calls send scene_type 10 unless a caller passes another value.
 */
interface SearchApi {
    /**
     * 搜索配置
     */
    @GET("search/config")
    fun searchConfig(@Query("a") a: String = "a"): CoCall<SearchConfig>

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("communities/users/followers")
    fun followUser(@Field("follower") follower: Long, @Field("state") state:Int): CoCall<CoInfo>
    /**
     * 搜索列表
     */
    @GET("newborn/search/ranks")
    fun getRankIds(): CoCall<List<SimpleIdInfo>>


    /**
     * 搜索列表
     */
    @GET("newborn/search/ranks/items")
    fun getRankItems(@Query(value = "rank_id", encoded = true) rank_id: Int): CoCall<List<RankItemsInfo>>

    /**
     * 搜索
     */
    @GET("newborn/search")
    fun search(@Query(value = "keyword", encoded = true) keyword: String): CoCall<List<SearchInfo>>

    /**
     * 搜索关联
     */
    @GET("newborn/search/associational")
    fun getSearchAssociational(@Query(value = "keyword", encoded = true) keyword: String): CoCall<List<AssociationalInfo>>

    /**
     * 根据类型搜索
     */
    @GET("newborn/search/type")
    fun getSearchByType(@Query(value = "keyword", encoded = true) keyword: String,
                         @Query(value = "type", encoded = true) type: Int,
                          @Query(value = "page", encoded = true) page: Int,
                         @Query(value = "per_page", encoded = true) per_page: Int
    ): CoCall<ListRespone<FunctionsInfo>>

    /**
     * 场景化推荐 的所有分类
     */
    @GET("newborn/scenarios/categories")
    fun scenarios(
            @Query("scene_type") type: Int = 10
    ): CoCall<List<SimpleIdInfo>>

    /**
     * 场景化推荐 根据id获取相关的内容
     */
    @GET("newborn/scenarios/rec")
    fun scenariosInfo(
            @Query("scene_id") scene_id: Int,
            @Query("scene_type") scene_type: Int = 10
    ): CoCall<Any>

    /**
     * 搜索弹窗
     */
    @GET("newborn/popups/search")
    fun searchPopup(
            @Query("k") keyword: String
    ): CoCall<SearchPopupItem>
}
