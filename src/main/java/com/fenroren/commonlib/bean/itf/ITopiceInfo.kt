/*
 * Topic item: title, subtitle and cover plus nullable function id, function type and color.
 */
package com.fenroren.commonlib.bean.itf

import java.io.Serializable

interface ITopiceInfo : IItemBean, Serializable {
    var func_id : Int?
    var func_type : Int?
    var color : String?
}
