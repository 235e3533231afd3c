/*
 * Stacks full-size ImageViews in a FrameLayout and hands them out by index, creating new ones on
 * demand. The number of views and their scale type come from XML attributes. The scaleType field
 * holds an index into sScaleTypeArray, which is applied to every view added in the attribute loop
 * or on demand.
 */
package com.fenroren.commonlib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenroren.commonlib.R

class MultipleImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The XML scaleType integer is used directly as a position in this array, so its valid values
     * run from 0 to 7, and the order here must not change.
     */
    private val sScaleTypeArray = arrayOf<ImageView.ScaleType>(
        ImageView.ScaleType.MATRIX,
        ImageView.ScaleType.FIT_XY,
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_CENTER,
        ImageView.ScaleType.FIT_END,
        ImageView.ScaleType.CENTER,
        ImageView.ScaleType.CENTER_CROP,
        ImageView.ScaleType.CENTER_INSIDE
    )
    private var realSize = 1
    /**
     * -1 means no scale type was configured, and each ImageView keeps its default.
     */
    private var scaleType = -1

    init {
        // This first child is always added, before attributes are read and without a scale type,
        // so with size 3 the layout holds 4 ImageViews.
        addView(ImageView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.multiple_images)
            realSize = typedArray.getInt(R.styleable.multiple_images_size, realSize)
            scaleType = typedArray.getInt(R.styleable.multiple_images_images_scaleType, scaleType)
            for (i in 0 until realSize) {
                ImageView(context).apply {
                    addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                    this@MultipleImageView.scaleType.takeIf { it != -1 }?.let {
                        this.scaleType = sScaleTypeArray[it]
                    }
                }
            }
            typedArray.recycle()
        }
    }

    fun getImageViewOrCreate(index: Int?): ImageView? {
        return when {
            index == null -> {
                null
            }
            // Only an index at or above childCount creates a view. It is appended at the end, not at the
            // requested index.
            index >= childCount -> {
                // Each call with an index past the end adds another view. With 2 children, asking
                // for index 5 twice creates children 2 and 3.
                ImageView(context).apply {
                    addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                    this@MultipleImageView.scaleType.takeIf { it != -1 }?.let {
                        this.scaleType = sScaleTypeArray[it]
                    }
                }
            }
            index < 0 -> {
                null
            }
            else -> {
                // Returns null when the child at index is not an ImageView.
                getChildAt(index) as? ImageView
            }
        }
    }
}
