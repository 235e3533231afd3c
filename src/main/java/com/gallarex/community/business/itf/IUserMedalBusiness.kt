/*
 * Routes medal and achievement clicks to a screen chosen by who owns the medal, whether the viewer
 * is that logged-in user, and an action code from IHolderActiop. Both medalClick overloads collect
 * the user id, medal id, level id and achievement count. They then hand these to the companion's
 * medalRealClick, which makes the final navigation choice.
 */
package com.gallarex.community.business.itf

import android.util.Log
import android.view.View

import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.bean.CommentAuthorInfo

import kotlin.ReplaceWith

/**
 * medal click
 */
interface IUserMedalBusiness : IUserBusiness, IMedalInfo,IHolderActiop {

    @Deprecated("过期", ReplaceWith("holderUserId?.apply { medalClickImpl(this, holderMedalId, holderMedalLevelId, action) }", "com.gallarex.community.business.itf.IUserMedalBusiness.Companion.medalClickImpl"))
    fun medalClick(v: View?){
       // Reads the holder values once into locals; holderMedalId and holderMedalLevelId must be
       // non-null here, or the !! below throws.
       val holderUserId:Long? = holderUserId
       val holderMedalId:Int? = holderMedalId
       val holderMedalLevelId:Int? = holderMedalLevelId
       // Implementers that are not IHolderMedalAchieve get -1, which medalRealClick treats like
       // any other non-zero count.
       val medalAchieveCount = (this as? IHolderMedalAchieve)?.medalAchieveCount?:-1
       medalRealClick(holderUserId, holderMedalId!!, holderMedalLevelId!!, medalAchieveCount!!, action)
    }

    fun medalClick(info: CommentAuthorInfo?){
        info?.let {bean->
            bean.medal?.let {medal->
                val holderUserId:Long? = bean.id.toLong()
                val medalInfo = medal.medal_info
                // A missing medal_info gives a medal id of 0 instead of null.
                val holderMedalId:Int? = medalInfo?.id?:0
                val holderMedalLevelId:Int? = medal.id
                val medalAchieveCount = (this as? IHolderMedalAchieve)?.medalAchieveCount?:-1
                medalRealClick(holderUserId, holderMedalId!!, holderMedalLevelId!!, medalAchieveCount!!, action)
            }
        }

    }

    fun achieveClick(v: View?) {
        holderUserId?.apply {
            // Viewing one's own medals while logged in opens the personal achievement page; any
            // other user id opens that user's medal list.
            if (UserInfoRepository.instance().isLogin()
                    && UserInfoRepository.instance().userId == this) {
                JumpByCommunitySupport.startMyMedalAchieveAllActivity(this)
            } else {
                JumpByCommunitySupport.startUserMedailListActivity(this)
            }
        }
    }

    fun allAchieveClick(v: View?) {
        if (!UserInfoRepository.instance().isLogin()) return
        JumpByCommunitySupport.startUserMedailListActivity(UserInfoRepository.instance().userId)
    }

    companion object {
        /**
         * post
         */
        const val POST_DETAIL_ACTION = 1
        const val POST_ITEM_ACTION = 2

        /**
         * comment
         */
        const val POST_COMMENT_ACTION = 3
        /**
         * user detial
         */
        const val USER_DETAIL_ACTION = 4
        const val POST_COMMENT_DETAIL_ACTION = 5

        const val USER_MEDAL_WARL_ACTION = 6
        const val MY_ALL_MEDAL_ACHIEVE_ACTION = 7


        /**
         * common func
         */
        fun medalRealClick(holderUserId: Long?, holderMedalId:Int = 0, holderMedalLevelId:Int = 0, medalAchieveCount:Int = 0, action:Int = 0) {
            Log.d("medalRealClick",": holderUserId = $holderUserId , holderMedalId = $holderMedalId , holderMedalLevelId = $holderMedalLevelId" +
                    " , medalAchieveCount = $medalAchieveCount , action = $action , thisUserId = ${UserInfoRepository.instance().userId}")
            holderUserId?.apply {
                // Action 7 is checked first, whoever is logged in. A count of 0 shows a toast,
                // while any other count, including the -1 default, opens the wear list for
                // holderMedalId.
                if (MY_ALL_MEDAL_ACHIEVE_ACTION == action) {
                    if (medalAchieveCount==0) { //没有
                        JumpByCommunitySupport.simpleToast("请先获得一个成就吧~")
                    } else {
                        //弹出佩戴框
                        JumpByCommunitySupport.startMedalWearListActivity(holderMedalId)
                    }
                } else if (UserInfoRepository.instance().isLogin()
                        && UserInfoRepository.instance().userId == holderUserId.toLong()) {
                    // For the logged-in owner, action 6 passes the level id and maps 0 to null.
                    // For example, level 0 opens the detail with no level, and level 3 opens level
                    // 3.
                    if (USER_MEDAL_WARL_ACTION == action) {
                        JumpByCommunitySupport.startMedailDetailActivity(holderMedalId, if (holderMedalLevelId == 0) null else holderMedalLevelId)
                    } else {
                        JumpByCommunitySupport.startMedailDetailActivity(holderMedalId)
                    }
                } else {
                    // When the viewer is not logged in or is not the owner, this opens the
                    // other-user medal view with the user id and level id.
                    JumpByCommunitySupport.startOtherUserMedalShowFragmnt(holderUserId.toLong(), holderMedalLevelId)
                }
            }
        }
    }
}
