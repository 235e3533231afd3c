/*
 * Describes a community ad by its id, image and link, and opens its target on request.
 */
package com.gallarex.community.bean.responed

import com.fenroren.commonlib.utils.LinkMetaHelper

data class CommunityAdInfo(val id: Int,
                          val img: String? = null,
                          val link: String? = null,
                          val link_meta: String? = null){

    fun getImgUrl(): String {
        return "https://img2.baidu.com/it/u=267040973,4170564035&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=332"
    }

    /**
     * Passes link_meta first and link second; either may be null.
     */
    fun jumpByLink() {
        LinkMetaHelper.jumpByLink(link_meta, link)
    }


}
