/*
 * Shows a card with a blurred copy of a cover image as its background, an optional tint colour
 * over it, a theme-dependent mask, the sharp cover, a name and subtitle, an optional tag, and two
 * slots that hold views the caller supplies. The init block inflates the layout, looks up the
 * child views, sets the theme text colours and renders once with no model. After that, bindData
 * stores a model and renders again, while setSymbolView and setRightView swap a single caller view
 * into their slot. The isLoadCoverBlurImageSuccess flag, shared by bindData and render, keeps the
 * blur load from repeating for the same cover.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.loadUrlImageToCornerWithBlur
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartImageRes
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.kt.ext.withOpacity

class BlurCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The cover URL feeds both the blurred background and the sharp cover; a null tagInfo hides
     * the tag, and a null or blank blurColor leaves the tint layer's colour as it was.
     */
    data class DataModel(
        val cover: String,
        val name: String,
        val subtitle: String,
        val tagInfo: TagInfo?,
        val blurColor: String?
    )

    private lateinit var vCoverBlur: ImageView
    private lateinit var vColorLayout: RoundCornerRelativeLayout
    private lateinit var vMaskLayout: RoundCornerRelativeLayout
    private lateinit var vCover: ImageView

    private lateinit var vTagView: OnlineTagView
    private lateinit var vName: TextView
    private lateinit var vSubtitle: TextView
    /**
     * Nullable because no symbol view exists until setSymbolView is called; while it is null,
     * updateSymbolView leaves the container untouched.
     */
    private var mSymbolView: View? = null
    private lateinit var vSymbolViewContainer: ViewGroup
    private var mRightView: View? = null
    private lateinit var vRightViewContainer: ViewGroup
    /**
     * Set by the blur load's callback and cleared by bindData when the cover URL changes; render
     * starts a blur load only while it is false.
     */
    private var isLoadCoverBlurImageSuccess = false
    private var mDataModel: DataModel? = null

    init {
        getLayoutInflater(context)
            .inflate(R.layout.combine_album_blur_card_view, this)
        findView(this)
        bindView()
        // This first render has no model, so both images load an empty URL with their
        // placeholders, the texts are empty and the tag is gone.
        render()
    }

    private fun findView(view: View) {
        vCoverBlur = view.findViewById(R.id.cover_blur)
        vColorLayout = view.findViewById(R.id.color_layout)
        vMaskLayout = view.findViewById(R.id.mask_layout)
        vCover = view.findViewById(R.id.cover)
        vTagView = view.findViewById(R.id.tag_view)
        vName = view.findViewById(R.id.name)
        vSubtitle = view.findViewById(R.id.subtitle)
        vSymbolViewContainer = view.findViewById(R.id.symbol_view_container)
        vRightViewContainer = view.findViewById(R.id.right_view_container)
    }

    private fun bindView() {
        vName.smartTextColor(R.color.combine_album_c_a60_white, R.color.combine_album_white)
        vSubtitle.smartTextColor(R.color.combine_album_c_a40_white, R.color.combine_album_c_a70_white)
    }

    private fun render() {
        // The blurred background is loaded only until one load has succeeded for the current cover
        if (!isLoadCoverBlurImageSuccess) {
            val model = mDataModel
            // The placeholder is chosen from the theme at render time, so a theme change shows up
            // only when render runs again.
            vCoverBlur.loadUrlImageToCornerWithBlur(
                model?.cover ?: "",
                16f,
                if (DarkThemeUtils.isDark()) R.drawable.combine_album_shape_place_holder_image_dark else R.drawable.combine_album_shape_place_holder_image_light,
                8,
                10
            ) {
                // Once this runs, later renders for the same cover skip the blur load, for example
                // a rebind that only changes the name.
                isLoadCoverBlurImageSuccess = true
            }
        }
        // A value such as "#FF0000" is parsed and applied through withOpacity at 0.8f; a string
        // that Color.parseColor rejects is logged and the earlier colour stays.
        mDataModel?.blurColor?.takeIf { it.isNotBlank() }?.let {
            try {
                val parseColor = Color.parseColor(it)
                vColorLayout.setBgColor(withOpacity(parseColor, 0.8f))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        vMaskLayout.setBgColor(
            vMaskLayout.context.smartColor(
                R.color.combine_album_c_a60_transparent,
                R.color.combine_album_c_a20_transparent
            )
        )
        // Unlike the blurred background, the sharp cover is reloaded on every render.
        vCover.loadUrlImageToCorner(
            mDataModel?.cover ?: "",
            8f,
            smartImageRes(
                R.drawable.combine_album_shape_place_holder_image_dark2,
                R.drawable.combine_album_shape_place_holder_image_light2
            )
        )
        vName.text = mDataModel?.name ?: ""
        vSubtitle.text = mDataModel?.subtitle ?: ""
        // The also branch returns the non-null tagInfo, so the run branch runs only when there is
        // no tag.
        mDataModel?.tagInfo?.also {
            vTagView.setVisible()
            vTagView.bindData(it)
        } ?: run {
            vTagView.setGone()
        }
    }

    private fun updateSymbolView() {
        mSymbolView?.also { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            // Clearing the container first keeps exactly one symbol view in it when the view is
            // replaced.
            vSymbolViewContainer.removeAllViews()
            vSymbolViewContainer.addView(view)
        }
    }

    private fun updateRightView() {
        mRightView?.also { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            vRightViewContainer.removeAllViews()
            vRightViewContainer.addView(view)
        }
    }

    fun bindData(dataModel: DataModel) {
        // On the first bind the old model is null, so any cover counts as changed; binding the
        // same cover again keeps the flag, so the blurred image is not loaded a second time.
        if (mDataModel?.cover != dataModel.cover) isLoadCoverBlurImageSuccess = false
        this.mDataModel = dataModel
        render()
    }

    fun setSymbolView(symbolView: View) {
        this.mSymbolView = symbolView
        updateSymbolView()
    }

    fun setRightView(rightView: View) {
        this.mRightView = rightView
        updateRightView()
    }
}
