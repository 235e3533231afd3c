/*
 * Shows a transparent, dialog-styled screen that lets the user make the baby zone the default home
 * tab, or undo that. On create it pads the bottom for the navigation bar, binds the views, then
 * builds a DataModel from the stored default tab and the user's baby-card or VIP status, and
 * renders it. Pressing the button either saves or resets the default tab, returns RESULT_OK and
 * closes. A user with neither status gets a tip dialog instead, whose confirm button opens the pay
 * page. Tapping the root closes the screen, with a fade-out exit animation.
 */
package com.fenroren.babyzone.home.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.babyzone.R
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab
import com.fenroren.commonlib.muduleservice.home.util.HomeTabSpUtil
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.NavigationBarUtils
import com.fenroren.commonlib.utils.ScreenUtils
import com.fenroren.commonlib.utils.ToastUtils
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.commonlib.view.TitleTextTipDialog
import com.fenroren.kt.ext.chooseColor
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartResImageDrawable
import com.fenroren.kt.ext.smartTextColor

class SetupHomeTabActivity : BaseActivity() {

    private lateinit var vRoot: View
    private lateinit var vBg: View
    private lateinit var vImage: ImageView
    private lateinit var vTitle: TextView
    private lateinit var vDesc: TextView
    private lateinit var vSetupBtn: RoundCornerRelativeLayout
    private lateinit var vLockIcon: ImageView
    private lateinit var vSetupBtnShadow: ImageView
    private lateinit var vSetupBtnContent: ViewGroup
    private lateinit var vSetupBtnText: TextView
    private lateinit var vBottomSpace: View

