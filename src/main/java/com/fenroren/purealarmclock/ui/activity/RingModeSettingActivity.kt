/*
 * Shows a full-window, transparent-backed list with two ring modes, headset or outside speaker,
 * and returns the picked mode to the caller as a boolean result extra. The intent can carry a
 * dark-theme flag, which picks the colours, and the current mode, which marks the preselected row.
 * Tapping a row moves the selection through the adapter's click callback, stores the chosen model
 * and finishes with RESULT_OK. Tapping the surrounding root closes the screen without setting a
 * result.
 */
package com.fenroren.purealarmclock.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.utils.StatusBarUtils
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.purealarmclock.R
import com.fenroren.purealarmclock.util.RingModeUtil
import com.jaeger.library.StatusBarUtil
import kotterknife.bindView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class RingModeSettingActivity : BaseActivity() {

    /**
     * Read once, on first use, from the launching intent. A missing extra means light theme.
     */
    private val isDarkTheme: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(KEY_IS_DARK_THEME, false)
    }

    private val vRoot: View by bindView(R.id.root)
    private val vBg: RoundCornerRelativeLayout by bindView(R.id.bg)
    private val vTitle: TextView by bindView(R.id.title)
    private val vList: RecyclerView by bindView(R.id.list)

    /**
     * Extra key for the dark-theme flag that isDarkTheme reads.
     */
    @Suppress("PrivatePropertyName")
    private val KEY_IS_DARK_THEME = "key_is_dark_theme"

    override fun initLayoutResId(): Int {
        return R.layout.pure_alarm_clock_activity_ring_mode_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features can only be requested before a content view is added, so the title
        // removal, transparent background and full-size layout run ahead of super.onCreate.
        val window = window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate because the bindView properties need the inflated layout.
        initView()
        setData()
    }

    private fun initView() {
        initStatusBarAndBg()
        initContent()
    }

    private fun initStatusBarAndBg() {
        // Light status-bar icons are requested only for the light theme, so they stay readable on
        // either background.
        StatusBarUtils.statusBarLightMode(this, !isDarkTheme)
        StatusBarUtil.setTranslucent(this, 0)
    }

    private fun initContent() {
        vRoot.click {
            finish()
        }
        // A clickable panel takes taps inside it, so only taps on the root area outside the panel
        // reach the finish listener.
        vBg.isClickable = true
        vBg.setBgColor(
            smartColor(
                R.color.clock_18181C,
                R.color.clock_white,
                isDark = isDarkTheme
            )
        )
        vTitle.smartTextColor(
            R.color.clock_a80_FFFFFF,
            R.color.clock_161731,
            isDark = isDarkTheme
        )

        vList.apply {
            layoutManager = LinearLayoutManager(this@RingModeSettingActivity)
            adapter = mListAdapter
        }
    }

    private fun setData() {
        // Null when there is no intent, so that no item is preselected
        val isAlwaysPlayOutsideSound: Boolean? =
            if (intent == null) {
                null
            } else {
                intent.getBooleanExtra(KEY_IS_ALWAYS_PLAY_OUTSIDE_SOUND, true)
            }
        // Cleared first so a repeated call does not append duplicate rows.
        mListItems.clear()
        mListItems.add(
            RingModeItemModel(
                ITEM_TYPE_PLAY_HEADSET,
                RingModeUtil.getRingModeDesc(false),
                isAlwaysPlayOutsideSound == false
            )
        )
        mListItems.add(
            RingModeItemModel(
                ITEM_TYPE_PLAY_OUTSIDE,
                RingModeUtil.getRingModeDesc(true),
                isAlwaysPlayOutsideSound == true
            )
        )
        mListAdapter.notifyDataSetChanged()
    }

    /**
     * Both the root tap and saveAndFinish end here, so both exits get the same fade-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////List///////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val mListItems by lazy(LazyThreadSafetyMode.NONE) {
        Items()
    }

    /**
     * Built lazily against mListItems, so the adapter and setData share the same list instance.
     */
    private val mListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MultiTypeAdapter(mListItems).apply {
            register(
                RingModeItemModel::class.java,
                RingModeViewBinder { model ->
                    mChooseRingModeModel = model
                    // Every row is deselected before the tapped one is marked, so at most one row
                    // shows as selected.
                    mListItems.filterIsInstance(RingModeItemModel::class.java).forEach { it.isSelect = false }
                    model.isSelect = true
                    notifyDataSetChanged()

                    saveAndFinish()
                }
            )
        }
    }

    /**
     * With no stored choice the result falls back to outside. For example, a tapped headset row
     * has type 2, so the extra becomes false. A row of type 1 gives true.
     */
    private fun saveAndFinish() {
        val mode = mChooseRingModeModel?.type ?: ITEM_TYPE_PLAY_OUTSIDE
        val data = Intent()
        data.putExtra(KEY_IS_ALWAYS_PLAY_OUTSIDE_SOUND, mode == ITEM_TYPE_PLAY_OUTSIDE)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Set only by the row click callback. It stays null until a row is tapped.
     */
    private var mChooseRingModeModel: RingModeItemModel? = null

    /**
     * type holds one of the ITEM_TYPE values. isSelect is mutable so the click callback can change
     * the selection in place.
     */
    private data class RingModeItemModel(val type: Int, val content: String, var isSelect: Boolean) : Serializable {
        companion object {
            private const val serialVersionUID = 3706416427885669688L
            const val TYPE_PLAY_HEADSET = 2
            const val TYPE_PLAY_OUTSIDE = 1
        }
    }

    private inner class RingModeViewBinder(val onItemClick: (model: RingModeItemModel) -> Unit) :
        ItemViewBinder<RingModeItemModel, RingModeViewBinder.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val vTitle: TextView = view.findViewById(R.id.title)
            val vSelectIcon: ImageView = view.findViewById(R.id.select_icon)
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val view = inflater.inflate(R.layout.pure_alarm_clock_item_ring_mode, parent, false)
            return ViewHolder(view)
        }

        /**
         * A selected row gets a fixed accent colour whatever the theme. Unselected rows use the
         * theme-dependent text colour.
         */
        override fun onBindViewHolder(holder: ViewHolder, item: RingModeItemModel) {
            holder.itemView.context.let { context ->
                holder.vTitle.apply {
                    if (item.isSelect) {
                        setTextColor(context.getResColor(R.color.clock_606DFF))
                    } else {
                        smartTextColor(
                            R.color.clock_a80_FFFFFF,
                            R.color.clock_161731,
                            isDark = isDarkTheme
                        )
                    }
                    text = item.content
                }
                // The check icon is shown only on the selected row and removed from the layout
                // otherwise.
                holder.vSelectIcon.apply {
                    if (item.isSelect) {
                        setVisible()
                    } else {
                        setGone()
                    }
                }
                // Set again on every bind, so a recycled view always reports the item it currently
                // shows.
                holder.itemView.click {
                    onItemClick(item)
                }
            }
        }
    }

    companion object {

        /**
         * Result and input extra key. true means always play through the outside speaker.
         */
        private const val KEY_IS_ALWAYS_PLAY_OUTSIDE_SOUND = "is_always_play_outside_sound"

        private const val ITEM_TYPE_PLAY_HEADSET = 2
        private const val ITEM_TYPE_PLAY_OUTSIDE = 1
    }
}
