/*
 * Shows a list of app launcher icons the user can pick from, with a tip row first and one row per
 * icon model after it. callOfData builds the rows from the presenter's logo list, and conver binds
 * each row as either the tip or an icon with its name, tag and selection mark. A tap on an icon is
 * checked against the default flag, the free-time window and the VIP status, then confirmed in a
 * dialog before changeDesktopIcon runs. changeDesktopIcon moves the selection and asks the
 * presenter to switch the icon, and falls back to the default icon if that throws. A login-success
 * broadcast, registered in onCreate and removed in onDestroy, reloads the whole list.
 */
package com.ixlanex.brainmusic.appicon.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.base.BaseListFragment
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.SimpleCoCall
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.ui.BaseViewHolder
import com.fenroren.commonlib.utils.CoLogger
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.LoginPresenter
import com.fenroren.commonlib.utils.NavigationBarUtils
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.commonlib.view.TitleTextTipDialog
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.commonlib.view.tag.TagTextView
import com.fenroren.commonlib.view.tag.TagUtils
import com.fenroren.kt.ext.appContext
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.loadResImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setMarginBottom
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.appicon.model.AppIconListModel
import com.ixlanex.brainmusic.appicon.model.AppIconModel
import com.ixlanex.brainmusic.appicon.presenter.AppIconConfigPresenter

import java.util.Date

/**
 * Rows with type 1 are the tip row, and rows with type 2 wrap an AppIconModel. Binding, click
 * handling and the selection reset all branch on this value.
 */
class AppIconConfigFragment : BaseListFragment<AppIconListModel, AppIconConfigFragment.AppIconViewHolder>() {

    /**
     * One presenter serves loading the logos, changing the icon and restoring the default icon, so
     * all three go through the same instance.
     */
    internal val mAppIconConfigPresenter: AppIconConfigPresenter by lazy { AppIconConfigPresenter() }

    /**
     * Read once, on first use. It picks the grid layout in getLayoutManager and the alternating
     * start margins in conver.
     */
    private val isFoldDevice: Boolean by lazy { ExtensionCommon.isFoldDevice(appContext) }

    /**
     * Foldable devices get a two-column grid. Other devices use whatever layout manager the base
     * class supplies.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return if (isFoldDevice) {
            // The helpful tip row at the top spans the whole grid width
            ExtensionCommon.supportGridLayout(2) { position ->
                position == 0 && listData[position].type == 1
            }
        } else {
            super.getLayoutManager()
        }
    }

    /**
     * pageIndex is not used, and every call rebuilds the full list. This is why load-more is
     * turned off in initView.
     */
    override fun callOfData(pageIndex: Int): CoCall<List<AppIconListModel>> =
        object : SimpleCoCall<List<AppIconListModel>>() {
            override fun realCall(lifeCycle: CoLifeCycle, callBack: CoCallBack<List<AppIconListModel>>) {
                val list: MutableList<AppIconListModel> = mutableListOf()
                // The tip row is added before the lookup, so the list always has at least this one
                // item.
                list.add(AppIconListModel(1))
                // Both callbacks deliver the list. If the lookup fails, the result is a one-item
                // list that holds only the tip row.
                mAppIconConfigPresenter.getLogos(appContext, { logoList: List<AppIconModel> ->
                    list.addAll(logoList.map { AppIconListModel(2, it) })
                    callBack.onSuccess(list)
                    callBack.onComplete()
                }, { error ->
                    error?.printStackTrace()
                    callBack.onSuccess(list)
                    callBack.onComplete()
                })
            }
        }

    /**
     * On login success the data is reloaded from scratch, so every row is rebuilt from newly
     * fetched models.
     */
    private val onLoginSuccessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadDataList()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration must stay paired with the removal in onDestroy on the same context.
        // Otherwise the receiver keeps a reference to this fragment and goes on calling
        // loadDataList after the fragment is destroyed.
        LoginPresenter.registerOnLoginSuccess(appContext, onLoginSuccessReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginPresenter.unRegisterOnLoginSuccess(appContext, onLoginSuccessReceiver)
    }

