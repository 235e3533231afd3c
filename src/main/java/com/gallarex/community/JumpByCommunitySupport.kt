/*
 * Gathers the community feature's helpers: page navigation through ARouter, dialog creation,
 * social sharing, data-binding adapters and resource pickers for day and dark mode. Most start
 * methods build a Postcard for a route, add extras under shared keys and call navigation().
 * FRAGMENT_TAG carries the class name of the fragment that a generic container route receives.
 * onLoginRun gates actions behind login and, when an action asks for it, a bound phone, and
 * several navigation and message-code handlers run through it. Mode-dependent getters call
 * isHeatDarkMode() each time, so their results follow the current theme, and medal helpers read
 * the current user's medal state from UserInfoRepository.
 */
package com.gallarex.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.ActivityThreadHelp
import com.fenroren.commonlib.safeGetBaseContext
import com.fenroren.commonlib.bean.AudioEditParams
import com.fenroren.commonlib.bean.MedalInfo
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.bean.MedalProcessInfo
import com.fenroren.commonlib.bean.MedalUserSimpleInfo
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.muduleservice.IPointsService
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.ui.PermissionRequestDialogActivity
import com.fenroren.commonlib.utils.ApkUtil
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.DialogUtils
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast
import com.fenroren.commonlib.view.MultipleImageView
import com.fenroren.commonlib.view.TextTipAlertDialog
import com.fenroren.commonlib.view.TitleTextTipDialog
import com.fenroren.kt.ext.toast
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.gallarex.community.bean.DreamMusicInfo
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.PostArticleBean
import com.gallarex.community.bean.PostSoundInfo
import com.gallarex.community.bean.PostsDetailInfo
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.ShareInfo
import com.gallarex.community.bean.UserExtraInfo
import com.gallarex.community.bean.UserHeartInfo
import com.gallarex.community.client.ICommunitySquareClient
import com.gallarex.community.client.IHolderCommunitySquareClient
import com.gallarex.community.dialog.CancelFollowDialog
import com.gallarex.community.dialog.DeleteCommentTipDialog
import com.gallarex.community.dialog.DeletePostsTipDialog
import com.gallarex.community.dialog.OpenNotifyDialog
import com.gallarex.community.dialog.OtherReportEditDialog
import com.gallarex.community.dialog.ReplyEditDialogFragment
import com.gallarex.community.dialog.ReportSomeThingsDialogFragment
import com.gallarex.community.dialog.ShareDialogFrgament
import com.gallarex.community.dialog.SimpleMoreDialogFragment
import com.gallarex.community.dialog.UserOtherInfoDialog
import com.gallarex.community.fragment.ChooseBgCoverFragment
import com.gallarex.community.fragment.CommentDetailFragment
import com.gallarex.community.fragment.HotTopicsFragment
import com.gallarex.community.fragment.PostsAddFragment
import com.gallarex.community.fragment.PostsEditContentFragment
import com.gallarex.community.fragment.RealTimeHotPostsFragment
import com.gallarex.community.fragment.SelectFollowerFragment
import com.gallarex.community.fragment.TopiceChooseFragment
import com.gallarex.community.fragment.TopiceMainFragment
import com.gallarex.community.fragment.medal.MedalDetailFragment
import com.gallarex.community.fragment.medal.MyMedalAchieveAllFragment
import com.gallarex.community.fragment.medal.OtherUserMedalShowFragment
import com.gallarex.community.fragment.medal.UserMedalListFragment
import com.gallarex.community.fragment.medal.WearMedalFragment
import com.gallarex.community.view.HeartExpandableTextView
import com.gallarex.community.view.LottieAnimationImageView
import com.gallarex.core.androidColorGet
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.base.client.FragmentClient
import com.gallarex.core.util.hide
import com.gallarex.core.util.imageLoadNormal
import com.gallarex.core.util.UiUtil
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.priteza.fenroren.library.utils.SDUtils
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem
import com.tbruyelle.rxpermissions.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import kotlin.math.min

/**
 * Singleton with no mutable fields of its own; any state it reads lives in UserInfoRepository or
 * in the current theme mode.
 */
object JumpByCommunitySupport
{
    const val STAR_BILING_JON = "medals_top_bling.json"

    // mask of all check flags an action may carry
    private const val CHECKS = 268435454
    private const val CONTENT_TAG = "content"
    private const val DATA_TAG = "data"
    // Extra key for the dataType argument of startCommunitySquareActivity, added only when that
    // argument is non-null.
    const val DATA_TYPE_KEY = "data.type"
    // Extra key that gives the container routes (normalfragment, containerfragment and others) the
    // fully qualified class name of a fragment.
    const val FRAGMENT_TAG = "fragment"
    private const val FRIENDS_JSON = "friends.json"
    const val ID_TAG = "id"
    // Flag read by onLoginRun: when an action carries it and the logged-in user has no mobile
    // number, the action is held back and a bind-phone prompt is shown instead.
    const val PHONE_CHECK = 1048576
    // Share type codes accepted by startShareByPlatform; any other string, null included, only
    // shows an unsupported-type toast.
    const val SHARE_TYPE_CIRCLE = "2"
    const val SHARE_TYPE_QQ = "3"
    const val SHARE_TYPE_WB = "4"
    const val SHARE_TYPE_WX = "1"
    const val SHARE_TYPE_ZONE = "5"
    private const val TAB_INDEX = "tab.index"
    private const val TITLE = "title"
    // Extra key for a user id, used by many routes; most put a Long under it, but
    // startFollowAndFavActivity puts an Int.
    const val USER_ID = "arg.user.id"
    // Message codes dispatched by checkCodeBy and checkH5ByCode; any other code is ignored by
    // both.
    const val USER_MEDAL_LEVEL_CODE = 10084
    const val USER_MEDAL_LIST_CODE = 10085

    // Chooses one of four icons from two inputs, theme mode and praise state; for example dark
    // mode and praised gives ic_praise_dark, while day mode and not praised gives
    // ic_praise_normal_day.
    @JvmStatic
    fun getPraiseRes(isPraise : Boolean) : Int
    {
        return if (isHeatDarkMode())
        {
            if (isPraise)
            {
                R.mipmap.ic_praise_dark
            } else
            {
                R.mipmap.ic_praise_normal_dark
            }
        } else
        {
            if (isPraise)
            {
                R.mipmap.ic_praise_day
            } else
            {
                R.mipmap.ic_praise_normal_day
            }
        }
    }

    // Name of the Lottie asset for the post praise animation, chosen from the mode at the time of
    // the call.
    @JvmStatic
    fun praisePostAnimJson() : String
    {
        return if (isHeatDarkMode()) "like_light.json" else "like_dark.json"
    }

    // Name of the Lottie asset for the comment praise animation, chosen from the current mode.
    @JvmStatic
    fun praiseCommentAnimJson() : String
    {
        return if (!isHeatDarkMode()) "likes_light.json" else "likes_dark.json"
    }

