package com.gallarex.core.base.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.itf.IClient

/**
 * The general view model of a screen: no business of its own, its state in the saved-state maps
 * (shared by the fragments of an activity through the top provider), and the theme flag the
 * wrapped pages follow.
 */
open class EasyClientViewModel : ClientViewModel<IClient, EmptyBusiness> {

    constructor() : super()

    constructor(saved: SavedStateHandle) : super(saved)

    /** The theme the pages show: 0 dark, 1 light; null while no screen has set it. */
    var themeFlag: Int?
        get() = getLocalSavedStateHandle().get<Int>(THEME_FLAG_KEY)
        set(value) {
            getLocalSavedStateHandle()[THEME_FLAG_KEY] = value
        }

    fun observerThemeFlag(owner: LifecycleOwner, observer: Observer<Int?>) {
        getLocalSavedStateHandle().getLiveData<Int?>(THEME_FLAG_KEY).observe(owner, observer)
    }

    companion object {
        const val THEME_FLAG_KEY = "EasyClientViewModel:themeFlag"
    }
}
