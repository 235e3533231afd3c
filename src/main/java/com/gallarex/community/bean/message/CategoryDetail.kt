/*
 * Holds a count that defaults to 0 and a nullable list of CoMessage entries, both reassignable.
 */
package com.gallarex.community.bean.message

data class CategoryDetail(
    var count: Int = 0,
    var list: List<CoMessage>?
)
