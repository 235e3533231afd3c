/*
 * Builds an achievements ViewPager2 whose selected page is stored in iAgent, and a page
 * transformer that shrinks neighbouring pages and draws them overlapping. It also answers the
 * medal work interface from iAgent: lifecycle, holder fragment client, user id and a jump to the
 * all-medals screen.
 */
package com.gallarex.community.business

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.business.itf.medal.IMedalDoWorkBusiness
import com.gallarex.community.fragment.medal.AchieveSmallDetailFrament
import com.gallarex.community.viewmodel.IMedalHelpViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.client.FragmentClient

class MedalBusiness : BaseMapBusiness<IMedalHelpViewModel>(),IMedalDoWorkBusiness {

    override var action:Int = 0

    fun handlerAchievesViewpage(idAchieveViewpage: ViewPager2, f: Fragment) {
        idAchieveViewpage.setPageTransformer(AchievePageTransformer())
        // Keeping one page attached on each side lets the transformer show the shrunken neighbours
        // beside the current page.
        idAchieveViewpage.offscreenPageLimit = 1
        ExtensionCoreMethod.buildViewpageBusiness(iAgent.getAchievesInfos(),object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // iAgent is written only when the selected page differs from the stored one.
                if(iAgent.getAchievePostion() == position) return

                iAgent.setAchievePostion(position)
            }

        },idAchieveViewpage,f,{ i ->
            AchieveSmallDetailFrament().apply {
                arguments = Bundle().apply {
                    putInt("POSITION_KEY", i)
                    // The as cast throws ClassCastException if the info at index i is not
                    // Parcelable.
                    putParcelable("INFO_KEY", iAgent.getAchievesInfos()[i] as Parcelable)
                    putString("TARGET_KEY", "MEDAL_ACHIEVE_TARGET")
                }
            }
        })
        // Sets the stored position to the first page after the pager is built.
        iAgent.setAchievePostion(0)
    }

    class AchievePageTransformer : ViewPager2.PageTransformer{

        val SMALLER_SCALE = 0.33f
        val MY_CLIP_WIDTH = AchieveSmallDetailFrament.CLIP_WIDTH * 1.33f
        val _1_2 = (MY_CLIP_WIDTH * (0.2f)).toInt()

        override fun transformPage(page: View, position: Float) {
            // 页面滑动的偏移量

            Log.i("transformPage", ": position = $position , page = ${page.hashCode()} ")
            // MY_CLIP_WIDTH is CLIP_WIDTH times 1.33. Shifting against the page offset by that
            // amount per page pulls neighbours toward the centre so they overlap the current page.
            page.translationX = -MY_CLIP_WIDTH * position

            // 0 < position <= 1
            if (position <= 1.0f && position > 0.0f) {
                // Scale falls linearly from 1 at the centre to SMALLER_SCALE one page away. For
                // example, position 0.5 gives 0.33 + 0.67 × 0.5 = 0.665.
                page.scaleX = SMALLER_SCALE + (1.0f - SMALLER_SCALE) * (1.0f - position)
                page.scaleY = SMALLER_SCALE + (1.0f - SMALLER_SCALE) * (1.0f - position)
            }  else if (position >= -1.0f  && position < 0.0f) {
                page.scaleX = SMALLER_SCALE + (1.0f - SMALLER_SCALE) * (1.0f + position)
                page.scaleY = SMALLER_SCALE + (1.0f - SMALLER_SCALE) * (1.0f + position)

            }
            else if (position > 1.0f || position < -1.0f) {
                // Pages more than one page away stay at the minimum scale of 0.33.
                page.scaleX = SMALLER_SCALE
                page.scaleY = SMALLER_SCALE
            }
            else {
                page.scaleX = 1.0f
                page.scaleY = 1.0f
            }

        }
    }

    override fun onShowMyMedalClick() {
        JumpByCommunitySupport.startMyMedalAchieveAllActivity(UserInfoRepository.instance().getUserId())
    }

    override fun getCoLifeCycle(): CoLifeCycle? {
        return iAgent
    }

    override fun getHolderFragmentClient(): FragmentClient? {
        // as? yields null when the holder client is not a FragmentClient.
        return iAgent?.getHolderClient() as? FragmentClient
    }

    override fun getHolderUserId(): Long {
        // Returns -1 when iAgent or its userId is null.
        return iAgent?.userId ?: -1L
    }

    override fun onDoMedalWorkClick(medalInfo: MedalLevelInfo) {
    }

}
