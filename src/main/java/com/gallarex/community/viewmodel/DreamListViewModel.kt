/*
 * Converts sleep recordings between SleepReport, DreamMusicInfo and SimplePlayInfo, and drives the
 * play controls of one dream list row. asDreamMusicInfos2 builds the list and marks which rows
 * show a creation time, and asSimplePlayInfo produces the item handed to playback. checkPlayState
 * later compares the player's current metadata and state from MusicPlayBusiness against a row to
 * set its icon, loading animation and seek bar. All helpers sit in the companion object and keep
 * no state of their own, but checkPlayState writes the playing row's position back into the
 * business.
 */
package com.gallarex.community.viewmodel

import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.fenroren.commonlib.bean.itf.IFuncTyleInfo
import com.fenroren.commonlib.muduleservice.sleepreport.SleepReport
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.IconTextView
import com.gallarex.community.bean.DreamMusicInfo
import com.gallarex.community.bean.SimplePlayInfo
import com.gallarex.community.business.DreamListBusiness
import com.gallarex.community.business.MusicPlayBusiness
import com.gallarex.community.viewmodel.itf.IDreamListViewModel
import com.gallarex.core.base.vm.DataDriveViewModel
import java.util.Calendar

class DreamListViewModel : DataDriveViewModel<DreamListBusiness>(), IDreamListViewModel {

