/*
 * Turns the horizontal pull-up footer of a SmartRefreshLayout into an entry gesture instead of a
 * real load. While it is dragged, it posts QuickFuncEntryInfoUpdateEvent labels on the OttoBus,
 * and on release it resets the load state at once. Its colours follow the dark theme and are
 * reapplied when a DarkMode event arrives, which can only happen while the view is attached, since
 * it registers with the bus on attach and unregisters on detach.
 */
package com.ixlanex.brainmusic.view.home.quick.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.layoutInflater
import com.priteza.fenroren.library.base.OttoBus
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.model.DarkMode
import com.ixlanex.brainmusic.view.home.quick.event.QuickFuncEntryInfoUpdateEvent
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncManageSortEntryModel
import com.scwang.smart.refresh.horizontal.HorizontalFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.squareup.otto.Subscribe

class QuickFuncEntryFooter : HorizontalFooter {
    private lateinit var vBg: View
    private lateinit var vArrow: IconFontTextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.layoutInflater.inflate(R.layout.footer_quick_func_entry, this)

        // Both views are looked up right after inflation and before render, which reads them;
        // touching these lateinit fields earlier would throw.
        vBg = findViewById(R.id.root)
        vArrow = findViewById(R.id.arrow)
        render()
    }

    private fun render() {
        val isDarkMode = DarkThemeUtils.isDark()
        vBg.setBackgroundColor(context.getResColor(if (isDarkMode) R.color.c_a20_FFFFFF else R.color.c_a40_CBD1E1))
        vArrow.setTextColor(context.getResColor(if (isDarkMode) R.color.c_a50_FFFFFF else R.color.c_FFFFFF))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        OttoBus.getInstance().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        OttoBus.getInstance().unregister(this)
    }

    private var mRefreshKernel: RefreshKernel? = null
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        super.onInitialized(kernel, height, maxDragHeight)
        mRefreshKernel = kernel
        // Auto load-more is turned off so reaching the end does not start the footer by itself;
        // only a drag does.
        kernel.refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        // The kernel is null until onInitialized runs. Stepping to None and then LoadFinish ends
        // the load cycle right away, so the layout does not stay in a loading state.
        mRefreshKernel?.let {
            it.setState(RefreshState.None)
            it.setState(RefreshState.LoadFinish)
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // Posted on every state change: ReleaseToLoad carries the release label, and every other
        // state carries the sort label.
        OttoBus.getInstance().postAtMainThread(
            QuickFuncEntryInfoUpdateEvent(if (newState == RefreshState.ReleaseToLoad) QuickFuncManageSortEntryModel("释放进入") else QuickFuncManageSortEntryModel(
                "调整排序"
            ))
        )
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onSubThemeChangeEvent(event: DarkMode) {
        render()
    }
}
