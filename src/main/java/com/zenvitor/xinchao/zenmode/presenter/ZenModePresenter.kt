/*
 * Drives the zen mode screen on behalf of a ZenModeAView: it loads the scene list, opens the
 * countdown and scene dialogs, switches play and pause, reacts to orientation changes and sends
 * analytics events. Immersion is driven by mGoInImmerseHandler; most user actions cancel its
 * pending message and post a new one 5 seconds out, so the screen re-enters immersion after that
 * long without interaction. A running countdown lives in timeCountDown, whose isStart and
 * millisUntilFinished decide how immersion, the countdown dialog and the landscape layout present
 * the time. Scene choice is kept in mSelectPos, an index into mZenModeItems, so it only means
 * something after the list has loaded.
 */
package com.zenvitor.xinchao.zenmode.presenter

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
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
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.zenvitor.xinchao.zenmode.api.ZenApi
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem
import com.zenvitor.xinchao.zenmode.dialog.SelectSceneFragment
import com.zenvitor.xinchao.zenmode.dialog.SetCountDownDialogFragment
import com.zenvitor.xinchao.zenmode.utils.ZenFileUtils
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeAView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Zen模式的 Presenter层
 */
class ZenModePresenter(var zenModeAView: ZenModeAView, var jid: Int) {

    /**
     * STR_SELECT_SCENE is the fragment tag for the scene dialog. PLAY_STR and PAUSE_STR are HTML
     * character references set as the play button text; changePlayStatus compares against their
     * Html.fromHtml-decoded form.
     */
    companion object {
        val STR_SELECT_SCENE = "select.scene"

        val PLAY_STR = "&#xe637;"
        val PAUSE_STR = "&#xe64f;"
    }

    //当前选择的位置
    private var mSelectPos = 0

    //zen数据
    private val mZenModeItems: ArrayList<ZenModeItem> = ArrayList()

    //临时存储数据
    private val mTempZenModeItems: ArrayList<ZenModeItem> = ArrayList()

    /**
     * Preference keys for the "zen_mode" SPHelper; STR_COUNT_DOWN is the fragment tag used to find
     * an open countdown dialog.
     */
    private val IS_FIRST_IN = "is_first_in"
    private val STR_COUNT_DOWN = "countdown.dialog"
    private val HAS_SHOW_LANDSCAPE = "has.show.landscape"
    private val IS_SWITCH_COMPAT_OPEN = "is.switch.compat.open"

    /**
     * Placeholder timer that is never started, so isStart stays false until startCountDown
     * replaces it with a real one.
     */
    private var timeCountDown: TimeCountDown = TimeCountDown(zenModeAView, 1000, 1000)
    private lateinit var mGoInImmerseHandler: Handler
    private lateinit var spHelper: SPHelper

