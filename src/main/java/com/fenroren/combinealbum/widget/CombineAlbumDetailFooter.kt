/*
 * Bottom section of an album detail screen that shows a reference document and a closing text
 * under a divider line. Both strings live in fields. bindData replaces them and calls render,
 * which works out each child's visibility and content again from those fields. Because init
 * renders once with empty strings, every child starts hidden until bindData supplies non-blank
 * text. The divider image follows the dark-theme check made on each render.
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
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartTextColor

class CombineAlbumDetailFooter @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var mReferenceDocument: String = ""
    private var mEnding: String = ""

    private lateinit var vPartingLine: ImageView
    private lateinit var vEnding: TextView
    private lateinit var vReferenceDocumentView: ReferenceDocumentView

    init {
        context.getLayoutInflater().inflate(R.layout.combine_album_detail_footer, this)
        // findView must run before render, because render reads the lateinit child fields and
        // would throw if they were still unset.
        findView(this)
        render()
    }

    private fun findView(itemView: View) {
        vReferenceDocumentView = itemView.findViewById(R.id.referenceDocument)
        vPartingLine = itemView.findViewById(R.id.parting_line)
        vEnding = itemView.findViewById(R.id.ending)
    }

    private fun render() {
        val isDarkTheme = DarkThemeUtils.isDark()
        // isBlank also counts whitespace-only text as empty, so "  " hides the reference view.
        if (mReferenceDocument.isBlank()) {
            vReferenceDocumentView.setGone()
        } else {
            vReferenceDocumentView.setVisible()
        }
        // The text is bound even when the view is hidden, so the child always holds the latest
        // value.
        vReferenceDocumentView.bindData(mReferenceDocument)


        vPartingLine.setImageResource(
            if (isDarkTheme) R.mipmap.parting_line_dark else R.mipmap.parting_line_light
        )

        // The parting line and the ending share one visibility rule, so the divider never appears
        // without text below it.
        if (mEnding.isBlank()) {
            vPartingLine.setGone()
            vEnding.setGone()
        } else {
            vPartingLine.setVisible()
            vEnding.setVisible()
        }
        vEnding.text = mEnding
        vEnding.smartTextColor(
            R.color.combine_album_c_a30_white,
            R.color.combine_album_c_a60_161731
        )
    }

    /**
     * Both values are replaced on each call, and passing "" for one of them hides that part.
     */
    fun bindData(referenceDocument: String, ending: String) {
        mReferenceDocument = referenceDocument
        mEnding = ending
        render()
    }

}
