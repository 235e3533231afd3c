/*
 * Builds Gson TypeTokens for reified types, keeping generic arguments such as List<String> through
 * an anonymous subclass.
 */
package com.fenroren.kt.ext

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

inline fun <reified T> genericGsonTypeToken(): TypeToken<T> {
    return object : TypeToken<T>() {}
}

inline fun <reified T> genericGsonType(): Type = genericGsonTypeToken<T>().type
