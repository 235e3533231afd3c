/*
 * Fetches baby-zone data for the home screen through the BabyZoneApi Retrofit-style interface
 * built by CoHttp, and builds one local list of member-benefit cards. Each network method uses the
 * same chain: create the API proxy, pick the endpoint, attach a cache key (fixed, derived from the
 * arguments, or optional), then call with a CoLifeCycle and a SimpleCallBack. That callback sends
 * both cached and fresh results to the same success lambda, so a caller may get data from each.
 * Errors go only to fail. The object keeps no fields, so calls do not depend on each other or on
 * their order.
 */
package com.fenroren.babyzone.home.repository

import com.fenroren.babyzone.R
import com.fenroren.babyzone.api.BabyZoneApi
import com.fenroren.babyzone.home.model.BabyCardInterestsModel
import com.fenroren.babyzone.home.model.BabyEvaluationModel
import com.fenroren.babyzone.home.model.BabyZenModeHttpModel
import com.fenroren.babyzone.home.model.BabyZenModeModel
import com.fenroren.babyzone.home.model.BabyZoneHeaderZenModeInfoModel
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.muduleservice.baby.BabyMusicCategory
import com.fenroren.commonlib.muduleservice.baby.BabyMusicHttpModel
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.SimpleCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.CommonUtils

/**
 * Stateless singleton: every method builds its own request, and nothing here persists between
 * calls apart from what CoHttp stores under the cache keys.
 */
object BabyZoneHomeRepository {

    /**
     * 宝宝专区 Banner Header数据
     * @param lifecycle CoLifeCycle 生命周期管理对象
     * @param success Function1<BabyZoneHeaderZenModeInfoModel, Unit> 请求成功回调
     * @param fail Function1<CoApiError, Unit> 请求失败回调
     */
    fun getBabyZoneHeaderZenModeInfo(
        lifecycle: CoLifeCycle,
        success: (BabyZoneHeaderZenModeInfoModel) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        // The header uses one fixed cache key, so all callers share a single cached copy whatever
        // their lifecycle.
        CoHttp.api(BabyZoneApi::class.java)
            .getBabyZoneHeaderZenModeInfo()
            .cache("BabyZoneHeaderZenModeInfo")
            .call(lifecycle, object : SimpleCallBack<BabyZoneHeaderZenModeInfoModel>() {
                // A null cached value is dropped instead of being passed on, so success only ever
                // receives a non-null model. With no cache yet, the first callback a caller sees
                // comes from the network.
                override fun onCache(cacheData: BabyZoneHeaderZenModeInfoModel?) {
                    super.onCache(cacheData)
                    if (cacheData != null) {
                        success(cacheData)
                    }
                }

                // After a cache hit this runs success a second time with fresh data, so the caller
                // should treat each call as a full replacement.
                override fun onSuccess(data: BabyZoneHeaderZenModeInfoModel) {
                    super.onSuccess(data)
                    success(data)
                }

                // super is called before fail in every override here, so any base-class handling
                // in SimpleCallBack happens first.
                override fun onError(error: CoApiError) {
                    super.onError(error)
                    fail(error)
                }
            })
    }

    /**
     * 宝宝专区 Banner Header数据
     * @param lifecycle CoLifeCycle?
     * @param animationId Long
     * @param success Function1<BabyZoneHeaderZenModeInfoModel, Unit>
     * @param fail Function1<CoApiError, Unit>
     */
    @JvmOverloads
    fun getBabyZoneZenModeDetail(
        lifecycle: CoLifeCycle? = null,
        animationId: Long,
        success: (BabyZoneHeaderZenModeInfoModel) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        // @JvmOverloads lets Java callers leave out the leading nullable lifecycle. The cache key
        // includes animationId, so each animation is cached separately; for example, id 42 is
        // stored under "BabyZoneZenModeDetail-42".
        CoHttp.api(BabyZoneApi::class.java)
            .getBabyZoneZenModeDetail(animationId)
            .cache("BabyZoneZenModeDetail-$animationId")
            .call(lifecycle, object : SimpleCallBack<BabyZoneHeaderZenModeInfoModel>() {
                override fun onCache(cacheData: BabyZoneHeaderZenModeInfoModel?) {
                    super.onCache(cacheData)
                    if (cacheData != null) {
                        success(cacheData)
                    }
                }

                override fun onSuccess(data: BabyZoneHeaderZenModeInfoModel) {
                    super.onSuccess(data)
                    success(data)
                }

                override fun onError(error: CoApiError) {
                    super.onError(error)
                    fail(error)
                }
            })
    }


