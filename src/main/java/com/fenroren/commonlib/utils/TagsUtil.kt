/*
 * Turns the first tag in a list into a label on a TextView: the tag's type picks the text from a
 * fixed table and a background shape, and the view is hidden when there is nothing to show.
 */
package com.fenroren.commonlib.utils

import android.widget.TextView

import com.fenroren.commonlib.R
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible

object TagsUtil {
    /** As tags.setVipImgae(textView), for callers that pass the tags. */
    @JvmStatic
    @JvmName("setVipImgaeOf")
    fun setVipImgae(tags: List<TagInfo>?, textView: TextView) = tags.setVipImgae(textView)

    @JvmStatic
    fun List<TagInfo>?.setVipImgae(textView: TextView) {
        // A null or empty list hides the label; only element 0 is read, and any later tags are
        // ignored.
        if (this == null || isEmpty()) {
            textView.setGone()
            return
        }
        val tagInfo = get(0)
        val str: String = getStringByTypeOfTag(tagInfo.type)
        textView.text = str
        // Types 1, 5 and 3 get the red, yellow and orange shapes; for example, type 5 shows "VIP"
        // on yellow.
        when (tagInfo.type) {
            1 -> {
                textView.setVisible()
                textView.setBackgroundResource(R.drawable.shape_tag_red)
            }
            5 -> {
                textView.setBackgroundResource(R.drawable.shape_tag_yellow)
                textView.setVisible()
            }
            3 -> {
                textView.setVisible()
                textView.setBackgroundResource(R.drawable.shape_tag_orange)
            }
            else -> if (str.isNotEmpty()) {
                textView.setVisible()
                textView.setBackgroundResource(R.drawable.shape_tag_red)
            } else {
                textView.setGone()
            }
        }
    }

    @JvmStatic
    fun getStringByTypeOfTag(type: Int): String {
        return when (type) {
            1 -> "限免"
            2 -> "特价"
            3 -> "新品"
            4 -> "试听"
            5 -> "VIP"
            6 -> "声音社区"
            7 -> "每日推荐"
            8 -> "已购"
            else -> ""
        }
    }
}
