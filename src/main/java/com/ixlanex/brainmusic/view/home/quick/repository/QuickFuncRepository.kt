/*
 * Holds two fixed tables, built once when the object is first used: the default list of quick
 * entry models and a map from entry type to its look. The order of the list is the default order.
 * The map is read only through getQuickFuncStyleInfoByType. Each style in it comes from style(),
 * which varies only the card image, the icon font text and the icon image.
 */
package com.ixlanex.brainmusic.view.home.quick.repository

import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncModel
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncStyleInfo

/**
 * The quick entries this version offers, in their default order, and the look of each type.
 */
object QuickFuncRepository {

    /**
     * One list for the process: the presenter sorts and updates the desc of these same objects.
     */
    val currentVersionQuickFuncList: List<QuickFuncModel> = listOf(
            QuickFuncModel(QuickFuncModel.TYPE_BRAIN_MUSIC, "白噪音", "听白噪音"),
            QuickFuncModel(QuickFuncModel.TYPE_SLEEP_DETECT, "睡眠监测", "记录今晚睡眠"),
            QuickFuncModel(QuickFuncModel.TYPE_NAP, "小憩", "15分钟"),
            QuickFuncModel(QuickFuncModel.TYPE_IMMERSION_TIME, "沉浸时光", "极致专注"),
            QuickFuncModel(QuickFuncModel.TYPE_BREATH_TRAINING, "呼吸训练", "放松身心"),
            QuickFuncModel(QuickFuncModel.TYPE_NOISE_ZONE, "噪音检测", "测环境噪音"),
            QuickFuncModel(QuickFuncModel.TYPE_ALARM_CLOCK_OR_REMIND, "闹钟提醒", "无痛唤醒"),
            QuickFuncModel(QuickFuncModel.TYPE_SLEEP_PREPARE, "睡前仪式", "准备入睡")
    )

    /**
     * The keys are the same eight type constants as the list, so every default entry has a style.
     * Only the nap entry sets icon font text; the others pass nothing there.
     */
    private val styleInfos: Map<Int, QuickFuncStyleInfo> = mapOf(
            QuickFuncModel.TYPE_BRAIN_MUSIC to style(R.mipmap.quick_func_card_brain_music, "", R.mipmap.quick_func_icon_brain_music),
            QuickFuncModel.TYPE_SLEEP_DETECT to style(R.mipmap.quick_func_card_sleep_detect, "", R.mipmap.quick_func_icon_sleep_detect),
            QuickFuncModel.TYPE_NAP to style(R.mipmap.quick_func_card_nap, "&#xe63d;", R.mipmap.home_function_icon_light_nap),
            QuickFuncModel.TYPE_IMMERSION_TIME to style(R.mipmap.quick_func_card_immersion_time, "", R.mipmap.quick_func_icon_immersion_time),
            QuickFuncModel.TYPE_BREATH_TRAINING to style(R.mipmap.quick_func_card_breath_training, "", R.mipmap.quick_func_icon_breath_training),
            QuickFuncModel.TYPE_NOISE_ZONE to style(R.mipmap.quick_func_card_noise_zone, "", R.mipmap.quick_func_icon_noise_zone),
            QuickFuncModel.TYPE_ALARM_CLOCK_OR_REMIND to style(R.mipmap.quick_func_card_alarm_clock, "", R.mipmap.quick_func_icon_alarm_clock),
            QuickFuncModel.TYPE_SLEEP_PREPARE to style(R.mipmap.quick_func_card_sleep_prepare, "", R.mipmap.quick_func_icon_sleep_prepare)
    )

    /**
     * Null for a type this version does not know.
     */
    fun getQuickFuncStyleInfoByType(type: Int): QuickFuncStyleInfo? = styleInfos[type]

    /**
     * All styles share the same colour resources. The icon image id is passed for both of the last
     * two values, so those two values are always equal.
     */
    private fun style(cardImgResId: Int, iconFontText: String, iconImageResId: Int) = QuickFuncStyleInfo(
            cardImgResId,
            R.color.c_161731,
            R.color.c_a40_161731,
            iconFontText,
            R.color.c_161731,
            iconImageResId,
            iconImageResId
    )
}
