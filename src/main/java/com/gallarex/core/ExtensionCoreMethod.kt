package com.gallarex.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.DataBindingViewHolder
import com.gallarex.core.base.adapter.ListSetAdapter
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.base.adapter.beanSet
import com.gallarex.core.itf.page.ISource
import com.fenroren.commonlib.bean.ListRespone
import io.reactivex.rxjava3.core.Observable
import com.priteza.fenroren.library.base.OttoBus
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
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
import com.fenroren.commonlib.utils.DateTimeLineUtil
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.google.gson.Gson
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.utils.AppCodeJumpUtils
import android.os.Looper
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.inputmethod.EditorInfo
import com.fenroren.commonlib.utils.FenroRenConfig
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.INeed
import com.gallarex.core.itf.holder.IHolderCheckDataEnd
import com.gallarex.core.itf.page.ICheckDataEnd
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.OnPageDataChange
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.WeakHashMap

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

    /**
     * Calls the request (on the lifecycle when there is one): the answer goes to success, a
     * failure to fail (and is logged); end runs after either.
     */
    private fun <T> subCall(
        call: CoCall<T>,
        lifeCycle: CoLifeCycle?,
        fail: (CoApiError) -> Unit,
        end: (() -> Unit)? = null,
        success: (T) -> Unit
    ) {
        val callBack = object : CoCallBack<T> {
            override fun onSuccess(data: T) {
                success(data)
                end?.invoke()
            }

            override fun onError(er: CoApiError) {
                Log.w("ExtensionCoreMethod", "sub: request failed $er")
                fail(er)
                end?.invoke()
            }

            override fun onCache(data: T) {}

            override fun onStart() {}

            override fun onComplete() {}
        }
        if (lifeCycle != null) call.call(lifeCycle, callBack) else call.call(callBack)
    }

    /** The request on life: a failure goes to error, the answer to finish. */
    @JvmStatic
    @JvmName("subCall")
    fun <T> sub(
        call: CoCall<T>,
        life: CoLifeCycle?,
        error: ((CoApiError?) -> Unit)? = null,
        finish: ((T?) -> Unit)? = null
    ) = subCall(call, life, { error?.invoke(it) }) { finish?.invoke(it) }

    /**
     * The request on life in parts: a failure goes to onError and error, complete runs after the
     * answer or the failure, the answer goes to onNext.
     */
    @JvmStatic
    @JvmName("subCallParts")
    fun <T> sub(
        call: CoCall<T>,
        life: CoLifeCycle?,
        onError: ((Throwable) -> Unit)?,
        error: ((CoApiError?) -> Unit)? = null,
        complete: (() -> Unit)? = null,
        onNext: (T) -> Unit
    ) = subCall(call, life, { onError?.invoke(it); error?.invoke(it) }, complete, onNext)

    /** As sub(call, life, onError, error, complete, onNext), called on the request. */
    @JvmName("subParts")
    fun <T> CoCall<T>.sub(
        life: CoLifeCycle?,
        onError: ((Throwable) -> Unit)?,
        error: ((CoApiError?) -> Unit)?,
        complete: (() -> Unit)?,
        onNext: (T) -> Unit
    ) = sub(this, life, onError, error, complete, onNext)

    /** The request on life: a failure goes to onError, the answer to onSucc. */
    @JvmName("subOnError")
    fun <T> CoCall<T>.sub(life: CoLifeCycle?, onError: (CoApiError?) -> Unit, onSuccess: (T?) -> Unit) =
        subCall(this, life, onError, null, onSuccess)

    /** The request on life: a failure goes to onError, the answer to onSuccess. */
    @JvmStatic
    @JvmName("subCallThrowable")
    fun <T> sub(
        call: CoCall<T>,
        life: CoLifeCycle?,
        onError: ((Throwable?) -> Unit)?,
        onSuccess: (T) -> Unit
    ) = subCall(call, life, { onError?.invoke(it) }, null, onSuccess)

    /** Sets the live data's value (posted when off the main thread). */
    @JvmName("saveOf")
    fun <T> LiveData<T>.save(value: T?) = saveLiveData(this, value)

    /** Sets a mutable live data's value (posted when off the main thread); other live data is read-only. */
    @JvmStatic
    fun <T> saveLiveData(liveData: LiveData<T>, value: T?) {
        val mutable = liveData as? MutableLiveData<T> ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) mutable.value = value else mutable.postValue(value)
    }

    /** The request on life: a failure goes to error, the answer to success. */
    @JvmName("subError")
    fun <T> CoCall<T>.sub(life: CoLifeCycle?, error: (CoApiError?) -> Unit, success: ((T) -> Unit)?) =
        subCall(this, life, error, null) { success?.invoke(it) }

    /** The request on func's lifecycle: a failure goes to onFail, the answer to success. */
    @JvmName("subFunc")
    fun <T> CoCall<T>.sub(func: CoLifeCycle?, onFail: (Throwable?) -> Unit, success: ((T?) -> Unit)?) =
        subCall(this, func, onFail, null) { success?.invoke(it) }

    /**
     * The request for a screen (its lifecycle when it has one): a failure goes to onerror, the
     * answer to onsucces; nothing is delivered once the screen is destroyed.
     */
    @JvmName("subCoLife")
    fun <T> CoCall<T>.sub(coLife: LifecycleOwner, onerror: (CoApiError?) -> Unit, onsucces: (T?) -> Unit) {
        val alive = { coLife.lifecycle.currentState != androidx.lifecycle.Lifecycle.State.DESTROYED }
        subCall(this, coLife as? CoLifeCycle, { if (alive()) onerror(it) }) { if (alive()) onsucces(it) }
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
        lifecycleOwner: LifecycleOwner?,
        handler: ISaveStateHandle,
        observer: Observer<T>
    ) {
        // Without an owner (no screen attached yet) nothing is observed.
        lifecycleOwner ?: return
        handler.getLiveData<T>(key).observe(lifecycleOwner, observer)
    }

    @JvmStatic
    fun <T> liveSaveStateObserver(
        key: String,
        lifecycleOwner: LifecycleOwner?,
        holder: IHolderSavedStateHandler,
        observer: Observer<T>
    ) {
        liveSaveStateObserver(key, lifecycleOwner, holder.holderSavedStateHandle, observer)
    }

    /** The text on one line: each line break (and tab) becomes a space. */
    fun String?.replaceBySpace(): String? = this?.replace(Regex("\r\n|[\r\n\t]"), " ")

    /** This key's value in the handle (the key-first forms above, called on the key). */
    @JvmName("getSaveStateValueOf")
    fun <T> String.getSaveStateValue(handler: ISaveStateHandle): T? = getSaveStateValue(this, handler)

    @JvmName("getSaveStateValueOf")
    fun <T> String.getSaveStateValue(holder: IHolderSavedStateHandler): T? = getSaveStateValue(this, holder)

    @JvmName("saveStateChangeOf")
    fun <T> String.saveStateChange(handler: ISaveStateHandle, value: T?) = saveStateChange(this, handler, value)

    /** The holder's value of this key (the holder-first form). */
    @JvmName("getSaveStateValueOfHolder")
    fun <T> IHolderSavedStateHandler.getSaveStateValue(key: String): T? = getSaveStateValue(key, this)

    /** Stores the value under the key in the holder (the holder-first form). */
    @JvmName("saveStateChangeOfHolder")
    fun <T> IHolderSavedStateHandler.saveStateChange(key: String, value: T?) = saveStateChange(key, this, value)

    @JvmName("saveStateChangeOf")
    fun <T> String.saveStateChange(holder: IHolderSavedStateHandler, value: T?) = saveStateChange(this, holder, value)

    @JvmName("liveSaveStateObserverOf")
    fun <T> String.liveSaveStateObserver(lifecycleOwner: LifecycleOwner?, handler: ISaveStateHandle, observer: Observer<T>) =
        liveSaveStateObserver(this, lifecycleOwner, handler, observer)

    @JvmName("liveSaveStateObserverOf")
    fun <T> String.liveSaveStateObserver(
        lifecycleOwner: LifecycleOwner?,
        holder: IHolderSavedStateHandler,
        observer: Observer<T>
    ) = liveSaveStateObserver(this, lifecycleOwner, holder, observer)

    /** The view model of this class from the holder's top (activity) provider, or null. */
    @JvmName("topInstanceOf")
    fun <T : ViewModel> Class<T>.topInstance(holder: IHolderViewModelProvider?): T? = topInstance(this, holder)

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

    @JvmStatic
    fun androidDrawableGet(drawableId: Int): Drawable = ContextCompat.getDrawable(ContextUtils.getApp(), drawableId)!!

    /** 35 and 45 are the music-list (playlist) types of a post's attached sound. */
    @JvmStatic
    fun isMusicListType(type: Int?): Boolean = type == 35 || type == 45

    /**
     * A post's or comment's time as the list shows it ("刚刚", "5分钟前", "昨天 08:30", a date):
     * time times unit is milliseconds (unit 1000 for seconds); no time gives an empty text.
     */
    @JvmStatic
    fun convertCommentTime(time: Long?, unit: Long): String =
        if (time == null) "" else DateTimeLineUtil.formatDate(time * unit / 1000)

    /** Calls back with each new value of the field (not the current one); returns the callback, to remove it by. */
    fun <T> ObservableField<T>.addObserver(call: (T?) -> Unit): androidx.databinding.Observable.OnPropertyChangedCallback {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                call(get())
            }
        }
        addOnPropertyChangedCallback(callback)
        return callback
    }

    /** Calls back with the text after each change. */
    fun EditText.addObserver(call: (String?) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                call(s?.toString())
            }
        })
    }

    /**
     * The owner gets the bus's events (its @Subscribe methods) until it is destroyed.
     */
    @JvmStatic
    fun registerOtto(owner: LifecycleOwner) = registerOtto(owner, owner)

    /**
     * The subscriber gets the bus's events (its @Subscribe methods) until the owner is destroyed.
     */
    @JvmStatic
    fun registerOtto(owner: LifecycleOwner, subscriber: Any) {
        OttoBus.getInstance().register(subscriber)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(o: LifecycleOwner) {
                OttoBus.getInstance().unregister(subscriber)
            }
        })
    }

    @JvmName("registerOttoOf")
    fun LifecycleOwner.registerOtto() = registerOtto(this)

    /**
     * A list adapter over the list: each row is a binding of this class, made by its inflate and
     * filled by bind (create runs once a row is made).
     */
    @JvmStatic
    @JvmOverloads
    fun <T, D : ViewDataBinding> adapter(
        list: List<T>,
        clazz: Class<D>,
        create: (D, Int) -> Unit = ExtensionCoreMethodAdapterEmptyCreate,
        bind: (D, T, Int) -> Unit = ExtensionCoreMethodAdapterEmptyBind
    ): ListSetAdapter<T> {
        return object : ListSetAdapter<T>(list) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
                @Suppress("UNCHECKED_CAST")
                val binding = clazz.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, LayoutInflater.from(parent.context), parent, false) as D
                create(binding, viewType)
                return DataBindingViewHolder(binding.root, binding)
            }

            @Suppress("UNCHECKED_CAST")
            override fun convertData(d: ViewDataBinding, entity: T, postion: Int) {
                // as on the paged rows: the row's binding gets the entity as its bean, then bind runs
                entity?.let { beanSet(d, it) }
                bind(d as D, entity, postion)
            }
        }
    }

    /** A one-type adapter over the source with only the bind step (hasStableIds as given). */
    @JvmName("adapterOfSourceBindStable")
    fun <T, D : ViewDataBinding> ISource<T>.adapter(clazz: Class<D>, bind: (D, T, Int) -> Unit, hasStableIds: Boolean): TypeSupportAdaper<T> =
        adapter(this, clazz, { _, _ -> }, bind).also { it.setHasStableIds(hasStableIds) }

    @JvmName("adapterOf")
    fun <T, D : ViewDataBinding> List<T>.adapter(
        clazz: Class<D>,
        create: (D, Int) -> Unit = ExtensionCoreMethodAdapterEmptyCreate,
        bind: (D, T, Int) -> Unit = ExtensionCoreMethodAdapterEmptyBind
    ): ListSetAdapter<T> = adapter(this, clazz, create, bind)

    /**
     * A one-type adapter over the source: rows are bindings of clazz (create runs once a row is
     * made, bind on each bind).
     */
    @JvmStatic
    @JvmOverloads
    fun <T, D : ViewDataBinding> adapter(
        source: ISource<T>,
        clazz: Class<D>,
        create: (D, Int) -> Unit = { _, _ -> },
        bind: (D, T, Int) -> Unit = { _, _, _ -> }
    ): TypeSupportAdaper<T> = TypeSupportAdaper(source).plusConvert(0, clazz, create, bind)

    @JvmName("adapterOfSource")
    fun <T, D : ViewDataBinding> ISource<T>.adapter(
        clazz: Class<D>,
        create: (D, Int) -> Unit = { _, _ -> },
        bind: (D, T, Int) -> Unit = { _, _, _ -> }
    ): TypeSupportAdaper<T> = adapter(this, clazz, create, bind)

    /** As adapter(list, clazz, create, bind); hasStableIds asks the list for stable item ids (its position). */
    @JvmStatic
    fun <T, D : ViewDataBinding> adapter(
        list: List<T>,
        clazz: Class<D>,
        create: (D, Int) -> Unit,
        bind: (D, T, Int) -> Unit,
        hasStableIds: Boolean
    ): ListSetAdapter<T> = adapter(list, clazz, create, bind).also { it.setHasStableIds(hasStableIds) }

    /** As source.adapter(clazz, create, bind); hasStableIds asks the list for stable item ids. */
    @JvmName("adapterOfSourceStable")
    fun <T, D : ViewDataBinding> ISource<T>.adapter(
        clazz: Class<D>,
        create: (D, Int) -> Unit,
        bind: (D, T, Int) -> Unit,
        hasStableIds: Boolean
    ): TypeSupportAdaper<T> = adapter(this, clazz, create, bind).also { it.setHasStableIds(hasStableIds) }

    /** A many-type adapter over the source; typeOf gives the row type of a position. */
    @JvmStatic
    fun <T> adapter(source: ISource<T>, typeOf: (Int) -> Int): TypeSupportAdaper<T> =
        TypeSupportAdaper(source).also { it.typeOf = typeOf }

    /** The linear layout on recyclerView (see the extension form). */
    @JvmStatic
    fun linearLayoutManager(
        recyclerView: RecyclerView,
        orientation: Int = RecyclerView.VERTICAL,
        make: (LinearLayoutManager) -> RecyclerView.Adapter<*>
    ): RecyclerView.Adapter<*> = recyclerView.linearLayoutManager(orientation, make)

    /**
     * The request as an Observable of its ListRespone (an empty one for no data); with cache the
     * cached answer comes first. call sees each answer (true for the cached one).
     */
    @JvmStatic
    @JvmOverloads
    fun <T> CoCall<ListRespone<T>>.asListResponeObservable(
        lifeCycle: CoLifeCycle? = null,
        cache: Boolean = false,
        call: ((Boolean, ListRespone<T>?) -> Unit)? = null
    ): Observable<ListRespone<T>> = Observable.create { em ->
        val callBack = object : CoCallBack<ListRespone<T>> {
            override fun onSuccess(data: ListRespone<T>?) {
                call?.invoke(false, data)
                em.onNext(data ?: ListRespone(ArrayList()))
                em.onComplete()
            }

            override fun onCache(data: ListRespone<T>?) {
                if (!cache) return
                call?.invoke(true, data)
                em.onNext((data ?: ListRespone(ArrayList())).also { it.isCacheData = true })
            }

            override fun onError(er: CoApiError) {
                em.tryOnError(er)
            }

            override fun onStart() {}

            override fun onComplete() {}
        }
        if (lifeCycle != null) this.call(lifeCycle, callBack) else this.call(callBack)
    }

    /** A request of a plain list, as an Observable of ListRespone. */
    @JvmStatic
    @JvmOverloads
    fun <T> CoCall<List<T>>.asListResponeObservable2(lifeCycle: CoLifeCycle? = null, cache: Boolean = false): Observable<ListRespone<T>> =
        Observable.create { em ->
            val callBack = object : CoCallBack<List<T>> {
                override fun onSuccess(data: List<T>?) {
                    em.onNext(ListRespone(data ?: ArrayList()))
                    em.onComplete()
                }

                override fun onCache(data: List<T>?) {
                    if (cache) em.onNext(ListRespone(data ?: ArrayList(), true))
                }

                override fun onError(er: CoApiError) {
                    em.tryOnError(er)
                }

                override fun onStart() {}

                override fun onComplete() {}
            }
            if (lifeCycle != null) this.call(lifeCycle, callBack) else this.call(callBack)
        }

    /** The list as a one-page ListRespone. */
    @JvmName("asListResponeObservableOfList")
    fun <T> List<T>.asListResponeObservable(): Observable<ListRespone<T>> = Observable.just(ListRespone(this))

    /** The list as an Observable of itself. */
    @JvmStatic
    fun <T> asObservable(list: List<T>): Observable<List<T>> = Observable.just(list)

    @JvmName("asObservableOf")
    fun <T> List<T>.asObservable(): Observable<List<T>> = Observable.just(this)

    /** A vertical (or given) linear layout with the adapter made by make. */
    @JvmName("linearLayoutManagerOf")
    fun RecyclerView.linearLayoutManager(
        orientation: Int = RecyclerView.VERTICAL,
        make: (LinearLayoutManager) -> RecyclerView.Adapter<*>
    ): RecyclerView.Adapter<*> {
        val manager = LinearLayoutManager(context, orientation, false)
        layoutManager = manager
        return make(manager).also { adapter = it }
    }

    /** A flexbox (wrapping rows) layout on recyclerView with the adapter made by make. */
    @JvmStatic
    fun flexboxLayoutManager(
        recyclerView: RecyclerView,
        make: (com.google.android.flexbox.FlexboxLayoutManager) -> RecyclerView.Adapter<*>
    ): RecyclerView.Adapter<*> {
        val manager = com.google.android.flexbox.FlexboxLayoutManager(recyclerView.context)
        recyclerView.layoutManager = manager
        return make(manager).also { recyclerView.adapter = it }
    }

    /** The keyboard's search action on ed passes the trimmed text to call. */
    @JvmStatic
    fun search(ed: EditText, call: (String) -> Unit) {
        ed.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                call(v.text?.toString()?.trim() ?: "")
                true
            } else false
        }
    }

    /** A grid of spanCount columns with the adapter made by make. */
    @JvmName("gridLayoutManagerOf")
    fun RecyclerView.gridLayoutManager(
        spanCount: Int,
        make: (GridLayoutManager) -> RecyclerView.Adapter<*>
    ): RecyclerView.Adapter<*> {
        val manager = GridLayoutManager(context, spanCount)
        layoutManager = manager
        return make(manager).also { adapter = it }
    }

    @JvmStatic
    fun gridLayoutManager(
        recyclerView: RecyclerView,
        spanCount: Int,
        make: (GridLayoutManager) -> RecyclerView.Adapter<*>
    ): RecyclerView.Adapter<*> = recyclerView.gridLayoutManager(spanCount, make)

    /** The live data of this key in the handle. */
    @JvmStatic
    fun <T> getSaveStateLiveData(key: String, handler: ISaveStateHandle): MutableLiveData<T> = handler.getLiveData(key)

    @JvmStatic
    fun <T> getSaveStateLiveData(key: String, holder: IHolderSavedStateHandler): MutableLiveData<T> =
        getSaveStateLiveData(key, holder.holderSavedStateHandle)

    @JvmName("getSaveStateLiveDataOf")
    fun <T> IHolderSavedStateHandler.getSaveStateLiveData(key: String): MutableLiveData<T> =
        getSaveStateLiveData(key, this)

    /** The view model of this class from the holder's own provider, or null. */
    @JvmStatic
    fun <T : ViewModel> thisInstance(clazz: Class<T>, holder: IHolderViewModelProvider?): T? =
        holder?.thisViewModelProvider()?.get(clazz)

    @JvmStatic
    fun androidStringGet(stringId: Int): String = ContextUtils.getApp().getString(stringId)

    private val limiterTimes = WeakHashMap<Any, HashMap<String, Long>>()

    /**
     * Runs the block unless this object ran one under the same key less than timeMs ago (a second
     * tap inside that time is dropped).
     */
    fun INeed.doubleLimiterRun(key: String, timeMs: Long = 500L, block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val times = synchronized(limiterTimes) { limiterTimes.getOrPut(this) { HashMap() } }
        val last = times[key]
        if (last != null && now - last < timeMs) return
        times[key] = now
        block()
    }

    /** The data ends at the first page that comes back with no rows. */
    fun IHolderCheckDataEnd.endDataBySize() {
        setCheckDataEnd(ICheckDataEnd { it.isEmpty() })
    }

    /** A message that runs the runnable on the handler, tagged with token (for removeCallbacksAndMessages). */
    @JvmStatic
    fun getHandlerMessage(token: Any?, handler: Handler, runnable: Runnable): Message =
        Message.obtain(handler, runnable).also { it.obj = token }

    /** The request as an Observable of its rows; call sees each answer (true for a cached one). */
    @JvmOverloads
    fun <T> CoCall<ListRespone<T>>.asListObservable(
        lifeCycle: CoLifeCycle? = null,
        call: ((Boolean, ListRespone<T>?) -> Unit)? = null
    ): Observable<MutableList<T>> =
        asListResponeObservable(lifeCycle, false, call).map { ArrayList(it.list ?: emptyList()) }

    /**
     * One page (made by frags) per item of the list on the view pager, with a tab each titled by
     * createTitleAction.
     */
    fun <T> List<T>.buildTabAndViewpageBusiness(
        tabLayout: TabLayout,
        viewpage: ViewPager2,
        fragment: Fragment,
        createTitleAction: T.(Int) -> String,
        frags: (Int) -> Fragment
    ) {
        val list = this
        viewpage.adapter = ExtensionCoreMethodBuildTabAndViewpageBusinessAdapter(fragment, list, frags)
        TabLayoutMediator(tabLayout, viewpage) { tab, position ->
            tab.text = list[position].createTitleAction(position)
        }.attach()
    }

    /**
     * The refresh layout pulls the engine: a pull refreshes (unless mOnRefresh handles it and
     * answers true), a push loads the next page; the animations end as each load ends.
     */
    fun <I> SmartRefreshLayout.refreshLayoutInit(
        engine: IPageEngine<I>?,
        enableRefresh: Boolean = true,
        enableLoadMore: Boolean = true,
        refreshHeaderHeight: Int? = null,
        refreshHeader: RefreshHeader? = null,
        mOnRefresh: ((RefreshLayout) -> Boolean)? = null
    ) {
        val layout = this
        setEnableRefresh(enableRefresh)
        setEnableLoadMore(enableLoadMore)
        refreshHeader?.let { setRefreshHeader(it) }
        refreshHeaderHeight?.let { setHeaderHeightPx(it) }
        setOnRefreshListener { if (mOnRefresh?.invoke(it) != true) engine?.refresh() }
        setOnLoadMoreListener { engine?.next() }
        engine?.holderDataChangeListeners?.addOnPageDataChange(OnPageDataChange<I> { _, _ ->
            RefreshUtil.finishLoading(layout, engine)
        })
    }

    /** One page (made by frags) per item of the list on the view pager; callback sees the page changes. */
    @JvmStatic
    fun buildViewpageBusiness(
        list: List<*>,
        callback: ViewPager2.OnPageChangeCallback,
        viewpage: ViewPager2,
        fragment: Fragment,
        frags: (Int) -> Fragment
    ) {
        viewpage.adapter = ExtensionCoreMethodBuildViewpageBusinessAdapter(fragment, list, frags)
        viewpage.registerOnPageChangeCallback(callback)
    }

    /** The list as a one-page ListRespone. */
    @JvmStatic
    fun <T> asListResponeObservable(list: List<T>): Observable<ListRespone<T>> = Observable.just(ListRespone(list))

    @JvmName("isMusicListTypeOf")
    fun Int?.isMusicListType(): Boolean = isMusicListType(this)

    /** True in a debug (not release) build of the app. */
    @JvmStatic
    fun isDebugMode(): Boolean = !FenroRenConfig.isRelease(ContextUtils.getApp())

    /**
     * Opens what the link points to: a jump code in linkMeta goes to the app's code jump, else a
     * link opens in the web view; with neither nothing happens.
     */
    @JvmStatic
    fun startActivityByFunction(context: Context?, link: String?, linkMeta: MessageMetaData?) {
        if (linkMeta != null && linkMeta.code != 0) {
            AppCodeJumpUtils.jump(context, linkMeta, false, null)
        } else if (!link.isNullOrEmpty()) {
            ARouter.getInstance().build("/web/webview").withString("webViewUrl", link).navigation()
        }
    }

    /** Opens the url in the app's web view. */
    fun Context?.startWebView(url: String?) {
        if (url.isNullOrEmpty()) return
        ARouter.getInstance().build("/web/webview").withString("webViewUrl", url).navigation(this)
    }

    @JvmStatic
    fun startActivityByFunction(context: Context?, info: IHolderMessageMetaData?) =
        startActivityByFunction(context, info?.link, info?.linkMeta)

    /** Opens what the item links to (as startActivityByFunction). */
    @JvmStatic
    fun startActivity(info: IHolderMessageMetaData?, context: Context?) = startActivityByFunction(context, info)

    fun IHolderMessageMetaData.startActivity() = startActivityByFunction(null, this)

    /** Hands the item's jump code to call: above zero when it links somewhere the app opens, else 0. */
    fun IHolderMessageMetaData.checkHolderMessageMetaDataByFunction(call: (Int) -> Unit) =
        call(linkMeta?.code?.takeIf { it != 0 } ?: if (link.isNullOrEmpty()) 0 else 1)

    @JvmName("startActivityByFunctionOf")
    fun Context?.startActivityByFunction(link: String?, linkMeta: MessageMetaData?) =
        startActivityByFunction(this, link, linkMeta)

    /** The view model of this class from this holder's top (activity) provider, or null. */
    @JvmName("topInstanceOfHolder")
    inline fun <reified T : ViewModel> IHolderViewModelProvider?.topInstance(): T? = topInstance(T::class.java, this)

    /** Registers the object on the bus; one already registered stays as it is. */
    @JvmStatic
    fun safeRegisterOtto(any: Any) {
        try {
            OttoBus.getInstance().register(any)
        } catch (e: IllegalArgumentException) {
            Log.w("ExtensionCoreMethod", "safeRegisterOtto: ${e.message}")
        }
    }

    /** Unregisters the object from the bus; one not registered is left alone. */
    @JvmStatic
    fun safeUnRegisterOtto(any: Any) {
        try {
            OttoBus.getInstance().unregister(any)
        } catch (e: IllegalArgumentException) {
            Log.w("ExtensionCoreMethod", "safeUnRegisterOtto: ${e.message}")
        }
    }

    @JvmName("androidColorGetOf")
    fun Int.androidColorGet(): Int = androidColorGet(this)

    /** A long press on the tab does nothing (no tooltip). */
    @JvmStatic
    fun unEnableLonngOnTabLayout(tab: TabLayout.Tab) {
        TooltipCompat.setTooltipText(tab.view, null)
        tab.view.setOnLongClickListener { true }
    }

    /** As source.adapter(clazz, create, bind) with only the bind part. */
    @JvmName("adapterOfSourceBind")
    fun <T, D : ViewDataBinding> ISource<T>.adapter(clazz: Class<D>, bind: (D, T, Int) -> Unit): TypeSupportAdaper<T> =
        adapter(this, clazz, { _, _ -> }, bind)

    /** The logged-in user's stored medal becomes this one (after it is worn). */
    @JvmStatic
    fun saveByUser(info: MedalLevelInfo?) {
        UserInfoRepository.instance().updateUserMedalInfo(info)
    }

    /** A one-type adapter over the source with only the bind part (the Java callers' form). */
    @JvmStatic
    fun <T, D : ViewDataBinding> adapter(source: ISource<T>, clazz: Class<D>, bind: (D, T, Int) -> Unit): TypeSupportAdaper<T> =
        adapter(source, clazz, { _, _ -> }, bind)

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
    lifecycleOwner: LifecycleOwner?,
    handler: ISaveStateHandle,
    observer: Observer<T>
) = ExtensionCoreMethod.liveSaveStateObserver(key, lifecycleOwner, handler, observer)

