/*
 * Opens the VIP screen through ARouter on a chosen tab index and logs a click event first. The
 * sound, baby and plain entries pass tabs 1, 2 and 0.
 */
package com.gallarex.community.business.itf

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gallarex.community.JumpByCommunitySupport

/**
 * Vip.Entry
 */
interface IVipBusiness : ITargetBusiness {
    fun soundVipClick(v: View?) {
        simpleVipClickIndex(v, 1)
    }

    fun babyVipClick(v: View?) {
        simpleVipClickIndex(v, 2)
    }

    fun   simpleVipClick(v: View?) {
        simpleVipClickIndex(v, 0)
    }

    fun   simpleVipClickIndex(v: View?, index: Int) {
        // A target of exactly POSTS_DETAILE_TARGTE logs as a detail-page click; any other value,
        // null included, logs as a list click.
        if (target == "POSTS_DETAILE_TARGTE") {
            JumpByCommunitySupport.buriedPoint("new_community_clicks", "click_posts_detail",
                    "会员图标")
        } else {
            JumpByCommunitySupport.buriedPoint("new_community_clicks", "click_posts_list",
                    "会员图标")
        }
        ARouter.getInstance().build("/vip/main").withInt("vip.index.tab", index).navigation()
    }
}
