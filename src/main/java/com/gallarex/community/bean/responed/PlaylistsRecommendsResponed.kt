/*
 * Models a list response with an optional button that has a link, plus items that carry a title,
 * light and dark text and background colors, and a detail record. Items choose their colors by the
 * dark-mode check at the time of each call. A missing text color falls back to white. A missing
 * background color is drawn at random from three fixed presets for each theme, so repeated calls
 * can give different backgrounds.
 */
package com.gallarex.community.bean.responed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.bean.Noise
import com.gallarex.core.ExtensionCoreMethod
import java.io.Serializable

class PlaylistsRecommendsResponed(
    val more: MoreBean?,
    list: MutableList<PlaysBean>?,
    isCache: Boolean = false
) :
    ListRespone<PlaylistsRecommendsResponed.PlaysBean>(list, isCache),
    Serializable {

    data class MoreBean(
        val btn: String?,
        override var link: String?,
        var link_meta: MessageMetaData?
    ) : Serializable, IHolderMessageMetaData {
        /**
         * Maps the interface property onto link_meta, so reads and writes share one backing field.
         */
        override var linkMeta: MessageMetaData?
            get() = link_meta
            set(value) {
                link_meta = value
            }

        /**
         * The button shows only when btn is neither null nor empty.
         */
        fun getShowBtn(): Boolean {
            return !btn.isNullOrEmpty()
        }
    }

    data class PlaysBean(
        val title: String?,
        val text_color: String?,
        val text_color_dark: String?,
        val bg_color: String?,
        val bg_color_dark: String?,
        val playlist: PlaysDetailInfo?
    ) : Serializable {

        fun isHeatDarkMode(): Boolean {
            return ExtensionCoreMethod.isHeatDarkMode()
        }

        /**
         * Parses the dark or light string; a null or empty value becomes white, and
         * Color.parseColor throws on a non-empty string it cannot parse.
         */
        fun textColor(): Int {
            return Color.parseColor(
                if (isHeatDarkMode()) {
                    text_color_dark.orEmpty().ifEmpty {
                        "#ffffff"
                    }
                } else {
                    text_color.orEmpty().ifEmpty {
                        "#ffffff"
                    }
                }
            )
        }

        /**
         * Builds a drawable with a 14dp corner radius from the theme's background color; a null or
         * empty color takes a random preset, so the result can change from one call to the next.
         */
        fun bgDrawable(): Drawable {
            return DrawableUtil.getRadiusDrawable(
                ExtensionCommon.getDp(14).toFloat(),
                Color.parseColor(
                    if (isHeatDarkMode()) {
                        bg_color_dark.orEmpty().ifEmpty {
                            getRandomIndexByColorDarkStr()
                        }
                    } else {
                        bg_color.orEmpty().ifEmpty {
                            getRandomIndexByColorStr()
                        }
                    }
                ), 1f
            )
        }
    }

    data class PlaysDetailInfo(
        val func_type: Int,
        val func_id: Int,
        val title: String?,
        val subtitle: String?,
        val cover: String?,
        val color: String?,
        var noises: MutableList<Noise>? = null,
        val play_count: Int,
        val play_text: String? = null
    ) : Serializable {

        /**
         * Returns INVISIBLE rather than GONE, so the view keeps its space when there is no cover.
         */
        fun isShowCoverOrINVISIBLE(): Int {
            return if (cover.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        /**
         * Appends play_text to the abbreviated count from sumSimple; a null play_text adds
         * nothing.
         */
        fun playCountStr(): String {
            return "${ExtensionCommon.sumSimple(play_count)}${play_text.orEmpty()}"
        }
    }

    companion object {

        const val COLOR_BG_1 = "#BDECED"
        const val COLOR_BG_2 = "#DCE1FF"
        const val COLOR_BG_3 = "#FFE0D6"

        /**
         * Splits Math.random's [0,1) range into three bands: 0.66 and up gives COLOR_BG_1, 0.33 up
         * to 0.66 gives COLOR_BG_2, and anything lower gives COLOR_BG_3; for example, 0.5 yields
         * COLOR_BG_2.
         */
        fun getRandomIndexByColorStr(): String {
            val x = Math.random()
            return if (x >= 0.66) {
                COLOR_BG_1
            } else {
                if (x >= 0.33) {
                    COLOR_BG_2
                } else {
                    COLOR_BG_3
                }
            }
        }

        const val COLOR_BG_DARK_1 = "#161824"
        const val COLOR_BG_DARK_2 = "#152424"
        const val COLOR_BG_DARK_3 = "#241915"

        /**
         * Uses the same three bands as the light version, over the dark presets.
         */
        fun getRandomIndexByColorDarkStr(): String {
            val x = Math.random()
            return if (x >= 0.66) {
                COLOR_BG_DARK_1
            } else {
                if (x >= 0.33) {
                    COLOR_BG_DARK_2
                } else {
                    COLOR_BG_DARK_3
                }
            }
        }
    }
}
