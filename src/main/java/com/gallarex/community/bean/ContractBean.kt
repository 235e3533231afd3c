/*
 * Holds the text, title, agree label and icon and body content of a community pact prompt, plus an
 * avatar id array.
 */
package com.gallarex.community.bean

import com.gallarex.community.R

class ContractBean(
        var array: IntArray,
        var text: String,
        var title: String = "声音社区公约",
        var agreeText: String = "我支持",
        var agreeImage: Int? = R.mipmap.ic_clap_hands,
        var content: String = "小睡眠倡导平等、友善、真诚的互动交流。每篇帖子背后都有耗费了巨大心血的创作者，每个昵称背后也都是一位真实的朋友。一个温暖友好的社区，需要朋友们一起守护，感谢。"
) {

    /**
     * Returns array[index] directly, so any index outside 0 until array.size throws.
     */
    fun getAvatarIndex(index: Int) = array[index]
}
