/*
 * Gson-mapped search suggestion bean that exposes title, cover, link and link metadata through
 * shared item interfaces. The subtitle getter passes the stored value through replaceBySpace on
 * every read, so callers never see the raw field.
 */
package com.gallarex.search.bean.responed

import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.bean.itf.IItemSrcBean
import com.fenroren.commonlib.bean.itf.ISrcBean
import com.google.gson.annotations.SerializedName
import com.gallarex.core.ExtensionCoreMethod.replaceBySpace

import java.io.Serializable

class AssociationalInfo : ISrcBean, IItemSrcBean, Serializable, IHolderMessageMetaData {
    companion object {
        const val HISTORY_SEARICH_TIP = 0
        const val PIC_AND_TEXT_SEARCH_TI = 1
        const val TEXT_SEARCH_TI = 2
    }

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("cover")
    override var cover: String? = null

    /**
     * Without SerializedName, Gson fills this from the JSON key that matches the field name.
     */
    override var subtitle: String? = null
        get() {
            return field.replaceBySpace()
        }

    @SerializedName("title")
    override var title: String? = null

    @SerializedName("link")
    override var link: String? = null

    /**
     * Defaults to 0 rather than null, unlike the other overrides here.
     */
    override var srcResource: Int? = 0

    @SerializedName("link_meta")
    override var linkMeta: MessageMetaData? = null


}
