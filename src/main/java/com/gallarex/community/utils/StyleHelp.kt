/*
 * Picks theme-specific icons, colours, drawables and subtitle strings for the community screens,
 * choosing a dark or light variant by asking ExtensionCoreMethod.isHeatDarkMode() each time a
 * method runs. Nothing is cached, so a result reflects the mode at the moment of the call, and
 * callers must call again after the mode changes. Several methods also take a section type code
 * (the RECOMMEND_* constants) and branch on it first, then on the mode. Unknown type codes fall
 * back to a default branch, mostly the hot-topic styling. The two subtitle-string methods ignore
 * the mode entirely.
 */
package com.gallarex.community.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.R
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.util.ScreenUtil
import kotlin.jvm.JvmStatic

object StyleHelp {

    /**
     * These codes drive the if/else chains in recommendAllMainBg, postsBgMarkIv,
     * postsHeadRecommendTitleIv, postsHeadRecommendSubtitleColor and both subtitle-string methods;
     * recommendByPostGradientBg compares against the literals 1, 2 and 4 instead, so renumbering
     * these constants would not reach it.
     */
    const val RECOMMEND_HOT_TOPICE_TYPE = 1  // 热门话题
    const val RECOMMEND_FIND_FRIEND_TYPE = 2  // 找朋友
    const val RECOMMEND_ACTIVITY_TYPE = 3     // 活动推荐
    const val RECOMMEND_USER_LIKE_TYPE = 4   // 你可能会喜欢的用户

    /**
     * 按类别返回小图标：1 点赞，2 评论，3 浏览，其他为点赞
     */
    @JvmStatic
    fun realTimeSmallerIcon(category :Int): Int {
        // The mode is checked inside each branch, so the icon follows the mode at call time; since
        // the else branch repeats branch 1, a category of 0, a negative value or any unknown value
        // yields the praise icon.
        return when (category) {
            1 ->  {
                if (ExtensionCoreMethod.isHeatDarkMode()) {
                    R.mipmap.ic_parise_2_dark
                } else {
                    R.mipmap.ic_parise_2
                }
            }

            2 -> {
                if (ExtensionCoreMethod.isHeatDarkMode()) {
                    R.mipmap.ic_comment_2_dark
                } else {
                    R.mipmap.ic_comment_2
                }
            }
            3 -> {
                if (ExtensionCoreMethod.isHeatDarkMode()) {
                    R.mipmap.ic_viewcount_2_dark
                } else {
                    R.mipmap.ic_viewcount_2
                }
            }
            else -> {
                if (ExtensionCoreMethod.isHeatDarkMode()) {
                    R.mipmap.ic_parise_2_dark
                } else {
                    R.mipmap.ic_parise_2
                }
            }
        }
    }

