/*
 * Shows a full-screen list of alarm repeat choices, starts from the "repeat_type" and
 * "repeat_json" extras of the launching intent, and returns the chosen pair to the caller as an OK
 * result. loadListByConfig fills the Items list that the adapter shares, marking the rows that
 * match the current type and config. The adapter's click handler checks login and VIP status for
 * locked rows, may show a confirmation dialog, then writes mCurrentRepeatType and
 * mCurrentRepeatJson and calls saveAndFinish. The custom row instead hides the root view and opens
 * another screen for a result, which onActivityResult consumes. Two broadcast receivers,
 * registered in onCreate and unregistered in onDestroy, either close the screen or rebuild the
 * list after login.
 */
package com.fenroren.purealarmclock.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.type.RepeatType
import com.fenroren.commonlib.utils.AppBroadcastManager
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.LoginPresenter
import com.fenroren.commonlib.utils.StatusBarUtils
import com.fenroren.commonlib.utils.WeekRepeatUtil
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.commonlib.view.SleepRunRecoverDialog
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getAppContext
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.purealarmclock.R
import com.fenroren.purealarmclock.ui.activity.RepeatSettingActivity.RepeatItemModel.Companion.ITEM_TYPE_COUNTRIES_RULES_HOLIDAY
import com.fenroren.purealarmclock.ui.activity.RepeatSettingActivity.RepeatItemModel.Companion.ITEM_TYPE_COUNTRIES_RULES_WORK_DAY
import com.fenroren.purealarmclock.ui.activity.RepeatSettingActivity.RepeatItemModel.Companion.ITEM_TYPE_CUSTOM
import com.fenroren.purealarmclock.ui.activity.RepeatSettingActivity.RepeatItemModel.Companion.ITEM_TYPE_EVERYDAY
import com.fenroren.purealarmclock.ui.activity.RepeatSettingActivity.RepeatItemModel.Companion.ITEM_TYPE_ONCE
import com.fenroren.purealarmclock.ui.activity.RepeatSettingActivity.RepeatItemModel.Companion.ITEM_TYPE_WEEKEND
import com.fenroren.purealarmclock.ui.activity.RepeatSettingActivity.RepeatItemModel.Companion.ITEM_TYPE_WORK_DAY
import com.jaeger.library.StatusBarUtil
import java.io.Serializable
import kotterknife.bindView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Every path that closes this screen goes through the overridden finish, so each one gets the same
 * exit animation.
 */
class RepeatSettingActivity : BaseActivity() {

    companion object {
        /**
         * Request code passed when opening the custom repeat screen and matched again in
         * onActivityResult.
         */
        const val REQUEST_CHOOSE_REPEAT_CUSTOM = 99
    }

