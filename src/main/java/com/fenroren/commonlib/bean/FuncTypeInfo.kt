package com.fenroren.commonlib.bean

import com.fenroren.commonlib.bean.itf.IFuncTyleInfo

/**
 * Holds a func_type and func_id pair as mutable IFuncTyleInfo properties.
 */
data class FuncTypeInfo(override var func_type: Int, override var func_id: Long):IFuncTyleInfo {

}