fun <T> liveSaveStateObserver(
    key: String,
    lifecycleOwner: LifecycleOwner?,
    holder: IHolderSavedStateHandler,
    observer: Observer<T>
) = ExtensionCoreMethod.liveSaveStateObserver(key, lifecycleOwner, holder, observer)

fun <T : ViewModel> topInstance(clazz: Class<T>, holder: IHolderViewModelProvider?): T? =
    ExtensionCoreMethod.topInstance(clazz, holder)

fun isHeatDarkMode(): Boolean = ExtensionCoreMethod.isHeatDarkMode

fun androidColorGet(colorId: Int): Int = ExtensionCoreMethod.androidColorGet(colorId)

fun Long?.convertCommentTime(unit: Long): String = ExtensionCoreMethod.convertCommentTime(this, unit)

fun toJson(any: Any?): String = ExtensionCoreMethod.toJson(any)

@JvmName("toJsonOf")
fun Any.toJson(): String = ExtensionCoreMethod.toJson(this)

inline fun <reified T> String.fromJson(): T = ExtensionCoreMethod.fromJson(this, T::class.java)

/** This key's value in the handle. */
@JvmName("getSaveStateValueOfKey")
fun <T> String.getSaveStateValue(handler: ISaveStateHandle): T? = ExtensionCoreMethod.getSaveStateValue(this, handler)

