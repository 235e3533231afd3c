/*
 * Wraps one RealCommentInputBar in a Dialog pinned to the bottom, full width and as tall as the
 * bar, with its window resized for the keyboard. The setters forward to the bar, which exists from
 * construction, so hint, draft and listeners can be set before the dialog is first shown. show
 * then raises the keyboard.
 */
package com.fenroren.combinealbum.comment.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.fenroren.combinealbum.widget.RealCommentInputBar

/**
 * The comment input at the bottom of the screen, over the keyboard: a RealCommentInputBar with its
 * hint, draft and listeners. It is dismissed when its owner is destroyed.
 */
class CombineAlbumCommentInputDialog(context: Context, lifecycleOwner: LifecycleOwner) : Dialog(context) {

    private val vInputBar = RealCommentInputBar(context)

    init {
        // The observer is added once per dialog, at construction. ON_DESTROY of the owner
        // dismisses the dialog; other events are ignored.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vInputBar)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun show() {
        super.show()
        // The keyboard is requested only after super.show, so the bar already sits in a shown
        // window.
        vInputBar.showSoftKeyBoard()
    }

    fun setHintText(hintText: String) {
        vInputBar.setHintText(hintText)
    }

    fun setInputContent(inputText: String) {
        vInputBar.setInputContent(inputText)
    }

    fun setOnInputTextChangeListener(listener: RealCommentInputBar.OnInputTextChangeListener) {
        vInputBar.setOnInputTextChangeListener(listener)
    }

    fun setOnClickSendListener(listener: RealCommentInputBar.OnClickSendListener) {
        vInputBar.setOnClickSendListener(listener)
    }
}
