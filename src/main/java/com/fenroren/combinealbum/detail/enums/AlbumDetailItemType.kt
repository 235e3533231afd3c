package com.fenroren.combinealbum.detail.enums

/**
 * getEnumByType matches on these codes, so each code must stay unique or the first declared entry
 * would win.
 */
enum class AlbumDetailItemType(val type: Int) {
    ONE_LEVEL_TITLE(100),//一级标题
    TWO_LEVEL_TITLE(101),//二级标题
    CONTENT_TEXT(102), // 文本内容
    BOLD_CONTENT_TEXT(103), // 文本加粗
    REFERENCE_TEXT(104), // 参考内容
    BRIAN_MUSIC_GROUP(200),  // 布莱脑音乐制作组
    SLEEP_RELAX(201), // 助眠放松
    EVERY_DAY_DREAM(202), // 每日一梦
    IDOL_SLEEP(203), // 偶像陪你睡
    NIGHT_VIDEO(204),//深夜小视频
    OFFICIAL_PLAY_LIST(205), // 官方播放列表
    SMALL_COURSE(206),//课程小卡片
    BIG_COURSE(207),//课程大预览
    SINGLE_BRIAN_MUSIC(208),//布莱脑音乐单卡片
    ALARM_CLOCK(209),//闹钟
    SLEEP_REMIND(210), // 睡眠小助手
    GENERAL_ONE(300), // 通用 v1 视图
    GENERAL_TWO(301), // 通用 v2 视图
    IMAGE(302); // 图片

    companion object {
        /**
         * Unknown codes return null, so callers must handle item types this enum does not list.
         */
        fun getEnumByType(type: Int): AlbumDetailItemType? {
            AlbumDetailItemType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
