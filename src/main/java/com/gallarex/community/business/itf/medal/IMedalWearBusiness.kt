/*
 * Wears, swaps or removes the user's displayed medal through the medal API, and sends a flaunt
 * click either to sharing or to the medal's own task. Implementers provide an action code and the
 * lifecycle that scopes each request. On success, the wear path saves a copy of the medal for the
 * user and the removal path clears the cached medal info. Both paths then post a MedalOperateOtto
 * carrying the user id, operation 1 or 2, and the action. The success toast is styled dark only
 * when the lifecycle is a CoreViewModel whose lifecycle owner is MedalDetailFragment.
 */
package com.gallarex.community.business.itf.medal

import android.util.Log
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.kt.ext.toast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.api.MedalAchieveApi
import com.gallarex.community.bean.otto.MedalOperateOtto
import com.gallarex.community.fragment.medal.MedalDetailFragment
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.vm.CoreViewModel
import com.priteza.fenroren.library.base.OttoBus

interface IMedalWearBusiness : IMedalShareBusiness {
    /**
     * Opaque caller code, passed unchanged into both posted MedalOperateOtto events.
     */
    var action: Int

    fun getCoLifeCycle(): CoLifeCycle?

    //炫耀
    fun onFlauntMedalCLick(medalInfo: MedalLevelInfo?) {
        val isHad = (medalInfo?.process_info?.status == 1)
        if (isHad || medalInfo == null) {
            onShareMedalClick(medalInfo)
        } else {
            ExtensionCoreMethod.startActivityByFunction(null, medalInfo)
        }
    }

    //佩戴点击处理
    fun onWearMedalClick(medalInfo: MedalLevelInfo?) {

        // Read before the request so the posted event carries the action as it was at click time,
        // not at response time.
        val action = this.action

        // Captured at click time so the removal callback can tell whether the same user is still
        // logged in.
        val userId = UserInfoRepository.instance().userId

        if (medalInfo != null) {
            val bubble = medalInfo.process_info
            val isHad = if (bubble == null) false else bubble.isHad
            if (!isHad) {
                Log.d("onWearMedalClick", ": 无法佩戴，因为还没有获得成就")
                return
            }
            // Read before wearing, so the toast can say the medal was changed when one was already
            // worn.
            val hadMedal =
                JumpByCommunitySupport.getUserMedalInfo().medalInfo?.isHad

            ExtensionCoreMethod.sub(CoHttp.api(MedalAchieveApi::class.java).medalsWear(medalInfo.id),
                getCoLifeCycle(), null,
                {
                    "佩戴失败~".toast()
                }, null,
                {
                    val darkMode = checkShowDarkMode()
                    JumpByCommunitySupport.agreeToast(
                        if (hadMedal == true) "更换成功" else "佩戴成功",
                        if (darkMode == true) 80 else 0,
                        darkMode
                    )

                    val info = medalInfo.copy()
                    ExtensionCoreMethod.saveByUser(info)

                    OttoBus.getInstance().post(MedalOperateOtto(info, userId, 1, action))
                })


        } else { //取消佩戴
            ExtensionCoreMethod.sub(CoHttp.api(MedalAchieveApi::class.java).medalsWear(),
                getCoLifeCycle(), null,
                {
                    it?.comsg.toast()
                }, null,
                {
                    val darkMode = checkShowDarkMode()

                    JumpByCommunitySupport.agreeToast(
                        "已取消佩戴", if (darkMode == true) 80 else 0, darkMode
                    )

                    // The cached medal info is cleared only when the logged-in user still matches
                    // the one who clicked.
                    if (UserInfoRepository.instance().userId == userId) {
                        UserInfoRepository.instance().updateUserMedalInfo(JumpByCommunitySupport.emptyInfo())
                    }

                    OttoBus.getInstance().post(MedalOperateOtto(null, userId, 2, action))
                })


        }


    }

    fun checkShowDarkMode(): Boolean? {
        val coLifeCycle = getCoLifeCycle()
        return if (coLifeCycle is CoreViewModel) {
            if (coLifeCycle.thisLifecycle is MedalDetailFragment) {
                true
            } else {
                null
            }
        } else {
            null
        }
    }
}
