package com.gallarex.core.itf

interface IDisconnect {

    /**
     * 断开链接
     *
     * true 直接关闭了
     * false 你需要manul  close
     */
    @JvmDefault
    fun disconnect(): Boolean {
        // By default this reports the connection as already closed; an implementer that needs a
        // manual close must return false.
        return true
    }
}
