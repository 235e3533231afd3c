/*
 * Shows a reference text on a rounded background, with the background and text colors each chosen
 * from a pair of color resources by the smartColor helpers. The text starts empty; bindData stores
 * a new string and calls render, which reapplies both colors and the text on every call.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor

class ReferenceDocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var vBg: RoundCornerRelativeLayout
    private lateinit var vText: TextView
    private var mReferenceDocument = ""


    init {
        // The two-argument inflate attaches the layout to this view because the root is non-null,
        // and findView relies on that when it searches this.
        getLayoutInflater(context).inflate(R.layout.combine_album_reference_document_view, this)
        findView(this)
        render()
    }


    private fun findView(root: View) {
        vBg = root.findViewById(R.id.bg)
        vText = root.findViewById(R.id.text)
    }


    private fun render() {
        vBg.setBgColor(context.smartColor(
            R.color.combine_album_c_242227,
            R.color.combine_album_c_a40_F6F7FC
        ))

        vText.text = mReferenceDocument
        vText.smartTextColor(
            R.color.combine_album_c_a40_white,
            R.color.combine_album_c_a40_161731
        )
    }

    fun bindData(referenceDocument: String) {
        mReferenceDocument = referenceDocument
        render()
    }

}
