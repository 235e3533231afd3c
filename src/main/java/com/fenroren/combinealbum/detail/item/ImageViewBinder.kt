/*
 * Binds an image item with a caption to a rounded image and chooses how the image is sized from
 * the width and height stored in the item content. If either dimension is missing or zero, the row
 * gets a fixed height and a center-cropped image. Otherwise the image loads at its original size
 * and the view wraps its content. Tapping anywhere on the row passes the item to the onItemClick
 * callback.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.target.Target
import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.smartImageRes
import com.fenroren.kt.ext.smartTextColor
import me.drakeet.multitype.ItemViewBinder

class ImageViewBinder(
        private val onItemClick: ((bigContentBean: CompilationDetail.BigContentBean) -> Unit)) :
        ItemViewBinder<CompilationDetail.BigContentBean, ImageViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.combine_album_item_image, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        // Example: width 720 and height 0 gives true, a fixed 214dp-high center crop; width 720
        // and height 1280 gives false, an original-size fit-center image. A null content also
        // counts as 0.
        val isAdaptLoading = (item.content?.width ?: 0) == 0 || (item.content?.height ?: 0) == 0

        val adapter: BitmapTransformation = if (isAdaptLoading) CenterCrop() else FitCenter()
        // Target.SIZE_ORIGINAL tells Glide to load the full source size; null passes no override
        // size when dimensions are unknown.
        val overrideWidth = if (isAdaptLoading) null else Target.SIZE_ORIGINAL
        val overrideHeight = if (isAdaptLoading) null else Target.SIZE_ORIGINAL

        // adjustViewBounds lets the WRAP_CONTENT height follow the image's aspect ratio.
        holder.vImage.adjustViewBounds = true
        val layoutParams = holder.vImage.layoutParams
        // The layout params are set in both branches because a recycled row may still hold the
        // other case's size.
        if (isAdaptLoading) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ConverUtils.dp2px(214f)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The params object was mutated in place, so a new layout pass must be requested for the
        // size to apply.
        holder.vImage.requestLayout()

        // The image uses a 12f corner radius, and the size overrides and transformation chosen
        // above are passed on to the loader.
        holder.vImage.loadUrlImageToCorner(item.content.cover,
                12f, smartImageRes(
                R.drawable.combine_album_shape_place_holder_image_dark,
                R.drawable.combine_album_shape_place_holder_image_light),
                overrideWidth, overrideHeight, adapter)

        //图片描述
        holder.vName.text = item.content.name
        smartTextColor(holder.vName, R.color.combine_album_c_a50_white, R.color.combine_album_c_a40_161731)

        // The whole row is clickable, and the listener is reset on each bind to capture the
        // current item.
        holder.itemView.click {
            onItemClick.invoke(item)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        //图片封面
        val vImage: ImageView = view.findViewById(R.id.image)

        //图片描述
        val vName: TextView = view.findViewById(R.id.name)

    }

}
