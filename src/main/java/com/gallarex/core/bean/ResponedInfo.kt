/*
 * Generic command response with a code, a message and typed data nested under response, printed as
 * JSON.
 */
package com.gallarex.core.bean

import com.gallarex.core.ExtensionCoreMethod

/**
 * 用户命令响应，失败或成功
 */
@Deprecated("")
class ResponedInfo<B> : BaseCmdInfo() {
    var response: RealDataInfo<B>? = null

    class RealDataInfo<B> {
        /**
         * Starts at 0, so it differs from SUCCEED until a value is set.
         */
        var code: Int? = 0
        var codeMsg: String? = null
        var data: B? = null
    }

    override fun toString(): String {
        return ExtensionCoreMethod.toJson(any = this)
    }

    companion object {
        const val SUCCEED = 200
    }
}
