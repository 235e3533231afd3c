/*
 * Shows the available splash images in a grid and lets the user apply one as the app's splash. The
 * page of data comes from AppSplashPresenter through callOfData, then processLastRowItemFlag marks
 * the final row before conver binds each item. Clicking a card goes through setNewSplash, which
 * checks selection, VIP status and the shared mIsApplySplashing flag before asking the presenter
 * to apply the image, then reloads the list. Layout depends on isFoldDevice: fold devices get four
 * columns with a computed item width, other devices get two columns whose spacing comes from the
 * item decoration.
 */
package com.ixlanex.brainmusic.splash.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.base.BaseListFragment
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.SimpleCoCall
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.supportGridLayout
import com.fenroren.commonlib.ui.BaseViewHolder
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.LoginPresenter
import com.fenroren.commonlib.utils.NavigationBarUtils
import com.fenroren.commonlib.utils.ScreenUtils
import com.fenroren.commonlib.utils.loading.WaitLoadingController
import com.fenroren.commonlib.utils.splash.SplashReset
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.commonlib.view.SleepRunRecoverDialog
import com.fenroren.commonlib.view.tag.LocalTagUtils
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getAppContext
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.isNull
import com.fenroren.kt.ext.loadResImageToCorner
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setMarginBottom
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartResImageId
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.kt.ext.toast
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.splash.model.SplashInfoModel
import com.ixlanex.brainmusic.splash.presenter.AppSplashPresenter

/**
 * The grid's column count lives in SPAN_COUNT, which is mutable and is read by getLayoutManager,
 * initView and processLastRowItemFlag, so the value each of them sees depends on whether
 * getLayoutManager has already switched it to 2.
 */
class AppSplashConfigFragment : BaseListFragment<SplashInfoModel, AppSplashConfigFragment.AppSplashConfigViewHolder>() {
    /**
     * Holds the views of one splash card; the button background and text, the tag slot and the
     * bottom spacer are all rebound in conver for every item.
     */
    inner class AppSplashConfigViewHolder(view: View) : BaseViewHolder(view) {
        val vCover: ImageView = view.findViewById(R.id.cover)
        val vName: TextView = view.findViewById(R.id.name)
        val vUseBtn: RoundCornerRelativeLayout = view.findViewById(R.id.use_btn)
        val vTag: LinearLayout = view.findViewById(R.id.tag)
        val vUseBtnText: TextView = view.findViewById(R.id.use_btn_text)
        val vBottomSpace: View = view.findViewById(R.id.bottom_space)

    }
    /**
     * Created on first access and needs a non-null activity at that moment; onDestroy releases it.
     */
    internal val mWaitLoadingController: WaitLoadingController by lazy(LazyThreadSafetyMode.NONE) { WaitLoadingController(activity!!) }
    private val mAppSplashPresenter: AppSplashPresenter by lazy(LazyThreadSafetyMode.NONE) { AppSplashPresenter(getAppContext()) }
    private val mSplashReset: SplashReset by lazy(LazyThreadSafetyMode.NONE) { SplashReset() }
    /**
     * Evaluated once per fragment and then reused by layout, width and decoration code, so all of
     * them agree on the column mode.
     */
    private val isFoldDevice: Boolean by lazy { ExtensionCommon.isFoldDevice(getAppContext()) }


    /**
     * Set and cleared only by the lambdas handed to applyNewSplash; while true, setNewSplash
     * refuses a second apply and shows a toast instead.
     */
    var mIsApplySplashing: Boolean = false

