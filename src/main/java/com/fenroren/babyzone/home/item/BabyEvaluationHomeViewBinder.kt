/*
 * Binds a BabyEvaluationModel into a task card. The card background comes from the model's colour
 * string, a bottom overlay fades between two white resource colours, and the cover loads from a
 * URL with rounded corners. Tapping either the card or its button passes the model to the
 * callback. The bottom spacer is hidden for the last entry of mListItems.
 */
package com.fenroren.babyzone.home.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.babyzone.R
import com.fenroren.babyzone.home.model.BabyEvaluationModel
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setTextWithDefault
import com.fenroren.kt.ext.setVisible
import com.cosleeplib.listlayout.ListLayout
import com.cosleeplib.listlayout.multitype.ItemViewBinder
import com.cosleeplib.listlayout.multitype.Items

/**
 *  宝宝任务 - 宝宝功能
 */
class BabyEvaluationHomeViewBinder(
        private val mListItems: Items,
        private val mOnGoEvaluationCallback: (model: BabyEvaluationModel) -> Unit
) : ItemViewBinder<BabyEvaluationModel, BabyEvaluationHomeViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.baby_zone_evaluation_home_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BabyEvaluationModel) {
        val context = holder.itemView.context
        // post queues the block to run later on the view's UI thread. Color.parseColor throws on a
        // string it cannot parse. The catch prints the error and leaves the background as it was,
        // which on a reused view may still be the previous row's colour.
        holder.vBg.post {
            try {
                holder.vBg.setBgColor(Color.parseColor(item.color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The gradient uses fixed colour resources, so every card gets the same overlay no matter
        // what the model holds.
        holder.vBottomGradualView.post {
            holder.vBottomGradualView.setBgGradientColor(
                    context.getResColor(R.color.baby_zone_c_a0_FFFFFF),
                    context.getResColor(R.color.baby_zone_c_a50_FFFFFF)
            )
        }
        holder.vTitle.setTextWithDefault(item.title)
        holder.vSubtitle.setTextWithDefault(item.subtitle)
        // The button and the whole card run the same callback with the same model, so both taps
        // lead to one action.
        holder.vGoEvaluation.click {
            mOnGoEvaluationCallback.invoke(item)
        }
        holder.vImage.loadUrlImageToCorner(item.cover, 8f)
        holder.itemView.click {
            mOnGoEvaluationCallback.invoke(item)
        }
        // indexOf uses equals and returns the first match. With three items, the one at index 2
        // equals size minus 1, so its spacer is hidden. An item missing from the list gives -1,
        // which matches only when the list is empty.
        if (mListItems.indexOf(item) == mListItems.size - 1) {
            holder.vBottomSpace.setGone()
        } else {
            holder.vBottomSpace.setVisible()
        }
    }

    inner class ViewHolder(itemView: View) : ListLayout.ViewHolder(itemView) {
        val vBg: RoundCornerRelativeLayout = itemView.findViewById(R.id.bg)
        val vBottomGradualView: RoundCornerRelativeLayout = itemView.findViewById(R.id.bottom_gradual_view)
        val vTitle: TextView = itemView.findViewById(R.id.title)
        val vSubtitle: TextView = itemView.findViewById(R.id.subtitle)
        val vGoEvaluation: RoundCornerRelativeLayout = itemView.findViewById(R.id.go_evaluation)
        val vImage: ImageView = itemView.findViewById(R.id.image)
        val vBottomSpace: View = itemView.findViewById(R.id.bottom_space)
    }
}
