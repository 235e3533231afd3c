/*
 * Builds a new BabyZoneHomePresenter on each invoke, so no instance is reused between calls.
 */
package com.fenroren.babyzone.home.ui.fragment

import com.fenroren.babyzone.home.presenter.BabyZoneHomePresenter

 internal object BabyZoneHomePresenterFactory : () -> BabyZoneHomePresenter {
    override fun invoke() = BabyZoneHomePresenter()
}
