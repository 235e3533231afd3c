/*
 * Lazily creates one insertion-ordered, string-keyed map of arbitrary values.
 */
package com.gallarex.community.bean

class OperateSaveByMap {
    val saveMap: MutableMap<String, Any> by lazy { LinkedHashMap() }
}
