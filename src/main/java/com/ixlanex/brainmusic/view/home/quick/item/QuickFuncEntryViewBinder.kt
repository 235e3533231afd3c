/*
 * Binds a quick-function model into a card for a multitype RecyclerView adapter. Each bind styles
 * the card from the style info looked up by the item's type. It then applies per-type overrides,
 * the dark-theme mask, edge spacing and the click handler. The three constructor lambdas are
 * called on every bind, so the clock animation and the nap icon follow current state whenever the
 * item is rebound.
 */
package com.ixlanex.brainmusic.view.home.quick.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.loadResImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncModel
import com.ixlanex.brainmusic.view.home.quick.repository.QuickFuncRepository
import me.drakeet.multitype.ItemViewBinder

/**
 * Description: 快捷功能入口
 */
class QuickFuncEntryViewBinder(
    private val isPureClockOpenBlock: () -> Boolean,
    private val getCurrentNapFuncIconImageBlock: () -> Int,
    private val itemClickBlock: (data: QuickFuncModel) -> Unit,
) : ItemViewBinder<QuickFuncModel, QuickFuncEntryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_quick_func_entry, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: QuickFuncModel) {
        val context = holder.itemView.context
        val isDark = DarkThemeUtils.isDark()
        // When no style is found for the type, all styling below is skipped, but the mask, spacing
        // and click handler are still set.
        val styleInfo = QuickFuncRepository.getQuickFuncStyleInfoByType(item.type)
        styleInfo?.let { style ->
            holder.vBg.loadResImageToCorner(style.cardImgResId, 16f)
            holder.vName.apply {
                text = item.name
                setTextColor(context.getResColor(style.nameTextColorResId))
            }
            holder.vDesc.apply {
                text = item.desc
                setTextColor(context.getResColor(style.descTextColorResId))
            }
            holder.vFuncIcon.apply {
                // Reset to visible because a recycled holder may have hidden it in the clock
                // branch.
                setVisible()
                setImageResource(style.entryIconImageResId)
            }
            // Hidden by default; only the clock branch with pure clock on shows it.
            holder.vFuncIconBg.setGone()
            val bgColor = context.getResColor(R.color.c_F6F7FC)
            holder.vLottieAnimationView.apply {
                // Holders are recycled, so pause any animation left running by the previous item;
                // the clock entry decides its own state below.
                if (item.type != 7 && this.isAnimating) {
                    this.pauseAnimation()
                }
            }
            when (item.type) {
                // 时钟入口：纯净时钟开启时播放动画
                7 -> {
                    holder.vLottieAnimationView.apply {
                        // When on, the static icon is swapped for the animated icon background and
                        // playback starts if not already running; when off, the static icon
                        // returns and any animation is paused.
                        if (isPureClockOpenBlock()) {
                            holder.vFuncIcon.setGone()
                            holder.vFuncIconBg.setVisible()
                            if (!this.isAnimating) {
                                this.playAnimation()
                            }
                        } else {
                            holder.vFuncIcon.setVisible()
                            holder.vFuncIconBg.setGone()
                            if (this.isAnimating) {
                                this.pauseAnimation()
                            }
                        }
                    }
                }
                // 小睡入口：使用当前小睡图标
                3 -> {
                    // Replaces the style's icon set above with whichever icon the nap lambda
                    // returns at bind time.
                    holder.vFuncIcon.setImageResource(getCurrentNapFuncIconImageBlock())
                }
                else -> {}
            }
        }
        // The mask is shown in dark theme only. It sits outside the style block, so it applies
        // even without style info.
        when (isDark) {
            true -> {
                holder.vMask.setVisible()
            }
            false -> {
                holder.vMask.setGone()
            }
        }
        // Items of other types in the adapter are ignored, so first and last are counted among
        // QuickFuncModel items alone.
        val currentDataList = adapter.items.filterIsInstance<QuickFuncModel>()
        // 设置左间距
        holder.vLeftSpace.run {
            if (currentDataList.indexOf(item) == 0) {
                // The first card gets a 22dp lead-in, or 0dp on a fold device; every other card
                // gets 10dp, e.g. the third card of five is 10dp.
                layoutParams.width = ConverUtils.dp2px(if (ExtensionCommon.isFoldDevice(context)) 0f else 22f)
            } else {
                layoutParams.width = ConverUtils.dp2px(10f)
            }
        }
        // 设置右间距
        holder.vRightSpace.run {
            // The trailing spacer shows only on the last card, e.g. index 4 of five items.
            if (currentDataList.indexOf(item) == currentDataList.size - 1) {
                setVisible()
            } else {
                setGone()
            }
        }
        // The listener is reassigned on each bind, so it captures the item this holder holds now.
        holder.itemView.click {
            itemClickBlock(item)
        }
    }

    /**
     * Looks up every child view once per inflated layout, so binds reuse these references.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val vBg: ImageView = view.findViewById(R.id.bg)
        val vMask: View = view.findViewById(R.id.mask)
        val vName: TextView = view.findViewById(R.id.name)
        val vDesc: TextView = view.findViewById(R.id.desc)
        val vFuncIconBg: RoundCornerRelativeLayout = view.findViewById(R.id.func_icon_bg)
        val vFuncIcon: ImageView = view.findViewById(R.id.func_icon)
        val vLottieAnimationView: LottieAnimationView = view.findViewById(R.id.clock_anim)
        val vLeftSpace: View = view.findViewById(R.id.left_space)
        val vRightSpace: View = view.findViewById(R.id.right_space)
    }

}
