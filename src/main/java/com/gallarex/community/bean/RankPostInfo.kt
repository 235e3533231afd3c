/*
 * Holds one ranking entry for a hot-post category and turns it into display text. The category
 * value picks which of the three counts (praise, comment or view) is shown and which label goes
 * with it. joinClick passes category to JumpByCommunitySupport to open the real-time hot posts
 * screen. Being Serializable, an instance can be passed whole.
 */
package com.gallarex.community.bean

import com.fenroren.commonlib.ExtensionCommon.sumSimple
import com.gallarex.community.JumpByCommunitySupport
import java.io.Serializable

data class RankPostInfo(
    var category: Int,
    val comment_count: Int = 0,
    val cover: String? = null,
    val func_id: Int = 0,
    val func_type: Int = 0,
    val praise_count: Int = 0,
    val subtitle: String? = null,
    val title: String? = "暂无上榜",
    val view_count: Int = 0,
    var normal: Int = 0//0有数据,1无数据
) : Serializable {
    /**
     * Category codes 1 to 3. Any other category makes countStr and subTitle2 return an empty
     * string.
     */
    companion object {
        const val 点赞_type = 1
        const val 评论_type = 2
        const val 围观_type = 3
    }

    fun joinClick() {
        JumpByCommunitySupport.startRealTimeHotPostsActivity(category)
    }

    /**
     * Puts the label, then a space, then the matching count formatted by sumSimple. For example,
     * category 2 with comment_count 5 gives the comment label followed by sumSimple(5).
     */
    fun countStr(): String {
        return when (category) {
            点赞_type -> {
                "点赞 " + sumSimple(praise_count)
            }

            评论_type -> {
                "评论 " + sumSimple(comment_count)
            }

            围观_type -> {
                "围观 " + sumSimple(view_count)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Unlike countStr, this checks normal first. A value of 1 gives a waiting prompt with no
     * number, and any other value gives the formatted count followed by its unit. An unknown
     * category leaves the empty string in both branches.
     */
    fun praiseCountStr(): String {
        var str = ""
        if (normal == 1) {
            when (category) {
                点赞_type -> {
                    str = "等待点赞"
                }

                评论_type -> {
                    str = "等待评论"
                }

                围观_type -> {
                    str = "等待围观"
                }
            }

        } else {
            when (category) {
                点赞_type -> {
                    str = "${sumSimple(praise_count)}人点赞"
                }

                评论_type -> {
                    str = "${sumSimple(comment_count)}条评论"
                }

                围观_type -> {
                    str = "${sumSimple(view_count)}次围观"
                }
            }
        }
        return str
    }

    /**
     * Gives a fixed TOP 1 caption for each category and does not depend on any count.
     */
    fun subTitle2(): String {
        return when (category) {
            点赞_type -> "最赞TOP 1"
            评论_type -> "热聊TOP 1"
            围观_type -> "精华TOP 1"
            else -> ""
        }
    }
}
