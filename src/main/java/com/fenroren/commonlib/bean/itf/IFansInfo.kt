/*
 * Declares beans that carry a nullable fan count, with a default string form built by sumFans.
 */
package com.fenroren.commonlib.bean.itf

import com.fenroren.commonlib.sumFans

interface IFansInfo {

    fun getFansCount(): Int?
    fun setFansCount(fansCount:Int?)


    fun getFansCountStr(): String? {
        return getFansCount().sumFans()
    }
}
