package com.gallarex.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.gallarex.core.base.business.BusinessUtil
import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.INeed
import com.gallarex.core.itf.holder.IHolderActivity
import com.gallarex.core.util.InjectionHelp
import rx.Observable
import rx.subjects.PublishSubject

/**
 * A fragment whose view is a data binding of type D (the type argument, or createDatabinding),
 * inflated with the fragment's themed inflater; initView and initEvent run once the view exists.
 */
abstract class DataBindingFragment<D : ViewDataBinding> : ProviderFragment(), IHolderActivity, INeed {

    lateinit var dataBinding: D

    private val destroySubject = PublishSubject.create<Any>()

    abstract fun initView()

    abstract fun initEvent()

    /**
     * True: the view models come from the activity's provider (shared with its other fragments).
     */
    open fun isNeedTopViewModelProvider(): Boolean = false

    /**
     * Runs before initView, with the state the fragment was recreated from (null on first show).
     */
    open fun handlerOnViewCreateSaveInstanceState(savedInstanceState: Bundle?) {
    }

    protected open fun createDatabinding(inflater: LayoutInflater, container: ViewGroup?): D? = null

    /**
     * The base class whose type argument (at actualTypeArgumentsDatabindinIndex) names the binding.
     */
    protected open fun superFragmentName(): String = DataBindingFragment::class.java.name

    protected open fun actualTypeArgumentsDatabindinIndex(): Int = 0

    override fun initView(paramView: View) {
    }

    override fun initLayoutResId(): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themed = holderLayoutInflater
        dataBinding = createDatabinding(themed, container)
            ?: InjectionHelp.findDataBinding(
                requireActivity(), themed, javaClass, container,
                superFragmentName(), actualTypeArgumentsDatabindinIndex(), null
            ) as D?
                ?: throw IllegalStateException("no data binding for ${javaClass.name}")
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handlerOnViewCreateSaveInstanceState(savedInstanceState)
        initView()
        initEvent()
    }

    override fun onDestroy() {
        destroySubject.onNext(this)
        super.onDestroy()
    }

    val business: EmptyBusiness by BusinessUtil.BusinessReadOnlyProperty(EmptyBusiness::class.java)

    override fun <T : IBusiness> getNext(businessClass: Class<T>): T? = business.getNext(businessClass)

    /** Streams bound by this end when the fragment is destroyed. */
    override fun <T> bindToLifecycle(): Observable.Transformer<T, T> =
        Observable.Transformer { it.takeUntil(destroySubject) }

    override fun getClient(): IClient = this

    override fun getHolderActivity(): FragmentActivity? = activity

    override fun notifyDataSetChanged() {
    }

    override fun notifyDataSetChangedItem(postiont: Int) {
    }

    override fun notifyDataSetChanged2(state: Int) {
        notifyDataSetChanged()
    }

    override fun notifyDataSetChangedOnly(action: Int) {
    }

    override fun clearNow() {
    }
}
