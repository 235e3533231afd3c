/*
 * Shows a full-screen dialog that slides in from the bottom and lists new features loaded by
 * NewFuncTipUtil. A rate button opens the app-store page, and an OK button closes the dialog. The
 * constructor inflates the layout, finds and styles the views, attaches the adapter and only then
 * loads data, so the views exist before setData uses them. Both buttons notify the optional
 * Callback first. Tapping a row that carries link data jumps through AppCodeJumpUtils.
 */
package com.ixlanex.brainmusic.newfunc.dialog

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.utils.CommonUtils
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.NavigationBarUtils
import com.fenroren.commonlib.utils.AppCodeJumpUtils
import com.fenroren.commonlib.view.FullScreenDialog
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.setDrawableLeft
import com.fenroren.kt.ext.smartColor
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.newfunc.item.NewFuncTipViewBinder
import com.ixlanex.brainmusic.newfunc.model.NewFuncTipModel
import com.ixlanex.brainmusic.newfunc.util.NewFuncTipUtil
import com.ixlanex.brainmusic.utils.MarketTools
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class NewFuncTipDialog(context: Context) : FullScreenDialog(context) {

    /**
     * Optional; when unset, button taps skip the notification but still do their own work.
     */
    private var mCallback: Callback? = null

    fun bindCallback(callback: Callback){
        this.mCallback = callback
    }

    /**
     * Lets the window draw the system-bar backgrounds itself and turns off the translucent status
     * bar, each only on API levels that have the flag.
     */
    private fun setupStatusBar() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){//21表示5.0
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19表示4.4
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)//清除透明状态栏
        }
    }

    interface Callback {
        fun onClickAction()
    }

    /**
     * Shown by bindView until setData replaces it with the configured title.
     */
    private var mDialogTitle: String = "值得一说的新功能"

    /**
     * Shared with the adapter below, so setData only needs to refill this list and notify.
     */
    private val mListItems: Items by lazy {
        return@lazy Items()
    }

    private val mListAdapter: MultiTypeAdapter by lazy {
        val result = MultiTypeAdapter(mListItems)
        result.register(NewFuncTipModel::class.java,
            NewFuncTipViewBinder { newFuncTipModel: NewFuncTipModel ->
                newFuncTipModel.linkMeta ?: return@NewFuncTipViewBinder
                AppCodeJumpUtils.jump(newFuncTipModel.linkMeta, false)
        })
        return@lazy result
    }

    private lateinit var vBg: RoundCornerRelativeLayout
    private lateinit var vTitle: TextView
    private lateinit var vList: RecyclerView
    private lateinit var vGoEvaluationLayout: RoundCornerRelativeLayout
    private lateinit var vGoEvaluation: TextView
    private lateinit var vOkLayout: RoundCornerRelativeLayout
    private lateinit var vOk: TextView
    private lateinit var vBottomSpace: View

    /**
     * setData runs last, because it writes to vTitle and the adapter, which findView and bindView
     * set up first.
     */
    init {
        val rootView = context.getLayoutInflater().inflate(R.layout.dialog_new_func_tip, null, false)
        setContentView(rootView)
        findView(rootView)
        bindView()
        setupStatusBar()
        window?.setWindowAnimations(R.style.loading_dialog_animation_bottom)
        setData()
    }

    private fun findView(view: View) {
        vBg = view.findViewById(R.id.bg)
        vTitle = view.findViewById(R.id.title)
        vList = view.findViewById(R.id.list)
        vGoEvaluationLayout = view.findViewById(R.id.go_evaluation_layout)
        vGoEvaluation = view.findViewById(R.id.go_evaluation)
        vOkLayout = view.findViewById(R.id.ok_layout)
        vOk = view.findViewById(R.id.ok)
        vBottomSpace = view.findViewById(R.id.bottom_space)
    }

    private fun bindView() {
        vBg.setBgColor(context.smartColor(R.color.c_262527, R.color.c_white))
        vTitle.setTextColor(vTitle.context.smartColor(R.color.c_a80_FFFFFF, R.color.c_161731))
        vTitle.text = mDialogTitle
        vList.layoutManager = LinearLayoutManager(vList.context)
        vList.adapter = mListAdapter
        vGoEvaluationLayout.setBgColor(vGoEvaluationLayout.context.smartColor(R.color.c_302F33, R.color.c_EDF0FA))
        // The dialog stays open after launching the market; only the OK button dismisses it.
        vGoEvaluationLayout.click {
            mCallback?.onClickAction()
            //去应用市场评分
            MarketTools.startMarket(vGoEvaluationLayout.context, vGoEvaluationLayout.context.packageName)
        }
        vGoEvaluation.setTextColor(vGoEvaluation.context.smartColor(R.color.c_a80_E6B564, R.color.c_6D79FE))
        vOkLayout.setBgColor(vOkLayout.context.getResColor(R.color.c_6D79FE))
        vOkLayout.click {
            mCallback?.onClickAction()
            dismiss()
        }
        vOk.setTextColor(vOk.context.smartColor(R.color.c_a80_FFFFFF, R.color.c_white))

        if(DarkThemeUtils.isDark()){
            vOk.setDrawableLeft(vOk.context.resources.getDrawable(R.mipmap.new_function_icon_ok_dark))
        }else{
            vOk.setDrawableLeft(vOk.context.resources.getDrawable(R.mipmap.new_function_icon_ok_light))
        }

        vBottomSpace.apply {
            // For example, a 32dp gap plus the navigation-bar height when one is supported, so the
            // buttons sit above the bar.
            var height = ConverUtils.dp2px(32f)
            //有导航栏时加上导航栏的高度
            if(NavigationBarUtils.isSupportNavBar(vBottomSpace.context)){
                height += NavigationBarUtils.getNavigationBarHeight(vBottomSpace.context)
            }
            layoutParams.height = height
            requestLayout()
        }
        // Closes only through the OK button or back, not by tapping outside.
        setCanceledOnTouchOutside(false)
    }

    private fun setData() {
        // With no config, the dialog dismisses itself while still being built and keeps the
        // default title and an empty list.
        val result = NewFuncTipUtil.getNewFuncTipConfig(context) ?: kotlin.run { dismiss(); return }
        // Puts the current app version name in place of the "[versionName]" placeholder in the
        // configured title.
        mDialogTitle = result.title.replace("[versionName]", CommonUtils.getVersionName(context))
        // From init this is already set, because findView runs before setData.
        if (this::vTitle.isInitialized) {
            vTitle.text = mDialogTitle
        }
        // Clears first, so repeated loads replace the rows instead of appending to them.
        mListItems.clear()
        mListItems.addAll(result.funcList ?: emptyList<NewFuncTipModel>() as MutableList<NewFuncTipModel>)
        mListAdapter.notifyDataSetChanged()
    }
}
