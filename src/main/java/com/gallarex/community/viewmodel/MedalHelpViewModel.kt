/*
 * Fetches recent medals, user profile, and medal and level details through the API layer, storing
 * each response in view model properties instead of returning it. Calls keyed by the user do
 * nothing while userId is null. medalLevelId picks which level becomes medalInfo, and
 * loadMedalLevelInfo also passes it as the medal id.
 */
package com.gallarex.community.viewmodel

import com.fenroren.commonlib.bean.MyWearMedalInfo
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.api.MedalAchieveApi
import com.gallarex.community.business.MedalBusiness
import com.gallarex.core.ExtensionCoreMethod.api
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.vm.ApiViewModel

class MedalHelpViewModel : ApiViewModel<MedalBusiness>(), IMedalHelpViewModel {

    fun loadUserAchieves() {

        // An empty list is stored as null, so observers of achievesInfos see one "nothing to show"
        // state for both null and empty responses.
        api<MedalAchieveApi>().myMedalsRecent().sub(this, succFun = {
            val result = if (it == null || it.isEmpty()) null else it
            achievesInfos = result
        })
    }

    override fun loadUserCommunityDetail() {
        // Skipped entirely when userId is null; unlike the other loaders, no view model is passed
        // to sub here.
        userId?.let { id ->
            api<CommunityApi>().userDetail(id).sub(
                succFun = {

                    userInfo = it

                }
            )
        }
    }

    override fun loaderUserMedalDetailInfo(medalId: Int) {
        api<MedalAchieveApi>().medalDetail(medalId = medalId).sub(
            this,
            failFun = {
                it?.printStackTrace()
            },
            succFun = {
                medalAllLevelInfo = MyWearMedalInfo(medalLevelId, it)
                if (it.isNullOrEmpty()) {
                    // medalAllLevelInfo is assigned before this check, so a null or empty response
                    // is still wrapped and published while medalInfo keeps its old value.
                    return@sub
                }
                // -1 means no level was chosen, so the first level is shown
                if (medalLevelId != -1) {
                    // If no level id matches, the loop ends without assigning, leaving medalInfo
                    // unchanged.
                    for (info in it) {
                        if (medalLevelId == info.id) {
                            medalInfo = info
                            return@sub
                        }
                    }
                } else {
                    medalInfo = it[0]
                }
            })
    }

    fun loadMedalLevelInfo() {
        // Does nothing when userId is null; otherwise the level detail replaces medalInfo.
        userId?.let { id ->
            api<MedalAchieveApi>().medalsLevelsDetail(
                medalId = medalLevelId,
                userId = id.toInt()
            ).sub(
                this,
                succFun = {
                    medalInfo = it
                }
            )
        }
    }


}
