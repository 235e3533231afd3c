/*
 * Shows a share card for the CoverInfo passed in, with a QR code and a horizontal row of share
 * platforms spaced to fill the screen width. initView binds the cover and measures each platform
 * title to get item widths and one even gap. It then builds the row, where a tap maps the item id
 * to a SHARE_MEDIA, draws the card view into a bitmap and hands that image to ShareAction. The
 * companion starter must put the cover under the same key the field delegate reads.
 */
package com.fenroren.guidegoodsleep.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.ExtensionCommon.dp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast
import com.fenroren.guidegoodsleep.R
import com.fenroren.guidegoodsleep.bean.CoverInfo
import com.fenroren.guidegoodsleep.databinding.FragmentShareCoverBinding
import com.gallarex.community.databinding.ItemTextImageBinding
import com.gallarex.community.dialog.ShareDialogFrgament
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.linearLayoutManager
import com.gallarex.core.base.by.dataByArguments
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.hide
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import kotlin.math.max

class ShareCoverFragment : DataBindingFragment<FragmentShareCoverBinding>() {

    /**
     * The key must match the one startShareCoverActivity uses for withParcelable, or the cover is
     * not found in the arguments.
     */
    private val converInfo: CoverInfo by dataByArguments { "coverInfo_KEY" }

    companion object {
        @JvmStatic
        fun startShareCoverActivity(coverInfo: CoverInfo) {
            // Opens a generic host route and names this class in the "fragment" extra, so the host
            // decides which fragment to show.
            ARouter.getInstance().build("/community2/normalfragmentwithnobg")
                .withString("fragment", ShareCoverFragment::class.java.name)
                .withParcelable("coverInfo_KEY", coverInfo)
                .withTransition(com.gallarex.community.R.anim.push_up_in, com.gallarex.community.R.anim.anim_activity_no_anim)
                .navigation()
        }
    }

    /**
     * Read once when the fragment is created; its order is the row order, and its size sets the
     * gap count used below.
     */
    val mSharePlatformInfo = ShareDialogFrgament.getSharePlatformInfo()

    override fun initView() {
        dataBinding.tvMore.hide()

        dataBinding.idShadowStoke.background = DrawableUtil.getRadiusStrokeDrawable(
            6.dp,
            Color.TRANSPARENT,
            2.dp,
            Color.WHITE,
            0.06f
        )

        dataBinding.idQrcodeIv.setImageBitmap(
            CodeUtils.createImage(
                "https://www.sleepapp.example/statics/redirect?url=2300",
                100.dp, 100.dp, null))
        dataBinding.bean = converInfo

        // allWidth sums the item widths, and markWidth keeps each one so the adapter can size
        // items exactly as they were counted.
        var allWidth = 0f
        val markWidth = mutableListOf<Float>() // 每项宽度
        mSharePlatformInfo.forEach {
            val textPaint = Paint()
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                11f, resources.displayMetrics
            )
            val textWidth = textPaint.measureText(it.title)
            // Item width is the larger of the measured text plus one pixel per character, and
            // 44dp. For example, a 30px title of 2 characters gives 32, so at 3x density the 132px
            // floor wins. The title must be non-null here.
            val max = max((textWidth + (it.title?.length!!)), ConverUtils.dp2px(44f).toFloat())
            allWidth += max
            markWidth.add(max)
        }

        // The gap is (screen width − 60dp − all item widths) / (count − 1). For example, 1080 −
        // 180 − 5×132 = 240, and 240 / 4 gives 60px between five items.
        val inter: Float = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60) - allWidth)* 1f / (mSharePlatformInfo.size - 1)

        dataBinding.idRecyclerView.linearLayoutManager(
            orientation = RecyclerView.HORIZONTAL
        ) {
            // The first lambda sets the title color for dark or light mode. The second gets the
            // item binding d, the platform item i and its position p.
            adapter(mSharePlatformInfo, ItemTextImageBinding::class.java, { d, _ ->
                d.idTitleTv.setTextColor(androidColorGet(if (isHeatDarkMode) R.color.BL1_40 else R.color.BL5_80))
            }, { d, i, p ->
                d.root.layoutParams.width = markWidth[p].toInt()

                d.itvShare.setIconText(i.resCover)
                d.itvShare.setTextColor(Color.parseColor(i.color))

                // Only the last item gets no right margin, so n items and n−1 gaps add up to the
                // width that was planned at 88.
                if ((p + 1) == mSharePlatformInfo.size) {
                    (d.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
                } else {
                    (d.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = inter.toInt()
                }
                d.root.setOnClickListener {

                    // Ids "1" to "5" choose the platform. Any other id leads to the toast below
                    // and the tap does nothing else.
                    val type = when (i.id) {
                        "1" -> {
                            SHARE_MEDIA.WEIXIN
                        }
                        "2" -> {
                            SHARE_MEDIA.WEIXIN_CIRCLE
                        }
                        "3" -> {
                            SHARE_MEDIA.QQ
                        }
                        "4" -> {
                            SHARE_MEDIA.SINA
                        }
                        "5" -> {
                            SHARE_MEDIA.QZONE
                        }
                        else -> {
                            null
                        }
                    }

                    if(type == null){
                        ToastManager.show(CenterTextToast("暂不支持该分享类型"))
                        return@setOnClickListener
                    }

                    val view = dataBinding.idShareCoverParent

                    // The card container is drawn at its current laid-out size into a full-color
                    // bitmap. That image, not a link, is what gets shared.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)

                    // On success a toast shows and disconnect() is called. Errors are only logged,
                    // and start and cancel do nothing.
                    ShareAction(context as Activity?).setPlatform(type)
                        .withMedia(UMImage(requireActivity(), bitmap))
                        .setCallback(object :
                            UMShareListener {
                            override fun onResult(share_media: SHARE_MEDIA) {
                                ToastManager.show(TopTextWithOKIconToast("分享成功"))
                                disconnect()
                            }

                            override fun onStart(share_media: SHARE_MEDIA) {
                            }

                            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                                Log.e("TAG", "TYPE_INVITED_WX onError: " + throwable.message)
                            }

                            override fun onCancel(share_media: SHARE_MEDIA) {
                            }
                        }).share()
                }
            }, true)
        }

        // The cancel and more buttons get the same 8dp rounded background, with a darker color in
        // dark mode.
        if(isHeatDarkMode) {
            dataBinding.tvCancel.background =
                DrawableUtil.getRadiusDrawable(8.dp,androidColorGet(R.color.BD5), 1f)
            dataBinding.tvMore.background =
                DrawableUtil.getRadiusDrawable(8.dp,androidColorGet(R.color.BD5), 1f)
        }else{
            dataBinding.tvCancel.background =
                DrawableUtil.getRadiusDrawable(8.dp,androidColorGet(R.color.BL2), 1f)
            dataBinding.tvMore.background =
                DrawableUtil.getRadiusDrawable(8.dp,androidColorGet(R.color.BL2), 1f)
        }
    }

    override fun initEvent() {
    }
}