/** Stores the value under this key in the handle. */
@JvmName("saveStateChangeOfKey")
fun <T> String.saveStateChange(handler: ISaveStateHandle, value: T?) =
    ExtensionCoreMethod.saveStateChange(this, handler, value)

/** The list as a one-page ListRespone. */
fun <T> List<T>.asListResponeObservable(): Observable<ListRespone<T>> = Observable.just(ListRespone(this))

@JvmName("liveSaveStateObserverOfKeyHandle")
fun <T> String.liveSaveStateObserver(lifecycleOwner: LifecycleOwner?, handler: ISaveStateHandle, observer: Observer<T>) =
    ExtensionCoreMethod.liveSaveStateObserver(this, lifecycleOwner, handler, observer)

@JvmName("liveSaveStateObserverOfKeyHolder")
fun <T> String.liveSaveStateObserver(lifecycleOwner: LifecycleOwner?, holder: IHolderSavedStateHandler, observer: Observer<T>) =
    ExtensionCoreMethod.liveSaveStateObserver(this, lifecycleOwner, holder, observer)

/** The view model of this class from this holder's top (activity) provider, or null. */
inline fun <reified T : ViewModel> IHolderViewModelProvider?.topInstance(): T? =
    ExtensionCoreMethod.topInstance(T::class.java, this)

