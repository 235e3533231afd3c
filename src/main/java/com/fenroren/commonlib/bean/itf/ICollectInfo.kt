/*
 * Collect state: a count, a flag, and the matching resource id.
 */
package com.fenroren.commonlib.bean.itf

interface ICollectInfo {
    fun getCollectRes():Int
    var collect_count : Int
    var is_collect:Boolean
}