    /**
     * Set once by setData; the null fallbacks below only apply before that.
     */
    private var mDataModel: DataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigationBar()
        val rootView = findViewById<View>(android.R.id.content)
        // Must run before bindView and setData, which use the lateinit views assigned here.
        findView(rootView)
        bindView()
        setData()
    }

    override fun finish() {
        super.finish()
        // Runs after every finish path, including the root tap, a completed setup and the
        // confirmed tip dialog.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2)
    }

    override fun initLayoutResId(): Int = R.layout.baby_zone_activity_setup_home_page

    override fun initTheme(): Int = R.style.baby_zone_transparent_dialog_light

    override fun darkTheme(): Int = R.style.baby_zone_transparent_dialog_dark

    private fun findView(rootView: View) {
        vRoot = rootView.findViewById(R.id.root)
        vBg = rootView.findViewById(R.id.bg)
        vImage = rootView.findViewById(R.id.image)
        vTitle = rootView.findViewById(R.id.title)
        vDesc = rootView.findViewById(R.id.desc)
        vSetupBtn = rootView.findViewById(R.id.setup_btn)
        vLockIcon = rootView.findViewById(R.id.lock_icon)
        vSetupBtnShadow = rootView.findViewById(R.id.setup_btn_shadow)
        vSetupBtnContent = rootView.findViewById(R.id.setup_btn_content)
        vSetupBtnText = rootView.findViewById(R.id.setup_btn_text)
        vBottomSpace = rootView.findViewById(R.id.bottom_space)
    }

    private fun bindView() {
        // Stretches the dialog-styled root across the full screen width, so the root can catch
        // taps around the content.
        vRoot.layoutParams.width = ScreenUtils.getScreenWidth()
        vRoot.click {
            finish()
        }
        vSetupBtn.click {
            // isSetupHome means the next press sets the tab; it is read from the model built in
            // setData, and true is assumed if there is no model yet.
            val nextIsSetupHome = mDataModel?.isSetupHome ?: true
            setupHomeTab(nextIsSetupHome)
        }
    }

    /**
     * Only a permitted user changes the stored tab and gets RESULT_OK. Otherwise the screen stays
     * open until the dialog is confirmed, because no onCancel is passed.
     */
    private fun setupHomeTab(isSetupHome: Boolean) {
        if (isCanUseSetupHomeTabFunc()) {
            if (isSetupHome) {
                HomeTabSpUtil.saveDefaultSelectHomeTab(this, HomeTab.BABY_ZONE)
                ToastUtils.showSuccessToast(this, "已设为首页")
            } else {
                HomeTabSpUtil.resetDefaultSelectHomeTab(this)
                ToastUtils.showSuccessToast(this, "已取消设为首页")
            }
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            showNeedVipOrBabyCardDialog(onSure = {
                finish()
            })
        }
    }

    /**
     * The bottom spacer is 30dp, plus the navigation bar height when a bar exists; e.g. at density
     * 3 with a 126px bar, 90 + 126 = 216px.
     */
    private fun setupNavigationBar() {
        NavigationBarUtils.isNavigationBarExist(this) { isExist, height ->
            vBottomSpace.layoutParams.height = if (isExist) {
                ConverUtils.dp2px(30f) + height
            } else {
                ConverUtils.dp2px(30f)
            }
            vBottomSpace.requestLayout()
        }
    }

    private fun setData() {
        val title = "将宝宝专区设为首页"
        val desc = "启动应用即可直达，第一时间哄宝宝睡"
        mDataModel = DataModel(
            title = title,
            desc = desc,
            hasLock = !isCanUseSetupHomeTabFunc(),
            isSetupHome = HomeTabSpUtil.getDefaultSelectHomeTab(this) != HomeTab.BABY_ZONE
        )
        render()
    }

    /**
     * Either a baby card or VIP status unlocks the feature; the same check drives both the lock
     * icon and the click outcome.
     */
    private fun isCanUseSetupHomeTabFunc(): Boolean {
        return UserInfoRepository.instance().getIsBaby() || UserInfoRepository.instance().isVip()
    }

    private fun render() {
        val isDark = DarkThemeUtils.isDark()
        val hasLock = mDataModel?.hasLock ?: false
        val isSetupHome = mDataModel?.isSetupHome ?: true
        // Each smart helper gets two resources, the first named for the dark variant and the
        // second for the light one.
        vBg.background = context.smartResImageDrawable(
            R.drawable.shape_zone_baby_setup_home_page_dialog_bg_dark,
            R.drawable.shape_zone_baby_setup_home_page_dialog_bg_light
        )
        vImage.setImageDrawable(context.smartResImageDrawable(
            R.mipmap.baby_zone_baby_ding_icon_dark,
            R.mipmap.baby_zone_baby_ding_icon_light
        ))
        vTitle.text = mDataModel?.title ?: ""
        vTitle.smartTextColor(
            R.color.baby_zone_c_a60_FFFFFF,
            R.color.baby_zone_c_161731
        )
        vDesc.text = mDataModel?.desc ?: ""
        vDesc.smartTextColor(
            R.color.baby_zone_c_a20_FFFFFF,
            R.color.baby_zone_c_a50_161731
        )

        vSetupBtn.setBgColorRes(
            chooseColor(
                R.color.baby_zone_c_a80_FF9C7D,
                R.color.baby_zone_c_FF9C7D,
            )
        )
        vLockIcon.setImageResource(R.mipmap.baby_zone_baby_lock_icon)
        if (hasLock) {
            vLockIcon.setVisible()
        } else {
            vLockIcon.setGone()
        }
        // The button shadow is only shown in the light theme.
        if (isDark) {
            vSetupBtnShadow.setGone()
        } else {
            vSetupBtnShadow.setVisible()
        }
        // The button content ends 10dp earlier when the lock icon is shown, and 0 otherwise.
        vSetupBtnContent.layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                this.marginEnd = if (hasLock) ConverUtils.dp2px(10f) else 0
            }
        }
        vSetupBtnText.text = if (isSetupHome) {
            "设为首页"
        } else {
            "取消设为首页"
        }
    }

    /**
     * isSetupHome is the action the button will perform next, not whether the baby zone is
     * currently the home tab.
     */
    data class DataModel(
        val title: String,
        val desc: String,
        val hasLock: Boolean,
        var isSetupHome: Boolean,
    )

    /**
     * On confirm it opens the pay page and then runs onSure; on cancel it runs onCancel only if
     * one was given.
     */
    private fun showNeedVipOrBabyCardDialog(onSure: () -> Unit, onCancel: (() -> Unit)? = null) {
        showTipDialog(
            "温馨提示",
            "开会员可使用该功能哦",
            "立即开通",
            "算了",
            {
                onCancel?.invoke()
            },
            {
                goVipCenterAndSelectBabyCardTab()
                onSure()
            })
    }

    private fun showTipDialog(
        title: String,
        content: String,
        sureText: String,
        cancelText: String,
        cancelListener: Runnable?,
        sureListener: Runnable?
    ) {
        // The title, texts and theme flag reach the dialog only through these argument keys.
        val mTitleTextTipDialog = TitleTextTipDialog()
        val bundle = Bundle()
        bundle.putString("TIP_TITLE", title)
        bundle.putString("TIP_CONTENT", content)
        bundle.putString("TIP_SURE_TEXT", sureText)
        bundle.putString("TIP_CANCEL_TEXT", cancelText)
        bundle.putBoolean("IS_DARK_MODE", DarkThemeUtils.isDark())
        mTitleTextTipDialog.arguments = bundle
        // Tapping outside or pressing back can dismiss the dialog.
        mTitleTextTipDialog.setCanceledOnTouchOutside(true)
        mTitleTextTipDialog.isCancelable = true
        mTitleTextTipDialog.setOnCancelOrSureListener(object : TitleTextTipDialog.OnCancelOrSureListener {
            override fun cancel() {
                cancelListener?.run()
            }

            override fun sure() {
                sureListener?.run()
            }
        })
        mTitleTextTipDialog.setSetDefaultLayout(false)
        mTitleTextTipDialog.show(supportFragmentManager, "tip")
    }

    private fun goVipCenterAndSelectBabyCardTab() {
        // Opens the pay screen by its router path, sliding it up while this screen plays no
        // animation.
        ARouter.getInstance().build("/pay/fullPayActivity")
            .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim).navigation(context)
    }

    /**
     * Returns the activity itself, which serves as the receiver for the smart drawable helper and
     * the navigation call.
     */
    private val context: Context
        get() = this

    /**
     * Returns false for the base class's landscape clock hook on this screen.
     */
    override fun canShowLandscapeClock(): Boolean {
        return false
    }

}
