/*
 * Extension helpers for Android views, covering measuring, click wiring, visibility, text,
 * margins, padding, compound drawables and Glide image loading. The click helpers all install
 * listeners through setOnClickListener, so each call replaces the previous listener, and
 * onlyOneSetClick reads the current one back through reflection. Most image loaders first resolve
 * the hosting Activity with getActivityFromView and return silently when it is missing, destroyed
 * or finishing. They then build a Glide request scoped to that Activity. The Context-based helpers
 * skip that check and scope the request to the given Context.
 */
package com.fenroren.kt.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.fenroren.commonlib.listener.DelayOnClickListener
import com.fenroren.commonlib.transformation.BlurTransformation
import com.fenroren.commonlib.transformation.RoundedCornersTransform
import com.fenroren.commonlib.utils.ConverUtils

/**
 * 测量控件最终的宽高
 *  MeasureSpec.UNSPECIFIED 未指定
 *  测量规则顺序:
 *      一、xml文件, 二、代码设置, 三、测量规则, 四、默认的最小宽度值 minWidth
 * @return
 */
fun measureView(target: View): Pair<Int, Int> {
    // A size of 0 with UNSPECIFIED puts no limit from the parent, so the view reports the size it
    // wants for its own content and layout params.
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    target.measure(widthMeasureSpec, heightMeasureSpec)
    // These values are only meaningful after the measure call above, which is why measuring
    // happens first.
    val width = target.measuredWidth
    val height = target.measuredHeight
    return Pair(width, height)
}

/**
 * 点击事件拓展, 只允许单个事件监听
 * @param listener
 */
fun View.click(listener: (View) -> Unit): View {
    // setOnClickListener keeps only one listener, so calling click again on the same view discards
    // the earlier DelayOnClickListener.
    this.setOnClickListener(DelayOnClickListener {
        listener(it)
    })
    // Returns the receiver so calls can be chained.
    return this
}

/**
 * 带延时间隔的点击事件拓展, 只允许单个事件监听
 * @param delayTime 点击间隔 毫秒
 * @param listener
 */
fun View.click(delayTime: Int, listener: (View) -> Unit): View {
    // Same as the one-argument version, but delayTime is handed to DelayOnClickListener as given.
    this.setOnClickListener(DelayOnClickListener(delayTime) {
        listener(it)
    })
    return this
}

/**
 * 获取View的OnClickListener
 */
fun View.getOnClickListener(): View.OnClickListener? {
    try {
        // getListenerInfo and the nested ListenerInfo class are not public API, so both the method
        // and the mOnClickListener field are reached by reflection with accessibility forced on.
        val getListenerInfo = View::class.java.getDeclaredMethod("getListenerInfo")
        getListenerInfo.isAccessible = true
        val listenerInfo = getListenerInfo.invoke(this)
        val listenerInfoClz = Class.forName("android.view.View\$ListenerInfo")
        val mOnClickListener = listenerInfoClz.getDeclaredField("mOnClickListener")
        mOnClickListener.isAccessible = true
        val instance = mOnClickListener.get(listenerInfo)
        // A null or non-listener field value falls through to the null return.
        if (instance is View.OnClickListener)
            return instance
    } catch (e: Exception) {
        // Any reflection failure is only printed, so the method yields null and hasOnClickListener
        // reports false even if a listener exists.
        e.printStackTrace()
    }
    return null
}

/**
 * view是否设置过OnClickListener
 */
fun View.hasOnClickListener(): Boolean {
    // Inherits every null case of getOnClickListener, including reflection failures.
    return getOnClickListener() != null
}

/**
 *  只是控件未设置过OnClickListener时才可以设置
 */
fun View.onlyOneSetClick(callback: (View) -> Unit) {
    // The check and the set are two separate steps, so a view with no readable listener gets one
    // installed through click.
    if (!hasOnClickListener()) {
        this.click {
            // Passes the receiver view rather than the click argument, though both refer to the
            // same view here.
            callback.invoke(this)
        }
    }
}

