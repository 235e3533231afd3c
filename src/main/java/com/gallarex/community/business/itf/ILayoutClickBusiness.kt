/*
 * Click contract for a post layout that also carries a target. Implementers supply whiteSoundClick
 * and layoutClick, while both playClick overloads default to recording the 播放 buriedPoint event:
 * click_posts_detail for POSTS_DETAILE_TARGTE, click_posts_list otherwise.
 */
package com.gallarex.community.business.itf

import android.view.View
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.core.itf.IBusiness

interface ILayoutClickBusiness : IBusiness, ITargetBusiness {

    fun whiteSoundClick(view: View?)

    fun layoutClick(view: View?)

    /**
     * Neither playClick overload delegates to the other, so overriding one leaves the other's
     * default recording in place.
     */
    fun playClick(view: View?,onlyPlay:Boolean){
        if (target == "POSTS_DETAILE_TARGTE"){
            JumpByCommunitySupport.buriedPoint("new_community_clicks","click_posts_detail","播放")
        }else{
            JumpByCommunitySupport.buriedPoint("new_community_clicks","click_posts_list","播放")
        }
    }


    fun playClick(view: View?){
        /**
         * 播放统计
         */
        if (target == "POSTS_DETAILE_TARGTE"){
            JumpByCommunitySupport.buriedPoint("new_community_clicks","click_posts_detail","播放")
        }else{
            JumpByCommunitySupport.buriedPoint("new_community_clicks","click_posts_list","播放")
        }
    }



}
