/*
 * Shows one row with a rounded cover image, a name, a subtitle, an optional tag and a slot for a
 * caller-supplied view on the right. Calling bindData stores a DataModel whose setter redraws
 * everything. Calling setRightView moves the given view into the right-hand container. The init
 * block renders once with no model, so the row starts with empty texts, the cover placeholder and
 * a hidden tag.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartImageRes
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible

class GeneralFuncView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning this re-runs render; the null initializer bypasses the setter, so the first render
     * comes from init.
     */
    private var mDataModel: DataModel? = null; set(value) { field = value; render() }

    private lateinit var vBg: RoundCornerRelativeLayout
    private lateinit var vCover: ImageView
    private lateinit var vTagView: OnlineTagView
    private lateinit var vName: TextView
    private lateinit var vSubtitle: TextView
    private lateinit var vRightViewContainer: ViewGroup

    private var mRightView: View? = null; set(value) { field = value; updateRightView() }

    init {
        context.getLayoutInflater().inflate(R.layout.combine_album_general_func_view, this, true)
        findView(this)
        bindView()
        render()
    }

    private fun findView(view: View) {
        vBg = view.findViewById(R.id.bg)
        vCover = view.findViewById(R.id.cover)
        vTagView = view.findViewById(R.id.tag_view)
        vName = view.findViewById(R.id.name)
        vSubtitle = view.findViewById(R.id.subtitle)
        vRightViewContainer = view.findViewById(R.id.right_view_container)
    }

    private fun bindView() {
        vName.smartTextColor(R.color.combine_album_c_a60_white, R.color.combine_album_c_161731)
        vSubtitle.smartTextColor(R.color.combine_album_c_a40_white, R.color.combine_album_c_a60_161731)
    }

    private fun render() {
        vBg.setBgColor(context.smartColor(R.color.combine_album_c_242227, R.color.combine_album_c_EDF0FA))
        // With no model the URL is "", and 8.0f is the corner radius passed along with the
        // placeholder drawable.
        vCover.loadUrlImageToCorner(
            mDataModel?.cover ?: "",
            8.0f,
            smartImageRes(R.drawable.combine_album_shape_place_holder_image_dark2, R.drawable.combine_album_shape_place_holder_image_light2),
        )
        // A null coverFilterColor clears whatever filter the cover already has.
        mDataModel?.coverFilterColor?.let {
            vCover.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        } ?: vCover.clearColorFilter()
        vName.text = mDataModel?.name ?: ""
        vSubtitle.text = mDataModel?.subtitle ?: ""
        // A non-null tagInfo shows the tag view and binds it; a null tagInfo or a null model hides
        // it with setGone.
        vTagView.run {
            mDataModel?.tagInfo?.let {
                setVisible()
                bindData(it)
            }?: run { setGone() }
        }
    }

    /**
     * The view is first detached from any current parent, since Android refuses to add a view that
     * already has one. Clearing the container keeps at most one right view in it. For example,
     * passing the same view twice detaches it from the container and then adds it back.
     */
    private fun updateRightView() {
        mRightView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            vRightViewContainer.removeAllViews()
            vRightViewContainer.addView(mRightView)
        }
    }

    /**
     * Each call replaces the whole model and redraws every field.
     */
    fun bindData(dataModel: DataModel) { mDataModel = dataModel }

    fun setRightView(rightView: View) { mRightView = rightView }


    /**
     * Leaving coverFilterColor null leaves the cover unfiltered, and a null tagInfo hides the tag.
     */
    data class DataModel(
        val cover: String,
        val coverFilterColor: Int? = null,
        val name: String,
        val subtitle: String,
        val tagInfo: TagInfo?,
    ) {
    }
}