    override fun initView(view: View) {
        super.initView(view)
        mRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Load-more is turned off because a single call to callOfData already returns every row.
        baseRefreshLayout.setEnableLoadMore(false)
    }

    override fun itemLayoutResId(): Int = R.layout.item_app_icon

    override fun initViewHolder(converView: View): AppIconViewHolder = AppIconViewHolder(converView)

    /**
     * Holders are recycled, so every branch sets each thing it may have changed on an earlier row:
     * visibility both ways, the tag shown or hidden, and the click handler.
     */
    override fun conver(position: Int, itemObj: AppIconListModel, viewHolder: AppIconViewHolder) {
        super.conver(position, itemObj, viewHolder)

        val context: Context = viewHolder.itemView.context

        val isDark: Boolean = DarkThemeUtils.isDark()

        // This searches listData with indexOf instead of using position, and it runs a linear scan
        // on every bind.
        val isLastData: Boolean = listData.indexOf(itemObj) == listData.size - 1

        // Without this reset, a tip row bound to a holder that used to show an icon would keep
        // that icon's click handler.
        viewHolder.itemView.setOnClickListener(null)

        if (itemObj.type == 1) {
            viewHolder.vHelpfulTipLayout.setVisible()
            viewHolder.vIconLayout.setGone()
            viewHolder.vHelpfulTipBg.setBgColor(
                appContext.smartColor(
                    R.color.clock_a14_FFCA72,
                    R.color.clock_a14_FFE4B7
                )
            )
            viewHolder.vHelpfulTipIcon.setImageResource(R.mipmap.app_icon_config_helpful_tip_emoji_icon)
            viewHolder.vHelpfulTipText.smartTextColor(
                R.color.clock_a40_FFFFFF,
                R.color.clock_161731
            )
        } else {
            if (isFoldDevice) {
                // Both branches set the start margin, because a recycled holder keeps whatever
                // margin it had before. For example, position 2 gives 2 % 2 = 0, so it gets the
                // 20dp start margin.
                val isLeft: Boolean = position % 2 != 0
                if (isLeft) {
                    (viewHolder.vIconLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(0)
                } else {
                    (viewHolder.vIconLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(_20dp)
                }
            }

            viewHolder.vIconLayout.setVisible()
            viewHolder.vHelpfulTipLayout.setGone()

            // The bottom margin is set on every bind so a recycled last row does not keep its
            // extra space. For example, if dp2px(16f) returns 48 and the navigation bar height is
            // 126, the last row gets 174 and every other row gets 48.
            viewHolder.vIconLayout.layoutParams?.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    val initialMarginBottom = ConverUtils.dp2px(16f)
                    // The last item leaves room for the navigation bar
                    setMarginBottom(
                        if (isLastData)
                            initialMarginBottom + NavigationBarUtils.getNavigationBarHeight(context)
                        else
                            initialMarginBottom
                    )
                }
            }

            // A type-2 row with no model stops here, after its visibility and margins are set. It
            // gets no content and no click handler.
            val model: AppIconModel = itemObj.appIconModel ?: return

            viewHolder.vIconLayout.apply {
                setBgColor(
                    context.smartColor(
                        R.color.c_18181C,
                        R.color.white
                    )
                )
            }

            viewHolder.vIcon.loadResImageToCorner(model.iconResId, 12f)

            viewHolder.vName.apply {
                text = model.name
                setTextColor(
                    context.smartColor(
                        R.color.c_a80_FFFFFF,
                        R.color.c_161731
                    )
                )
            }

            // Only the first entry of online_tag is shown. A null list, an empty list or a null
            // first entry all hide the tag view.
            if (model.online_tag != null) {
                if (!model.online_tag.isNullOrEmpty()) {
                    val tagModel: TagInfo? = model.online_tag?.get(0)
                    if (tagModel == null) {
                        viewHolder.vTag.setGone()
                    } else {
                        // These sizes, paddings and the dark flag are written onto the model's
                        // TagInfo object itself before TagUtils.initTagView reads it.
                        tagModel.apply {
                            textSize = 9F
                            iconSize = 14F

                            leftIconPadding = 0F
                            topIconPadding = 0F
                            rightIconPadding = 0F
                            bottomIconPadding = 0F
                            leftTextPadding = 3F
                            topTextPadding = 2F
                            rightTextPadding = 3F
                            bottomTextPadding = 2F
                            this.isDark = isDark
                        }
                        viewHolder.vTag.setVisible()
                        TagUtils.initTagView(viewHolder.vTag, tagModel)
                    }
                } else {
                    viewHolder.vTag.setGone()
                }
            } else {
                viewHolder.vTag.setGone()
            }

            // The mark is always visible, and isSelect picks the glyph and color. The selected
            // state uses the same color resource in both themes.
            viewHolder.vSelectIcon.visibility = View.VISIBLE
            if (!model.isSelect) {
                viewHolder.vSelectIcon.setIconText("&#xe651;")
                viewHolder.vSelectIcon.setTextColor(
                    context.smartColor(
                        R.color.c_4DFFFFFF,
                        R.color.c_4D161731
                    )
                )
            } else {
                viewHolder.vSelectIcon.setIconText("&#xe652;")
                viewHolder.vSelectIcon.setTextColor(
                    context.smartColor(
                        R.color.c_6D79FE,
                        R.color.c_6D79FE
                    )
                )
            }

            // The checks run in order. An already selected icon or a tip row does nothing. A
            // default icon at list index 0, or an icon still in its free window, goes straight to
            // the confirm dialog. A paid icon for a non-VIP user opens the paywall prompt, and
            // anything else goes to the confirm dialog.
            viewHolder.itemView.click {
                if (model.isSelect) return@click

                if (itemObj.type == 1) return@click

                if (model.default == 1 && listData.indexOf(itemObj) == 0) {
                    settingNewIcon(context, model, itemObj)
                    return@click
                }

                var isLimitNotEnd = false
                // free_end_time is scaled by 1000 before it is compared with the current time in
                // milliseconds. For example, 100 becomes 100000, and a value of 0 means there is
                // no free window.
                if (model.free_end_time != 0) {
                    isLimitNotEnd = Date().time <= model.free_end_time * 1000L
                }

                if (isLimitNotEnd) {
                    settingNewIcon(context, model, itemObj)
                    return@click
                }

                // The prompt's confirm action opens the pay route with a slide-up transition. Its
                // cancel action is null, and the icon is left unchanged on both paths.
                if (model.needcoin != 0 && !UserInfoRepository.instance().isVip) {
                    showTipDialog(
                        "会员才能解锁使用哦", "", "立即开通", "算了", null, {
                            ARouter.getInstance().build("/pay/fullPayActivity")
                                .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                                .navigation(this@AppIconConfigFragment.context)
                        })
                } else {
                    settingNewIcon(context, model, itemObj)
                }
            }
        }
    }