    /**
     * The resource naming breaks the _dark suffix pattern here: dark mode maps to the _2 icon and
     * light mode to the _1 icon.
     */
    @JvmStatic
    fun plusRes(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_follow_plus_2
        } else {
            R.mipmap.ic_follow_plus_1
        }
    }

    /**
     * The drawable is looked up through ExtensionCoreMethod.androidDrawableGet on every call, so
     * it matches the mode at the moment it is requested.
     */
    @JvmStatic
    fun realTimetabLayoutDrawable():Drawable {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            ExtensionCoreMethod.androidDrawableGet(R.drawable.shape_real_time_tab_dark)
        } else {
            ExtensionCoreMethod.androidDrawableGet(R.drawable.shape_real_time_tab_light)
        }
    }

    /**
     * The hex string is parsed on every call; both values are six-digit forms, so Color.parseColor
     * returns fully opaque colours.
     */
    @JvmStatic
    fun realTimePariseTextColor(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            Color.parseColor("#887E69")
        } else {
            Color.parseColor("#B2A58B")
        }
    }

    /**
     * Only the fill colour differs between modes; the getDp(2) value and the trailing 1f are the
     * same in both branches.
     */
    @JvmStatic
    fun itemRealTimeLikeBg(): Drawable {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            DrawableUtil.getRadiusDrawable(ScreenUtil.getDp(2),Color.parseColor("#141413"),1f)
        } else {
            DrawableUtil.getRadiusDrawable(ScreenUtil.getDp(2),Color.parseColor("#FAF9F7"),1f)
        }
    }


    /**
     * This method and the three that follow each return one of four rise icons, covering selected
     * or unselected and left or right; checkIndexRise chooses among them.
     */
    @JvmStatic
    fun riseSelectLeft(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_rise_select_left_dark
        } else {
            R.mipmap.ic_rise_select_left
        }
    }

    @JvmStatic
    fun riseUnSelectLeft(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_rise_unselect_left_dark
        } else {
            R.mipmap.ic_rise_unselect_left
        }
    }

    @JvmStatic
    fun riseSelectRight(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_rise_select_right_dark
        } else {
            R.mipmap.ic_rise_select_right
        }
    }

    @JvmStatic
    fun riseUnSelectRight(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_rise_unselect_right_dark
        } else {
            R.mipmap.ic_rise_unselect_right
        }
    }

    /**
     * Compares the current index with this view's own index and picks a side. For example,
     * index=2, myIndex=2 and trueLeft=false gives riseSelectRight(), while index=3 with the same
     * arguments gives riseUnSelectRight(); the dark or light choice happens inside the delegated
     * call.
     */
    @JvmStatic
    fun checkIndexRise(index: Int?, myIndex: Int, trueLeft:Boolean): Int {
        // A null index never matches, so it always yields an unselected icon for the requested
        // side.
        if(index == null||index != myIndex) {
            return if(trueLeft)
                riseUnSelectLeft()
            else
                riseUnSelectRight()
        }
        return if(trueLeft)
            riseSelectLeft()
        else
            riseSelectRight()
    }

    /**
     * The dark variant is the _w_2 resource and the light variant is _1, so the suffixes do not
     * pair the way most other methods here do.
     */
    @JvmStatic
    fun backRes(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_back_community_w_2
        } else {
            R.mipmap.ic_back_community_1
        }
    }

    /**
     * 左遮罩
     */
    @JvmStatic
    fun leftMaskRes(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_mask_left_dark
        } else {
            R.mipmap.ic_mask_left_light
        }
    }
    /**
     * 右遮罩
     */
    @JvmStatic
    fun rightMaskRes(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_mask_right_dark
        } else {
            R.mipmap.ic_mask_right_light
        }
    }
    /**
     * 话题
     */
    @JvmStatic
    fun hotTopiceRes(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_topice_orange_dark
        } else {
            R.mipmap.ic_topice_orange_light
        }
    }
    /**
     * 首页 实时更新内容 banner背景
     */
    @JvmStatic
    fun realTimePostsBg(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_real_time_posts_bg_dark
        } else {
            R.mipmap.ic_real_time_posts_bg_light
        }
    }
    /**
     * 首页 实时更新内容 title
     */
    @JvmStatic
    fun realTimePostsTextIv(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_real_time_posts_title_dark
        } else {
            R.mipmap.ic_real_time_posts_title_light
        }
    }
    /**
     * 首页 话题 ,约火热推荐背景
     */
    @JvmStatic
    fun recommendAllMainBg(type:Int): Drawable {
        // Every branch builds a gradient from two parsed colours with the same getDp(14) first
        // argument; only the colour pair changes with the type and the mode.
        return if(type == RECOMMEND_HOT_TOPICE_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#21130E"),
                    Color.parseColor("#21190E")
                )
            } else {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#FFCBB8"),
                    Color.parseColor("#FFEBCC")
                )
            }
        } else if (type == RECOMMEND_ACTIVITY_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#240F19"),
                    Color.parseColor("#261022")
                )
            } else {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#FFD6EA"),
                    Color.parseColor("#FFE0F5")
                )
            }
        } else if (type == RECOMMEND_FIND_FRIEND_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#241B0F"),
                    Color.parseColor("#1F1A0D")
                )
            } else {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#FFE0B2"),
                    Color.parseColor("#FFEEBD")
                )
            }
        } else if (type == RECOMMEND_USER_LIKE_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#111C0D"),
                    Color.parseColor("#1A1C0D")
                )
            } else {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#C9F4BA"),
                    Color.parseColor("#F5FBD2")
                )
            }
        } else {
            // In the fallback for unknown types, dark mode reuses the find-friend pair while light
            // mode reuses the hot-topic pair, so the two modes fall back to different sections'
            // colours.
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#241B0F"),
                    Color.parseColor("#1F1A0D")
                )
            } else {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(14),
                    Color.parseColor("#FFCBB8"),
                    Color.parseColor("#FFEBCC")
                )
            }
        }
    }

    /**
     * 首页 话题 ,约火热推荐更多按钮
     */
    @JvmStatic
    fun moreBg(): Drawable {
        // The eight-digit strings are parsed as AARRGGBB, so the leading 0D and 33 make these
        // fills mostly transparent. In dark mode this is white at about 5% opacity.
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            DrawableUtil.getRadiusDrawable(ScreenUtil.getDp(6), Color.parseColor("#0DFFFFFF"),1f)
        } else {
            DrawableUtil.getRadiusDrawable(ScreenUtil.getDp(6),Color.parseColor("#33CBD1E1"),1f)
        }
    }

    /**
     * 首页 话题 ,约火热推荐帖子背景
     */
    @JvmStatic
    fun recommendByPostGradientBg(type:Int): Drawable {

        // Only types 1, 2 and 4 have their own dark gradient; type 3 (activity) and any other
        // value reach the else branch, which repeats the type 2 colours.
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            if(type == 1) {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(8),
                    Color.parseColor("#3D2D27"),
                    Color.parseColor("#33271C")
                )
            } else if(type == 2) {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(8),
                    Color.parseColor("#383025"),
                    Color.parseColor("#2E281B")
                )
            } else if(type == 4) {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(8),
                    Color.parseColor("#273321"),
                    Color.parseColor("#252917")
                )
            } else {
                DrawableUtil.getRadiusGradientDrawable(
                    ScreenUtil.getDp(8),
                    Color.parseColor("#383025"),
                    Color.parseColor("#2E281B")
                )
            }

        } else {
            // Light mode ignores type: every section gets a white gradient that ends at alpha CC,
            // about 80% opacity.
            DrawableUtil.getRadiusGradientDrawable(
                ScreenUtil.getDp(8),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#CCFFFFFF")
            )
        }
    }
    /**
     * 圈子中心红心icon
     */
    @JvmStatic
    fun userLikeRingRes(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_icon_ring_1_2_dark
        } else {
            R.mipmap.ic_icon_ring_1_2
        }
    }


    /**
     * 音乐盒背景
     */
    @JvmStatic
    fun musicListBg(): Int {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_music_list_bg_dark
        } else {
            R.mipmap.ic_music_list_bg_light
        }
    }

    /**
     * 推荐关注有关背景
     */
    @JvmStatic
    fun getFollowRecommendBg() : Drawable {
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            // Both modes use a transparent fill with a getDp(1) stroke. Dark mode uses a parsed
            // stroke colour and 0.3f as the last argument, while light mode reads R.color.BL4_30
            // from resources and passes 1f.
            DrawableUtil.getRadiusStrokeDrawable(ScreenUtil.getDp(4), Color.TRANSPARENT,ScreenUtil.getDp(1),Color.parseColor("#CBD1E1"),0.3f)
        } else {
            DrawableUtil.getRadiusStrokeDrawable(ScreenUtil.getDp(4), Color.TRANSPARENT,ScreenUtil.getDp(1),ExtensionCoreMethod.androidColorGet(R.color.BL4_30),1f)
        }
    }

    /**
     * Chooses between the _dark and _day variants of the followed-state icon, based on the mode at
     * call time.
     */
    @JvmStatic
    fun getHadFollowRecommendRes(): Int{
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            R.mipmap.ic_had_follow_4_dark
        } else {
            R.mipmap.ic_had_follow_4_day
        }
    }

    @JvmStatic
    fun getFindFriendSubTitleColor(): Int {
        // Only the string passed to Color.parseColor depends on the mode; both strings are opaque
        // six-digit colours.
        return Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode()) {
            "#88756B"
        } else {
            "#B2A29A"
        })
    }

    @JvmStatic
    fun lightMarkAlpha() : Float{
        // Returns a plain float rather than a resource, so the caller applies it directly; in dark
        // mode the mark is reduced to 5%.
        return if (ExtensionCoreMethod.isHeatDarkMode()) {
            0.05f
        } else {
            1f
        }
    }

    /**
     * Unknown types fall back to the hot-topic mark, the same as RECOMMEND_HOT_TOPICE_TYPE, in
     * both modes.
     */
    @JvmStatic
    fun postsBgMarkIv(type : Int): Int {
        return if(type == RECOMMEND_HOT_TOPICE_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_hot_topice_recommend_mark_dark
            } else {
                R.mipmap.ic_hot_topice_recommend_mark
            }
        } else if (type == RECOMMEND_ACTIVITY_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_hot_activity_mark_dark
            } else {
                R.mipmap.ic_hot_activity_mark
            }
        } else if (type == RECOMMEND_FIND_FRIEND_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_find_friend_dark
            } else {
                R.mipmap.ic_find_friend_light
            }
        } else if (type ==  RECOMMEND_USER_LIKE_TYPE){
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_user_like_dark
            } else {
                R.mipmap.ic_user_like_light
            }
        } else {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_hot_topice_recommend_mark_dark
            } else {
                R.mipmap.ic_hot_topice_recommend_mark
            }
        }
    }


    /**
     * This follows the same type-then-mode order as postsBgMarkIv, and unknown types fall back to
     * the hot-topic title image.
     */
    @JvmStatic
    fun postsHeadRecommendTitleIv(type : Int): Int {
        return if(type == RECOMMEND_HOT_TOPICE_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_hot_topice_title_dark
            } else {
                R.mipmap.ic_hot_topice_title_light
            }
        } else if (type == RECOMMEND_ACTIVITY_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_hot_activity_dark
            } else {
                R.mipmap.ic_hot_activity_light
            }
        } else if (type == RECOMMEND_FIND_FRIEND_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_find_friend_text_dark
            } else {
                R.mipmap.ic_find_friend_text_light
            }
        } else if (type ==  RECOMMEND_USER_LIKE_TYPE){
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_user_like_text_dark
            } else {
                R.mipmap.ic_user_like_text_light
            }
        } else {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                R.mipmap.ic_hot_topice_title_dark
            } else {
                R.mipmap.ic_hot_topice_title_light
            }
        }
    }

    /**
     * The dark values are opaque six-digit colours, while every light value starts with an 80
     * alpha byte, about half opacity. Unknown types reuse the hot-topic pair.
     */
    @JvmStatic
    fun postsHeadRecommendSubtitleColor(type : Int): Int {
        return if(type == RECOMMEND_HOT_TOPICE_TYPE) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                Color.parseColor("#815242")
            } else {
                Color.parseColor("#80FB521A")
            }
        } else if (type == RECOMMEND_ACTIVITY_TYPE) {
            Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode()) {
                "#874857"
            } else {
                "#80EF2A59"
            })
        } else if (type == RECOMMEND_FIND_FRIEND_TYPE) {
            Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode()) {
                "#845E42"
            } else {
                "#80FF7700"
            })
        } else if (type ==  RECOMMEND_USER_LIKE_TYPE){
            Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode()) {
                "#547044"
            } else {
                "#8062B231"
            })
        } else {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                Color.parseColor("#815242")
            } else {
                Color.parseColor("#80FB521A")
            }
        }
    }


    /**
     * This method does not check the mode. An unknown type returns an empty string, so callers
     * that display the result show nothing rather than a default subtitle.
     */
    @JvmStatic
    fun postsHeadRecommendSubtitle(type : Int): String {
        return if(type == RECOMMEND_HOT_TOPICE_TYPE) {
            "发现新鲜趣味事"
        } else if (type == RECOMMEND_ACTIVITY_TYPE) {
            "看看最近又整了啥活"
        } else if (type == RECOMMEND_FIND_FRIEND_TYPE) {
            "有趣的灵魂终将相遇"
        } else if (type ==  RECOMMEND_USER_LIKE_TYPE){
            "ta们的帖子上榜啦"
        } else {
            ""
        }
    }
    /**
     * This method has the same mapping as postsHeadRecommendSubtitle except for
     * RECOMMEND_ACTIVITY_TYPE, which returns a different string here. Choose the method by the
     * screen that shows it, and keep in mind that an edit to one method does not change the other.
     */
    @JvmStatic
    fun recommendSubTitleStr(type : Int): String {
        return if(type == RECOMMEND_HOT_TOPICE_TYPE) {
            "发现新鲜趣味事"
        } else if (type == RECOMMEND_FIND_FRIEND_TYPE) {
            "有趣的灵魂终将相遇"
        } else if (type ==  RECOMMEND_ACTIVITY_TYPE){
            "有趣的人生需要来点乐子"
        } else if (type ==  RECOMMEND_USER_LIKE_TYPE) {
            "ta们的帖子上榜啦"
        } else {
            ""
        }
    }
}
