/*
 * Declares the GET endpoints behind the sleep content lists, grouped by section, plus one form
 * POST for collecting an article. Each method returns a CoCall of the parsed body, mostly a List
 * of section beans. Most paged calls pair p with tag_id. The exceptions are guides, which filters
 * by category_id; meditations, creation and newcreation, which take only a page; and the banner,
 * category, random and breaths calls, which take nothing.
 */
package com.fenroren.sleeplist.api;

import com.fenroren.commonlib.bean.ArticleCollectOrUncollect;
import com.fenroren.commonlib.bean.BannerInfo;
import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.bean.GoodNightDetail;
import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.sleeplist.bean.AutrRmdInfo;
import com.fenroren.sleeplist.bean.BreathInfo;
import com.fenroren.sleeplist.bean.BroTagInfo;
import com.fenroren.sleeplist.bean.CategoryInfo;
import com.fenroren.sleeplist.bean.CompilationInfo;
import com.fenroren.sleeplist.bean.CreationInfo;
import com.fenroren.sleeplist.bean.GuideInfo;
import com.fenroren.sleeplist.bean.IdolCategoryInfo;
import com.fenroren.sleeplist.bean.ImmerseInfo;
import com.fenroren.sleeplist.bean.MeditationInfo;
import com.fenroren.sleeplist.bean.NoiseTagInfo;
import com.fenroren.sleeplist.bean.RecommNoisesResponse;
import com.fenroren.sleeplist.bean.StarLightCategoryInfo;
import com.fenroren.sleeplist.bean.ThematicCompilationTab;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The content lists: each list screen asks for its tabs (categories) and then pages of one tab
 * ("p" the page, "tag_id" the tab); some lists also have a banner.
 */
public interface SleepListApi {

    // idol coax-sleep
    @GET("sleep/star/tag")
    CoCall<List<CoaxStarInfo.StarInfoBean>> idols(@Query("p") int page, @Query("tag_id") long tagId);

    /**
     * Takes no page, so the banner comes back in one response.
     */
    @GET("sleep/star/banner")
    CoCall<List<BannerInfo>> idolBanner();

    @GET("sleep/star/categories")
    CoCall<List<IdolCategoryInfo>> idolCategory();

    @GET("sleep/star/light/categories")
    CoCall<List<StarLightCategoryInfo>> starLightCategory();

    /**
     * Returns the same StarInfoBean list type as idols, on its own path.
     */
    @GET("sleep/star/light")
    CoCall<List<CoaxStarInfo.StarInfoBean>> starlightList(@Query("p") int page, @Query("tag_id") long tagId);

    // daily dreams
    @GET("music/dream/categories")
    CoCall<List<CategoryInfo>> dreamCategories();

    /**
     * Dreams reuse GuideInfo, the element type of guides.
     */
    @GET("music/dream")
    CoCall<List<GuideInfo>> dreams(@Query("p") int page, @Query("tag_id") long tagId);

    // sleep guides
    @GET("music/voice/categories")
    CoCall<List<CategoryInfo>> guideCategris();

    /**
     * Filters by category_id, not tag_id, unlike the other paged calls.
     */
    @GET("music/voice/category")
    CoCall<List<GuideInfo>> guides(@Query("p") int page, @Query("category_id") long categoryId);

    @GET("music/voice/banner")
    CoCall<List<BannerInfo>> guideBanner();

    // meditation topics
    @GET("newborn/meditations")
    CoCall<List<MeditationInfo>> meditations(@Query("p") int page);

    // good-night radio
    @GET("broadcast/tags")
    CoCall<List<BroTagInfo>> brocastCategory();

    /**
     * Returns GoodNightDetail, a shared commonlib bean, rather than a sleeplist bean.
     */
    @GET("broadcast")
    CoCall<List<GoodNightDetail>> brocasts(@Query("p") int page, @Query("tag_id") long tagId);

    @GET("broadcast/banner")
    CoCall<List<BannerInfo>> brocastBanner();

    // thematic compilations
    @GET("newborn/compilation/tags")
    CoCall<List<ThematicCompilationTab>> getThematicCompilationTabs();

    /**
     * tagId is an int here, while the other tag ids are long, so a long id must be narrowed by the
     * caller.
     */
    @GET("newborn/compilation")
    CoCall<List<CompilationInfo>> getThematicCompilations(@Query("p") int page, @Query("tag_id") int tagId);

    // white noise
    @GET("music/tag")
    CoCall<List<NoiseTagInfo>> musicTags();

    /**
     * White-noise pages return MusicInfo items, the same type as getMusicInfoList.
     */
    @GET("music/tag/detail")
    CoCall<List<MusicInfo>> musicList(@Query("p") int page, @Query("tag_id") long tagId);

    @GET("music/random")
    CoCall<List<MusicInfo>> getMusicInfoList();

    @GET("forum/article/creation")
    CoCall<List<CreationInfo>> creation(@Query("p") int page);

    /**
     * Returns one RecommNoisesResponse object per page instead of a List, unlike creation above.
     */
    @GET("newborn/creation")
    CoCall<RecommNoisesResponse> newcreation(@Query("p") int page);

    @GET("music/recommend/category")
    CoCall<List<BroTagInfo>> autroRemCategory();

    @GET("music/recommend")
    CoCall<List<AutrRmdInfo>> autrRecmmdList(@Query("p") int page, @Query("tag_id") long tagId);

    /**
     * recommend_id is sent as a String, although AutrRmdInfo holds it as a long, so callers
     * convert it.
     */
    @GET("music/recommend/detail")
    CoCall<AutrRmdInfo> recommendDetail(@Query("recommend_id") String recommendId);

    // breathing
    @GET("sleep/breath")
    CoCall<List<BreathInfo>> breaths();

    /**
     * Fetches one breathing entry by prepare_id, on a sleep/prepare path rather than sleep/breath.
     */
    @GET("sleep/prepare/detail")
    CoCall<BreathInfo> getBreathDetail(@Query("prepare_id") long prepareId);

    // immersive scenes
    @GET("newborn/zen/categories")
    CoCall<List<BroTagInfo>> immerseCategory();

    @GET("newborn/zen")
    CoCall<List<ImmerseInfo>> immerseList(@Query("p") int page, @Query("tag_id") long tagId);

    // community article collect / uncollect
    @FormUrlEncoded
    @POST("forum/article/collect")
    CoCall<ArticleCollectOrUncollect> collect(@Field("article_id") int articleId);
}
