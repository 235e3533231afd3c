/*
 * Lets a bean supply an optional list of TagInfo entries for display.
 */
package com.fenroren.commonlib.bean.itf

import com.fenroren.commonlib.view.tag.TagInfo

interface IHolderTagInfos {
    fun getOnlineTag(): List<TagInfo>?
}