    /**
     * 获取宝宝音乐类别列表
     * @param lifecycle CoLifeCycle 生命周期管理对象
     * @param isNeedCache Boolean 是否需要缓存
     * @param success Function1<List<BabyMusicCategory>, Unit> 请求成功回调
     * @param fail Function1<CoApiError, Unit> 请求失败回调
     */
    fun getBabyMusicCategoryList(
        lifecycle: CoLifeCycle,
        isNeedCache: Boolean,
        success: (List<BabyMusicCategory>) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        // The category list reuses the music-list endpoint with only the first argument, 0, and
        // reads just its categories field.
        val api = CoHttp.api(BabyZoneApi::class.java).getBabyMusicList(0)
        // When isNeedCache is false, no cache key is set, so only the network result reaches
        // success.
        if (isNeedCache) {
            api.cache("BabyMusicCategoryList")
        }
        api.call(lifecycle, object : SimpleCallBack<BabyMusicHttpModel>() {
            override fun onCache(cacheData: BabyMusicHttpModel?) {
                super.onCache(cacheData)
                // Unlike the header methods, a null cache or missing categories still calls
                // success, here with an empty list, so the caller may briefly see an empty list
                // before the network reply.
                success(cacheData?.categories ?: ArrayList())
            }

            override fun onSuccess(data: BabyMusicHttpModel?) {
                super.onSuccess(data)
                // A null body or null categories becomes an empty list, so success always gets a
                // non-null list.
                success(data?.categories ?: ArrayList())
            }

            override fun onError(error: CoApiError) {
                super.onError(error)
                fail(error)
            }
        })
    }

    /**
     * 获取宝宝音乐列表
     * @param lifecycle CoLifeCycle 生命周期管理对象
     * @param categoryId Long 音乐 类别Id
     * @param tagId Long 音乐 标签Id
     * @param page Int 页码
     * @param isNeedCache Boolean 是否需要缓存
     * @param success Function1<BabyMusicHttpModel, Unit> 请求成功回调
     * @param fail Function1<CoApiError, Unit> 请求失败回调
     */
    fun getBabyMusicList(
        lifecycle: CoLifeCycle,
        categoryId: Long,
        tagId: Long,
        page: Int,
        isNeedCache: Boolean,
        success: (BabyMusicHttpModel) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        val api = CoHttp.api(BabyZoneApi::class.java).getBabyMusicList(page, categoryId, tagId)
        if (isNeedCache) {
            // The key joins page, categoryId and tagId with underscores. For example, page 2,
            // category 5 and tag 7 give "BabyMusicList_2_5_7".
            api.cache("BabyMusicList_${page}_${categoryId}_${tagId}")
        }
        // The whole BabyMusicHttpModel is passed on, so the caller reads both the categories and
        // the tracks from it.
        api.call(lifecycle, object : SimpleCallBack<BabyMusicHttpModel>() {
            override fun onCache(cacheData: BabyMusicHttpModel?) {
                super.onCache(cacheData)
                // A null cached model is skipped rather than turned into an empty value.
                cacheData?.let { success(it) }
            }

            override fun onSuccess(data: BabyMusicHttpModel?) {
                super.onSuccess(data)
                // A null body calls neither success nor fail, so in that case the caller gets no
                // callback from the network path at all.
                data?.let { success(it) }
            }

            override fun onError(error: CoApiError) {
                super.onError(error)
                fail(error)
            }
        })
    }

