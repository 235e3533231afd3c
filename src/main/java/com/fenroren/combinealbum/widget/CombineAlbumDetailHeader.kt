/*
 * Top section of an album detail screen that shows a cover image under a theme-dependent mask,
 * plus a title and a subtitle. init inflates the layout, binds the child views and renders once
 * with empty values. bindData stores all three values and renders again. No child is hidden on
 * empty input; the text views just show empty text.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.loadUrlImage

class CombineAlbumDetailHeader @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var coverUrl = ""
    private var coverTitle: String = ""
    private var coverSubTitle: String = ""

    private lateinit var vCover: ImageView
    private lateinit var vCoverMask: ImageView
    private lateinit var vTitle: TextView
    private lateinit var vSubTitle: TextView

    init {
        context.getLayoutInflater().inflate(R.layout.combine_album_detail_header, this)
        // This must come before render, which reads the lateinit view fields.
        findView(this)
        render()
    }

    private fun findView(itemView: View) {
        vCover = itemView.findViewById(R.id.cover)
        vCoverMask = itemView.findViewById(R.id.cover_mask)
        vTitle = itemView.findViewById(R.id.title)
        vSubTitle = itemView.findViewById(R.id.subtitle)
    }

    private fun render() {
        // The image reloads on every render, including the first one with an empty URL.
        vCover.loadUrlImage(coverUrl)
        // The mask is picked at render time, so a theme change takes effect only on the next
        // bindData.
        vCoverMask.setImageResource(
            if (DarkThemeUtils.isDark()) R.mipmap.cover_bg_mask_dark else R.mipmap.cover_bg_mask_light
        )

        vTitle.text = coverTitle
        vSubTitle.text = coverSubTitle
    }

    fun bindData(coverUrl: String, title: String, subTitle: String) {
        this.coverUrl = coverUrl
        this.coverTitle = title
        this.coverSubTitle = subTitle
        render()
    }
}
