/*
 * Pairs an integer function type with a Long function id on a bean.
 */
package com.fenroren.commonlib.bean.itf

interface IFuncTyleInfo {
    /**
     * @see com.fenroren.commonlib.bean.itf.ISoundInfo.Companion.DREAM_SOUND ...
     */
    var func_type : Int
    var func_id : Long
}