    // Name of the Lottie asset for the collect animation, chosen from the current mode.
    @JvmStatic
    fun collectAnimJson() : String
    {
        return if (!isHeatDarkMode()) "collect_light.json" else "collect_dark.json"
    }

    // Same four-way choice as getPraiseRes, applied to the collect icon.
    @JvmStatic
    fun getCollectRes(isCollect : Boolean) : Int
    {
        return if (isHeatDarkMode())
        {
            if (isCollect)
            {
                R.mipmap.ic_collect_dark
            } else
            {
                R.mipmap.ic_collect_narmal_dark
            }
        } else
        {
            if (isCollect)
            {
                R.mipmap.ic_collect_day
            } else
            {
                R.mipmap.ic_collect_normal_day
            }
        }
    }

    // Runs checkLogin only for a logged-in user who passes the checks requested in action. A user
    // who is not logged in is sent to the login page instead, and the runnable is dropped, not
    // queued. A null action skips every extra check.
    @JvmStatic
    fun onLoginRun(
        action : Int? = null,
        context : Context = ActivityThreadHelp.getCurrentApplication(),
        checkLogin : Runnable)
    {
        Log.i("onLoginRun", ": context = $context")
        // The login state is read on each call, so a Runnable made earlier sees the state current
        // at the moment of the call.
        if (UserInfoRepository.instance().isLogin)
        {
            // The infix and binds tighter than > and ==, so these lines test (action and mask);
            // for example, an action equal to PHONE_CHECK passes both tests.
            if (action != null && action and CHECKS > 0)
            {
                if (action and PHONE_CHECK == PHONE_CHECK)
                {
                    // A null or empty mobile number both count as unbound.
                    if (UserInfoRepository.instance().mobile().isNullOrEmpty())
                    {
                        // The dialog uses the context argument, which defaults to the current
                        // application when the caller gives none.
                        DialogUtils.showTextTipAlertDialog(
                            context,
                            "请先绑定手机",
                            "取消",
                            "确定",
                            object : TextTipAlertDialog.OnCancelOrSureListener
                            {
                                override fun sure()
                                {
                                    // Confirming only opens the bind-phone page; the held-back
                                    // action does not run afterwards, so the user must start it
                                    // again.
                                    startBindPhoneActivity()
                                }

                                override fun cancel()
                                {

                                }
                            },
                            null)
                        // Returning here is what keeps checkLogin from running while the phone is
                        // unbound.
                        return
                    }
                }
            }
            // Reached when action is null, carries no flags from the CHECKS mask, lacks
            // PHONE_CHECK, or the user has a mobile number.
            checkLogin.run()

        } else
        {
            startWanToLogin()
        }
    }

    /**
     * 绑定手机
     */
    @JvmStatic
    fun startBindPhoneActivity()
    {
        // Checks login again because this method is also called directly, outside onLoginRun; the
        // member string from the repository is passed on to the bind page.
        if (UserInfoRepository.instance().isLogin)
        {
            ARouter.getInstance()
                   .build("/activity/NewBindPhoneActivity")
                   .withString("member", UserInfoRepository.instance().memberStr)
                   .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                   .navigation()
        } else
        {
            startWanToLogin()
        }

    }

    // The context parameter is never read here; navigation() is called without a context in every
    // case.
    @JvmStatic
    @JvmOverloads
    fun startUserCommunityDetailActivity(
        context : Context? = null, userId : Long, index : Int = 0, userInfo : UserHeartInfo? = null)
    {
        val buildUp = ARouter.getInstance().build("/community2/user/detail")
        if (userInfo != null)
        {
            // An optional UserHeartInfo is attached only when given, so the detail page receives
            // either the id alone or the id together with this object.
            buildUp.withParcelable("USER_old_DETAILE_KEY", userInfo)
        }
        buildUp.withLong(USER_ID, userId)
               .withInt("USER_DETAIL_INDEX_KEY", index)
               .navigation()
    }

    /**
     * 启动个人编辑页面
     */
    @JvmStatic
    fun starUserEditInfoActivity(context : Context? = null, requestCode : Int)
    {
        Log.i("context", "starUserEditInfoActivity: context = $context")
        // Only an Activity can receive the result under requestCode; any other context, or null,
        // opens the same page with no result delivered back.
        if (context is Activity)
        {
            ARouter.getInstance()
                   .build("/activity/NewUserInfoActivity")
                   .withBoolean("isFromCommunity", true)
                   .navigation(context, requestCode)
        } else
        {
            ARouter.getInstance()
                   .build("/activity/NewUserInfoActivity")
                   .withBoolean("isFromCommunity", true)
                   .navigation()
        }
    }


    // Gated by onLoginRun with no action flags, so only login is checked, not the phone. The
    // draft, even a null one, goes through JsonConvert.toJsonString into "arg.data", and DATA_TAG
    // is set to null on purpose.
    @JvmStatic
    @JvmOverloads
    fun startAddPostsActivity(context : Context?, draftInfo : PostArticleBean? = null)
    {
        onLoginRun(checkLogin = Runnable {
            ARouter.getInstance()
                   .build("/community2/singletaskcontainerfragment")
                   .withSerializable(DATA_TAG, null)
                   .withString(
                       "arg.data",
                       JsonConvert.toJsonString(draftInfo)
                   )//草稿
                   .withString(
                       FRAGMENT_TAG,
                       PostsAddFragment::class.java.name
                   )
                   .navigation()

        })
    }

    // Opens the content editor for a result under requestCode, passing the current text and the
    // mentioned-friends JSON under their own keys.
    @JvmStatic
    fun startEditPostsContentActivity(
        context : Activity?, content : String?, friendsJson : String?,
        requestCode : Int)
    {
        ARouter.getInstance()
               .build("/community2/containerfragment")
               .withString(CONTENT_TAG, content)
               .withString(FRIENDS_JSON, friendsJson)
               .withString(FRAGMENT_TAG, PostsEditContentFragment::class.java.name)
               .navigation(context as Activity, requestCode)
    }

    /** The page choosing the user's background cover. */
    @JvmStatic
    fun startChooseBgCoverActivity(context : Context?)
    {
        // Navigates with the context when one is given and without it when context is null.
        val buildUp = ARouter.getInstance()
               .build("/community2/normalfragment")
               .withString(FRAGMENT_TAG, ChooseBgCoverFragment::class.java.name)
        if (context != null) buildUp.navigation(context) else buildUp.navigation()
    }

    @JvmStatic
    fun startUserMedailListActivity(userId : Long)
    {
        // Opens the medal list for the given user, hosted by the generic normalfragment route.
        ARouter.getInstance()
               .build("/community2/normalfragment")
               .withLong(USER_ID, userId)
               .withString(FRAGMENT_TAG, UserMedalListFragment::class.java.name)
               .navigation()
    }

