/*
 * Retrofit service for the baby zone endpoints: evaluation tasks, paged music, paged zen mode
 * animations, the first animation and one animation's detail. Each method returns a CoCall
 * wrapping the parsed model. Paths have no leading slash, so Retrofit resolves them against the
 * base URL's path.
 */
package com.fenroren.babyzone.api

import com.fenroren.babyzone.home.model.BabyEvaluationModel
import com.fenroren.babyzone.home.model.BabyZenModeHttpModel
import com.fenroren.babyzone.home.model.BabyZoneHeaderZenModeInfoModel
import com.fenroren.commonlib.muduleservice.baby.BabyMusicHttpModel
import com.fenroren.commonlib.service.CoCall
import retrofit2.http.GET
import retrofit2.http.Query

interface BabyZoneApi {

    /**
     *  宝宝任务列表
     *  /newborn/baby/assessments
     */
    @GET("newborn/baby/assessments")
    fun getBabyEvaluationList(): CoCall<List<BabyEvaluationModel>>


    /**
     *  宝宝音乐列表
     *  /newborn/baby/musics
     */
    @GET("newborn/baby/musics")
    fun getBabyMusicList(@Query("page") page: Int, @Query("category_id") categoryId: Long? = null, @Query("tag_id") tagId: Long? = null): CoCall<BabyMusicHttpModel>

    /**
     *  zen_mode list
     *  /newborn/baby/animations?page=1
     */
    @GET("newborn/baby/animations")
    fun getBabyZenModeList(@Query("page") page: Int): CoCall<BabyZenModeHttpModel>

    /**
     *  宝宝 zen_mode
     *  /newborn/baby/animations/first
     */
    @GET("newborn/baby/animations/first")
    fun getBabyZoneHeaderZenModeInfo(): CoCall<BabyZoneHeaderZenModeInfoModel>

    /**
     *  zen_mode 详情
     *  /newborn/baby/animations/detail?animation_id=1
     */
    @GET("newborn/baby/animations/detail")
    fun getBabyZoneZenModeDetail(@Query("animation_id") animationId: Long): CoCall<BabyZoneHeaderZenModeInfoModel>
}
