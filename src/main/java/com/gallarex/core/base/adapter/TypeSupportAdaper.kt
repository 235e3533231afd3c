package com.gallarex.core.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.fenroren.commonlib.base.DataBindingViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.util.SourceImpl

/**
 * 多类型的数据绑定适配器：条目来自 source（列表适配器的数据即 source 的列表），typeOf 给出每个位置的类型，
 * 每个类型一个绑定类（由其 inflate 生成，create 在生成时调用一次，bind 在每次绑定时调用；isFullSpan 的
 * 行在瀑布流里占满一行）。
 */
open class TypeSupportAdaper<I>(private val source: ISource<I>) : ListSetAdapter<I>(source.realData()) {

    constructor(list: List<I>) : this(SourceImpl(ArrayList(list)).also { it.datas = list })

    private class Convert<I>(
        val clazz: Class<out ViewDataBinding>,
        val create: (ViewDataBinding, Int) -> Unit,
        val bind: (ViewDataBinding, I, Int) -> Unit,
        val isFullSpan: Boolean
    )

    /** The row type of a position; 0 for all by default. */
    var typeOf: (Int) -> Int = { 0 }

    private val converts = HashMap<Int, Convert<I>>()

    override fun realData(): List<I> = source.realData()

    override fun getItemViewType(position: Int): Int = typeOf(position)

    /**
     * Rows of this type are bindings of clazz.
     */
    @JvmOverloads
    fun <D : ViewDataBinding> plusConvert(
        type: Int,
        clazz: Class<D>,
        create: (D, Int) -> Unit = { _, _ -> },
        bind: (D, I, Int) -> Unit
    ): TypeSupportAdaper<I> = plusAll(type, clazz, create, bind, false)

    /**
     * Rows of this type are bindings of clazz; with isFullSpan they take the whole row of a
     * staggered grid.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun <D : ViewDataBinding> plusAll(
        type: Int,
        clazz: Class<D>,
        create: (D, Int) -> Unit = { _, _ -> },
        bind: (D, I, Int) -> Unit = { _, _, _ -> },
        isFullSpan: Boolean = true
    ): TypeSupportAdaper<I> {
        converts[type] = Convert(
            clazz, create as (ViewDataBinding, Int) -> Unit, bind as (ViewDataBinding, I, Int) -> Unit, isFullSpan
        )
        return this
    }

    /** As plusAll(0, clazz, create, bind, isFullSpan): the rows of the one type. */
    @JvmOverloads
    fun <D : ViewDataBinding> plusAll(
        clazz: Class<D>,
        create: (D, Int) -> Unit = { _, _ -> },
        bind: (D, I, Int) -> Unit = { _, _, _ -> },
        isFullSpan: Boolean = true
    ): TypeSupportAdaper<I> = plusAll(0, clazz, create, bind, isFullSpan)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val convert = converts[viewType] ?: throw IllegalStateException("no binding for row type $viewType")
        val binding = convert.clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewDataBinding
        (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = convert.isFullSpan
        convert.create(binding, viewType)
        return DataBindingViewHolder(binding.root, binding)
    }

    override fun convertData(d: ViewDataBinding, entity: I, postion: Int) {
        // The row's binding gets the entity as its bean (where its setBean takes it), then bind runs.
        entity?.let { beanSet(d, it) }
        converts[getItemViewType(postion)]?.bind?.invoke(d, entity, postion)
    }
}