    @JvmStatic
    fun startMedailDetailActivity(medail : Int, medailLevelId : Int? = null)
    {
        // A non-positive medal id returns without navigating. A null level id is sent as -1, so
        // the detail page always gets the MEDAL_LEVEL_ID_KEY extra.
        if (medail <= 0) return
        ARouter.getInstance()
               .build("/community2/normalfragment")
               .withLong(
                   USER_ID,
                   UserInfoRepository.instance().userId
               )
               .withInt("MADEL_ID_KEY", medail)
               .withInt("isHeatDarkMode", 0)
               .withInt("MEDAL_LEVEL_ID_KEY", medailLevelId ?: -1)
               .withString(FRAGMENT_TAG, MedalDetailFragment::class.java.name)
               .navigation()
    }

    @JvmStatic
    fun startTopicChooseActivity(context : Context?, requestCode : Int)
    {
        // Slides the chooser up with push_up_in and returns its result to the calling Activity
        // under requestCode.
        ARouter.getInstance()
               .build("/community2/normalfragmentwithnobg")
               .withString(FRAGMENT_TAG, TopiceChooseFragment::class.java.name)
               .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
               .navigation(context as Activity, requestCode)
    }

    @JvmStatic
    fun startSelectFollowerActivity(context : Context?, requestCode : Int)
    {
        // Same slide-up, for-result pattern as startTopicChooseActivity, hosting
        // SelectFollowerFragment instead.
        ARouter.getInstance()
               .build("/community2/normalfragmentwithnobg")
               .withString(FRAGMENT_TAG, SelectFollowerFragment::class.java.name)
               .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
               .navigation(context as Activity, requestCode)
    }

    // Builds the post-detail route from whatever identifies the post; commentListIndex picks the
    // comment page and commentId is added only when present.
    @JvmStatic
    @JvmOverloads
    fun startPostsDetailActivity(
        context : Context?, id : Long? = null, commentListIndex : Int = 0,
        commentId : Long? = null, info : HeartCommunityPostsInfo? = null)
    {
        // info1 is always created, but it is attached only when info is non-null.
        val info1 = PostsDetailInfo()
        info1.article = info

        val buildUp =
            ARouter.getInstance().build("/community2/postsdetail")
        // The id falls back in order: an explicit id, then info.func_id, then 0; for example id =
        // null with info.func_id = 42 sends 42.
        val postIdLong = id ?: info?.func_id ?: 0L

        var buildUp2 =
            buildUp.withLong(
                "POSTS_ID_KEY",
                postIdLong
            ).withInt(
                "COMMENT_PAGE_KEY",
                commentListIndex
            )
        if (info != null)
        {
            buildUp2 =
                buildUp2.withParcelable("POSTS_INFO_KEY", info1)
        }
        // needAddCommentId reaches the detail page only when commentId is non-null.
        if (commentId != null)
        {
            buildUp2 = buildUp2.withLong(
                "needAddCommentId", commentId
            )
        }

        if (context != null)
        {
            buildUp2.navigation(context)
        } else
        {
            buildUp2.navigation()
        }


    }

    @JvmStatic
    fun startPostsDetailActivityByID(context : Context?, id : Long)
    {
        // The short form of startPostsDetailActivity: the page gets only the post id, with no
        // cached info or comment page.
        val buildUp = ARouter.getInstance().build("/community2/postsdetail")
            .withLong(
                "POSTS_ID_KEY",
                id
            )

        if (context != null)
        {
            buildUp.navigation(context)
        } else
        {
            buildUp.navigation()
        }
    }

    // Opens the quick-login page; onLoginRun and other helpers here send users who are not logged
    // in to it.
    @JvmStatic
    fun startWanToLogin()
    {
        ARouter.getInstance()
               .build("/activity/QuickLoginActivity")
               .navigation()
    }

    // Opens the share sheet for a user profile, passing the id under "user.id".
    fun showShareUserDialog(fragmentClient : FragmentClient, userId : Long)
    {

        val shareDialogFragment = ShareDialogFrgament()

        val bundle = Bundle()
        bundle.putLong("user.id", userId)
        shareDialogFragment.arguments = bundle
        shareDialogFragment.show(fragmentClient.holderFragmentManager, "showShareUserDialog")
    }

    // Same share sheet as showShareUserDialog, keyed for an article under "article.id".
    fun showShareArticleDialog(fragmentClient : FragmentClient, articleId : Long)
    {
        val shareDialogFragment = ShareDialogFrgament()
        val bundle = Bundle()
        bundle.putLong("article.id", articleId)
        shareDialogFragment.arguments = bundle
        shareDialogFragment.show(fragmentClient.holderFragmentManager, "showShareArticleDialog")
    }

    // Maps a share type code to a Umeng platform, for example "1" to WEIXIN and "5" to QZONE, then
    // shares through share().
    @JvmStatic
    fun startShareByPlatform(
        c : Context?, type : String?, shareInfo : ShareInfo,
        callBack : UMShareListener)
    {
        // The nullable context is passed through safeGetBaseContext before it is handed to
        // share().
        val context = c.safeGetBaseContext()
        when (type)
        {
            SHARE_TYPE_WX ->
            {
                share(context, SHARE_MEDIA.WEIXIN, shareInfo, callBack)
            }

            SHARE_TYPE_CIRCLE ->
            {
                share(context, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo, callBack)
            }

            SHARE_TYPE_QQ ->
            {
                share(context, SHARE_MEDIA.QQ, shareInfo, callBack)
            }

            SHARE_TYPE_WB ->
            {
                share(context, SHARE_MEDIA.SINA, shareInfo, callBack)
            }

            SHARE_TYPE_ZONE ->
            {
                share(context, SHARE_MEDIA.QZONE, shareInfo, callBack)
            }

            else ->
            {
                ToastManager.show(CenterTextToast("暂不支持该分享类型"))
            }

        }

    }

    // Wraps shareInfo as a web link: sharer_url is the target, title and desc are copied over, and
    // cover becomes the thumbnail image.
    private fun share(
        context : Context?, shareMedia : SHARE_MEDIA, shareInfo : ShareInfo,
        callBack : UMShareListener)
    {
        val image = UMImage(context, shareInfo.cover)

        //分享链接文本
        val web = UMWeb(shareInfo.sharer_url)
        //分享标题
        web.title = shareInfo.title
        //分享描述
        web.description = shareInfo.desc
        //分享图标
        web.setThumb(image)
        // ShareAction takes an Activity, so the context must be one here; any other type fails the
        // cast.
        ShareAction(context as Activity)
            .setPlatform(shareMedia)//传入平台
            .withMedia(web)
            .setCallback(callBack)//回调监听器
            .share()
    }

    // Creates the more-actions sheet with object type 3 and no second id.
    @JvmStatic
    fun showUserMoreDialog(
        fragmentManager : FragmentManager, userId : Long?,
        isMeBoolean : Boolean) : SimpleMoreDialogFragment
    {
        return SimpleMoreDialogFragment.createInstance(
            fragmentManager,
            3,
            userId,
            null,
            isMeBoolean
        )
    }

