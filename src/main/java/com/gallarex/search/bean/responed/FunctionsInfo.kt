/*
 * Gson-mapped function entry for search results that implements the tag, user-list, topic and
 * metadata interfaces. The cover value is resolved on each read: in heat dark mode a non-empty
 * cover_dark wins; otherwise the JSON cover is used, and the default avatar resource URI stands in
 * when that is null. The is_follower property has no storage of its own and reads and writes
 * extra.user_follower as 1 or 0.
 */
package com.gallarex.search.bean.responed

import com.fenroren.commonlib.R
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderTagInfos
import com.fenroren.commonlib.bean.itf.IItemBean
import com.fenroren.commonlib.bean.itf.ITopiceInfo
import com.fenroren.commonlib.bean.itf.IUserListInfo
import com.fenroren.commonlib.utils.ApkUtil
import com.fenroren.commonlib.view.tag.TagInfo
import com.google.gson.annotations.SerializedName
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.replaceBySpace
import com.gallarex.search.bean.UserExtra

class FunctionsInfo : IItemBean, IHolderTagInfos, IUserListInfo, ITopiceInfo,
    IHolderMessageMetaData {
    override var is_praise: Boolean = false

    @SerializedName("title")
    override var title: String? = null
    override var color: String? = null

    /**
     * Private backing store for the JSON cover; the public cover getter adds the dark-mode choice
     * and the fallback.
     */
    @SerializedName("cover")
    private var coverField: String? = null
    override var cover: String?
        get() {
            return if (ExtensionCoreMethod.isHeatDarkMode()) {
                if (coverDark.isNullOrEmpty()) {
                    // Only null falls back to the default avatar; an empty cover string is
                    // returned as is.
                    coverField ?: ApkUtil.getResUriString(R.mipmap.default_avatar)
                } else {
                    coverDark
                }
            } else {
                coverField ?: ApkUtil.getResUriString(R.mipmap.default_avatar)
            }
        }
        set(value) {
            coverField = value
        }

    @SerializedName("subtitle")
    override var subtitle: String? = null
        get() {
            return field.replaceBySpace()
        }

    @SerializedName("link")
    override var link: String? = null

    @SerializedName("tags")
    var tags: List<TagInfo>? = null
    override fun getOnlineTag(): List<TagInfo>? = tags

    override var follower_count: Int = 0

    /**
     * Calling this throws NotImplementedError, so callers must not ask this bean for a praise
     * resource.
     */
    override fun getPraiseRes(): Int = throw NotImplementedError()

    override var is_follower: Boolean
        get() = extra?.user_follower == 1
        set(value) {
            // When extra is null the write is dropped, and is_follower keeps reading false.
            extra?.let {
                it.user_follower = if (value) 1 else 0
            }
        }

    override var publisher_count: Int? = 0

    override var func_type: Int? = null
    override var func_id: Int? = null
    override var praise_count: Int = 0
    var extra: UserExtra? = null

    @SerializedName("cover_dark")
    var coverDark: String? = null

    @SerializedName("link_meta")
    override var linkMeta: MessageMetaData? = null
}
