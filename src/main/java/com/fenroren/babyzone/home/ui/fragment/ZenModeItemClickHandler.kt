/*
 * Opens zen mode for a tapped item; an item with a null id is skipped, and a null name is passed
 * as empty.
 */
package com.fenroren.babyzone.home.ui.fragment

import com.fenroren.babyzone.home.model.BabyZenModeModel

 internal class ZenModeItemClickHandler(
    private val fragment: BabyZoneHomeFragment
) : (BabyZenModeModel) -> Unit {
    override fun invoke(it: BabyZenModeModel) {
        fragment.goBabyZenMode(it.id ?: return, it.name ?: "")
    }
}
