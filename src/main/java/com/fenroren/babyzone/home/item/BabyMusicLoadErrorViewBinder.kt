/*
 * Renders a load-failure row in a list. Each bound LoadErrorModel picks its icon and tip text by
 * whether its type is NETWORK_ERROR. The retry button forwards taps to the callback supplied by
 * the owner, which decides how to reload.
 */
package com.fenroren.babyzone.home.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.babyzone.R
import com.fenroren.babyzone.enums.LoadErrorType
import com.fenroren.babyzone.home.model.LoadErrorModel
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.cosleeplib.listlayout.ListLayout
import com.cosleeplib.listlayout.multitype.ItemViewBinder

class BabyMusicLoadErrorViewBinder(private val onClickRetryBtnCallback: () -> Unit) : ItemViewBinder<LoadErrorModel, BabyMusicLoadErrorViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.baby_zone_baby_music_load_error_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Any type other than NETWORK_ERROR falls back to the generic load-error icon and tip, so new
     * LoadErrorType values get the generic look.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: LoadErrorModel) {
        holder.vIcon.setImageResource(
            if (item.type == LoadErrorType.NETWORK_ERROR) {
                R.mipmap.baby_zone_icon_network_error
            } else {
                R.mipmap.baby_zone_icon_load_error
            }
        )
        holder.vTip.text =
            if (item.type == LoadErrorType.NETWORK_ERROR) "喵~网络挂了哦~" else "喵~加载出错了~"

        // The retry handler calls only the constructor callback and passes no item, so the owner
        // must know what to reload.
        holder.vRetryBtn.click {
            onClickRetryBtnCallback.invoke()
        }
    }

    inner class ViewHolder(view: View) : ListLayout.ViewHolder(view) {

        val vIcon: ImageView = view.findViewById(R.id.icon)
        val vTip: TextView = view.findViewById(R.id.tip)
        val vRetryBtn: RoundCornerRelativeLayout = view.findViewById(R.id.retry_btn)

    }

}
