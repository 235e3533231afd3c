/*
 * Holds shared UI theme state. Dark mode is read live each time, while updateTheme caches the page
 * background resource id from the theme's search attributes.
 */
package com.gallarex.search.business

import android.content.res.Resources
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.gallarex.search.R

object UiModelBusiness {
    val isDarkMode: Boolean
        get() = DarkThemeUtils.isDarkMode()

    /**
     * Stays -1 until updateTheme runs, or when the theme lacks the attribute.
     */
    var page_bg = -1

    fun updateTheme(theme: Resources.Theme) {
        val typedArray = theme.obtainStyledAttributes(R.styleable.search_attrs)
        page_bg = typedArray.getResourceId(R.styleable.search_attrs_page_bg ,-1)

        typedArray.recycle()
    }
}
