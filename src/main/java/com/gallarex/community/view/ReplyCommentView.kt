/*
 * A full-screen overlay for writing a reply to one comment. It inflates a reply layout, tints it
 * for dark or light mode, caps input at 300 characters and enables sending only when there is
 * text. setReplyCommentInfo must run before a send, because it supplies the lifecycle and comment
 * id that sendComment uses; it also focuses the input and opens the keyboard. A successful post
 * shows a toast and calls dismiss, which hides the view, clears the text and closes the keyboard.
 */
package com.gallarex.community.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.CenterTextWithGrayBgToast
import com.fenroren.commonlib.utils.toast.imp.TopTextToast
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.core.ExtensionCoreMethod

class ReplyCommentView : FrameLayout {
    companion object {
        /**
         * Maximum characters allowed; onTextChanged truncates to it and the send click checks it
         * again.
         */
        const val INPUT_NUM_LIMIT = 300
    }

    lateinit var editText: EditText;
    lateinit var sendView: TextView
    /**
     * Stays 0 until setReplyCommentInfo runs; sendComment sends it as a Long.
     */
    var commentId: Int = 0;
    /**
     * lateinit, so sendComment throws UninitializedPropertyAccessException if setReplyCommentInfo
     * was never called.
     */
    lateinit var coLifeCycle: CoLifeCycle;

    constructor(context: Context) : this(context, null)
    /**
     * Both constructors build the layout immediately, so editText and sendView are set before any
     * public method runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addReplyView();
    }

    private fun addReplyView() {
        var isDark = ExtensionCoreMethod.isHeatDarkMode()
        val replyCommentLayout =
            LayoutInflater.from(context).inflate(R.layout.view_reply_comment, null)
        //设置最外层底色
        replyCommentLayout.setBackgroundColor(if (isDark) Color.parseColor("#88000000") else Color.parseColor(
            "#33000000"))
        //设置渲染层底色
        replyCommentLayout.findViewById<View>(R.id.ll_edit)
            .setBackgroundColor(if (isDark) Color.parseColor("#0F0E11") else Color.parseColor("#FFFFFF"))

        // The empty listener makes the edit panel consume its own taps, so they do not reach the
        // backdrop listener below and close the keyboard.
        replyCommentLayout.findViewById<View>(R.id.ll_edit).setOnClickListener {

        }
        // A tap on the dimmed backdrop only closes the keyboard; the overlay stays visible.
        replyCommentLayout.setOnClickListener {
            hide()
        }

        var edittext = replyCommentLayout.findViewById<View>(R.id.et_reply);
        editText = edittext as EditText;
        sendView = replyCommentLayout.findViewById<View>(R.id.tv_send) as TextView

        editText.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(6f),
            if (isDark) Color.parseColor("#302F33") else Color.parseColor("#F6F7FC"),
            if (isDark) 0.4f else 1f)
        editText.setHintTextColor(if (isDark) Color.parseColor("#4DFFFFFF") else Color.parseColor("#4D161731"));
        editText.setTextColor(if (isDark) Color.parseColor("#B3FFFFFF") else Color.parseColor("#B3161731"));
        //客户端限制输入
        editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A paste that makes 320 characters shows a toast, keeps the first 300 and moves the
            // cursor to the end. setText fires this watcher again, but 300 is not over the limit,
            // so the second pass does nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length > INPUT_NUM_LIMIT) {
                    ToastManager.show(CenterTextWithGrayBgToast("评论字数限制${INPUT_NUM_LIMIT}字以下哟"))
                    this@ReplyCommentView.editText.setText(s.subSequence(0, INPUT_NUM_LIMIT))
                    Selection.setSelection(
                        this@ReplyCommentView.editText.text as Spannable,
                        INPUT_NUM_LIMIT
                    )
                }
            }

            // Alpha doubles as the enabled state: 1 when there is text, 0.4 when empty. The send
            // click reads it.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    this@ReplyCommentView.sendView.alpha = if (s!!.length > 0) {
                        1f
                    } else {
                        0.4f
                    }
                }

            }
        })

        //设置发送按钮
        sendView.setTextColor(if (isDark) Color.parseColor("#2D9262") else Color.parseColor("#29AE73"))
        //这里初始默认透明度为40%
        sendView.alpha = 0.4f
        //设置发送按钮底图

        sendView.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(6f),
            if (isDark) Color.parseColor("#2D9262") else Color.parseColor("#7CE4B2"),
            if (isDark) 0.2f else 0.3f)
        sendView.setOnClickListener {
            // Sends only at full alpha, meaning the text is non-empty, and only while the length
            // is within the limit.
            if (sendView.alpha >= 1f && editText.length() <= INPUT_NUM_LIMIT) {
                //开始点评论
                sendComment()
            }
        }
        addView(replyCommentLayout, LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT))
    }

    /**
     * 发送评论
     */
    private fun sendComment() {
        // Posts the text as a reply to commentId, with the callbacks bound to coLifeCycle.
        CoHttp.api(CommunityApi::class.java)
            .replyspublishesComments(this.commentId.toLong(),
                editText.text.toString())
            .call(coLifeCycle, object : CoCallBack<ReplysCommentInfo> {
                override fun onStart() {

                }

                override fun onError(error: CoApiError?) {
                    // Shows the server's message when present, otherwise a network-failure
                    // message.
                    ToastManager.show(TopTextToast(error?.comsg ?: "评论失败，请检查网络状态！"))
                }

                override fun onSuccess(data: ReplysCommentInfo?) {
                    ToastManager.show(TopTextWithOKIconToast("已回复评论"))
                    dismiss()
                }

                override fun onCache(cacheData: ReplysCommentInfo?) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Stores the lifecycle and id, puts the user name in the hint, then focuses the input and
     * opens the keyboard.
     */
    fun setReplyCommentInfo(lifeCycle: CoLifeCycle, commentUser: String, comment_id: Int) {
        coLifeCycle = lifeCycle;
        commentId = comment_id
        editText.hint = "回复 $commentUser"
        editText.requestFocus()
        showSoftKeyboard()
    }

    /**
     * Clearing the text fires afterTextChanged, which drops the send button back to 0.4 alpha.
     */
    fun dismiss() {
        visibility = View.GONE
        editText.text.clear()
        hide()
    }

    private fun showSoftKeyboard() {
        // toggleSoftInput toggles rather than forces, so if the keyboard is already showing, this
        // call closes it.
        val systemService =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        systemService?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun hide() {
        val systemService =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?;
        // Uses this view's window token, so it closes the keyboard for whichever field has focus
        // in this window.
        systemService?.hideSoftInputFromWindow(windowToken, 0);
    }
}
