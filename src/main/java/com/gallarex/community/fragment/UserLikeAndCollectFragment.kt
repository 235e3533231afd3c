/*
 * Shows the user's likes-and-collects message list, with its own empty-state view and one row
 * layout for every message. getAdapter pairs the paged message source with
 * ItemUserArticleStateBinding and binds each CoMessage in a single lambda. The lambda picks
 * between a tip row and a data row. For a data row it fills the sender avatar and name, a state
 * badge, the subtitle, a cover or three-colour noise preview for the linked article, and an
 * optional comment block. Much of the row depends on isDark, which sets colours, alphas and image
 * variants. Click handlers are attached per row inside that lambda, so initEvent sets none.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.fenroren.commonlib.utils.ColorUtils
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.FuncTypeUtils
import com.fenroren.commonlib.utils.ImgUtils
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.TopTextToast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.bean.message.CoMessage
import com.gallarex.community.databinding.ItemUserArticleStateBinding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.itf.page.ISource

class UserLikeAndCollectFragment : BaseCommunityNewsFragment() {
    override fun initEvent() {

    }


    /**
     * Shows the empty block with theme-dependent text colour and image. tvRefresh ends up GONE
     * because the later assignment overrides the earlier VISIBLE one.
     */
    override fun showEmptyTipLayout() {
        dataBinding.llEmpty.visibility = View.VISIBLE
        dataBinding.tvRefresh.visibility = View.VISIBLE
        dataBinding.tvEmpty.text = "还没有赞和喜欢哟"
        dataBinding.tvEmpty.setTextColor(Color.parseColor(if (isDark) "#99FFFFFF" else "#161731"))
        dataBinding.tvRefresh.visibility = View.GONE
        dataBinding.ivEmpty.setImageResource(
            if (isDark) R.mipmap.ic_empty_earth_dark else R.mipmap.ic_empty_earth
        )
    }

    /**
     * The first lambda receives the binding and view type and does nothing. The second binds a
     * bean at a position and sets every view it uses on each call, so a row shows nothing left
     * over from an earlier message.
     */
    override fun getAdapter(source: ISource<CoMessage>): TypeSupportAdaper<CoMessage> {
        return ExtensionCoreMethod.adapter(
            source,
            ItemUserArticleStateBinding::class.java,
            { dataBinding, viewType -> },
            //  文章用户点赞，喜欢，评论回复 
            { dataBinding, bean, position ->
                if (bean.layoutType == 203) {
                    // A layoutType of 203 swaps the data block for the tip block, and nothing else
                    // in the row is bound.
                    dataBinding.llData.visibility = View.GONE
                    dataBinding.llTip.visibility = View.VISIBLE
                    dataBinding.vTipLine.setBackgroundColor(Color.parseColor(if (isDark) "#514F5F" else "#CBD1E1"))
                } else {
                    dataBinding.llData.visibility = View.VISIBLE
                    dataBinding.llTip.visibility = View.GONE
                    //state cover
                    if (isDark) {
                        // Dark mode lays a 30% black rounded overlay with an 18dp radius over the
                        // row. Light mode hides it.
                        dataBinding.vCover.visibility = View.VISIBLE
                        dataBinding.vCover.background =
                            DrawableUtil.getRadiusDrawable(
                                ConverUtils.dp2px(18f), Color.parseColor("#000000"), 0.3f
                            )
                    } else {
                        dataBinding.vCover.visibility = View.GONE
                    }
                    dataBinding.vLine.setBackgroundColor(Color.parseColor(if (isDark) "#514F5F" else "#CBD1E1"))
                    dataBinding.vLine.alpha = if (isDark) 0.1f else 0.16f
                    // The default avatar is set first, so an empty list from getList leaves the
                    // default image rather than whatever the view showed before. When the list has
                    // entries, only the first one is loaded, as a circle.
                    dataBinding.ivUserAvatar.setImageResource(R.mipmap.default_avatar)
                    val avatar: List<String> = getList(bean.message_icon)
                    if (ListUtils.isNotEmpty(avatar)) {
                        ImgUtils.loadCircle(context, dataBinding.ivUserAvatar, avatar[0])
                    }
                    dataBinding.ivUserAvatar.setOnClickListener {
                        // Only a positive sender id opens the user page. Zero or negative ids make
                        // the tap do nothing. The title below uses the same rule.
                        if (bean.from_user > 0) {
                            JumpByCommunitySupport.startUserCommunityDetailActivity(
                                context,
                                bean.from_user.toLong()
                            )
                        }
                    }

                    dataBinding.rlState.setBackgroundResource(
                        if (isDark) R.drawable.shape_state_bg_dark else R.drawable.shape_state_bg_light
                    )
                    val stateImg = getStateImg(bean.message_type)
                    // A zero from getStateImg means no badge, so the whole state container is
                    // hidden rather than showing an empty icon.
                    if (stateImg == 0) {
                        dataBinding.rlState.visibility = View.GONE
                    } else {
                        dataBinding.rlState.visibility = View.VISIBLE
                        dataBinding.ivState.setImageResource(stateImg)
                    }
                    // An empty or null title falls back to a fixed default name.
                    dataBinding.tvTitle.text =
                        if (TextUtils.isEmpty(bean.message_title)) "眠友" else bean.message_title
                    dataBinding.tvTitle.setOnClickListener {
                        if (bean.from_user > 0) {
                            JumpByCommunitySupport.startUserCommunityDetailActivity(
                                context,
                                bean.from_user.toLong()
                            )
                        }
                    }
                    dataBinding.tvSubtitle.text =
                        getSubtitleText(bean.message_type, bean.created_at)
                    val article = bean.article
                    if (article != null) {
                        dataBinding.iv.alpha = if (isDark) 0.7f else 1.0f
                        // Articles whose music_type is FUNC_TYPE_SOMNILOQUY always show a bundled,
                        // theme-specific image with a 6 radius and skip all the checks that
                        // follow.
                        if (article.music_type == FuncTypeUtils.FUNC_TYPE_SOMNILOQUY) {
                            dataBinding.iv.visibility = View.VISIBLE
                            dataBinding.trbv.visibility = View.GONE
                            ImgUtils.loadRound(
                                dataBinding.root.context,
                                dataBinding.iv,
                                6,
                                if (isDark) R.mipmap.ic_dream_talk_dark else R.mipmap.ic_dream_talk_day
                            )
                        } else {
                            // The music, noises and playlist checks run one after another, and
                            // each one that is present rewrites the iv and trbv visibility. The
                            // last present source wins. For example, an article with both music
                            // and noises ends with iv hidden and trbv shown.
                            article.music?.let {
                                dataBinding.iv.visibility = View.VISIBLE
                                dataBinding.trbv.visibility = View.GONE
                                ImgUtils.loadRound(context, dataBinding.iv, 4, it.cover)
                            }
                            val noises = article.noises
                            if (noises != null) {
                                dataBinding.iv.visibility = View.GONE
                                dataBinding.trbv.visibility = View.VISIBLE
                                // Colour and progress are set only when there are exactly three
                                // noise entries. With any other count, trbv is made visible but
                                // keeps its previous colour and progress.
                                if (ListUtils.isNotEmpty(noises.list) && noises.list.size == 3) {
                                    val color1 = noises.list[0].color
                                    val color2 = noises.list[1].color
                                    val color3 = noises.list[2].color
                                    // An empty colour string falls back to #514F5F before parsing.
                                    // A non-empty but malformed string would make Color.parseColor
                                    // throw IllegalArgumentException. The three parsed colours,
                                    // each entry's play flag and volume, and the theme are
                                    // combined into one background colour. Dark mode then applies
                                    // it at 0.4 alpha.
                                    val color = ColorUtils.countColor2(
                                        Color.parseColor(if (TextUtils.isEmpty(color1)) "#514F5F" else color1),
                                        Color.parseColor(if (TextUtils.isEmpty(color2)) "#514F5F" else color2),
                                        Color.parseColor(if (TextUtils.isEmpty(color3)) "#514F5F" else color3),
                                        noises.list[0].is_play,
                                        noises.list[1].is_play,
                                        noises.list[2].is_play,
                                        noises.list[0].volume,
                                        noises.list[1].volume,
                                        noises.list[2].volume,
                                        isDark
                                    )
                                    dataBinding.trbv.setBgColor(
                                        color,
                                        if (isDark) 0.4f else 1.0f
                                    )
                                    dataBinding.trbv.setProgress(
                                        noises.list[0].volume,
                                        noises.list[1].volume,
                                        noises.list[2].volume
                                    )
                                }
                            }
                            val playlist = article.playlist
                            if (playlist != null) {
                                // A playlist with a null or empty noise list shows its cover
                                // image. Otherwise it uses the three-track preview, under the same
                                // exactly-three rule as above.
                                val emptyNoises = playlist.noises.isNullOrEmpty()
                                dataBinding.iv.visibility =
                                    if (emptyNoises) View.VISIBLE else View.GONE
                                dataBinding.trbv.visibility =
                                    if (emptyNoises) View.GONE else View.VISIBLE
                                if (emptyNoises) {
                                    ImgUtils.loadRound(context, dataBinding.iv, 4, playlist.cover)
                                } else if (ListUtils.isNotEmpty(playlist.noises) && playlist.noises?.size == 3) {
                                    // The noise list is copied to a local value so the compiler
                                    // can treat it as non-null, because the size check above does
                                    // not smart-cast the property.
                                    val noises2 = playlist.noises
                                    if (noises2 != null) {
                                        val color1 = noises2[0].color
                                        val color2 = noises2[1].color
                                        val color3 = noises2[2].color
                                        val color = ColorUtils.countColor2(
                                            Color.parseColor(if (TextUtils.isEmpty(color1)) "#514F5F" else color1),
                                            Color.parseColor(if (TextUtils.isEmpty(color2)) "#514F5F" else color2),
                                            Color.parseColor(if (TextUtils.isEmpty(color3)) "#514F5F" else color3),
                                            noises2[0].is_play,
                                            noises2[1].is_play,
                                            noises2[2].is_play,
                                            noises2[0].volume,
                                            noises2[1].volume,
                                            noises2[2].volume,
                                            isDark
                                        )
                                        dataBinding.trbv.setBgColor(
                                            color,
                                            if (isDark) 0.4f else 1.0f
                                        )
                                        dataBinding.trbv.setProgress(
                                            noises2[0].volume,
                                            noises2[1].volume,
                                            noises2[2].volume
                                        )
                                    }
                                }
                            }
                        }
                        // Tapping a deleted article only shows a toast. Otherwise it opens the
                        // post detail by func_id, and passes the comment id too when the message
                        // has one, so the detail page can target that comment. The comment-deleted
                        // branch below may replace this listener.
                        dataBinding.llData.setOnClickListener {
                            if (article.is_deleted) {
                                ToastManager.show(TopTextToast("来晚一步，内容已删除~"))
                            } else {
                                JumpByCommunitySupport.startPostsDetailActivity(
                                    context,
                                    article.func_id.toLong(),
                                    commentId = bean.comment?.comment_id?.toLong()
                                )
                            }
                        }
                    } else {
                        dataBinding.iv.visibility = View.GONE
                        dataBinding.trbv.visibility = View.GONE
                        // The listener is cleared here so a row with no article has no tap action,
                        // unless a deleted comment sets one below.
                        dataBinding.llData.setOnClickListener(null)
                    }
                    val comment = bean.comment
                    if (comment != null) {
                        if (comment.is_deleted) {
                            // A deleted comment replaces any article listener with the
                            // deleted-content toast. This happens even when the message has no
                            // article.
                            dataBinding.llData.setOnClickListener { ToastManager.show(TopTextToast("来晚一步，内容已删除~")) }
                        } else if (comment.is_violation) {
                            // A violating comment that is not deleted shows a fixed notice instead
                            // of its content. The checks below leave that notice alone.
                            dataBinding.llComment.visibility = View.VISIBLE
                            dataBinding.rcrl.alpha = if (isDark) 0.2f else 0.4f
                            dataBinding.tvComment.text = "评论涉及违规，已被举报屏蔽"
                            dataBinding.tvComment.setTextColor(
                                if (isDark) Color.parseColor("#88FFFFFF")
                                else Color.parseColor("#B3161731")
                            )
                        }
                        // A deleted comment still shows its block, with placeholder text instead
                        // of being hidden. This check runs independently of the one above, so it
                        // decides the comment text and visibility, except that a violation keeps
                        // the placeholder set above.
                        if (comment.is_deleted) {
                            dataBinding.llComment.visibility = View.VISIBLE
                            dataBinding.rcrl.alpha = if (isDark) 0.2f else 0.4f
                            dataBinding.tvComment.text = "该评论已删除"
                            dataBinding.tvComment.setTextColor(
                                if (isDark) Color.parseColor("#88FFFFFF") else Color.parseColor(
                                    "#B3161731"
                                )
                            )
                        } else if (!comment.is_violation && !TextUtils.isEmpty(comment.content)) {
                            dataBinding.llComment.visibility = View.VISIBLE
                            dataBinding.rcrl.alpha = if (isDark) 0.2f else 0.4f
                            dataBinding.tvComment.text = comment.content
                            dataBinding.tvComment.setTextColor(
                                if (isDark) Color.parseColor("#88FFFFFF")
                                else Color.parseColor("#B3161731")
                            )
                        } else if (!comment.is_violation) {
                            // A comment that is neither deleted nor in violation, and has empty
                            // content, hides the block entirely.
                            dataBinding.llComment.visibility = View.GONE
                        }
                    } else {
                        // A message without a comment always hides the block.
                        dataBinding.llComment.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Always returns the constant 3. The value's meaning lies with whatever reads this override.
     */
    override fun getMessageCategory(): Int {
        return 3
    }
}
