package com.fenroren.babyzone

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.babyzone.home.presenter.BabyZoneHomePresenter
import com.fenroren.babyzone.home.util.BabyZoneHeaderSpUtil
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.muduleservice.BabyZoneModuleService
import com.fenroren.commonlib.muduleservice.MainModuleService
import com.fenroren.commonlib.muduleservice.baby.BabyMusicHttpModel
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab
import com.fenroren.commonlib.muduleservice.main.enums.MainTab
import com.fenroren.commonlib.utils.AppBroadcastManager

/**
 * The baby zone as other modules reach it (route /baby_zone/module): open its home tab, refresh its
 * header after another baby animation was chosen, and load a page of baby music.
 */
class BabyZoneModuleServiceImpl : BabyZoneModuleService {

    private var context: Context? = null

    private val presenter by lazy(LazyThreadSafetyMode.NONE) { BabyZoneHomePresenter() }

    override fun init(context: Context?) {
        this.context = context?.applicationContext
    }

    private fun mainModule(): MainModuleService? =
        ARouter.getInstance().build("/main/module").navigation() as? MainModuleService

    override fun jumpBabyZone(activity: Activity?) {
        mainModule()?.jumpMain(MainTab.HOME, HomeTab.BABY_ZONE)
    }

    /**
     * Opens the baby zone on a music category (babyID) and tag (userID), as the lesson pages pass
     * them.
     */
    override fun jumpBabyZone(activity: Activity?, babyID: Long, userID: Long) {
        mainModule()?.jumpMain(MainTab.HOME, HomeTab.BABY_ZONE, babyID, userID)
    }

    /**
     * Fetches the animation now chosen (babyID is its id), keeps it as the header's animation and
     * tells an open baby zone to show it.
     */
    override fun callBabyZoneHeaderZenModeInfoUpdate(babyID: Long) {
        presenter.getBabyZoneZenModeDetail(babyID, onSuccess = { info ->
            context?.let { BabyZoneHeaderSpUtil.saveBabyZoneHeaderZenModeInfo(it, info) }
            AppBroadcastManager.sendBroadcast(
                BabyZoneConst.ACTION_UPDATE_BABY_ZONE_HEADER_ZEN_MODE_INFO,
                Intent().putExtra(BabyZoneConst.KEY_BABY_ZONE_HEADER_ZEN_MODE_INFO, info)
            )
        }, onError = {
            it.printStackTrace()
        })
    }

    /**
     * One page (pageSize is the page number, as the player's load-more passes it) of a category's
     * (babyId) music with a tag (lastId).
     */
    override fun getBabyMusicList(
        lifeCycle: CoLifeCycle?,
        babyId: Long,
        lastId: Long,
        pageSize: Int,
        onDataResultCallback: BabyZoneModuleService.OnDataResultCallback<BabyMusicHttpModel>?
    ) {
        presenter.getBabyMusicList(lifeCycle!!, babyId, lastId, pageSize, false, onSuccess = {
            onDataResultCallback?.onSuccess(it)
        }, onError = {
            onDataResultCallback?.onFail(it)
        })
    }
}
