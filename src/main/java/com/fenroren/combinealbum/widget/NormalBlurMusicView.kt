/*
 * A BaseBlurMusicView whose symbol slot holds a small text label. onInflateSymbolView inflates the
 * label, keeps it in mSmallTextView and returns it to the base class. render extends the base
 * render by writing the stored text and its colours, and bindSmallText stores new text and then
 * renders again.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenroren.combinealbum.R
import com.fenroren.kt.ext.smartTextColor

class NormalBlurMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseBlurMusicView(context, attrs, defStyleAttr) {

    // child view
    private lateinit var mSmallTextView: TextView

    // general
    private var mSmallText: String = ""

    override fun onInflateSymbolView(inflate: LayoutInflater, parent: ViewGroup): View {
        val view: View = inflate.inflate(
            R.layout.combine_album_small_text, parent, false
        )
        // The layout's root must be a TextView, or this cast throws.
        return (view as TextView).also {
            mSmallTextView = it
        }
    }

    /**
     * Reads the lateinit mSmallTextView, so it must run after onInflateSymbolView has set it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun render() {
        super.render()
        mSmallTextView.text = mSmallText
        mSmallTextView.smartTextColor(
            R.color.combine_album_c_a40_white,
            R.color.combine_album_c_a60_white,
        )
    }

    fun bindSmallText(smallText: String) {
        this.mSmallText = smallText
        render()
    }

}
