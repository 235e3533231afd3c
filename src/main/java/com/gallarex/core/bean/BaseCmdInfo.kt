/*
 * Shared fields of command payloads, filled per instance when it is constructed.
 */
package com.gallarex.core.bean

import com.fenroren.commonlib.utils.CommonUtils

/**
 * 基类命令数据
 */
open class BaseCmdInfo {
    constructor(req: String?, cmd: String?) {
        this.seq = req
        this.cmd = cmd
    }

    constructor() {}

    var seq: String? = null
    var cmd: String? = null
    var sig: String? = null
    var nonce: String = CommonUtils.getRandomString(10)
    /**
     * Epoch milliseconds divided by 1000 give whole seconds, so 1234567 ms becomes 1234.
     */
    var timestamp = (System.currentTimeMillis() / 1000).toInt()
}
