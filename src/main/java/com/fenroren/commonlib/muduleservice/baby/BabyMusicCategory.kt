/*
 * Serializable music category with an id, a name and an optional list of nested tags, where every
 * field has a default so an instance can be built with no arguments.
 */
package com.fenroren.commonlib.muduleservice.baby

import java.io.Serializable

data class BabyMusicCategory(val id: Long? = 0, val name: String? = "",val tags: MutableList<CategoryTag>? = null) :
    Serializable {
    data class CategoryTag(val id: Long? = 0, val name: String? = "") : Serializable {
        companion object {
            private const val serialVersionUID: Long = 3706416427885669688
        }
    }

    companion object {
        private const val serialVersionUID: Long = 3706416427885669688
    }
}
