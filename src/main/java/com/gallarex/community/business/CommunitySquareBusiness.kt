/*
 * Supports the community square screen in three ways: layout tweaks for tip headers, bus
 * broadcasts when a post is added, and analytics for tab switches. `openReport` watches two
 * saved-state page indexes and reports a visit event for each tab index it recognises.
 * `handlerOnNewIntent` reads a post from an incoming bundle for a few data types, broadcasts it,
 * stores it on the view model and moves the page to the new-post position. It then may show the
 * notification-permission dialog. The companion constants are keys shared with other code.
 */
package com.gallarex.community.business

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.business.itf.ICommunitySquareMainBusiness
import com.gallarex.community.databinding.LayoutSquareTipTitleBinding
import com.gallarex.community.dialog.OpenNotifyDialog
import com.gallarex.community.viewmodel.itf.ICommunitySquareViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.liveSaveStateObserver
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.util.ScreenUtil
import com.priteza.fenroren.library.base.OttoBus

class CommunitySquareBusiness : BaseMapBusiness<ICommunitySquareViewModel>(), ICommunitySquareMainBusiness {
    companion object {
        const val POSTION_KEY = "postion_KEY"
        const val LIKES_OPERATE_KEY_L:String = "LIKES_OPERATE_KEY"
        const val COLLECTECT_OPERATE_KEY_L:String = "CONNECT_OPERATE_KEY"
        const val PLAY_MUSIC_INFO_KEY = "PLAY_MUSIC_INFO_KEY"
        /**
         * Sets 22 dp start and end margins only when the root already has `MarginLayoutParams`.
         * Other layout-param types are left unchanged.
         */
        fun sumLayoutSquareTipTitleBinding(databinDing: LayoutSquareTipTitleBinding) {
            databinDing.root.layoutParams.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    marginStart = ScreenUtil.dp2px(22)
                    marginEnd = ScreenUtil.dp2px(22)
                }
            }
            // The margins are changed in place on the existing params object, so a layout request
            // is needed for them to take effect.
            databinDing.root.requestLayout()
        }
        /**
         * Broadcasts the post's `func_id` with operate type 8 and this class as the target, so
         * subscribers on the shared `OttoBus` can react to the added post.
         */
        fun ottoPostAddSucced(info: HeartCommunityPostsInfo) {
            OttoBus.getInstance().post(
                PostsOperateOtto(
                    info.func_id,
                    operateType = 8,
                    target = "CommunitySquareBusiness",
                    operateBoolean = true
                )
            )
        }
    }

     fun openReport(lifecycleOwner: LifecycleOwner){
          // Observes the top-level tab index kept in the agent's saved state, tied to the given
          // lifecycle. Index 1 and values above 2 report nothing, while null is only logged.
          liveSaveStateObserver("TOP_PAGE_KEY",lifecycleOwner,getIAgent()) { values: Int? ->
              Log.d("CommunitySquareActivity", "easyClientViewModel2: TOP_PAGE_KEY values = $values")
              when {
                  values == null -> {
                      Log.d(TAG, "afterHandlerBusiness: TOP_PAGE_KEY index = $values")
                  }
                  values == 0 -> {
                      JumpByCommunitySupport.buriedPoint(
                          "new_community_visit",
                          "visit_posts_list",
                          "关注tab"
                      )
                  }
                  values == 1 -> {

                  }
                  values == 2 -> {
                      JumpByCommunitySupport.buriedPoint(
                          "new_community_visit",
                          "visit_posts_list",
                          "最新tab"
                      )
                  }
              }
          }
          // Observes the featured sub-tab index. Each of 0 to 3 reports its own label; the
          // branches test exact values, so their order does not matter, and other values are
          // ignored.
          liveSaveStateObserver("CHOSEN_PAGE_KEY",lifecycleOwner,getIAgent()) { values: Int? ->
              Log.d("CommunitySquareActivity", "easyClientViewModel2: CHOSEN_PAGE_KEY values = $values")
              when {
                  values == null -> {
                      Log.d(
                          TAG,
                          "afterHandlerBusiness: TOP_PAGE_KEY index = $values"
                      )
                  }
                  values == 0 -> {
                      JumpByCommunitySupport.buriedPoint(
                          "new_community_visit",
                          "visit_posts_list",
                          "精选-综合tab"
                      )
                  }
                  values == 2 -> {
                      JumpByCommunitySupport.buriedPoint(
                          "new_community_visit",
                          "visit_posts_list",
                          "精选-梦话tab"
                      )
                  }
                  values == 1 -> {
                      JumpByCommunitySupport.buriedPoint(
                          "new_community_visit",
                          "visit_posts_list",
                          "精选-白噪音tab"
                      )
                  }
                  values == 3 -> {
                      JumpByCommunitySupport.buriedPoint(
                          "new_community_visit",
                          "visit_posts_list",
                          "精选-播单tab"
                      )
                  }
              }
          }
    }
    fun handlerOnNewIntent(bundle:Bundle?,context: Context?,isCreateJoin:Boolean = false){
        Log.d(TAG, "handlerOnNewIntent: 1")
        // Returns before any work, including the notification dialog check, when the bundle is
        // null or has no "article" string.
        val string = bundle?.getString("article")?:return
        Log.d(TAG, "handlerOnNewIntent: 2")
        // A missing "data.type" reads as -1 and, like any type other than 3301 to 3303, skips the
        // post handling but still reaches the dialog check below.
        when(bundle.getInt("data.type",-1)){
            3301,
            3302,
            3303 -> {
                Log.d(TAG, "handlerOnNewIntent: 3")
                val info = ExtensionCoreMethod.fromJson<HeartCommunityPostsInfo>(string,
                    HeartCommunityPostsInfo::class.java)
                ottoPostAddSucced(info)
                // The post is stored in `newPostDalay` before the page switch and copied to
                // `newPosts` only afterwards. Observers of `newPosts` therefore see it after the
                // page index has changed.
                getIAgent().newPostDalay = info
                Log.d(TAG, "handlerOnNewIntent: 4")
                getIAgent().setCommunitPageByIndexType(5, 2)
                getIAgent().newPosts = getIAgent().newPostDalay
                Log.d(TAG, "handlerOnNewIntent: 7")

               // Reports the poster's membership status, with one label for an active VIP and
               // another for everyone else.
               if(UserInfoRepository.instance().isVip()) JumpByCommunitySupport.buriedPoint("new_community_user_status",
                   "post_user_status",
                   "有效会员"
               )
                else JumpByCommunitySupport.buriedPoint("new_community_user_status",
                   "post_user_status",
                   "已过期会员"
               )
            }
        }
        Log.d(TAG, "handlerOnNewIntent: 8")
        // The dialog check is skipped when no context is passed in.
        if(context!=null) {
            OpenNotifyDialog.checkShowOpenNotifyDialog(context)
        }
    }
}