/**
 * 长按事件拓展
 * @param listener
 */
fun View.longClick(listener: (View) -> Boolean): View {
    this.setOnLongClickListener {
        // The Boolean from listener is returned to the framework, and true consumes the long press
        // so no click follows it.
        return@setOnLongClickListener listener(it)
    }
    return this
}

fun <T : View> Fragment.findView(id: Int): T {
    // A Fragment's view is null before onCreateView returns and after onDestroyView, so calling
    // this outside that window throws.
    view ?: throw NullPointerException("Fragment view must be not null")
    // The result is cast to the caller's T without a check, so a wrong type argument only fails
    // where the value is used.
    return this.view!!.findViewById(id)
}

/**
 * 可视化
 */
fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * 不可视, 不占用控件
 */
fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * 不可视, 占用控件
 */
fun View.setInVisible() {
    this.visibility = View.INVISIBLE
}

/**
 * view是否隐藏，考虑INVISIBLE和GONE两种情况
 */
fun View.isHide(): Boolean {
    // True for both INVISIBLE and GONE, so it cannot tell them apart.
    return this.visibility != View.VISIBLE
}

/**
 * 设置文本，如果为空则显示默认值
 * @param text
 * @param default
 */
fun TextView.setTextWithDefault(text: CharSequence?, default: CharSequence = "") {
    if (text.isNull()) {
        this.text = default
    } else {
        this.text = text
    }
}

/**
 * 设置EditText的Text，并移动光标至末尾
 */
fun EditText.setTextWithSelection(text: CharSequence?) {
    // Null, empty or whitespace-only text clears the field, and no selection is set in that
    // branch.
    if (text.isNullOrBlank()) {
        this.setText("")
    } else {
        this.setText(text)
        // text.length places the cursor after the last character. For example, "abc" puts it at
        // index 3.
        this.setSelection(text.length)
    }
    // Focus is requested in both branches, including after clearing.
    this.requestFocus()
}

/**
 * 获取不为null的文本内容
 */
var TextView.notNullText: String?
    get() = text.toString()
    set(value) {
        // Every occurrence of the substring "null" is removed, not just a whole "null" value. For
        // example, "nullable" becomes "able", and a null value becomes "".
        this.text = value?.replace("null", "") ?: ""
    }

fun ViewGroup.hasChildView(): Boolean {
    return this.childCount > 0
}

/**
 * 获取所有的子视图
 ***/
fun ViewGroup.getAllChildView(): MutableList<View> {
    val views: MutableList<View> = mutableListOf()
    // Collects the direct children only, in index order. Nested descendants are not included, and
    // an empty group gives an empty list.
    for (index in 0 until childCount) {
        views.add(getChildAt(index))
    }
    return views
}

val ViewGroup.getFirstChildView: View?
    get() = if (childCount > 0)
        this.getChildAt(0)
    else
        null

val ViewGroup.getLastChildView: View?
    get() = if (childCount > 0)
        /**
         * With 3 children this reads index 2. With none it returns null.
         */
        this.getChildAt(childCount - 1)
    else
        null

fun ViewGroup.MarginLayoutParams.setMarginLeft(newLeft: Int) {
    // The other three margins are copied from their current values so only one side changes. These
    // setters only edit the params object, so the view picks them up when its layout params are
    // applied again or a layout pass runs.
    this.setMargins(newLeft, topMargin, rightMargin, bottomMargin)
}

fun ViewGroup.MarginLayoutParams.setMarginRight(newRight: Int) {
    this.setMargins(leftMargin, topMargin, newRight, bottomMargin)
}

fun ViewGroup.MarginLayoutParams.setMarginTop(newTop: Int) {
    this.setMargins(leftMargin, newTop, rightMargin, bottomMargin)
}

