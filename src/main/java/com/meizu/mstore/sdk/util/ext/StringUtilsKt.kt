package com.meizu.mstore.sdk.util.ext

import com.google.gson.GsonBuilder
import java.util.regex.Pattern

/**
 * 判断是否包含空格
 */
fun String.containsSpace(): Boolean {
    // \s 可以匹配空格、制表符、换页符等空白字符的其中任意一个
    return Pattern.compile("\\s").matcher(this).find()
}

/**
 * 将 [Map] 以 JSON 形式输出
 */
fun Map<String, String>.toPrettyJson(): String {
    // A new Gson is built on each call. Keys are written in the map's iteration order, one per
    // indented line.
    return GsonBuilder().setPrettyPrinting().create().toJson(this)
}
