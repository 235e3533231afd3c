/*
 * Puts images, text, colors, alpha and visibility onto Android views, through extension functions
 * and data-binding adapters. Most image loads go through Glide. loadByAny picks a load source,
 * placeholderRes and errorRes add the shared placeholder_Id and error_Id drawables,
 * memoryCacheStrategy passes the builder on, and overrideInto can fix the target size before
 * binding. placeholder_Id and error_Id are mutable top-level values, so every load that uses those
 * extensions shares them. The gray-image path keeps a thread pool and the pending task for each
 * view in the view model's saved state, so a finished background load can tell whether it still
 * belongs to that view.
 */
package com.gallarex.core.util

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.GlideCircleBorderTransform
import com.fenroren.commonlib.utils.ImgUtils
import com.fenroren.kt.ext.isNull
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.R
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.itf.IClear
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.view.CircleImageView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Zero stands for "no resource" because Android never assigns resource id 0.
 */
const val NORMAL_ID = 0

/**
 * Starts as NORMAL_ID, so placeholderRes adds no placeholder until a caller assigns a real
 * resource id.
 */
var placeholder_Id = NORMAL_ID

/**
 * Used by errorRes and also loaded by loadByAny for null or empty input, so a missing source shows
 * this drawable.
 */
var error_Id = R.mipmap.fenroren_user_default_avatar


/**
 * With NORMAL_ID the builder comes back unchanged; otherwise the shared placeholder is attached.
 */
fun RequestBuilder<Drawable>.placeholderRes(): RequestBuilder<Drawable> {
    return if (placeholder_Id != NORMAL_ID) {
        this.placeholder(placeholder_Id)
    } else {
        this
    }
}

/**
 * Follows the same rule as placeholderRes, but for the error drawable.
 */
fun RequestBuilder<Drawable>.errorRes(): RequestBuilder<Drawable> {
    return if (error_Id != NORMAL_ID) {
        this.error(error_Id)
    } else {
        this
    }
}

/**
 * Chooses the Glide load call by runtime type, so callers may pass any kind of source. Null and ""
 * both load error_Id. For example, loadByAny("") recurses once into the null branch. Types not
 * listed go to Glide's generic load.
 */
fun RequestManager.loadByAny(res: Any?): RequestBuilder<Drawable> {
    return when (res) {
        null -> {
            Log.i("loadByAny", "loadByAny: res = " + res)

            if (ExtensionCoreMethod.isHeatDarkMode) load(error_Id) else load(error_Id)

        }
        is Int -> {
            load(res)
        }
        is Uri -> {
            load(res)
        }
        is String -> {
            // An empty string re-enters with null so both cases share one fallback.
            if (res.isEmpty()) {
                loadByAny(null)
            } else {
                load(res)
            }
        }
        else -> {
            load(res)
        }
    }
}

/**
 * When conifgOverride is given, its pair is read as width then height and passed to override
 * before into. The plain into is used only when the lambda itself is null.
 */
@SuppressLint("CheckResult")
fun RequestBuilder<Drawable>.overrideInto(
    imageView: ImageView,
    conifgOverride: (() -> Pair<Int, Int>)? = null
): ViewTarget<ImageView, *> {

    return conifgOverride?.invoke()?.let {
        this.override(it.first, it.second).into(imageView)
    } ?: this.into(imageView)
}

/**
 * For null, loads error_Id without placeholder or border and returns early, so visibility is left
 * as it was. Otherwise an optional 2dp circular border is added, its color depending on the
 * dark-mode flag. Placeholder and error are fixed to the avatar here, not taken from the shared
 * ids.
 */
fun ImageView.showCircularImage(uri: Any?, isCircular: Boolean = false,  conifgOverride: (() -> Pair<Int, Int>)? = null) {
    if (uri == null) {
        Glide.with(this)
            .loadByAny(null).into(this)
        return
    } else {
        val apply = Glide.with(this)
            .loadByAny(uri)
        if (isCircular) {
            apply.apply(
                RequestOptions()
                .transform(
                    GlideCircleBorderTransform(
                        ConverUtils.dp2px(2f).toFloat(),
                        Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode) "#33FFFFFF" else "#22FFFFFF")
                    )
                )
            )
        }
        apply
            .placeholder(R.mipmap.fenroren_user_default_avatar)
            .error(R.mipmap.fenroren_user_default_avatar)
            .memoryCacheStrategy()
            .overrideInto(this, conifgOverride)

    }
    // Reached only for non-null input.
    this.visibility = View.VISIBLE
}