fun ViewGroup.MarginLayoutParams.setMarginBottom(newBottom: Int) {
    this.setMargins(leftMargin, topMargin, rightMargin, newBottom)
}

fun View.setPaddingTop(newTop: Int) {
    // setPadding takes all four sides, so the other three are read back from the view to leave
    // them unchanged.
    this.setPadding(paddingLeft, newTop, paddingRight, paddingBottom)
}

fun View.setPaddingLeft(newLeft: Int) {
    this.setPadding(newLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(newRight: Int) {
    this.setPadding(paddingLeft, paddingTop, newRight, paddingBottom)
}

fun View.setPaddingBottom(newBottom: Int) {
    this.setPadding(paddingLeft, paddingTop, paddingRight, newBottom)
}

/**
 * 获取ImageView控件的bitmap
 */
fun ImageView.getImageBitmap(): Bitmap? {
    // The drawing cache is enabled only long enough to grab a snapshot. It is disabled again
    // before returning, whether or not a cache was built.
    isDrawingCacheEnabled = true
    // The copy is immutable and shares the cache's config, so the result stays valid after the
    // cache is released. It is null if no cache could be built.
    val drawingCache = drawingCache?.let { it.copy(it.config, false) }
    isDrawingCacheEnabled = false
    return drawingCache
}

fun View.getActivityFromView(): Activity? {
    // Only one level of ContextThemeWrapper is unwrapped. A context wrapped more deeply, or an
    // Application context, gives null, and every image loader below then does nothing.
    if (context is Activity) {
        return context as Activity
    } else if (this.context is ContextThemeWrapper) {
        val context = this.context as ContextThemeWrapper
        return if (context.baseContext is Activity) {
            context.baseContext as Activity
        } else {
            null
        }
    }
    return null
}

fun TextView.removeAllCompoundDrawables() {
    // Clears all four compound drawables at once.
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

fun TextView.setDrawableLeft(drawableResId: Int) {
    // The resource is resolved with the context's own resources and then handed to the Drawable
    // overload.
    val drawable = context.resources.getDrawable(drawableResId)
    setDrawableLeft(drawable)
}

fun TextView.setDrawableLeft(drawable: Drawable) {
    //必须设置图片大小，否则不显示
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    val compoundDrawables = this.compoundDrawables
    // compoundDrawables is ordered left, top, right, bottom. Index 0 is replaced by the new
    // drawable, and the other three are kept, with bounds reset to their minimum size when
    // present.
    val drawableTop = compoundDrawables[1]
    drawableTop.setBounds()
    val drawableRight = compoundDrawables[2]
    drawableRight.setBounds()
    val drawableBottom = compoundDrawables[3]
    drawableBottom.setBounds()
    // The WithIntrinsicBounds setter recalculates bounds for every non-null drawable passed in.
    this.setCompoundDrawablesWithIntrinsicBounds(drawable, drawableTop, drawableRight, drawableBottom)
}

fun TextView.setDrawableRight(drawableResId: Int) {
    val drawable = context.resources.getDrawable(drawableResId)
    setDrawableRight(drawable)
}

fun TextView.setDrawableRight(drawable: Drawable) {
    //必须设置图片大小，否则不显示
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    val compoundDrawables = this.compoundDrawables
    // Mirror of setDrawableLeft. Index 2 is replaced and indices 0, 1 and 3 are kept as they are.
    val drawableLeft = compoundDrawables[0]
    drawableLeft.setBounds()
    val drawableTop = compoundDrawables[1]
    drawableTop.setBounds()
    val drawableBottom = compoundDrawables[3]
    drawableBottom.setBounds()
    this.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawable, drawableBottom)
}

/**
 * 设置drawable的bounds
 */
fun Drawable?.setBounds() {
    // A null receiver is a no-op. Otherwise the bounds start at 0,0 and use the drawable's minimum
    // width and height.
    this?.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
}

// region 图片方法

fun Context.getImageWidthHeight(url: String, onSuccess: (Int, Int) -> Unit, onFail: (() -> Unit)? = null) {
    // The image is decoded as a Bitmap at its original size, so the reported width and height are
    // those of the decoded source rather than of any view.
    Glide.with(this).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            // A ready callback with no bitmap is treated as a failure.
            if (resource != null) onSuccess.invoke(resource.width, resource.height)
            else onFail?.invoke()
            // Returning false lets Glide continue its normal handling. The result is read only
            // through these callbacks.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean,
        ): Boolean {
            onFail?.invoke()
            return false
        }
    }).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
}