    /**
     * The handler needs a Looper on the constructing thread (myLooper()!! throws otherwise); any
     * message it receives calls goInImmerse(true), whatever its what value.
     */
    init {
        ZenFileUtils.initFilePath(ContextUtils.getApp(), "zen")
        //收到消息后进入沉浸式
        mGoInImmerseHandler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                goInImmerse(true)
            }
        }
        spHelper = SPHelper(ContextUtils.getApp(), "zen_mode")
        //第一次进入，播放引导动画
        if (spHelper.getLong(IS_FIRST_IN) == 0L) {
            zenModeAView.startGuideViewAnim()
            zenModeAView.startFloatAnim()
        } else {//五秒后执行沉浸式
            zenModeAView.hideGuideView()
            // A stored IS_FIRST_IN value other than 0 means the guide was already seen, so
            // immersion is scheduled here; on a first visit updateNoFirstCome schedules it instead
            // after writing 1.
            mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
        }
        //获取Zen数据
        getZenModeList(0, jid, true)
    }

    /**
     * 进入沉浸式
     */
    fun goInImmerse(isRelation: Boolean) {
        // Clearing pending messages keeps an earlier 5-second message from re-running immersion
        // after it has already been entered.
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        zenModeAView.goInImmerse()
        // With isRelation false the time view always shrinks; with true it moves right while a
        // countdown runs and shrinks otherwise.
        if (!isRelation) {
            zenModeAView.scaleTimeView2Small()
        } else {
            if (timeCountDown.isStart) {
                zenModeAView.moveTimeView2Right()
            } else {
                zenModeAView.scaleTimeView2Small()
            }
        }
    }

    /**
     * 退出沉浸式
     */
    fun goOutImmerse(isRelation: Boolean) {
        zenModeAView.goOutImmerse()
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        // Leaving immersion always re-arms the 5-second timer, so immersion resumes unless another
        // call cancels it first.
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
        if (!isRelation) {
            zenModeAView.scaleTimeView2Big()
        } else {
            if (timeCountDown.isStart) {
                zenModeAView.moveTimeView2Left()
            } else {
                zenModeAView.scaleTimeView2Big()
            }
        }
    }

    /**
     * Must be called when the screen goes away so neither the timer nor the delayed message calls
     * into the view afterwards.
     */
    fun release() {
        timeCountDown.cancel()
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Toggles immersion by the view's reported status: 30011 leads out of immersion, any other
     * value into it.
     */
    fun changeImmerseStatus() {
        if (zenModeAView.getImmerseStatus() == 30011) {
            goOutImmerse(true)
        } else {
            goInImmerse(true)
        }
    }

    //====================================倒计时=======================================
    fun showSetCountDownDialog() {
        goInImmerse(false)
        // The tag lookup keeps a second countdown dialog from opening while one is showing.
        if (zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_COUNT_DOWN) == null) {
            val setCountDownDialogFragment = SetCountDownDialogFragment()
            val bundle = Bundle()
            // The dialog learns whether landscape was ever used (set in changeOrientation) and
            // whether a countdown is already running.
            bundle.putBoolean(HAS_SHOW_LANDSCAPE, spHelper.getBol(HAS_SHOW_LANDSCAPE, false))
            bundle.putBoolean(IS_SWITCH_COMPAT_OPEN, timeCountDown.isStart)
            setCountDownDialogFragment.arguments = bundle
            setCountDownDialogFragment.setSelectTimeListener(object :
                    SetCountDownDialogFragment.SelectTimeListener {
                override fun selectTime(second: Int) {
                    // The dialog reports seconds; for example 300 becomes 300000 ms for a new
                    // timer.
                    startCountDown(second * 1000L)
                }

                // Cancelling resets the timer state and view, passes 0 so a landscape layout shows
                // an empty countdown view, then returns to the clock style.
                override fun cancelCountDown() {
                    timeCountDown.cancel()
                    timeCountDown.isStart = false
                    zenModeAView.setCountDownProgress(0f)
                    zenModeAView.setCountDownText("")
                    startCountDownTimer(0)
                    zenModeAView.change2DateCountDown()
                }
            })
            // Closing the dialog leaves immersion, which re-arms the 5-second immersion timer.
            setCountDownDialogFragment.setOnDismissListener {
                zenModeAView.moveTimeView2Left()
                goOutImmerse(false)
            }
            setCountDownDialogFragment.show(zenModeAView.getZenSupportFragmentManager(), STR_COUNT_DOWN)
        }
    }


    //===================================选择场景===========================================
    fun showSceneDialog() {
        // Guarded by tag so the scene dialog opens at most once; the dialog gets the current index
        // and the whole list as JSON.
        if (zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SELECT_SCENE) == null) {
            goInImmerse(true)
            val selectSceneFragment = SelectSceneFragment()
            val bundle = Bundle()
            bundle.putInt("current.pos", mSelectPos)
            bundle.putString("scenes.data", JsonUtils.toJsonStr(mZenModeItems))
            selectSceneFragment.arguments = bundle
            // Picking the scene already selected does nothing; otherwise the index is stored and
            // the view switches scene.
            selectSceneFragment.setOnSelectItemListener { position ->
                if (mSelectPos != position) {
                    mSelectPos = position
                    zenModeAView.selectScene(mZenModeItems[position])
                }
            }
            selectSceneFragment.show(zenModeAView.getZenSupportFragmentManager(), STR_SELECT_SCENE)
            // The dismiss listener is attached after show but still runs on close, leaving
            // immersion there.
            selectSceneFragment.setOnDismissListener {
                goOutImmerse(true)
            }
        }
    }

    //获取Zen的数据
    fun getZenModeList(page: Int, sceneId: Int, isFirst: Boolean) {
        // Fetches page after page, recursing with page + 1 while a page has items and collecting
        // them in mTempZenModeItems; the first empty page ends the run and the collected items
        // replace mZenModeItems. For example pages 0 and 1 with 3 and 2 items, then an empty page
        // 2, give a list of 5.
        CoHttp.api(ZenApi::class.java)
                .getZenModeList(page, 0)
                .cache("zen.mode")
                .call(zenModeAView.getCoLifeCycle(), object : CoCallBack<List<ZenModeItem>> {
                    override fun onStart() {

                    }

                    override fun onSuccess(data: List<ZenModeItem>) {
                        if (data.isEmpty()) {
                            mZenModeItems.clear()
                            mZenModeItems.addAll(mTempZenModeItems)
                            //有数据时，按jid或当前位置选中场景
                            if (mZenModeItems.size > 0) {
                                // The search compares each item's id with jid; if no item matches,
                                // i ends equal to size and the first scene is shown without
                                // changing mSelectPos.
                                if (sceneId != -1) {
                                    var i = 0
                                    for (zenModeItem in mZenModeItems) {
                                        if (zenModeItem.id == jid) {
                                            break
                                        }
                                        i++
                                    }
                                    if (i >= mZenModeItems.size) {
                                        zenModeAView.selectScene(mZenModeItems[0])
                                    } else {
                                        mSelectPos = i
                                        zenModeAView.selectScene(mZenModeItems[i])
                                    }
                                } else {
                                    // With sceneId -1 the previous index is kept when it is still
                                    // in range, else the first scene is shown.
                                    if (mZenModeItems.size > mSelectPos) {
                                        zenModeAView.selectScene(mZenModeItems[mSelectPos])
                                    } else {
                                        zenModeAView.selectScene(mZenModeItems[0])
                                    }
                                }
                            }
                            // The temporary list is emptied so a later reload starts from nothing.
                            mTempZenModeItems.clear()
                            // The enter event is sent only on the initial load and only when
                            // mSelectPos is inside the list.
                            if (isFirst && mZenModeItems.size > mSelectPos) {
                                buriedOpenZen(mZenModeItems[mSelectPos].name)
                            }
                        } else {
                            for (item in data) {
                                mTempZenModeItems.add(item)
                            }
                            getZenModeList(page + 1, sceneId, isFirst)
                        }

                    }

                    override fun onCache(cacheData: List<ZenModeItem>) {
                    }

                    // Errors drop the partly loaded pages, so the shown list keeps its previous contents.
                    override fun onError(error: CoApiError) {
                        mTempZenModeItems.clear()
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Each call to buriedPoint commits a separate event, so one enter is recorded as three events
     * sharing the name "enter_zen_mode".
     */
    private fun buriedOpenZen(name: String) {
        //打开Zen
        buriedPoint("enter_zen_mode", "theme", name)
        buriedPoint("enter_zen_mode", "time_slot", getUseTimeDuring())
        buriedPoint("enter_zen_mode", "is_vip", if (UserInfoRepository.instance().isVip) "是" else "否")
    }

    /**
     * Records landscape use, tagging whether a countdown or the plain clock was showing.
     */
    private fun buriedZenLandscape() {
        //横屏埋点
        buriedPoint("use_horizon_clock", "clock_type", if (timeCountDown.isStart) "倒计时" else "时钟")
        buriedPoint("use_horizon_clock", "time_slot", getUseTimeDuring())
        buriedPoint("use_horizon_clock", "is_vip", if (UserInfoRepository.instance().isVip) "是" else "否")
    }

    /**
     * Zen打开来源
     */
    fun buriedZenReferer(type: Int) {
        CoLogger.d("buriedZenReferer type:$type")
        //埋点
        when (type) {
            // Codes 4001 and 4002 map to two named entry points; any other code is logged under
            // the fallback label.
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
     * 退出Zen
     */
    fun buriedUseZenTheme(minute: Int, name: String) {
        // Null or empty names (TextUtils.isEmpty) record nothing; otherwise four exit events carry
        // theme, hour slot, VIP flag and minutes.
        if (TextUtils.isEmpty(name)) {
            return
        }
        CoLogger.d("minute:$minute,name:$name")
        if (TextUtils.isEmpty(name)) {
            return
        }
        buriedPoint("exit_zen_mode", "theme", name)
        buriedPoint("exit_zen_mode", "time_slot", getUseTimeDuring())
        buriedPoint("exit_zen_mode", "is_vip", if (UserInfoRepository.instance().isVip) "是" else "否")
        buriedPoint("exit_zen_mode", "duration", minute.toString())
    }


    /**
     * Logs which feature was used; changeOrientation passes its own label.
     */
    fun buriedZenThemeFeature(type: String) {
        buriedPoint("zen_mode_features", "used", type)
    }

    /**
     * 埋点
     */
    private fun buriedPoint(eventName: String?, type: String?, typeValue: String?) {
        // Builds one analytics event with a single key/value pair and commits it right away.
        UMFactory.staticsEventBuilder(ContextUtils.getApp(), eventName)
                .append(type, typeValue)
                .commit()
    }


    /**
     * 每个小时的使用时段
     */
    private fun getUseTimeDuring(): String? {
        // Formats the current hour as a one-hour slot with two-digit hours: hour 7 gives
        // "07:00-07:59" and hour 14 gives "14:00-14:59".
        val hourOfDay = Calendar.getInstance()
                .get(Calendar.HOUR_OF_DAY)
        return StringBuilder()
                .append(StringBuilder()
                        .apply {
                            if (hourOfDay <= 9) {
                                this.append('0')
                            }
                        }
                        .append(hourOfDay)
                        .append(":00")
                        .toString())
                .append('-')
                .append(if (hourOfDay > 9) "$hourOfDay:59" else "0$hourOfDay:59")
                .toString()
    }

    /**
     * Marks the guide as seen so init skips it next time, then schedules immersion as the
     * non-first path does.
     */
    fun updateNoFirstCome() {
        spHelper.putLongCommit(IS_FIRST_IN, 1)
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
    }


    //开启倒计时
    private fun startCountDown(time: Long) {
        // The old timer must be cancelled before it is replaced, or its ticks keep updating the
        // view alongside the new one.
        timeCountDown.cancel()

        // The new timer's millisInFuture is the full duration, which onTick uses as the base for
        // progress.
        timeCountDown = TimeCountDown(zenModeAView, time, 1000)
        timeCountDown.start()
        startCountDownTimer(time)
    }

    //切换为显示时间的样式
    fun change2DateCountDown() {
        // The date clock is shown only in landscape; in portrait only the time view is moved and
        // shrunk.
        zenModeAView.moveTimeView2Left()
        zenModeAView.scaleTimeView2Small()
        if (zenModeAView.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE)
            startDateCountDown()
    }

    /**
     * The toggle reads the button's current text: if it equals the decoded PLAY_STR it pauses and
     * shows the cover, otherwise it plays and hides it.
     */
    fun changePlayStatus() {
        //播放控件不可见时直接返回
        if (zenModeAView.getPlayGroupAlpha() == View.INVISIBLE)
            return
        if (Html.fromHtml(PLAY_STR).toString().contentEquals(zenModeAView.getPlayStatus())) {
            zenModeAView.setPlayStatus(PAUSE_STR)
            zenModeAView.setContentCoverStatus(View.VISIBLE)
            zenModeAView.pause()
        } else {
            zenModeAView.setPlayStatus(PLAY_STR)
            zenModeAView.setContentCoverStatus(View.GONE)
            zenModeAView.play()
        }
        // Any play state change counts as activity and pushes immersion 5 seconds out.
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
    }


    /**
     * Always shows the playing state, but play() is called only when playAll is true.
     */
    fun change2Play(playAll: Boolean) {
        zenModeAView.setPlayStatus(PLAY_STR)
        zenModeAView.setContentCoverStatus(View.GONE)
        if (playAll)
            zenModeAView.play()
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
    }

    /**
     * Forces the paused state without checking visibility, unlike changePlayStatus.
     */
    fun change2Pause() {
        zenModeAView.setPlayStatus(PAUSE_STR)
        zenModeAView.setContentCoverStatus(View.VISIBLE)
        zenModeAView.pause()
        mGoInImmerseHandler.removeCallbacksAndMessages(null)
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000)
    }


    /**
     * Must run after the orientation has changed, since the branch reads getScreenOrientation.
     */
    fun changeOrientation() {
        buriedZenThemeFeature("转屏")
        // Sets the flag that later countdown dialogs receive as HAS_SHOW_LANDSCAPE.
        spHelper.putBolCommit(HAS_SHOW_LANDSCAPE, true)
        zenModeAView.releaseCountDownView()
        if (zenModeAView.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            zenModeAView.setLandscapeLayoutStatus(View.VISIBLE)
            zenModeAView.getZenWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Landscape resumes a running countdown from the last tick's remaining time, or shows
            // the date clock when none runs.
            if (!timeCountDown.isStart) {
                startDateCountDown()
            } else {
                // millisUntilFinished is only updated by onTick, so a countdown that has not
                // ticked yet resumes from 0.
                startCountDownTimer(timeCountDown.millisUntilFinished)
            }
            zenModeAView.dismissAllDialog()
            zenModeAView.setCountDownLogoMargin()
            zenModeAView.onlyPauseAnim()
            buriedZenLandscape()
        } else {
            zenModeAView.setLandscapeLayoutStatus(View.GONE)
            zenModeAView.getZenWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            zenModeAView.onlyPlayAnim()
        }
    }

    /**
     * Hides the landscape countdown view and starts the view's date clock with today's date text.
     */
    private fun startDateCountDown() {
        zenModeAView.changeLandscapeCountDownViewStatus(View.GONE)
        zenModeAView.setDateStr(getDateStr())
        zenModeAView.startDateCountDown()
    }

    /**
     * Only acts in landscape; in portrait the countdown is shown through TimeCountDown's ticks
     * alone.
     */
    private fun startCountDownTimer(time: Long) {
        if (zenModeAView.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            zenModeAView.changeLandscapeCountDownViewStatus(View.VISIBLE)
            zenModeAView.setDateStr(getDateStr())
            zenModeAView.startCountDownTimer(time)

        }
    }


    /**
     * Formats today as the month and day without leading zeros, then the full weekday name in the
     * default locale.
     */
    fun getDateStr(): String {
        val simpleDateFormat = SimpleDateFormat("M月d日 EEEE")
        return simpleDateFormat.format(Date(System.currentTimeMillis()))
    }

    /**
     * Saves the chosen scene's name and id under fixed keys in the "zen_mode" preferences.
     */
    fun saveSelectSceneData(name: String, id: Long) {
        spHelper.putStringCommit("zen_mode_select_name", name)
        spHelper.putLongCommit("zen_mode_scene_id", id)
    }

    /**
     * Dismisses each dialog found by tag, so calling it with none open does nothing.
     */
    fun dismissAllDialog() {
        val countDownDialog = zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_COUNT_DOWN)
        if (countDownDialog != null) {
            (countDownDialog as SetCountDownDialogFragment).dismiss()
        }
        val selectDialog = zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SELECT_SCENE)
        if (selectDialog != null) {
            (selectDialog as SelectSceneFragment).dismiss()
        }
    }

    /**
     * 计时器
     */
    class TimeCountDown(private val zenModeAView: ZenModeAView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Wraps CountDownTimer and keeps the state the presenter reads: the total duration for
         * progress, whether it has ticked and the remaining time.
         */
        var millisInFuture = 0L
        var isStart = false
        private val STR_COUNT_DOWN = "countdown.dialog"
        var millisUntilFinished: Long = 0L

        /**
         * isStart turns true only on the first tick, not at start(), and stays true until
         * onFinish.
         */
        override fun onTick(millisUntilFinished: Long) {
            this.millisUntilFinished = millisUntilFinished
            isStart = true
            // Progress is the remaining share: 30000 ms left of 60000 gives 0.5.
            zenModeAView.setCountDownProgress(millisUntilFinished * 1.0f / millisInFuture)
            val timeString = TimeUtils.getTimeString(millisUntilFinished)
            zenModeAView.setCountDownText(timeString)
            // An open countdown dialog is kept in step in whole seconds, so 30500 ms shows as 30.
            val countDownDialogFragment = zenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_COUNT_DOWN)
            if (countDownDialogFragment != null) {
                (countDownDialogFragment as SetCountDownDialogFragment).setCurrentTime((millisUntilFinished / 1000).toInt())
            }
        }

        /**
         * Finishing clears progress and text the same way cancelCountDown does, then tells the
         * view.
         */
        override fun onFinish() {
            isStart = false
            zenModeAView.setCountDownProgress(0f)
            zenModeAView.setCountDownText("")
            zenModeAView.countDownFinish()
        }

        /**
         * This init runs after the property initializer above, so it overwrites the 0L default
         * with the constructor value.
         */
        init {
            this.millisInFuture = millisInFuture
        }
    }

}
