/*
 * Builds a comment entry bar from an inflated layout holding a text field and a send button, each
 * colored by choosing between two color resources through the smartColor helpers. Text typed into
 * or set on the field passes through a text watcher to the optional change listener and to
 * renderSendBtn, which dims the button while the field is empty. A click on the send button hands
 * the field's current text to the optional send listener. The stored hint and text reach the field
 * only through render, so setHintText and setInputContent take effect at once.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.SoftKeyBoardUtil
import com.fenroren.commonlib.utils.TextWatcherAdapter
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.kt.ext.smartTextColorHint

class RealCommentInputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the field's text as it is when the button is clicked; it may be empty, because
     * clicks are not blocked while the field is empty.
     */
    interface OnClickSendListener {

        fun onClickSend(inputText: String)

    }


    interface OnInputTextChangeListener {

        fun onInputTextChange(newText: String)

    }


    private lateinit var vInputBarBg: View

    private lateinit var vInputBg: RoundCornerRelativeLayout
    private lateinit var vInput: EditText

    private lateinit var vSendBtn: RoundCornerRelativeLayout
    private lateinit var vSendBtnText: TextView


    private var mOnClickSendListener: OnClickSendListener? = null
    private var mOnInputTextChangeListener: OnInputTextChangeListener? = null

    /**
     * Text that render pushes into the field; typing never updates it, only setInputContent does,
     * so any later render replaces what the user typed with this stored value.
     */
    private var mInputText : String = ""
    private var mHintText : String = ""


    /**
     * The views must be inflated and looked up before bindView touches them, and the watcher is
     * bound before render, so the setText inside render already goes through it.
     */
    init {
        getLayoutInflater(context).inflate(R.layout.combine_album_real_comment_input_bar, this, true)
        findView(this)
        bindView()
        render()
    }


    private fun findView(root: View) {
        vInputBarBg = root.findViewById(R.id.input_bar_bg)

        vInputBg = root.findViewById(R.id.input_bg)
        vInput = root.findViewById(R.id.input)

        vSendBtn = root.findViewById(R.id.send_btn)
        vSendBtnText = root.findViewById(R.id.send_btn_text)
    }


    private fun bindView() {

        vInputBarBg.setBackgroundColor(
            context.smartColor(
                R.color.combine_album_c_18181C,
                R.color.combine_album_c_F6F7FC
            )
        )

        vInputBg.setBgColor(context.smartColor(
            R.color.combine_album_c_242227,
            R.color.combine_album_c_a30_CBD1E1
        ))

        vInput.smartTextColor(
            R.color.combine_album_c_a30_white,
            R.color.combine_album_c_a50_161731
        )

        vInput.smartTextColorHint(
            R.color.combine_album_c_a30_white,
            R.color.combine_album_c_a50_161731
        )

        vInput.addTextChangedListener(object: TextWatcherAdapter(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Runs on every edit, including the setText calls made by render; during init the
                // listener is still null, so it is reached only after setOnInputTextChangeListener
                // has been called.
                mOnInputTextChangeListener?.onInputTextChange(s.toString())
                renderSendBtn()
            }
        })

        vSendBtn.click {
            mOnClickSendListener?.onClickSend(vInput.text.toString())
        }

        vSendBtnText.setTextColor(vSendBtnText.context.getResColor(R.color.BL1))
    }


    private fun render() {
        vInput.setText(mInputText)
        // Moves the cursor to the end of the new text; for "abc" the selection index is 3.
        vInput.setSelection(mInputText.length)
        vInput.setHint(mHintText)
        renderSendBtn()
    }


    private fun renderSendBtn() {
        // Non-empty text gives full opacity and the smartColor pair; empty text gives alpha 0.4
        // over plain M1, so after clearInputContent the button sits at 0.4.
        if (vInput.text.toString().isNotEmpty()) {
            vSendBtn.alpha = 1f
            vSendBtn.setBgColor(
                vSendBtn.context.smartColor(
                    R.color.M1_aCC,
                    R.color.M1
                )
            )
        } else {
            vSendBtn.alpha = 0.4f
            vSendBtn.setBgColor(vSendBtn.context.getResColor(R.color.M1))
        }
    }


    fun setHintText(hintText: String) {
        mHintText = hintText
        render()
    }


    fun setInputContent(inputText: String) {
        mInputText = inputText
        render()
    }


    fun clearInputContent(){
        setInputContent("")
    }


    fun setOnClickSendListener(listener: OnClickSendListener) {
        mOnClickSendListener = listener
    }


    fun setOnInputTextChangeListener( listener: OnInputTextChangeListener) {
        mOnInputTextChangeListener = listener
    }


    fun showSoftKeyBoard(){
        // Posts the keyboard request to the field's queue with a 500 ms delay, so this method
        // returns before the keyboard is asked to open.
        vInput.postDelayed(
            {
                SoftKeyBoardUtil.showKeyboard(vInput)
            }, 500L
        )
    }
}