    /**
     * 获取宝宝摇篮模式数据列表
     * @param lifecycle CoLifeCycle 生命周期管理对象
     * @param page Int 页码
     * @param success Function1<List<BabyZenModeModel>, Unit>
     * @param fail Function1<CoApiError, Unit>
     */
    fun getBabyZenModeList(
        lifecycle: CoLifeCycle,
        page: Int,
        success: (List<BabyZenModeModel>) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        // Each page has its own cache entry; for example, page 3 is stored under
        // "BabyZenModeList-page-3", so pages never overwrite each other.
        CoHttp.api(BabyZoneApi::class.java)
            .getBabyZenModeList(page)
            .cache("BabyZenModeList-page-$page")
            .call(lifecycle, object : SimpleCallBack<BabyZenModeHttpModel>() {
                override fun onCache(cacheData: BabyZenModeHttpModel?) {
                    super.onCache(cacheData)
                    // A null response or null animations field becomes an empty list. A caller
                    // that pages until it gets an empty list cannot tell a missing cache from the
                    // real end of the data.
                    success(cacheData?.animations ?: ArrayList())
                }

                override fun onSuccess(data: BabyZenModeHttpModel?) {
                    super.onSuccess(data)
                    success(data?.animations ?: ArrayList())
                }

                override fun onError(error: CoApiError) {
                    super.onError(error)
                    fail(error)
                }
            })

    }

    /**
     * 获取Baba List
     * @param lifecycle CoLifeCycle
     * @param success Function1<List<BabyEvaluationModel>, Unit>
     * @param fail Function1<CoApiError, Unit>
     */
    fun getBabyEvaluationList(
        lifecycle: CoLifeCycle,
        success: (List<BabyEvaluationModel>) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        // The endpoint returns a bare list rather than a wrapper model, so the callback type is
        // List<BabyEvaluationModel> itself.
        CoHttp.api(BabyZoneApi::class.java)
            .getBabyEvaluationList()
            .cache("BabyEvaluationList")
            .call(lifecycle, object : SimpleCallBack<List<BabyEvaluationModel>>() {
                override fun onCache(cacheData: List<BabyEvaluationModel>?) {
                    super.onCache(cacheData)
                    // The fallback to an empty list matches the zen-mode list: success always gets
                    // a non-null list, from both the cache and the network.
                    success(cacheData ?: ArrayList())
                }

                override fun onSuccess(data: List<BabyEvaluationModel>?) {
                    super.onSuccess(data)
                    success(data ?: ArrayList())
                }

                override fun onError(error: CoApiError) {
                    super.onError(error)
                    fail(error)
                }
            })
    }

    /**
     *
     * @param success Function1<List<BabyCardInterestsModel>, Unit>
     * @param fail Function1<Throwable, Unit>
     */
    fun getBabyCardInterestsList(
        success: (List<BabyCardInterestsModel>) -> Unit,
        fail: (Throwable) -> Unit
    ) {
        // Builds the card list locally with no network request, lifecycle or cache. The list goes
        // through CommonUtils.warpRxsub, and the second lambda receives what the emitter sends.
        CommonUtils.warpRxsub({ emitter ->
            val list: ArrayList<BabyCardInterestsModel> =
                ArrayList<BabyCardInterestsModel>()
            // The cards are added in a fixed order, each with a drawable resource id, a title and
            // a subtitle. The display order follows these add calls.
            list.add(
                BabyCardInterestsModel(
                    R.mipmap.baby_zone_baby_card_interests_1,
                    "专属母婴音频",
                    "安抚哄睡如此之快，难以置信"
                )
            )
            list.add(
                BabyCardInterestsModel(
                    R.mipmap.baby_zone_baby_card_interests_2,
                    "移除开屏广告",
                    "第一时间进入应用，一秒不等"
                )
            )
            list.add(
                BabyCardInterestsModel(
                    R.mipmap.baby_zone_baby_card_interests_3,
                    "设为应用首页",
                    "打开应用直达本页，得心应手"
                )
            )
            list.add(
                BabyCardInterestsModel(
                    R.mipmap.baby_zone_baby_card_interests_4,
                    "10000+付费曲库",
                    "所有音频全部畅快听，全天陪伴"
                )
            )
            list.add(
                BabyCardInterestsModel(
                    R.mipmap.baby_zone_baby_card_interests_5,
                    "10+会员独享功能",
                    "智能遮噪，专注提效，告别熬夜"
                )
            )
            // onNext delivers the five-item list once, and onComplete then ends the stream. The
            // non-null assertion in the consumer depends on this list never being null.
            emitter.onNext(list)
            emitter.onComplete()
        }, { list ->
            success(list!!)
        })
    }
}
