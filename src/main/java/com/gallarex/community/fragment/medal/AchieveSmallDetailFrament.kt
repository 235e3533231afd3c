/*
 * Shows one medal level page, with its title, achieved time, cover and a star burst animation,
 * among pages whose selected index lives in a shared MedalHelpViewModel. Its own position, target
 * and MedalLevelInfo are read from the fragment's saved-state view model. Each change of the
 * shared index goes to postionIndexChange, which either plays the star animation and fades the
 * page in through runnable and sum, or dims the page at once. Page 0 also watches the shared
 * "VIEWAPGE_ANIM_END" value: when it turns 1 while page 0 is selected, the cover background fades
 * in once and the value is set to 2.
 */
package com.gallarex.community.fragment.medal

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.community.R
import com.gallarex.community.business.itf.IUserMedalBusiness
import com.gallarex.community.databinding.FragmentAchieveDetailBinding
import com.gallarex.community.viewmodel.MedalHelpViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.getSaveStateLiveData
import com.gallarex.core.ExtensionCoreMethod.getSaveStateValue
import com.gallarex.core.ExtensionCoreMethod.saveStateChange
import com.gallarex.core.ExtensionCoreMethod.topInstance
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.util.ScreenUtil

class AchieveSmallDetailFrament : DataBindingFragment<FragmentAchieveDetailBinding>() {

    companion object {

        const val MEDAL_ACHIEVE_TARGET = "MEDAL_ACHIEVE_TARGET"

        const val POSITION_KEY = "POSITION_KEY"

        const val TARGET_KEY = "TARGET_KEY"

        const val INFO_KEY = "INFO_KEY"
        const val START_TAG = "START_TAG"
        const val END_TAG = "end"

        val CLIP_WIDTH = ScreenUtil.SCREEN_1_2_WDITH
    }

    /**
     * Saved-state holder for POSITION_KEY, TARGET_KEY and INFO_KEY; every value this page shows is
     * read from here.
     */
    private val vm: EasyClientViewModel by viewModels()

    private val join = true

    /**
     * Read once on first use and then kept; null when no position was saved, and then
     * postionIndexChange never runs the fade-in.
     */
    internal val postion by lazy {
        vm.getSaveStateValue<Int?>(POSITION_KEY)
    }

    override fun initView() {
        dataBinding.idContentLayout.tag = postion
        val heatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
        // Only the MEDAL_ACHIEVE_TARGET entry recolours the title and time text; other targets
        // keep the layout's colours.
        if (vm.getSaveStateValue<Any>(TARGET_KEY) == MEDAL_ACHIEVE_TARGET) {
            if (heatDarkMode) {
                dataBinding?.idTitleTv?.setTextColor(androidColorGet(R.color.BL1_80))
                dataBinding?.idSucceedTimeTv?.setTextColor(androidColorGet(R.color.BL1_50))
            } else {
                dataBinding?.idTitleTv?.setTextColor(Color.WHITE)
                dataBinding?.idSucceedTimeTv?.setTextColor(androidColorGet(R.color.BL1_80))
            }

        }
        if (heatDarkMode) {
            dataBinding.idCoverBgIv.setImageResource(R.mipmap.ic_medals_top_daosui_light)
        } else {
            dataBinding.idCoverBgIv.setImageResource(R.mipmap.ic_medals_top_daosui_dark)
        }

    }

    /**
     * True only when the shared view model exists and its "VIEWAPGE_ANIM_END" value is 0.
     */
    private fun isAllowAnim(): Boolean {
        topInstance<MedalHelpViewModel>()?.let {
            return it.getSaveStateValue<Int>("VIEWAPGE_ANIM_END") == 0
        }
        return false
    }

    override fun initEvent() {

        // Every change of the selected index reaches postionIndexChange, observed with this
        // fragment as lifecycle owner.
        topInstance<MedalHelpViewModel>()?.let { model ->
            model.observserAchievePostion(this) { integer ->
                postionIndexChange(integer)
            }
            if (postion == 0) {
                var sateX = model.getSaveStateLiveData<Int>("VIEWAPGE_ANIM_END")
                if (sateX.value == null || sateX.value != 1 || sateX.value.let { it == null || it != 2 }) {
                    // Starts the cover background transparent so the fade below begins from 0.
                    dataBinding.idCoverBgIv.alpha = 0f
                }
                sateX.observe(this, object : Observer<Int?> {

                    override fun onChanged(t: Int?) {
                        if (null != t && t == 1) {
                            // Fades only while page 0 is the selected page; otherwise the observer
                            // stays attached and waits for the next change of the value.
                            if (model.achievePostion == postion) {
                                val anim = ValueAnimator.ofFloat(0f, 1f)
                                anim.addUpdateListener {
                                    dataBinding.idCoverBgIv.alpha = it.animatedValue as Float
                                }
                                anim.duration = 500
                                anim.start()
                                // Removing the observer makes this fade run once.
                                sateX.removeObserver(this)
                                requireActivity().runOnUiThread {
                                    model.saveStateChange("VIEWAPGE_ANIM_END", 2)
                                }

                            }
                        }
                    }
                })
            }
        }

        var dataInfo: MedalLevelInfo? = vm.getSaveStateValue<MedalLevelInfo>(INFO_KEY)
        dataInfo?.let {
            dataBinding?.bean = dataInfo
            // Negative ids have no achieved time; INVISIBLE keeps the text's space so the layout
            // does not shift.
            if (dataInfo.id < 0) {
                dataBinding?.idSucceedTimeTv?.visibility = View.INVISIBLE
            }
            dataBinding?.idCoverBgIv?.setOnClickListener {
                // The click is reported only when the level carries a medal id, together with the
                // current user's id.
                dataInfo?.medal_info?.id?.let {
                    IUserMedalBusiness.medalRealClick(UserInfoRepository.instance().userId, it)
                }
            }
        }

    }



