/*
 * Selects which banner style getHomeBannerStyle builds.
 */
package com.ixlanex.brainmusic.view.home.util

enum class HomeBannerStyleType {
    TRANSLATION_STYLE,
    SCALE_ALPHA_STYLE,
    FOLD_SCALE_ALPHA_STYLE
}
