/*
 * Shows a dialog with a horizontal row of five share platforms, fetches the share data for an
 * article, a user or a medal, and passes it to a platform share call or to the system chooser.
 * Arguments are copied into fields by setArguments. initView then sizes the row and calls
 * checkShareBusiness, which sends exactly one request chosen by priority. Each successful request
 * stores its result in shareInfo, which the platform taps and the "more" button read; until it
 * arrives, those taps do nothing. A failed request, or arguments that match no case, shows a toast
 * and dismisses the dialog.
 */
package com.gallarex.community.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.api.MedalAchieveApi
import com.gallarex.community.bean.ShareInfo
import com.gallarex.community.bean.SharePlatformInfo
import com.gallarex.community.business.itf.IShareClick
import com.gallarex.community.databinding.DialogShare2Binding
import com.gallarex.community.databinding.ItemTextImageBinding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.linearLayoutManager
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.fragment.DataBindingDialogFragment
import com.gallarex.core.util.ScreenUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlin.math.max

class ShareDialogFrgament: DataBindingDialogFragment<DialogShare2Binding>() {
    companion object {
        /**
         * Bundle keys read in setArguments; the medal keys there are written as literal strings
         * instead of constants.
         */
        const val ARTICLE_ID = "article.id"
        const val USER_ID ="user.id"

        @JvmStatic
        fun getSharePlatformInfo (): MutableList<SharePlatformInfo> {
            val ary = mutableListOf<SharePlatformInfo>()
            val weixin = SharePlatformInfo().apply {
                this@apply.id = "1"
                this@apply.color = "#55CA69"
                this@apply.resCover = "&#xe676;"
                this@apply.title = "微信好友"
            }
            ary.add(weixin)

            val weixinGroup1 = SharePlatformInfo().apply {
                this@apply.id = "2"
                this@apply.color = "#55CA69"
                this@apply.resCover = "&#xe677;"
                this@apply.title = "朋友圈"
            }
            ary.add(weixinGroup1)

            val qq1 = SharePlatformInfo().apply {
                this@apply.id = "3"
                this@apply.resCover = "&#xe675;"
                this@apply.color = "#6DB9FE"
                this@apply.title = "QQ好友"
            }
            ary.add(qq1)

            val WEIBO = SharePlatformInfo().apply {
                this@apply.id = "4"
                this@apply.resCover = "&#xe67a;"
                this@apply.color = "#E5745F"
                this@apply.title = "微博"
            }
            ary.add(WEIBO)

            val qqZone1 = SharePlatformInfo().apply {
                this@apply.id = "5"
                this@apply.resCover = "&#xe67e;"
                this@apply.color = "#FFCD00"
                this@apply.title = "QQ空间"
            }
            ary.add(qqZone1)

            return ary
        }
    }

    /**
     * Read once when the instance is constructed, so a theme change while the dialog is open does
     * not recolor it.
     */
    val isDarkMode = ExtensionCoreMethod.isHeatDarkMode()

    private val mSharePlatformInfo = getSharePlatformInfo()

    /**
     * -1 means absent. checkShareBusiness tests articleID first, then userID, then the medal type.
     */
    var articleID: Long = -1L

    var userID: Long = -1L

    var medalLevelId : Long = -1L

    // 勋章分享类型，0 表示不是勋章分享
    var shareMedaleType = 0

    /**
     * Sent to medalsShare as an Int.
     */
    var shareUserId: Long = -1L

