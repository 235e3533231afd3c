/*
 * CommentInfo holds one comment's data, writes it to a Parcel field by field, and rebuilds it in
 * CREATOR by reading the same fields in the same order. checkContent decides which text is shown:
 * the stored content, or a fixed tip for deleted or violating comments, depending on the current
 * user id from UserInfoRepository. The two data-binding adapters call checkContent and pick a dark
 * or light badge bitmap from tag_type. They add the badge with SpannableBuilder, then append
 * colored name and content spans to the TextView.
 */
package com.gallarex.community.bean

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.util.Log
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.fenroren.commonlib.ActivityThreadHelp
import com.fenroren.commonlib.dp
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.span.SpannableBuilder
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.util.TextUtil

import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * content is private, so outside code reads it only through checkContent, which may replace it
 * with a tip.
 */
data class CommentInfo(
    var comment_id: Long,
    var praise_count: Int = 0,
    private var content: String? = null,
    var is_praise: Boolean = false,
    var is_violation: Boolean = false,
    var is_creator: Boolean = false,
    var is_active: Boolean = false,
    var is_deleted: Boolean,
    var created_at: Long,
    var is_hots: Boolean = false,
    var author: CommentAuthorInfo?,
    var tag_type: Int = 0
) : Parcelable, Serializable {

    /**
     * This is declared in the body, not the constructor, so it is left out of equals, hashCode,
     * toString and copy. It is also not written to the parcel, so a rebuilt instance starts at 0.
     */
    var startAnimMark: Long = 0

    fun getCreateTimeStr(): String {
        return ExtensionCoreMethod.convertCommentTime(created_at, 1000L)
    }

    fun getPraiseRes(): Int {
        return JumpByCommunitySupport.getPraiseRes(is_praise)
    }

    fun checkContent(): String {
        // The author id stands in for the user id, so a comment with a null author yields an empty
        // string even when it is deleted.
        return checkContent(author?.id, is_deleted, is_violation, content)
    }

    fun labelStr(): String {
        // Only creator comments get the fixed label; every other comment gets an empty string.
        if (is_creator) return "创作者"
        return ""
    }

    /**
     * Fields are written in constructor order, with booleans as 1 or 0. CREATOR reads them back by
     * position, so a field added or moved here must be changed at the same spot there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(comment_id)
        parcel.writeInt(praise_count)
        parcel.writeString(content)
        parcel.writeInt((if (is_praise) 1 else 0))
        parcel.writeInt((if (is_violation) 1 else 0))
        parcel.writeInt((if (is_creator) 1 else 0))
        parcel.writeInt((if (is_active) 1 else 0))
        parcel.writeInt((if (is_deleted) 1 else 0))
        parcel.writeLong(created_at)
        parcel.writeInt((if (is_hots) 1 else 0))
        // A presence flag goes before the author so the reader knows whether author bytes follow.
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The author is written inline through its own writeToParcel, with no class name. The
            // reader therefore calls the CommentAuthorInfo creator directly.
            author!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tag_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentInfo> = object : Parcelable.Creator<CommentInfo> {
            override fun createFromParcel(parcel: Parcel): CommentInfo {
                // Arguments are read positionally, matching writeToParcel. Any nonzero int becomes
                // true.
                return CommentInfo(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    parcel.readLong(),
                    (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else parcelableCreator<CommentAuthorInfo>().createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CommentInfo?> {
                // This returns a null-filled array of the requested size, as Parcelable.Creator
                // requires.
                return arrayOfNulls(size)
            }
        }

        /**
         * These are the tag_type values both adapters switch on. Any other value, including the
         * default 0, takes the no-badge path.
         */
        const val 精选_TAG = 1
        const val 热评_TAG = 2
        const val 神回复_TAG = 3

        /**
         * checkContent returns these strings, and the adapters spot them by string equality.
         */
        const val DELETE_TIP = "该评论已删除"
        const val VIOLLATION_TIP = "该评论涉及违规，已被举报屏蔽"

        /**
         * A null userId returns an empty string. Deletion is checked before violation. A violating
         * comment shows its real content only to its own author. Example: violating, author 42,
         * current user 7 gives VIOLLATION_TIP; current user 42 gives the content. Null content
         * becomes an empty string.
         */
        fun checkContent(
            userId: Long?,
            isDelete: Boolean,
            is_violation: Boolean,
            content: String?
        ): String {
            if (userId == null) return ""
            return when {
                isDelete -> DELETE_TIP
                is_violation -> {
                    if (userId != UserInfoRepository.instance().getUserId()) {
                        VIOLLATION_TIP
                    } else content ?: ""
                }
                else -> content ?: ""
            }
        }

        @JvmStatic
        @BindingAdapter("commentSpanChar")
        fun commentSpanChar(text: TextView, info: CommentInfo?) {
            // Returning early here leaves the TextView holding whatever text it had before.
            // commentItemSpanChar clears it instead.
            if (info == null || info.comment_id <= 0) return
            // The name gets two spaces on each side. The badge paths use it as the colored prefix
            // before the content.
            var name = "  ${info?.author?.checkName()}:  "
            val content = info.checkContent()
            // Tips are shown as plain text, with no badge, name or colors.
            if (content == DELETE_TIP || content == VIOLLATION_TIP) {
                text.text = content
                return
            }
            // Dark mode picks both the badge resource and the color resources below.
            val isDark = ExtensionCoreMethod.isHeatDarkMode()
            var sb: SpannableBuilder
            // Each badge branch creates its own SpannableBuilder bound to the TextView and appends
            // the badge first. The else branch returns, so sb is always assigned when the code
            // after run is reached.
            kotlin.run {
                Log.i("setCommentSpanChar", "setCommentSpanChar: tag_type = ${info?.tag_type} , $info")
                when (info?.tag_type) {
                    精选_TAG -> {
                        sb = SpannableBuilder(text)
                        val drawRes =
                            if (isDark) R.mipmap.ic_comment_selected_dark else R.mipmap.ic_comment_selected_light
                        // The badge bitmap is decoded from application resources on every bind.
                        val bm = BitmapFactory.decodeResource(
                            ActivityThreadHelp.getCurrentApplication().resources,
                            drawRes
                        )
                        sb.append(
                            drawable = BitmapDrawable(bm), width = 26.dp, height = 16.dp
                        )
                    }
                    热评_TAG -> {
                        sb = SpannableBuilder(text)
                        val drawRes = if (isDark) R.mipmap.ic_comment_hot_dark
                        else R.mipmap.ic_comment_hot_light
                        val bm = BitmapFactory.decodeResource(
                            ActivityThreadHelp.getCurrentApplication().resources,
                            drawRes
                        )
                        sb.append(
                            drawable = BitmapDrawable(bm),
                            width = 26.dp,
                            height = 16.dp
                        )
                    }
                    神回复_TAG -> {
                        sb = SpannableBuilder(text)
                        val drawRes =
                            if (isDark) R.mipmap.ic_comment_smart_reply_dark else R.mipmap.ic_comment_smart_reply_light
                        val bm = BitmapFactory.decodeResource(
                            ActivityThreadHelp.getCurrentApplication().resources,
                            drawRes
                        )
                        // The 神回复_TAG badge is 35dp wide, while the other two badges are 26dp.
                        sb.append(
                            drawable = BitmapDrawable(bm),
                            width = 35.dp,
                            height = 16.dp
                        )
                    }
                    else -> {
                        // With no badge, the text is built without the padding spaces. Only the
                        // content part is colored, and the return skips the span code after run.
                        // Example: name "Ann", content "hi" gives "Ann:  hi"; startIndex is 6, so
                        // the span covers 6 to 8.
                        val name = "${info.author?.checkName()}:  $content"
                        // lastIndexOf finds the content at the end even if the name contains the
                        // same text. Empty content gives the string length, so the span is empty.
                        val startIndex = name.lastIndexOf(content)
                        Log.i(
                            "setCommentSpanChar222",
                            "tag = 0 ,setCommentSpanChar222: name = [$name] , content = [$content] , startIndex = $startIndex"
                        )
                        text.text = TextUtil.setForegroundColorText(
                            SpannableString(name),
                            startIndex,
                            content.length + startIndex,
                            ExtensionCoreMethod.androidColorGet(if (isDark) R.color.BL1_40 else R.color.BL5_45)
                        )
                        return
                    }
                }
            }
            Log.i("setCommentSpanChar222", "setCommentSpanChar222: name = [$name] , content = [$content]")
            // The padded name and the content are joined into one SpannableString, so spans can
            // index both parts.
            val sb2 = SpannableString("$name$content")
            // The name color covers the range 0 to name.length.
            sb2.setSpan(
                ForegroundColorSpan(ExtensionCoreMethod.androidColorGet(if (isDark) R.color.BL1_80 else R.color.BL5)),
                0,
                name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //设置左边距
            sb2.setSpan(
                LeadingMarginSpan.Standard(4.dp, 1),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The content color starts one character before the content, so it overlaps the name's
            // last padding space. Example: "  Ann:  " has length 8, and with "hi" the total is 10.
            // The name span covers 0 to 8 and this span covers 7 to 10.
            sb2.setSpan(
                ForegroundColorSpan(ExtensionCoreMethod.androidColorGet(if (isDark) R.color.BL1_40 else R.color.BL5_45)),
                name.length - 1,
                sb2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The text goes after the badge that the tag branch already appended to sb.
            sb.append(sb2)
            text.text = sb.build()
        }

        @JvmStatic
        @BindingAdapter("commentItemSpanChar")
        fun commentItemSpanChar(text: TextView, info: CommentInfo?) {
            // Unlike commentSpanChar, an invalid item clears the view, so reused views show no
            // stale text.
            if (info == null || info.comment_id <= 0) {
                text.text = ""
                return
            }
            val content = info.checkContent()
            if (content == DELETE_TIP || content == VIOLLATION_TIP) {
                // The tip is shown only when the matching flag is set. Content that merely equals
                // a tip string goes down the normal path.
                if (info.is_deleted || info.is_violation) {
                    text.text = content
                    return
                }
            }
            val isDark = ExtensionCoreMethod.isHeatDarkMode()
            // A single builder is created before the switch and shared by all three badge
            // branches.
            val sb = SpannableBuilder(text)
            kotlin.run {
                Log.i("setCommentSpanChar", "setCommentSpanChar: tag_type = ${info?.tag_type} , $info")
                when (info?.tag_type) {
                    精选_TAG -> {
                        val drawRes =
                            if (isDark) R.mipmap.ic_comment_selected_dark else R.mipmap.ic_comment_selected_light
                        val bm = BitmapFactory.decodeResource(
                            ActivityThreadHelp.getCurrentApplication().resources,
                            drawRes
                        )
                        sb.append(
                            drawable = BitmapDrawable(bm), width = 26.dp, height = 16.dp
                        )
                    }
                    热评_TAG -> {
                        val drawRes = if (isDark) R.mipmap.ic_comment_hot_dark
                        else R.mipmap.ic_comment_hot_light
                        val bm = BitmapFactory.decodeResource(
                            ActivityThreadHelp.getCurrentApplication().resources,
                            drawRes
                        )
                        sb.append(
                            drawable = BitmapDrawable(bm), width = 26.dp, height = 16.dp
                        )
                    }
                    神回复_TAG -> {
                        val drawRes =
                            if (isDark) R.mipmap.ic_comment_smart_reply_dark else R.mipmap.ic_comment_smart_reply_light
                        val bm = BitmapFactory.decodeResource(
                            ActivityThreadHelp.getCurrentApplication().resources,
                            drawRes
                        )
                        sb.append(
                            drawable = BitmapDrawable(bm), width = 35.dp, height = 16.dp
                        )
                    }
                    else -> {
                        // Untagged comments show only the checked content, with no author name or
                        // spans.
                        text.text = content
                        return
                    }
                }
            }
            Log.i("commentItemSpanChar", "commentItemSpanChar:   = name , $content = content")
            // One leading space separates the badge from the content; the author name is not
            // included here.
            sb.append(SpannableString(" $content"))
            text.text = sb.build()
        }
    }
}
