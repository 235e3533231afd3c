/*
 * Hosts CommunityMainFragment and tracks two page indices, TOP_PAGE_KEY and CHOSEN_PAGE_KEY, in
 * the saved state of the top CommunitySquareViewModel. In onCreate, checkOrder restores these
 * indices from saved state, or else from SharedPreferences named by TAG, and then adds the
 * fragment or finds the restored one. onStop writes the indices back to those preferences. The
 * static helpers take an IHolderViewModelProvider rather than this class, so other hosts can call
 * them: checkIndexOrderByIntent overwrites the indices from an Intent, checkArticle forwards an
 * "article" bundle to the view model's holder business, and checkRequestCode flags the detail view
 * model. The status bar text mode follows dark mode and a saved-state flag.
 */
package com.gallarex.community.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.client.ICommunitySquareClient
import com.gallarex.community.fragment.CommunityMainFragment
import com.gallarex.community.viewmodel.CommunitySquareViewModel
import com.gallarex.community.viewmodel.UserCommunityDetailViewModel
import com.gallarex.community.viewmodel.itf.ICommunityMainPageViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.activity.BaseHeartActivity
import com.gallarex.core.base.vm.DataDriveViewModel
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.jaeger.library.StatusBarUtil

/**
 * 主界面 Activity
 */
@Deprecated(message = "已过期")
class CommunitySquareActivity : BaseHeartActivity(),ICommunitySquareClient{
    /**
     * Set in checkOrder, either to the newly added CommunityMainFragment or to the one the
     * fragment manager restored under MAIN_FRAGMEN_TAG; reading it before checkOrder has run
     * throws.
     */
    lateinit var fragment: Fragment

    /**
     * Activity-scoped view model, passed to checkOrder and observed for STATE_BAR_TEXT_COLOR_KEY
     * in onCreate.
     */
    private val easyClientViewModel: EasyClientViewModel by viewModels ()

    override fun initLayoutResId(): Int = R.layout.activity_fragment_1

    override fun getHolderContext(): Context = this

    override fun initTheme(): Int = R.style.CommunityThemeDay

