/*
 * Adds a nullable cover string to serializable beans that carry attribute ids.
 */
package com.fenroren.commonlib.bean.itf

interface ICovertInfo : IAttribute {
    /**
     * 获取对应的cover
     */
    fun getCover(): String?
}
