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

/**
 * Holds no state; every method forwards its arguments unchanged to BabyZoneHomeRepository.
 */
class BabyZoneHomePresenter {

    fun getBabyZoneHeaderZenModeInfo(
        lifecycle: CoLifeCycle,
        success: (BabyZoneHeaderZenModeInfoModel) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        BabyZoneHomeRepository.getBabyZoneHeaderZenModeInfo(lifecycle, success, fail)
    }

    /**
     * lifecycle comes first yet defaults to null, so leaving it out needs named arguments; the
     * overload below covers the positional case.
     */
    fun getBabyZoneZenModeDetail(
        lifecycle: CoLifeCycle? = null,
        animationId: Long,
        success: (BabyZoneHeaderZenModeInfoModel) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
         BabyZoneHomeRepository.getBabyZoneZenModeDetail(lifecycle, animationId, success, fail)
    }

    fun getBabyMusicCategoryList(
        lifecycle: CoLifeCycle,
        isNeedCache: Boolean,
        success: (List<BabyMusicCategory>) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        BabyZoneHomeRepository.getBabyMusicCategoryList(lifecycle, isNeedCache, success, fail)
    }

    fun getBabyMusicList(
        lifecycle: CoLifeCycle,
        categoryId: Long,
        tagId: Long,
        page: Int,
        isNeedCache: Boolean,
        success: (BabyMusicHttpModel) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        BabyZoneHomeRepository.getBabyMusicList(
            lifecycle,
            categoryId,
            tagId,
            page,
            isNeedCache,
            success,
            fail
        )
    }

    /**
     * 获取宝宝空间-猜你喜欢-列表
     */
    fun getBabyZenModeList(
        lifecycle: CoLifeCycle,
        page:Int,
        success: (List<BabyZenModeModel>) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        BabyZoneHomeRepository.getBabyZenModeList(lifecycle,page,success, fail)
    }

    fun getBabyEvaluationList(
        lifecycle: CoLifeCycle,
        success: (List<BabyEvaluationModel>) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        BabyZoneHomeRepository.getBabyEvaluationList(lifecycle, success, fail)
    }

    /**
     * Unlike the other calls this takes no lifecycle, and failures arrive as a plain Throwable
     * rather than CoApiError.
     */
    fun getBabyCardInterestsList(
        success: (List<BabyCardInterestsModel>) -> Unit,
        fail: (Throwable) -> Unit
    ) {
        BabyZoneHomeRepository.getBabyCardInterestsList(success, fail)
    }

    /**
     * Same as the call above with a null lifecycle; a positional (animationId, success, fail) call
     * resolves here.
     */
    fun getBabyZoneZenModeDetail(
        animationId: Long,
        success: (BabyZoneHeaderZenModeInfoModel) -> Unit,
        fail: (CoApiError) -> Unit
    ){
        getBabyZoneZenModeDetail(null, animationId, success, fail)
    }

}
