/*
 * Holds a featured posts block: a title, an icon, a list of posts and an optional button whose
 * link and link metadata are exposed through IHolderMessageMetaData. link and linkMeta only
 * forward to btn_link and btn_link_meta, so code working through the interface reads and changes
 * the button fields.
 */
package com.gallarex.community.bean.responed

import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.gallarex.community.bean.HeartCommunityPostsInfo
import java.io.Serializable

data class CommunitiesRecommendsFeaturedResponed(val name: String?,
                                                 val icon: String?,
                                                 var list: List<HeartCommunityPostsInfo>?,
                                                 val btn_text: String?,
                                                 var btn_link: String?,
                                                 var btn_link_meta: MessageMetaData?): Serializable, IHolderMessageMetaData {

    /**
     * The button shows only when it has text and there is at least one post; a null list counts as
     * empty.
     */
    fun isShowBtn(): Boolean {
        return !btn_text.isNullOrEmpty() && !list.isNullOrEmpty()
    }


    override var link: String?
        get() {
            return btn_link
        }
        set(value) {
            btn_link = value
        }

    override var linkMeta: MessageMetaData?
        get() {
            return btn_link_meta
        }
        set(value) {
            btn_link_meta = value
        }

    /**
     * Compares all six constructor fields; list is compared element by element through
     * List.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunitiesRecommendsFeaturedResponed) return false

        if (name != other.name) return false
        if (icon != other.icon) return false
        if (list != other.list) return false
        if (btn_text != other.btn_text) return false
        if (btn_link != other.btn_link) return false
        if (btn_link_meta != other.btn_link_meta) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same six fields as equals with a factor of 31 and counts null as 0, so a block
        // with every field null hashes to 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + (btn_text?.hashCode() ?: 0)
        result = 31 * result + (btn_link?.hashCode() ?: 0)
        result = 31 * result + (btn_link_meta?.hashCode() ?: 0)
        return result
    }
}
