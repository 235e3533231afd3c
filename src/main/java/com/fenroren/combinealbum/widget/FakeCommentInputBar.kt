/*
 * Shows a comment bar that only displays text: tapping the bar asks a listener to open the real
 * comment input, and tapping the send button hands the displayed text to a send listener. Text and
 * hint live in two properties whose setters redraw the bar, and a text watcher restyles the send
 * button whenever the displayed text changes. The init block must inflate the layout and look up
 * the views before anything renders, because every render step reads the lateinit views.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.TextWatcherAdapter
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.kt.ext.smartTextColorHint

class FakeCommentInputBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The setter redraws on every assignment, while the "" initializer writes the backing field
     * directly, so nothing renders before the views exist.
     */
    private var mInputText = ""; set(value) { field = value; render() }
    private var mHintText = ""; set(value) { field = value; render() }

    private var mOnShowCommentInputListener: OnShowCommentInputListener? = null
    private var mOnClickSendListener: OnClickSendListener? = null

    private lateinit var vInputBarBg: View
    private lateinit var vInputBg: RoundCornerRelativeLayout
    private lateinit var vInputText: TextView
    private lateinit var vSendBtn: RoundCornerRelativeLayout
    private lateinit var vSendBtnText: TextView

    /**
     * Order matters here: inflating attaches the children, findView fills the lateinit fields, and
     * only then can bindView and render touch them without an
     * UninitializedPropertyAccessException.
     */
    init {
        context.getLayoutInflater()
            .inflate(R.layout.combine_album_fake_comment_input_bar, this, true)
        findView(this)
        bindView()
        render()
    }

    private fun findView(view: View) {
        vInputBarBg = view.findViewById(R.id.input_bar_bg)
        vInputBg = view.findViewById(R.id.input_bg)
        vInputText = view.findViewById(R.id.input_text)
        vSendBtn = view.findViewById(R.id.send_btn)
        vSendBtnText = view.findViewById(R.id.send_btn_text)
    }

    private fun bindView() {
        vInputBarBg.setBackgroundColor(context.smartColor(R.color.combine_album_c_18181C, R.color.combine_album_c_F6F7FC))
        vInputBg.setBgColor(context.smartColor(R.color.combine_album_c_242227, R.color.combine_album_c_a30_CBD1E1))

        vInputText.smartTextColor(R.color.combine_album_c_a30_white, R.color.combine_album_c_a50_161731)
        vInputText.smartTextColorHint(R.color.combine_album_c_a30_white, R.color.combine_album_c_a50_161731)
        // This also fires when render calls setText, so the button style follows both programmatic
        // and typed changes.
        vInputText.addTextChangedListener(object : TextWatcherAdapter(){

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                renderSendBtn()
            }
        })

        vSendBtn.click {
            // The text is read from the TextView at click time, not from mInputText.
            mOnClickSendListener?.onClickSend(vInputText.text.toString())
        }

        vSendBtnText.setTextColor(vSendBtnText.context.getResColor(R.color.BL1))

        // This listener is on the bar itself, so a tap anywhere outside the send button asks for
        // the real input.
        click {
            mOnShowCommentInputListener?.onShowCommentInput()
        }
    }

    private fun render() {
        vInputText.setText(mInputText)
        vInputText.hint = mHintText
        renderSendBtn()
    }

    private fun renderSendBtn() {
        // Any non-empty text counts, even a single space: " " gives alpha 1.0, while "" gives
        // alpha 0.4 with the plain M1 background.
        if(vInputText.text.toString().isNotEmpty()) {
            vSendBtn.alpha = 1.0f
            vSendBtn.setBgColor(vSendBtn.context.smartColor(R.color.M1_aCC, R.color.M1))
        } else {
            vSendBtn.alpha = 0.4f
            vSendBtn.setBgColor(vSendBtn.context.getResColor(R.color.M1))
        }
    }

    fun setHintText(hintText: String) { mHintText = hintText }

    /**
     * Returns the last value passed to setInputContent, or "" if it was never called.
     */
    fun getInputContent(): String { return mInputText }

    fun setInputContent(inputText: String) { mInputText = inputText }

    /**
     * Goes through the setter, so the text, the hint and the send button are all redrawn.
     */
    fun clearInputContent() { setInputContent("") }

    fun setOnShowCommentInputListener(listener: OnShowCommentInputListener) {
        mOnShowCommentInputListener = listener
    }

    fun setOnClickSendListener(listener: OnClickSendListener) {
        mOnClickSendListener = listener
    }


    interface OnShowCommentInputListener { fun onShowCommentInput() }
    interface OnClickSendListener { fun onClickSend(inputText: String) }
}