fun <T> ObservableField<T>.addObserver(call: (T?) -> Unit) = with(ExtensionCoreMethod) { addObserver(call) }

fun EditText.addObserver(call: (String?) -> Unit) = with(ExtensionCoreMethod) { addObserver(call) }

fun registerOtto(owner: LifecycleOwner) = ExtensionCoreMethod.registerOtto(owner)

@JvmName("registerOttoOf")
fun LifecycleOwner.registerOtto() = ExtensionCoreMethod.registerOtto(this)

fun androidStringGet(stringId: Int): String = ExtensionCoreMethod.androidStringGet(stringId)

/** Calls back with the text when the keyboard's send (or done) action is pressed. */
fun EditText.send(call: (String?) -> Unit) {
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            call(v.text?.toString())
            true
        } else false
    }
}

/** The fragments as the pages of this pager (limit pages kept on each side). */
fun ViewPager2.bindAdapter(fragment: Fragment, list: List<Fragment>, offscreenPageLimit: Int = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
    adapter = ExtensionCoreMethodBuildViewpageBusinessAdapter(fragment, list) { list[it] }
    this.offscreenPageLimit = offscreenPageLimit
}

/** The request on life: a failure goes to process, the answer to success. */
fun <T> CoCall<T>.sub(life: CoLifeCycle?, process: ((CoApiError?) -> Unit)? = null, success: (T) -> Unit) =
    ExtensionCoreMethod.sub(this, life, null, process, null, success)

