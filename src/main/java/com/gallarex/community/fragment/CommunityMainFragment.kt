/*
 * Hosts the community home screen: a child CommunitySquareFragment in the content container, plus
 * a top bar with an avatar entry and a post button. On view creation it reuses the square fragment
 * found by tag after a state restore, or creates one and adds it on the UI thread. initEvent
 * registers the fragment on the Otto bus. Login and sign-out strings, theme changes and initView
 * all end in updateUserBean, which rebuilds the avatar binding from UserInfoRepository.
 */
package com.gallarex.community.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenroren.commonlib.bean.itf.ICovertInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.ApkUtil
import com.gallarex.community.R
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.JumpByCommunitySupport.buriedPoint
import com.gallarex.community.databinding.FragmentCommunityMainBinding
import com.gallarex.community.JumpByCommunitySupport.startAddPostsActivity
import com.gallarex.community.JumpByCommunitySupport.startUserCommunityDetailActivity
import com.gallarex.community.JumpByCommunitySupport.startWanToLogin
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.vm.EasyClientViewModel
import com.squareup.otto.Subscribe

/**
 * 圈子首页
 */
class CommunityMainFragment : DataBindingFragment<FragmentCommunityMainBinding>() {
    companion object {
        const val ADD_FRAGMENT_KEY = "ADD_FRAGMENT_KEY"
        /**
         * This tag is checked both on restore and just before adding, so a second square fragment
         * is not stacked into the container.
         */
        const val COMMUNITY_SQUARE_TAG = "COMMUNITY_SQUARE_TAG"
        const val USER_DEATIL_TAG = "USER_DEATIL_TAG"

        @JvmStatic
        fun newInstance() = CommunityMainFragment()
    }

    /**
     * Scoped to the activity, so every fragment that asks for it in the same activity gets the
     * same instance.
     */
    val viewmodel by activityViewModels<EasyClientViewModel>()
    /**
     * Set in handlerOnViewCreateSaveInstanceState; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment
    /**
     * Holds the login state captured at the last avatar click.
     */
    var needTopLoginClickFlag = true

    override var themeId: Int?
        get() = if (ExtensionCoreMethod.isHeatDarkMode()) R.style.CommunityThemeDark else R.style.CommunityThemeDay
        set(value) {}

    override fun contentFragmentLayoutId(): Int = R.id.id_content_layout

    override fun handlerOnViewCreateSaveInstanceState(savedInstanceState: Bundle?) {
        // Creates the fragment and returns it right away, while the add runs through
        // runOnUiThread. That call runs the block at once on the UI thread, or posts it otherwise,
        // so the returned fragment may not be added yet.
        val initTopFragment = fun(): CommunitySquareFragment {
            val communitySquareFragment = createCommunitySquareFragment()
            requireActivity().runOnUiThread {
                try {
                    // The parent may have been detached before the block runs; adding children
                    // then would fail.
                    if (!isAdded()) return@runOnUiThread
                    val f = childFragmentManager.findFragmentByTag(COMMUNITY_SQUARE_TAG)
                    if (f == null) {
                        addFragment(communitySquareFragment, COMMUNITY_SQUARE_TAG)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return communitySquareFragment
        }
        // After a rotation, savedInstanceState is non-null and the restored child is found by tag
        // and reused. On first launch a new one is created.
        this.fragment =
                if (savedInstanceState != null) {
                    val f = childFragmentManager.findFragmentByTag(COMMUNITY_SQUARE_TAG)
                    if (f == null) {
                        initTopFragment()
                    } else {
                        f
                    }
                } else {
                    initTopFragment()
                }
    }

    private fun createCommunitySquareFragment(): CommunitySquareFragment = CommunitySquareFragment.newInstance()


    override fun initView() {
        dataBinding.idPlusLayout.idUserCoverLayout.setOnClickListener {
            buriedPoint("new_community_clicks", "click_menu", "我的")
            // Login is re-read on every click: a logged-in user opens their detail page by user
            // id, and others go to the login flow.
            needTopLoginClickFlag = UserInfoRepository.instance().isLogin()
            if (needTopLoginClickFlag) {
                startUserCommunityDetailActivity(this.requireContext(), UserInfoRepository.instance().getUserId())
            } else {
                startWanToLogin()
            }
        }
        dataBinding.idPlusLayout.idPlusTopiceIv.setOnClickListener {
            buriedPoint("new_community_clicks", "click_menu", "发帖")
            // No login check happens here before opening the post screen.
            startAddPostsActivity(it.context)
        }
        updateUserBean()
    }

    override fun updateDarkMode(view: View, isDarkMode: Boolean) {
        // Icons and colour follow the isDarkMode argument, but the default avatar in
        // updateUserBean re-reads ExtensionCoreMethod.isHeatDarkMode instead.
        dataBinding.idPlusLayout.idPlusTopiceIv.setImageResource(if (isDarkMode) R.mipmap.ic_post_topic_dark else R.mipmap.ic_post_topic_light)
        dataBinding.idPlusLayout.idParentBgLayout.setImageResource(if (isDarkMode) R.mipmap.ic_main_b_bg_dark else R.mipmap.ic_main_b_bg_day)
        dataBinding.idPlusLayout.idMineTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkMode) R.color.BL1 else R.color.BL5))
        updateUserBean()
    }

    @Subscribe
    fun onMessage(subString: String) {
        // Every string event is logged, but only the two exact values below refresh the avatar.
        Log.i(TAG, "checkLoginBySubString: subString  = $subString")
        when {
            subString == "loginSuccess" -> {
                updateUserBean()
            }
            subString == "signOut" -> {
                updateUserBean()
            }
        }
    }

    private fun updateUserBean() {
        // Returns when not attached, because the fallback cover reads resources.
        if (!isAdded())
            return
        dataBinding.idPlusLayout.setBean(object : ICovertInfo {
            override fun getCover(): String {
                // A logged-in user gets their avatar; otherwise the default image resource URI is
                // chosen by dark mode.
                return if (UserInfoRepository.instance().isLogin()) UserInfoRepository.instance().avatar() else if (ExtensionCoreMethod.isHeatDarkMode()) ApkUtil.getResUriString(R.mipmap.ic_default_user_dark, resources) else ApkUtil.getResUriString(R.mipmap.ic_default_user_day, resources)
            }

            // Uses the repository's user id whether or not anyone is logged in.
            override fun getAttributeId() = UserInfoRepository.instance().getUserId().toString()
        })
    }

    @Subscribe
    fun onMessage(otto: PostsOperateOtto) {
    }

    override fun initEvent() {
        // Registering is what lets the two @Subscribe methods receive bus events.
        ExtensionCoreMethod.registerOtto(this)
    }

}
