/*
 * Models a search entry that pairs display text with a state code; setting the state caches a
 * matching background drawable, and getShowBg rebuilds it when that cache is empty. The companion
 * maps state codes 1, 2 and 4 to a drawable and a one-character label, and returns null for any
 * other code. Equality treats entries with the same text, or the same non-null attribute id, as
 * equal.
 */
package com.gallarex.search.bean

import android.graphics.drawable.Drawable

import com.fenroren.commonlib.bean.itf.IStateTextInfo
import com.gallarex.core.ExtensionCoreMethod.androidDrawableGet
import com.gallarex.core.R
import com.gallarex.core.base.bean.BaseBean

/**
 * 热门搜索展示
 */

class HotStateTextInfo : BaseBean(), IStateTextInfo {
    /**
     * Cached background; it stays null for state 0 or any code without a mapping.
     */
    private var bg: Drawable? = null
    var text: CharSequence = ""
    var state: Int = 0
        set(value) {
            // Recomputed before the field is stored, so the cache follows every new state value.
            bg = convertBg(value)
            field = value
        }

    /**
     *     0 :无图标
     *     1 :热
     *     2 :新
     *     4 :奖励
     */


    companion object {
        const val NORMAL_STATE = 0
        const val HOT_STATE = 1
        const val NEW_STATE = 2
        const val PRIZE_STATE = 4

        fun convertBg(state: Int): Drawable? {
            return when (state) {
                HOT_STATE -> {
                    androidDrawableGet(R.drawable.shape_red_1)
                }

                NEW_STATE -> {
                    androidDrawableGet(R.drawable.shape_yellow_1)
                }

                PRIZE_STATE -> {
                    androidDrawableGet(R.drawable.shape_pink_1)
                }

                else -> {
                    null
                }
            }
        }

        fun convertString(state: Int): String? {
            return when (state) {
                HOT_STATE -> {
                    "热"
                }

                NEW_STATE -> {
                    "新"
                }

                PRIZE_STATE -> {
                    "奖"
                }

                else -> {
                    null
                }
            }
        }
    }

    override fun stateValue(): Int = state

    override fun getShowTitle(): CharSequence = text

    /**
     * On a null cache it calls convertBg again and stores the result; for an unmapped code this
     * repeats on every call and still returns null.
     */
    fun getShowBg(): Drawable? = bg ?: convertBg(state).also { bg = it }

    fun getStateText() = convertString(state)

    override fun equals(other: Any?): Boolean {
        if (other is HotStateTextInfo) {
            if (other === this) {
                return true
            }
            // Matching text alone is enough, while attribute ids only count when this entry's id
            // is non-null.
            if ((other.text == text) || (getAttributeId() != null && getAttributeId() == other.getAttributeId())) {
                return true
            }
        }
        return super.equals(other)
    }

    /**
     * Uses text only, which matches the text-based branch of equals.
     */
    override fun hashCode(): Int {
        return text.hashCode()
    }
}
