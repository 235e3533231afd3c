/*
 * Keeps a process-wide map from string keys to InjectionSupport providers, so that code can
 * register a provider under a key and later fetch it by the same key through String extension
 * functions.
 */
package com.fenroren.commonlib

import java.util.HashMap

object InjectionManager {

    const val TAG = "InjectionManager"

    /**
     * Registering a key that already exists replaces its provider, and looking up an unknown key
     * returns null.
     */
    private val help = HashMap<String, InjectionSupport>()

    const val JUMP_WEBREDIRECT_KEY = "wevre_cark"
    const val BIG_CARD_KEY = "big_cark"
    const val BIG_CARD_CLICK_ACTION_KEY = "big_cark_click"


    const val GET_MEMBER_INFO_KEY = "GET_MEMBER_INFO_KEY"
    const val GET_MEMBER_FUNCTION = "GET_MEMBER_ACTION_KEY"
    const val GET_MEMBER_STRING_FUNCTION = "GET_MEMBER_STRING_ACTION_KEY"

    @JvmStatic
    fun String.registerInject(injectionSupport: InjectionSupport) {
        help[this] = injectionSupport
    }

    @JvmStatic
    fun String.getRegisterInject() = help[this]

    interface InjectionSupport {
        fun getActionMap(): HashMap<String, (Array<Any?>) -> Unit>
        fun getClazz():Class<*>
    }


}