/**
 * 加载Bitmap图片
 *
 * @param bitmap target Bitmap
 *   CenterCrop 原比例，居中裁剪，显示居中的一部分图片
 *   FitCenter 原比例，缩放图片，显示完整的图片
 *   R.color.colorAccent
 */
fun ImageView.loadBitmapImage(bitmap: Bitmap) {
    // Both guards run before any Glide call, since Glide will not start a request for a destroyed
    // Activity. Each loader below repeats this pattern.
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    Glide.with(act)
        .load(bitmap)
        .into(this)

}

/**
 * 加载url图片
 *
 * @param url
 *   CenterCrop 原比例，居中裁剪，显示居中的一部分图片
 *   FitCenter 原比例，缩放图片，显示完整的图片
 *   R.color.colorAccent
 */
fun ImageView.loadUrlImage(url: String) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    Glide.with(act)
        .load(url)
        .into(this)


}

/**
 * 加载url图片
 * @param requestListener
 */
fun ImageView.loadUrlImageWithCallBack(url: String, requestListener: RequestListener<Drawable>) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    // Center crop and a cross-fade are always applied, and the caller's listener sees the load
    // before the view is updated.
    Glide.with(act)
        .load(url)
        .addListener(requestListener)
        .centerCrop()
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)

}

/**
 * 加载url图片
 * @param onSuccess 获取到网络图片之后的回调，在回调内可以对Bitmap进行二次操作
 * @param onFail 获取加载网络图片失败时回调
 */
fun ImageView.loadUrlImageWithCallback(url: String, onSuccess: (bitmap: Bitmap) -> Bitmap, onFail: () -> Unit) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    // SimpleTarget without a size loads at the original dimensions, not the ImageView's size.
    Glide.with(act)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    // 加载成功之后回调给调用者
                    val invoke = onSuccess.invoke(resource)
                    // The view shows the bitmap returned by onSuccess, which may be a new bitmap
                    // or the one passed in.
                    this@loadUrlImageWithCallback.setImageBitmap(invoke)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // If onSuccess throws, the view is left unchanged and onFail runs instead.
                    onFail.invoke()
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // onFail runs before the view is switched to whatever error drawable Glide
                // supplies.
                onFail.invoke()
                this@loadUrlImageWithCallback.setImageDrawable(errorDrawable)
            }
        })


}

/**
 * 加载res图片
 *
 * @param imgResId
 *   CenterCrop 原比例，居中裁剪，显示居中的一部分图片
 *   FitCenter 原比例，缩放图片，显示完整的图片
 *   R.color.colorAccent
 */
fun ImageView.loadResImage(imgResId: Int) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    Glide.with(act)
        .load(imgResId)
        .into(this)


}

/**
 * 加载res图片
 * @param onSuccess 获取到图片之后的回调，在回调内可以对Bitmap进行二次操作
 */
fun ImageView.loadResImage(imgResId: Int, onSuccess: (bitmap: Bitmap) -> Bitmap) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    Glide.with(act)
        .asBitmap()
        .load(imgResId)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // 加载成功之后回调给调用者
                val invoke = onSuccess.invoke(resource)
                this@loadResImage.setImageBitmap(invoke)
            }
        })


}

/**
 * 加载url图片
 *
 * @param url target url
 *   CenterCrop 原比例，居中裁剪，显示居中的一部分图片
 *   FitCenter 原比例，缩放图片，显示完整的图片
 *   R.color.colorAccent
 */