@JvmOverloads
fun ImageView.showImage(uri: Any?, isCircular: Boolean = false,  conifgOverride: (() -> Pair<Int, Int>)? = null) {
    when (uri) {
        is Bitmap -> {
            this.setImageBitmap(uri)
            return
        }
        is Int -> {
            // NORMAL_ID leaves both the image and the visibility untouched.
            if (uri == NORMAL_ID) {
                return
            } else {
                this.setImageResource(uri)
            }
        }
        else -> {
            val apply = Glide.with(this)
                .loadByAny(uri)
            // Null skips the border, so the fallback drawable is shown plain.
            if (isCircular&&uri!=null) {
                apply.apply(
                    RequestOptions()
                        .transform(
                            GlideCircleBorderTransform(
                                ConverUtils.dp2px(2f).toFloat(),
                                Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode) "#33FFFFFF" else "#22FFFFFF")
                            )
                        )
                )
            }
            apply .placeholderRes()
                .errorRes()
                .memoryCacheStrategy()
                .overrideInto(this, conifgOverride)
        }
    }

    // Reached for a non-zero Int and for the Glide path. The Bitmap branch has already returned
    // and does not change visibility.
    this.visibility = View.VISIBLE
}





/**
 * Resolves a color resource id through androidColorGet; null keeps the current color.
 */
@BindingAdapter("setTextColorRes")
fun setTextColorRes(textView: TextView, res: Int?) {
    res?.let {
        textView.setTextColor(ExtensionCoreMethod.androidColorGet(it))
    }

}

/**
 * Takes an already resolved color int, not a resource id.
 */
@BindingAdapter("setTextColorRes2")
fun setTextColorRes2(textView: TextView, res: Int) {
    textView.setTextColor(res)
}

/**
 * Color.parseColor throws IllegalArgumentException for formats it does not recognise. The catch
 * logs this and keeps the current color.
 */
@BindingAdapter("setTextColorRes3")
fun setTextColorRes3(textView: TextView, res: String?) {
    res?.let {
        try {
            textView.setTextColor(Color.parseColor(res))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("setTextColorRes2", "setTextColorRes3: 设置颜色异常 res = $res")
        }


    }

}

@BindingAdapter("setTextNormal")
fun setText(textView: TextView, str: CharSequence?) {
    textView.text = str
}



/**
 * A null hint becomes an empty string.
 */
@BindingAdapter("setHintNormal")
fun setHintText(textView: TextView, str: CharSequence?) {
    textView.hint = str ?: ""
}

/**
 * Uses the single-argument Html.fromHtml; null clears the text.
 */
@BindingAdapter("setTextHtml")
fun setTextHtml(textView: TextView, str: String?) {
    str?.let {
        textView.text = Html.fromHtml(it)
    } ?: kotlin.run {
        textView.text = ""
    }
}


/**
 * Null shows "0". Data binding picks this or the Long overload by the bound expression's type.
 */
@BindingAdapter("setTextNumber")
fun setTextNumber(textView: TextView, str: Int?) {
    str?.let {
        textView.text = it.toString()
    } ?: kotlin.run {
        textView.text = 0.toString()
    }
}

/**
 * All formatting, including null handling, is left to ExtensionCommon.sumSimple.
 */
@BindingAdapter("setTextNumber2")
fun setTextNumber2(textView: TextView, str: Int?) {

    textView.text = ExtensionCommon.sumSimple(str)

}


@BindingAdapter("setTextNumber")
fun setTextNumber(textView: TextView, str: Long?) {
    str?.let {
        textView.text = it.toString()
    } ?: kotlin.run {
        textView.text = 0L.toString()
    }
}

@BindingAdapter("setTextSumSimple")
fun setTextSumSimple(textView: TextView, count: Int?) {

    textView.text = ExtensionCommon.sumSimple(count)
}
/**
 * zeroStr matters only when count is exactly 0. For example, count 5 gives sumSimple(5), and count
 * 0 with "" also gives sumSimple(0). Count 0 with null gives empty text, and count 0 with "none"
 * gives "none".
 */
@BindingAdapter("setTextSumSimple2", "zeroStr")
fun setTextSumSimple2(textView: TextView, count: Int?, zeroStr: String? = null) {
    if (count == null || count != 0 || (zeroStr?.isEmpty() == true)) {
        textView.text = ExtensionCommon.sumSimple(count)
    } else {
        if (zeroStr == null) {
            textView.text = ""
        } else {
            textView.text = zeroStr
        }
    }
}



