package com.gallarex.core.bean

/**
 * 纯命令请求数据
 */
class ComRequestInfo @JvmOverloads constructor(
    seq: String,
    cmd: String,
    var data: String? = null
) :
    BaseCmdInfo(seq, cmd)
