/*
 * Profile screen that hosts UserCommunityDetailFragment, giving it the intent extras as arguments
 * and passing them to ViewModelFragment.composeProvider before the fragment is added. As an
 * IHolderArguments<Bundle> it exposes the intent extras as its arguments, and it declares userId
 * through dataByArguments with the key arg.user.id. After creation it records whether the viewed
 * profile is the current user's own, and activity results go to
 * CommunitySquareActivity.checkRequestCode.
 */
package com.gallarex.community.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.fragment.UserCommunityDetailFragment
import com.gallarex.core.base.activity.BaseHeartActivity
import com.gallarex.core.base.by.dataByArguments
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.itf.holder.IHolderArguments
import com.jaeger.library.StatusBarUtil

/**
 * 个人主页
 */
 class UserCommunityDatilActivity :
    BaseHeartActivity(),
    IHolderArguments<Bundle> {

     lateinit var fragment: Fragment
     val userId: Long? by dataByArguments { "arg.user.id" }

     companion object {
         const val MAIN_FRAGMEN_TAG = "UserMessageFragment_TAG"
     }
     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0)
         // The light-mode flag is always false here, unlike the other hosts, which follow the
         // dark-mode setting.
         StatusBarUtils.statusBarLightMode(this, false)
         checkOrder(savedInstanceState)
         umengCheck()
     }

     private fun umengCheck() {
         // One visit event is sent, its label chosen by whether isIdEqualMe(userId) holds.
         if (JumpByCommunitySupport.isIdEqualMe(userId)){
             JumpByCommunitySupport.buriedPoint("new_community_visit", "visit_personal_page", "我的主页")
         }else{
             JumpByCommunitySupport.buriedPoint("new_community_visit", "visit_personal_page", "他人主页")
         }
     }

     override fun initLayoutResId(): Int {
        return R.layout.activity_fragment_1
    }

     override fun initTheme(): Int {
         return R.style.CommunityThemeDay
     }

     override fun darkTheme(): Int {
         return R.style.CommunityThemeDark
     }

     override fun onActivityResult(
         requestCode: Int,
         resultCode: Int,
         data: Intent?
     ) {
         super.onActivityResult(requestCode, resultCode, data)
         // Results go to CommunitySquareActivity.checkRequestCode, not to the hosted fragment.
         CommunitySquareActivity.checkRequestCode(this , requestCode , resultCode , data)
     }
     /**
      * 检查
      */
     private fun checkOrder(savedInstanceState: Bundle?) {
         if (savedInstanceState == null) {
             supportFragmentManager.beginTransaction().add(
                 R.id.id_content_layout,
                 UserCommunityDetailFragment.newInstance().apply {
                     arguments = intent.extras
                     // composeProvider is called after arguments are set, so it receives the
                     // extras, which are null only when the intent had none.
                     ViewModelFragment.composeProvider(this , this.arguments , true)
                     this@UserCommunityDatilActivity.fragment = this
                 }, MAIN_FRAGMEN_TAG
             )
                 .commitAllowingStateLoss()
         } else {

             // After recreation the fragment is found by tag; !! throws if it was not restored.
             this.fragment =
                 supportFragmentManager.findFragmentByTag(MAIN_FRAGMEN_TAG)!!
         }

     }

    /**
     * 传递数据
     */
    override fun handlerArguments() {

    }

    override fun putArguments(arguments: Bundle) {

    }

    override fun getArguments(): Bundle? {
       // The holder's arguments are the launching intent's extras, the same source the fragment's
       // arguments come from.
       return intent.extras
     }
 }
