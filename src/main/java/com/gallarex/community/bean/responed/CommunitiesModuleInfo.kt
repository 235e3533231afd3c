/*
 * Describes one community module by its name and type, and holds its payload in array along with
 * an optional subtitle.
 */
package com.gallarex.community.bean.responed

import com.gallarex.community.utils.StyleHelp
import java.io.Serializable

class CommunitiesModuleInfo(val name: String,
                            val type: Int,
                            var array: Any? = null,
                            var subTitle: String? = null): Serializable {


    /**
     * A null or empty subTitle falls back to StyleHelp's text for type.
     */
    fun subTitleStr(): String? {
        return if (subTitle.isNullOrEmpty()){
            StyleHelp.recommendSubTitleStr(type)
        }else{
            subTitle
        }
    }
}