    /**
     * One row of the list. itemType picks the click branch. repeatType is non-null only for the
     * two rules rows, and selecting a row copies its type, or -1 when null, into
     * mCurrentRepeatType. repeatConfig becomes the returned json and is empty for the rules and
     * custom rows.
     */
    data class RepeatItemModel(
        val itemType: Int,
        val title: String,
        val desc: String = "",
        val hasLockIcon: Boolean = false,
        val repeatType: RepeatType? = null,
        val repeatConfig: String = "",
        /**
         * [isSelect] 这个字段表示当前的 ui 界面是否展示选中状态
         */
        var isSelect: Boolean = false
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 3706416427885669688

            /**
             * These values only tell the rows apart in the click handler's when. They are never
             * put into the result, which carries RepeatType values or -1 instead.
             */
            const val ITEM_TYPE_ONCE = 1
            const val ITEM_TYPE_EVERYDAY = 2
            const val ITEM_TYPE_COUNTRIES_RULES_WORK_DAY = 3
            const val ITEM_TYPE_COUNTRIES_RULES_HOLIDAY = 4
            const val ITEM_TYPE_WORK_DAY = 5
            const val ITEM_TYPE_WEEKEND = 6
            const val ITEM_TYPE_CUSTOM = 7
        }
    }

    /**
     * Tapping anywhere on the root saves the current state and finishes, so a tap outside the card
     * still returns RESULT_OK.
     */
    private val vRoot: View by bindView(R.id.root)
    private val vBg by bindView<RoundCornerRelativeLayout>(R.id.bg)
    private val vTitle: TextView by bindView(R.id.title)
    private val vList by bindView<RecyclerView>(R.id.list)

    // 当前的重复类型
    private var mCurrentRepeatType: Int = -1

    // 当前的重复配置
    private var mCurrentRepeatJson: String = ""

    /**
     * The same instance is handed to MultiTypeAdapter, so the list is refreshed by clearing and
     * refilling this object and then calling notifyDataSetChanged.
     */
    private val mListItems by lazy(LazyThreadSafetyMode.NONE) {
        Items()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature must be called before content is added to the window, which is why this
        // block runs ahead of super.onCreate.
        window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        super.onCreate(savedInstanceState)
        // initView attaches the adapter before setData fills the items, so the
        // notifyDataSetChanged in loadListByConfig has an adapter to update.
        initView()
        setData()
        // Both receivers are paired with unregister calls in onDestroy. The login receiver uses
        // the application context for registering and unregistering alike.
        AppBroadcastManager.register(onFinishCallerReceiver, "action_finish_caller")
        LoginPresenter.registerOnLoginSuccess(getAppContext(), onLoginSuccessReceiver)
    }

    override fun initLayoutResId() = R.layout.pure_alarm_clock_activity_repeat_setting

    override fun onDestroy() {
        super.onDestroy()
        AppBroadcastManager.unregister(onFinishCallerReceiver)
        LoginPresenter.unRegisterOnLoginSuccess(getAppContext(), onLoginSuccessReceiver)
    }

    private fun initView() {
        initStatusBarAndBg()
        initContent()
    }

    private fun initStatusBarAndBg() {
        val isDarkTheme = DarkThemeUtils.isDark()
        // Light status-bar mode is requested only when the theme is not dark.
        StatusBarUtils.statusBarLightMode(this, !isDarkTheme)
        StatusBarUtil.setTranslucent(this, 0)
    }

    private fun initContent() {
        vRoot.click {
            saveAndFinish()
        }
        // Making the card clickable consumes taps on it, so only taps outside the card reach the
        // root's save-and-finish listener.
        vBg.isClickable = true
        val context = this
        vBg.setBgColor(context.smartColor(R.color.clock_18181C, R.color.clock_white))
        vTitle.smartTextColor(R.color.clock_a80_FFFFFF, R.color.clock_161731)
        vList.layoutManager = LinearLayoutManager(context)
        vList.adapter = mListAdapter
    }

    private fun setData() {
        // A missing "repeat_type" extra yields -1, and a missing "repeat_json" yields an empty
        // string.
        mCurrentRepeatType = intent?.getIntExtra("repeat_type", -1)!!
        mCurrentRepeatJson = intent?.getStringExtra("repeat_json") ?: ""
        loadListByConfig(mCurrentRepeatType, mCurrentRepeatJson)
    }

    /**
     * Builds seven rows in a fixed order: once, every day, the two rules rows, weekdays, weekend
     * and custom. Each preset row carries json built from WeekRepeatUtil's fixed state list, so
     * selecting it returns that json together with type -1. Selection flags come from
     * WeekRepeatUtil checks on the type and the parsed states. The rules rows are selected only
     * when repeatType equals their enum's type; for example, a launch with
     * COUNTRIES_RULES_HOLIDAY.type marks that row.
     */
    private fun loadListByConfig(repeatType: Int, repeatJson: String) {
        val states = WeekRepeatUtil.parseRepeatJson(repeatJson)
        mListItems.clear()
        val onlyOneRepeatJson = WeekRepeatUtil.chooseStateList2Json(WeekRepeatUtil.getOnceChooseStateList())
        val isOnlyOneRepeat = WeekRepeatUtil.isNotChooseOneWeek(repeatType, states)
        mListItems.add(RepeatItemModel(ITEM_TYPE_ONCE, "只响一次", "", false, null, onlyOneRepeatJson, isOnlyOneRepeat))
        val everyDayRepeatJson = WeekRepeatUtil.chooseStateList2Json(WeekRepeatUtil.getEveryDayChooseStateList())
        val isEveryDayRepeat = WeekRepeatUtil.isChooseEveryDay(repeatType, states)
        mListItems.add(RepeatItemModel(ITEM_TYPE_EVERYDAY, "每天", "", false, null, everyDayRepeatJson, isEveryDayRepeat))
        mListItems.add(
            RepeatItemModel(
                ITEM_TYPE_COUNTRIES_RULES_WORK_DAY,
                RepeatType.COUNTRIES_RULES_WORK_DAY.title,
                RepeatType.COUNTRIES_RULES_WORK_DAY.desc,
                true,
                RepeatType.COUNTRIES_RULES_WORK_DAY,
                "",
                repeatType == RepeatType.COUNTRIES_RULES_WORK_DAY.type
            )
        )
        mListItems.add(
            RepeatItemModel(
                ITEM_TYPE_COUNTRIES_RULES_HOLIDAY,
                RepeatType.COUNTRIES_RULES_HOLIDAY.title,
                RepeatType.COUNTRIES_RULES_HOLIDAY.desc,
                true,
                RepeatType.COUNTRIES_RULES_HOLIDAY,
                "",
                repeatType == RepeatType.COUNTRIES_RULES_HOLIDAY.type
            )
        )
        val workDayRepeatJson = WeekRepeatUtil.chooseStateList2Json(WeekRepeatUtil.getWorkDayChooseStateList())
        val isWorkDayRepeat = WeekRepeatUtil.isChooseWorkDay(repeatType, states)
        mListItems.add(RepeatItemModel(ITEM_TYPE_WORK_DAY, "周一至周五", "", false, null, workDayRepeatJson, isWorkDayRepeat))
        val weekendsRepeatJson = WeekRepeatUtil.chooseStateList2Json(WeekRepeatUtil.getWeekendsChooseStateList())
        val isWeekendsRepeat = WeekRepeatUtil.isChooseWeekend(repeatType, states)
        mListItems.add(RepeatItemModel(ITEM_TYPE_WEEKEND, "周末", "", false, null, weekendsRepeatJson, isWeekendsRepeat))
        // The custom row's empty repeatConfig is never returned, because clicking it opens the
        // custom screen instead of calling selectAction.
        val isCustoneRepeat = WeekRepeatUtil.isChooseCustom(repeatType, states)
        mListItems.add(RepeatItemModel(ITEM_TYPE_CUSTOM, "自定义", "", false, null, "", isCustoneRepeat))
        mListAdapter.notifyDataSetChanged()
    }

    /**
     * Finishes without calling setResult, so the caller receives whatever result was last set, or
     * the platform default of RESULT_CANCELED if none was.
     */
    private val onFinishCallerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    /**
     * Rebuilds the rows from the current fields so the lock icons are bound again. The bind step
     * reads login and VIP state each time, so the icons reflect the new login.
     */
    private val onLoginSuccessReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadListByConfig(mCurrentRepeatType, mCurrentRepeatJson)
        }
    }

    private var mChooseRepeatItemModel: RepeatItemModel? = null

    /**
     * Created on first access in initContent. Click handling for every row is defined here.
     */
    private val mListAdapter: MultiTypeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Stores the row's type (-1 when null) and config, clears isSelect on every row, marks
        // this one, refreshes the list, then returns the result. For example, the weekend row
        // yields type -1 with the weekend state-list json.
        fun selectAction(model: RepeatItemModel, adapter: MultiTypeAdapter) {
            mChooseRepeatItemModel = model
            mCurrentRepeatType = model.repeatType?.type ?: -1
            mCurrentRepeatJson = model.repeatConfig
            mListItems.filterIsInstance<RepeatItemModel>().forEach {
                it.isSelect = false
            }
            model.isSelect = true
            adapter.notifyDataSetChanged()
            saveAndFinish()
        }
        MultiTypeAdapter(mListItems).apply {
            register(
                RepeatItemModel::class.java,
                RepeatItemViewBinder {
                    // A locked row does nothing further until the user is both logged in and a
                    // VIP. Not logged in opens the login screen, and logged in without VIP shows
                    // the membership dialog. In both cases the current selection is left as it
                    // was.
                    if (it.hasLockIcon) {
                        if (!UserInfoRepository.instance().isLogin()) {
                            goLogin()
                            return@RepeatItemViewBinder
                        } else if (!UserInfoRepository.instance().isVip()) {
                            showNeedVipTipDialog()
                            return@RepeatItemViewBinder
                        }
                    }
                    when (it.itemType) {
                        // The rules rows are selected only after the user confirms the tip dialog.
                        // Closing the dialog any other way leaves the state untouched.
                        ITEM_TYPE_COUNTRIES_RULES_WORK_DAY, ITEM_TYPE_COUNTRIES_RULES_HOLIDAY -> {
                            showCountriesRulesTipDialog {
                                selectAction(it, this)
                            }
                        }
                        ITEM_TYPE_CUSTOM -> {
                            // The current json is passed along so the custom screen starts from
                            // the existing choice.
                            goRepeatSettingCustom(mCurrentRepeatJson)
                        }
                        else -> {
                            selectAction(it, this)
                        }
                    }
                }
            )
        }
    }

    inner class RepeatItemViewBinder(
        private val onItemClick: (RepeatItemModel) -> Unit
    ) : ItemViewBinder<RepeatItemModel, RepeatItemViewBinder.ViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val view = inflater.inflate(R.layout.pure_alarm_clock_item_repeat, parent, false)
            return ViewHolder(view)
        }

        /**
         * Text colours depend on isSelect. The lock icon's glyph and colour are chosen from login
         * and VIP state, which is read again on every bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, item: RepeatItemModel) {
            val context = holder.itemView.context
            holder.run {
                vTitle.run {
                    if (item.isSelect) {
                        setTextColor(context.getResColor(R.color.M1))
                    } else {
                        this.smartTextColor(R.color.clock_a80_FFFFFF, R.color.clock_161731)
                    }
                    text = item.title
                }
                vLockIcon.run {
                    if (item.hasLockIcon) {
                        setVisible()
                        if (UserInfoRepository.instance().isLogin() && UserInfoRepository.instance().isVip()) {
                            this.setIconText("&#xe6ab;")
                            this.setTextColor(context.getResColor(R.color.clock_3DDA9B))
                        } else {
                            this.setIconText("&#xe6aa;")
                            this.setTextColor(context.getResColor(R.color.clock_FFCA72))
                        }

                        // The lock icon is drawn at 0.8 alpha in the dark theme and fully opaque
                        // otherwise.
                        this.alpha = if (DarkThemeUtils.isDark()) 0.8F else 1f
                    } else {
                        this.setGone()
                    }
                }
                vDesc.run {
                    // Only the rules rows carry a description, so on every other row the
                    // description view is gone.
                    if (item.desc.isBlank()) {
                        setGone()
                    } else {
                        setVisible()
                    }

                    if (item.isSelect) {
                        setTextColor(context.getResColor(R.color.clock_a80_606DFF))
                    } else {
                        this.smartTextColor(R.color.clock_a40_FFFFFF, R.color.clock_a50_161731)
                    }
                    text = item.desc
                }
                if (item.isSelect) {
                    vSelectIcon.setVisible()
                } else {
                    vSelectIcon.setGone()
                }
                // The listener is reassigned on every bind, so a recycled view always reports the
                // item it currently shows.
                itemView.click {
                    onItemClick.invoke(item)
                }
            }
        }

        /**
         * The child views are looked up once per inflated row and reused on later binds.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val vTitle = itemView.findViewById<TextView>(R.id.title)
            val vLockIcon: IconFontTextView = itemView.findViewById(R.id.lock_icon)
            val vDesc: TextView = itemView.findViewById(R.id.desc)
            val vSelectIcon: ImageView = itemView.findViewById(R.id.select_icon)
        }
    }

    /**
     * Always returns RESULT_OK with the current fields, even when nothing was changed. For
     * example, a launch with no extras followed by a tap outside returns -1 and "".
     */
    private fun saveAndFinish() {
        val data = Intent().apply {
            putExtra("repeat_type", mCurrentRepeatType)
            putExtra("repeat_json", mCurrentRepeatJson)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Confirming opens the pay route. Cancelling only dismisses the dialog.
     */
    private fun showNeedVipTipDialog() {
        this.showConfirmDialog(
            this,
            "这是会员专享功能哦",
            "",
            "开通会员",
            "算了",
            object : SleepRunRecoverDialog.OnCancelOrSureListener {
                override fun cancel(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun sure(dialog: Dialog) {
                    dialog.dismiss()

                    goVipCenter()
                }
            })
    }

    /**
     * The cancel button text is empty. onClickSure runs only from the sure button, so dismissing
     * by back press or an outside tap selects nothing.
     */
    private fun showCountriesRulesTipDialog(onClickSure: () -> Unit) {
        this.showConfirmDialog(
            this,
            "法定节假日、工作日数据来源于国务院办公厅公布的节假日通知，记得要常打开小睡眠，以便及时同步更新数据哦",
            "",
            "没问题",
            "",
            object : SleepRunRecoverDialog.OnCancelOrSureListener {
                override fun cancel(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun sure(dialog: Dialog) {
                    dialog.dismiss()

                    onClickSure()
                }
            })
    }

    /**
     * The dialog can be dismissed by the back key or a touch outside it. It is shown immediately
     * after the title, content, button texts and listener are bound.
     */
    private fun showConfirmDialog(activity: Activity, title: String, content: String, sureText: String, cancelText: String, listener: SleepRunRecoverDialog.OnCancelOrSureListener) {
        val dialog = SleepRunRecoverDialog(activity).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            bindDataAndListener(title, content, sureText, cancelText, listener)
            show()
        }
    }

    private fun goRepeatSettingCustom(currentRepeatJson: String) {
        // The root is hidden so this list is not seen behind the custom screen. onActivityResult
        // shows it again whatever the result code is.
        showOrHideRootView(false)
        ARouter.getInstance()
            .build("/purealarmclock/setting/repeat_custom")
            .withString("repeat_json", currentRepeatJson)
            .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
            .navigation(this, REQUEST_CHOOSE_REPEAT_CUSTOM)
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish, and this holds for finishes from the
        // receivers as well as from saveAndFinish.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2)
    }

    private fun showOrHideRootView(isShown: Boolean) {
        if (isShown) {
            vRoot.setVisible()
        } else {
            vRoot.setGone()
        }
    }

    private fun goVipCenter() {
        val vipModule = "/pay/fullPayActivity"
        ARouter.getInstance().build(vipModule)
            .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
            .navigation(this)
    }

    private fun goLogin() {
        ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(this)
    }

    /**
     * An OK result from the custom screen resets the type to -1, so the result is defined by the
     * json alone. The list is reloaded and then the screen finishes at once. Any other result code
     * leaves this screen open with its earlier state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CHOOSE_REPEAT_CUSTOM -> {
                showOrHideRootView(true)
                if (resultCode == Activity.RESULT_OK) {
                    val newRepeatJson = data?.getStringExtra("repeat_json") ?: ""
                    mCurrentRepeatType = -1
                    mCurrentRepeatJson = newRepeatJson
                    loadListByConfig(mCurrentRepeatType, mCurrentRepeatJson)
                    saveAndFinish()
                }
            }
        }
    }
}
