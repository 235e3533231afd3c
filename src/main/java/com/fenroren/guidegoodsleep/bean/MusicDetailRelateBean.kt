/*
 * Holds the related content of a detail page: an optional article, a list of posts and a list of
 * recommendations, all serializable. Each of the three item types keeps a link and its link
 * metadata, and exposes link_meta through the linkMeta property of IHolderMessageMetaData. Posts
 * decide whether to show a go-to control and build a rounded background from an optional color
 * string. Recommendations derive a show type from their free, new and coin flags and the user's
 * VIP state, then map it to a lock icon, a text label and a label background.
 */
package com.fenroren.guidegoodsleep.bean

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.guidegoodsleep.R
import com.fenroren.kt.ext.isNull
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.util.ScreenUtil
import java.io.Serializable

// 详情页-相关数据
data class MusicDetailRelateBean(
    val article: Article?,
    val posts: List<Post>?,
    val recommends: List<Recommend>?
) : Serializable {


    data class Article(
        val cover: String?,
        val func_id: Int,
        val func_type: Int,
        override var link: String?,
        var link_meta: MessageMetaData?,
        val title: String?
    ) : Serializable, IHolderMessageMetaData {

        /**
         * Reads and writes the link_meta field, so a change through either name is seen through
         * the other; Post and Recommend do the same.
         */
        override var linkMeta: MessageMetaData?
            get() = link_meta
            set(value) {
                link_meta = value
            }

        /**
         * Calls the startActivity extension from ExtensionCoreMethod with this article as its
         * receiver.
         */
        fun onClick() {
            with(ExtensionCoreMethod) {
                this@Article.startActivity()
            }
        }
    }


    data class Post(
        val author: Author,
        @get:JvmName("getColor") val color_2: String?,
        val content: String,
        val func_id: Int,
        val func_type: Int,
        override var link: String?,
        var link_meta: MessageMetaData?
    ) : Serializable, IHolderMessageMetaData {

        override var linkMeta: MessageMetaData?
            get() = link_meta
            set(value) {
                link_meta = value
            }

        // 有链接且链接元数据存在、code 不为 0 时显示
        fun isShowGotoLOok(): Boolean {
            // When link_meta is null, the safe call gives null, and null != 0 is true, so only the
            // isNull check keeps a missing metadata object from showing the control.
            return !link.isNullOrEmpty() && !isNull(link_meta) && link_meta?.code != 0
        }

        fun bg(): Drawable? {
            // The 12 dp corner radius is converted once and used by all four branches.
            val r = ScreenUtil.getDp(12).toFloat()
            // A null or empty color falls back to the posts_defualt_color resource; otherwise the
            // color string itself becomes the drawable. In dark mode both cases pass 0.5f instead
            // of 1f.
            return if (color_2.isNullOrEmpty()) {
                if (ExtensionCoreMethod.isHeatDarkMode()) {
                    DrawableUtil.getRadiusDrawable(
                        r,
                        ExtensionCoreMethod.androidColorGet(R.color.posts_defualt_color),
                        0.5f
                    )
                } else {
                    DrawableUtil.getRadiusDrawable(
                        r,
                        ExtensionCoreMethod.androidColorGet(R.color.posts_defualt_color),
                        1f
                    )
                }
            }else{
                if (ExtensionCoreMethod.isHeatDarkMode()) {
                    with(ExtensionCommon) { color_2.getRealColorDrawable(r, 0.5f) }
                } else {
                    with(ExtensionCommon) { color_2.getRealColorDrawable(r, 1f) }
                }
            }


        }


    }

    data class Recommend(
        val cover: String?,
        val func_id: Int,
        val func_type: Int,
        val is_free: Boolean,
        val is_needcoin: Boolean,
        val is_new: Boolean,
        override var link: String?,
        var link_meta: MessageMetaData?,
        val subtitle: String?,
        val title: String
    ) : Serializable, IHolderMessageMetaData {

        override var linkMeta: MessageMetaData?
            get() = link_meta
            set(value) {
                link_meta = value
            }

        fun vipRes():Int?{
            val showType = showType()
            Log.i("showType","vipRes: showType = ${showType} , Recommend = ${this}")
            // Example: a free item for a VIP user gives type 4 and the unlocked icon. A coin-only
            // item for a non-VIP user gives type 3 and the locked icon. Types 0, 1, 2 and 5 get no
            // icon.
            return when(showType){
                0 -> null//未锁
                1 -> null// 限免
                2 -> null// 新品
                3 -> R.mipmap.ic_lock_vip
                4 -> R.mipmap.ic_un_lock_vip
                5 -> null// vip新品
                6 -> R.mipmap.ic_un_lock_vip
                else -> null
            }
        }


        fun showType() :Int{
            return when{
                // The flags are checked in order: free, then new, then coin. So an item that is
                // both free and new counts as free, and an item with no flag is type 0 whatever
                // the VIP state.
                is_free-> if (checkVip()) 4 else 1
                is_new-> if (checkVip()) 5 else 2
                is_needcoin-> if (checkVip()) 6 else 3
                else -> 0
            }
        }

        private fun  checkVip():Boolean{
            return if (UserInfoRepository.instance().isVip()){
                true
            }else{
                // A non-VIP user still counts when func_type is 41 and getIsBaby is true, or, for
                // any other func_type, when getIsSound is true.
                if (func_type == 41) UserInfoRepository.instance().getIsBaby() else UserInfoRepository.instance().getIsSound()
            }
        }


        /**
         * Uses the same priority as showType, so free wins over new, and coin-only or plain items
         * get an empty label.
         */
        fun textLabel(): String {
            return when {
                is_free -> "限免"
                is_new -> "新品"
                else -> ""
            }
        }
        /**
         * Label backgrounds have a 4 dp radius. The result is null exactly when textLabel is
         * empty.
         */
        fun textBg(): Drawable? {
            return when {
                is_free -> DrawableUtil.getRadiusDrawable(ScreenUtil.getDp(4), Color.parseColor("#FD706C"), 1f)
                is_new -> DrawableUtil.getRadiusDrawable(ScreenUtil.getDp(4), Color.parseColor("#FF8D58"),1f)
                else -> null
            }
        }

    }

    data class Author(
        val avatar: String?,
        val name: String
    ) : Serializable
}