/** A one-type adapter over the source (see ExtensionCoreMethod.adapter). */
fun <T, D : ViewDataBinding> adapter(
    source: ISource<T>,
    clazz: Class<D>,
    create: (D, Int) -> Unit = { _, _ -> },
    bind: (D, T, Int) -> Unit = { _, _, _ -> }
): TypeSupportAdaper<T> = ExtensionCoreMethod.adapter(source, clazz, create, bind)

@JvmName("adapterOfSource")
fun <T, D : ViewDataBinding> ISource<T>.adapter(
    clazz: Class<D>,
    create: (D, Int) -> Unit = { _, _ -> },
    bind: (D, T, Int) -> Unit = { _, _, _ -> }
): TypeSupportAdaper<T> = ExtensionCoreMethod.adapter(this, clazz, create, bind)

fun startActivityByFunction(context: Context?, info: IHolderMessageMetaData?) =
    ExtensionCoreMethod.startActivityByFunction(context, info)

@JvmName("adapterOfSourceStable")
fun <T, D : ViewDataBinding> ISource<T>.adapter(
    clazz: Class<D>,
    create: (D, Int) -> Unit,
    bind: (D, T, Int) -> Unit,
    hasStableIds: Boolean
): TypeSupportAdaper<T> = ExtensionCoreMethod.adapter(this, clazz, create, bind).also { it.setHasStableIds(hasStableIds) }