    // Opens the main activity, adding each optional tab or index extra only when its argument is
    // non-null; ARTICLE_KEY and DATA_TYPE_KEY follow the same rule.
    @JvmOverloads
    fun startCommunitySquareActivity(
        page : Int? = null, communityTopIndex : Int? = null, communityChosenIndex : Int? = null,
        userIndex : Int? = null, article : String? = null, dataType : Int? = null)
    {
        val build = ARouter.getInstance().build("/activity/MainActivity")
        var routerFinal = build
        if (page != null)
        {
            routerFinal = routerFinal.withInt("main.tab", page)
        }
        if (communityTopIndex != null)
        {
            routerFinal = routerFinal.withInt("TOP_PAGE_KEY", communityTopIndex)
        }
        if (userIndex != null)
        {
            routerFinal = routerFinal.withInt("USER_DETAIL_INDEX_KEY", userIndex)
        }
        if (communityChosenIndex != null)
        {
            routerFinal = routerFinal.withInt("CHOSEN_PAGE_KEY", communityChosenIndex)
        }

        // The current user id is added only for a logged-in user, so the main page sees no USER_ID
        // when nobody is logged in.
        if (UserInfoRepository.instance().isLogin)
        {
            routerFinal = routerFinal.withLong(
                USER_ID,
                UserInfoRepository.instance().userId
            )
        }
        if (article != null)
        {
            routerFinal = routerFinal.withString(ARTICLE_KEY, article)
        }
        if (dataType != null)
        {
            routerFinal = routerFinal.withInt(DATA_TYPE_KEY, dataType)
        }
        routerFinal.navigation()

    }

    // Extra key for the article string in startCommunitySquareActivity.
    const val ARTICLE_KEY = "article"

    @JvmStatic
    fun startHotTopicsActivity()
    {
        ARouter.getInstance()
               .build("/community2/normalfragment")
               .withString(FRAGMENT_TAG, HotTopicsFragment::class.java.name)
               .navigation()
    }

    // Opens the topic main page, with the topic id sent as a Long under ID_TAG.
    @JvmStatic
    fun startTopicDetailActivity(id : Long)
    {
        ARouter.getInstance()
               .build("/community2/topmain")
               .withString(FRAGMENT_TAG, TopiceMainFragment::class.java.name)
               .withLong(ID_TAG, id)
               .navigation()
    }

    /** The topic of this Int id (topic ids come as Int). */
    @JvmStatic
    @JvmName("startTopicDetailActivityOf")
    fun startTopicDetailActivity(id: Int) = startTopicDetailActivity(id.toLong())

    // Extension form: 5.startTopicDetailActivity() opens topic 5 by widening the Int to Long.
    @JvmStatic
    fun Int.startTopicDetailActivity() = startTopicDetailActivity(this.toLong())

    /** The detail of the tapped comment (clickCommentid) with the new reply (targetCommentId) added to it. */
    @JvmStatic
    @JvmName("startCommentDetailActivityOf")
    fun startCommentDetailActivity(targetCommentId: Long, clickCommentid: Long) =
        startCommentDetailActivity(commentId = clickCommentid, needAddCommentId = targetCommentId)

    // Opens the comment detail page for commentId. When no ReplyOperateCommentInfo is given, one
    // is built from postId, target and name.
    @JvmOverloads
    fun startCommentDetailActivity(
        commentId : Long,
        name : String? = null,
        postId : Long = 0,
        info : ReplyOperateCommentInfo? = null,
        target : String? = null,
        needAddCommentId : Long? = null
    )
    {
        // The built reply hint is "回复 " followed by name, so a null name leaves only "回复 " and a
        // null target becomes an empty string.
        val info1 = info ?: ReplyOperateCommentInfo(
            postsId = postId,
            commentId = commentId,
            fromTarget = target ?: "",
            replayTip = "回复 ${name ?: ""}"
        )
        val buildUp = ARouter.getInstance()
                             .build("/community2/normalfragmentwithnobg")
                             .withParcelable(
                                 "SHOW_RECOMMEND_TOP_KEY",
                                 info1
                             )
                             .withString(
                                 FRAGMENT_TAG,
                                 CommentDetailFragment::class.java.name
                             )
                             .withLong(
                                 "POSTS_ID_KEY",
                                 postId
                             )
                             .withLong(
                                 "COMMENT_ID_KEY",
                                 commentId
                             )
            .withString("target",target)
        var buildNext = buildUp
        if (needAddCommentId != null)
            // needAddCommentId is added only when non-null.
            buildNext = buildNext.withLong("needAddCommentId", needAddCommentId)

        buildNext.navigation()
    }

    // Creates the more-actions sheet for any object type, passing the caller's type and id
    // straight through.
    @JvmStatic
    fun showMoreDialogByPosts(
        fragmentManager : FragmentManager, object_type : Int?, id : Long?,
        isMeBoolean : Boolean) : SimpleMoreDialogFragment
    {
        return SimpleMoreDialogFragment.createInstance(
            fragmentManager,
            object_type,
            id,
            null,
            isMeBoolean
        )
    }

    // Creates the report sheet; parentId is passed through even when null.
    @JvmStatic
    fun showReportPosts(fragmentManager : FragmentManager, object_type : Int?,
        id : Long?, parentId: Long? = null) : ReportSomeThingsDialogFragment
    {
        return ReportSomeThingsDialogFragment.createInstance(
            fragmentManager,
            object_type,
            id,
                parentId
        )

    }

    // Opens the follow and fans list on tab tab, with userName as its title; the user id goes in
    // as an Int under USER_ID.
    @JvmStatic
    fun startFollowAndFavActivity(userID : Int, userName : String, tab : Int)
    {
        ARouter.getInstance()
               .build("/community2/followfans")
               .withInt(USER_ID, userID)
               .withInt(TAB_INDEX, tab)
               .withString(TITLE, userName)
               .navigation()
    }

    // Creates the unfollow confirmation for userId and returns it, so the caller can attach
    // listeners.
    @JvmStatic
    fun showUnFollowDialog(fragmentManager : FragmentManager, userId : Long) : CancelFollowDialog
    {
        return CancelFollowDialog.createInstance(fragmentManager, userId)
    }

    // Creates the delete-post confirmation for the post and its owner.
    @JvmStatic
    fun showDeletePostsTipDialog(fragmentManager : FragmentManager, postsId : Long,
        userId : Long) : DeletePostsTipDialog
    {
        return DeletePostsTipDialog.createInstance(fragmentManager, postsId, userId)
    }

    // Creates the delete-comment confirmation; a null target is passed as an empty string.
    @JvmStatic
    fun showDeleteCommentTipDialog(fragmentManager : FragmentManager,
        commentId : Long, postsId : Long, target : String?) : DeleteCommentTipDialog
    {
        return DeleteCommentTipDialog.createInstance(fragmentManager, commentId, postsId,
            target ?: ""
        )
    }

