/*
 * Gives serializable attribute beans one nullable id that marks each attribute.
 */
package com.fenroren.commonlib.bean.itf

import java.io.Serializable

interface IAttribute : Serializable {
    /**
     * 标记属性的唯一的id
     */
    fun getAttributeId(): String?
}
