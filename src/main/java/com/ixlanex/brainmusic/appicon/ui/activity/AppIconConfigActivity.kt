/*
 * Shows AppIconConfigFragment inside the shared CommonFragmentActivity shell with a fixed title,
 * and paints the shell's chrome in one theme-dependent background color.
 */
package com.ixlanex.brainmusic.appicon.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.fenroren.sleeplist.ui.CommonFragmentActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.appicon.ui.fragment.AppIconConfigFragment

import kotterknife.bindView

class AppIconConfigActivity : CommonFragmentActivity() {

    private val vCollapsingToolbarLayout by bindView<CollapsingToolbarLayout>(R.id.mcollapsing)
    private val vHeadLayout by bindView<View>(R.id.head_layout)
    private val vSmallTitleLayout by bindView<View>(R.id.rl_small_title)

    /**
     * lazy makes initFragment return the same fragment instance each time it is called.
     */
    private val mAppIconConfigFragment: AppIconConfigFragment by lazy {
        AppIconConfigFragment()
    }

    override fun initFragment(): Fragment {
        return mAppIconConfigFragment
    }

    override fun titleStr(): String {
        return "更换应用图标"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideMusicIcon()
        // One color chosen from isDark goes to the container, the collapsing-toolbar scrim, the
        // header and the small title bar, so every layer shows the same shade when the toolbar
        // collapses.
        val bgColor = if (isDark) Color.parseColor("#0F0E11") else Color.parseColor("#F6F7FC")
        mMainContainer.setBackgroundColor(bgColor)
        vCollapsingToolbarLayout.contentScrim = ColorDrawable(bgColor)

        vHeadLayout.setBackgroundColor(bgColor)
        vSmallTitleLayout.setBackgroundColor(bgColor)
    }
}
