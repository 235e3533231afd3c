/*
 * Praise state: a count, a flag, and the matching resource id.
 */
package com.fenroren.commonlib.bean.itf

interface IPraiseInfo {
    fun getPraiseRes():Int
    var praise_count :Int
    var is_praise:Boolean
}