/**
 * [View.ALPHA]
 */
@BindingAdapter("setAlpha")
fun setAlpha(v: View, value: Float?) {
    // Null makes the view fully transparent.
    v.alpha = value ?: 0f
}

/**
 * darkAlpha applies only in dark mode. In day mode, or when it is null, the view is fully opaque.
 */
@BindingAdapter("setAlphaDark")
fun setAlphaDark(v: View, darkAlpha: Float?) {
    v.alpha = if (ExtensionCoreMethod.isHeatDarkMode && darkAlpha != null) darkAlpha else 1f
}
/**
 * Mirror of setAlphaDark: the value applies only outside dark mode.
 */
@BindingAdapter("setAlphaDay")
fun setAlphaDay(v: View, darkAlpha: Float?) {
    v.alpha = if (!ExtensionCoreMethod.isHeatDarkMode && darkAlpha != null) darkAlpha else 1f
}

/**
 * Null keeps the current background.
 */
@BindingAdapter("setBg")
fun setBg(textView: View, drawable: Drawable?) {
    drawable?.let {
        textView.background = it
    }
}

@BindingAdapter("setTextNormalRes")
fun setText(textView: TextView, res: Int) {
    textView.setText(res)
}

/**
 * Asks Glide for a square of ScreenUtil.SCREEN_1_3_WDITH on each side. Bitmap and Int sources
 * bypass Glide in showImage, so no size applies to them.
 */
@BindingAdapter("imageLoadRect")
fun imageLoadRect(image: ImageView, uri: Any?) {
    image.showImage(uri, conifgOverride = {
        ScreenUtil.SCREEN_1_3_WDITH to ScreenUtil.SCREEN_1_3_WDITH
    })
}

/**
 * Expects a View visibility constant; null means GONE.
 */
@BindingAdapter("viewVisibility")
fun viewVisibility(v: View, integer: Int?) {
    v.visibility = integer ?: View.GONE

}

/**
 * Only true shows the view; false and null both give GONE. If the view is already in that state,
 * no assignment is made.
 */
@BindingAdapter("viewVisibility")
fun viewVisibility(v: View?, isShow: Boolean?) {
    if (v == null) return
    val i = if (isShow == true) View.VISIBLE else View.GONE
    if (i == v.visibility) return
    v.visibility = i

}

/** The view shown (VISIBLE) or gone, as viewVisibility(view, isShow). */
@JvmName("viewVisibilityOf")
fun View?.viewVisibility(isShow: Boolean?) = viewVisibility(this, isShow)

/**
 * INVISIBLE keeps the view's layout space, unlike GONE.
 */
@BindingAdapter("viewInVisibility")
fun viewInVisibility(v: View?, isShow: Boolean?) {
    if (v == null) return
    val i = if (isShow == true) View.VISIBLE else View.INVISIBLE
    if (i == v.visibility) return
    v.visibility = i

}

/**
 * show and hide route through the Boolean adapter, so a redundant set is skipped; inShow assigns
 * directly.
 */
fun View.show() {
    viewVisibility(this, true)
}

fun View.inShow() {
    this.visibility = View.INVISIBLE
}

fun View.hide() {
    viewVisibility(this, false)
}
/**
 * Calls showImage with no border and no size override.
 */
@SuppressLint("CheckResult")
@BindingAdapter("imageLoadNormal")
fun imageLoadNormal(image: ImageView, uri: Any?) {
    image.showImage(uri)
}

@JvmName("imageLoadNormalOf")
fun ImageView.imageLoadNormal(uri: Any?) = imageLoadNormal(this, uri)

/**
 * Hides the view for null, "" or 0. Otherwise showImage loads the source, and the Int and Glide
 * paths make the view visible again.
 */
@SuppressLint("CheckResult")
@BindingAdapter("imageLoadNormalOrEmptyHide")
fun imageLoadNormalOrEmptyHide(image: ImageView, uri: Any?) {
    if (isNull(uri) || uri is String && (uri.isEmpty()) || uri is Int && uri == 0) {
        image.hide()
    } else {
        image.showImage(uri)
    }
}

/**
 * On first access, starts a named HandlerThread and returns a Handler bound to its looper.
 */
val handlerThread by lazy {
    HandlerThread("grayHandler").run {
        start()
        Handler(this.looper)
    }
}

/**
 * Bitmap and Int sources are grayed at once on the calling thread. Other sources are loaded and
 * grayed on a pooled thread. The context must be a LifecycleOwner, because the hard cast throws
 * otherwise. The !! throws if topInstance yields no EasyClientViewModel.
 */
