/*
 * Sends search-related screens to their ARouter routes and wraps the request to follow a user.
 * Most entry points build a route, sometimes with a Bundle or extras, and call navigation;
 * drawer-menu screens share startDrawerMenu, which sets tag and menu codes. followUser first goes
 * through onLoginRun, which either runs the action or sends the user to the login route. It then
 * calls the SearchApi follow endpoint and posts a FollowOperateOtto on the OttoBus whether the
 * call succeeds or fails. The Java-facing overloads at the end fill in defaults and hand off to
 * the full versions.
 */
package com.gallarex.search

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.bean.otto.FollowOperateOtto
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast
import com.fenroren.kt.ext.toast
import com.google.gson.Gson
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.sub
import com.priteza.fenroren.library.base.OttoBus
import com.priteza.fenroren.library.model.SearchConfig

/**
 * 搜索路由
 */
object JumpBySearchSupport {
    const val TAG = "searchJump"
    /**
     * 跳转到不同的 activity
     */
    @JvmStatic
    fun startAllMusicActivity(context: Context?) {
        // The context argument is not used; the target screen comes from the drawer route with
        // tag_id 0 and menu.code 1026.
        startDrawerMenu(0, menu_code = 1026)
    }

    /**
     * 跳转到不同的 activity
     */
    @JvmStatic
    fun startRelaxActivity(context: Context?) {
        // Only menu.code is set here, so the bundle carries no tag_id key at all.
        startDrawerMenu(menu_code = 10042)
    }

    @JvmStatic
    fun startILikeActivity(context: Context?) {
        ARouter.getInstance().build("/mys/favourite").navigation()
    }

    @JvmStatic
    fun startHistoryPlaysActivity(context: Context?) {
        ARouter.getInstance().build("/mys/playhistory").navigation()
    }

    /**
     * 推荐的 其他 界面
     */
    @JvmStatic
    fun startRecommendOtherActivity(context: Context?, i: IHolderMessageMetaData) {
        ExtensionCoreMethod.startActivityByFunction(context, i)
    }

    /**
     * Each argument that is not null is written to the bundle under its key, and a null one is
     * left out, so the receiving screen sees a missing key rather than a default value. Navigation
     * exceptions are caught and printed, so a failed route does not crash the caller.
     */
    private fun startDrawerMenu(tag_id: Int? = null, menu_code: Int? = null) {
        val bundle = Bundle()
        tag_id?.let {
            bundle.putInt("tag_id", it)
        }
        menu_code?.let {
            bundle.putInt("menu.code", it)
        }
        try {
            ARouter.getInstance().build("/activity/DrawerMenuPageActivity").with(bundle).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 根据字符串跳转
     */
    @JvmStatic
    fun startActivityByFunctionByStr(context: Context?, info: SearchConfig.SearchPhotoBean) {
        // Adapts the search config bean to IHolderMessageMetaData on the fly: the setters do
        // nothing, and every read of linkMeta parses info.link_meta again with a new Gson
        // instance.
        ExtensionCoreMethod.startActivityByFunction(context, object : IHolderMessageMetaData {
            override var link: String?
                get() {
                return info.link
            }

                set(value) {

            }

            override var linkMeta: MessageMetaData?
                set(value) {

            }

                get() {
                return Gson().fromJson<MessageMetaData?>(info.link_meta, MessageMetaData::class.java)
            }
        })
    }

    /**
     * 就是把特殊处理放到外面， 内部相关的传递给外部使用
     */
    fun <I : IHolderMessageMetaData> I.setClickAction(context: Context?, noActionRun: (I) -> Unit) {
        // link and linkMeta are each read once here. If link is null or empty and the metadata is
        // missing or has code 0, the caller's noActionRun handles the click; otherwise both values
        // go to startActivityByFunction. For example, link "" with code 0 runs noActionRun, while
        // link "" with code 5 navigates.
        this.link.let { it ->
            this.linkMeta.let { lit ->
                if (it.isNullOrEmpty() && (lit == null || lit.code == 0)) {
                    noActionRun(this)
                } else {
                    ExtensionCoreMethod.startActivityByFunction(context, it, lit)
                }
            }
        }
    }

    /**
     * 关注个人
     */
    @JvmStatic
    fun followUser(id: Long, lastFollow: Boolean, state: Int = 1, coLifeCycle: CoLifeCycle?, call: ((Boolean) -> Unit)? = null) {
        // Runs only for a logged-in user, and following one's own id shows a toast without sending
        // a request. On error the event carries the error status or -1 and call gets true; on
        // success it carries the response status or 0 and call gets false, so true here means the
        // request failed.
        onLoginRun(checkLogin = {
            if (id == UserInfoRepository.instance().getUserId()) {
                "关注自己并不能涨粉哦".toast()
            } else {
                CoHttp.api(SearchApi::class.java).followUser(id, state).sub(coLifeCycle, error = {
                    it?.comsg.toast()
                    OttoBus.getInstance().post(FollowOperateOtto(state == 1, lastFollow, it?.status
                            ?: -1, id))
                    call?.invoke(true)
                }, success = {
                    if (state == 1) {
                        agreeToast("已关注")
                    } else {
                        agreeToast("已取消")
                    }
                    OttoBus.getInstance().post(FollowOperateOtto(state == 1, lastFollow, it?.status
                            ?: 0, id))
                    call?.invoke(false)
                })
            }
        })
    }

    /**
     * 提示
     */
    fun agreeToast(tip: String?) {
        // A null tip shows nothing.
        tip ?: return
        ToastManager.show(TopTextWithOKIconToast(tip))
    }

    /**
     * 检查用户结果
     */
    fun onLoginRun(action: Int? = null, context: Context? = null, checkLogin: Runnable) {
        // action and context are not used; a logged-out user is routed to login and checkLogin
        // never runs.
        if (UserInfoRepository.instance().isLogin()) {
            checkLogin.run()
        } else {
            startWanToLogin()
        }
    }

    /** 像登录页面跳转 */
    fun startWanToLogin() {
        ARouter.getInstance().build("/activity/QuickLoginActivity").navigation()
    }

    @JvmStatic
    /** 搜索 activity */
    fun startSearchActivity(searchType: Int = 0, searchTypeTip: String? = null) {
        // SEARCH_TYPE_KEY is always set, but the tip extra is added only when the tip is neither
        // null nor empty.
        ARouter.getInstance()
                .build("/searchNew/main")
                .withInt("SEARCH_TYPE_KEY", searchType)
                .apply {
                    if (!searchTypeTip.isNullOrEmpty()) {
                        withString("SEARCH_TYPE_APPOINT_TEXT_KEY", searchTypeTip)
                    }
                }
                .navigation()
    }

    @JvmStatic
    fun followUser(id: Long, lastFollow: Boolean, state: Int, coLifeCycle: CoLifeCycle?) {
        followUser(id, lastFollow, state, coLifeCycle, null)
    }


    @JvmStatic
    fun followUser(id: Long, lastFollow: Boolean, coLifeCycle: CoLifeCycle?) {
        // Uses state 1, the value the full overload treats as follow, so the success toast reads
        // as followed.
        followUser(id, lastFollow, 1, coLifeCycle, null)
    }

    @JvmStatic
    fun startSearchActivity() {
        startSearchActivity(searchType = 0, searchTypeTip = null)
    }

    @JvmStatic
    fun startSearchActivity(searchType: Int) {
        startSearchActivity(searchType = searchType, searchTypeTip = null)
    }
}
