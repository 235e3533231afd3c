/*
 * Abstract card that puts a subclass-supplied symbol view and a MusicControlBtn into a
 * BlurCardView. Construction inflates the layout, finds the card and builds the button and the
 * symbol view. bindData later stores the card data, music state and press callback, and render
 * pushes them to the card and the button. Subclasses may override render to draw more.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.detail.enums.MusicState
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.layoutInflater
import com.fenroren.kt.ext.smartColor

abstract class BaseBlurMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        context.layoutInflater.inflate(R.layout.combine_album_blur_music_view, this)
        findView(this)
        // bindView runs inside the base constructor, so onInflateSymbolView is called before any
        // subclass property initializer has run. An implementation must not read the subclass's
        // own fields.
        bindView()
    }

    private lateinit var vBlurCardView: BlurCardView
    private lateinit var mMusicControlBtn: MusicControlBtn
    protected abstract fun onInflateSymbolView(inflate: LayoutInflater, parent: ViewGroup): View
    private fun findView(root: View) {
        root.apply {
            vBlurCardView = findViewById(R.id.blur_card_view)
        }
    }

    private fun bindView() {
        mMusicControlBtn = MusicControlBtn(context).apply {
            // The button color comes from smartColor over two resources. Its alpha is 0.8 in the
            // dark theme and 1 otherwise.
            bindStyle(
                context.smartColor(R.color.combine_album_c_a20_white, R.color.combine_album_c_a10_000000),
                if (DarkThemeUtils.isDark()) 0.8f else 1f
            )
        }
        vBlurCardView.apply {
            setSymbolView(onInflateSymbolView(context.layoutInflater, this@BaseBlurMusicView))
            setRightView(
                mMusicControlBtn
            )
        }
    }

    private var mDataModel: BlurCardView.DataModel? = null
    /**
     * These initializers run after init. That is harmless only because init never reads or writes
     * these fields.
     */
    private var mMusicState = MusicState.PREPARE
    private var mOnPressedMusicControlCallback: MusicControlBtn.OnPressedCallback? = null
    protected open fun render() {
        mDataModel?.let {
            vBlurCardView.bindData(it)
        }
        mMusicControlBtn.apply {
            bindMusicState(mMusicState)
            // The callback is rebound only when one was stored, so before bindData the button
            // keeps whatever callback it had.
            mOnPressedMusicControlCallback?.let {
                bindCallback(it)
            }
        }
    }

    fun bindData(
        dataModel: BlurCardView.DataModel,
        musicState: MusicState,
        onPressedMusicControlCallback: MusicControlBtn.OnPressedCallback
    ) {
        mDataModel = dataModel
        mMusicState = musicState
        mOnPressedMusicControlCallback = onPressedMusicControlCallback
        render()
    }
}
