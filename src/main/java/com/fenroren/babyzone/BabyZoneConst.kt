/*
 * Shared string constants for the baby zone: four keys naming a music category, its id, tag id and
 * tag name, plus an action to retry loading music and a key and action for the header zen mode
 * info.
 */
package com.fenroren.babyzone

interface BabyZoneConst {
    companion object {
        const val KEY_BABY_MUSIC_CATEGORY = "key_baby_music_category"
        const val KEY_BABY_MUSIC_CATEGORY_ID = "key_baby_music_category_id"
        const val KEY_BABY_MUSIC_CATEGORY_TAG_ID = "key_baby_music_category_tag_id"
        const val KEY_BABY_MUSIC_CATEGORY_TAG_NAME = "key_baby_music_category_tag_name"

        const val ACTION_RETRY_LOAD_BABY_MUSIC = "action_retry_load_baby_music"
        const val KEY_BABY_ZONE_HEADER_ZEN_MODE_INFO = "key_baby_zone_header_zen_mode_info"
        const val ACTION_UPDATE_BABY_ZONE_HEADER_ZEN_MODE_INFO = "action_update_baby_zone_header_zen_mode_info"
    }
}