fun ImageView.loadUrlImageWithBlur(
    url: String, blurRadius: Int, blurSampling: Int = 1,
    onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null,
) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    Glide.with(act)
        .load(url)
        .transition(DrawableTransitionOptions().crossFade())
        .apply(RequestOptions().transforms(BlurTransformation(act, blurRadius, blurSampling)))
        .addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ) = false.also { onSuccess?.invoke() }

            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean,
            ) = false.also { onFail?.invoke() }
        })
        .into(this)


}

/**
 * 加载res图片
 *
 * @param imgResId target img id
 *   CenterCrop 原比例，居中裁剪，显示居中的一部分图片
 *   FitCenter 原比例，缩放图片，显示完整的图片
 *   R.color.colorAccent
 */
fun ImageView.loadResImageWithBlur(
    imgResId: Int, blurRadius: Int, blurSampling: Int = 1,
) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    Glide.with(act)
        .load(imgResId)
        .transition(DrawableTransitionOptions().crossFade())
        .apply(RequestOptions().transforms(BlurTransformation(act, blurRadius, blurSampling)))
        .into(this)


}

/**
 * 加载url图片，并且色彩过滤
 * @param colorFilter 色彩过滤值
 * {@link android.graphics.PorterDuff}
 */
fun ImageView.loadUrlImageWithColorFilter(url: String, colorFilter: Int) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    Glide.with(act)
        .load(url)
        .into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The drawable is set first and the color is applied to the view afterwards.
                // ImageView.setColorFilter with an int tints using SRC_ATOP.
                this@loadUrlImageWithColorFilter.setImageDrawable(resource)
                this@loadUrlImageWithColorFilter.setColorFilter(colorFilter)
            }
        })


}


/**
 * 加载url图片，圆形展示
 * @param placeHolderResId 加载前显示的图片和加载失败后显示的图片
 */
fun ImageView.loadUrlImageToAvatar(url: String, placeHolderResId: Int = 0) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    // Transforms run in list order, so the image is center-cropped to the target shape before
    // being clipped to a circle.
    val transform = listOf(CenterCrop(), CircleCrop())
    Glide.with(act)
        .load(url)
        .apply(RequestOptions().transforms(*transform.toTypedArray()))
        .placeholder(placeHolderResId)
        .error(placeHolderResId)
        .into(this)

}

/**
 * 加载url图片，指定边角
 * @param placeHolderResId 加载前显示的图片和加载失败后显示的图片
 * @param overrideWidth 重写加载to到imageView的大小
 * @param scaleType 图片的缩放规则
 */
fun ImageView.loadUrlImageToCorner(
    url: String,
    radiusDp: Float,
    placeHolderResId: Int = 0,
    overrideWidth: Int? = null,
    overrideHeight: Int? = null,
    scaleType: Transformation<Bitmap> = CenterCrop(),
) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    // The scale transform runs before RoundedCorners, so the corners are cut from the already
    // scaled image. The radius is converted from dp with ConverUtils.dp2px.
    val transform = listOf(scaleType, RoundedCorners(ConverUtils.dp2px(radiusDp)))
    val builder = Glide.with(act)
        .load(url)
        .apply(RequestOptions().transforms(*transform.toTypedArray()))
        .placeholder(placeHolderResId)
        .error(placeHolderResId)
    // The override is applied only when both dimensions are given. Passing just one leaves the
    // request size to the view.
    val bigger = if (overrideWidth != null && overrideHeight != null) {
        builder.override(overrideWidth, overrideHeight)
    } else builder
    bigger.into(this)

}

/**
 * Loads in two stages. The first request blurs the image into a custom target, and the second
 * reloads that drawable into this view with center crop and rounded corners. Keeping them separate
 * lets the corners be cut after the blur.
 */