    /**
     * A new dialog is built on every call. The texts and a dark-mode flag, read at show time,
     * travel in its arguments Bundle. It can be dismissed by touching outside or by cancelling,
     * and either listener may be null.
     */
    internal fun showTipDialog(
        title: String,
        content: String,
        sureText: String,
        cancelText: String,
        cancelListener: Runnable?,
        sureListener: Runnable?,
    ) {
        TitleTextTipDialog().apply {
            arguments = Bundle().apply {
                putString("TIP_TITLE", title)
                putString("TIP_CONTENT", content)
                putString("TIP_SURE_TEXT", sureText)
                putString("TIP_CANCEL_TEXT", cancelText)
                putBoolean("IS_DARK_MODE", DarkThemeUtils.isDark())
            }
            setCanceledOnTouchOutside(true)
            isCancelable = true
            setOnCancelOrSureListener(object : TitleTextTipDialog.OnCancelOrSureListener {
                override fun cancel() {
                    cancelListener?.run()
                }

                override fun sure() {
                    sureListener?.run()
                }
            })
            setSetDefaultLayout(false)
        }.show(childFragmentManager, "tip")
    }

    /**
     * Kotlin initializes this during construction even though it is declared below the methods.
     * Its only reader is conver, which runs later.
     */
    private val _20dp = ConverUtils.dp2px(20f)