    // Creates the free-text report dialog through OtherReportEditDialog.createInstance; nothing is
    // returned to the caller.
    @JvmStatic
    fun showOtherReportDialog(
        requireActivity : FragmentActivity, object_type : Int,
        operateId : Long)
    {
        OtherReportEditDialog.createInstance(requireActivity, object_type, operateId)
    }

    // A null tip returns without showing anything. When isDark is not given, the current mode
    // decides the toast style.
    @JvmStatic
    fun agreeToast(tip : String?, gravity : Int = 0,
        isDark : Boolean? = null) {
        tip?:return
        ToastManager.show(TopTextWithOKIconToast(tip, isDark ?: isHeatDarkMode(), gravity ))
    }

    // Shows comsg through the toast extension from com.fenroren.kt.ext.
    @JvmStatic
    fun simpleToast(comsg : String?){
        comsg.toast()
    }

    // Data-binding adapter: null text becomes "". HeartExpandableTextView is checked first so that
    // it gets mention highlighting; a plain TextView just gets its text set.
    @BindingAdapter(value = ["setTextExpandableNormal"])
    @JvmStatic
    fun setExpandableText(textView: TextView, str : String?)
    {
        if (textView is HeartExpandableTextView){
            textView.setNeedMention(true)
            textView.setmMentionTextColor(Color.parseColor("#2E9363"))
            textView.setContent(str?:"")
        }else if (textView is ExpandableTextView){
            textView.setContent(str?:"")
        }else{
            textView.text = str?:""
        }
    }

    // Mention highlight color read by setExpandableText2.
    @JvmStatic
    fun atColor() : Int{
        return if (isHeatDarkMode()) Color.parseColor("#2E9363") else Color.parseColor("#2E9363")
    }

    // Same as setExpandableText, except the mention color comes from atColor().
    @BindingAdapter(value = ["setTextExpandableNormal2"])
    @JvmStatic
    fun setExpandableText2(textView: TextView, str : String?)
    {
        if (textView is HeartExpandableTextView){
            textView.setNeedMention(true)
            textView.setmMentionTextColor(atColor())
            textView.setContent(str?:"")
        }else if (textView is ExpandableTextView){
            textView.setContent(str?:"")
        }else{
            textView.text = str?:""
        }
    }

    // A null resource leaves the view's current image unchanged.
    @BindingAdapter(value = ["imageRes"])
    @JvmStatic
    fun setImageRes(lottieAnimationImageView: LottieAnimationImageView, res: Int?)
    {
        if (res != null)
        {
            lottieAnimationImageView.setImageResource(res)
        }
    }

    // Hands the asset name, null included, to the view's setAnimJson.
    @BindingAdapter(value = ["loadAnim"])
    @JvmStatic
    fun bindShowAnim(lottieAnimationImageView: LottieAnimationImageView, show: String?)
    {
        lottieAnimationImageView.setAnimJson(show)
    }


    // Hands the mark, null included, to startAnimByMark; how a repeated value is handled is up to
    // the view.
    @BindingAdapter(value = ["startAnim"])
    @JvmStatic
    fun startAnim(lottieAnimationImageView: LottieAnimationImageView, show: Long?)
    {
        lottieAnimationImageView.startAnimByMark(show)
    }

    // Looks up the points module provider; when the route yields no IPointsService, the as? cast
    // returns null and the comment-complete step is skipped.
    @JvmStatic
    fun showPointTaskHelpOnCommentSucceed()
    {
        val service = ARouter.getInstance().build("/points/module").navigation() as? IPointsService
        if (service != null)
        {
            service.commentComplete()
        }
    }

    // Creates the user-details dialog for the given extra info and returns it.
    @JvmStatic
    fun showUserOtherByPostsDialog(
        fragmentManager : FragmentManager,
        extraInfo : UserExtraInfo
    ) : UserOtherInfoDialog
    {
        return UserOtherInfoDialog.createInstance(fragmentManager, extraInfo)
    }

    // Posts the notification-permission check through UiUtil.post; a null context makes the posted
    // block do nothing.
    @JvmStatic
    fun checkNotifycation(context : Context?)
    {
        UiUtil.post {
            if (context != null)
                OpenNotifyDialog.checkShowOpenNotifyDialog(context)
        }
    }

    // Only warns and does not trim: a length of 299 passes quietly, while 300 or more shows the
    // limit toast.
    @JvmStatic
    fun checkRecommentMax(content : CharSequence?)
    {
        if (content != null && content.length >= 300)
            simpleToast("评论字数限制300字以下哟")
    }

    // Opens the reply editor on the resize-capable route, sliding up, with the reply info as a
    // Parcelable.
    @JvmStatic
    fun startReplayEditActivity(it : ReplyOperateCommentInfo)
    {
        ARouter.getInstance()
               .build("/community2/normalfragmentwithnobgresize")
               .withString(
                   FRAGMENT_TAG,
                   ReplyEditDialogFragment::class.java.name
               )
               .withParcelable(
                   "REPLAY_READY_SHOW_KEY_L",
                   it
               )
               .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
               .navigation()
    }

    // Opens the dream list, adding the already-chosen ids and the action only when each is
    // non-null.
    @JvmOverloads
    fun startDreamListActivity(arr : ArrayList<Int>? = null, action : Int? = null)
    {
        val buildUp = ARouter.getInstance()
                             .build("/community2/dream/list")
        var later: Postcard = buildUp
        if (arr != null)
        {
            later = later.withIntegerArrayList(
                "HAD_CHOOSE_BUNDLE_KEY",
                arr
            )
        }
        if (action != null){
            later = later.withInt("ADD_POST_ACTION_BUNDLE_KEY", action)
        }
        later.navigation()
    }

    // Compares seconds with seconds by integer division of the current millisecond clock; for
    // example a clock of 5999 ms gives 5, so vipExpires 6 returns true and vipExpires 5 returns
    // false.
    @JvmStatic
    fun checkVipTime(vipExpires : Int) : Boolean
    {
        return System.currentTimeMillis() / 1000 < vipExpires
    }

    // Extension form of checkVipTime for an Int expiry value.
    @JvmName("checkVipTimeOf")
    fun Int.checkVipTime(): Boolean = checkVipTime(this)

    // Needs storage write permission first. Without it, the permission activity is started for
    // request code 152 and nothing else runs, so the user must repeat the action after granting.
    // With permission, a non-null info starts the audio share.
    @JvmStatic
    fun startActionByDreamListFragment(
        context : FragmentActivity,
        action : Int?,
        info : DreamMusicInfo?
    )
    {
        if (!context.checkSdPermission())
        {
            context.startActivityForResult(
                Intent(
                    context,
                    PermissionRequestDialogActivity::class.java
                ).putExtra(
                    "permissionType", 9
                ),
                152
            )
            return
        }
        if (info != null)
            shareAudio(context, context.supportFragmentManager, info.asVoiceItem())
    }