@JvmName("adapterOfSourceBind")
fun <T, D : ViewDataBinding> ISource<T>.adapter(clazz: Class<D>, bind: (D, T, Int) -> Unit): TypeSupportAdaper<T> =
    ExtensionCoreMethod.adapter(this, clazz, { _, _ -> }, bind)

/** The view model of this class from the holder's top (activity) provider, or null. */
@JvmName("topInstanceOfClassHolder")
inline fun <reified T : ViewModel> topInstance(holder: IHolderViewModelProvider?): T? =
    ExtensionCoreMethod.topInstance(T::class.java, holder)

/** The linear layout on recyclerView with the adapter made by make (see ExtensionCoreMethod). */
fun linearLayoutManager(
    recyclerView: RecyclerView,
    orientation: Int = RecyclerView.VERTICAL,
    make: (LinearLayoutManager) -> RecyclerView.Adapter<*>
): RecyclerView.Adapter<*> = ExtensionCoreMethod.linearLayoutManager(recyclerView, orientation, make)

/** A grid of spanCount columns on recyclerView with the adapter made by make. */
fun gridLayoutManager(
    recyclerView: RecyclerView,
    spanCount: Int,
    make: (GridLayoutManager) -> RecyclerView.Adapter<*>
): RecyclerView.Adapter<*> = ExtensionCoreMethod.gridLayoutManager(recyclerView, spanCount, make)

