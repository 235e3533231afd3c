/*
 * Extends the blurred music view with a symbol view that holds three icon slots, each an image on
 * a rounded background. onInflateSymbolView inflates that layout and resolves the slot views.
 * render, after the base render, fills the slots from the bound icon list. The slot fields are
 * lateinit, so render can use them only after onInflateSymbolView has run. Both bind methods store
 * their input and render again; the icon colour comes from the bound DetailComponentInfoGetter,
 * and without one the icons load uncoloured.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.detail.inter.DetailComponentInfoGetter
import com.fenroren.combinealbum.detail.model.BrianMusicIcon
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.loadUrlImage
import com.fenroren.kt.ext.loadUrlImageWithColorFilter

class BrianBlurMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBlurMusicView(context, attrs, defStyleAttr) {

    private lateinit var vIconBg1: RoundCornerRelativeLayout
    private lateinit var vIconImage1: ImageView
    private lateinit var vIconBg2: RoundCornerRelativeLayout
    private lateinit var vIconImage2: ImageView
    private lateinit var vIconBg3: RoundCornerRelativeLayout
    private lateinit var vIconImage3: ImageView
    private val mIcons = mutableListOf<BrianMusicIcon>()
    private var mDetailComponentInfoGetter: DetailComponentInfoGetter? = null

    override fun onInflateSymbolView(inflate: LayoutInflater, parent: ViewGroup): View {
        // The view is inflated with attachToRoot false and returned so the caller can place it;
        // findView fills the lateinit slot fields from it.
        return inflate.inflate(R.layout.combine_album_brain_icon_list, parent, false).also {
            findView(it)
        }
    }

    override fun render() {
        super.render()
        listOf(vIconBg1, vIconBg2, vIconBg3).onEach {
            // The backgrounds use 0.8 alpha in the dark theme and 1 otherwise, read again on each
            // render.
            it.alpha = if (DarkThemeUtils.isDark()) 0.8f else 1f
        }
        // Only the first three icons have a slot
        mIcons.forEachIndexed { index, brianMusicIcon ->
            when (index) {
                0 -> loadIconUrlAndColorFilter(vIconImage1, brianMusicIcon.img, brianMusicIcon.isSQ)
                1 -> loadIconUrlAndColorFilter(vIconImage2, brianMusicIcon.img, brianMusicIcon.isSQ)
                2 -> loadIconUrlAndColorFilter(vIconImage3, brianMusicIcon.img, brianMusicIcon.isSQ)
                else -> {}
            }
        }
        // Empties the slots that have no icon: with one icon, slots two and three are cleared;
        // with five icons, drop(5) leaves nothing to clear and icons after the third are ignored.
        listOf(vIconImage1, vIconImage2, vIconImage3).drop(mIcons.size).forEach {
            it.setImageDrawable(null)
        }
    }

    private fun findView(view: View) {
        vIconBg1 = view.findViewById(R.id.icon_bg1)
        vIconImage1 = view.findViewById(R.id.icon_image1)
        vIconBg2 = view.findViewById(R.id.icon_bg2)
        vIconImage2 = view.findViewById(R.id.icon_image2)
        vIconBg3 = view.findViewById(R.id.icon_bg3)
        vIconImage3 = view.findViewById(R.id.icon_image3)
    }

    fun bindBrianMusicIconList(icons: List<BrianMusicIcon>) {
        mIcons.clear()
        // The elements are copied into this view's own list, so later changes to the caller's list
        // have no effect until it is bound again.
        mIcons += icons
        render()
    }

    fun bindDetailComponentInfoGetter(detailComponentInfoGetter: DetailComponentInfoGetter) {
        this.mDetailComponentInfoGetter = detailComponentInfoGetter
        // Rendering again reloads the icons already shown, now with the getter's colour.
        render()
    }

    private fun loadIconUrlAndColorFilter(iconImage: ImageView, img: String, isSQ: Boolean) {
        val detailComponentInfoGetter = mDetailComponentInfoGetter
        // isSQ matters only when a getter is bound, where it selects the colour from
        // getBrianMusicIconColor.
        if (detailComponentInfoGetter == null) {
            iconImage.loadUrlImage(img)
        } else {
            iconImage.loadUrlImageWithColorFilter(img, detailComponentInfoGetter.getBrianMusicIconColor(isSQ))
        }
    }
}
