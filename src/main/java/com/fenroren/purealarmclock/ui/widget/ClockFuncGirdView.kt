/*
 * A FrameLayout that inflates a four-tile grid (ring, no-pain wake, repeat, ring mode), colors
 * each tile's background and tinted mask image for the current theme, fills icons and texts from
 * FuncItemConfig objects, and forwards tile taps to an OnActionCallback. Construction runs
 * inflate, findView and bindView in that order, so every lateinit view is assigned before bindView
 * touches it. The isDarkTheme flag is read by renderBg, renderMask, checkShowLabel and
 * renderFuncItemByConfig. setTheme reruns bindView and then render so both the backgrounds and the
 * content pick up a new value. The ring tile can also show a label whose text comes from stored
 * preferences.
 */
package com.fenroren.purealarmclock.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.fenroren.commonlib.bean.ScrollPic
import com.fenroren.commonlib.utils.ColorAlphaUtil
import com.fenroren.commonlib.utils.CommonUtils
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.commonlib.utils.SPHelper
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.loadResImageToCorner
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.purealarmclock.R

import io.reactivex.rxjava3.core.ObservableEmitter

import java.io.Serializable

class ClockFuncGirdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
	
	companion object {
		/**
		 * One corner radius in dp is shared by all four mask images that are loaded in bindView.
		 */
		private const val MASK_RADIUS_DP: Float = 12F
	}
	
	/**
	 * renderMask uses this to pick one alpha percentage by theme. Every tile here uses 14 in dark
	 * mode and 100 in light mode, so masks are faint on dark backgrounds.
	 */
	private data class MaskColorConfig(val colorResId: Int, val darkAlphaPercent: Float, val lightAlphaPercent: Float) : Serializable {
		companion object {
			private const val serialVersionUID = 3706416427885669688L
		}
	}
	
	/**
	 * Callers build one of these per tile. A null title or desc is shown as empty text.
	 */
	data class FuncItemConfig(val iconResId: Int, val title: String?, val desc: String?) : Serializable {
		companion object {
			private const val serialVersionUID = -6176315754830543952L
		}
	}
	
	/**
	 * Each config is null until its setter runs. render skips a null config, so that tile keeps
	 * the icon and texts from the layout.
	 */
	private var mRingFuncConfig: FuncItemConfig? = null
	private var mNoPainWakeConfig: FuncItemConfig? = null
	private var mRepeatConfig: FuncItemConfig? = null
	private var mRingModeConfig: FuncItemConfig? = null
	
	/**
	 * This stays false until setTheme is called, so the initial bindView during construction
	 * applies the light colors.
	 */
	private var isDarkTheme: Boolean = false
	
	private var mOnActionCallback: OnActionCallback? = null
	
	private lateinit var vRingLayout: RoundCornerRelativeLayout
	private lateinit var vLabelLayout: RoundCornerRelativeLayout
	private lateinit var vRingBgMask: ImageView
	private lateinit var vRingIcon: ImageView
	private lateinit var vRingTitle: TextView
	private lateinit var vRingDesc: TextView
	private lateinit var vLabelText: TextView
	private lateinit var vNoPainWakeLayout: RoundCornerRelativeLayout
	private lateinit var vNoPainWakeBgMask: ImageView
	private lateinit var vNoPainWakeIcon: ImageView
	private lateinit var vNoPainWakeTitle: TextView
	private lateinit var vNoPainWakeDesc: TextView
	private lateinit var vRepeatLayout: RoundCornerRelativeLayout
	private lateinit var vRepeatBgMask: ImageView
	private lateinit var vRepeatIcon: ImageView
	private lateinit var vRepeatTitle: TextView
	private lateinit var vRepeatDesc: TextView
	private lateinit var vRingModeLayout: RoundCornerRelativeLayout
	private lateinit var vRingModeBgMask: ImageView
	private lateinit var vRingModeIcon: ImageView
	private lateinit var vRingModeTitle: TextView
	private lateinit var vRingModeDesc: TextView
	
	/**
	 * The views must exist before findView runs, and findView must run before bindView, because
	 * bindView reads the lateinit fields.
	 */
	init {
		context.getLayoutInflater().inflate(R.layout.pure_alarm_clock_func_gird_view, this, true)
		findView(this)
		bindView()
	}
	
	private fun findView(view: View) {
		vRingLayout = view.findViewById(R.id.clock_func_gird_ring_layout)
		vLabelLayout = view.findViewById(R.id.clock_func_gird_ring_label_layout)
		vRingBgMask = view.findViewById(R.id.clock_func_gird_ring_bg_mask)
		vRingIcon = view.findViewById(R.id.clock_func_gird_ring_icon)
		vRingTitle = view.findViewById(R.id.clock_func_gird_ring_title)
		vRingDesc = view.findViewById(R.id.clock_func_gird_ring_desc)
		vLabelText = view.findViewById(R.id.clock_func_gird_ring_label)
		vNoPainWakeLayout = view.findViewById(R.id.clock_func_gird_no_pain_wake_layout)
		vNoPainWakeBgMask = view.findViewById(R.id.clock_func_gird_no_pain_wake_bg_mask)
		vNoPainWakeIcon = view.findViewById(R.id.clock_func_gird_no_pain_wake_icon)
		vNoPainWakeTitle = view.findViewById(R.id.clock_func_gird_no_pain_wake_title)
		vNoPainWakeDesc = view.findViewById(R.id.clock_func_gird_no_pain_wake_desc)
		vRepeatLayout = view.findViewById(R.id.clock_func_gird_repeat_layout)
		vRepeatBgMask = view.findViewById(R.id.clock_func_gird_repeat_bg_mask)
		vRepeatIcon = view.findViewById(R.id.clock_func_gird_repeat_icon)
		vRepeatTitle = view.findViewById(R.id.clock_func_gird_repeat_title)
		vRepeatDesc = view.findViewById(R.id.clock_func_gird_repeat_desc)
		vRingModeLayout = view.findViewById(R.id.clock_func_gird_ring_mode_layout)
		vRingModeBgMask = view.findViewById(R.id.clock_func_gird_ring_mode_bg_mask)
		vRingModeIcon = view.findViewById(R.id.clock_func_gird_ring_mode_icon)
		vRingModeTitle = view.findViewById(R.id.clock_func_gird_ring_mode_title)
		vRingModeDesc = view.findViewById(R.id.clock_func_gird_ring_mode_desc)
	}
	
	/**
	 * This runs from init and again on every setTheme call. Each run sets the click listeners
	 * again, reloads the mask images, recomputes colors and starts a new label lookup.
	 */
	private fun bindView() {
		vRingLayout.click {
			mOnActionCallback?.onClickRingFunc()
		}
		vRingBgMask.loadResImageToCorner(R.mipmap.pure_alarm_clock_function_mask_1, MASK_RADIUS_DP, false, false, true, true)
		// renderBg takes the dark-theme color first and the light-theme color second.
		renderBg(vRingLayout, R.color.clock_a20_B9DFF2, R.color.clock_B9DFF2)
		renderBg(vLabelLayout, R.color.clock_a50_A3705A, R.color.clock_E5A88B)
		renderMask(vRingBgMask, MaskColorConfig(R.color.clock_8EC9E1, 14F, 100F))
		checkShowLabel()
		
		vNoPainWakeLayout.click {
			mOnActionCallback?.onClickNoPainWakeFunc()
		}
		vNoPainWakeBgMask.loadResImageToCorner(R.mipmap.pure_alarm_clock_function_mask_2, MASK_RADIUS_DP, false, false, true, true)
		renderBg(vNoPainWakeLayout, R.color.clock_a20_CAE5EF, R.color.clock_CAE5EF)
		renderMask(vNoPainWakeBgMask, MaskColorConfig(R.color.clock_A3D3E5, 14F, 100F))
		
		vRepeatLayout.click {
			mOnActionCallback?.onClickRepeatFunc()
		}
		vRepeatBgMask.loadResImageToCorner(R.mipmap.pure_alarm_clock_function_mask_2, MASK_RADIUS_DP, false, false, true, true)
		renderBg(vRepeatLayout, R.color.clock_a20_CEDCF5, R.color.clock_CEDCF5)
		renderMask(vRepeatBgMask, MaskColorConfig(R.color.clock_A5C0EF, 14F, 100F))
		
		vRingModeLayout.click {
			mOnActionCallback?.onClickRingModeFunc()
		}
		vRingModeBgMask.loadResImageToCorner(R.mipmap.pure_alarm_clock_function_mask_1, MASK_RADIUS_DP, false, false, true, true)
		renderBg(vRingModeLayout, R.color.clock_a20_CAE1F7, R.color.clock_CAE1F7)
		renderMask(vRingModeBgMask, MaskColorConfig(R.color.clock_A1C4E5, 14F, 100F))
	}
	
	/**
	 * The emitter sends exactly one string and then completes. It sends the clock_entrance_tagtext
	 * from the JSON stored under "my_scrollpic_data", or an empty string when nothing is stored,
	 * the field is null, or parsing throws.
	 */
	private fun checkShowLabel() {
		CommonUtils.warpRxsub({ emitter: ObservableEmitter<String> ->
			val local = SPHelper("scrollpic_file").getString("my_scrollpic_data")
			if (!local.isNullOrEmpty()) {
				try {
					val obj: ScrollPic = JsonConvert.parseJson(local, ScrollPic::class.java)
					val labelText = obj.onlinepara_list?.clock_entrance_tagtext
					if (labelText != null) {
						emitter.onNext(labelText)
					} else {
						emitter.onNext("")
					}
				} catch (e: Exception) {
					e.printStackTrace()
					emitter.onNext("")
				}
			} else {
				emitter.onNext("")
			}
			emitter.onComplete()
		}, {
			// Only non-empty text makes the label visible. An empty result leaves the label's
			// visibility unchanged, so a label shown by an earlier call stays visible.
			if (!it.isNullOrEmpty()) {
				vLabelText.text = it ?: ""
				vLabelText.smartTextColor(R.color.clock_a70_FFFFFF, R.color.white, isDarkTheme)
				vLabelLayout.visibility = View.VISIBLE
			}
		})
	}
	
	private fun renderBg(bgView: RoundCornerRelativeLayout, bgDarkColorResId: Int, bgLightColorResId: Int) {
		// smartColor resolves the first resource when isDarkTheme is true and the second when it
		// is false.
		bgView.setBgColor(smartColor(context, bgDarkColorResId, bgLightColorResId, isDarkTheme))
	}
	
	private fun renderMask(maskView: ImageView, maskColorConfig: MaskColorConfig) {
		// setColorFilter(int) tints the grayscale mask image with the resource color, and
		// imageAlpha then fades it by the alpha percentage chosen for the theme.
		maskView.setColorFilter(context.getResColor(maskColorConfig.colorResId))
		maskView.imageAlpha = ColorAlphaUtil.alphaConvert255(if (isDarkTheme) maskColorConfig.darkAlphaPercent else maskColorConfig.lightAlphaPercent)
	}
	
	private fun render() {
		vRingIcon.renderFuncItemByConfig(mRingFuncConfig, vRingTitle, vRingDesc)
		vNoPainWakeIcon.renderFuncItemByConfig(mNoPainWakeConfig, vNoPainWakeTitle, vNoPainWakeDesc)
		vRepeatIcon.renderFuncItemByConfig(mRepeatConfig, vRepeatTitle, vRepeatDesc)
		vRingModeIcon.renderFuncItemByConfig(mRingModeConfig, vRingModeTitle, vRingModeDesc)
	}
	
	/**
	 * This is an extension on the icon ImageView so it can read isDarkTheme. The icon uses 80
	 * percent alpha in dark mode and 100 percent in light mode, and the title and desc colors are
	 * switched the same way.
	 */
	private fun ImageView.renderFuncItemByConfig(config: FuncItemConfig?, title: TextView, desc: TextView) {
		if (config != null) {
			setImageResource(config.iconResId)
			imageAlpha = if (isDarkTheme) {
				ColorAlphaUtil.alphaConvert255(80F)
			} else {
				ColorAlphaUtil.alphaConvert255(100F)
			}
			title.text = config.title ?: ""
			title.smartTextColor(R.color.clock_a70_FFFFFF, R.color.clock_white, isDarkTheme)
			desc.text = config.desc ?: ""
			desc.smartTextColor(R.color.clock_a40_FFFFFF, R.color.clock_a90_FFFFFF, isDarkTheme)
		}
	}
	
	/**
	 * Each setter stores one config but re-renders all four tiles, so the order in which the
	 * setters are called does not change the final result.
	 */
	fun setRingConfig(ringFuncConfig: FuncItemConfig) {
		mRingFuncConfig = ringFuncConfig
		render()
	}
	
	fun setNoPainWakeConfig(noPainWakeConfig: FuncItemConfig) {
		mNoPainWakeConfig = noPainWakeConfig
		render()
	}
	
	fun setRepeatConfig(repeatConfig: FuncItemConfig) {
		mRepeatConfig = repeatConfig
		render()
	}
	
	fun setRingModeConfig(ringModelConfig: FuncItemConfig) {
		mRingModeConfig = ringModelConfig
		render()
	}
	
	/**
	 * bindView must run before render so the background colors and masks update along with the
	 * icons and texts.
	 */
	fun setTheme(isDarkTheme: Boolean) {
		this.isDarkTheme = isDarkTheme
		// 主题更新对应的mask并重新应用数据到渲染中
		bindView()
		render()
	}
	
	/**
	 * Clicks that arrive before a callback is set do nothing, because each click handler calls the
	 * callback through ?.
	 */
	fun setOnActionCallback(callback: OnActionCallback) {
		mOnActionCallback = callback
	}
	
	/**
	 * Each method matches one tile and is called when that tile's layout is clicked.
	 */
	interface OnActionCallback {
		fun onClickRingFunc()
		fun onClickNoPainWakeFunc()
		fun onClickRepeatFunc()
		fun onClickRingModeFunc()
	}
	
}