    /**
     * Overriding setArguments fills the fields as soon as arguments are attached, before initView
     * runs. Missing keys keep the -1 or 0 sentinels.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.run {
            articleID = getLong(ARTICLE_ID, -1)
            userID = getLong(USER_ID, -1)
            /*勋章*/
            medalLevelId = getLong("MEDAL_LEVEL_ID_KEY", -1)
            shareUserId = getLong("MEDAL_LEVEL_SHARE_USER_ID_KEY", -1)
            shareMedaleType = getInt("MEDALE_SHARE_TYPE_KEY", 0)
        }
    }

    /**
     * Set by whichever request succeeds. It stays null while loading or when the body is null, and
     * clicks that need it return without acting.
     */
    var shareInfo: ShareInfo? = null

    override fun initView() {
        dataBinding.tvCancel.setTextColor(Color.parseColor(if (isDarkMode) "#66FFFFFF" else "#161731"))
        dataBinding.tvMore.setTextColor(Color.parseColor(if (isDarkMode) "#66FFFFFF" else "#161731"))

        dataBinding.tvCancel.background = DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(8f),
            Color.parseColor(if (isDarkMode) "#302F33" else "#F6F7FC"),
            1f
        )

        dataBinding.tvMore.background = DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(8f),
            Color.parseColor(if (!isDarkMode) "#F6F7FC" else "#302F33"),
            1f
        )

        setCancelable(true)

        // Width pass: each cell's width is stored in ary in the same order as mSharePlatformInfo,
        // and allLeftWith sums them for the gap calculation below.
        var allLeftWith = 0f
        val ary = mutableListOf<Float>().apply {
            mSharePlatformInfo.forEach {
                val txtPaint = Paint().apply {
                    this@apply.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        11f,
                        resources.displayMetrics)
                }

                // Text width at 11sp plus one pixel per character as padding; for example, a title
                // measuring 40px with 4 characters gives 44.
                val length = txtPaint.measureText(it.title) + it.title?.length!!
                // A cell is never narrower than dp2px(44f). If that returns 132, then a 44px title
                // still gets a 132px cell.
                val withs = max(  ConverUtils.dp2px(44f).toFloat(), length)
                allLeftWith += withs
                add(withs)
            }
        }

        // The leftover row width is split evenly into size-1 gaps. For example, with a 1080px
        // screen, 180 for the side padding and five 132px cells (660 in total), each gap is
        // (1080-180-660)/4 = 105px.
        val space = (ScreenUtil.screenWidth - ScreenUtil.dp2px(60) - allLeftWith) * 1f / (mSharePlatformInfo.size - 1)

        dataBinding.idRecyclerView.linearLayoutManager(LinearLayoutManager.HORIZONTAL) {
            ExtensionCoreMethod.adapter(mSharePlatformInfo, ItemTextImageBinding::class.java, { _, _ ->
            }, { binding, bean, index ->
                binding.root.layoutParams.width = ary[index].toInt()
                binding.itvShare.setIconText(bean.resCover)
                binding.itvShare.setTextColor(Color.parseColor(bean.color))
                binding.idTitleTv.setTextColor(
                    Color.parseColor(if (isDarkMode) "#66FFFFFF" else "#CC161731")
                )

                // The last cell gets no right margin, so the cells plus the size-1 gaps fill
                // exactly the width used in the gap calculation.
                if (index + 1 == mSharePlatformInfo.size) {
                    (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        this.rightMargin = 0
                    }
                } else {
                    (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        this.rightMargin = space.toInt()
                    }
                }

                binding.root.setOnClickListener {
                    // Taps before shareInfo arrives are ignored; no request is retried from here.
                    shareInfo?.run {
                        JumpByCommunitySupport.startShareByPlatform(
                            it.context,
                            bean.id,
                            this,
                            object :UMShareListener {
                                override fun onStart(share_media: SHARE_MEDIA) {

                                }

                                override fun onResult(share_media: SHARE_MEDIA) {
                                    ToastManager.show(TopTextWithOKIconToast("分享成功"))
                                }

                                override fun onError(
                                    share_media: SHARE_MEDIA,
                                    throwable: Throwable
                                ) {
                                    // Share errors are only logged; the dialog stays open.
                                    Log.e("TAG", "TYPE_INVITED_WX onError: ${throwable.message}")
                                }

                                override fun onCancel(share_media: SHARE_MEDIA) {

                                }
                            }
                        )
                    }
                }
            }, true)
        }

        // Exposes clickHelp to the layout binding for the cancel and "more" actions.
        dataBinding.business = clickHelp

        // Runs after the row is built, so a dismiss caused by bad arguments happens on a fully
        // set-up view.
        checkShareBusiness()
    }

    private fun checkShareBusiness() {
        // Order decides precedence: an article id wins over a user id, which wins over a medal
        // type, and only one request is sent.
        when {
            this.articleID != -1L -> requestArticleShareInfo(articleID)
            this.userID != -1L -> requestUserShareInfo(userID)
            shareMedaleType != 0 -> requestMedalLevelIdInfo()
            else -> ToastManager.show(CenterTextToast("参数错误！！"))
                .run {
                    // run executes the dismiss right after the toast is shown, whatever show
                    // returns.
                    dismissAllowingStateLoss()
                }
        }
    }
    /*勋章分享*/
    private fun requestMedalLevelIdInfo() {
        // The medal level id is sent only for type 1; any other non-zero type sends null in its
        // place. shareUserId is narrowed to Int.
        val mrdalLevelIdInfo = CoHttp.api(MedalAchieveApi::class.java)
            .medalsShare(shareUserId.toInt(),
            if (shareMedaleType == 1) medalLevelId.toInt() else null)
        mrdalLevelIdInfo.run {
            // sub is tied to this fragment as the lifecycle. On failure it shows the server
            // message and closes the dialog.
            sub(lifeCycle = this@ShareDialogFrgament, failFun = {
                ToastManager.show(CenterTextToast(it?.comsg))
                    .run { this@ShareDialogFrgament.dismissAllowingStateLoss() }
            }, succFun = {
                it?.apply {
                    // A null body leaves shareInfo as it was.
                    shareInfo = this
                }
            })
        }
    }

    /**
     * Click target for the layout binding; all three actions end in either a share or a dismiss.
     */
    private val clickHelp = object : IShareClick {
        override fun shareMoreClick(v: View?) {
            //分享按钮
            if (shareInfo == null) return
            Intent(Intent.ACTION_SEND).apply {
                this.type = "text/plain"
                // Only sharer_url goes into the plain-text intent; the chooser lets the user pick
                // any app that accepts ACTION_SEND.
                this.putExtra(Intent.EXTRA_TEXT, shareInfo?.sharer_url)
            }.run {
                startActivity(Intent.createChooser(this, "分享"))
            }
        }

        override fun itemClick(v: View?, info: SharePlatformInfo?) {
            //分享
            cancelClick(v)
        }

        override fun cancelClick(v: View?) {
            this@ShareDialogFrgament.dismissAllowingStateLoss()
        }

    }

    private fun requestUserShareInfo(userID: Long) {
        // Fetches share data for a user profile. A success stores it in shareInfo; an error toasts
        // the message and closes the dialog. Cache and start/complete events are ignored.
        CoHttp.api(CommunityApi::class.java)
                .shareUser(userID)
                .call(this@ShareDialogFrgament, object :CoCallBack<ShareInfo> {
                    override fun onStart() {

                    }

                    override fun onSuccess(data: ShareInfo?) {
                        shareInfo = data
                    }

                    override fun onError(error: CoApiError?) {
                        ToastManager.show(CenterTextToast(error?.comsg))
                            .run {
                                this@ShareDialogFrgament.dismissAllowingStateLoss()
                            }
                    }

                    override fun onComplete() {

                    }

                    override fun onCache(cacheData: ShareInfo?) {

                    }

                })
    }

    private fun requestArticleShareInfo(articleID: Long) {
        // Same flow as requestUserShareInfo, but for an article id; the two differ only in the API
        // method they call.
        CoHttp.api(CommunityApi::class.java)
                .shareArticle(articleID)
                .call(this@ShareDialogFrgament, object :CoCallBack<ShareInfo> {
                    override fun onStart() {

                    }

                    override fun onSuccess(data: ShareInfo?) {
                        shareInfo = data
                    }

                    override fun onError(error: CoApiError?) {
                        ToastManager.show(CenterTextToast(error?.comsg))
                            .run {
                                this@ShareDialogFrgament.dismissAllowingStateLoss()
                            }
                    }

                    override fun onComplete() {

                    }

                    override fun onCache(cacheData: ShareInfo?) {

                    }

                })
    }

    override fun initEvent() {

    }
}
