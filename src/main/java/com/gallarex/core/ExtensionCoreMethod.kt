package com.gallarex.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ContextUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.google.gson.Gson

/**
 * 公共扩展：JSON、网络订阅、SavedState 存取、主题
 */
object ExtensionCoreMethod {

    @JvmStatic
    val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    inline fun <reified T> String.fromJson(): T = fromJson(this, T::class.java)

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmName("toJsonOf")
    fun Any.toJson(): String = toJson(any = this)

    /**
     * Calls the request; success gets the data, failure goes to failFun (and is logged).
     */
    @JvmStatic
    @JvmOverloads
    fun <T> CoCall<T>.sub(
        lifeCycle: CoLifeCycle? = null,
        failFun: ((CoApiError) -> Unit)? = null,
        succFun: (T?) -> Unit
    ) {
        val callBack = object : CoCallBack<T> {
            override fun onSuccess(data: T) {
                succFun(data)
            }

            override fun onError(er: CoApiError) {
                Log.w("ExtensionCoreMethod", "sub: request failed $er")
                failFun?.invoke(er)
            }

            override fun onCache(data: T) {}

            override fun onStart() {}

            override fun onComplete() {}
        }
        if (lifeCycle != null) call(lifeCycle, callBack) else call(callBack)
    }

    @JvmStatic
    fun <T> getSaveStateValue(key: String, handler: ISaveStateHandle): T? = handler.get<T>(key)

    @JvmStatic
    fun <T> getSaveStateValue(key: String, holder: IHolderSavedStateHandler): T? =
        getSaveStateValue(key, holder.holderSavedStateHandle)

    @JvmStatic
    fun <T> saveStateChange(key: String, handler: ISaveStateHandle, value: T?) {
        handler[key] = value
    }

    @JvmStatic
    fun <T> saveStateChange(key: String, holder: IHolderSavedStateHandler, value: T?) {
        saveStateChange(key, holder.holderSavedStateHandle, value)
    }

    @JvmStatic
    fun <T> liveSaveStateObserver(
        key: String,
        lifecycleOwner: LifecycleOwner,
        handler: ISaveStateHandle,
        observer: Observer<T>
    ) {
        handler.getLiveData<T>(key).observe(lifecycleOwner, observer)
    }

    @JvmStatic
    fun <T> liveSaveStateObserver(
        key: String,
        lifecycleOwner: LifecycleOwner,
        holder: IHolderSavedStateHandler,
        observer: Observer<T>
    ) {
        liveSaveStateObserver(key, lifecycleOwner, holder.holderSavedStateHandle, observer)
    }

    /**
     * The view model of this class from the holder's top (root) provider, or null when there is
     * none.
     */
    @JvmStatic
    fun <T : ViewModel> topInstance(clazz: Class<T>, holder: IHolderViewModelProvider?): T? =
        holder?.topViewModelProvider()?.get(clazz)

    /** The service of this API interface, on the app's HTTP client. */
    inline fun <reified T> api(): T = CoHttp.api(T::class.java)

    /**
     * A grey copy of the bitmap: percentage 1 is fully grey, 0 the original colours.
     */
    fun Bitmap.asGrayPercentage(percentage: Float): Bitmap {
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val matrix = ColorMatrix().apply { setSaturation(1f - percentage.coerceIn(0f, 1f)) }
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
        Canvas(out).drawBitmap(this, 0f, 0f, paint)
        return out
    }

    /**
     * Calls the binding's one-argument setter of this name that takes the entity's class (or a
     * supertype of it); a binding without such a setter is left as it is.
     */
    fun ViewDataBinding.entitySet(methodName: String, clazz: Class<*>, entity: Any?) {
        val method = javaClass.methods.firstOrNull {
            it.name == methodName && it.parameterTypes.size == 1 &&
                it.parameterTypes[0].isAssignableFrom(clazz)
        } ?: return
        method.invoke(this, entity)
    }

    /** 当前是否深色主题 */
    @JvmStatic
    val isHeatDarkMode: Boolean
        get() = DarkThemeUtils.isDark()

    @JvmName("isHeatDarkModeNow")
    fun isHeatDarkMode(): Boolean = isHeatDarkMode

    @JvmStatic
    fun androidColorGet(colorId: Int): Int = ContextCompat.getColor(ContextUtils.getApp(), colorId)

    /**
     * Dims the view in the dark theme: alpha is the given value there and 1 otherwise.
     */
    @JvmStatic
    fun setDrakOverlay(view: View, darkAlpha: Float) {
        view.alpha = if (isHeatDarkMode) darkAlpha else 1f
    }
}

fun <T> getSaveStateValue(key: String, handler: ISaveStateHandle): T? =
    ExtensionCoreMethod.getSaveStateValue(key, handler)

fun <T> getSaveStateValue(key: String, holder: IHolderSavedStateHandler): T? =
    ExtensionCoreMethod.getSaveStateValue(key, holder)

fun <T> saveStateChange(key: String, handler: ISaveStateHandle, value: T?) =
    ExtensionCoreMethod.saveStateChange(key, handler, value)

fun <T> saveStateChange(key: String, holder: IHolderSavedStateHandler, value: T?) =
    ExtensionCoreMethod.saveStateChange(key, holder, value)

fun <T> liveSaveStateObserver(
    key: String,
    lifecycleOwner: LifecycleOwner,
    handler: ISaveStateHandle,
    observer: Observer<T>
) = ExtensionCoreMethod.liveSaveStateObserver(key, lifecycleOwner, handler, observer)

fun <T> liveSaveStateObserver(
    key: String,
    lifecycleOwner: LifecycleOwner,
    holder: IHolderSavedStateHandler,
    observer: Observer<T>
) = ExtensionCoreMethod.liveSaveStateObserver(key, lifecycleOwner, holder, observer)

fun <T : ViewModel> topInstance(clazz: Class<T>, holder: IHolderViewModelProvider?): T? =
    ExtensionCoreMethod.topInstance(clazz, holder)

fun isHeatDarkMode(): Boolean = ExtensionCoreMethod.isHeatDarkMode
