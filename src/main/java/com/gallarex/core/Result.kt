package com.gallarex.core

/**
 * 一次 HTTP 结果的分发体：成功时 data 有值，失败时带 exception
 */
class Result(val exception: Exception?) {
    var data: Any? = null
}