    companion object {
        /**
         * Null entries are skipped. The first kept item always shows its creation time, and each
         * later one shows it only when its DAY_OF_WEEK differs from the last shown weekday; for
         * example Monday, Monday, Tuesday gives true, false, true. Null or empty input returns a
         * new empty list.
         */
        fun asDreamMusicInfos2(list: List<SleepReport?>?): MutableList<DreamMusicInfo> {
            if (list == null || list.isEmpty()) {
                return ArrayList()
            }
            var ret: MutableList<DreamMusicInfo> = ArrayList()
            var ca: Calendar? = null
            var wh = -1
            for (s in list) {
                if (s == null) continue
                val a = asDreamMusicInfo(s)
                if (ca != null) {
                    ca.timeInMillis = a.dayTime
                    val week: Int = ca.get(Calendar.DAY_OF_WEEK)
                    if (week != wh) {
                        a.isShowCreateTime = true
                        wh = week
                    } else {
                        a.isShowCreateTime = false
                    }
                } else {
                    ca = Calendar.getInstance()
                    ca.setTimeInMillis(a.dayTime)
                    var week: Int = ca.get(Calendar.DAY_OF_WEEK)
                    wh = week
                    a.isShowCreateTime = true
                }
                ret.add(a)
            }
            return ret
        }

        /**
         * Widens startTime and duration to Long, and starts currentTime at -1 and func_id at 0.
         */
        fun asDreamMusicInfo(it: SleepReport): DreamMusicInfo {
            var item = DreamMusicInfo(
                startTime = it.startTime.toLong(),
                dayTime = it.dayTime,
                voiceType = it.voiceType,
                duration = it.duration.toLong(),
                currentTime = -1, func_id = 0,
                voicePath = it.voicePath
            )
            return item
        }

        /**
         * Narrows duration and startTime back with toInt and leaves dayTime unset, so a round trip
         * through asDreamMusicInfo does not keep the day.
         */
        fun asSleepReport(it: DreamMusicInfo): SleepReport {
            var item = SleepReport()
            item.duration = it.duration.toInt()
            item.startTime = it.startTime.toInt()
            item.voicePath = it.voicePath
            item.voiceType = it.voiceType

            return item
        }

        fun setChoose(textView: IconTextView, info: DreamMusicInfo) {
            textView.setIconText(info.iconText())
            textView.setTextColor(info.iconColorText())
        }

        /**
         * mediaId comes from func_id, and voicePath fills both uri and extra; music_type and the
         * function type's func_type are both set to 47.
         */
        fun asSimplePlayInfo(it: DreamMusicInfo): SimplePlayInfo {
            var item = SimplePlayInfo(
                mediaId = it.func_id.toString(),
                music_type = 47,
                uri = it.voicePath,
                extra = it.voicePath
            )
            item.functionType = object : IFuncTyleInfo {
                override var func_type: Int = 47
                override var func_id: Long = it.func_id.toLong()
            }
            return item
        }

        fun checkPlayState(
            idVoicePlayIv: IconTextView, progressAudioTimer: SeekBar,
            lottieAnimationView: LottieAnimationView, info: DreamMusicInfo?,
            mMusicPlayBusiness: MusicPlayBusiness?, postion: Int, operate: Boolean
        ): Boolean {
            DarkThemeUtils.isDark()
            val dreamMetadata = mMusicPlayBusiness?.mdreamMetadata
            val dreamPlayState = mMusicPlayBusiness?.mdreamPlayState

            // When info and the metadata are both absent, both sides are null and isMe is true.
            val isMe =
                info?.getAttributeId() == dreamMetadata?.extra

            Log.i(
                "checkPlayState",
                "getAttributeId: getAttributeId = ${info?.getAttributeId()} ,dreamMetadata?.extra  = ${dreamMetadata?.extra}  ,isMe = $isMe"
            )

            val mGroupsItemHolderViewPlayIconText: String =
                if (isMe) {
                    var dreamPosition = dreamPlayState?.currentPlayBackPosition ?: 0L;
                    var duration: Long = info?.duration ?: 0
                    // A zero position is bumped to 1 before it is used for the progress value.
                    if (dreamPosition == 0L) dreamPosition = 1L
                    // The tag marks that the loading animation is already configured, so the file
                    // is loaded and set to loop forever only on the first call for this view.
                    if (lottieAnimationView.tag == null) {
                        lottieAnimationView.tag = ""
                        lottieAnimationView.setAnimation("loading.json")
                        lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                    }
                    when (dreamPlayState?.state) {
                        // Playback state 3 shows the looping animation in place of the play icon.
                        3 -> {
                            lottieAnimationView.visibility = View.VISIBLE
                            idVoicePlayIv.visibility = View.GONE
                            lottieAnimationView.playAnimation()
                            "&#xe64f;"
                        }
                        1 -> {
                            lottieAnimationView.pauseAnimation()
                            idVoicePlayIv.visibility = View.VISIBLE
                            lottieAnimationView.visibility = View.GONE
                            Log.i(
                                "PostsEngineSupport",
                                "otherCheckPlayInfo: currentPlayBackPosition = ${dreamPlayState?.currentPlayBackPosition}"
                            )
                            // Progress is dreamPosition / 10 / duration, truncated; for example
                            // 30000 and 60 give 50. It is not set when duration is 0 or operate is
                            // true, so the bar is left alone while operate holds.
                            if (!(duration == 0L || operate)) {
                                progressAudioTimer.progress =
                                    (dreamPosition / 10f / duration).toInt()
                            }
                            // Records this row's position in the business as the dream play index.
                            mMusicPlayBusiness?.dreamPlayIndex = postion
                            "&#xe637;"
                        }
                        else -> {
                            if (!(duration == 0L || operate)) {
                                progressAudioTimer.progress = 0
                            }
                            lottieAnimationView.visibility = View.GONE
                            idVoicePlayIv.visibility = View.VISIBLE
                            lottieAnimationView.pauseAnimation()
                            "&#xe64f;"
                        }
                    }
                } else {
                    // Rows that are not the current item reset their bar to 0 unless operate is
                    // true, and always get the same glyph as the stopped state.
                    if (!operate) {
                        progressAudioTimer.progress = 0
                    }
                    "&#xe64f;"
                }
            idVoicePlayIv.setIconText(mGroupsItemHolderViewPlayIconText)
            Log.i("PostsEngineSupport", "otherCheckPlayInfo: 7 ")
            // The returned flag tells the caller whether this row matches the player's current
            // item.
            return isMe
        }


    }
}