@SuppressLint("CheckResult")
@JvmOverloads
fun imageLoadNormalGray(
    image: ImageView, uri: Any?, percentage: Float,
    event: ((type: Int) -> Unit)? = null
) {
    // Null changes nothing, not even visibility.
    if (uri == null) return

    val vm = ExtensionCoreMethod.topInstance(
        EasyClientViewModel::class.java,
        image.context as? IHolderViewModelProvider
    )!!

    // One pool per view model is stored under "ex". The first call creates three threads, saves
    // the pool, and registers shutdownNow for when the view model clears. Later calls reuse that
    // pool.
    val executorService = ExtensionCoreMethod.getSaveStateValue<ExecutorService>("ex", vm.localSavedStateHandle)
        ?: kotlin.run {
            val newFixedThreadPool = Executors.newFixedThreadPool(3)
            ExtensionCoreMethod.saveStateChange<ExecutorService>("ex", vm.localSavedStateHandle, newFixedThreadPool)
            vm.addOnClearCall(object : IClear {
                override fun clearNow() {
                    newFixedThreadPool.shutdownNow()
                }
            })
            newFixedThreadPool
        }

    when (uri) {
        is Bitmap -> {

            image.setImageBitmap(with(ExtensionCoreMethod) { uri.asGrayPercentage(percentage) })
            return

        }
        is Int -> {
            if (uri == NORMAL_ID) {
                return
            } else {
                val bitmap = BitmapFactory.decodeResource(image.resources, uri)
                image.setImageBitmap(with(ExtensionCoreMethod) { bitmap.asGrayPercentage(percentage) })
            }
        }
        else -> {
            // Runs on a pool thread, so the blocking submit().get() waits for Glide off the main
            // thread. The result is posted to the UI thread only while the context is an Activity
            // that is not finishing. A failed load is printed, and the view keeps its content.
            val tag = GrayHelpRunnable(uri, percentage) {
                try {
                    val get =
                        Glide.with(image).loadByAny(uri)
                            .placeholderRes()
                            .errorRes()
                            .memoryCacheStrategy().submit().get()
                    val asGrayPercentage = with(ExtensionCoreMethod) { get.toBitmap().asGrayPercentage(percentage) }
                    val activiyt: Activity? = image.context as? Activity
                    if (activiyt != null && !activiyt.isFinishing) {
                        activiyt.runOnUiThread {
                            if (!activiyt.isFinishing) {
                                val getSaveStateValue: GrayHelpRunnable? =
                                    ExtensionCoreMethod.getSaveStateValue<GrayHelpRunnable>(
                                        image.hashCode().toString(),
                                        vm.localSavedStateHandle
                                    )
                                // Only apply the result if this view still waits for the same request
                                if ((getSaveStateValue?.percentage == percentage) &&
                                    (getSaveStateValue.uri == uri)
                                ) {
                                    if (image.context != null) {
                                        image.setImageBitmap(asGrayPercentage)

                                        // Type 1 is the only value sent here; it signals that the
                                        // grayed bitmap was applied.
                                        event?.invoke(1)

                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            (image.context as LifecycleOwner).lifecycle.addObserver(object :
                DefaultLifecycleObserver {
                // The runnable is saved under the view's hashCode, so a newer call on the same
                // view replaces it. If A and then B are requested, A's worker finds B's uri and
                // drops its bitmap. When the lifecycle has already passed CREATED or RESUMED,
                // LifecycleRegistry replays onCreate and onResume as soon as the observer is
                // added.
                override fun onCreate(owner: LifecycleOwner) {
                    ExtensionCoreMethod.saveStateChange<GrayHelpRunnable>(
                        image.hashCode().toString(),
                        vm.localSavedStateHandle,
                        tag
                    )

                }

                override fun onResume(owner: LifecycleOwner) {
                    // The task runs only once: the observer removes itself on the first resume.
                    executorService?.execute(tag)
                    owner.lifecycle.removeObserver(this)
                }
            })


        }
    }

    // Set for the Int and deferred paths, before any background bitmap arrives.
    image.visibility = View.VISIBLE
}

/**
 * In dark mode, passes the alpha (null becomes 1f); otherwise passes -1f.
 */
@SuppressLint("CheckResult")
@BindingAdapter("setCircleImageViewDrakAlpha")
fun setCircleImageViewDrakAlpha(image: CircleImageView, alpha: Float?) {
    if (ExtensionCoreMethod.isHeatDarkMode) {
        image.setOverlayAphla(alpha ?: 1f)
    } else {
        image.setOverlayAphla(-1f)
    }

}

/**
 * 圆角数值
 */
@SuppressLint("CheckResult")
@BindingAdapter(
    value = ["imageLoadRound", "roundDp", "placeholder"])
/**
 * Only Int and String sources load; other types, null included, leave the view unchanged. A
 * placeholder of NORMAL_ID is replaced by the avatar drawable from the common library.
 */
fun imageLoadRound(image: ImageView, uri: Any?, rounddp: Int, placeholder: Int = NORMAL_ID) {
    val defImage = if (placeholder == NORMAL_ID) com.fenroren.commonlib.R.mipmap.fenroren_user_default_avatar else placeholder

    when (uri) {
        is Int -> ImgUtils.loadRoundPlaceholder(image.context, image, rounddp, uri, defImage)
        is String -> ImgUtils.loadRoundPlaceholder(image.context, image, rounddp, uri, defImage)
    }
}

@BindingAdapter(value = ["setBackground"])
fun setBackground(v: View, res: Int?) {
    res?.let {
        v.setBackgroundResource(it)
    }
}

/**
 * An unparseable string throws IllegalArgumentException out of this adapter.
 */
@BindingAdapter(value = ["setBackgroundColor"])
fun setBackgroundColor(v: View, color: String?) {
    // The check is true both for null, since null != false, and for an empty string.
    if (color?.isEmpty() != false)return
    v.setBackgroundColor(Color.parseColor(color))
}

@BindingAdapter("setBackgroundDrawable")
fun setBackground(v: View, drawable: Drawable?) {
    drawable?.let {
        v.background = it
    }
}


/**
 * Null falls back to error_Id without a border, because showCircularImage returns before adding
 * the transform.
 */
@SuppressLint("CheckResult")
@BindingAdapter("imageLoadCircular")
fun imageLoadCircular(image: ImageView, uri: Any?) {
    image.showCircularImage(uri,true)
}

/**
 * A non-null Bitmap is set directly; null goes through Glide and shows error_Id.
 */
@BindingAdapter("imageSet")
fun imageSet(image: ImageView, b: Bitmap?) {
    image.showImage(b)
}

/**
 * Null or 0 leaves both the image and the visibility unchanged. Any other id is set and the view
 * made visible.
 */
@BindingAdapter("imageRes")
fun imageRes(image: ImageView, b: Int?) {
    b?.let {
        if (it != 0 && it != NORMAL_ID) {
            image.setImageResource(it)
            image.visibility = View.VISIBLE
        }
    }

}

/** As imageRes(this, b). */
@JvmName("imageResOf")
fun ImageView.imageRes(b: Int?) = imageRes(this, b)

/**
 * Same rule as imageRes, but visibility is never touched.
 */
@BindingAdapter("imageResNormal")
fun imageResNormal(image: ImageView, b: Int?) {
    b?.let {
        if (it != 0 && it != NORMAL_ID) {
            image.setImageResource(it)
        }
    }

}

/**
 * Null leaves the view unchanged.
 */
@BindingAdapter("imageLoadNormal2")
fun imageLoadNormal2(image: ImageView, b: String?) {
    b?.let { ImgUtils.load(image.context, image, it) }

}


/**
 * 设置图片资源id
 *
 * @param view  应用该属性的view
 * @param resId 图片资源id
 */
@BindingAdapter(
    "android:src"
)
/**
 * Binds android:src to a resource id passed as an Int.
 */
fun setSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}


@BindingAdapter(
    value = ["setDrakOverlay"]
)
/**
 * Does nothing unless both the view and the value are non-null.
 */
fun drakOverlay(view: View?, b: Float?) {
    b?.let {
        view?.apply {
            ExtensionCoreMethod.setDrakOverlay(this, it)
        }
    }
}


/**
 * A true value gives 0.8 in dark mode and 1.0 in day mode; false or null gives 0.5.
 */
@BindingAdapter("pariseBusinessAlpha")
fun pariseBusinessAlpha(imageView: View, isPraise: Boolean?) {
    if (isPraise == true) {
        if (ExtensionCoreMethod.isHeatDarkMode){
            imageView.alpha = 0.8f
        }else{
            imageView.alpha = 1.0f
        }
    } else {
        imageView.alpha = 0.5f
    }
}

/**
 * Hook for cache settings of image requests; currently leaves the request unchanged.
 */
fun RequestBuilder<Drawable>.memoryCacheStrategy(): RequestBuilder<Drawable> {
    return this
}
