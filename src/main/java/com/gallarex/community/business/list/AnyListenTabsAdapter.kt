/*
 * Presents the tab list as practically endless: the item count is Int.MAX_VALUE and each position
 * wraps onto the list modulo the tab count.
 */
package com.gallarex.community.business.list

import com.gallarex.community.bean.AnyListenInfo
import com.gallarex.core.base.adapter.TypeSupportAdaper

class AnyListenTabsAdapter(
    private val mAnyListenInfos:ArrayList<AnyListenInfo>,
    private val infoTabs:List<AnyListenInfo>):TypeSupportAdaper<AnyListenInfo>(mAnyListenInfos){
    override fun get(position: Int) = mAnyListenInfos[position%infoTabs.size]

    override fun getItemCount()=Int.MAX_VALUE
}
