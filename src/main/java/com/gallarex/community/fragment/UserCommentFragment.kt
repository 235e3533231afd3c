/*
 * Builds the "comments received" message page on top of BaseCommunityNewsFragment: it supplies a
 * category code, an empty-state layout and a row adapter for CoMessage items. getAdapter binds
 * each item into an ItemUserCommentBinding row. Rows with layoutType 203 show only a tip divider.
 * Other rows show an avatar, title, state badge, subtitle, post cover and the comment with reply
 * and like buttons, all themed by isDark(). Reply taps go to onRequestResultListener. Like taps
 * call commentPraises, and on success the code flips is_praise in mData and refreshes
 * recyclerViewAdapter so the icon is redrawn from that flag.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.CoInfo
import com.fenroren.commonlib.service.http.CoHttp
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
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.message.CoMessage
import com.gallarex.community.business.itf.OnReplyCommentListener
import com.gallarex.community.databinding.ItemUserCommentBinding
import com.gallarex.core.adapter
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.itf.page.ISource

/**
 * Message page for received comments. It reads and writes dataBinding, mData and
 * recyclerViewAdapter, which are not declared in this class.
 */
class UserCommentFragment : BaseCommunityNewsFragment() {

    /**
     * Fixed category code 2 that the base page reads through this override.
     */
    override fun getMessageCategory(): Int = 2

    /**
     * This page wires no extra events of its own.
     */
    override fun initEvent() {}

    /**
     * Shows the empty-state block with a comment-specific text and an image picked by theme.
     */
    override fun showEmptyTipLayout() {
        dataBinding.llEmpty.visibility = View.VISIBLE
        dataBinding.tvRefresh.visibility = View.VISIBLE
        dataBinding.tvEmpty.text = "还没有收到评论哟"
        // In dark mode the text colour is ARGB white with alpha 0x99 (153/255, about 60% opacity).
        // In light mode it is opaque.
        dataBinding.tvEmpty.setTextColor(
            Color.parseColor(
                if (isDark()) "#99FFFFFF" else "#161731"
            )
        )
        // This runs after the earlier VISIBLE, so the refresh prompt ends up hidden on this page.
        dataBinding.tvRefresh.visibility = View.GONE
        dataBinding.ivEmpty.setImageResource(
            if (isDark()) {
                R.mipmap.ic_no_comment_dark
            } else {
                R.mipmap.ic_no_comment
            }
        )
    }


