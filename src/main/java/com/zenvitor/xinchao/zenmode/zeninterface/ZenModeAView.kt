package com.zenvitor.xinchao.zenmode.zeninterface

import android.view.Window

import androidx.fragment.app.FragmentManager

import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.ButtonFloatAD
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem

/**
 * Contract for the zen mode screen. Statuses travel as plain Int values, and play status as a
 * String, with no enum, so implementers and callers must agree on the same values. Both
 * goOutImmerse overloads must be implemented.
 */
interface ZenModeAView {
    /**
     * 设置内容覆盖层的状态
     */
    fun setContentCoverStatus(status: Int)

    /**
     * 改变内容视图的状态
     */
    fun changeContentViewStatus(status: Int)

    /**
     * 改变加入会员UI状态
     */
    fun changeJoinVipViewStatus(status: Int)

    /**
     * 设置默认背景
     * @param url String
     */
    fun setDefaultBg(url: String)

    /**
     * 设置加载文本
     * @param text String
     */
    fun setLoadingText(text: String)

    /**
     * 设置进度
     * @param progress Float
     */
    fun setLoadingProgress(progress: Float)

    /**
     * 关闭启动场景
     */
    fun finishLoadScene()

    /**
     * 设置播放组透明度
     * @param alpha Float
     */
    fun setPlayGroupAlpha(alpha: Float)

    /**
     * 获取播放组透明度
     */
    fun getPlayGroupAlpha(): Int

    /**
     * 选择一项场景（逻辑处理在子类）
     * @param zenModeItem ZenModeItem
     */
    fun selectScene(zenModeItem: ZenModeItem)

    /**
     * 重新加载根目录
     */
    fun reloadZenModeList()

    /**
     * 获取生命周期
     * @return CoLifeCycle
     */
    fun getCoLifeCycle(): CoLifeCycle

    /**
     * 改变播放状态
     * @param status String
     */
    fun setPlayStatus(status: String)

    /**
     * 播放（逻辑处理在子类）
     */
    fun play()

    /**
     * 暂停（逻辑处理在子类）
     */
    fun pause()

    /**
     * 只改变播放动画
     */
    fun onlyPlayAnim()

    /**
     * 只改变暂停动画
     */
    fun onlyPauseAnim()

    /**
     * 改变为暂停状态（维护状态）
     */
    fun change2Pause()

    /**
     * 改变为播放状态（维护状态）
     * @param playAll Boolean
     */
    fun change2Play(playAll: Boolean)

    /**
     * Neither this nor closeCountDown has a default body, so each implementation must supply both
     * and neither falls back to the other.
     */
    fun countDownFinish()

    fun closeCountDown()

    /**
     * 关闭所有弹窗
     */
    fun dismissAllDialog()

    /**
     * 释放倒计时视图
     */
    fun releaseCountDownView()

    /**
     * 设置加载状态
     * @param status Int
     */
    fun changeLoadingViewStatus(status: Int)

    /**
     * 隐藏加载视图
     */
    fun hideLoadingView()

    /**
     * 显示携带信息的提示
     * @param tip String
     */
    fun showToastTip(tip: String)

    /**
     * 设置浮窗广告组件
     * @param ad ButtonFloatAD
     */
    fun setButtonFloatAD(ad: ButtonFloatAD)

    /**
     * 开始浮窗动画
     */
    fun startFloatAnim()

    /**
     * 改变播放按钮所在的日期/倒计时组以及UI
     */
    fun change2DateCountDown()
    /**
     * 开始日期倒计时
     */
    fun startDateCountDown()

    /**
     * 设置日期字符串
     * @param date String
     */
    fun setDateStr(date: String)

    /**
     * 开始倒计时
     * @param time Long
     */
    fun startCountDownTimer(time: Long)

    /**
     * 设置倒计时进度条进度
     * @param progress Float
     */
    fun setCountDownProgress(progress: Float)

    /**
     * 设置倒计时文本
     * @param text String
     */
    fun setCountDownText(text: String)

    /**
     * 设置倒计时总时长
     * @param time Long
     */
    fun setCountDownTime(time: Long)

    /**
     * 设置倒计时logo间距
     */
    fun setCountDownLogoMargin()
    /**
     * 暂停倒计时
     */
    fun pauseCountDownTimer()

    /**
     * 继续倒计时
     */
    fun resumeCountDownTimer()

    /**
     * 关闭引导界面
     */
    fun goOutGuideView()

    /**
     * 是否显示引导界面
     * @return Boolean
     */
    fun isShowGuideView(): Boolean

    /**
     * 隐藏引导界面
     */
    fun hideGuideView()

    /**
     * 开始引导界面动画
     */
    fun startGuideViewAnim()

    /**
     * 进入沉浸式
     */
    fun goInImmerse()

    /**
     * 退出沉浸式
     */
    fun goOutImmerse()

    /**
     * 退出沉浸式
     * @param animate Boolean
     */
    fun goOutImmerse(animate: Boolean)

    /**
     * 获取当前沉浸模式
     * @return Int
     */
    fun getImmerseStatus(): Int

    /**
     * 获取当前播放状态
     * @return String
     */
    fun getPlayStatus(): String

    /**
     * 获取当前加载进度
     * @return Float
     */
    fun getLoadingProgress(): Float

    /**
     * 改变横屏倒计时状态
     * @param status Int
     */
    fun changeLandscapeCountDownViewStatus(status: Int)

    /**
     * 设置横屏计时视图状态
     * @param status Int
     */
    fun setLandscapeLayoutStatus(status: Int)

    /**
     * 更改倒计时为小的表盘形式样
     */
    fun scaleTimeView2Small()

    /**
     * 更改倒计时为大的表盘形式
     */
    fun scaleTimeView2Big()

    /**
     * 把倒计时移动到左边
     */
    fun moveTimeView2Left()

    /**
     * 把倒计时移动到右边
     */
    fun moveTimeView2Right()

    /**
     * Exposes the platform Window so callers can act on it through this interface alone.
     */
    fun getZenWindow(): Window

    /**
     * This is the androidx FragmentManager, so only androidx fragments and dialog fragments can be
     * shown through it.
     */
    fun getZenSupportFragmentManager(): FragmentManager

    /**
     * Returns a plain Int with no set of values fixed here. Compare it only against the constants
     * the implementation actually returns.
     */
    fun getScreenOrientation(): Int
}
