/*
 * Builds the RecyclerView adapter for a list of recommended playlists. invoke copies listInfo into
 * a SourceImpl, pairs it with the item binding and WonderfulMusicListHolderFactory, and passes a
 * bind lambda to ExtensionCoreMethod.adapter. For each row the lambda picks text colors and alpha
 * from the dark-mode flag, draws the noise triangle when the playlist has noises but no color of
 * its own, and routes clicks to onMusicListClick. Each invoke builds a fresh adapter over its own
 * copy of the list.
 */
package com.gallarex.community.business.list

import android.graphics.Color
import android.util.Log
import android.view.View
import com.fenroren.kt.ext.isNotNull
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.bean.Noises
import com.gallarex.community.bean.responed.PlaylistsRecommendsResponed
import com.gallarex.community.databinding.ItemMusicListRecommendBinding
import com.gallarex.community.utils.StyleHelp
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.util.SourceImpl
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Implements a function from LinearLayoutManager to adapter, so an instance can be passed wherever
 * such a factory is expected.
 */
internal class WonderfulMusicListAdapterProvider(val listInfo: List<PlaylistsRecommendsResponed.PlaysBean>) :
    (LinearLayoutManager) -> RecyclerView.Adapter<*> {

    override fun invoke(it: LinearLayoutManager): RecyclerView.Adapter<*> = ExtensionCoreMethod.adapter(
        SourceImpl(mutableListOf<PlaylistsRecommendsResponed.PlaysBean>().also { it.addAll(listInfo) }),
        ItemMusicListRecommendBinding::class.java,
        WonderfulMusicListHolderFactory,
        { d, i, p ->
            val heatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
            d.idTitleTv.setTextColor(
                ExtensionCoreMethod.androidColorGet(
                    if (heatDarkMode) {
                        R.color.BL1_90
                    } else {
                        R.color.BL5
                    }
                )
            )
            d.idComeFromTv.setTextColor(
                ExtensionCoreMethod.androidColorGet(
                    if (heatDarkMode) {
                        R.color.BL1_40
                    } else {
                        R.color.BL5_40
                    }
                )
            )
            d.idSubtitleTv.setTextColor(
                ExtensionCoreMethod.androidColorGet(
                    if (heatDarkMode) {
                        R.color.BL1_40
                    } else {
                        R.color.BL5_40
                    }
                )
            )
            d.idMainBgLayout.setImageResource(StyleHelp.musicListBg())
            // Written on every bind, so a recycled row's tag always matches the item it currently
            // shows.
            d.idRootLayout.tag = Pair(i, p)
            val alphaNum = if (ExtensionCoreMethod.isHeatDarkMode()) 0.8f else 1f
            d.idCd.alpha = alphaNum
            // Plain let runs even when noises is null; the isNullOrEmpty check below covers both
            // null and empty.
            i.playlist?.noises.let {
                if (!it.isNullOrEmpty()) {
                    // The triangle is only drawn when the playlist has no own color
                    if (i.playlist?.color.isNullOrEmpty()) {
                        d.idNoisesTri.setRadius(CommunityPostsHeadBusiness._6dp)
                        // Color comes first from the noises' asWhiteColor, then from bg_color_dark
                        // or bg_color by mode. If all are missing, setBgColor is not called and
                        // the background keeps what was set before.
                        val wColor = i.playlist?.noises?.let { it1 -> Noises.run { it1.asWhiteColor() } }
                        if (wColor.isNotNull()) {
                            d.idNoisesTri.setBgColor(wColor!!, 1f)
                        } else {
                            if (ExtensionCoreMethod.isHeatDarkMode()) {
                                if (!i.bg_color_dark.isNullOrEmpty()) {
                                    // Color.parseColor throws IllegalArgumentException on a string
                                    // it cannot parse.
                                    d.idNoisesTri.setBgColor(Color.parseColor(i.bg_color_dark), 1f)
                                }
                            } else {
                                if (!i.bg_color.isNullOrEmpty()) {
                                    d.idNoisesTri.setBgColor(Color.parseColor(i.bg_color), 1f)
                                }
                            }
                        }
                        it.let { l ->
                            if (l.isNotEmpty()) {
                                // The list order is center, left, right, and missing sides copy
                                // their neighbour. Volumes [5] give 5,5,5. [5,3] give center 5,
                                // left 3, right 3. [5,3,7] give 5,3,7.
                                val idest = l[0].volume
                                val left = if (l.size > 1) l[1].volume else idest
                                val right = if (l.size > 2) l[2].volume else left
                                Log.i(
                                    "PostsHead",
                                    "wonderfulMusicListBusiness: center = $idest , left = $left , right = $right"
                                )
                                // setProgress takes left, center, right, which differs from the
                                // list order.
                                d.idNoisesTri.setProgress(left, idest, right)
                            }
                        }
                    }

                }
            }
            // Setting the listener on each bind replaces the old one, so a click uses the item
            // bound at that moment.
            d.root.setOnClickListener { onMusicListClick(i, it) }
        }
    )

    private fun onMusicListClick(item: PlaylistsRecommendsResponed.PlaysBean, it: View) {
        // Only func_type 35 or 45 opens the playlist; other values do nothing. A match also proves
        // playlist is non-null, so the call below reads its fields without ?.
        if (item.playlist?.func_type == 35 || item.playlist?.func_type == 45) {
            JumpByCommunitySupport.startMusicListActivity(it.context, item.playlist.func_id, item.playlist.func_type)
        }
    }
}
