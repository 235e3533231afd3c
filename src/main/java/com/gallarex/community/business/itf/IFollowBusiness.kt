/*
 * Follow and unfollow clicks for an ITargetBusiness. Their default bodies only record a
 * buriedPoint event named new_community_clicks, labelled 关注 or 取消关注.
 */
package com.gallarex.community.business.itf

import android.view.View
import com.gallarex.community.JumpByCommunitySupport

interface IFollowBusiness: ITargetBusiness {

    fun followUserClick(view: View){
        // Target POSTS_DETAILE_TARGTE reports under click_posts_detail; any other target value
        // reports under click_posts_list.
        if (target == "POSTS_DETAILE_TARGTE"){
            JumpByCommunitySupport.buriedPoint("new_community_clicks","click_posts_detail","关注")
        }else{
            JumpByCommunitySupport.buriedPoint("new_community_clicks","click_posts_list","关注")

        }
    }

    fun unFollowUserClick(view: View){
        if (target == "POSTS_DETAILE_TARGTE"){
            JumpByCommunitySupport.buriedPoint("new_community_clicks","click_posts_detail","取消关注")
        }else{
            JumpByCommunitySupport.buriedPoint("new_community_clicks","click_posts_list","取消关注")
        }
    }

}