    // Asks RxPermissions whether WRITE_EXTERNAL_STORAGE is already granted; it does not request
    // the permission.
    @JvmStatic
    fun Activity.checkSdPermission(): Boolean
    {
        return RxPermissions(this).isGranted("android.permission.WRITE_EXTERNAL_STORAGE")
    }

    // Opens the audio editor only when the recording file exists on this device; otherwise it
    // shows a tip dialog with an empty cancel label.
    private fun shareAudio(activity : Activity, fragmentManager : FragmentManager, itemModel : VoiceItem)
    {
        if (SDUtils.pathIsExist(itemModel.voicePath))
        {
            val params = AudioEditParams()
            params.setFilePath(itemModel.voicePath)
            params.setType(transVoiceType(itemModel.voiceType))
            // The edit always starts at position 0.
            params.setStartPosition(0)

            // The clip is capped at 20 units before scaling by 1000; for example a duration of 45
            // gives duration 20000 and totalDuration 45000, while 12 gives 12000 for both.
            params.duration = min(itemModel.duration, 20) * 1000L
            params.totalDuration = itemModel.duration * 1000L
            ARouter.getInstance()
                   .build("/audio/edit")
                   .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                   .withSerializable("EXTRA_AUDIO_PARAMS", params)
                   .navigation(activity)
        } else
        {
            showTipDialog(
                fragmentManager,
                "未发现录音",
                "录音是敏感数据，仅存本地，不会多设备间同步保存。所以，去另一台设备上找找看？",
                "好",
                ""
            )
        }
    }

    // maps the recorded voice type to the audio editor's type
    private fun transVoiceType(voiceType : Int) : Int
    {
        // For example voiceType 1 becomes 2, 3 stays 3, and 0 or 2 both become 1.
        return when (voiceType)
        {
            1 -> 2
            3 -> 3
            else -> 1
        }
    }

    // Shows a title-and-content tip with no listener, so tapping either button only closes it. All
    // texts travel through the arguments Bundle.
    @JvmStatic
    fun showTipDialog(fragmentManager : FragmentManager, title : String, content : String, sureText : String, cancelText : String)
    {
        val mTitleTextTipDialog = TitleTextTipDialog()
        mTitleTextTipDialog.setOnCancelOrSureListener(null)
        val args = Bundle()
        args.putString("TIP_TITLE", title)
        args.putString("TIP_CONTENT", content)
        args.putString("TIP_SURE_TEXT", sureText)
        args.putString("TIP_CANCEL_TEXT", cancelText)
        // Dark mode here comes from DarkThemeUtils.isDark(), not from isHeatDarkMode() as in the
        // rest of this object.
        args.putBoolean("IS_DARK_MODE", DarkThemeUtils.isDark())
        mTitleTextTipDialog.arguments = args
        mTitleTextTipDialog.show(fragmentManager, "tip")
    }

    @JvmStatic
    fun starNewSleepRunActivity()
    {
        // Opens the sleep run page.
        ARouter.getInstance().build("/sleep/run").navigation()
    }

    @JvmStatic
    fun starSleepReportListActivity()
    {
        // Opens the sleep report list.
        ARouter.getInstance()
            .build("/activity/NewSleepReportListActivity")
            .navigation()
    }

    // Logs the event, then sends one key and value pair to Umeng through UMFactory using the
    // application context; a null key or value is passed on unchanged.
    @JvmStatic
    fun buriedPoint(eventName : String?, key : String?, value : String?)
    {
        Log.i("UMFactory","buriedPoint: eventName = $eventName , para = $key , value = $value")
        UMFactory.staticsEventBuilder(
            ActivityThreadHelp.getCurrentApplication(),
            eventName
        )
            .append(
                key,
                value
            ).commit()
    }

    /** As activity.checkSdPermission(), in the call form (false without an activity). */
    @JvmStatic
    @JvmName("checkSdPermissionOf")
    fun checkSdPermission(activity: Activity?): Boolean = activity?.checkSdPermission() == true

    /** As id.isIdEqualMe(), in the call form. */
    @JvmStatic
    @JvmName("isIdEqualMeOf")
    fun isIdEqualMe(id: Long?): Boolean = id.isIdEqualMe()

    // Null returns false. Otherwise the id is compared with the repository's current user id,
    // without checking the login state.
    @JvmStatic
    fun Long?.isIdEqualMe(): Boolean{
        if (this != null){
            if (this == UserInfoRepository.instance().userId)
                return true
        }
        return false
    }

    // Int form of isIdEqualMe: the id is widened to Long before the same comparison.
    @JvmStatic
    fun Int?.isIdEqualMe(): Boolean{
        if (this != null){
            if (this.toLong() == UserInfoRepository.instance().userId)
                return true
        }
        return false
    }

    // Login-gated: opens all of the user's achieved medals for holderUserId, with
    // provider_model_key set to 4.
    @JvmStatic
    fun startMyMedalAchieveAllActivity(holderUserId: Long){
        onLoginRun(checkLogin = Runnable {
            ARouter.getInstance().build("/community2/normalfragment")
                .withLong(USER_ID, holderUserId)
                .withInt("provider_model_key", 4)
                .withString(
                    FRAGMENT_TAG,
                    MyMedalAchieveAllFragment::class.java.name
                )
                .navigation()
        })

    }

    // Opens another user's medal showcase; the level info is attached only when given.
    @JvmStatic
    fun startOtherUserMedalShowFragmnt(userId: Long, medalLevelId: Int, medalInfo: MedalLevelInfo? = null)
    {
        ARouter.getInstance().build("/community2/normalfragment")
            .withLong(USER_ID, userId)
            .withInt("MEDAL_LEVEL_ID_KEY",medalLevelId)
            .withInt("provider_model_key", 4)
            .apply {
                // Inside apply, the receiver postcard is passed on whether or not this branch
                // runs.
                if (medalInfo != null)
                    withParcelable("MADEL_LEVEL_INFO_KEY", medalInfo)
            }
            .withString(
                FRAGMENT_TAG,
                OtherUserMedalShowFragment::class.java.name
            )
            .navigation()
    }

    // Four-way icon choice from choose and mode; for example chosen in day mode gives
    // ic_choose_1_day.
    @JvmStatic
    fun MedalLevelInfo.simpleChooseRes() : Int{
        val isHeatDarkMode = isHeatDarkMode()
        return if (this.choose) { if (isHeatDarkMode) R.mipmap.ic_choose_1_dark else R.mipmap.ic_choose_1_day } else{ if (isHeatDarkMode) R.mipmap.ic_un_choose_1_dark else R.mipmap.ic_un_choose_1_day }
    }


    // Same choice as the MedalLevelInfo version, read from MedalInfo.choose.
    @JvmStatic
    fun MedalInfo.simpleChooseRes() : Int{
        val isHeatDarkMode = isHeatDarkMode()
        return if (this.choose) { if (isHeatDarkMode) R.mipmap.ic_choose_1_dark else R.mipmap.ic_choose_1_day } else{ if (isHeatDarkMode) R.mipmap.ic_un_choose_1_dark else R.mipmap.ic_un_choose_1_day }
    }