fun ImageView.loadUrlImageToCornerWithBlur(
    url: String,
    radiusDp: Float,
    placeHolderResId: Int = 0,
    blurRadius: Int,
    blurSampling: Int = 1,
    onSuccess: (() -> Unit)? = null,
) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    val transform = listOf(BlurTransformation(act, blurRadius, blurSampling))
    Glide.with(act).load(url)
        .apply(RequestOptions().transforms(*transform.toTypedArray()))
        .placeholder(placeHolderResId)
        .error(placeHolderResId)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // onSuccess fires when the blurred image is ready, before the second request has
                // placed it in the view.
                onSuccess?.invoke()
                val secondTransform = listOf(CenterCrop(), RoundedCorners(ConverUtils.dp2px(radiusDp)))
                Glide.with(act)
                    .load(resource)
                    .apply(RequestOptions().transforms(*secondTransform.toTypedArray()))
                    .placeholder(placeHolderResId)
                    .error(placeHolderResId)
                    .into(this@loadUrlImageToCornerWithBlur)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                // The custom target never touches the view on its own, so placeholder and error
                // drawables are set by hand.
                this@loadUrlImageToCornerWithBlur.setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@loadUrlImageToCornerWithBlur.setImageDrawable(errorDrawable)
            }

            // Left empty, so clearing the first request does not blank whatever the view currently
            // shows.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/**
 * 加载Res图片，指定边角
 * @param needLeftTop 加载图片的左上角为圆角
 * @param needRightTop 加载图片的右上角为圆角
 */
fun ImageView.loadResImageToCorner(
    imgResId: Int,
    radiusDp: Float,
    needLeftTop: Boolean = false,
    needRightTop: Boolean = false,
    needLeftBottom: Boolean = false,
    needRightBottom: Boolean = false,
) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return

    val transform = RoundedCornersTransform(act, ConverUtils.dp2px(radiusDp))
    // The four corner flags are passed through in left-top, right-top, left-bottom, right-bottom
    // order.
    transform.setNeedCorner(needLeftTop, needRightTop, needLeftBottom, needRightBottom)

    Glide.with(act).load(imgResId)
        .apply(RequestOptions().transforms(transform))
        .into(this)

}


/**
 * Scoped to the Context itself, with no Activity lookup or destroyed check. The callback runs only
 * on success, and a failed load produces no callback.
 */
fun Context.loadResImageDrawable(
    imgResId: Int,
    radiusDp: Float,
    needLeftTop: Boolean = false,
    needRightTop: Boolean = false,
    needLeftBottom: Boolean = false,
    needRightBottom: Boolean = false,
    callback: (Drawable) -> Unit,
) {
    val transform = RoundedCornersTransform(this, ConverUtils.dp2px(radiusDp))
    transform.setNeedCorner(needLeftTop, needRightTop, needLeftBottom, needRightBottom)
    Glide.with(this).load(imgResId)
        .apply(RequestOptions().transforms(transform))
        .into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback(resource)
            }
        })

}


/**
 * 加载Res图片，指定边角
 * @param radiusDp 圆角半径 dp
 */
fun ImageView.loadResImageToCorner(
    imgResId: Int,
    radiusDp: Float,
) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return

    Glide.with(act)
        .load(imgResId)
        .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(ConverUtils.dp2px(radiusDp))))
        .into(this)

}

/**
 * 加载res图片，并且色彩过滤
 * @param colorFilter 色彩过滤值
 * {@link android.graphics.PorterDuff}
 */
fun ImageView.loadResImageWithColorFilter(imgResId: Int, colorFilter: Int) {
    val act = this.getActivityFromView() ?: return
    if (act.isDestroyed || act.isFinishing) return
    Glide.with(act)
        .load(imgResId)
        .into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Same order as the URL variant: the drawable is set first, then the color filter.
                this@loadResImageWithColorFilter.setImageDrawable(resource)
                this@loadResImageWithColorFilter.setColorFilter(colorFilter)
            }
        })

}
// endregion
