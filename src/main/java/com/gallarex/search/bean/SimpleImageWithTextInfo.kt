/*
 * Simple display entry holding a title, a drawable resource id and an optional cover URL behind
 * IImageWidthTextInfo accessors. Companion helpers append a new entry with only the title and
 * resource id set, offered both as a Kotlin extension and as a static-style function taking the
 * list.
 */
package com.gallarex.search.bean

import com.fenroren.commonlib.bean.itf.IImageWidthTextInfo
import com.fenroren.kt.ext.isNull
import com.gallarex.core.base.bean.BaseBean

import kotlin.jvm.JvmStatic

open class SimpleImageWithTextInfo : BaseBean(), IImageWidthTextInfo {
    private var title: CharSequence? = null
    private var centerSrc: Int = 0
    private var cetnterUrl: String? = null

    override fun getShowTitle(): CharSequence {
        // When isNull reports the title as missing, an empty string is returned in its place.
        return if (isNull(title)) "" else title!!
    }

    fun setShowTitle(t: CharSequence) {
        title = t
    }

    fun setSrc(id: Int) {
        centerSrc = id
    }

    fun setCover(url: String?) {
        cetnterUrl = url
    }

    override fun getSrc(): Int = centerSrc

    override fun getCover(): String? = cetnterUrl

    companion object {
        /** As list.addImageWidthTextInfo(title, src). */
        @JvmName("addImageWidthTextInfoTo")
        fun addImageWidthTextInfo(list: MutableList<IImageWidthTextInfo>, title: String, src: Int) =
            list.addImageWidthTextInfo(title, src)

        @JvmStatic
        fun MutableList<IImageWidthTextInfo>.addImageWidthTextInfo(title: String, src: Int) {
            add(SimpleImageWithTextInfo().apply {
                setShowTitle(title)
                setSrc(src)
            })
        }
    }
}
