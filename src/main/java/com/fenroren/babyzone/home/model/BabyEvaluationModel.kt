/*
 * Java-serializable evaluation entry holding an id, display strings and an optional Meta, which
 * defaults to null.
 */
package com.fenroren.babyzone.home.model

import com.fenroren.commonlib.view.tag.TagInfo
import java.io.Serializable

data class BabyEvaluationModel(
    val id: Long,
    val title: String,
    val subtitle: String,
    val color: String,
    val cover: String,
    val meta:Meta? =null
) : Serializable {
    companion object {
        private const val serialVersionUID = 3706416427885669688L
    }

    /**
     * Every Meta field is nullable and has a default of zero, empty string or null, so a Meta can
     * be built with no arguments.
     */
    data class Meta(val func_type: Int? = 0, val func_id: Int? = 0, val link: String? = ""
    , val online_tag: List<TagInfo>? = null):Serializable{
        companion object {
            private const val serialVersionUID = 3706416427885669688L
        }
    }
}