    // Only status 1 gives the green text color; null or any other status gives BL1_30.
    @JvmStatic
     fun MedalProcessInfo?.getWearStrColor():Int{
         if (this == null) return androidColorGet(R.color.BL1_30)
         return if (this.status ==1) Color.parseColor("#A0C782") else androidColorGet(R.color.BL1_30)
    }

    // Background that matches getWearStrColor: status 1 gives the green shape, and null or any
    // other status gives the white one.
    @JvmStatic
     fun MedalProcessInfo?.wearBg() :Int {
         if (this == null) return R.drawable.shape_white_12_10
         return if (this.status ==1) R.drawable.shape_green_8_12_30 else R.drawable.shape_white_12_10
    }

    // Never returns null. A missing stored info gives user 0 with the emptyInfo() placeholder, and
    // a stored info whose medalInfo reports isEmptyValue() has that entry replaced by the
    // placeholder first.
    @JvmStatic
    fun getUserMedalInfo() : MedalUserSimpleInfo{
        val userMedalInfo = UserInfoRepository.instance().getUserMedalInfo()
        val info = if (userMedalInfo != null){

            if (userMedalInfo.medalInfo != null && userMedalInfo.medalInfo?.isEmptyValue() == true){
                // The repository is called again here, so the replacement also reaches the object
                // held in the repository, not only the local reference.
                UserInfoRepository.instance().getUserMedalInfo()?.medalInfo = emptyInfo()
                userMedalInfo.medalInfo = emptyInfo()
            }
            // Returns copy(), so reassigning top-level fields on the result does not alter the
            // object held in the repository.
            userMedalInfo.copy()
        } else null
        return info?: MedalUserSimpleInfo(0, emptyInfo())
    }

    // A medal counts as owned only when it is non-null and its id is positive; emptyInfo() has id
    // 0 and so counts as not owned.
    @JvmStatic
    fun isHadMedal(medal: MedalLevelInfo?): Boolean{
        return if (medal != null && medal.id > 0) true else false
    }

    // Property form of isHadMedal, with a JVM getter named isHadMedalOf.
    val MedalLevelInfo?.isHadMedal: Boolean
        @JvmName("isHadMedalOf") get() = isHadMedal(this)

    // Placeholder medal with id 0 and the day-style resource images as URI strings. It is rebuilt
    // on every call, so callers never share one instance.
    @JvmStatic
    fun emptyInfo() = MedalLevelInfo(
        0,
        ApkUtil.getResUriString(R.mipmap.ic_un_wear_achieve_day, ActivityThreadHelp.getCurrentApplication().resources),
        ApkUtil.getResUriString(R.mipmap.ic_un_had_medal_achieve_day, ActivityThreadHelp.getCurrentApplication().resources),
        medal_info = MedalInfo(),
    )

    // Opens the wear-medal list; a null preselected id is sent as 0.
    @JvmStatic
    @JvmOverloads
    fun startMedalWearListActivity(chooseMedalId: Int? = null) {
        ARouter.getInstance().build("/community2/normalfragmentwithnobg")
            .withInt("MADEL_ID_KEY", chooseMedalId?:0)
            .withString(
                FRAGMENT_TAG,
                WearMedalFragment::class.java.name
            )
            .navigation()
    }


    // Opens the share sheet for a medal level, with three extras for the level, the sharing user
    // and the share type, which defaults to 1.
    @JvmStatic
    fun showShareMedalLevelDialog(
        fragmentClient : FragmentClient,
        shareUserId : Long, medalLevelid: Long = 0L, shareType: Int = 1)
    {

        val shareDialogFragment = ShareDialogFrgament()

        val bundle = Bundle()
        bundle.putLong("MEDAL_LEVEL_ID_KEY", medalLevelid)
        bundle.putLong("MEDAL_LEVEL_SHARE_USER_ID_KEY", shareUserId)
        bundle.putInt("MEDALE_SHARE_TYPE_KEY", shareType)
        shareDialogFragment.arguments = bundle
        // Uses the same fragment tag as showShareArticleDialog.
        shareDialogFragment.show(fragmentClient.holderFragmentManager, "showShareArticleDialog")
    }

    // Null when the user has no stored medal info or that info has no medalInfo.
    @JvmStatic
    fun getUserMedalLevelId(): Int?
    {
        return UserInfoRepository.instance().getUserMedalInfo()?.medalInfo?.id
    }

    // Unpacks a message and forwards its fields to the four-argument checkCodeBy.
    @JvmStatic
    fun checkCodeBy(metaData: MessageMetaData) {
        val code = metaData.code
        // userId is preferred; user_id is used only when userId is null.
        val userId: String? = (metaData.userId?:metaData.user_id)
        checkCodeBy(code,userId, metaData.medal_id, metaData.level_id)
    }

    // LIST code opens a medal list, and LEVEL code opens a medal detail or all achievements; any
    // other code does nothing.
    @JvmStatic
    fun checkCodeBy(code: Int, userId: String?, medalId: Int, levelId:Int) {
        val medalLevel = levelId
        when (code) {
            USER_MEDAL_LIST_CODE -> {
                // With no user id, the current user's own list opens, after a login check.
                if (userId.isNullOrEmpty()){
                    onLoginRun(checkLogin = Runnable {
                        startUserMedailListActivity(UserInfoRepository.instance().userId)
                    })

                }else{
                    // A non-numeric userId makes toLong() throw NumberFormatException, which is
                    // not caught here.
                    startUserMedailListActivity(userId.toLong())
                }
            }

            USER_MEDAL_LEVEL_CODE -> {
                // A positive level id is kept and anything else becomes null; for example medalId
                // 7 with levelId 0 opens medal 7 with level -1.
                if (medalId > 0) {
                    startMedailDetailActivity(medalId, if (medalLevel > 0) medalLevel else null)
                } else {
                    // Without a medal id, all of the current user's achievements open after a
                    // login check.
                    onLoginRun(checkLogin = Runnable {
                        startMyMedalAchieveAllActivity(
                            UserInfoRepository.instance().userId
                        )
                    })
                }
            }
        }
    }

