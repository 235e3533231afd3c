package com.gallarex.core.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.util.SourceImpl

/**
 * 多类型的数据绑定适配器：条目来自 source，typeOf 给出每个位置的类型，每个类型一个绑定类
 * （由其 inflate 生成，create 在生成时调用一次，bind 在每次绑定时调用）。
 */
open class TypeSupportAdaper<I>(private val source: ISource<I>) : RecyclerView.Adapter<DataBindingViewHolder>() {

    constructor(list: List<I>) : this(SourceImpl(ArrayList(list)).also { it.datas = list })

    private class Convert<I>(
        val clazz: Class<out ViewDataBinding>,
        val create: (ViewDataBinding, Int) -> Unit,
        val bind: (ViewDataBinding, I, Int) -> Unit
    )

    /** The row type of a position; 0 for all by default. */
    var typeOf: (Int) -> Int = { 0 }

    private val converts = HashMap<Int, Convert<I>>()

    open fun get(position: Int): I = source.get(position)

    override fun getItemCount(): Int = source.realData().size

    override fun getItemViewType(position: Int): Int = typeOf(position)

    /**
     * Rows of this type are bindings of clazz.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun <D : ViewDataBinding> plusConvert(
        type: Int,
        clazz: Class<D>,
        create: (D, Int) -> Unit = { _, _ -> },
        bind: (D, I, Int) -> Unit
    ): TypeSupportAdaper<I> {
        converts[type] = Convert(clazz, create as (ViewDataBinding, Int) -> Unit, bind as (ViewDataBinding, I, Int) -> Unit)
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val convert = converts[viewType] ?: throw IllegalStateException("no binding for row type $viewType")
        val binding = convert.clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewDataBinding
        convert.create(binding, viewType)
        return DataBindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val convert = converts[getItemViewType(position)] ?: return
        convert.bind(holder.getDataBinding(), get(position), position)
    }
}