    /**
     * Holds a single ValueAnimator for the page's fade-in. It is created on the first run, and
     * later runs restart it only when it is not running, so repeated selection does not stack
     * animators.
     */
    val runnable = object : Runnable {
        var anim: ValueAnimator? = null
        override fun run() {
            if (null == anim) {
                anim = ValueAnimator.ofFloat(0f, 1f).also {
                    it.duration = 500
                    anim = it
                    it.start()
                    // Each frame sets the alphas through sum; at the final value 1 the page is
                    // reset to dimmed if the selection moved away during the 500 ms.
                    it.addUpdateListener {
                        val floatValue: Float = it.animatedValue as Float
                        sum(floatValue)
                        if (floatValue == 1f) {
                            var model =
                                this@AchieveSmallDetailFrament.topInstance<MedalHelpViewModel>()
                            if (model?.achievePostion != this@AchieveSmallDetailFrament.postion) {
                                sum(0f)
                            }
                        }
                    }
                }
            }
            // On the first run the animator was just started, so this only restarts a finished
            // one, again from 0.
            if (anim?.isRunning != true) {
                anim?.start()
            }
        }
    }

    val alpha = 0.4f
    /**
     * Title, time and cover background follow v directly, while the cover image goes from alpha up
     * to 1: v = 0 gives 0.4, v = 0.5 gives 0.7, v = 1 gives 1.
     */
    private fun sum(v: Float) {
        dataBinding?.idTitleTv?.alpha = v
        dataBinding?.idSucceedTimeTv?.alpha = v
        dataBinding?.idCoverBgIv?.alpha = v
        dataBinding?.idCoverIv?.alpha = alpha + (1 - alpha) * v

    }

    /**
     * A non-null tag shows the listener was installed; only then, and only while it is playing, is
     * the animation cancelled.
     */
    private fun cancelStarAnim() {
        if (dataBinding?.idStarAnim?.tag != null && dataBinding?.idStarAnim?.lottieAnimationView?.isAnimating == true) {
            dataBinding?.idStarAnim?.lottieAnimationView?.cancelAnimation()
        }
    }

    /**
     * Shows the star burst only for levels with a positive id; missing info counts as id 0 and
     * hides it. The first call installs an end listener, the JSON and a fallback image, and tags
     * the view START_TAG so later calls skip this setup; when the animation ends the view is
     * hidden and tagged END_TAG.
     */
    private fun startStarAnim() {
        var postion: MedalLevelInfo? = vm.getSaveStateValue<MedalLevelInfo>(INFO_KEY)
        if ((postion?.id ?: 0) > 0) {
            dataBinding?.idStarAnim?.visibility = View.VISIBLE
            Log.d(TAG, "onResume: dataBinding.idStarAnim VISIBLE 1")
            cancelStarAnim()
            if (dataBinding.idStarAnim.tag == null) {
                dataBinding.idStarAnim.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {
                        Log.d(TAG, "onAnimationEnd: dataBinding.idStarAnim gone 3")
                        dataBinding.idStarAnim.visibility = View.GONE
                        dataBinding.idStarAnim.tag = END_TAG
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
                dataBinding.idStarAnim.setAnimJson("medals_top_bling.json")
                dataBinding.idStarAnim.setImageResource(R.mipmap.ic_medals_top_bling)
                dataBinding.idStarAnim.tag = START_TAG
            }
            dataBinding.idStarAnim.startAnimByMark()
        } else {
            Log.i(TAG, "onResume: dataBinding.idStarAnim gone 2")
            dataBinding?.idStarAnim?.visibility = View.GONE
        }
    }

    private fun postionIndexChange(it: Int?) {
        Log.i(TAG, "postionIndexChange: index = $it , myPostion = $postion")
        // If both the index and the own position are null they compare equal, so the star starts
        // but the fade-in below is skipped.
        if (it == postion) {
            startStarAnim()
        } else {
            // Unselected pages hide the star and drop to the same alphas as sum(0): the cover at
            // 0.4 and the rest at 0.
            runOnUiThread {
                dataBinding.idStarAnim.visibility = View.GONE
                dataBinding.idCoverIv.alpha = alpha
                dataBinding.idTitleTv.alpha = 0f
                dataBinding.idCoverBgIv.alpha = 0f
                dataBinding.idSucceedTimeTv.alpha = 0f
            }
        }
        if (null != it && null != postion) {
            if (it == postion) {
                // Page 0 skips the fade while "VIEWAPGE_ANIM_END" is still 0. Any other page, or
                // page 0 once that value has moved on, fades all views in through runnable.
                if (!((postion == 0) && (isAllowAnim()))) {
                    runnable.run()
                }

            }
        }
    }

}