    /**
     * Every path that changes the icon passes through this confirm dialog. Cancelling only writes
     * a log line, and confirming calls changeDesktopIcon.
     */
    private fun settingNewIcon(
        context: Context,
        model: AppIconModel,
        itemObj: AppIconListModel,
    ) {
        showTipDialog(
            "将在重启应用后更换图标", "部分机型可能需要重启手机，或需要在桌面手动删除并重新添加图标才能生效哦", "更换",
            "算了",
            Runnable {
                CoLogger.d("用户 => 取消更换桌面图标")
            },
            Runnable {
                changeDesktopIcon(context, model, itemObj)
            })
    }

    /**
     * It logs an analytics event with the icon name, then moves the selection and refreshes the
     * list before calling the presenter. The new choice is therefore shown even before the icon
     * actually changes.
     */
    private fun changeDesktopIcon(
        context: Context,
        model: AppIconModel,
        itemObj: AppIconListModel,
    ) {
        CoLogger.d("用户 => 选择更换桌面图标")
        UMFactory.staticsEventBuilder(context, "change_icon")
            .append("icon_name", model.name)
            .commit()

        // Only type-2 rows that have a model are cleared, so exactly one icon ends up selected
        // once the chosen model is set.
        listData.filter { it.type == 2 && it.appIconModel != null }.map { it.appIconModel }
            .forEach {
                it?.isSelect = false
            }
        model.isSelect = true
        getmAdapter().notifyDataSetChanged()
        try {
            // itemObj.appIconModel is the same object as model here. If the change throws
            // anything, the default icon is applied instead and the list selection moves to the
            // default icon.
            mAppIconConfigPresenter.changeIcon(appContext, itemObj.appIconModel!!)
        } catch (e: Throwable) {
            e.printStackTrace()
            // The rollback selects the first row whose model has default == 1. If no such row
            // exists, no icon stays selected.
            mAppIconConfigPresenter.applyDefaultIcon(appContext)
            model.isSelect = false
            listData.firstOrNull { it.appIconModel?.default == 1 }?.appIconModel?.isSelect = true
            getmAdapter().notifyDataSetChanged()
        }
    }

    override fun emptyStr(): String {
        return "暂无数据"
    }

    /**
     * A single item layout holds both the tip views and the icon views. conver shows one group and
     * hides the other according to the row type.
     */
    inner class AppIconViewHolder(val view: View) : BaseViewHolder(view) {
        val vHelpfulTipLayout: View = view.findViewById(R.id.helpful_tip_layout)
        val vHelpfulTipBg: RoundCornerRelativeLayout = view.findViewById(R.id.helpful_tip_bg)
        val vHelpfulTipIcon: ImageView = view.findViewById(R.id.helpful_tip_icon)
        val vHelpfulTipText: TextView = view.findViewById(R.id.helpful_tip_text)

        val vIconLayout: RoundCornerRelativeLayout = view.findViewById(R.id.icon_layout)
        val vIcon: ImageView = view.findViewById(R.id.icon)
        val vName: TextView = view.findViewById(R.id.name)
        val vTag: TagTextView = view.findViewById(R.id.tag)
        val vSelectIcon: IconFontTextView = view.findViewById(R.id.select_icon)
    }
}
