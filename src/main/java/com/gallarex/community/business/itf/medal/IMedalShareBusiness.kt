/*
 * Works out whose medals to share and which share layout to open, then passes both to the
 * community share dialog. Implementers supply the holder user id and the fragment client, and the
 * default handlers read them on every click. A null medal means the whole medal list. An owned
 * medal, or one with no progress info, gets the single-medal detail layout.
 */
package com.gallarex.community.business.itf.medal

import android.util.Log
import android.view.View
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.core.base.client.FragmentClient

interface IMedalShareBusiness {

    fun getHolderUserId(): Long

    fun getHolderFragmentClient(): FragmentClient?

    //分享勋章点击处理
    fun onShareMedalClick(medalInfo: MedalLevelInfo?) {
        Log.i(":onShareMedalClick", "onShareMedalClick: holderUserId = ${getHolderUserId()} , userid = ${UserInfoRepository.instance().userId}")
        val holderUserId = getHolderUserId()
        // -1 表示当前登录用户，其余非正数无效
        if (holderUserId != -1L && holderUserId <= 0) {
            return
        }

        // Without a fragment client there is nothing to host the dialog, so sharing stops
        // silently.
        val holderFragmentClient = getHolderFragmentClient() ?: return
        val userId =
            if (holderUserId == -1L) UserInfoRepository.instance().userId else holderUserId
        val getMedalId = medalInfo?.id?.toLong() ?: -1L
        val shareType = if (medalInfo == null) {
            SHARE_LIST_MEDALS_VALUE
        } else {
            val bubble = medalInfo.process_info
            // Missing progress info counts as owned here, while wearing treats the same case as
            // not owned.
            val isHad = if (bubble == null) true else bubble.isHad
            if (isHad) {
                SAHRE_SINGLE_MEDAL_LEVEL_DETAIL_VALUE
            } else {
                SHARE_LIST_MEDALS_VALUE
            }
        }

        JumpByCommunitySupport.showShareMedalLevelDialog(
            holderFragmentClient,
            userId,
            getMedalId,
            shareType
        )
    }

    //分享用户勋章
    fun onShareUserMedalsClick(v: View?) {
        onShareMedalClick(null)
    }

    companion object {
        const val MEDALE_SHARE_TYPE_KEY = "MEDALE_SHARE_TYPE_KEY"

        const val SAHRE_SINGLE_MEDAL_LEVEL_DETAIL_VALUE = 1
        const val SHARE_LIST_MEDALS_VALUE = 2

    }

}
