/*
 * Draws a music player backdrop from three child views: a blurred cover image, a semi-transparent
 * mask and a solid color layer. Callers push state through bindData and updateMusicColor, each of
 * which stores its value and then calls render.
 */
package com.ixlanex.brainmusic.view.wiget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenroren.commonlib.utils.CoLogger
import com.fenroren.kt.ext.loadUrlImageWithBlur
import com.fenroren.kt.ext.smartBackgroundColor
import com.ixlanex.brainmusic.R

class MusicPlayerBlurBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // findView must follow the inflate, because the child ids exist only in the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.view_music_player_blur_bg, this, true)
        findView(this)
    }

    private lateinit var vMusicColor: View
    private lateinit var vMask: View
    private lateinit var vCoverImage: ImageView

    private var mCoverImageUrl = ""
    private var mMusicColor = ""
    private var isBlurLoaded = false

    private fun findView(view: View) {
        vMusicColor = view.findViewById(R.id.music_color)
        vMask = view.findViewById(R.id.mask)
        vCoverImage = view.findViewById(R.id.cover_img)
    }

    private fun render() {
        // The blur reloads only after a URL change or a failed load, since bindData renders even
        // when the URL is unchanged.
        if (!isBlurLoaded && mCoverImageUrl.isNotBlank()) {
            // Load the cover blurred; remember success so it isn't reloaded on every render
            vCoverImage.loadUrlImageWithBlur(mCoverImageUrl, 25, 10, {
                isBlurLoaded = true
            }) {
                // Clearing the flag lets the next render retry the load.
                isBlurLoaded = false
                CoLogger.d("处理封面图，毛玻璃效果失败")
            }
        }
        vMask.smartBackgroundColor(R.color.c_a50_000000, R.color.c_a50_000000)
        if (mMusicColor.isNotBlank()) {
            // Color.parseColor throws on strings it can't parse, so a bad value leaves the
            // previous color in place.
            try {
                val parseColor = Color.parseColor(mMusicColor)
                vMusicColor.setBackgroundColor(parseColor)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun bindData(coverImageUrl: String?) {
        if (mCoverImageUrl != coverImageUrl) {
            mCoverImageUrl = coverImageUrl ?: ""
            isBlurLoaded = false
        }
        render()
    }

    fun updateMusicColor(musicColor: String?) {
        val color = musicColor ?: ""
        // Passing the same color twice skips render entirely.
        if (mMusicColor == color) return
        mMusicColor = color
        render()
    }
}
