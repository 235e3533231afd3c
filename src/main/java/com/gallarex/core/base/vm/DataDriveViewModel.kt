package com.gallarex.core.base.vm

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import com.gallarex.core.base.map.LocalSavedHandler
import com.gallarex.core.base.map.SaveStateHandleWrap
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.INeed
import com.gallarex.core.itf.ILifeObject
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.holder.IHolderContext
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.itf.holder.IHolderNeed
import com.gallarex.core.itf.holder.IHolderViewModel
import com.gallarex.core.util.InjectionHelp

/**
 * A view model driven by its data: the saved state (the screen's arguments and the values the
 * screen stores) and a business of type B, made from the type argument on first use, with this
 * view model as its agent. The client (the screen) is attached when the view model is made.
 */
open class DataDriveViewModel<B : IBusiness?> : CoreViewModel, IHolderViewModel<B>, IHolderContext, IHolderNeed {

    private var savedHandle: ISaveStateHandle
    private val localHandle = LocalSavedHandler()
    private var savedInstanceStateNull = true

    /** The screen that made this view model (see InjectionHelp.injectViewModel). */
    protected var agentClient: IClient? = null

    constructor() : super() {
        savedHandle = LocalSavedHandler()
    }

    constructor(saved: SavedStateHandle) : super() {
        savedHandle = SaveStateHandleWrap(saved)
    }

    /**
     * Called once by the factory: the client, and the SavedStateHandle when the view model was
     * made without one.
     */
    open fun attach(client: IClient?, saved: SavedStateHandle?) {
        agentClient = client
        if (saved != null && savedHandle !is SaveStateHandleWrap) {
            val old = savedHandle
            savedHandle = SaveStateHandleWrap(saved).also { wrap ->
                for (key in old.keys()) wrap[key] = old.get<Any?>(key)
            }
        }
    }

    private var business: B? = null
    private var businessMade = false

    /** The business as a call (Kotlin callers that name it so). */
    @JvmName("holderBusinessOf")
    fun getHolderBusiness(): B = holderBusiness

    override val holderBusiness: B
        @Suppress("UNCHECKED_CAST")
        get() {
            if (!businessMade) {
                businessMade = true
                business = InjectionHelp.businessClassOf(javaClass)?.let {
                    InjectionHelp.injectBusiness(it, this)
                } as B?
            }
            return business as B
        }

    override var holderSavedStateHandle: ISaveStateHandle
        get() = savedHandle
        set(value) {
            savedHandle = value
        }

    override fun getLocalSavedStateHandle(): ISaveStateHandle = localHandle

    /** The businesses this view model reaches: its own business and those it needs (none without a business). */
    override val holderNeed: INeed
        get() = holderBusiness ?: NO_NEED

    @Deprecated("~暂时先标记过时")
    override fun handlerSavedInstanceState(savedInstanceState: Bundle) {
        savedInstanceStateNull = false
        for (key in savedInstanceState.keySet()) {
            if (!savedHandle.contains(key)) savedHandle[key] = savedInstanceState.get(key)
        }
    }

    @Deprecated("~暂时先标记过时")
    override fun isSavedInstanceStateNull(): Boolean = savedInstanceStateNull

    override fun getHolderClient(): IClient? = agentClient

    /** The client's context (null while no client with a context is attached). */
    override fun getHolderContext(): Context? = (agentClient as? IHolderContext)?.holderContext

    override fun getMainLifecycle(): IHolderLifecycle? = (agentClient as? IHolderLifecycle)?.mainLifecycle

    override fun getThisLifecycle(): LifecycleOwner? = (agentClient as? ILifeObject)?.thisLifecycle

    override fun showDialog(msg: String?) {
        agentClient?.showDialog(msg)
    }

    override fun disimissDialog() {
        agentClient?.disimissDialog()
    }

    override fun onCleared() {
        super.onCleared()
        agentClient = null
    }
}

/** An INeed that has no business to hand out. */
private val NO_NEED = object : INeed {
    override fun <Next : IBusiness> getNext(businessClass: Class<Next>): Next? = null
}
