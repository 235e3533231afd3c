/*
 * Immutable article record with type codes, an id, text and a deletion flag; the music, noises and
 * playlist attachments may each be null.
 */
package com.gallarex.community.bean.message

import com.gallarex.community.bean.Music
import com.gallarex.community.bean.Noises
import com.gallarex.community.bean.Playlist

data class Article(
    val func_type: Int,
    val music_type: Int,
    val func_id: Int,
    val content: String,
    val music: Music?,
    val noises: Noises?,
    val is_deleted: Boolean,
    val playlist: Playlist?
)
