package com.gallarex.community.view

import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.AttributeSet
import com.ctetin.expandabletextviewlibrary.ExpandableTextView

/**
 * A post's text: collapsible, links and @mentions highlighted in the mention colour. With a mention callback set,
 * only "@name" of a user the post really mentions (the callback's AtInfo values) stays a tappable mention.
 */
class HeartExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExpandableTextView(context, attrs) {

    /** A user that a post mentions; getAtValue is the name written after "@". */
    interface AtInfo {
        fun getAtValue(): String?
    }

    private var mentionCallBack: (() -> Array<out AtInfo?>?)? = null

    /** Whether "@name" mentions are marked (the library's isNeedMention), in the form callers set it. */
    var needMention: Boolean
        @JvmName("needMentionNow") get() = isNeedMention
        @JvmName("needMentionSet") set(value) {
            isNeedMention = value
        }

    fun setmMentionTextColor(color: Int) {
        setLinkTextColor(color)
    }

    fun setNeedMentionCallBack(callBack: (() -> Array<out AtInfo?>?)?) {
        mentionCallBack = callBack
    }

    override fun setContent(content: String?) {
        super.setContent(content)
        val callBack = mentionCallBack ?: return
        val names = callBack()?.mapNotNull { it?.getAtValue() }?.toSet() ?: emptySet()
        val text = text as? Spannable ?: return
        for (span in text.getSpans(0, text.length, ClickableSpan::class.java)) {
            val found = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()
            if (found.startsWith("@") && found.substring(1) !in names) {
                text.removeSpan(span)
            }
        }
    }
}