/** A one-type adapter over the source, rows of the binding class D (hasStableIds as given). */
@JvmName("adapterOfType")
inline fun <T, reified D : ViewDataBinding> adapter(
    source: ISource<T>,
    noinline create: (D, Int) -> Unit = { _, _ -> },
    noinline bind: (D, T, Int) -> Unit = { _, _, _ -> },
    hasStableIds: Boolean? = null
): TypeSupportAdaper<T> = ExtensionCoreMethod.adapter(source, D::class.java, create, bind).also { a -> hasStableIds?.let { a.setHasStableIds(it) } }

/** A one-type adapter over the source with only the bind step (hasStableIds as given). */
@JvmName("adapterOfSourceBindStable")
fun <T, D : ViewDataBinding> ISource<T>.adapter(clazz: Class<D>, bind: (D, T, Int) -> Unit, hasStableIds: Boolean): TypeSupportAdaper<T> =
    ExtensionCoreMethod.adapter(this, clazz, { _, _ -> }, bind).also { it.setHasStableIds(hasStableIds) }

/** Sets the live data's value (posted when off the main thread). */
fun <T> LiveData<T>.save(value: T?) = ExtensionCoreMethod.saveLiveData(this, value)

/** Each item the observable gives goes to success (as T). */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<*>.sub(success: (T) -> Unit) {
    subscribe({ success(it as T) }, { Log.w("ExtensionCoreMethod", "sub: observable failed $it") })
}

/** The saved value of key in the handle, observed on the owner; a missing value is given as default. */
fun <T> liveSaveStateObserver(
    key: String,
    lifecycleOwner: LifecycleOwner?,
    handler: ISaveStateHandle,
    default: T,
    observer: Observer<T>
) {
    lifecycleOwner ?: return
    handler.getLiveData<T>(key).observe(lifecycleOwner) { observer.onChanged(it ?: default) }
}

/** The list as an Observable of itself. */
fun <T> List<T>.asObservable(): Observable<List<T>> = Observable.just(this)
