/*
 * Hosts the dress-up tab fragment and passes it an optional starting tab id taken from the launch
 * intent. initFragment builds that content fragment. onCreate hides the music icon and paints the
 * main container, collapsing-toolbar scrim, head layout and small-title layout in one
 * theme-dependent color. It then pads the container on the left and right.
 */
package com.ixlanex.brainmusic.dressup.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fenroren.commonlib.utils.NavigationBarUtils
import com.fenroren.sleeplist.ui.CommonFragmentActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.dressup.fragment.AppDressUpTabFragment
import kotterknife.bindView

class AppDressUpActivity : CommonFragmentActivity() {

    private val vCollapsingToolbarLayout: CollapsingToolbarLayout by bindView(R.id.mcollapsing)
    private val vHeadLayout: View by bindView(R.id.head_layout)
    private val vSmallTitleLayout: View by bindView(R.id.rl_small_title)

    /**
     * fragment初始化
     */
    override fun initFragment(): Fragment {
        // Falls back to an empty bundle when the intent or its extras are missing, so the lookup
        // below never works on null.
        val bundle = (intent ?: Intent()).extras ?: Bundle()
        // -1 marks that no tab id was supplied.
        val defaultTagId = bundle.getInt("default_tag_id", -1)
        return AppDressUpTabFragment().apply {
            arguments = Bundle().apply {
                when {
                    // Only a supplied id is copied; otherwise the fragment gets an empty but
                    // non-null arguments bundle.
                    defaultTagId != -1 -> putInt("default_tag_id", defaultTagId)
                }
            }
        }
    }

    /**
     * 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideMusicIcon()

        val darkColor = Color.parseColor("#0F0E11")
        val lightColor = Color.parseColor("#F6F7FC")
        // The same color goes to all four surfaces, so the collapsed toolbar scrim blends with the
        // header and container.
        val defaultColor = if (isDark) darkColor else lightColor
        mMainContainer.setBackgroundColor(defaultColor)

        vCollapsingToolbarLayout.setContentScrim(ColorDrawable(defaultColor))
        vHeadLayout.setBackgroundColor(defaultColor)
        vSmallTitleLayout.setBackgroundColor(defaultColor)

        NavigationBarUtils.isNavigationBarExist(this) { _, _ -> }

        // The same dimension is used on the left and right while the existing top and bottom
        // padding is kept; if the view is not found, nothing is changed.
        val margin = resources.getDimension(R.dimen._600_margin_start_20).toInt()
        findViewById<View>(R.id.main_container)?.apply {
            setPadding(margin, this.paddingTop, margin, this.paddingBottom)
        }
    }

    /**
     * 标题文案
     */
    override fun titleStr(): String = "个性装扮"
}
