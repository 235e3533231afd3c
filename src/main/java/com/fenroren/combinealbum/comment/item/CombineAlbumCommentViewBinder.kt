/*
 * Binds one comment model to a row of a multitype list. onCreateViewHolder inflates the row, and
 * ViewHolder looks up its child views once. onBindViewHolder then fills in text, colours and
 * visibility each time a row is reused. Like taps and row taps go to the constructor callbacks,
 * while avatar and name taps open the commenter's community page. When the item has a parent
 * comment, the row puts a reply label before the text and shows a boxed quote of the parent.
 */
package com.fenroren.combinealbum.comment.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.comment.model.CombineAlbumCommentModel
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.utils.DateTimeLineUtil
import com.fenroren.commonlib.utils.HtmlUtil
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartStringRes
import com.fenroren.kt.ext.smartTextColor
import me.drakeet.multitype.ItemViewBinder

/**
 * 组合专辑评论item adapter
 */
class CombineAlbumCommentViewBinder(
    private val onClickLike: (CombineAlbumCommentModel) -> Unit,
    private val onItemClick: (CombineAlbumCommentModel) -> Unit,
) : ItemViewBinder<CombineAlbumCommentModel, CombineAlbumCommentViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.combine_album_item_comment, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CombineAlbumCommentModel) {
        val ctx = holder.itemView.context
        // Only a value of exactly 1 counts as liked; any other value shows the unliked colours.
        val isLike = item.has_praised == 1

        val timeTextColor =
            ctx.smartColor(R.color.base_c_a24_FFFFFF, R.color.base_c_a24_161731)
        val commentTextColor =
            ctx.smartColor(R.color.base_c_a80_FFFFFF, R.color.base_c_a80_161731)

        // A null avatar is passed on as an empty string, together with a 36f corner value and a
        // default avatar resource.
        holder.vAvatar.loadUrlImageToCorner(item.comment_user.avatar.orEmpty(), 36f, R.mipmap.icon_user_default_avatar)
        holder.vUsername.smartTextColor(R.color.combine_album_c_a50_white, R.color.combine_album_c_a60_161731)
        holder.vUsername.text = item.comment_user.name ?: "未命名"
        holder.vDate.setTextColor(timeTextColor)
        holder.vDate.text = DateTimeLineUtil.formatDate(item.created_at)
        holder.vLikeCount.setTextColor(getLikeOrUnLikeColor(ctx, isLike))
        holder.vLikeCount.text = item.comment_praise.orEmpty()
        // The icon and the count use the same colour, so they always match.
        holder.vLikeIcon.setTextColor(getLikeOrUnLikeColor(ctx, isLike))

        // The tap only reports the item; nothing here changes has_praised or the count until the
        // row is bound again.
        holder.vLikeIcon.click {
            onClickLike.invoke(item)
        }
        // A missing parent, or missing parent fields, become empty strings, so the label and quote
        // never show null.
        var parent: String = item.comment_parent?.comment_content.orEmpty()
        val parentUsername = item.comment_parent?.comment_user?.name.orEmpty()
        // Both isNotBlank and the user check need a non-null parent, so this is true exactly when
        // comment_parent is non-null. A parent with empty content still counts as a reply.
        val isReplyComment = (parent.isNotBlank() || item.comment_parent != null) || item.comment_parent?.comment_user != null
        holder.vComment.setTextColor(commentTextColor)
        holder.vComment.text = if (isReplyComment) {
            // The reply label is formatted with the parent's username and parsed as HTML.
            // toString() then drops any styling, so only its plain text comes before the comment.
            HtmlUtil.fromHtml(
                ctx.smartStringRes(
                    R.string.str_broadcast_comment_reply_dark,
                    R.string.str_broadcast_comment_reply,
                    parentUsername
                )
            ).toString() + item.comment_content
        } else {
            item.comment_content
        }

        holder.vParentCommentLayout.setBgColor(
            ctx.smartColor(
                R.color.combine_album_c_a80_242227, R.color.combine_album_c_a80_EDF0FA
            )
        )
        holder.vParentComment.smartTextColor(R.color.combine_album_c_a40_white, R.color.combine_album_c_a60_161731)
        // For a parent by "A" with the content "hi", the quote reads "A：hi". It is set even for
        // non-replies, but stays hidden below.
        holder.vParentComment.text = parentUsername + "：" + parent

        // Both branches set visibility because rows are recycled; without this, a row that last
        // showed a reply would keep its quote.
        if (isReplyComment) {
            holder.vParentCommentLayout.setVisible()
        } else {
            holder.vParentCommentLayout.setGone()
        }

        // 列表点击
        holder.itemView.click {
            onItemClick.invoke(item)
        }
        // The listeners are set again on each bind, so the captured item always matches the row's
        // current data.
        holder.vAvatar.setOnClickListener {
            openCommentUser(item, it)
        }
        holder.vUsername.setOnClickListener {
            openCommentUser(item, it)
        }
    }

    /**
     * Opens the commenter's community detail using only their id.
     */
    private fun openCommentUser(item: CombineAlbumCommentModel, v: View) {
        ExtensionCommon.startUserCommunityDetail(item.comment_user.id)
    }

    /**
     * A liked item gets one fixed accent colour; an unliked item gets one of two translucent
     * colours chosen by smartColor.
     */
    private fun getLikeOrUnLikeColor(ctx: Context, boolean: Boolean): Int {
        return if (boolean) {
            ctx.getResColor(R.color.combine_album_c_6D79FE)
        } else {
            ctx.smartColor(R.color.combine_album_c_a30_white, R.color.combine_album_c_a30_161731)
        }
    }

    /**
     * Finds each child view once per holder, so each bind only sets values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vAvatar: ImageView = itemView.findViewById(R.id.avatar)
        val vUsername: TextView = itemView.findViewById(R.id.username)
        val vDate: TextView = itemView.findViewById(R.id.date)
        val vLikeCount: TextView = itemView.findViewById(R.id.like_count)
        val vLikeIcon: IconFontTextView = itemView.findViewById(R.id.like_icon)
        val vComment: TextView = itemView.findViewById(R.id.comment)
        val vParentCommentLayout: RoundCornerRelativeLayout = itemView.findViewById(R.id.parent_comment_layout)
        val vParentComment: TextView = itemView.findViewById(R.id.parent_comment)
    }
}