    override fun darkTheme(): Int = R.style.CommunityThemeDark

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }


    companion object {
        const val TAG = "CommunitySquareActivity"
        const val MAIN_FRAGMEN_TAG = "CommunitySquareFragment"
        /**
         * Used as the SharedPreferences file name, so checkOrder and saveOperateOnStop read and
         * write the same stored indices.
         */
        private var SP_KEY = TAG

        @JvmStatic
        fun checkArticle(activity: Activity, holderProvider: IHolderViewModelProvider, savedInstanceState: Bundle?, isCreateJoin: Boolean) {
            Log.d(TAG, "checkArticle: savedInstanceState = $savedInstanceState , isCreateJoin = $isCreateJoin")
            // Only acts when the bundle holds a non-null "article" string; a null bundle or a
            // missing key makes the call do nothing.
            if (savedInstanceState != null && savedInstanceState.getString("article") != null) {
                //有文章的点击需要优先跳转
                JumpByCommunitySupport.checkNotifycation(activity)
                // topInstance may return null, in which case only the notification check above has
                // run.
                val model = ExtensionCoreMethod.topInstance(CommunitySquareViewModel::class.java, holderProvider)
                if (model != null) {
                    // onCreate passes isCreateJoin = true, so scrollerMode is set to 3 only for
                    // callers that pass false.
                    model.holderBusiness.handlerOnNewIntent(savedInstanceState, model.holderContext, isCreateJoin)

                    if (!isCreateJoin) {
                        model.scrollerMode = 3
                    }
                }
            }
        }

        /**
         *  检测Intent 传递过来的 page 参数，来确定页码
         */
        @JvmStatic
        fun checkIndexOrderByIntent(iHolderViewModelProvider: IHolderViewModelProvider, viewModel: ICommunityMainPageViewModel?,intent: Intent?) {

            // Unlike checkArticle, this asserts the view model exists and throws if topInstance
            // returns null.
            val model = ExtensionCoreMethod.topInstance(CommunitySquareViewModel::class.java, iHolderViewModelProvider)!!
            val oldp1 = ExtensionCoreMethod.getSaveStateValue<Int>("TOP_PAGE_KEY", model)
            val oldp2 = ExtensionCoreMethod.getSaveStateValue<Int>("CHOSEN_PAGE_KEY", model)

            intent?.run {
                // Missing extras fall back to the stored values, or to 1 and 0 when nothing is
                // stored, so an Intent without these keys changes nothing once values exist.
                val p1: Int = this.getIntExtra("TOP_PAGE_KEY", oldp1 ?: 1)
                val p2: Int = this.getIntExtra("CHOSEN_PAGE_KEY", oldp2 ?: 0)
                // Example: stored 2 and extra 3 saves 3 and sets parentPageIndex to 1; stored 2
                // and no extra only logs; nothing stored always saves, using 1 by default.
                if (oldp1==null || p1 != oldp1) {
                    Log.i(TAG, "checkIndexOrderByIntent: b run $p1")
                    ExtensionCoreMethod.saveStateChange("TOP_PAGE_KEY", model, p1)

                    Log.i("CommunitySquareClient", "CommunitySquareClient: checkIndexOrderByIntent")
                    //如果第一个传入的区域不为空，那么跳转到首页
                    viewModel?.parentPageIndex = 1
                } else {
                    Log.i(TAG, "checkIndexOrderByIntent: b normal $p1")
                }

                // Same rule for the second index, but a change here leaves parentPageIndex
                // untouched.
                if (oldp2 ==null || p2 != oldp2) {
                    Log.i(TAG, "checkIndexOrderByIntent: c run $p2")
                    ExtensionCoreMethod.saveStateChange("CHOSEN_PAGE_KEY", model, p2)
                } else {
                    Log.i(TAG, "checkIndexOrderByIntent: c normal $p2")
                }
            }

        }

        @JvmStatic
        fun updateUser(activity: FragmentActivity) {
            //把当前用户放入 Intent 之中去
            if (UserInfoRepository.instance().isLogin()) {
                // Puts the logged-in user's id into the activity's own Intent as "arg.user.id";
                // when logged out, the Intent is left as it is.
                activity.intent.putExtra("arg.user.id", UserInfoRepository.instance().userId)
            }
        }

        @JvmStatic
        fun checkOrder(activity: FragmentActivity, holderProvider: IHolderViewModelProvider, easyClientViewModel: DataDriveViewModel<*>, savedInstanceState: Bundle?) {
            // Runs first so the Intent carries the user id before the fragment below is created.
            updateUser(activity)

            //从记录的数据中重建
            val model = ExtensionCoreMethod.topInstance(CommunitySquareViewModel::class.java, holderProvider)!!
            val oldp1 = ExtensionCoreMethod.getSaveStateValue<Int>("TOP_PAGE_KEY", model)
            val oldp2 = ExtensionCoreMethod.getSaveStateValue<Int>("CHOSEN_PAGE_KEY", model)
            val defSP = activity.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            // A value already in the view model's saved state wins; otherwise the value last
            // written by saveOperateOnStop is used, or 1 and 0 when the preferences are empty.
            val p1 = oldp1 ?: defSP.getInt("TOP_PAGE_KEY", 1)
            val p2 = oldp2 ?: defSP.getInt("CHOSEN_PAGE_KEY", 0)
            // Writing both back means later readers such as checkIndexOrderByIntent find stored
            // values.
            ExtensionCoreMethod.saveStateChange("TOP_PAGE_KEY", model, p1)
            ExtensionCoreMethod.saveStateChange("CHOSEN_PAGE_KEY", model, p2)

            // The index setup above applies to any FragmentActivity, but only this activity gets
            // its fragment added here.
            if (activity is CommunitySquareActivity) {
                // The fragment is added only without saved state, because on restore the fragment
                // manager re-creates the old one and adding again would duplicate it.
                if (savedInstanceState == null) {
                    activity.supportFragmentManager.beginTransaction()
                            .add(R.id.id_content_layout, CommunityMainFragment.newInstance().apply {
                                activity.fragment = this
                            }
                                    , MAIN_FRAGMEN_TAG).commitAllowingStateLoss()
                } else {
                    // Throws if the restored fragment manager holds no fragment under
                    // MAIN_FRAGMEN_TAG.
                    activity.fragment = activity.supportFragmentManager.findFragmentByTag(MAIN_FRAGMEN_TAG)!!
                }
            }
        }

        @JvmStatic
        fun checkRequestCode(holderProvider: IHolderViewModelProvider, requestCode: Int, resultCode: Int, data: Intent?) {
            // Only an OK result for this request code sets updateByAction; a missing view model is
            // ignored through the safe call.
            if (requestCode == 200001 && resultCode == Activity.RESULT_OK) {
                //刷新所有的内容
                val model = ExtensionCoreMethod.topInstance(UserCommunityDetailViewModel::class.java, holderProvider)
                model?.updateByAction =4
            }
        }

        @JvmStatic
        fun saveOperateOnStop(context: Context, holderProvider: IHolderViewModelProvider) {
            // Any failure, including a missing view model, is printed and swallowed, so onStop
            // still reaches super.onStop.
            try {
                val sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
                val model = ExtensionCoreMethod.topInstance(CommunitySquareViewModel::class.java, holderProvider)!!
                // Missing values are stored as 0 for both keys.
                val p1 = ExtensionCoreMethod.getSaveStateValue("TOP_PAGE_KEY", model) as Int? ?: 0
                val p2 = ExtensionCoreMethod.getSaveStateValue("CHOSEN_PAGE_KEY", model) as Int? ?: 0
                sp.edit().putInt("TOP_PAGE_KEY", p1).putInt("CHOSEN_PAGE_KEY", p2).apply()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        const val STATE_BAR_TEXT_COLOR_KEY = "STATE_BAR_TEXT_COLOR"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the status bar and article steps so that the page indices and fragment are
        // set up first.
        checkOrder(this,this,easyClientViewModel,savedInstanceState)

        //先切换为日间模式，再切换为夜间模式，必须在初始化过程出来
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0)
        // The second argument is true only when not in dark mode.
        StatusBarUtils.statusBarLightMode(this, !ExtensionCoreMethod.isHeatDarkMode())

        // Uses the launch Intent's extras as the bundle, with isCreateJoin = true, so scrollerMode
        // is left alone.
        checkArticle(this, this, intent.extras, true)

        ExtensionCoreMethod.liveSaveStateObserver(STATE_BAR_TEXT_COLOR_KEY, this, easyClientViewModel) { isLight: Boolean? ->
            isLight ?: return@liveSaveStateObserver
            // In dark mode the saved flag is ignored, and the bar keeps the mode set above.
            if (!ExtensionCoreMethod.isHeatDarkMode()) {
                StatusBarUtils.statusBarLightMode(this, isLight)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        checkRequestCode(this, requestCode, resultCode, data)
    }

    override fun onStop() {
        // Saves the indices before super.onStop, each time the activity is stopped.
        saveOperateOnStop(this, this)
        super.onStop()
    }

    override fun changeMainIndex(index: Int) {

    }

    override fun goBack(v: View) {

    }

    override val mainPageIndex: Int get() = 0

    /**
     * Does not call super, so the back key does not finish this activity.
     */
    override fun onBackPressed() {

    }


}
