/*
 * Each level of the nesting is nullable, so a reader has to check response and data before
 * reaching msg.
 */
package com.gallarex.core.bean

/**
 * 房间内广播的命令（进入、退出、播放指令），消息体在 response.data.msg
 */
class CmdResponeInfo : BaseCmdInfo() {
    var response: ResponseInfo? = null

    class ResponseInfo {
        var code: Int? = 0
        var codeMsg: String? = null
        var data: MsgInfo? = null
    }

    class MsgInfo {
        var msg: String? = null
    }
}
