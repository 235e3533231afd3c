/*
 * Drives the zen-mode screen through the ZenModeAView interface: it loads the scene list page by
 * page, picks the starting scene, shows the countdown and scene dialogs, and moves the view in and
 * out of immersive mode. Two handlers on the creating thread's looper do the timing:
 * mGoInImmerseHandler enters immersion 5 seconds after the last user action, and mTimeCountDown
 * polls every 500 ms and subtracts the real elapsed time from millisUntilFinished. The flags
 * isTimeCountDownStart and isPauseTimeCountDown are shared by the tick loop, the dialogs,
 * orientation handling and the immersion methods, which decide from them whether the time view
 * moves or scales. The "zen_mode" SPHelper keeps the last visit time, the last countdown minutes
 * and the landscape hint between sessions, and release stops both handlers' pending messages.
 */
package com.zenvitor.xinchao.zenmode.presenter

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.CoLogger
import com.fenroren.commonlib.utils.ContextUtils
import com.fenroren.commonlib.utils.JsonUtils
import com.fenroren.commonlib.utils.SPHelper
import com.fenroren.commonlib.utils.TimeUtils
import com.zenvitor.xinchao.zenmode.api.ZenApi
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem
import com.zenvitor.xinchao.zenmode.dialog.SelectSceneFragment
import com.zenvitor.xinchao.zenmode.dialog.SetCountDownV2DialogFragment
import com.zenvitor.xinchao.zenmode.utils.ZenFileUtils
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeAView
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeBaseViewPresenter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ZenModeSimplePresenter(var zenModeAView: ZenModeAView, var jid: Int) : ZenModeBaseViewPresenter() {

    private var isPauseTimeCountDown: Boolean = false
    private var isTimeCountDownStart: Boolean = false
    /**
     * Wall-clock time of the previous tick; each tick subtracts "now minus this" from the
     * remaining time.
     */
    private var mLastSystemMillisTime: Long = 0
    /**
     * Index into mZenModeItems of the shown scene; readers check it against the list size before
     * indexing.
     */
    private var mSelectPos: Int = 0
    /**
     * Full length of the running countdown in ms, used as the denominator of the progress ratio.
     */
    private var millisInFuture: Long = 0
    /**
     * Remaining countdown in ms; also read by getCurrentCountDownTime and when the screen turns to
     * landscape.
     */
    private var millisUntilFinished: Long = 0
    private val mZenModeItems: MutableList<ZenModeItem> = ArrayList()
    /**
     * Holds pages while the paged load is still running, so mZenModeItems only ever sees a
     * complete list.
     */
    private val mTempZenModeItems: MutableList<ZenModeItem> = ArrayList()

    companion object {
        val STR_SELECT_SCENE = "select.scene"
        val PLAY_STR = "&#xe637;"
        val PAUSE_STR = "&#xe64f;"
    }

    private val STR_COUNT_DOWN = "countdown.dialog"
    private val HAS_SHOW_LANDSCAPE: String = "has.show.landscape"
    private val IS_SWITCH_COMPAT_OPEN: String = "is.switch.compat.open"
    private val COUNT_DOWN_TIME: String = "count.down.time"
    private val COUNT_DOWN_BG_COLOR: String = "count.down.bg.color"

    private var spHelper: SPHelper

    /**
     * Handler(Looper.myLooper()!!) throws if the presenter is built on a thread without a looper.
     * Every user action cancels this message and posts it again, so immersion starts only after 5
     * seconds of quiet.
     */
    private var mGoInImmerseHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            goInImmerse(true)
        }
    }

    /**
     * Reschedules itself every 500 ms even while paused or idle; only onTimeCountDownFinish and
     * release remove its messages. When the countdown is closed from the dialog the loop keeps
     * running but does nothing, because isTimeCountDownStart is false.
     */
    private val mTimeCountDown = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!isPauseTimeCountDown && isTimeCountDownStart) {
                // Uses the measured gap rather than a fixed 500, so late messages still count down
                // correctly. Example: 60000 ms left and a tick 520 ms after the last one leaves
                // 59480 ms.
                millisUntilFinished -= System.currentTimeMillis() - mLastSystemMillisTime
                if (millisUntilFinished <= 0) {
                    onTimeCountDownFinish()
                } else {
                    onTimeCountDownTick(millisUntilFinished, millisInFuture)
                }
            }
            // Refreshed even while paused, so time spent paused is never subtracted after resume.
            mLastSystemMillisTime = System.currentTimeMillis()
            sendEmptyMessageDelayed(1, 500)


        }
    }

    /**
     * Compares the day of the last visit with today, both formatted as yyyy.MM.dd; a different day
     * shows the guide and float animations, the same day hides the guide and schedules immersion
     * in 5 seconds.
     */
    init {

        ZenFileUtils.initFilePath(ContextUtils.getApp(), "zen")

        spHelper = SPHelper(ContextUtils.getApp(), "zen_mode")
        val zenModeLastComIn: Long = spHelper.getLong("zen.mode.last.come.in")
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
        val zenModeLastTime: String = simpleDateFormat.format(Date(zenModeLastComIn))
        val currentTime: String = simpleDateFormat.format(Date(System.currentTimeMillis()))
        if (zenModeLastTime != currentTime) {
            zenModeAView.startGuideViewAnim()
            zenModeAView.startFloatAnim()
        } else {
            zenModeAView.hideGuideView()
            mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
        }

        // Starts the paged load at page 0 with isFirst true, so the enter event is logged once the
        // full list is in.
        getZenModeList(0, jid, true)
    }

    fun doSthWhenShowVolumeDialog() {
        goInImmerse(true)
        buriedZenThemeFeature("音频")
    }

    /**
     * Always cancels the pending auto-immersion first. With isRelation false the time view always
     * shrinks; with true it moves right while a countdown runs and shrinks otherwise.
     */
    fun goInImmerse(isRelation: Boolean) {
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        zenModeAView.goInImmerse()
        if (!isRelation) {
            zenModeAView.scaleTimeView2Small()
            return
        }
        if (this.isTimeCountDownStart) {
            zenModeAView.moveTimeView2Right()
        } else {
            zenModeAView.scaleTimeView2Small()
        }
    }

    /**
     * Mirror of goInImmerse, but it re-arms the 5 second timer so the screen drops back into
     * immersion when left idle.
     */
    fun goOutImmerse(isRelation: Boolean) {
        zenModeAView.goOutImmerse()
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)

        if (!isRelation) {
            zenModeAView.scaleTimeView2Big()
            return
        }

        if (this.isTimeCountDownStart) {
            zenModeAView.moveTimeView2Left()
        } else {
            zenModeAView.scaleTimeView2Big()
        }
    }

    fun release() {
        mTimeCountDown.removeCallbacksAndMessages(null)
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A status of 30011 leads out of immersion; any other value leads in.
     */
    fun changeImmerseStatus() {
        if (this.zenModeAView.getImmerseStatus() == 30011) {
            goOutImmerse(true)
        } else {
            goInImmerse(true)
        }
    }

    fun showSetCountDownDialog() {
        buriedZenThemeFeature("点击时钟")
        goInImmerse(false)
        // The tag lookup keeps repeated taps from stacking a second dialog.
        if (this.zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_COUNT_DOWN) == null) {
            val setCountDownFragment = SetCountDownV2DialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(HAS_SHOW_LANDSCAPE, spHelper.getBol(HAS_SHOW_LANDSCAPE, false))
            bundle.putBoolean(IS_SWITCH_COMPAT_OPEN, isTimeCountDownStart)
            bundle.putInt(
                COUNT_DOWN_TIME,
                spHelper.getLong("zen.mode.last.minute", 25L).toInt()
            )
            // The background colour is only passed when mSelectPos is inside the loaded list, so
            // an empty list leaves it out.
            if (mSelectPos < mZenModeItems.size) {
                bundle.putString(
                    COUNT_DOWN_BG_COLOR,
                    mZenModeItems[mSelectPos].color_bigcard
                )
            }

            setCountDownFragment.arguments = bundle
            setCountDownFragment.setOnSetCountDownListener(object :
                SetCountDownV2DialogFragment.OnSetCountDownListener {
                override fun selectTime(second: Int) {
                    // Integer division stores whole minutes: 90 seconds is saved as 1. The
                    // countdown itself gets the exact value, 90 * 1000 = 90000 ms.
                    spHelper.putLongCommit("zen.mode.last.minute", second.toLong() / 60)
                    startCountDown(second * 1000L)
                }

                // Closing clears the flag and the progress text before switching the view back to
                // the date; startCountDownTimer(0) only has an effect in landscape.
                override fun openOrClose(isOpen: Boolean) {
                    spHelper.putBolCommit("zen.mode.count.down.status", isOpen)
                    if (!isOpen) {
                        isTimeCountDownStart = false
                        zenModeAView.setCountDownProgress(0f)
                        zenModeAView.setCountDownText("")
                        startCountDownTimer(0)
                        zenModeAView.change2DateCountDown()
                        zenModeAView.closeCountDown()
                    }
                }
            })
            // isRelation false makes goOutImmerse enlarge the time view regardless of the
            // countdown state.
            setCountDownFragment.setOnDismissListener {
                zenModeAView.moveTimeView2Left()
                goOutImmerse(false)
            }

            setCountDownFragment.show(this.zenModeAView.getZenSupportFragmentManager(), STR_COUNT_DOWN)
        }
    }

    fun showSceneDialog() {
        // Same tag guard as the countdown dialog; the current index and the whole list travel to
        // the dialog as a JSON string.
        if (this.zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SELECT_SCENE) == null) {
            goInImmerse(true)
            val selectSceneFragment = SelectSceneFragment()
            val bundle = Bundle()
            bundle.putInt("current.pos", mSelectPos)
            bundle.putString("scenes.data", JsonUtils.toJsonStr(mZenModeItems))
            selectSceneFragment.arguments = bundle
            selectSceneFragment.setOnSelectItemListener {
                // Picking the already shown scene does nothing.
                if (mSelectPos != it) {
                    mSelectPos = it
                    zenModeAView.selectScene(mZenModeItems[it])
                }
            }
            selectSceneFragment.show(this.zenModeAView.getZenSupportFragmentManager(), STR_SELECT_SCENE)

            selectSceneFragment.setOnDismissListener {
                goOutImmerse(true)
            }
        }
    }

    /**
     * Fetches page after page, buffering each non-empty page in mTempZenModeItems. The first empty
     * page moves the whole buffer into mZenModeItems and clears it. An error ends the chain, drops
     * the fetched pages and ends the loading.
     */
    fun getZenModeList(page: Int, id: Int, isFirst: Boolean) {
        // The request is bound to the view's lifecycle object and cached under "zen.mode"; the
        // second argument is always 0.
        CoHttp.api(ZenApi::class.java).getZenModeList(page, 0)
            .cache("zen.mode")
            .call(zenModeAView.getCoLifeCycle(), object : CoCallBack<List<ZenModeItem>> {
                override fun onCache(cacheData: List<ZenModeItem>?) {

                }

                override fun onStart() {

                }

                override fun onSuccess(data: List<ZenModeItem>) {
                    if (data.isNullOrEmpty()) {
                        mZenModeItems.clear()
                        mZenModeItems.addAll(mTempZenModeItems)



                        if (mZenModeItems.size > 0) {
                            // Linear search for the item whose id equals jid; i ends equal to the
                            // size when nothing matches. Example: ids 3, 7, 9 with jid 7 give i =
                            // 1.
                            if (id != -1) {
                                var i: Int = 0
                                for (zenModeItem in mZenModeItems) {
                                    if (zenModeItem.id == jid) {
                                        break
                                    } else {
                                        i++
                                    }
                                }

                                if (i >= mZenModeItems.size) { // 没有找到
                                    // The first scene is shown but mSelectPos keeps its previous
                                    // value.
                                    zenModeAView.selectScene(mZenModeItems[0])
                                } else {
                                    mSelectPos = i
                                    zenModeAView.selectScene(mZenModeItems[i])
                                }
                            } else {
                                // With id -1 the previous selection is kept if it still fits the
                                // new list, else the first scene is shown.
                                if (mZenModeItems.size > mSelectPos) {
                                    zenModeAView.selectScene(mZenModeItems[mSelectPos])
                                } else {
                                    zenModeAView.selectScene(mZenModeItems[0])
                                }
                            }

                        } else {
                            // An empty final list only ends the loading state; no scene is
                            // selected.
                            zenModeAView.finishLoadScene()
                        }


                        // Emptying the buffer lets a later load start from a clean state.
                        mTempZenModeItems.clear()



                        // Logged only on the first load and only when mSelectPos points into the
                        // list.
                        if (isFirst && mZenModeItems.size > mSelectPos) {
                            buriedOpenZen(mZenModeItems[mSelectPos].name)
                        }
                    } else {
                        // Each non-empty page requests the next from inside its own callback, so
                        // pages arrive strictly in order and the chain ends at the first empty
                        // page.
                        for (i in data) {
                            mTempZenModeItems.add(i)
                        }
                        getZenModeList(page + 1, id, isFirst)
                    }
                }

                // mZenModeItems keeps whatever the last complete load put in it.
                override fun onError(error: CoApiError) {
                    mTempZenModeItems.clear()
                    zenModeAView.finishLoadScene()
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends three fields of the enter event: scene name, hour slot and a yes/no VIP label.
     */
    private fun buriedOpenZen(name: String) {
        buriedPoint("enter_zen_mode", "theme", name)
        buriedPoint("enter_zen_mode", "time_slot", getUseTimeDuring())
        buriedPoint(
            "enter_zen_mode",
            "is_vip",
            if (UserInfoRepository.instance().isVip()) "是" else "否"
        )
    }


    private fun buriedZenLandscape() {
        // The clock type label is chosen by whether a countdown is running at the moment of
        // rotation.
        buriedPoint("use_horizon_clock", "clock_type", if (isTimeCountDownStart) "倒计时" else "时钟")
        buriedPoint("use_horizon_clock", "time_slot", getUseTimeDuring())
        buriedPoint(
            "use_horizon_clock",
            "is_vip",
            if (UserInfoRepository.instance().isVip()) "是" else "否"
        )
    }

    fun buriedZenReferer(type: Int) {
        CoLogger.d("buriedZenReferer type:${type}")
        // 4001 and 4002 each map to their own referer label; every other value shares a third one.
        when (type) {
            4001 -> {
                buriedPoint("enter_zen_mode", "referer", "禅定时刻列表页")
            }

            4002 -> {
                buriedPoint("enter_zen_mode", "referer", "首页快捷入口")
            }

            else -> {
                buriedPoint("enter_zen_mode", "referer", "其它")
            }
        }
    }

    /**
     * Returns early on an empty name, then sends four exit fields, the last being the minutes as
     * text.
     */
    fun buriedUseZenTheme(minute: Int, name: String) {
        if (TextUtils.isEmpty(name)) return
        CoLogger.d("minute:${minute},name:${name}")
        if (TextUtils.isEmpty(name)) return
        buriedPoint("exit_zen_mode", "theme", name)
        buriedPoint("exit_zen_mode", "time_slot", getUseTimeDuring())
        buriedPoint(
            "exit_zen_mode",
            "is_vip",
            if (UserInfoRepository.instance().isVip()) "是" else "否"
        )
        buriedPoint("exit_zen_mode", "duration", minute.toString())
    }

    /**
     * Builds an hour-long slot label from the current local hour. Example: 9:15 gives
     * "09:00-09:59", 14:40 gives "14:00-14:59"; hours above 9 need no padding.
     */
    private fun getUseTimeDuring(): String {
        val cl = Calendar.getInstance()
        cl.timeInMillis = System.currentTimeMillis()
        val hour = cl.get(Calendar.HOUR_OF_DAY)
        val hourStart = (if (hour > 9) hour.toString() else "0" + hour) + ":00"
        val hourEnd = (if (hour > 9) hour.toString() else "0" + hour) + ":59"
        return "$hourStart-$hourEnd"
    }

    /**
     * Storing now as the last visit makes init hide the guide for the rest of today.
     */
    fun updateNoFirstCome() {
        spHelper.putLongCommit("zen.mode.last.come.in", System.currentTimeMillis())
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
    }

    /**
     * The values are set and the stamp reset before the first message, so the first tick subtracts
     * about 0 ms. Old messages are cleared so only one tick loop runs, and the direct tick call
     * paints full progress at once instead of after 500 ms.
     */
    private fun startCountDown(time: Long) {
        zenModeAView.setCountDownTime(time)
        isTimeCountDownStart = true
        millisInFuture = time
        millisUntilFinished = millisInFuture
        mLastSystemMillisTime = System.currentTimeMillis()
        mTimeCountDown.removeCallbacksAndMessages(null)
        mTimeCountDown.sendEmptyMessage(1)
        onTimeCountDownTick(millisUntilFinished, millisInFuture)
        startCountDownTimer(time)
    }

    /**
     * Only sets the flag; the loop keeps ticking and refreshing its stamp.
     */
    fun pauseTimeCountDown() {
        isPauseTimeCountDown = true
    }

    /**
     * Restarts the loop at once so the display updates without waiting up to 500 ms.
     */
    fun resumeTimeCountDown() {
        isPauseTimeCountDown = false
        mTimeCountDown.removeCallbacksAndMessages(null)
        mTimeCountDown.sendEmptyMessage(1)
    }

    /**
     * Sets the flag again on every tick. Progress is remaining over total: 30000 of 60000 ms gives
     * 0.5. An open countdown dialog, found by tag and cast to its type, is kept in step.
     */
    private fun onTimeCountDownTick(millisUntilFinished: Long, millisInFuture: Long) {
        isTimeCountDownStart = true
        zenModeAView.setCountDownProgress(millisUntilFinished * 1f / millisInFuture)
        zenModeAView.setCountDownText(TimeUtils.getTimeString(millisUntilFinished))
        val fragment = zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_COUNT_DOWN)
        fragment?.let {
            (it as SetCountDownV2DialogFragment).setCurrentTime(millisUntilFinished)
        }
    }

    /**
     * Removing the loop's messages is what ends the 500 ms polling; a new startCountDown posts it
     * again.
     */
    private fun onTimeCountDownFinish() {
        isTimeCountDownStart = false
        zenModeAView.setCountDownProgress(0f)
        zenModeAView.setCountDownText("")
        zenModeAView.countDownFinish()
        mTimeCountDown.removeCallbacksAndMessages(null)
        val fragment = zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_COUNT_DOWN)
        fragment?.let {
            (it as SetCountDownV2DialogFragment).setCurrentTime(0)
        }
    }

    fun change2DateCountDown() {
        zenModeAView.moveTimeView2Left()
        zenModeAView.scaleTimeView2Small()
        // The date clock only starts in landscape; in portrait only the time view is reset.
        if (zenModeAView.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            startDateCountDown()
        }
    }


    fun changePlayStatus() {
        // Taps are ignored while the play group is invisible.
        if (zenModeAView.getPlayGroupAlpha() == View.INVISIBLE) return
        // The entity is turned into its text before comparing with the view's status, so a match
        // means the play glyph is shown and the tap pauses; any other status plays.
        if (Html.fromHtml(PLAY_STR).toString().contentEquals(zenModeAView.getPlayStatus())) {
            zenModeAView.setPlayStatus(PAUSE_STR)
            zenModeAView.setContentCoverStatus(View.VISIBLE)
            zenModeAView.pause()
        } else {
            zenModeAView.setPlayStatus(PLAY_STR)
            zenModeAView.setContentCoverStatus(View.GONE)
            zenModeAView.play()
        }
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
    }

    /**
     * With playAll false only the glyph and cover change; playback is not started.
     */
    fun change2Play(playAll: Boolean) {
        zenModeAView.setPlayStatus(PLAY_STR)
        zenModeAView.setContentCoverStatus(View.GONE)
        if (playAll) {
            zenModeAView.play()
        }
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
    }

    fun change2Pause() {
        zenModeAView.setPlayStatus(PAUSE_STR)
        zenModeAView.setContentCoverStatus(View.VISIBLE)
        zenModeAView.pause()
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
    }

    /**
     * Marks the landscape hint as seen before rotating. Landscape goes fullscreen and shows either
     * the date clock or the running countdown with its remaining ms, then closes dialogs and
     * pauses animation; portrait clears fullscreen and resumes animation.
     */
    fun changeOrientation() {
        buriedZenThemeFeature("转屏")
        spHelper.putBolCommit(HAS_SHOW_LANDSCAPE, true)
        zenModeAView.releaseCountDownView()
        if (zenModeAView.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            zenModeAView.setLandscapeLayoutStatus(View.VISIBLE)
            zenModeAView.getZenWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (!isTimeCountDownStart) {
                startDateCountDown()
            } else {
                startCountDownTimer(millisUntilFinished)
            }
            zenModeAView.dismissAllDialog()
            zenModeAView.setCountDownLogoMargin()
            zenModeAView.onlyPauseAnim()
            buriedZenLandscape()
            return
        } else {
            zenModeAView.setLandscapeLayoutStatus(View.GONE)
            zenModeAView.getZenWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            zenModeAView.onlyPlayAnim()
            return
        }
    }

    fun getCurrentCountDownTime(): Long {
        return millisUntilFinished
    }

    private fun startDateCountDown() {
        zenModeAView.changeLandscapeCountDownViewStatus(View.GONE)
        zenModeAView.setDateStr(getDateStr())
        zenModeAView.startDateCountDown()
    }

    /**
     * Does nothing in portrait; the landscape countdown view is only driven here.
     */
    private fun startCountDownTimer(time: Long) {
        if (zenModeAView.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            zenModeAView.changeLandscapeCountDownViewStatus(View.VISIBLE)
            zenModeAView.setDateStr(getDateStr())
            zenModeAView.startCountDownTimer(time)
        }
    }

    /**
     * Month and day without padding plus the weekday name in the default locale.
     */
    fun getDateStr(): String {
        return SimpleDateFormat("M月d日 EEEE").format(Date(System.currentTimeMillis()))
    }

    fun saveSelectSceneData(name: String, id: Long) {
        spHelper.putStringCommit("zen_mode_select_name", name)
        spHelper.putLongCommit("zen_mode_scene_id", id)
    }

    /**
     * Each dialog is found by its tag and cast to its own type before dismissing.
     */
    fun dismissAllDialog() {
        val setCountDownFragment =
            zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_COUNT_DOWN)
        setCountDownFragment?.let {
            (setCountDownFragment as SetCountDownV2DialogFragment).dismiss()
        }
        val setSceneFragment =
            zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SELECT_SCENE)
        setSceneFragment?.let {
            (setSceneFragment as SelectSceneFragment).dismiss()
        }
    }

    fun showCountDown() {
        // With the default of 25 minutes this starts 25 * 60 * 1000 = 1500000 ms.
        startCountDown(spHelper.getLong("zen.mode.last.minute", 25L) * 60 * 1000L)
    }
}