    // Copies the query values that checkCodeBy needs from an H5 link into metaData; other codes
    // leave it untouched.
    @JvmStatic
    fun checkH5ByCode(code: Int, metaData: MessageMetaData, uri: Uri){
        when(code){
            USER_MEDAL_LIST_CODE -> {
                // user_id becomes null when the query has no user_id parameter.
                metaData.user_id = uri.getQueryParameter("user_id")
            }
            USER_MEDAL_LEVEL_CODE -> {
                try{
                    // A missing medal_id gives 0. A non-numeric value throws, which is caught and
                    // printed, so medal_id keeps its earlier value.
                    metaData.medal_id = uri.getQueryParameter("medal_id")?.toInt()?:0
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    // Official badge icon for the current mode.
    @JvmStatic
    fun officailRes(): Int{
        return if (isHeatDarkMode()) R.mipmap.ic_officail_dark else R.mipmap.ic_officail_light
    }

    // True only for a logged-in user viewing their own post; a null userId, or no login, gives
    // false.
    @JvmStatic
    fun isShowViewCountByPost(userId: Long?): Boolean{
        if (UserInfoRepository.instance().isLogin){
            val lUserId = UserInfoRepository.instance().userId
            if (userId!=null && userId == lUserId) return true
        }
        return false
    }

    // Slot 0 shows the medal's base image, but only for an owned medal (id > 0) that has base_img;
    // otherwise it is hidden. Slot 1 always loads cover_small, even when null.
    @BindingAdapter(value = ["loadSmallerMedalImage"])
    @JvmStatic
    fun loadSmallerMedalImage(images: MultipleImageView, info: MedalLevelInfo?)
    {

        val imageView1 = images.getImageViewOrCreate(0)
        if (imageView1 != null)
        {
            if (info != null && info.id > 0) {
                val medal_info = info.medal_info
                if (medal_info?.base_img != null) {
                    imageView1.imageLoadNormal(medal_info?.base_img)
                } else {
                    imageView1.hide()
                }
            } else {
                imageView1.hide()
            }
        }
        val imageView = images.getImageViewOrCreate(1)
        if (imageView != null)
        {
            imageView.imageLoadNormal(info?.cover_small)
        }
    }


    // Slot 0 loads light_img and slot 1 loads cover_big; neither is hidden, so a null info passes
    // null to both loads.
    @BindingAdapter(value = ["loadBigMedalImage"])
    @JvmStatic
    fun loadBigMedalImage(images: MultipleImageView, info: MedalLevelInfo?)
    {
        val imageView1 = images.getImageViewOrCreate(0)
        if (imageView1 != null)
        {
            imageView1.imageLoadNormal(info?.medal_info?.light_img)
        }
        val imageView = images.getImageViewOrCreate(1)
        if (imageView != null)
        {
            imageView.imageLoadNormal(info?.cover_big)
        }
    }

    // values must be at least as long as array; a shorter values array throws
    // ArrayIndexOutOfBoundsException, while extra values are ignored.
    @JvmStatic
    fun loadImages(array: Array<ImageView>, values: Array<Any?>){
        for (i in array.indices){
            array[i].imageLoadNormal(values[i])
        }
    }

    // Maps the function type to a playlist type: 35 gives 2001 and 45 gives 2002.
    @JvmStatic
    fun startMusicListActivity(context: Context?, funcId: Int, funcType: Int){
        val finalType = when(funcType){
            35 -> 2001
            45 -> 2002
            else -> -1
        }
        // Any other funcType returns here, before logging or navigating.
        if (finalType == -1) return
        Log.d("startMusicListActivity", ": funcId = $funcId , funcType = $funcType")
        ARouter.getInstance()
            .build("/activity/OfficialDetailPlayListActivity")
            .withInt("type", finalType)
            .withInt("id", funcId)
            .navigation(context)
    }

    // Music list icon for the current mode.
    @JvmStatic
    fun musicListSrc(): Int{
        return if(isHeatDarkMode()) R.mipmap.ic_music_list_dark else R.mipmap.ic_music_list
    }

    // Title image of the listen page for the current mode.
    @JvmStatic
    fun anyListenTitleSrc(): Int{
        return if(isHeatDarkMode()) R.mipmap.ic_any_listen_title_dark else R.mipmap.ic_any_listen_title
    }

    // Top background of the listen page for the current mode.
    @JvmStatic
    fun anyListenTopBg(): Int{
        return if(isHeatDarkMode()) R.mipmap.ic_any_listen_top_bg_dark else R.mipmap.ic_any_listen_top_bg
    }

    // Second top background of the listen page for the current mode.
    @JvmStatic
    fun anyListenTop2Bg(): Int{
        return if(isHeatDarkMode()) R.mipmap.ic_any_listen_top_bg2_dark else R.mipmap.ic_any_listen_top_bg2
    }

    // Left arrow for the current mode.
    @JvmStatic
    fun anyListenLeftArrow(): Int{
        return if(isHeatDarkMode()) R.mipmap.ic_arrow_left_2_dark else R.mipmap.ic_arrow_left_2_light
    }

    // Returns a clone of the activity's inflater bound to a ContextThemeWrapper, so views inflated
    // through it take the community day or dark theme without changing the activity's own theme.
    fun getCommunityThemeLayoutInflater(requireActivity: Activity): LayoutInflater{
        val contextThemeWrapper =
            ContextThemeWrapper(requireActivity, if (isHeatDarkMode()) R.style.CommunityThemeDark else R.style.CommunityThemeDay)
        return LayoutInflater.from(requireActivity)
            .cloneInContext(contextThemeWrapper)

    }

    // True when the activity implements either square client interface.
    fun isMainSquare(requireActivity: FragmentActivity) = requireActivity is ICommunitySquareClient || requireActivity is IHolderCommunitySquareClient


    // When c is given it becomes PAGE_KEY: 2 gives page 1, 3 gives page 2 and any other value
    // gives 0. A null c adds no PAGE_KEY at all.
    @JvmStatic
    fun startRealTimeHotPostsActivity(c: Int? = null){
        val buildUp = ARouter.getInstance()
            .build("/community2/normalfragment")
            .let{
                if (c!=null){
                    val page = when(c){
                        2 -> 1
                        3 -> 2
                        else -> 0
                    }
                    it.withInt("PAGE_KEY", page)
                }else{
                    it
                }
            }
        buildUp.withString(FRAGMENT_TAG,RealTimeHotPostsFragment::class.java.name)
            .navigation()
    }


    @JvmStatic
    @JvmOverloads
    fun startNewCommmunity(p: (Postcard.()->Postcard?)? = null) {
        // Opens the main activity on tab 1. The optional block can add extras to the postcard; if
        // it returns null, the unchanged postcard is used.
        val buildUp = ARouter.getInstance()
            .build("/activity/MainActivity")
            .withInt(
                "main.tab",
                1
            )
            .let { buildalter->
                p?.invoke(buildalter)?:buildalter
            }
        buildUp.navigation()
    }

    @JvmStatic
    fun startPlayMusicActivity() {
        // Opens the player main page.
        ARouter.getInstance().build("/player/main").navigation()
    }

    @JvmStatic
    fun startPlayMusicDetailActivity(postsSoud: PostSoundInfo?) {
    }

    @JvmStatic
    fun startShareMedal(medalInfo: MedalInfo?) {
    }

    // Lottie asset name for the medal detail burst.
    @JvmStatic
    fun medalDetailBoomJson(): String{
        return "medal_boom.json"
    }

    // Lottie asset name for the medal detail glow.
    @JvmStatic
      fun medalDetailJson(): String{
        return "medal_light.json"
    }
}
