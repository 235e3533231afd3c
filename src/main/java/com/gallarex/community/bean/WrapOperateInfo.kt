/*
 * Pairs a value of any type with its own OperateSaveByMap holder; deprecated.
 */
package com.gallarex.community.bean

@Deprecated("过时")
class WrapOperateInfo<D> constructor(val base: D) {
    var operate: OperateSaveByMap = OperateSaveByMap()
}
