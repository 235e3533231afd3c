/*
 * Forwards each home-screen request unchanged to BabyZoneHomeRepository and keeps no state, so
 * results and failures arrive only through the caller's callbacks. Most calls take a CoLifeCycle.
 * The card interests call takes none and reports a Throwable. The detail lookup has two overloads,
 * and the shorter one feeds null into the longer.
 */
package com.fenroren.babyzone.home.presenter

import com.fenroren.babyzone.home.model.BabyCardInterestsModel
import com.fenroren.babyzone.home.model.BabyEvaluationModel
import com.fenroren.babyzone.home.model.BabyZenModeModel
import com.fenroren.babyzone.home.model.BabyZoneHeaderZenModeInfoModel
import com.fenroren.babyzone.home.repository.BabyZoneHomeRepository
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.muduleservice.baby.BabyMusicCategory
import com.fenroren.commonlib.muduleservice.baby.BabyMusicHttpModel
import com.fenroren.commonlib.service.CoApiError

class BabyZoneHomePresenter {

    fun getBabyZoneHeaderZenModeInfo(
        lifecycle: CoLifeCycle,
        onSuccess: (BabyZoneHeaderZenModeInfoModel) -> Unit,
        onError: (CoApiError) -> Unit
    ) {
        BabyZoneHomeRepository.getBabyZoneHeaderZenModeInfo(lifecycle, onSuccess, onError)
    }

    /**
     * Because the first parameter is a lifecycle, positional calls that leave it out resolve to
     * the three-argument overload at the end instead.
     */
    fun getBabyZoneZenModeDetail(
        lifecycle: CoLifeCycle? = null,
        animationId: Long,
        onSuccess: (BabyZoneHeaderZenModeInfoModel) -> Unit,
        onError: (CoApiError) -> Unit
    ) {
         BabyZoneHomeRepository.getBabyZoneZenModeDetail(lifecycle, animationId, onSuccess, onError)
    }

    fun getBabyMusicCategoryList(
        lifecycle: CoLifeCycle,
        isNeedCache: Boolean,
        onSuccess: (List<BabyMusicCategory>) -> Unit,
        onError: (CoApiError) -> Unit
    ) {
        // This method does not read isNeedCache; it only passes it to the repository.
        BabyZoneHomeRepository.getBabyMusicCategoryList(lifecycle, isNeedCache, onSuccess, onError)
    }

    fun getBabyMusicList(
        lifecycle: CoLifeCycle,
        categoryId: Long,
        tagId: Long,
        page: Int,
        isNeedCache: Boolean,
        onSuccess: (BabyMusicHttpModel) -> Unit,
        onError: (CoApiError) -> Unit
    ) {
        // categoryId, tagId and page are passed through without checks, so the caller must track
        // which page comes next.
        BabyZoneHomeRepository.getBabyMusicList(
            lifecycle,
            categoryId,
            tagId,
            page,
            isNeedCache,
            onSuccess,
            onError
        )
    }

    /**
     * 获取宝宝空间-猜你喜欢-列表
     */
    fun getBabyZenModeList(
        lifecycle: CoLifeCycle,
        page:Int,
        onSuccess: (List<BabyZenModeModel>) -> Unit,
        onError: (CoApiError) -> Unit
    ) {
        // Only the page number selects the slice here, and unlike the music calls there is no
        // cache flag.
        BabyZoneHomeRepository.getBabyZenModeList(lifecycle,page,onSuccess, onError)
    }

    fun getBabyEvaluationList(
        lifecycle: CoLifeCycle,
        onSuccess: (List<BabyEvaluationModel>) -> Unit,
        onError: (CoApiError) -> Unit
    ) {
        // Only the lifecycle and callbacks are passed; this call takes no paging or cache
        // argument.
        BabyZoneHomeRepository.getBabyEvaluationList(lifecycle, onSuccess, onError)
    }

    /**
     * Its error callback takes a Throwable rather than a CoApiError, so handlers written for the
     * other calls do not fit it.
     */
    fun getBabyCardInterestsList(
        onSuccess: (List<BabyCardInterestsModel>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        BabyZoneHomeRepository.getBabyCardInterestsList(onSuccess, onError)
    }

    fun getBabyZoneZenModeDetail(
        animationId: Long,
        onSuccess: (BabyZoneHeaderZenModeInfoModel) -> Unit,
        onError: (CoApiError) -> Unit
    ){
        // Passes a null lifecycle to the overload above, so no lifecycle reaches the repository
        // for this request.
        getBabyZoneZenModeDetail(null, animationId, onSuccess, onError)
    }

}
