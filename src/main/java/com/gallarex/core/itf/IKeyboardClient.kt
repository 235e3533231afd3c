/*
 * An IClient that can also close the keyboard on request.
 */
package com.gallarex.core.itf

interface IKeyboardClient : IClient {

    /**
     * 关闭键盘
     */
    fun closeKeyboard()
}
