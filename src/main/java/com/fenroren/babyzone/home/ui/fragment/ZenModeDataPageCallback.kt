/*
 * Merges one page of zen-mode items into the host fragment's list and refreshes
 * mZenModeModuleListAdapter. Page 0 replaces the list and shows or hides vZenModeModuleLayout
 * depending on whether the page is empty; later pages append.
 */
package com.fenroren.babyzone.home.ui.fragment

import com.fenroren.babyzone.home.model.BabyZenModeModel
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible

 internal class ZenModeDataPageCallback(
    private val page: Int,
    private val fragment: BabyZoneHomeFragment
) : (List<BabyZenModeModel>) -> Unit {
    override fun invoke(it: List<BabyZenModeModel>) {
        fragment.apply {
            if (page == 0) {
                mZenModeModuleListItems.clear()
                if (it.isEmpty()) {
                    vZenModeModuleLayout.setGone()
                } else {
                    vZenModeModuleLayout.setVisible()
                }
            } else {
                // An empty later page changes nothing, so mCurrentPageZenModeModule stays at the
                // last page that brought items.
                if (it.isEmpty()) {
                    return
                }
            }
            mZenModeModuleListItems.addAll(it)
            mCurrentPageZenModeModule = page
            mZenModeModuleListAdapter.notifyDataSetChanged()
        }
    }
}