    /**
     * Builds the row adapter. The first lambda does nothing with the binding. The second binds one
     * row from the item and its position.
     */
    override fun getAdapter(source: ISource<CoMessage>): TypeSupportAdaper<CoMessage> {
        return source.adapter(ItemUserCommentBinding::class.java,
            { _: ItemUserCommentBinding, _: Int -> }
        ) { binding: ItemUserCommentBinding, item: CoMessage, position: Int ->
            //灰色线颜色
            val lightLineColor = "#CBD1E1"
            // These two line colours are shared by the tip divider and the row divider.
            // darkLineColor also stands in for any noise entry whose colour string is empty.
            val darkLineColor = "#514F5F"
            //提示条目
            if (item.layoutType == 203) {
                // A 203 row hides the data block and shows only the tip block. Both blocks get
                // their visibility set in each branch, because rows are reused.
                binding.llData.visibility = View.GONE
                binding.llTip.visibility = View.VISIBLE
                binding.vTipLine.setBackgroundColor(
                    Color.parseColor(if (isDark()) darkLineColor else lightLineColor)
                )
            } else {
                // Dark mode lays a rounded black overlay, built by DrawableUtil with 0.3 and an
                // 18dp radius, over the row. Light mode hides it.
                if (isDark()) {
                    binding.vCover.visibility = View.VISIBLE
                    binding.vCover.background =
                        DrawableUtil.getRadiusDrawable(
                            ConverUtils.dp2px(18f),
                            Color.parseColor("#000000"),
                            0.3f
                        )
                } else {
                    binding.vCover.visibility = View.GONE
                }
                //统一线条颜色
                binding.vLine.setBackgroundColor(
                    Color.parseColor(if (isDark()) darkLineColor else lightLineColor)
                )
                // Divider opacity is 0.1 on dark and 0.16 on light, on top of the chosen colour.
                binding.vLine.alpha = if (isDark()) 0.1f else 0.16f
                binding.llData.visibility = View.VISIBLE
                binding.llTip.visibility = View.GONE
                //头像
                getList(item.message_icon)?.also {
                    if (ListUtils.isNotEmpty(it)) {
                        ImgUtils.loadCircle(
                            context,
                            binding.ivUserAvatar,
                            it!![0],
                            R.mipmap.default_avatar,
                            R.mipmap.default_avatar
                        )
                    }
                }
                // Opens the sender's community profile only for a positive from_user id. For 0 or
                // a negative id the tap does nothing.
                binding.ivUserAvatar.setOnClickListener {
                    item.from_user.takeIf { it > 0 }?.also { id ->
                        JumpByCommunitySupport.startUserCommunityDetailActivity(
                            requireContext(), id.toLong()
                        )
                    }
                }

                binding.rlState.setBackgroundResource(
                    if (isDark()) R.drawable.shape_state_bg_dark else R.drawable.shape_state_bg_light
                )

                // getStateImg returning 0 means there is no badge for this message_type, so the
                // badge container is hidden.
                val stateImg = getStateImg(item.message_type)
                if (stateImg == 0) {
                    binding.rlState.visibility = View.GONE
                } else {
                    binding.rlState.visibility = View.VISIBLE
                    binding.ivState.setImageResource(stateImg)
                }
                //标题
                binding.tvTitle.text =
                    if (TextUtils.isEmpty(item.message_title)) "眠友" else item.message_title
                // The title uses the same profile-jump rule as the avatar.
                binding.tvTitle.setOnClickListener {
                    item.from_user.takeIf { it > 0 }?.also { id ->
                        JumpByCommunitySupport.startUserCommunityDetailActivity(
                            requireContext(), id.toLong()
                        )
                    }
                }
                //状态\时间
                binding.tvSubtitle.text = getSubtitleText(
                    item.message_type,
                    item.created_at
                )
                binding.rcrl.alpha = if (isDark()) 0.2f else 0.4f
                // The comment block starts hidden. The comment branches below show it again where
                // there is text to display.
                binding.llComment.visibility = View.GONE
                //帖子封面
                item.article?.also { article ->
                    binding.iv.alpha = if (isDark()) 0.7f else 1f
                    // Sleep-talk posts show a bundled image chosen by theme instead of a server
                    // cover.
                    if (article.music_type == FuncTypeUtils.FUNC_TYPE_SOMNILOQUY) {
                        binding.iv.visibility = View.VISIBLE
                        binding.idNoisesTri.visibility = View.GONE
                        ImgUtils.loadRound(
                            binding.root.context,
                            binding.iv,
                            6,
                            if (isDark()) R.mipmap.ic_dream_talk_dark else R.mipmap.ic_dream_talk_day
                        )
                    } else {
                        //电台
                        article.music?.also {
                            binding.iv.visibility = View.VISIBLE
                            binding.idNoisesTri.visibility = View.GONE
                            ImgUtils.loadRound(context, binding.iv, 4, it.cover)
                        }
                        //白噪音
                        article.noises?.also {
                            binding.iv.visibility = View.GONE
                            binding.idNoisesTri.visibility = View.VISIBLE
                            // The noise triangle is filled only when there are exactly three
                            // entries. With, say, two entries it stays visible but keeps whatever
                            // it showed before.
                            if (ListUtils.isNotEmpty(it.list)
                                && it.list.size == 3
                            ) {
                                val color1 = if (TextUtils.isEmpty(it.list!![0].color))
                                    darkLineColor else it.list!![0].color
                                val color2 = if (TextUtils.isEmpty(it.list!![1].color))
                                    darkLineColor else it.list!![1].color
                                val color3 = if (TextUtils.isEmpty(it.list!![2].color))
                                    darkLineColor else it.list!![2].color
                                // countColor2 combines the three colours with their play flags and
                                // volumes into the triangle background. In dark mode that
                                // background is drawn at 0.4 opacity.
                                val js = ColorUtils.countColor2(
                                    Color.parseColor(color1),
                                    Color.parseColor(color2),
                                    Color.parseColor(color3),
                                    it.list!![0].is_play,
                                    it.list!![1].is_play,
                                    it.list!![2].is_play,
                                    it.list!![0].volume,
                                    it.list!![1].volume,
                                    it.list!![2].volume,
                                    isDark()
                                )
                                binding.idNoisesTri.setBgColor(js, if (isDark()) 0.4f else 1f)
                                binding.idNoisesTri.setProgress(
                                    it.list!![0].volume,
                                    it.list!![1].volume,
                                    it.list!![2].volume,
                                )
                            }
                        }
                        //歌单
                        article.playlist?.also {
                            // A playlist without noises shows its cover. With noises it shows the
                            // triangle instead, filled under the same exactly-three rule as above.
                            val noTri = it.noises.isNullOrEmpty()
                            binding.iv.visibility = if (noTri) View.VISIBLE else View.GONE
                            binding.idNoisesTri.visibility = if (noTri) View.GONE else View.VISIBLE
                            if (noTri) {
                                ImgUtils.loadRound(context, binding.iv, 4, it.cover)
                            } else if (ListUtils.isNotEmpty(it.noises) && it.noises?.size == 3) {
                                val color1 = if (TextUtils.isEmpty(it.noises!![0].color))
                                    darkLineColor else it.noises!![0].color
                                val color2 = if (TextUtils.isEmpty(it.noises!![1].color))
                                    darkLineColor else it.noises!![1].color
                                val color3 = if (TextUtils.isEmpty(it.noises!![2].color))
                                    darkLineColor else it.noises!![2].color
                                val js = ColorUtils.countColor2(
                                    Color.parseColor(color1),
                                    Color.parseColor(color2),
                                    Color.parseColor(color3),
                                    it.noises!![0].is_play,
                                    it.noises!![1].is_play,
                                    it.noises!![2].is_play,
                                    it.noises!![0].volume,
                                    it.noises!![1].volume,
                                    it.noises!![2].volume,
                                    isDark()
                                )
                                binding.idNoisesTri.setBgColor(js, if (isDark()) 0.4f else 1f)
                                binding.idNoisesTri.setProgress(
                                    it.noises!![0].volume,
                                    it.noises!![1].volume,
                                    it.noises!![2].volume,
                                )
                            }
                        }
                    }
                }
                //评论赞端底色
                binding.rcrlComment.setBgColor(
                    Color.parseColor(
                        if (isDark()) "#66302F33" else "#F6F7FC"
                    )
                )
                // The comment and like pills share one background: translucent dark grey in dark
                // mode, pale grey otherwise.
                binding.rcrlLike.setBgColor(
                    Color.parseColor(
                        if (isDark()) "#66302F33" else "#F6F7FC"
                    )
                )
                //评论
                item.comment?.also { comment ->
                    val darkTextColor = "#88FFFFFF"
                    val lightTextColor = "#B3161731"
                    // First pass, which sets the row-tap behaviour. If the comment or its post is
                    // deleted, the actions are hidden and all three tap targets only show a
                    // "content deleted" toast.
                    if (comment.is_deleted ||
                        (item.article != null && item.article!!.is_deleted)
                    ) {
                        //评论、或者评论所属文章被删除
                        binding.llCommentAndPrise.visibility = View.GONE
                        binding.llData.setOnClickListener {
                            ToastManager.show(TopTextToast("来晚一步，内容已删除~"))
                        }
                        //评论/赞点击无效
                        binding.rcrlComment.setOnClickListener {
                            ToastManager.show(TopTextToast("来晚一步，内容已删除~"))
                        }
                        binding.rcrlLike.setOnClickListener {
                            ToastManager.show(TopTextToast("来晚一步，内容已删除~"))
                        }
                    }else if(comment.is_violation){
                        //评论涉及违规
                        binding.llCommentAndPrise.visibility = View.GONE
                        binding.llComment.visibility = View.VISIBLE
                        binding.tvComment.text = "该评论涉及违规，已被举报屏蔽"
                        binding.tvComment.setTextColor(
                            Color.parseColor(
                                if (isDark()) darkTextColor else lightTextColor
                            )
                        )
                        binding.llCommentAndPrise.visibility = View.GONE
                        binding.llData.setOnClickListener {
                            ToastManager.show(TopTextToast("该评论涉及违规，已被举报屏蔽"))
                        }
                    }else{
                        //进入帖子详情
                        binding.llData.setOnClickListener {
                            // Checked again at tap time, because the article's is_deleted flag is
                            // read when the tap happens, not when the row is bound.
                            if (item.article != null && item.article!!.is_deleted) {
                                ToastManager.show(TopTextToast("该帖子已删除"))
                            } else if (comment.comment_id > 0) {
                                JumpByCommunitySupport.startPostsDetailActivity(
                                    context,
                                    item.article?.func_id?.toLong(),
                                    commentId = comment.comment_id.toLong()
                                )
                            } else {
                                JumpByCommunitySupport.startPostsDetailActivity(
                                    context,
                                    item.article?.func_id?.toLong()
                                )
                            }
                        }
                    }

                    // Second pass, which decides the comment text and the action bar. A comment_id
                    // of 0 hides the bar whatever the flags say.
                    if (comment.comment_id == 0) {
                        binding.llCommentAndPrise.visibility = View.GONE
                    } else if (comment.is_deleted) {
                        //评论已删除
                        binding.llComment.visibility = View.VISIBLE
                        binding.tvComment.text = "该评论已删除"
                        binding.tvComment.setTextColor(
                            Color.parseColor(
                                if (isDark()) darkTextColor else lightTextColor
                            )
                        )
                        binding.llCommentAndPrise.visibility = View.GONE
                    } else if (comment.is_violation) {
                        //评论涉及违规
                        binding.llCommentAndPrise.visibility = View.GONE
                        binding.llComment.visibility = View.VISIBLE
                        binding.tvComment.text = "该评论涉及违规，已被举报屏蔽"
                        binding.tvComment.setTextColor(
                            Color.parseColor(
                                if (isDark()) darkTextColor else lightTextColor
                            )
                        )
                        binding.llCommentAndPrise.visibility = View.GONE
                        // This replaces the listener set in the first pass. For a violating
                        // comment with a nonzero id, a tap shows the toast and still opens the
                        // post at that comment.
                        binding.llData.setOnClickListener {
                            ToastManager.show(TopTextToast("该评论涉及违规，已被举报屏蔽"))
                            JumpByCommunitySupport.startPostsDetailActivity(
                                context,
                                item.article?.func_id?.toLong(),
                                commentId = comment.comment_id.toLong()
                            )
                        }
                    } else {
                        //正常显示评论
                        if(TextUtils.isEmpty(comment.content)){
                            binding.llComment.visibility = View.GONE
                        }else{
                            binding.llComment.visibility = View.VISIBLE
                            binding.tvComment.text = comment.content
                            binding.tvComment.setTextColor(
                                Color.parseColor(
                                    if (isDark()) darkTextColor else lightTextColor
                                )
                            )
                        }
                        //评论、赞
                        binding.llCommentAndPrise.visibility = View.VISIBLE
                        // Taps are wired only for a live post. If the post is deleted, neither
                        // branch here replaces the toast listeners set in the first pass, so taps
                        // still report deletion.
                        if (item.article != null && !item.article!!.is_deleted) {
                            //评论
                            binding.rcrlComment.setOnClickListener {
                                // Passes the message title and comment id to the host. If no
                                // listener is set, the tap does nothing.
                                onRequestResultListener?.onReplyComment(
                                    item.message_title, item.comment!!.comment_id
                                )
                            }
                            //赞
                            binding.rcrlLike.setOnClickListener {
                                // The praise flag is read from mData at tap time: 0 is sent to
                                // remove a like when is_praise is true, and 1 otherwise. The
                                // position is the one captured at bind time.
                                CoHttp.api(CommunityApi::class.java)
                                    .commentPraises(
                                        comment.comment_id.toLong(),
                                        if (mData[position].comment?.is_praise == true) 0 else 1
                                    )
                                    .call(this, object : CoCallBack<CoInfo> {
                                        override fun onStart() {}
                                        override fun onCache(cacheData: CoInfo) {}
                                        override fun onComplete() {}
                                        // Failures are ignored, so the icon stays as it was.
                                        override fun onError(error: CoApiError) {}
                                        override fun onSuccess(data: CoInfo) {
                                            mData[position].comment?.apply {
                                                val old = is_praise
                                                // Flips the local flag instead of reloading, then
                                                // refreshes so the next bind redraws the icon. For
                                                // example, true becomes false after a successful
                                                // request that sent 0.
                                                mData[position].comment?.is_praise = !old
                                                recyclerViewAdapter.refresh()
                                            }
                                        }
                                    })
                            }
                        } else if (item.article == null) {
                            // Without an article the listeners are cleared, so a reused row does
                            // not keep a previous item's handlers.
                            binding.rcrlComment.setOnClickListener(null)
                            binding.rcrlLike.setOnClickListener(null)
                        }

                        // Liked icons are drawn at 0.8 opacity in dark mode and fully opaque in
                        // light mode.
                        if(mData[position].comment?.is_praise == true){
                            //赞
                            binding.ivLike.setBackgroundResource(
                                JumpByCommunitySupport.getPraiseRes(true)
                            )
                            binding.ivLike.alpha = if (isDark()) 0.8f else 1f
                            binding.ivLike.setColorFilter(
                                Color.parseColor(
                                    if (isDark()) darkTextColor else lightTextColor
                                )
                            )
                        }else{
                            //未赞
                            binding.ivLike.setBackgroundResource(
                                JumpByCommunitySupport.getPraiseRes(false)
                            )
                            binding.ivLike.setColorFilter(
                                Color.parseColor(
                                    if (isDark()) "#FFFFFF" else lightTextColor
                                )
                            )
                            // Unliked icons use a white tint in dark mode and are always drawn at
                            // 0.6 opacity.
                            binding.ivLike.alpha = 0.6f
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by the host to receive reply taps. While it is null, tapping the comment pill has no
     * effect.
     */
    var onRequestResultListener: OnReplyCommentListener? = null

}
