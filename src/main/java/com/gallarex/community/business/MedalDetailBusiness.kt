/*
 * Handles the medal detail screen using the medal data held in the view model iAgent. A reward
 * click sends a receive request for the chosen medal, then updates the matching entry in the
 * cached level list in place. A wear click on the medal the user already wears is turned into a
 * null wear request.
 */
package com.gallarex.community.business

import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.MedalAwardInfo
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.api.MedalAchieveApi
import com.gallarex.community.business.itf.medal.IMedalDetailBusiness
import com.gallarex.community.viewmodel.IMedalHelpViewModel
import com.gallarex.core.ExtensionCoreMethod.getSaveStateValue
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.client.FragmentClient

/**
 * medal detail
 */
class MedalDetailBusiness : BaseMapBusiness<IMedalHelpViewModel>(), IMedalDetailBusiness {



    override fun getCoLifeCycle(): CoLifeCycle {
       return iAgent
    }

    override fun getHolderFragmentClient(): FragmentClient? {
        return iAgent.holderClient as? FragmentClient
    }

    override fun getHolderUserId(): Long {
        // Falls back to -1 when no "arg.user.id" value is in saved state, so callers get a number
        // rather than null.
        return getSaveStateValue<Long>("arg.user.id",this)?:-1;
    }

    override var action: Int=0

    /**
     * Does nothing unless a medal is chosen and its process_info status is 1; medalInfo is read
     * before the request and used inside the callback.
     */
    override fun onGetRewardClick() {
        val medalInfo=iAgent.medalAllLevelInfo
        val medalLevelInfo=iAgent.chooseWearMedalInfo
        if(medalLevelInfo!=null){
            medalLevelInfo.process_info?.let {
                if(it.status==1){
                  // The list is patched only inside the response callback, so nothing changes
                  // locally until the request answers.
                  CoHttp.api(MedalAchieveApi::class.java).medalsLevelsReceive(medalLevelInfo.id).sub(iAgent){
                      JumpByCommunitySupport.agreeToast(it?.msg)
                      medalInfo?.medals?.let { lists->
                          if(!lists.isNullOrEmpty()){
                              // Only the first entry whose id equals the chosen medal is updated;
                              // if none matches, only the toast is shown.
                              lists.firstOrNull {
                                  it.id==medalLevelInfo.id
                              }?.let {
                                  if(it.award_info==null){
                                      // Award time is stored in seconds, for example 1700000000123
                                      // ms becomes 1700000000.
                                      it.award_info=MedalAwardInfo(1,System.currentTimeMillis()/1000)
                                  }else{
                                      it.award_info?.award_status=1
                                      it.award_info?.award_time=System.currentTimeMillis()/1000
                                  }
                                  //如果是佩戴的那个
                                  if(medalLevelInfo.id==iAgent.chooseWearMedalInfo?.id){
                                      // Swaps in the list entry so the chosen medal now carries
                                      // the updated award_info.
                                      iAgent.chooseWearMedalInfo=it
                                  }
                              }

                          }
                      }

                  }

                }
            }
        }
    }


    override fun onWearMedalClick(medalInfo: MedalLevelInfo?) {
        // Ids of zero or below skip the comparison and are passed to super as they are.
        if(medalInfo!=null&&medalInfo.id>0){
            val userMedalInfo=JumpByCommunitySupport.getUserMedalInfo().medalInfo
            if(userMedalInfo!=null&&medalInfo.id==userMedalInfo.id){
                //如果是当前佩戴的勋章改为取消
                super.onWearMedalClick(null);
                return
            }
        }
        super.onWearMedalClick(medalInfo)
    }
}