    /**
     * Reloads the list after a login so VIP-dependent and selected states are rebound for the new
     * user.
     */
    private val onLoginSuccessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadDataList()
        }
    }

    /**
     * Both presenter outcomes end in onSuccess followed by onComplete. The first lambda adds the
     * returned models and flags the last row. The second lambda, which ignores both of its
     * arguments, passes on the still-empty list, which processLastRowItemFlag returns untouched.
     */
    override fun callOfData(pageIndex: Int): CoCall<List<SplashInfoModel>?>? {
        return object : SimpleCoCall<List<SplashInfoModel>?>() {
            override fun realCall(lifeCycle: CoLifeCycle?, callBack: CoCallBack<List<SplashInfoModel>?>) {
                var items = mutableListOf<SplashInfoModel>()
                mAppSplashPresenter.getLaunchImageList(getCoLifecycle(), pageIndex, { splashInfoModels ->
                    items.addAll(splashInfoModels)
                    items = processLastRowItemFlag(items)
                    callBack.onSuccess(items)
                    callBack.onComplete()
                }) { _, _ ->
                    items = processLastRowItemFlag(items)
                    callBack.onSuccess(items)
                    callBack.onComplete()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, so the receiver lives for the fragment's
        // whole lifetime rather than just while it is visible.
        LoginPresenter.registerOnLoginSuccess(getAppContext(), onLoginSuccessReceiver)
    }

    /**
     * Lifts the refresh layout above the navigation bar. On fold devices it also fixes the item
     * width that initViewHolder later applies.
     */
    override fun initView(view: View) {
        super.initView(view)
        mRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        val layoutRefreshView = baseRefreshLayout
        val layoutParams = layoutRefreshView.layoutParams
        // The margin is only set when the params support margins; other param types leave the list
        // flush with the bottom.
        if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMarginBottom(NavigationBarUtils.getNavigationBarHeight(layoutRefreshView.context))
        }
        if (isFoldDevice) {
            val marginStart = resources.getDimension(R.dimen._600_margin_start_20).toInt()
            mRecyclerView.setPadding(marginStart, 0, 0, 0)
            // Worked example with 4 columns: screenWidth 1800, marginStart 40, DP_20 40 and DP_16
            // 32 give (1800 - (80 + 40 + 96)) / 4 = 396 px per item.
            val screenWidth = ScreenUtils.getScreenWidth()
            // Item width: screen width minus side paddings and the gaps between the columns
            width = (screenWidth - (marginStart * 2 + DP_20 + DP_16 * (SPAN_COUNT - 1))) / SPAN_COUNT
        }
    }


    override fun onResume() {
        super.onResume()
        // The reload callback runs only when SplashReset decides the splash config needs
        // resetting, so a plain resume does not refetch the list.
        mSplashReset.resetSplashConfigIfNeed { loadDataList() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in onCreate and keeps the receiver from
        // reloading a destroyed fragment.
        LoginPresenter.unRegisterOnLoginSuccess(getAppContext(), onLoginSuccessReceiver)
        mWaitLoadingController.destroy()
    }

    override fun initViewHolder(converView: View): AppSplashConfigViewHolder {
        val appSplashConfigViewHolder = AppSplashConfigViewHolder(converView)
        // A width of 0 means no width was computed, which is the case on non-fold devices, so the
        // item keeps the width from its layout file.
        if (width != 0) {
            appSplashConfigViewHolder.itemView.layoutParams.width = width
        }
        return appSplashConfigViewHolder
    }

    override fun conver(position: Int, itemObj: SplashInfoModel?, viewHolder: AppSplashConfigViewHolder) {
        super.conver(position, itemObj, viewHolder)
        val context = viewHolder.itemView.context
        DarkThemeUtils.isDark()
        if (itemObj != null) {
            // The default splash has no URL and uses a bundled image chosen by smartResImageId
            // from the dark and light pair. Any other item loads its cover URL, with null turned
            // into an empty string.
            if (itemObj.isDefaultSplash) {
                val imageRes = context.smartResImageId(
                    R.mipmap.default_splash_dark,
                    R.mipmap.default_splash_light
                )
                viewHolder.vCover.loadResImageToCorner(imageRes, 12f)
            } else {
                viewHolder.vCover.loadUrlImageToCorner(itemObj.cover ?: "", 12f)
            }
            viewHolder.vName.text = itemObj.name
            viewHolder.vName.smartTextColor(R.color.c_a60_FFFFFF, R.color.c_161731)
            // Only the first online tag is shown. The slot is hidden for the default splash and
            // when the tag list is null, empty or starts with null.
            if (itemObj.isDefaultSplash) {
                viewHolder.vTag.setGone()
            } else if (itemObj.online_tag == null) {
                viewHolder.vTag.setGone()
            } else if (!itemObj.online_tag!!.isEmpty()) {
                val tagInfo = itemObj.online_tag!![0]
                if (tagInfo == null) {
                    viewHolder.vTag.setGone()
                } else {
                    viewHolder.vTag.setVisible()
                    // Clearing first is needed because holders are recycled, so a tag from a
                    // previously bound item would otherwise stay beside the new one.
                    viewHolder.vTag.removeAllViews()
                    viewHolder.vTag.addView(
                        LocalTagUtils.getTagViewBy(
                            viewHolder.itemView.context,
                            tagInfo,
                            2
                        )
                    )
                }
            } else {
                viewHolder.vTag.setGone()
            }

            // A selected item gets the muted theme colour and the first label, while an unselected
            // one gets white text on the accent background set below.
            viewHolder.vUseBtnText.setTextColor(
                if (itemObj.isSelect)
                    context.smartColor(R.color.c_a60_FFFFFF, R.color.c_161731)
                else
                    context.getResColor(R.color.c_FFFFFF)
            )
            viewHolder.vUseBtnText.text  = if (itemObj.isSelect) "当前" else "使用"
            // Only items flagged by processLastRowItemFlag show the spacer, so just the final grid
            // row gets extra room at the bottom.
            if (itemObj.isLastRowItem) {
                viewHolder.vBottomSpace.setVisible()
            } else {
                viewHolder.vBottomSpace.setGone()
            }
            viewHolder.vUseBtn.setBgColor(
                if (itemObj.isSelect)
                    context.smartColor(R.color.c_a20_CBD1E1, R.color.c_a30_CBD1E1)
                else
                    context.getResColor(R.color.c_606DFF)
            )
            // The button and the whole card run the same action, so tapping either place applies
            // the item.
            viewHolder.vUseBtn.click {
                setNewSplash(itemObj, this@AppSplashConfigFragment, itemObj)
            }
            viewHolder.itemView.click {
                setNewSplash(itemObj, this@AppSplashConfigFragment, itemObj)
            }
        }
    }

    private fun setNewSplash(
        model: SplashInfoModel,
        splashConfigFragment: AppSplashConfigFragment,
        item: SplashInfoModel
    ) {
        // Tapping the current splash does nothing.
        if (model.isSelect) {
            return
        }
        val isVip = UserInfoRepository.instance().isVip
        // The VIP check comes before the busy check, so a non-VIP user sees the upgrade dialog
        // even while another apply is running.
        if (model.isNeedVip() && !isVip) {
            splashConfigFragment.showNeedVipTipDialog()
            return
        }

        if (splashConfigFragment.mIsApplySplashing) {
            toast("别急，正在下载资源中")
            return
        }
        // The same model is passed as both model and item. The lambdas only change fragment state;
        // when each one runs is decided inside applyNewSplash.
        splashConfigFragment.mAppSplashPresenter.applyNewSplash(
            item,
            {
                // Marks an apply as running, which blocks further taps until one of the other two
                // lambdas clears the flag.
                splashConfigFragment.mIsApplySplashing = true
            },
            {
                // After the dialog and the analytics event, the list is reloaded so isSelect and
                // the button states reflect the new splash.
                splashConfigFragment.mIsApplySplashing = false
                splashConfigFragment.showChangeSuccessTipDialog()
                splashConfigFragment.buriedPointChangeSuccess(model.name ?: "")
                splashConfigFragment.loadDataList()
            },
            {
                // Clears the flag without a dialog or reload, so the user can simply tap again.
                splashConfigFragment.mIsApplySplashing = false
            }
        )
    }

    override fun onItemClick(position: Int, itemObj: SplashInfoModel?) {
        super.onItemClick(position, itemObj)
    }



    /**
     * Starts at 4 for fold devices; the non-fold branch of getLayoutManager overwrites it with 2.
     */
    private var SPAN_COUNT = 4
    /**
     * Item width in pixels for fold devices, computed in initView; 0 means no override.
     */
    var width: Int

    init {
        width = 0
    }


    /**
     * Passes the fragment itself as the lifecycle handed to the presenter request.
     */
    private fun getCoLifecycle(): CoLifeCycle {
        return this
    }

    override fun isLazy(): Boolean = true

    override fun itemLayoutResId(): Int = R.layout.item_splash_image

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // The fold branch keeps SPAN_COUNT at 4, which matches the width computed in initView.
        return if (isFoldDevice) {
            SPAN_COUNT.supportGridLayout()
        } else {
            // Writing the field here, and not only creating the manager, keeps
            // processLastRowItemFlag in step with the two-column grid.
            SPAN_COUNT = 2
            GridLayoutManager(context, SPAN_COUNT)
        }
    }

    override fun itemDecoration(): RecyclerView.ItemDecoration? {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // On fold devices only the top offset is set: positions 0 to 3, the first row of
                // four, get DP_12 and the rest get DP_16. Horizontal spacing comes from the
                // padding and the fixed width instead.
                if (isFoldDevice) {
                    if (position > 3) {
                        outRect.top = DP_16
                    } else {
                        outRect.top = DP_12
                    }
                } else {
                    // Even positions sit in the left column and get DP_20 outside and DP_8 toward
                    // the centre. Odd positions mirror this, so each inner gap totals 16 dp.
                    if (position % 2 == 0) {
                        outRect.left = DP_20
                        outRect.right = DP_8
                    } else {
                        outRect.right = DP_20
                        outRect.left = DP_8
                    }
                    // Positions 0 and 1 form the first row in two-column mode and get the smaller
                    // top gap.
                    if (position > 1) {
                        outRect.top = DP_16
                    } else {
                        outRect.top = DP_12
                    }
                }
            }
        }
    }

    // Flags the items of the last grid row so they show the bottom space
    internal fun processLastRowItemFlag(items: MutableList<SplashInfoModel>): MutableList<SplashInfoModel> {
        // With an empty list there is nothing to mark; this is also the path the presenter's
        // second lambda takes.
        if (items.isEmpty()) {
            return items
        }
        // Item count and columns are recomputed for each element but never change inside the loop.
        // With SPAN_COUNT 2, seven items give size 1, so only index 6 (7 - 1 <= index) is flagged,
        // while eight items flag indices 6 and 7.
        items.forEachIndexed { index, splashInfoModel ->
            val rowCount = items.size
            var column = SPAN_COUNT
            val size = items.size % SPAN_COUNT
            if (size != 0) {
                column = size
            }
            splashInfoModel.isLastRowItem = (rowCount - column <= index)
        }
        return items
    }

    fun showChangeSuccessTipDialog() {
        val activity = activity
        // Without an attached activity no dialog can be built, so the message is dropped silently.
        if (activity == null) return
        showConfirmDialog(
            activity, "已更换，重启App就能查看效果", "", "好", "",
            object : SleepRunRecoverDialog.OnCancelOrSureListener {
                override fun cancel(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun sure(dialog: Dialog) {
                    dialog.dismiss()
                }
            })
    }

    private fun showNeedVipTipDialog() {
        val activity = activity
        if (activity == null) return
        // Only the confirm button leads on, sending the user to the pay page; cancelling just
        // closes the dialog.
        showConfirmDialog(
            activity, "会员才能解锁使用哦", "", "立即开通", "算了",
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

    private fun showConfirmDialog(
        activity: Activity, title: String, content: String, sureText: String,
        cancelText: String, listener: SleepRunRecoverDialog.OnCancelOrSureListener
    ) {
        val confirmDialog = SleepRunRecoverDialog(activity)
        // The dialog can be closed by tapping outside or pressing back, and neither path calls the
        // listener's handlers.
        confirmDialog.setCanceledOnTouchOutside(true)
        confirmDialog.setCancelable(true)
        confirmDialog.bindDataAndListener(title, content, sureText, cancelText, listener)
        confirmDialog.show()
    }

    private fun goVipCenter() {
        // Navigation needs a context, so the route is skipped once the fragment is detached.
        if (context.isNull()) {
            return
        }
        // Opens the pay screen by route path, sliding it up while the current screen stays still.
        ARouter.getInstance().build("/pay/fullPayActivity")
            .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
            .navigation(context)
    }


    internal fun buriedPointChangeSuccess(name: String) {
        // Blank names, including the empty string substituted for a null model name, record no
        // event.
        if (name.isBlank()) {
            return
        }
        // Records the applied splash's name under the theme key of the change_splash_img event.
        UMFactory.staticsEventBuilder(context, "change_splash_img")
            .append("theme", name)
            .commit()
    }


    companion object {
        /**
         * Converted to pixels once, when the companion is initialised, and shared by the width
         * calculation and the decoration.
         */
        private val DP_16 = ConverUtils.dp2px(16f)
        private val DP_20 = ConverUtils.dp2px(20f)
        private val DP_12 = ConverUtils.dp2px(12f)
        private val DP_8 = ConverUtils.dp2px(8f)
    }
}
