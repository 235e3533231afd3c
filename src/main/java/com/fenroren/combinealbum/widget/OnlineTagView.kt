/*
 * A small tag badge wrapping a TagTextView. It stays hidden until bindData supplies a TagInfo,
 * then it is shown and styled through TagUtils. bindData stores the info and calls render, which
 * switches visibility, writes fixed compact sizes, the paddings and the current dark-theme flag
 * onto the info, and passes it to TagUtils.initTagView.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.commonlib.view.tag.TagTextView
import com.fenroren.commonlib.view.tag.TagUtils
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible

class OnlineTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // data
    private var mTagInfo: TagInfo? = null

    // child view
    private lateinit var vTagTextView: TagTextView

    init {
        context.getLayoutInflater().inflate(R.layout.combine_album_online_tag_view, this)
        findView(this)
        // mTagInfo is still null at this point, so the tag starts out gone.
        render()
    }

    private fun findView(root: View) {
        vTagTextView = root.findViewById(R.id.tag)
    }

    private fun render() {
        vTagTextView.setGone()
        if (mTagInfo == null) {
            vTagTextView.setGone()
        } else {
            vTagTextView.setVisible()
        }
        // These values are written into the caller's own TagInfo object, so any sizes or paddings
        // it set are replaced. The caller also sees the new values afterwards.
        mTagInfo?.let {
            it.textSize = 7f
            it.iconSize = 8f
            it.leftIconPadding = 5f
            it.topIconPadding = 3f
            it.rightIconPadding = 5f
            it.bottomIconPadding = 3f
            it.leftTextPadding = 5f
            it.topTextPadding = 3f
            it.rightTextPadding = 5f
            it.bottomTextPadding = 3f
            // The theme is read again on each render, so calling bindData again picks up a
            // dark-mode change.
            it.isDark = DarkThemeUtils.isDark()
            TagUtils.initTagView(vTagTextView, mTagInfo)
        }
    }

    /**
     * Takes a non-null TagInfo, and nothing here sets mTagInfo back to null, so once bound the tag
     * stays visible.
     */
    fun bindData(tagInfo: TagInfo) {
        this.mTagInfo = tagInfo
        render()
    }

}
