/*
 * Static navigation helpers that each start one jump for a given id or link. Most of them build a
 * MessageMetaData with a fixed numeric code and one id field, then pass it to
 * AppCodeJumpUtils.jump with false as the second argument. jumpBigCourses and jumpWeb instead
 * build an ARouter route with one extra and call navigation(). No method returns a result or
 * checks its argument.
 */
package com.fenroren.combinealbum.detail.util

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.utils.AppCodeJumpUtils

class NativeModuleMethod {
    companion object {
        fun jumpSleepRelaxDetail(voiceId: Int) {
            val data = MessageMetaData().apply {
                code = 10042
                voice_id = voiceId
            }
            AppCodeJumpUtils.jump(data, false)
        }

        fun jumpEveryDayDream(voiceId: Int) {
            val data = MessageMetaData().apply {
                code = 10051
                voice_id = voiceId
            }
            AppCodeJumpUtils.jump(data, false)
        }

        fun jumpIdolSleepDetail(starId: Int) {
            val data = MessageMetaData().apply {
                code = 10029
                star_id = starId
            }
            AppCodeJumpUtils.jump(data, false)
        }

        fun jumpGoodNightRadio(broadcastId: Int) {
            val data = MessageMetaData().apply {
                code = 10012
                broadcast_id = broadcastId
            }
            AppCodeJumpUtils.jump(data, false)
        }

        fun jumpPlayList(playlistId: Int) {
            val data = MessageMetaData().apply {
                code = 10060
                playlist_id = playlistId
            }
            AppCodeJumpUtils.jump(data, false)
        }

        /**
         * Builds the same message as jumpSleepRelaxDetail, with the same code and the id in
         * voice_id, so for equal ids both calls lead to the same jump.
         */
        fun jumpSmallCourse(voiceId: Int) {
            val data = MessageMetaData().apply {
                code = 10042
                voice_id = voiceId
            }
            AppCodeJumpUtils.jump(data, false)
        }

        /**
         * The Int id is widened with toLong() because it goes in through withLong, so the
         * category_id extra holds a Long.
         */
        fun jumpBigCourses(categoryId: Int) {
            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                .withLong("category_id", categoryId.toLong())
                .navigation()
        }

        /**
         * The link goes into the webViewUrl string extra unchanged.
         */
        fun jumpWeb(link: String) {
            ARouter.getInstance().build("/web/webview")
                .withString("webViewUrl", link)
                .navigation()
        }
    }
}
