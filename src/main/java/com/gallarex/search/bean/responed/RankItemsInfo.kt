/*
 * Gson-mapped ranking list entry that carries display text, color, cover, tags, function id and
 * type, and link metadata. The subtitle getter passes the stored value through replaceBySpace on
 * every read.
 */
package com.gallarex.search.bean.responed

import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.bean.itf.IItemBean
import com.fenroren.commonlib.bean.itf.ISrcBean
import com.fenroren.commonlib.view.tag.TagInfo
import com.google.gson.annotations.SerializedName
import com.gallarex.core.ExtensionCoreMethod.replaceBySpace

/**
 *  榜单item实体
 */
class RankItemsInfo : IItemBean, ISrcBean, IHolderMessageMetaData {

    @SerializedName("title")
    override var title: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("cover")
    override var cover: String? = null

    @SerializedName("subtitle")
    override var subtitle: String? = null
        get() {
            return field.replaceBySpace()
        }

    @SerializedName("link")
    override var link: String? = null

    @SerializedName("tags")
    var tags: List<TagInfo>? = null

    /**
     * Plain fields mapped from func_id and func_type; unlike in FunctionsInfo, these are not
     * interface overrides.
     */
    @SerializedName("func_id")
    var funcId: Int? = null

    @SerializedName("func_type")
    var funcType: Int? = null

    /**
     * Has no SerializedName and starts as null, unlike the 0 used in AssociationalInfo.
     */
    override var srcResource: Int? = null

    @SerializedName("link_meta")
    override var linkMeta: MessageMetaData? = null
}
